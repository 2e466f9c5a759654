/*
 * Video cell on MediaItemHolder that shows a thumbnail plus a duration label. onInit must run
 * before bind, since it looks up the durationView that bindDuration writes into. bind skips
 * non-video items. For videos it binds the parent, loads the thumbnail with the select-state flag
 * (true here) and then formats the millisecond duration. The result is mm:ss, or hh:mm:ss once it
 * reaches an hour.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaChooseViewModel;
import com.ss.android.ugc.aweme.im.sdk.media.compile.MediaThumbnailLoader;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;

import kotlin.Metadata;

@Metadata
public class VideoViewHolder extends MediaItemHolder {
    public static final VideoViewHolderFactory companion = new VideoViewHolderFactory();
    public DmtTextView durationView;
    public final boolean shouldUpdateSelectState;

    public boolean updateSelectState() {
        return shouldUpdateSelectState;
    }

    @Override
    public void onInit() {
        super.onInit();
        durationView = (DmtTextView) findView(R.id.im_media_video_duration);
    }

    /**
     * Pads to two digits only below 10: 7 gives "07" and 12 gives "12", while 125 stays "125" with
     * no truncation.
     */
    private final String formatTimeUnit(long time) {
        return time > (long)9 ? String.valueOf(time) : "0" + time;
    }

    private final void bindDuration(MediaItem2 item) {
        // A negative duration formats nothing and leaves the label's current text in place.
        if (item.getDuration() < 0L) return;

        long totalSeconds = item.getDuration() / 1000;
        long hours = totalSeconds / 3600;
        // Despite its name this is the seconds left after whole hours: 3725000 ms gives 3725 s and
        // 1 hour, leaving 125. That splits into 2 minutes and 5 seconds, shown as "01:02:05".
        long totalMinutes = totalSeconds - 3600 * hours;
        long minutes = totalMinutes / 60;
        // Because of the clamp below, a duration under one second reads as one second: 120000 ms
        // shows "02:00" and 500 ms shows "00:01".
        long seconds = totalMinutes % 60;
        // never show a zero duration
        if (totalSeconds <= 0L) seconds = 1L;

        String time = "";
        if (hours > 0L) {
            time = formatTimeUnit(hours) + ":";
        }

        time += formatTimeUnit(minutes) + ":";
        time += formatTimeUnit(seconds);
        durationView.setText(time);
    }

    @Override
    public void bind(MediaItem2 item, int position, int total) {
        if (item.isVideo()) {
            super.bind(item, position, total);
            MediaThumbnailLoader.INSTANCE.loadThumbnailAndReset(getCoverImage(), item, position, total, updateSelectState());
            bindDuration(item);
        }
    }

    public VideoViewHolder(View view, MediaChooseViewModel viewModel) {
        super(view, viewModel);
        shouldUpdateSelectState = true;
    }

    @Metadata
    public static final class VideoViewHolderFactory {
        public VideoViewHolderFactory() {
        }

        public final VideoViewHolder create(ViewGroup container, MediaChooseViewModel viewModel) {
            View view = LayoutInflater.from(container.getContext()).inflate(2131493339, container, false);
            return new VideoViewHolder(view, viewModel);
        }
    }
}
