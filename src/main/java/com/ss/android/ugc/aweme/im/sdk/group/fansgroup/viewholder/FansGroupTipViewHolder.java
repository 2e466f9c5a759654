/*
 * Binds the second header row of the fans-group list, reusing im_item_fans_group_header and the
 * base holder's bindTitles. It differs from the invite header only in its class, which keeps the
 * two header types distinguishable by class.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.FansGroup;

/**
 * The header row (type 2) above the groups hidden from the profile: its title and subtitle.
 */
public final class FansGroupTipViewHolder extends BaseFansGroupViewHolder {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final FansGroupTipViewHolder create(ViewGroup viewGroup) {
            return new FansGroupTipViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.im_item_fans_group_header, viewGroup, false));
        }
    }

    public FansGroupTipViewHolder(View view) {
        super(view);
    }

    @Override
    public void bindFansGroup(FansGroup fansGroup, int position) {
        // Passes the group and the position on to bindTitles unchanged.
        bindTitles(fansGroup, position);
    }
}
