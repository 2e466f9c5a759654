package com.ss.android.ugc.aweme.im.sdk.group.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.R;

/**
 * One share channel of the invite password sheet: its icon and label. The item view carries the
 * channel as its tag, which the sheet's click listener reads.
 */
public final class InviteChannelViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;

    public InviteChannelViewHolder(View itemView) {
        super(itemView);
        this.icon = (ImageView) itemView.findViewById(R.id.icon);
        this.title = (TextView) itemView.findViewById(R.id.title);
    }

    public final void bind(GroupMenuItem channel) {
        this.itemView.setTag(channel);
        this.icon.setImageResource(channel.iconRes);
        this.title.setText(channel.label);
    }
}
