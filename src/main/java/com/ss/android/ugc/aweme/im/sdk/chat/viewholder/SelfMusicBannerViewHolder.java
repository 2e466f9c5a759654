/*
 * MusicBannerViewHolder with its binding unchanged and isSelfMessage overridden to return true for
 * every bound message.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

public class SelfMusicBannerViewHolder extends MusicBannerViewHolder {
    public SelfMusicBannerViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
    }

    @Override
    public boolean isSelfMessage() {
        return true;
    }
}
