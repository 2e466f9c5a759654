/*
 * Binds one IntSessionRequest into a session-list row. The constructor finds the views and
 * installs a debounced click listener that reads the session and position stored by the last bind.
 * Until bind runs the session is null and taps are ignored. bind shows the key as the name, the
 * title as the text, the formatted timestamp and the priority as the badge.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.module.session.sender.SessionSender;
import com.ss.android.ugc.aweme.im.sdk.utils.ImDateUtils;
import com.ss.android.ugc.aweme.im.sdk.widget.BadgeTextView;
import com.ss.android.ugc.aweme.im.service.session.IntSessionRequest;
import com.ss.android.ugc.aweme.utils.DebouncedClickListener;

/**
 * A notice row (IntSessionRequest): icon, name, latest text, time and unread count. A tap sends
 * action 1 back through the adapter.
 */
public final class IntSessionViewHolder extends RecyclerView.ViewHolder {
    public final AvatarImageView avatarView;
    public final TextView nameView;
    public final TextView contentView;
    public final TextView timeView;
    public final BadgeTextView badgeView;
    /**
     * Overwritten by every bind, so a recycled row always reports its current session and
     * position.
     */
    public IntSessionRequest session;
    public int position;

    public IntSessionViewHolder(View itemView, final SessionSender sender) {
        super(itemView);
        this.avatarView = (AvatarImageView) itemView.findViewById(R.id.avatar_view);
        this.nameView = (TextView) itemView.findViewById(R.id.name_view);
        this.contentView = (TextView) itemView.findViewById(R.id.content);
        this.timeView = (TextView) itemView.findViewById(R.id.time);
        this.badgeView = (BadgeTextView) itemView.findViewById(R.id.badge_view);
        itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // A tap before the first bind, or with no sender, does nothing.
                if (session != null && sender != null) {
                    // Action code 1 with the adapter position this row was last bound at.
                    sender.send(view.getContext(), position, session, 1);
                }
            }
        });
    }

    public void bind(IntSessionRequest session, int position) {
        this.session = session;
        this.position = position;
        ImFrescoHelper.bindAvatar(this.avatarView, session);
        this.nameView.setText(session.getKey());
        this.contentView.setText(session.getTitle());
        // Formatted with the application context rather than the row's context.
        String time = ImDateUtils.formatSessionTime(AppContextManager.INSTANCE.getApplicationContext(), session.timestamp);
        this.timeView.setText(time);
        // An empty formatted time hides the view entirely, so no blank space is left for it.
        this.timeView.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
        // The badge count is taken from the session's priority field.
        this.badgeView.setBadgeCount(session.priority);
    }
}
