/*
 * Binds one ChatChannel to a grid cell with an icon and a title, and turns taps on that cell into
 * channel calls. bind stores the channel in item, sets the icon and title through the overridable
 * bindIcon and bindTitle, then logs a show event. The click listener set up in the constructor
 * reads item back, so a click before the first bind finds null, skips the channel call and logs
 * nothing. Show and click events are logged only for KtvChannel and WatchTogetherChannel, each
 * with its own type string.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.item;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.ChatChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.KtvChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.WatchTogetherChannel;
import com.ss.android.ugc.aweme.im.sdk.utils.ClickDebouncer;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.TouchFeedbackUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 表示输入面板上的一个Item，提供基本的view操作
 */
@Metadata
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last bound channel, replaced on each bind as RecyclerView reuses the holder.
     */
    public ChatChannel item;
    public final boolean isCompact;
    public final ImageView icon;
    public final DmtTextView title;

    /**
     * Static bridge that lets the anonymous click listener reach the private reportPlayClick.
     */
    public static final void logItemClick(ItemViewHolder itemViewHolder, ChatChannel chatChannel) {
        if (PatchProxy.proxy(new Object[]{itemViewHolder, chatChannel}, null, changeQuickRedirect, true, 13372).isSupported) {
            return;
        }
        itemViewHolder.reportPlayClick(chatChannel);
    }

    private final void reportPlayClick(ChatChannel chatChannel) {
        String playType;
        if (PatchProxy.proxy(new Object[]{chatChannel}, this, changeQuickRedirect, false, 13368).isSupported) {
            return;
        }
        // KtvChannel maps to co_play_ktv and WatchTogetherChannel to co_play_watch; any other
        // channel, including null, returns without tracking.
        if (chatChannel instanceof KtvChannel) {
            playType = "co_play_ktv";
        } else if (!(chatChannel instanceof WatchTogetherChannel)) {
            return;
        } else {
            playType = "co_play_watch";
        }
        if (playType != null) {
            ImEventTracker.trackClick("chat", ImUserUtils.getCurrentUser().getUid(), playType);
        }
    }

    private final void reportPlayShow(ChatChannel chatChannel) {
        String playType;
        if (PatchProxy.proxy(new Object[]{chatChannel}, this, changeQuickRedirect, false, 13370).isSupported) {
            return;
        }
        // Same mapping as reportPlayClick, sent as a show event.
        if (chatChannel instanceof KtvChannel) {
            playType = "co_play_ktv";
        } else if (!(chatChannel instanceof WatchTogetherChannel)) {
            return;
        } else {
            playType = "co_play_watch";
        }
        if (playType != null) {
            ImEventTracker.trackShow("chat", ImUserUtils.getCurrentUser().getUid(), playType);
        }
    }

    public void bindIcon(ChatChannel chatChannel) {
        if (PatchProxy.proxy(new Object[]{chatChannel}, this, changeQuickRedirect, false, 13367).isSupported) {
            return;
        }
        // ImageItemHolder overrides this for coupon entries.
        this.icon.setImageResource(chatChannel.getIconRes());
    }

    public void bindTitle(ChatChannel chatChannel) {
        if (PatchProxy.proxy(new Object[]{chatChannel}, this, changeQuickRedirect, false, 13369).isSupported) {
            return;
        }
        this.title.setText(chatChannel.getTitleRes());
    }

    public void bind(ChatChannel chatChannel) {
        if (PatchProxy.proxy(new Object[]{chatChannel}, this, changeQuickRedirect, false, 13371).isSupported) {
            return;
        }
        // Set first because the click listener reads this field to decide what to act on.
        this.item = chatChannel;
        bindIcon(chatChannel);
        bindTitle(chatChannel);
        // Runs on every bind, so a tracked entry that is bound again logs another show event.
        reportPlayShow(chatChannel);
    }

    public ItemViewHolder(View view, boolean isCompact) {
        super(view);
        this.isCompact = isCompact;
        this.icon = (ImageView) view.findViewById(R.id.icon);
        this.title = (DmtTextView) view.findViewById(R.id.title);
        // Press feedback is attached once per holder, not once per bind.
        TouchFeedbackUtils.PressFeedbackListener.create().attach(view);
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View clickedView) {
                Activity activity;
                // The tap is dropped when the proxy handles it, when ClickDebouncer reports a
                // rapid repeat on this view, or when no Activity can be found for the view.
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 13366).isSupported || ClickDebouncer.isRapidClick$default(ClickDebouncer.INSTANCE, clickedView, 0L, 2, null) || (activity = ActivityUtils.getActivity(view)) == null) {
                    return;
                }
                ChatChannel chatChannel = ItemViewHolder.this.item;
                if (chatChannel != null) {
                    // Hands the Activity to the bound channel; the logging below runs even when
                    // item was null.
                    chatChannel.isAvailable(activity);
                }
                ItemViewHolder.logItemClick(ItemViewHolder.this, ItemViewHolder.this.item);
            }
        });
    }

    public ItemViewHolder(View view, boolean isCompact, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask forces isCompact to true, as in ImageItemHolder.
        this(view, (mask & 2) != 0 ? true : isCompact);
    }
}
