/*
 * Base for the comment request builders: it keeps the feed struct a request refers to, its sid,
 * and a MobExtra of tracking fields. The self-typed parameter T lets mobExtra() return the
 * concrete subclass, so chained calls keep their type. The struct is transient, so it is lost on
 * Java serialization while sid and mobExtra are kept. After deserialization the struct stays null
 * until restoreSicily sets it, and that method accepts a struct only when its aweme id matches the
 * stored sid.
 */
package com.ss.android.ugc.sicily.comment.api.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.comment.api.DefaultStructHolder;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import java.io.Serializable;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public abstract class BaseRequest<T extends BaseRequest<T>>
  implements Serializable
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public MobExtra mobExtra = new MobExtra();
  /**
   * Never null right after the constructor, which substitutes the default struct, but null after
   * deserialization until restoreSicily runs.
   */
  public transient SicilyStruct sicily;
  public final String sid;
  
  public BaseRequest(SicilyStruct sicily)
  {
    this.sicily = sicily != null ? sicily : DefaultStructHolder.getDefaultStruct();
    // the sid comes from the given struct only; the fallback struct leaves it empty
    String sid;
    if (sicily == null || (sid = FeedStructKt.getAwemeId(sicily)) == null) {
      sid = "";
    }
    this.sid = sid;
  }
  
  public final MobExtra getMobExtra()
  {
    return this.mobExtra;
  }
  
  public final SicilyStruct getSicily()
  {
    return this.sicily;
  }
  
  public final String getSUid()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47012);
    if (result.isSupported) {
      return (String)result.result;
    }
    // A null author and a null uid both end in an empty string, so callers always get a non-null
    // id.
    UserStruct author = FeedStructKt.getAuthor(this.sicily);
    if (author != null)
    {
      String uid = author.getUid();
      if (uid != null) {
        return uid;
      }
    }
    return "";
  }
  
  public final String getSid()
  {
    return this.sid;
  }
  
  public final T mobExtra(MobExtra mobExtra)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { mobExtra }, this, changeQuickRedirect, false, 47010);
    if (result.isSupported) {
      return (T)result.result;
    }
    // A null argument keeps the current MobExtra, so the field stays non-null for chained callers.
    if (mobExtra != null) {
      this.mobExtra = mobExtra;
    }
    return (T)this;
  }
  
  public final void restoreSicily(SicilyStruct sicily)
  {
    if (PatchProxy.proxy(new Object[] { sicily }, this, changeQuickRedirect, false, 47011).isSupported) {
      return;
    }
    // only a struct with the same sid is taken back, anything else falls back to the default
    if (sicily != null && Intrinsics.areEqual(this.sid, FeedStructKt.getAwemeId(sicily))) {
      this.sicily = sicily;
      return;
    }
    this.sicily = DefaultStructHolder.getDefaultStruct();
  }
}
