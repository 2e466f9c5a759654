/*
 * Reuses the user card holder as it is, except that isSelfMessage always returns true.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

public class SelfUserCardViewHolder2 extends UserCardViewHolder2 {
    @Override
    public boolean isSelfMessage() {
        return true;
    }

    public SelfUserCardViewHolder2(View view, int i) {
        super(view, i);
    }
}
