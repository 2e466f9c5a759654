/*
 * Renders a video comment card. It loads the cover image and fills the text in one of two ways: a
 * version above 0 shows the default content directly, and version 0 looks up the first uid-list
 * entry and puts a mention built from that user's nickname into a display template. The resulting
 * text gets a clickable mention span. Clicking the mention opens a profile and reports an
 * enter_personal_detail event, while clicking elsewhere forwards to the container's content click.
 * Lookup results are dropped if the holder's content changed since the bind. bind relies on
 * coverImage and contentText, which only bindViews sets during initViews.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatMessageBinder;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.CardContent;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserProfileNavigator;
import com.ss.android.ugc.aweme.im.sdk.utils.LocaleUtils;
import com.ss.android.ugc.aweme.im.sdk.widget.EnableEndEllipsizeTextView;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import com.ss.android.ugc.aweme.im.service.model.IMUser;
import imsaas.com.ss.android.ugc.aweme.im.service.model.UserIdentity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Metadata
public class FriendVideoDmCommentViewHolder extends BaseChatViewHolder<CardContent> {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Cover view, assigned in bindViews from customView when present, otherwise from itemView.
     */
    public RemoteImageView coverImage;

    /**
     * Target of both the plain default content and the mention-spanned template text.
     */
    public EnableEndEllipsizeTextView contentText;

    /**
     * One style object per holder, created with the link colour in the constructor. Its uid is
     * overwritten on every bindMention and read when the mention is clicked.
     */
    public final ChatMessageBinder.MentionSpanStyle linkStyle;

    @Override
    public void bind(Message2 msg, Message2 prevMsg, CardContent dmContent, int relation) {
        if (PatchProxy.proxy(new Object[]{msg, prevMsg, dmContent, relation}, this, quickRedirect, false, 15280).isSupported) {
            return;
        }
        super.bind(msg, prevMsg, dmContent, relation);

        // A null content passes a null url model to the image loader.
        ImFrescoHelper.displayWithFresco(
                (new ImageLoadBuilder(coverImage)).setUrlModel(
                        dmContent != null ? dmContent.getCoverUrl() : null
                ).config);

        focusListener.setTag(50331648, Integer.valueOf(46));
        String text = null;
        // A positive version shows the default content with no lookup. A negative version matches
        // neither branch, so contentText is not set by this bind.
        if (dmContent != null && dmContent.getVersion() > 0) {
            contentText.setText(dmContent.getDefaultContent());
        } else if (dmContent != null && dmContent.getVersion() == 0) {
            // authSuccess and openLock of the first uid-list entry are the two ids passed to the
            // lookup. Each stays null when the list is null, empty or starts with a null entry.
            List<UserIdentity> sid = dmContent.getUidList();
            if (sid != null && !sid.isEmpty() && sid.get(0) != null) {
                text = sid.get(0).authSuccess;
            }
            String secOpenUid = null;
            List<UserIdentity> openUid = dmContent.getUidList();
            if (openUid != null && !openUid.isEmpty() && openUid.get(0) != null) {
                secOpenUid = openUid.get(0).openLock;
            }
            IMUserCache.queryUserByIds(text, secOpenUid, "FriendVideoDmCommentReceiveViewHolder-bind",
                    new UserQueryCallback() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public void onQueryError(Throwable error) {
                            if (PatchProxy.proxy(new Object[]{error}, this, quickRedirect, false, 15275).isSupported) {
                                return;
                            }
                            // Compares the holder's current content with the one captured at bind
                            // time by identity, so a holder rebound to another card ignores this
                            // late error.
                            if (FriendVideoDmCommentViewHolder.this.content != dmContent) {
                                return;
                            }
                            // An empty mention makes the template's "{0}" vanish instead of
                            // leaving the placeholder in the text.
                            FriendVideoDmCommentViewHolder.onMentionLoaded(FriendVideoDmCommentViewHolder.this, "");
                            ImLog.logError("FriendVideoDmCommentReceiveViewHolder",
                                    "bind onQueryError: " + error.getMessage()
                            );
                        }

                        @Override
                        public void onQueryResult(IMUser result) {
                            if (PatchProxy.proxy(new Object[]{result}, this, quickRedirect, false, 15274).isSupported) {
                                return;
                            }
                            if (FriendVideoDmCommentViewHolder.this.content != dmContent) {
                                return;
                            }
                            // For example, nickname "Ann" becomes "@Ann". A null user or null
                            // nickname gives "", the same as on error.
                            FriendVideoDmCommentViewHolder.onMentionLoaded(FriendVideoDmCommentViewHolder.this,
                                    result != null && result.getNickName() != null ? '@' + result.getNickName() : "");
                        }
                    }
            );
        }
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15279).isSupported) {
            return;
        }
        super.initViews();

        // The focus container wraps the content view by id and is replaced on every initViews
        // call.
        this.focusListener = ContentViewContainer.Companion.wrap(itemView.findViewById(R.id.privacy_policy_content));
        if (customView != null) {
            bindViews(customView);
        } else {
            bindViews(itemView);
        }
    }

    /**
     * Both ids are looked up under the given parent, so a custom view must contain them for bind
     * to work.
     */
    private final void bindViews(View parentView) {
        if (PatchProxy.proxy(new Object[]{parentView}, this, quickRedirect, false, 15284).isSupported) {
            return;
        }
        this.coverImage = parentView.findViewById(R.id.ref_msg_detail_emoji);
        this.contentText = parentView.findViewById(R.id.bullet_title_bar_title);
    }

    private final void bindMention(String dmMention) {
        if (PatchProxy.proxy(new Object[]{dmMention}, this, quickRedirect, false, 15278).isSupported) {
            return;
        }
        // The locale picks the Chinese or English replacement text, and a null replacement becomes
        // "".
        String popup = LocaleUtils.isChinese() ? this.content.getReplace1CN() : this.content.getReplace1EN();
        if (popup == null) {
            popup = "";
        }

        // "{0}" takes the mention, "{1}" the localized replacement text
        String dmContent =
                this.content.getDisplayContent() == null ? null : StringsKt.replace(StringsKt.replace(this.content.getDisplayContent(), "{0}", dmMention, false),
                        "{1}",
                        popup,
                        false
                );
        // For example, display content "{0} liked {1}" with mention "@Ann" and replacement "x"
        // gives "@Ann liked x". A null display content yields null text here.
        ChatMessageBinder.MentionSpanStyle mSpanStyle = this.linkStyle;
        List<UserIdentity> sid = this.content.getUidList();
        // The shared style is pointed at the first uid entry at bind time; onMentionClick later
        // opens the profile for this uid.
        mSpanStyle.uid = sid != null && !sid.isEmpty() && sid.get(0) != null ? sid.get(0).authSuccess : null;
        ChatMessageBinder.applyMentionSpan(this.contentText, dmContent, dmMention, mSpanStyle,
                new ChatMessageBinder.MentionSpanStyle.MentionClickListener() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void onOtherClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 15276).isSupported) {
                            return;
                        }
                        // Taps outside the mention behave like a tap on the card container itself.
                        FriendVideoDmCommentViewHolder.this.focusListener.performContentClick();
                    }

                    @Override
                    public void onMentionClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 15277).isSupported) {
                            return;
                        }
                        ImSaasHelper.markLogicModify("暂不支持打开个人主页");
                        // Uses the uid stored on linkStyle by the most recent bindMention, not a
                        // value captured in this listener.
                        ImUserProfileNavigator.INSTANCE.openProfile(FriendVideoDmCommentViewHolder.this.linkStyle.uid);

                        // authSuc and awemeId default to "", so the reported event never carries
                        // null values.
                        String authSuc = "";
                        List<UserIdentity> sid = FriendVideoDmCommentViewHolder.this.content.getUidList();
                        if (sid != null && !sid.isEmpty() && sid.get(0) != null && sid.get(0).authSuccess != null) {
                            authSuc = sid.get(0).authSuccess;
                        }
                        String awemeId = FriendVideoDmCommentViewHolder.this.content.getAwemeId();
                        FriendVideoDmCommentViewHolder.onProfileEntered(
                                FriendVideoDmCommentViewHolder.this,
                                authSuc,
                                awemeId != null ? awemeId : ""
                        );
                    }

                    @Override
                    public void onReset() {}
                }
        );

    }

    public FriendVideoDmCommentViewHolder(View itemView, int type) {
        super(itemView, type);
        // The link colour is resolved once here from the item view's context.
        linkStyle = new ChatMessageBinder.MentionSpanStyle(
                ContextCompat.getColor(itemView.getContext(), R.color.privacy_policy_link)
        );
    }

    /**
     * Static entry point used by the lookup callbacks to reach the private bindMention.
     */
    public static final void onMentionLoaded(FriendVideoDmCommentViewHolder holder, String mention) {
        if (PatchProxy.proxy(new Object[]{holder, mention}, null, quickRedirect, true, 15283).isSupported) {
            return;
        }
        holder.bindMention(mention);
    }

    /**
     * to_user_id and author_id both take the first uid. relation_tag is "0" when that uid equals
     * the current user's id and "2" otherwise, and group_id takes the aweme id.
     */
    private void logEnterPersonalDetail(String path, String entranceInfo) {
        if (PatchProxy.proxy(new Object[]{path, entranceInfo}, this, quickRedirect, false, 15281).isSupported) {
            return;
        }
        Map<String, String> paramsEnterPersonalDetail = new HashMap<>();
        paramsEnterPersonalDetail.put("to_user_id", path);
        paramsEnterPersonalDetail.put("relation_tag",
                Intrinsics.areEqual(path, AccountServices.getUserService().getCurUserId()) ? "0" : "2"
        );
        paramsEnterPersonalDetail.put("enter_from", "chat");
        paramsEnterPersonalDetail.put("enter_method", "video_card_from_comment");
        paramsEnterPersonalDetail.put("group_id", entranceInfo);
        paramsEnterPersonalDetail.put("author_id", path);
        EventReporter.report("enter_personal_detail", paramsEnterPersonalDetail);
    }

    /**
     * Static entry point used by the mention click listener to reach the private logger.
     */
    public static final void onProfileEntered(FriendVideoDmCommentViewHolder holder, String userId, String groupId) {
        if (PatchProxy.proxy(new Object[]{holder, userId, groupId}, null, quickRedirect, true, 15282).isSupported) {
            return;
        }
        holder.logEnterPersonalDetail(userId, groupId);
    }

    @Metadata
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
}
