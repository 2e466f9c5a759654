/*
 * Builder for opening the comment input. Besides the base struct and tracking data, it carries the
 * hint text, an optional reply target, and flags for the @ list and the emoji panel. All four of
 * these fields are transient, so only the base fields survive serialization. Setters return this
 * for chaining, and replyToInfo also rewrites the hint. Calling hintText after replyToInfo
 * therefore wins, while a hint set before it is replaced whenever the reply hint is non-empty.
 */
package com.ss.android.ugc.sicily.comment.api.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.comment.R;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import kotlin.Metadata;

@Metadata
public final class CommentInputRequest
  extends BaseRequest<CommentInputRequest>
{
  /**
   * Defaults to the localized input hint resource, read when the object is constructed.
   */
  public transient String hintText = DisplayUtils.getString(R.string.comment_input_hint);
  public transient ReplyToInfo replyToInfo;
  public transient boolean showAtList;
  public transient boolean showEmojiPanel;
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public CommentInputRequest(SicilyStruct sicily)
  {
    super(sicily);
  }
  
  public final String getHintText()
  {
    return this.hintText;
  }
  
  public final ReplyToInfo getReplyToInfo()
  {
    return this.replyToInfo;
  }
  
  public final boolean getShowAtList()
  {
    return this.showAtList;
  }
  
  public final boolean getShowEmojiPanel()
  {
    return this.showEmojiPanel;
  }
  
  public final CommentInputRequest hintText(String hintText)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { hintText }, this, changeQuickRedirect, false, 47001);
    if (result.isSupported) {
      return (CommentInputRequest)result.result;
    }
    this.hintText = hintText;
    return this;
  }
  
  public final CommentInputRequest replyToInfo(ReplyToInfo replyToInfo)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { replyToInfo }, this, changeQuickRedirect, false, 47002);
    if (result.isSupported) {
      return (CommentInputRequest)result.result;
    }
    // Both replyToInfo and its hintText must be non-null, since the hint length is read right
    // below.
    this.replyToInfo = replyToInfo;
    // a non-empty hint of the reply target replaces the default hint
    if (replyToInfo.hintText.length() > 0) {
      this.hintText = replyToInfo.hintText;
    }
    return this;
  }
  
  public final CommentInputRequest showAtList(boolean showAtList)
  {
    this.showAtList = showAtList;
    return this;
  }
  
  public final CommentInputRequest showEmojiPanel(boolean showEmojiPanel)
  {
    this.showEmojiPanel = showEmojiPanel;
    return this;
  }
}
