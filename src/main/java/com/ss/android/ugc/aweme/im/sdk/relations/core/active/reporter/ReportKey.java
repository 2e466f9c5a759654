/*
 * Identifies a report target by a conversation type and a uid, with value equality so that keys
 * work in hash maps and sets. The nested Factory builds keys with the first or second
 * conversation-type constant, and isSecondType tests a key for the second. Both fields are final,
 * so a key's hash never changes while it sits in a map.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.reporter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.constant.ImConstants;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ReportKey
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final ReportKey.Factory Factory = new ReportKey.Factory(null);
  public final int type;
  public final String uid;
  
  public ReportKey(int paramInt, String paramString)
  {
    type = paramInt;
    uid = paramString;
  }
  
  public final boolean isSecondType()
  {
    return type == ImConstants.ConversationType2.SECOND_TYPE;
  }
  
  @Override
  public int hashCode()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26935);
    if (localPatchProxyResult.isSupported) {
      return ((Integer)localPatchProxyResult.result).intValue();
    }
    // The hash is type times 31 plus the uid's hash, with 0 for a null uid: type 1 with uid "a"
    // gives 31 + 97 = 128.
    int i = type * 31;
    Object localObject = uid;
    if (localObject == null) {
      localObject = Integer.valueOf(0);
    } else {
      localObject = Integer.valueOf(localObject.hashCode());
    }
    return i + ((Integer)localObject).intValue();
  }
  
  @Override
  public boolean equals(Object paramObject)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramObject }, this, changeQuickRedirect, false, 26936);
    if (localPatchProxyResult.isSupported) {
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    // Equality needs the exact same class, the same type, and uids that are equal or both null.
    // These are the same two fields hashCode uses, so equal keys always hash alike.
    if (this == paramObject) {
      return true;
    }
    Object localObject;
    if (paramObject == null) {
      localObject = null;
    } else {
      localObject = paramObject.getClass();
    }
    // A null argument yields a null class, which never equals this class, so equals(null) returns
    // false here.
    if (!Intrinsics.areEqual(getClass(), localObject)) {
      return false;
    }
    if (paramObject != null)
    {
      ReportKey other = (ReportKey)paramObject;
      if (type != other.type) {
        return false;
      }
      localObject = uid;
      paramObject = other.uid;
      if (!Intrinsics.areEqual(localObject, paramObject)) {
        return false;
      }
      return true;
    }
    throw new TypeCastException("null cannot be cast to non-null type");
  }
  
  @Metadata
  public static final class Factory
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public Factory() {}
    
    public Factory(DefaultConstructorMarker paramDefaultConstructorMarker)
    {
      this();
    }
    
    /**
     * Two calls with the same uid return distinct instances that are nonetheless equal keys.
     */
    public final ReportKey createFirstType(String paramString)
    {
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = paramString;
      PatchProxyResult localPatchProxyResult = PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 26933);
      if (localPatchProxyResult.isSupported) {
        return (ReportKey)localPatchProxyResult.result;
      }
      int i = ImConstants.ConversationType2.FIRST_TYPE;
      return new ReportKey(i, paramString);
    }
    
    public final ReportKey createSecondType(String paramString)
    {
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = paramString;
      PatchProxyResult localPatchProxyResult = PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 26934);
      if (localPatchProxyResult.isSupported) {
        return (ReportKey)localPatchProxyResult.result;
      }
      int i = ImConstants.ConversationType2.SECOND_TYPE;
      return new ReportKey(i, paramString);
    }
  }
}
