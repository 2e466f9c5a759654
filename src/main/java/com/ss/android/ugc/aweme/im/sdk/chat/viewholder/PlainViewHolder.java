/*
 * Text holder that keeps all of its base's text behavior but always reports left alignment.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

public class PlainViewHolder extends TextBaseViewHolder {
    public PlainViewHolder(View itemView, int itemType) {
        super(itemView, itemType);
    }

    @Override
    public boolean isLeftAligned() {
        return true;
    }
}
