/*
 * Grid cell for one image in the media picker; tapping it opens the preview screen built from the
 * picker's current state. The nested Factory inflates the photo item layout and wraps it in a new
 * holder, and Companion is the one shared Factory. openPreview casts the chooser to
 * MediaChooseViewModel2 and reads its full media list, its selected list and its send-raw flag, so
 * a holder must be built with that view model.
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
import com.ss.android.ugc.aweme.im.sdk.media.preview.PreviewSnapshot;
import com.ss.android.ugc.aweme.im.sdk.media.preview.controller.PreviewLauncher;
import com.ss.android.ugc.aweme.im.sdk.media.preview.model.PreviewParams;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 图片的 ViewHolder，点击后打开预览
 */
@Metadata
public final class ImageHolder extends PhotoViewHolder {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Shared factory used as the static entry point for building holders; the marker constructor
     * only delegates to the no-argument one.
     */
    public static final Factory Companion = new Factory(null);

    public boolean isEnabled;

    @Override
    public boolean updateSelectState() {
        // Returns the isEnabled field as it stands; it starts false and nothing in this class
        // assigns it.
        return isEnabled;
    }

    @Override
    public void openPreview() {
        // When PatchProxy reports the call as handled, the default preview launch is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21651).isSupported) {
            return;
        }
        FragmentActivity activity = getFragmentActivity();
        // Without a hosting FragmentActivity there is nothing to launch from, so the tap does
        // nothing.
        if (activity != null) {
            /**
             * 跳转预览页面
             */
            MediaChooseViewModel2 viewModel = (MediaChooseViewModel2) this.chooser;
            PreviewParams params = new PreviewParams(1, viewModel.isSendRaw);
            // Either list value can be null if its LiveData has not been given a value yet; the
            // snapshot receives the values as they are.
            PreviewSnapshot snapshot = new PreviewSnapshot(viewModel.getMediaList().getValue(), media, viewModel.getSelectedMediaList().getValue());
            PreviewLauncher.INSTANCE.launch(activity, params, snapshot, 2002);
        }
    }

    public ImageHolder(View itemView, MediaChooseViewModel2 chooser) {
        super(itemView, chooser);
    }

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect patchRedirect;

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final ImageHolder createHolder(ViewGroup parent, MediaChooseViewModel2 chooser) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, chooser}, this,
                patchRedirect, false, 21650);
            if (proxyResult.isSupported) {
                return (ImageHolder) proxyResult.result;
            }
            // Inflating with attachToRoot false uses the parent only for layout params and leaves
            // adding the view to the parent itself.
            View root = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.im_item_choose_photo, parent, false);
            return new ImageHolder(root, chooser);
        }
    }
}
