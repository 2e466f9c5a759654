/*
 * Chat row announcing an updated video. initViews finds the cover, title, time and container
 * views, and points focusListener at a wrapper of the tips layout. The click and long-click
 * setters and the tags set in bind therefore all go to that layout. bind shows the cover image,
 * the title or a default text when it is empty, and the formatted creation time. initViews must
 * run before the setters or bind, because they use focusListener and the views found there.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.sdk.chat.model.VideoUpdateTipsContent;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.feedupdate.LatestUpdateVideoCache;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;

public class VideoUpdateTipsViewHolder extends BaseChatViewHolder<VideoUpdateTipsContent> {
    public static ChangeQuickRedirect patchRedirect;
    public RemoteImageView coverView;
    public TextView titleView;
    public TextView timeView;
    public View containerView;

    public VideoUpdateTipsViewHolder(View itemView, int itemType) {
        super(itemView, itemType);
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15874).isSupported) {
            return;
        }
        super.initViews();
        this.coverView = itemView.findViewById(R.id.cover);
        this.titleView = itemView.findViewById(R.id.msg_content_title_tv);
        this.timeView = itemView.findViewById(R.id.msg_time_tv);
        // Overwrites any focusListener left by super.initViews() with a wrapper of the
        // cl_video_tips layout.
        this.focusListener = ContentViewContainer.wrap(itemView.findViewById(R.id.cl_video_tips));
        this.containerView = itemView.findViewById(R.id.container);
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, patchRedirect, false, 15876).isSupported) {
            return;
        }
        // Depends on initViews having set focusListener first.
        this.focusListener.setClickListener(onClickListener);
    }

    @Override
    public void setLongClickListener(View.OnLongClickListener onLongClickListener) {
        if (PatchProxy.proxy(new Object[]{onLongClickListener}, this, patchRedirect, false, 15877).isSupported) {
            return;
        }
        this.focusListener.setLongClickListener(onLongClickListener);
    }

    @Override
    public void bind(Message2 message, Message2 prevMessage, VideoUpdateTipsContent content,
            int position) {
        if (PatchProxy.proxy(new Object[]{message, prevMessage, content, Integer.valueOf(position)}, this, patchRedirect, false, 15875).isSupported) {
            return;
        }
        super.bind(message, prevMessage, content, position);
        // With null content, the cover, title, time and container keep whatever the previous bind
        // put there; only the tags below are refreshed.
        if (content != null) {
            RemoteImageView view = this.coverView;
            ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(view).setUrlModel(content.getCover()).config);
            String title = content.getTitle();
            if (TextUtils.isEmpty(title)) {
                // TextUtils.isEmpty treats null and "" alike, so both fall back to the default tip
                // text loaded through the application context.
                this.titleView.setText(AppContextManager.INSTANCE.getApplicationContext().getText(R.string.im_latest_update_tips_message_content));
            } else {
                this.titleView.setText(title);
            }
            this.containerView.setVisibility(View.VISIBLE);
            this.timeView.setText(LatestUpdateVideoCache.formatUpdateTime(content.getCreateTime(), true));
        }
        // Tags are written on every bind, including binds with null content, so the layout always
        // carries this holder's current extraCallback.
        this.focusListener.setTag(50331648, Integer.valueOf(11));
        this.focusListener.setTag(67108864, this.extraCallback);
    }
}
