/*
 * Holds a subscription card message as a list of articles, a card id and a receive time, with the
 * JSON keys mapped through Gson annotations. The message hint and the share package both come from
 * the first article only, and each missing piece falls back to an empty string rather than null.
 * The no-argument constructor goes through the mask constructor, which then calls the
 * three-argument one.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.util.ImUtils;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SubscribeContent extends BaseContent {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * May be null or empty; only the element at index 0 is ever read here.
   */
  @SerializedName("article_list")
  public List<ArticleContent> articleList;

  @SerializedName("card_id")
  public long cardId;

  @SerializedName("receive_time")
  public Long receiveTime;

  public final List<ArticleContent> getArticleList() {
    return articleList;
  }

  public final long getCardId() {
    return cardId;
  }

  public final Long getReceiveTime() {
    return receiveTime;
  }

  @Override
  public String getMsgHint() {
    // When the proxy reports a supported result, that result is returned and the rest of the body
    // is skipped.
    PatchProxyResult proxy =  PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13948);
    if (proxy.isSupported) {
      return (String)proxy.result;
    }
    List<ArticleContent> list = this.articleList;
    boolean bool = false;
    // A null or empty list ends the method early with an empty hint, which is why the later get(0)
    // cannot go out of range.
    if (list == null || list.isEmpty())
      bool = true;
    if (bool)
      return "";
    list = this.articleList;
    if (list != null) {
      ArticleContent articleContent = list.get(0);
      if (articleContent != null) {
        String str = articleContent.getTitle();
        if (str != null)
          return str;
      }
    }
    return "";
  }

  @Override
  public SharePackage generateSharePackage() {
    SharePackage.Builder builder;
    String str2;
    String str1, str3;
    PatchProxyResult patchProxyResult =  PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13947);

    if (patchProxyResult.isSupported)
      return (SharePackage)patchProxyResult.result;
    // Without articles, link, content and thumbnail all stay empty, but a share package is still
    // built.
    if (ImUtils.isNotEmpty(this.articleList)) {
      List<ArticleContent> list = this.articleList;
      List<String> list1 = null;
      ArticleContent articleContent;
      if (list != null) {
        articleContent = list.get(0);
        if (articleContent != null) {
          str2 = articleContent.getTitle();
          str3 = str2;
          if (str2 == null)
            str3 = "";
        } else {
          str3 = "";
        }
      } else {
        articleContent = null;
        str3 = "";
      }
      // Each field is read from the same first article; a null article or a null getter result
      // gives an empty string.
      if (articleContent != null) {
        str2 = articleContent.getJumpUrl();
        str1 = str2;
        if (str2 == null)
          str1 = "";
      } else {
        str1 = "";
      }
      if (articleContent != null) {
        UrlModel urlModel = articleContent.getArticleImg();
        if (urlModel != null)
          list1 = urlModel.getUrlList();
      }
      // The thumbnail is the first entry of the article image's URL list, or empty when the image
      // or its list is missing.
      str2 = "";
      if (ImUtils.isNotEmpty(list1) && list1 != null) {
        String str = list1.get(0);
        if (str != null)
          str2 = str;
      }
    } else {
      str2 = "";
      str3 = str2;
      str1 = str2;
    }
    builder = new SharePackage.Builder();
    // The link comes from the jump URL, the content from the title, and the thumbnail goes in as
    // the "thumb_url" string extra.
    builder = builder.setTargetId("web").setLinkUrl(str1).setContent(str3).putStringExtra("thumb_url", str2);
    return new SharePackage(builder);
  }

  public final void setArticleList(List<ArticleContent> paramList) {
    this.articleList = paramList;
  }

  public final void setCardId(long paramLong) {
    this.cardId = paramLong;
  }

  public final void setReceiveTime(Long paramLong) {
    this.receiveTime = paramLong;
  }

  public SubscribeContent(Long paramLong, long paramLong1, List<ArticleContent> paramList) {
    this.receiveTime = paramLong;
    this.cardId = paramLong1;
    this.articleList = paramList;
  }

  // Bits of paramInt select which arguments fall back to their defaults
  public SubscribeContent(Long paramLong, long paramLong1, List paramList, int paramInt, DefaultConstructorMarker paramDefaultConstructorMarker) {
    // For example, a mask of 2 keeps the given receive time and list but sets the card id to 0.
    this(((paramInt & 1) != 0) ? null : paramLong, ((paramInt & 2) != 0) ? 0L : paramLong1, ((paramInt & 4) != 0) ? null : paramList);
  }

  public SubscribeContent() {
    // A mask of 7 sets all three bits, so receiveTime becomes null, cardId 0 and articleList null.
    this(null,0L,null,7,null);
  }
}
