/*
 * Grid cell for video items that adds a duration label over the cover. onInit finds the label
 * after the base views, and bindItem binds only video items, writes the formatted duration and
 * then loads the cover. DurationFactory inflates the cell layout and builds the holder with the
 * given view model.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaViewModel;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.ss.android.ugc.aweme.R;

@Metadata
public class VideoDurationHolder extends MediaItemViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared factory for creating holders; its marker constructor only forwards to the no-argument
     * one.
     */
    public static final DurationFactory factory = new DurationFactory(null);
    public final boolean durationShown = true;

    public DmtTextView durationView;

    @Override
    public void onInit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21569).isSupported) {
            return;
        }
        super.onInit();
        durationView = findView(R.id.atd);
    }

    private final String formatTimeUnit(long value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Long.valueOf(value)}, this, changeQuickRedirect, false, 21572);
        // Pads 0 to 9 with a leading zero, so 5 becomes "05", while 10 and above, including 100
        // hours, print as they are.
        return proxyResult.isSupported ? (String) proxyResult.result : value > 9 ? String.valueOf(value) : "0" + value;
    }

    // Shows the video length as [hh:]mm:ss
    private final void updateDuration(MediaItem2 mediaItem) {
        if (!PatchProxy.proxy(new Object[]{mediaItem}, this, changeQuickRedirect, false, 21570).isSupported) {
            // A negative duration writes nothing, so the label keeps its previous text.
            if (mediaItem.getDuration() >= 0) {
                // The duration divided by 1000 is used as whole seconds, truncated: 3,725,400
                // gives 3725 s, which splits into 1 hour, 2 minutes and 5 seconds and shows
                // "01:02:05", while 59,999 gives 59 s and "00:59".
                long duration = mediaItem.getDuration() / 1000;
                long hours = duration / 3600;
                long rest = duration - (3600 * hours);
                long minutes = rest / 60;
                long seconds = rest - (60 * minutes);
                // A clip shorter than one second has its seconds part raised to 1, so it shows
                // "00:01".
                if (duration <= 0) {
                    seconds = 1;
                }
                StringBuilder sb = new StringBuilder();
                // The hours part appears only for clips of an hour or more.
                if (hours > 0) {
                    sb.append(formatTimeUnit(hours));
                    sb.append(":");
                }
                sb.append(formatTimeUnit(minutes));
                sb.append(":");
                sb.append(formatTimeUnit(seconds));
                durationView.setText(sb.toString());
            }
        }
    }

    public VideoDurationHolder(View view, MediaViewModel mediaViewModel) {
        super(view, mediaViewModel);
    }

    @Override
    public void bindItem(MediaItem2 mediaItem, int width, int height) {
        if (!PatchProxy.proxy(new Object[]{mediaItem, Integer.valueOf(width), Integer.valueOf(height)}, this, changeQuickRedirect, false, 21571).isSupported) {
            // Items that are not videos are not bound at all, so the cell keeps what it showed
            // before.
            if (mediaItem.isVideo()) {
                super.bindItem(mediaItem, width, height);
                updateDuration(mediaItem);
                loadCover(getCoverImage(), mediaItem, width, height, true);
            }
        }
    }

    @Metadata
    public static final class DurationFactory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DurationFactory() {
        }

        public DurationFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final VideoDurationHolder create(ViewGroup viewGroup, MediaViewModel mediaViewModel) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewGroup, mediaViewModel}, this, changeQuickRedirect, false, 21568);
            if (proxyResult.isSupported) {
                return (VideoDurationHolder) proxyResult.result;
            }
            // The parent supplies layout parameters, but the view is not attached to it here.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ahd, viewGroup, false);
            return new VideoDurationHolder(view, mediaViewModel);
        }
    }
}
