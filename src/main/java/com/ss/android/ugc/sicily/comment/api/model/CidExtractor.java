/*
 * A singleton one-argument function that maps a comment struct to its cid. ReplyCommentPager
 * passes INSTANCE to joinToString to build its comma-separated cid string.
 */
package com.ss.android.ugc.sicily.comment.api.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.CommentStruct;
import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CidExtractor
  extends Lambda<CharSequence>
  implements Function1<CommentStruct, CharSequence>
{
  public static final CidExtractor INSTANCE = new CidExtractor();
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public CidExtractor()
  {
    // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
    super(1);
  }
  
  @Override
  public final CharSequence invoke(CommentStruct comment)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { comment }, this, changeQuickRedirect, false, 47028);
    if (result.isSupported) {
      return (CharSequence)result.result;
    }
    return comment.getCid();
  }
}
