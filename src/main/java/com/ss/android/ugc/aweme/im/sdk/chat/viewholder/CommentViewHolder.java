/*
 * Binds a live-comment card: a cover image and one text line made of a user label, the comment
 * format string and the comment text, where the label is a clickable mention that opens that
 * user's profile. The user depends on the sender. When the current user sent the message, the
 * conversation member is fetched asynchronously from IMUserCache and applied only if the holder
 * still shows that message; otherwise the logged-in user is used directly. Bubble background and
 * text color come from BubbleStyleProvider by message side.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatMessageBinder;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.UserContent;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyle;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyleProvider;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserProfileNavigator;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.sdk.widget.EnableEndEllipsizeTextView;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.profile.model.User;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

public class CommentViewHolder extends BaseChatViewHolder<UserContent> {
    public EnableEndEllipsizeTextView nameView;
    /**
     * Mention style kept across binds; bindCommentUser rewrites its uid, and the click handler
     * reads it.
     */
    public ChatMessageBinder.MentionSpanStyle avatarInfo;
    public RemoteImageView coverView;
    // The message whose user was bound last; async results for any other message are dropped.
    private Message2 userBoundMsg;

    public CommentViewHolder(View view, int i) {
        super(view, i);
        initBubbleHelper(view.getContext());
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
    }

    @Override
    public void initViews() {
        super.initViews();
        focusListener = ContentViewContainer.wrap(itemView.findViewById(R.id.message_layout));
        // Sub views are looked up inside contentView when it exists, otherwise in the whole item
        // view.
        if (contentView != null) {
            findSubViews(contentView);
        } else {
            findSubViews(itemView);
        }
    }

    private void initBubbleHelper(Context context) {
        // Created only once per holder; later calls keep the existing style.
        if (avatarInfo == null) {
            int color = ContextCompat.getColor(context, R.color.share_header_msg_color);
            avatarInfo = new ChatMessageBinder.MentionSpanStyle(color);
        }
    }

    private void findSubViews(View itemView) {
        coverView = (RemoteImageView) itemView.findViewById(R.id.ia_cover);
        nameView = (EnableEndEllipsizeTextView) itemView.findViewById(R.id.ia_name);
    }

    public static void bindUserInfo(CommentViewHolder commentViewHolder, IMUser user) {
        commentViewHolder.bindCommentUser(user);
    }

    private void bindCommentUser(IMUser user) {
        String name;
        // A null user, as passed after a failed query, becomes an empty IMUser so the label still
        // renders with an empty name.
        if (user == null) {
            user = new IMUser();
        }

        name = user.getNickName();
        if (name == null) {
            name = "";
        } else if (name.length() > 4) {
            String prefix = name.substring(0, 4);
            name = prefix + "...";
        }
        avatarInfo.uid = user.getUid();
        Resources res = AppContextManager.INSTANCE.getApplicationContext().getResources();
        String tipStr = res.getString(R.string.im_user) + name;
        // The full text is the live-comment format filled with the user label, followed by the
        // bound content's comment.
        String fullStr =  res.getString(R.string.im_live_comment, tipStr) + commentContent.getComment();
        ChatMessageBinder.bindMentionSpan(nameView, fullStr, tipStr, avatarInfo, new ChatMessageBinder.MentionSpanStyle.Listener() {
            @Override
            public void onClick(View widget) {
                ImSaasHelper.markLogicModify("暂不支持打开个人主页");
                // Reads avatarInfo.uid at click time, so it opens whichever user was bound last.
                ImUserProfileNavigator.INSTANCE.openProfile(avatarInfo.uid);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onLongClick(View widget) {
                // Long presses are passed on to the container's long-click handling.
                focusListener.longClick();
            }
        });
    }


    @Override
    public void bindConversation(Message2 msg, int bindFlag) {
        super.bindConversation(msg, bindFlag);
        if (msg == null) {
            return;
        }
        // A null style leaves the current background and text color unchanged.
        BubbleStyle style = BubbleStyleProvider.getStyle(msg.isSelf());
        if (style != null) {
            focusListener.setBackgroundResource(style.backgroundRes);
            nameView.setTextColor(ContextCompat.getColor(nameView.getContext(),
                    style.textColor));
        }
    }

    @Override
    public void bindUser(IMUser from, Message2 msg, int bindFlag) {
        super.bindUser(from, msg, bindFlag);
        // Recorded before the query starts, so callbacks for an earlier message can compare
        // against it and be dropped.
        userBoundMsg = msg;
        if (ImUserUtils.isCurrentUser(String.valueOf(msg.getSender()))) {
            // The query uses the member index from ConversationMemberManager and the sec uid
            // looked up for the conversation.
            long conversationMemberId = ConversationMemberManager.getConversationIndex(msg.getConversationId());
            String secUid = ImCoreUtils.getSecUidByConversationId(msg.getConversationId());
            IMUserCache.queryUserByIds(String.valueOf(conversationMemberId), secUid,"CommentViewHolder-bindUser", new UserQueryCallback() {
                @Override
                public void onQueryResult(IMUser user) {
                    if (userBoundMsg != msg) {
                        return;
                    }
                    CommentViewHolder.bindUserInfo(CommentViewHolder.this, user);
                }

                @Override
                public void onQueryError(Throwable t) {
                    // On an error, an empty user is still bound if the message is current, and the
                    // error is logged either way.
                    if (userBoundMsg == msg) {
                        CommentViewHolder.bindUserInfo(CommentViewHolder.this, null);
                    }
                    ImLog.logError("CommentViewHolder", "bindUser onQueryError: " + t.getMessage());
                }
            });
        } else {
            User loginUser = ImUserUtils.getCurrentUser();
            // With no logged-in user, an empty User is converted, giving an empty label.
            if (loginUser == null) {
                loginUser = new User();
            }
            bindCommentUser(IMUser.fromUser(loginUser));
        }

    }
    @Override
    public void bind(Message2 message, Message2 olderMessage, UserContent sharedContent, int index) {
        super.bind(message, olderMessage, sharedContent, index);
        ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(coverView).setUrl(sharedContent.getCoverUrl()).config);
        focusListener.setTag(50331648, 14);
    }

}
