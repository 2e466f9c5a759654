/*
 * Shared, stateless click listener whose onClick does nothing; callers use its single instance.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
