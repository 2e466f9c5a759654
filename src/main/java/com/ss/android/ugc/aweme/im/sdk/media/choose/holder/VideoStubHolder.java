/*
 * Grid cell for video items in the choose picker whose duration label comes from a ViewStub.
 * inflateSelectView inflates the stub and keeps the label, and bindItem binds only videos, loads
 * the cover and then writes the formatted duration. The duration is written only when the
 * inherited loaded flag is set. StubFactory inflates this cell's own layout and builds the holder.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaChooseViewModel;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.ss.android.ugc.aweme.R;

@Metadata
public class VideoStubHolder extends MediaGridViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared factory for creating holders; its marker constructor only forwards to the no-argument
     * one.
     */
    public static final StubFactory factory = new StubFactory(null);
    public DmtTextView durationView;

    @Override
    public void onInit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21574).isSupported) {
            return;
        }
        super.onInit();
    }

    @Override
    public void inflateSelectView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21577).isSupported) {
            super.inflateSelectView();
            // ViewStub.inflate replaces the stub in its parent, so a second call on the same
            // holder would fail; this override must run at most once per holder, and it inflates
            // the stub after the base select views.
            View stubView = ((ViewStub) findView(R.id.atd)).inflate();
            // A null result becomes a TypeCastException instead of leaving durationView null.
            if (stubView != null) {
                this.durationView = (DmtTextView) stubView;
            } else {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
        }
    }

    private final String formatTimeUnit(long value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Long.valueOf(value)}, this, changeQuickRedirect, false, 21578);
        // Pads 0 to 9 with a leading zero, so 7 becomes "07"; 10 and above print unchanged.
        return proxyResult.isSupported ? (String) proxyResult.result : value > 9 ? String.valueOf(value) : "0" + value;
    }

    // Shows the video length as [hh:]mm:ss once the duration view is inflated
    private final void updateDuration(MediaItem2 mediaItem) {
        if (!PatchProxy.proxy(new Object[]{mediaItem}, this, changeQuickRedirect, false, 21575).isSupported) {
            // loaded must be true before durationView is used; when it is false the label is left
            // as it is.
            if (this.loaded) {
                if (mediaItem.getDuration() >= 0) {
                    // Whole seconds from the duration divided by 1000, truncated: 7,200,000 gives
                    // 7200 s, which is 2 hours, 0 minutes and 0 seconds and shows "02:00:00",
                    // while 61,500 gives 61 s and "01:01".
                    long duration = mediaItem.getDuration() / 1000;
                    long hours = duration / 3600;
                    long rest = duration - (3600 * hours);
                    long minutes = rest / 60;
                    long seconds = rest - (60 * minutes);
                    // A clip under one second has its seconds raised to 1, so it reads "00:01". A
                    // negative duration keeps the previous text.
                    if (duration <= 0) {
                        seconds = 1;
                    }
                    StringBuilder sb = new StringBuilder();
                    // Hours are printed only when nonzero, so a clip of 59 minutes 59 seconds
                    // stays in mm:ss form.
                    if (hours > 0) {
                        sb.append(formatTimeUnit(hours));
                        sb.append(":");
                    }
                    sb.append(formatTimeUnit(minutes));
                    sb.append(":");
                    sb.append(formatTimeUnit(seconds));
                    this.durationView.setText(sb.toString());
                }
            }
        }
    }

    public VideoStubHolder(View view, MediaChooseViewModel mediaChooseViewModel) {
        super(view, mediaChooseViewModel);
    }

    @Override
    public void bindItem(MediaItem2 mediaItem, int width, int height) {
        if (!PatchProxy.proxy(new Object[]{mediaItem, Integer.valueOf(width), Integer.valueOf(height)}, this, changeQuickRedirect, false, 21576).isSupported) {
            // Items that are not videos are not bound, so the cell keeps what it showed before.
            if (mediaItem.isVideo()) {
                super.bindItem(mediaItem, width, height);
                // The cover is requested before the duration text is written.
                loadCover(getCoverImage(), mediaItem, width, height, true);
                updateDuration(mediaItem);
            }
        }
    }

    @Metadata
    public static final class StubFactory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public StubFactory() {
        }

        public StubFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final VideoStubHolder create(ViewGroup viewGroup, MediaChooseViewModel mediaChooseViewModel) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewGroup, mediaChooseViewModel}, this, changeQuickRedirect, false, 21573);
            if (proxyResult.isSupported) {
                return (VideoStubHolder) proxyResult.result;
            }
            // Inflates this holder's own layout, distinct from VideoDurationHolder's, and does not
            // attach it to the parent.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ahe, viewGroup, false);
            return new VideoStubHolder(view, mediaChooseViewModel);
        }
    }
}
