/*
 * Grid cell for one video in the media picker, with a placeholder view on top of the base video
 * cell. onInit looks up the placeholder and hides it, and each bind makes it visible again before
 * the base class binds the item, so onInit must run before the first bind or placeholderView is
 * still null. Tapping opens the same preview as image cells, built from the chooser cast to
 * MediaChooseViewModel2. The nested Factory inflates the video item layout and wraps it in a new
 * holder.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaChooseViewModel2;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;
import com.ss.android.ugc.aweme.im.sdk.media.preview.PreviewSnapshot;
import com.ss.android.ugc.aweme.im.sdk.media.preview.controller.PreviewLauncher;
import com.ss.android.ugc.aweme.im.sdk.media.preview.model.PreviewParams;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 视频的 ViewHolder，点击后打开预览
 */
@Metadata
public final class VideoHolder extends VideoViewHolder {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Shared factory used as the static entry point for building holders; the marker constructor
     * only delegates to the no-argument one.
     */
    public static final Factory Companion = new Factory(null);
    public boolean shown;
    /**
     * Null until onInit assigns it; bind dereferences it directly.
     */
    public View placeholderView;

    @Override
    public boolean updateSelectState() {
        // Returns the shown field as it stands; it starts false and nothing in this class assigns
        // it.
        return shown;
    }

    @Override
    public void onInit() {
        // When PatchProxy reports the call as handled, neither the base setup nor the placeholder
        // lookup runs.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21653).isSupported) {
            return;
        }
        // The base class finishes its own setup before the placeholder is looked up.
        super.onInit();
        // 占位视图先隐藏，绑定数据时再显示
        placeholderView = findView(R.id.im_media_video_placeholder);
        placeholderView.setVisibility(View.GONE);
    }

    @Override
    public void openPreview() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21655).isSupported) {
            return;
        }
        FragmentActivity activity = getFragmentActivity();
        // Without a hosting FragmentActivity the tap does nothing.
        if (activity != null) {
            MediaChooseViewModel2 viewmodel = (MediaChooseViewModel2) this.chooser;
            PreviewParams params = new PreviewParams(1, viewmodel.isSendRaw);
            // The snapshot gets the full media list, this holder's item and the current selection;
            // either list may be null if its LiveData has no value yet.
            PreviewSnapshot snapshot = new PreviewSnapshot(viewmodel.getMediaList().getValue(), media, viewmodel.getSelectedMediaList().getValue());
            PreviewLauncher.INSTANCE.launch(activity, params, snapshot, 2002);
        }
    }

    public VideoHolder(View itemView, MediaChooseViewModel2 chooser) {
        super(itemView, chooser);
    }

    @Override
    public void bind(MediaItem2 media, int index, int itemPosition) {
        if (PatchProxy.proxy(new Object[]{media, index, itemPosition}, this, patchRedirect, false, 21654).isSupported) {
            return;
        }
        // Made visible before super.bind, so the placeholder is already showing while the base
        // class binds the item; a handled PatchProxy call skips both steps.
        placeholderView.setVisibility(View.VISIBLE);
        super.bind(media, index, itemPosition);
    }

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect patchRedirect;

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final VideoHolder createHolder(ViewGroup parent, MediaChooseViewModel2 chooser) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, chooser}, this,
                patchRedirect, false, 21652);
            if (proxyResult.isSupported) {
                return (VideoHolder) proxyResult.result;
            }
            // attachToRoot false uses the parent only for layout params and leaves adding the view
            // to the parent itself.
            View root = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.im_item_choose_video, parent, false);
            return new VideoHolder(root, chooser);
        }
    }
}
