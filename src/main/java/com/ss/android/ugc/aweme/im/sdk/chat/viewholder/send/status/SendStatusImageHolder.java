/*
 * Shows one fallback image in a message item only while the message status is 3; bindView must run
 * first to set the image that the other methods use.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.send.status;

import android.view.View;
import android.widget.ImageView;

import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;

public final class SendStatusImageHolder extends SendStatusViewHolder {

    public final ImageView getImageView() {
        return fallbackIcon;
    }

    public final void bindView(View itemView) {
        fallbackIcon = (ImageView) itemView.findViewById(R.id.im_send_status_fallback_icon);
    }

    public final void dispatchToDelegate(Message2 message) {
        // 状态 3 时展示发送失败图标
        if (message.getMsgStatus() == 3) {
            // Uses the same tag keys and code 6 as SendStatusManager2.setMessage, so the icon
            // carries the message the way the layout does.
            fallbackIcon.setTag(50331648, Integer.valueOf(6));
            fallbackIcon.setTag(67108864, message);
            fallbackIcon.setImageResource(2131232209);
            fallbackIcon.setVisibility(View.VISIBLE);
        } else {
            fallbackIcon.setVisibility(View.GONE);
        }
    }
}
