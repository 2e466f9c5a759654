/*
 * Renders one media picker cell whose views all exist from onInit, so it needs no lazy inflation
 * or loaded flag. bindItem only records the item. The selection overlay is drawn by
 * refreshSelectState, which runs from observeSelection and from the LiveData observer. A
 * select-button tap flips the selection through MediaViewModel.updateSelection and updates the
 * button's accessibility text at once. SelectCallback then draws the result and clears the
 * selecting flag, which holds off observer redraws meanwhile. A cover tap opens a preview of the
 * current album's media list, this item and the selection.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.sdk.BaseViewHolder;
import com.ss.android.ugc.aweme.im.sdk.media.choose.helper.SelectionViewHelper;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.MediaAlbum2;
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaViewModel;
import com.ss.android.ugc.aweme.im.sdk.media.compile.MediaThumbnailLoader;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;
import com.ss.android.ugc.aweme.im.sdk.media.preview.PreviewSnapshot;
import com.ss.android.ugc.aweme.im.sdk.media.preview.controller.PreviewLauncher;
import com.ss.android.ugc.aweme.im.sdk.media.preview.model.PreviewParams;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public class MediaItemViewHolder extends BaseViewHolder<MediaItem2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View checkBorder;
    public RemoteImageView coverImage;
    public ImageView indicatorImage;
    public DmtTextView indexText;
    public MediaItem2 media;
    /**
     * Raised in toggleSelection and cleared in SelectCallback; while true, SelectionObserver does
     * not redraw, so the callback's updateSelectState is what shows the change.
     */
    public boolean selecting;
    public View selectButton;
    public final Observer<List<MediaItem2>> selectionObserver = new SelectionObserver(this);
    /**
     * Supplies the selected list, album list, per-bucket media lists and validation; every toggle
     * and redraw goes through it.
     */
    public final MediaViewModel viewModel;

    /**
     * Only stores the item; no view is redrawn here, so the visible selection state comes from
     * observeSelection or a later observer callback.
     */
    public void bindItem(MediaItem2 iMediaAsset, int i, int i2) {
        if (PatchProxy.proxy(new Object[]{iMediaAsset, Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 21618).isSupported) {
            return;
        }
        this.media = iMediaAsset;
    }

    @Override
    public void onInit() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21613).isSupported) {
            this.coverImage = (RemoteImageView) findView(R.id.im_ref_msg_cover_image);
            this.checkBorder = (View) findView(R.id.im_media_check_border);
            this.selectButton = (View) findView(R.id.im_media_select);
            this.indicatorImage = (ImageView) findView(R.id.im_media_index_icon);
            this.indexText = (DmtTextView) findView(R.id.im_media_index_text);
        }
    }

    public MediaItemViewHolder(View view, MediaViewModel mediaViewModel) {
        super(view);
        this.viewModel = mediaViewModel;
    }

    @Override
    public void bindItemView() {
        // Both listeners can be set here because the select button and the cover were already
        // found in onInit.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21614).isSupported) {
            this.selectButton.setOnClickListener(new OnClickListener(this));
            ViewUtils.setClickListener(this.coverImage, new PreviewClickListener(this));
        }
    }

    public final void observeSelection() {
        // Registers with the activity as lifecycle owner when one exists, then draws once from the
        // current selection either way.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21605).isSupported) {
            FragmentActivity fragmentActivity = getFragmentActivity();
            if (fragmentActivity != null) {
                this.viewModel.getSelectedList().observe(fragmentActivity, this.selectionObserver);
            }
            refreshSelectState();
        }
    }

    public final void unobserve() {
        // Undoes observeSelection; without it the observer stays registered for as long as the
        // activity is alive.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21604).isSupported) {
            this.viewModel.getSelectedList().removeObserver(this.selectionObserver);
        }
    }

    public void openPreview() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21619).isSupported) {
            FragmentActivity fragmentActivity = getFragmentActivity();
            if (fragmentActivity != null) {
                // The view model's isLoaded flag is passed as the second preview parameter.
                PreviewParams previewParams = new PreviewParams(1, this.viewModel.isLoaded);
                MediaViewModel mediaViewModel = this.viewModel;
                MediaAlbum2 album = mediaViewModel.getAlbumList().getValue();
                // The preview list is fetched by the album's bucketId, and a null id is passed
                // when no album value is set.
                PreviewSnapshot snapshot = new PreviewSnapshot(mediaViewModel.getMediaList(album != null ? album.bucketId : null), this.media, mediaViewModel.getSelectedList().getValue());
                PreviewLauncher.INSTANCE.launch(fragmentActivity, previewParams, snapshot, 2002);
            }
        }
    }

    /**
     * The requested state is the inverse of isSelected. The accessibility hint is updated right
     * after the request with that requested state, without waiting for the callback. With no bound
     * item nothing happens.
     */
    private final void toggleSelection() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21620).isSupported) {
            MediaItem2 mediaItem2 = this.media;
            if (mediaItem2 != null) {
                this.selecting = true;
                boolean z = !this.viewModel.isSelected(mediaItem2);
                this.viewModel.updateSelection(mediaItem2, z, new SelectCallback(z, this));
                updateSelectHint(z);
            }
        }
    }

    /**
     * Picks one of two string resources depending on whether the tap asked to select (true) or
     * deselect (false), and sets it as the button's accessibility text.
     */
    private final void updateSelectHint(boolean z) {
        String str;
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 21609).isSupported) {
            if (z) {
                str = this.selectButton.getContext().getResources().getString(2131756095);
            } else {
                str = this.selectButton.getContext().getResources().getString(2131756096);
            }
            AccessibilityUtils.setAccessibilityText(this.selectButton, str);
        }
    }

    private final void refreshSelectState() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21615).isSupported) {
            // The multi-select flag comes from the view model's repository; without it the select
            // button and border are hidden and nothing else is drawn.
            if (!this.viewModel.repository.getSupportMultiSelect()) {
                this.selectButton.setVisibility(View.GONE);
                this.checkBorder.setVisibility(View.GONE);
                return;
            }
            MediaItem2 mediaItem2 = this.media;
            if (mediaItem2 != null) {
                // A negative validateItem result marks the item as not selectable. It gets index
                // -1, and the check border is reused as a visible, fully opaque overlay set after
                // bindSelectState so that these values win.
                if (this.viewModel.validateItem(mediaItem2) < 0) {
                    SelectionViewHelper.INSTANCE.bindSelectState(this.coverImage, this.checkBorder, this.indicatorImage, this.indexText, -1, true, true);
                    this.checkBorder.setBackgroundResource(2131099762);
                    this.checkBorder.setAlpha(1.0f);
                    this.checkBorder.setVisibility(View.VISIBLE);
                } else {
                    List<MediaItem2> list = this.viewModel.getSelectedList().getValue();
                    // A missing selection value counts as empty, so the item is drawn unselected.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // 1-based position in the selection, -1 when not selected
                    int i = list.contains(mediaItem2) && list != null ? list.indexOf(mediaItem2) + 1 : -1;
                    SelectionViewHelper.INSTANCE.bindSelectState(this.coverImage, this.checkBorder, this.indicatorImage, this.indexText, i, true, true);
                }
            }
        }
    }

    public final RemoteImageView getCoverImage() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21611);
        if (proxy.isSupported) {
            return (RemoteImageView) proxy.result;
        }
        return this.coverImage;
    }

    public final void loadCover(RemoteImageView remoteImageView, MediaItem2 iMediaAsset, int i, int i2, boolean z) {
        if (PatchProxy.proxy(new Object[]{remoteImageView, iMediaAsset, Integer.valueOf(i), Integer.valueOf(i2), Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 21610).isSupported) {
            return;
        }
        // Loads the thumbnail into the view passed in, at the given width and height.
        MediaThumbnailLoader.INSTANCE.loadThumbnail(remoteImageView, iMediaAsset, i, i2);
    }

    @Metadata
    public static final class SelectCallback extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final MediaItemViewHolder holder;
        public final boolean select;

        public final void invoke(int i) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 21603).isSupported) {
                return;
            }
            if (!this.select || i > 0) {
                SelectionViewHelper.INSTANCE.updateSelectState(this.holder.getCoverImage(), MediaItemViewHolder.getCheckBorder(this.holder), MediaItemViewHolder.getSelectButton(this.holder), MediaItemViewHolder.getIndicatorImage(this.holder), MediaItemViewHolder.getIndexText(this.holder), i);
            }
            this.holder.selecting = false;
        }

        public SelectCallback(boolean z, MediaItemViewHolder mediaItemViewHolder) {
            super(1);
            this.select = z;
            this.holder = mediaItemViewHolder;
        }

        @Override
        public Object invoke(Object obj) {
            invoke(((Number) obj).intValue());
            return Unit.INSTANCE;
        }
    }

    @Metadata
    static final class PreviewClickListener extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        final MediaItemViewHolder this$0;

        public PreviewClickListener(MediaItemViewHolder mediaItemViewHolder) {
            super(1);
            this.this$0 = mediaItemViewHolder;
        }

        @Override
        public Object invoke(Object obj) {
            invoke((View) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(View view) {
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21601).isSupported) {
                this.this$0.openPreview();
            }
        }
    }

    /**
     * Set on the select button in bindItemView; each tap reaches toggleSelection through
     * onSelectClicked.
     */
    static final class OnClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final MediaItemViewHolder this$0;

        OnClickListener(MediaItemViewHolder mediaItemViewHolder) {
            this.this$0 = mediaItemViewHolder;
        }

        @Override
        public final void onClick(View view) {
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21600).isSupported) {
                MediaItemViewHolder.onSelectClicked(this.this$0);
            }
        }
    }

    /**
     * Redraws the cell on every selection change unless this cell's own toggle is still waiting
     * for its callback.
     */
    public static final class SelectionObserver implements Observer<List<MediaItem2>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final MediaItemViewHolder this$0;

        SelectionObserver(MediaItemViewHolder mediaItemViewHolder) {
            this.this$0 = mediaItemViewHolder;
        }

        @Override
        public void onChanged(List<MediaItem2> list) {
            if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 21602).isSupported) {
                MediaItemViewHolder mediaItemViewHolder = this.this$0;
                if (!mediaItemViewHolder.selecting && mediaItemViewHolder != null) {
                    MediaItemViewHolder.refreshSelectStateOf(mediaItemViewHolder);
                }
            }
        }
    }

    /**
     * This accessor and the static ones below give the nested callback, listener and observer
     * classes access to the holder's views and private methods.
     */
    public static final View getCheckBorder(MediaItemViewHolder mediaItemViewHolder) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mediaItemViewHolder}, null, changeQuickRedirect, true, 21622);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return mediaItemViewHolder.checkBorder;
    }

    public static final View getSelectButton(MediaItemViewHolder mediaItemViewHolder) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mediaItemViewHolder}, null, changeQuickRedirect, true, 21612);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return mediaItemViewHolder.selectButton;
    }

    public static final ImageView getIndicatorImage(MediaItemViewHolder mediaItemViewHolder) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mediaItemViewHolder}, null, changeQuickRedirect, true, 21621);
        if (proxy.isSupported) {
            return (ImageView) proxy.result;
        }
        return mediaItemViewHolder.indicatorImage;
    }

    public static final DmtTextView getIndexText(MediaItemViewHolder mediaItemViewHolder) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mediaItemViewHolder}, null, changeQuickRedirect, true, 21608);
        if (proxy.isSupported) {
            return (DmtTextView) proxy.result;
        }
        return mediaItemViewHolder.indexText;
    }

    public static final void onSelectClicked(MediaItemViewHolder mediaItemViewHolder) {
        if (!PatchProxy.proxy(new Object[]{mediaItemViewHolder}, null, changeQuickRedirect, true, 21606).isSupported) {
            mediaItemViewHolder.toggleSelection();
        }
    }

    public static final void refreshSelectStateOf(MediaItemViewHolder mediaItemViewHolder) {
        if (!PatchProxy.proxy(new Object[]{mediaItemViewHolder}, null, changeQuickRedirect, true, 21607).isSupported) {
            mediaItemViewHolder.refreshSelectState();
        }
    }
}
