/*
 * Holds the inflated icc_emoji_add layout for the adapter's trailing add tile, whose click handler
 * the adapter attaches.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.emoji;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.R;

public class EmojiAddViewHolder extends RecyclerView.ViewHolder {
    public EmojiAddViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.icc_emoji_add, parent, false));
    }
}
