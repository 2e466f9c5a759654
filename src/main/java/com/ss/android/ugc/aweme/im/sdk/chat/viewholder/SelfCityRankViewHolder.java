/*
 * CityRankViewHolder with isSelfMessage fixed to true; the class is final, so nothing can override
 * that choice.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

public final class SelfCityRankViewHolder extends CityRankViewHolder {
    public SelfCityRankViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
    }

    @Override
    public boolean isSelfMessage() {
        return true;
    }
}
