/*
 * Binds a shared-video card in a chat. It loads the cover, prefixes the author with "@", resolves
 * the peer from the conversation and reports a card-show event with the group id and the sender
 * and receiver ids. The peer's name plus a tip string is fit into two lines in two steps:
 * calcEllipsisLength estimates on a background thread how many name characters fit, then
 * applyEllipsizedText trims on the UI thread until the view reports at most two lines. A
 * generation counter drops estimates that finish after a newer name was requested.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;
import android.widget.TextView;

import bolts.Task;

import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.CommandShareContent;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

/**
 * im sdk 展示 command_share 消息类型的 holder
 */
public class CommandShareViewHolder extends BaseChatViewHolder<CommandShareContent> {
    public com.ss.android.ugc.aweme.base.ui.RemoteImageView coverView;
    public TextView nameView;
    public TextView authorView;
    /**
     * Peer user id from the last bindConversation, or empty when no user could be built;
     * reportCardShow reads it, so it must be set first.
     */
    public String peerUid = "";
    /**
     * Counts setEllipsizedText calls; only the continuation whose number is still the latest
     * writes to the view.
     */
    private int ellipsisGeneration;

    @Override
    public void onUnbind() {
        super.onUnbind();
        pressFeedback.detachFrom(focusListener);
    }

    @Override
    public void initViews() {
        super.initViews();
        coverView = itemView.findViewById(R.id.ia_cover);
        nameView = itemView.findViewById(R.id.ia_name);
        authorView = itemView.findViewById(R.id.author_name);
        focusListener = ContentViewContainer.wrap(itemView.findViewById(R.id.message_layout));
    }

    public CommandShareViewHolder(View view, int i) {
        super(view, i);
    }

    /**
     * bindConversation runs before reportCardShow because the event's from and to ids read the
     * peerUid it sets.
     */
    @Override
    public void bind(Message2 message, Message2 olderMessage, CommandShareContent sharedContent, int index) {
        super.bind(message, olderMessage, sharedContent, index);
        ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(coverView).setUrl(sharedContent.getCoverUrl()).config);
        authorView.setText("@" + sharedContent.getAuthorName());
        focusListener.setTag(50331648, 12);
        focusListener.setTag(67108864, sharedContent.getItemId());
        bindConversation(message);
        reportCardShow(sharedContent);
        // The error tip is set only while the status view is hidden, so a status that is already
        // showing is not replaced.
        if (message.getMsgStatus() == 3 && statusView.getVisibility() == View.GONE) {
            statusView.setText(R.string.im_send_error_tips);
            statusView.setVisibility(View.VISIBLE);
        }
    }


    public int getTipResId() {
        return R.string.im_command_share;
    }

    public void bindConversation(Message2 msg) {
        IMUser imUser =ImCoreUtils.buildIMUserById(msg.getConversationId(),"CommandShareViewHolder-bindFromUser");
        peerUid = imUser != null ? imUser.getUid() : "";
        // Posted so the name is set on a later UI-thread pass; calcEllipsisLength reads the view
        // width, which is zero before layout.
        nameView.post(() -> showUserName(imUser));
    }

    private void reportCardShow(CommandShareContent sharedContent) {
        // When isSendMsg is true, user_type is "receive", the peer is the sender and the current
        // user the receiver; when false, all three swap. The same builder is also stored as a tag
        // on the container.
        EventParamsBuilder infoMap = EventParamsBuilder.create()
                .put("group_id", sharedContent.getItemId())
                .put("user_type", sharedContent.isSendMsg() ? "receive" : "send")
                .put("from_user_id", sharedContent.isSendMsg() ? peerUid : ImUserUtils.getCurrentUserId().toString())
                .put("to_user_id", sharedContent.isSendMsg() ? ImUserUtils.getCurrentUserId().toString() : peerUid);
        focusListener.setTag(50331649, infoMap);
        EventReporter.report("token_video_card_show", infoMap.params);
    }

    private void showUserName(IMUser from) {
        String name = from == null ? AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_unknow_user) : from.getDisplayName();
        setEllipsizedText(nameView, name, AppContextManager.INSTANCE.getApplicationContext().getString(getTipResId()));
    }

    private void setEllipsizedText(final TextView textView, final String str, final String str2) {
        final int generation = ++ellipsisGeneration;
        // Measuring runs on a background thread and trimming on the UI thread; a stale result
        // returns "" without touching the view.
        Task.callInBackground(() -> calcEllipsisLength(textView, str, str2)).continueWith(task -> generation == ellipsisGeneration ? applyEllipsizedText(textView, str, str2, task) : "", Task.UI_THREAD_EXECUTOR);
    }

    /**
     * 逐字缩短名字，直到整段文字不超过两行
     */
    public static String applyEllipsizedText(TextView textView, String sb, String str2, Task task) {
        int length = (Integer) task.getResult();
        // Each pass sets the text, rereads the line count and drops one more character. "..." is
        // left out only while the length equals the whole name. For example, an estimate of 6 for
        // an 8-character name shows 6 characters, then "...", then the tip, then 5 characters, and
        // so on.
        do {
            String substring = sb.substring(0, length);
            StringBuilder sb2 = new StringBuilder();
            sb2.append(substring);
            sb2.append(length ==  sb.length() ? "" : "...");
            sb2.append(str2);
            textView.setText(sb2.toString());
            length--;
        } while (textView.getLineCount() > 2);
        return "";
    }

    /**
     * 估算名字在两行宽度内能保留的字符数
     */
    public static Integer calcEllipsisLength(TextView textView, String str, String str2) {
        float measureText = textView.getPaint().measureText(str + str2);
        // The budget is two lines of the current width; for example, a width of 100 gives 200.
        float f = (float) (textView.getWidth() * 2);
        int length = str.length();
        if (f < measureText) {
            float measureText2 = textView.getPaint().measureText("..." + str2);
            // Scanning starts at five characters, so names of five or fewer characters stay whole,
            // as they also do when every prefix plus "..." fits.
            for (int i = 5; i < str.length(); i++) {
                String substring = str.substring(0, i);
                StringBuilder sb = new StringBuilder();
                sb.append(substring);
                sb.append("...");
                // The first prefix that no longer fits the room left after "..." and the tip sets
                // the length to one below it. For example, a budget of 200 with 60 for "..." plus
                // the tip leaves 140; if a 9-character prefix with "..." measures 140, the result
                // is 8.
                if (!(textView.getPaint().measureText(sb.toString()) < (f - measureText2))) {
                    length = i - 1;
                    break;
                }
            }
        }
        return Integer.valueOf(length);
    }
}
