package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;

/**
 * An own message's send status on its row's status icon (msg_status): a spinner while it is sent,
 * the failure icon once it failed, nothing once it is sent. A row without the icon shows none.
 */
public class MessageStatusHelper {
    public final MessageStatusHolder statusHolder;

    public MessageStatusHelper(View itemView) {
        ImageView icon = (ImageView) itemView.findViewById(R.id.msg_status);
        this.statusHolder = icon != null ? new MessageStatusHolder(icon) : null;
    }

    public void update(Message2 message) {
        if (statusHolder != null) {
            statusHolder.bindMessage(message);
        }
    }
}
