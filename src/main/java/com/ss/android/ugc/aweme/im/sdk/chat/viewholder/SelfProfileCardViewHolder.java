/*
 * Reuses the profile card binding unchanged but makes isSelfMessage answer true for every message
 * it shows.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

/**
 * 我的名片
 */
public class SelfProfileCardViewHolder extends ProfileCardViewHolder {
    public SelfProfileCardViewHolder(View view, int i) {
        super(view, i);
    }

    @Override
    public boolean isSelfMessage() {
        return true;
    }
}
