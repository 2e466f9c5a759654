/*
 * Drives one grid cell of a media picker: it shows a cover image, toggles selection from a select
 * button and opens a preview when the cover is tapped. onInit caches the views, and bind stores
 * the item, sizes the cover and overlay, and draws the selection state. observeSelection
 * subscribes to the view model's selected list so the cell redraws when other cells change the
 * selection. A toggle sets the selecting flag, which makes the observer skip redraws until
 * SelectResultCallback applies the returned order and clears the flag. observeSelection and
 * removeSelectionObserver are meant to be called as a pair.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.holder;

import android.view.View;
import android.view.ViewGroup;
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
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.AlbumData;
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaChooseViewModel;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;
import com.ss.android.ugc.aweme.im.sdk.media.preview.PreviewSnapshot;
import com.ss.android.ugc.aweme.im.sdk.media.preview.controller.PreviewLauncher;
import com.ss.android.ugc.aweme.im.sdk.media.preview.model.PreviewParams;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.ss.android.ugc.aweme.R;

@Metadata
public class MediaItemHolder extends BaseViewHolder<MediaItem2> {
    /**
     * Every method first asks PatchProxy with this redirect; when the result is supported, that
     * result replaces the method's own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared view model that holds the selected list, the chosen album and the choose parameters;
     * this holder reads and changes selection only through it.
     */
    public final MediaChooseViewModel chooser;

    /**
     * Item currently bound; null until bind runs, and toggleSelection and updateSelectState skip
     * their work while it is null.
     */
    public MediaItem2 media;

    /**
     * Created once in the constructor so that the same instance is added in observeSelection and
     * removed in removeSelectionObserver.
     */
    public final Observer<List<MediaItem2>> selectedObserver;

    /**
     * True from a toggle until its SelectResultCallback runs; while it is set, selected-list
     * changes do not redraw this cell.
     */
    public boolean selecting;

    public RemoteImageView coverImage;

    public View selectOverlay;

    public View selectButton;

    public ImageView checkIcon;

    public DmtTextView orderText;

    public final RemoteImageView getCoverImage() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21587);
        if (proxyResult.isSupported) {
            return (RemoteImageView) proxyResult.result;
        }
        return this.coverImage;
    }

    public final View getSelectButton() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21599);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return this.selectButton;
    }

    /**
     * Must pair with observeSelection: the observer is tied to the activity's lifecycle, not to
     * this holder, so it stays subscribed after the cell is reused unless it is removed here.
     */
    public final void removeSelectionObserver() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21583).isSupported) {
            this.chooser.getSelectedMediaList().removeObserver(this.selectedObserver);
        }
    }

    @Override
    public void bindItemView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21590).isSupported) {
            selectButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21579).isSupported) {
                        MediaItemHolder.this.toggleSelection();
                    }
                }
            });
            // Kotlin Function1 wrapper so ViewUtils.setClickListener can run openPreview on a
            // cover tap; the Object overload casts to View and returns Unit.
            @Metadata
            final class PreviewClickAction extends Lambda implements Function1 {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // kotlin.jvm.functions.Function1
                public Object invoke(Object value) {
                    invoke((View) value);
                    return Unit.INSTANCE;
                }

                public final void invoke(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21580).isSupported) {
                        MediaItemHolder.this.openPreview();
                    }
                }

                public PreviewClickAction() {
                    super(1);
                }
            }
            ViewUtils.setClickListener(this.coverImage, new PreviewClickAction());
        }
    }

    public final void observeSelection() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21584).isSupported) {
            // Without an activity the observer is not registered, but the current state is still
            // drawn once from the view model.
            FragmentActivity fragmentActivity = getFragmentActivity();
            if (fragmentActivity != null) {
                this.chooser.getSelectedMediaList().observe(fragmentActivity, this.selectedObserver);
            }
            updateSelectState();
        }
    }

    /**
     * Entry point for the select button; does nothing until an item is bound.
     */
    public final void toggleSelection() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21598).isSupported) {
            MediaItem2 mediaItem = this.media;
            if (mediaItem != null) {
                // Set before selectMedia so that any selected-list update arriving before the
                // callback leaves this cell to the callback, which draws the order it receives and
                // clears the flag.
                this.selecting = true;
                // The request is the opposite of the item's current state: a selected item is
                // deselected, any other is selected.
                boolean select = !this.chooser.isSelected(mediaItem);
                this.chooser.selectMedia(mediaItem, select, new SelectResultCallback(select, this));
                // The announcement reflects the request, not the result the callback later
                // receives.
                showSelectToast(select);
            }
        }
    }

    @Override
    public void onInit() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21588).isSupported) {
            // The views are cached here, and bind, the click handlers and SelectResultCallback
            // dereference them, so onInit must run before any of those.
            this.coverImage = (RemoteImageView) findView(R.id.a0v);
            this.selectOverlay = findView(R.id.aek);
            this.selectButton = findView(R.id.b60);
            this.checkIcon = (ImageView) findView(R.id.adg);
            this.orderText = (DmtTextView) findView(R.id.dir);
        }
    }

    /**
     * Opens the preview for the bound item; does nothing when the holder has no FragmentActivity.
     */
    public void openPreview() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21597).isSupported) {
            FragmentActivity fragmentActivity = getFragmentActivity();
            if (fragmentActivity != null) {
                PreviewParams previewParams = new PreviewParams(1, this.chooser.isSendRaw);
                AlbumData album = this.chooser.getSelectedAlbum().getValue();
                // The preview gets the whole album list (null when no album is selected), the
                // tapped item and the current selection.
                PreviewLauncher.INSTANCE.launch(fragmentActivity, previewParams, new PreviewSnapshot(album != null ? album.getMediaList() : null, media, this.chooser.getSelectedMediaList().getValue()), 2002);
            }
        }
    }

    /**
     * Redraws the overlay, check and order for the bound item from the view model's current state;
     * it is reached from bind, from observeSelection and, through refreshSelectState, from the
     * observer.
     */
    private final void updateSelectState() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21592).isSupported) {
            // Single-select pickers hide the select button and overlay and skip the order lookup.
            if (!this.chooser.chooseParameters.getSupportMultiSelect()) {
                this.selectButton.setVisibility(View.GONE);
                this.selectOverlay.setVisibility(View.GONE);
                return;
            }
            MediaItem2 mediaItem = this.media;
            if (mediaItem != null) {
                // A non-negative result from checkCanSelectMedia marks the item as selectable.
                if (this.chooser.checkCanSelectMedia(mediaItem) >= 0) {
                    List<MediaItem2> selectedList = this.chooser.getSelectedMediaList().getValue();
                    // A missing list counts as empty, so the item draws as unselected.
                    if (selectedList == null) {
                        selectedList = new ArrayList<>();
                    }
                    // 1-based position in the selection, -1 when not selected
                    int order = -1;
                    if (selectedList.contains(mediaItem) && selectedList != null) {
                        // For example, an item third in the selected list gets order 3.
                        order = selectedList.indexOf(mediaItem) + 1;
                    }
                    SelectionViewHelper.INSTANCE.updateSelectState(this.coverImage, this.selectOverlay, this.checkIcon, this.orderText, order, canShowOrder(), canShowCheck());
                    return;
                }
                // Items that cannot be selected stay covered by the overlay
                SelectionViewHelper.INSTANCE.updateSelectState(this.coverImage, this.selectOverlay, this.checkIcon, this.orderText, -1, canShowOrder(), canShowCheck());
                // Applied after the helper call so these settings override whatever it did to the
                // overlay.
                this.selectOverlay.setBackgroundResource(R.color.l);
                this.selectOverlay.setAlpha(1.0f);
                this.selectOverlay.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * These static accessors let SelectResultCallback and the observer reach the overlay, the
     * order text and the private updateSelectState.
     */
    public static final View getSelectOverlay(MediaItemHolder holder) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{holder}, null, changeQuickRedirect, true, 21589);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return holder.selectOverlay;
    }

    public static final DmtTextView getOrderText(MediaItemHolder holder) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{holder}, null, changeQuickRedirect, true, 21591);
        if (proxyResult.isSupported) {
            return (DmtTextView) proxyResult.result;
        }
        return holder.orderText;
    }

    public static final void refreshSelectState(MediaItemHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, null, changeQuickRedirect, true, 21595).isSupported) {
            return;
        }
        holder.updateSelectState();
    }

    private final void showSelectToast(boolean selected) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(selected ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 21586).isSupported) {
            // Picks one of two strings by the requested state and announces it through the
            // accessibility helper on the select button.
            String toastText = selected ? this.selectButton.getContext().getResources().getString(R.string.b6f) : this.selectButton.getContext().getResources().getString(R.string.b6g);
            View view = this.selectButton;
            AccessibilityUtils.announce(view, toastText);
        }
    }

    public MediaItemHolder(View view, MediaChooseViewModel mediaChooseViewModel) {
        super(view);
        this.chooser = mediaChooseViewModel;
        this.selectedObserver = new Observer<List<MediaItem2>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(List<MediaItem2> list) {
                onSelectedMediaChanged(list);
            }

            public final void onSelectedMediaChanged(List<MediaItem2> list) {
                if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 21581).isSupported) {
                    return;
                }
                MediaItemHolder holder = MediaItemHolder.this;
                // Changes made by this holder's own toggle are applied by its callback
                if (!holder.selecting && holder != null) {
                    MediaItemHolder.refreshSelectState(holder);
                }
            }
        };
    }

    private final void setCoverSize(int width, int height) {
        // Layout params change only when the measured size differs: before its first layout the
        // cover measures 0 by 0, so a first bind at 300 by 300 applies them, while a rebind at the
        // size already laid out skips the update.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(width), Integer.valueOf(height)}, this, changeQuickRedirect, false, 21594).isSupported && (this.coverImage.getWidth() != width || this.coverImage.getHeight() != height)) {
            ViewGroup.LayoutParams layoutParams = this.coverImage.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            this.coverImage.setLayoutParams(layoutParams);
            // The overlay gets the same LayoutParams instance, so it keeps the cover's size.
            this.selectOverlay.setLayoutParams(layoutParams);
        }
    }

    public void bind(MediaItem2 mediaItem, int width, int height) {
        if (!PatchProxy.proxy(new Object[]{mediaItem, Integer.valueOf(width), Integer.valueOf(height)}, this, changeQuickRedirect, false, 21596).isSupported) {
            // Stored first because updateSelectState reads it.
            this.media = mediaItem;
            setCoverSize(width, height);
            updateSelectState();
        }
    }

    /**
     * Subclasses may override these two flags to hide the order number or the check mark; both are
     * passed on to SelectionViewHelper.
     */
    public boolean canShowOrder() {
        return true;
    }

    public boolean canShowCheck() {
        return true;
    }
}
