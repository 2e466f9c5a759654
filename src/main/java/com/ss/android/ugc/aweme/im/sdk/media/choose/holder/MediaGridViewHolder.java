/*
 * Renders one square cell of a media picker grid and keeps its selection overlay in step with the
 * chooser view model. onInit sizes the cell once. Each bind stores the item, inflates the overlay
 * on first use unless the chooser is animating, and redraws the selection state. A checkbox tap
 * asks the view model to flip the selection, and SelectCallback applies the result to the views.
 * While that request is in flight, pendingSelect makes the LiveData observer skip its full redraw.
 * A cover tap launches a preview built from the current album, this item and the selection.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.common.utility.UIUtils2;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.sdk.BaseViewHolder;
import com.ss.android.ugc.aweme.im.sdk.media.choose.helper.SelectionViewHelper;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.AlbumData;
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaChooseViewModel;
import com.ss.android.ugc.aweme.im.sdk.media.compile.MediaThumbnailLoader;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;
import com.ss.android.ugc.aweme.im.sdk.media.preview.PreviewSnapshot;
import com.ss.android.ugc.aweme.im.sdk.media.preview.controller.PreviewLauncher;
import com.ss.android.ugc.aweme.im.sdk.media.preview.model.PreviewParams;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils;
import com.ss.android.ugc.aweme.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public class MediaGridViewHolder extends BaseViewHolder<MediaItem2> {
    /**
     * Consulted at the start of every method here: when PatchProxy reports the call as supported,
     * the method skips its own body and, where it returns a value, returns the proxy's result
     * instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the selected list, the selected album and the selection rules; every toggle and every
     * redraw of the overlay reads or writes through it.
     */
    public final MediaChooseViewModel chooser;
    /**
     * Inflated from the ViewStub in inflateSelectView and null until then, which is why
     * refreshSelectState does nothing while loaded is false.
     */
    public View checkView;
    public RemoteImageView coverImage;
    public ImageView indexIcon;
    public DmtTextView indexText;
    /**
     * Measured once in onInit and passed to bindItem on every bind.
     */
    public int itemHeight;
    public int itemWidth;
    /**
     * Set once the overlay is inflated; a ViewStub can be inflated only once, so this flag keeps a
     * second bind from inflating it again.
     */
    public boolean loaded;
    /**
     * Built by MaskViewFactory on the first getMaskView call, so cells that never show selection
     * state never create it.
     */
    public final Lazy<View> maskLazy;
    public MediaItem2 media;
    /**
     * Set by toggleSelection and cleared by SelectCallback; while set, SelectionObserver skips
     * refreshSelectState, so updateSelectState in the callback alone draws the change.
     */
    public boolean pendingSelect;
    public final Observer<List<MediaItem2>> selectionObserver;

    @Override
    public void bind(MediaItem2 mediaItem2) {
        if (!PatchProxy.proxy(new Object[]{mediaItem2}, this, changeQuickRedirect, false, 21647).isSupported) {
            bindItem(mediaItem2, this.itemWidth, this.itemHeight);
        }
    }

    @Override
    public void onInit() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21636).isSupported) {
            this.coverImage = (RemoteImageView) findView(R.id.im_ref_msg_cover_image);
            ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
            sizeItem(this.itemView.getContext(), layoutParams);
            this.itemWidth = layoutParams.width;
            this.itemHeight = layoutParams.height;
        }
    }

    public MediaGridViewHolder(View view, MediaChooseViewModel mediaChooseViewModel) {
        super(view);
        this.chooser = mediaChooseViewModel;
        // The factory only keeps the item view so that it can take its Context when the mask is
        // first requested.
        this.maskLazy = LazyKt.lazy(new MaskViewFactory(view));
        this.selectionObserver = new SelectionObserver(this);
    }

    @Override
    public void bindItemView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21637).isSupported) {
            ViewUtils.setClickListener(this.coverImage, new PreviewClickListener(this));
        }
    }

    /**
     * Observes with the activity as lifecycle owner. With no activity nothing is registered, but
     * the cell is still drawn once from the current selection.
     */
    public final void observeSelection() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21629).isSupported) {
            FragmentActivity fragmentActivity = getFragmentActivity();
            if (fragmentActivity != null) {
                this.chooser.getSelectedMediaList().observe(fragmentActivity, this.selectionObserver);
            }
            refreshSelectState();
        }
    }

    /**
     * Removes the observer added by observeSelection; without this the cell keeps reacting to
     * selection changes for as long as the activity lives.
     */
    public final void unobserve() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21628).isSupported) {
            this.chooser.getSelectedMediaList().removeObserver(this.selectionObserver);
        }
    }

    /**
     * The snapshot holds the selected album's media list (null when no album is selected), this
     * item and the current selection value; the chooser's isSendRaw flag goes into the params.
     */
    public void openPreview() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21645).isSupported) {
            FragmentActivity fragmentActivity = getFragmentActivity();
            if (fragmentActivity != null) {
                PreviewParams previewParams = new PreviewParams(1, this.chooser.isSendRaw);
                MediaChooseViewModel mediaChooseViewModel = this.chooser;
                AlbumData albumData = mediaChooseViewModel.getSelectedAlbum().getValue();
                PreviewSnapshot snapshot = new PreviewSnapshot(albumData != null ? albumData.getMediaList() : null, this.media, mediaChooseViewModel.getSelectedMediaList().getValue());
                PreviewLauncher.INSTANCE.launch(fragmentActivity, previewParams, snapshot, 2002);
            }
        }
    }

    /**
     * The requested state is the opposite of the current one. pendingSelect is raised before
     * selectMedia so that any observer dispatch during the request is ignored. With no bound item
     * nothing happens.
     */
    private final void toggleSelection() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21648).isSupported) {
            MediaItem2 mediaItem2 = this.media;
            if (mediaItem2 != null) {
                this.pendingSelect = true;
                boolean z = !this.chooser.isSelected(mediaItem2);
                this.chooser.selectMedia(mediaItem2, z, new SelectCallback(z, this));
            }
        }
    }

    /**
     * Called from bindItem; the loaded check makes every later call a no-op.
     */
    private final void loadContent() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21640).isSupported && !this.loaded) {
            this.loaded = true;
            inflateSelectView();
        }
    }

    public void inflateSelectView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21646).isSupported) {
            ((FrameLayout) findView(R.id.im_media_cover_container)).addView(getMaskView(), 1, new FrameLayout.LayoutParams(-1, -1));
            ViewStub viewStub = (ViewStub) findView(R.id.im_media_select);
            this.checkView = viewStub.inflate();
            this.indexIcon = (ImageView) findView(R.id.im_media_index_icon);
            this.indexText = (DmtTextView) findView(R.id.im_media_index_text);
            this.checkView.setOnClickListener(new OnClickListener(this));
        }
    }

    /**
     * There are three outcomes once the overlay is loaded. Without multi-select, the checkbox and
     * mask are hidden. An item that checkCanSelectMedia rejects with a negative value gets index
     * -1 and a forced visible mask. Any other item gets its position in the selected list. If
     * nothing is loaded or no item is bound, nothing is drawn.
     */
    private final void refreshSelectState() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21641).isSupported) {
            if (this.loaded) {
                if (!this.chooser.chooseParameters.getSupportMultiSelect()) {
                    this.checkView.setVisibility(View.GONE);
                    getMaskView().setVisibility(View.GONE);
                    return;
                }
                MediaItem2 mediaItem2 = this.media;
                if (mediaItem2 != null) {
                    if (this.chooser.checkCanSelectMedia(mediaItem2) < 0) {
                        SelectionViewHelper.INSTANCE.bindSelectState(this.coverImage, getMaskView(), this.indexIcon, this.indexText, -1, true, true);
                        // Set after bindSelectState so that this background, alpha and visibility
                        // win over whatever that call applied to the mask.
                        getMaskView().setBackgroundResource(2131099762);
                        getMaskView().setAlpha(1.0f);
                        getMaskView().setVisibility(View.VISIBLE);
                    } else {
                        List<MediaItem2> list = this.chooser.getSelectedMediaList().getValue();
                        // A missing selection value is treated as empty, so the item shows as
                        // unselected.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // 1-based position in the selection, -1 when not selected
                        int i = list.contains(mediaItem2) && list != null ? list.indexOf(mediaItem2) + 1 : -1;
                        SelectionViewHelper.INSTANCE.bindSelectState(this.coverImage, getMaskView(), this.indexIcon, this.indexText, i, true, true);
                    }
                }
            }
        }
    }

    public final RemoteImageView getCoverImage() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21634);
        if (proxy.isSupported) {
            return (RemoteImageView) proxy.result;
        }
        return this.coverImage;
    }

    private final View getMaskView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21649);
        // The first call triggers MaskViewFactory through the Lazy; later calls return the same
        // view.
        return (View) (proxy.isSupported ? proxy.result : this.maskLazy.getValue());
    }

    public final void loadCover(RemoteImageView remoteImageView, MediaItem2 iMediaAsset, int i, int i2, boolean z) {
        if (PatchProxy.proxy(new Object[]{remoteImageView, iMediaAsset, Integer.valueOf(i), Integer.valueOf(i2), Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 21633).isSupported) {
            return;
        }
        // Fetches the thumbnail at the given width and height through MediaThumbnailLoader.
        MediaThumbnailLoader.INSTANCE.loadThumbnail(this.coverImage, iMediaAsset, i, i2);
    }

    /**
     * While the chooser's isAnimLoading flag is set the overlay is not inflated. The
     * refreshSelectState call that follows then draws nothing until a later bind finds the flag
     * cleared.
     */
    public void bindItem(MediaItem2 iMediaAsset, int i, int i2) {
        if (PatchProxy.proxy(new Object[]{iMediaAsset, Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 21644).isSupported) {
            return;
        }
        this.media = iMediaAsset;
        if (!this.chooser.isAnimLoading) {
            loadContent();
        }
        refreshSelectState();
    }

    public void sizeItem(Context context, ViewGroup.LayoutParams layoutParams) {
        if (!PatchProxy.proxy(new Object[]{context, layoutParams}, this, changeQuickRedirect, false, 21632).isSupported) {
            // four items per row
            layoutParams.width = UIUtils2.getScreenWidth(context) / 4;
            layoutParams.height = layoutParams.width;
        }
    }

    @Metadata
    public static final class MaskViewFactory extends Lambda<View> implements Function0<View> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final View $view;

        public MaskViewFactory(View view) {
            super(0);
            this.$view = view;
        }

        @Override
        public final View invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21624);
            if (proxy.isSupported) {
                return (View) proxy.result;
            }
            Context context = this.$view.getContext();
            View view = new View(context);
            view.setVisibility(View.GONE);
            view.setBackgroundColor(ContextCompat.getColor(context, 2131099762));
            return view;
        }
    }

    @Metadata
    public static final class SelectCallback extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final MediaGridViewHolder holder;
        public final boolean select;

        public final void invoke(int i) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 21627).isSupported) {
                return;
            }
            if (!this.select || i > 0) {
                SelectionViewHelper.INSTANCE.updateSelectState(this.holder.getCoverImage(), MediaGridViewHolder.getMaskViewOf(this.holder), MediaGridViewHolder.getCheckView(this.holder), MediaGridViewHolder.getIndexIcon(this.holder), MediaGridViewHolder.getIndexTextOf(this.holder), i);
            }
            this.holder.pendingSelect = false;
        }

        public SelectCallback(boolean z, MediaGridViewHolder mediaGridViewHolder) {
            super(1);
            this.select = z;
            this.holder = mediaGridViewHolder;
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
        final MediaGridViewHolder this$0;

        public PreviewClickListener(MediaGridViewHolder mediaGridViewHolder) {
            super(1);
            this.this$0 = mediaGridViewHolder;
        }

        @Override
        public Object invoke(Object obj) {
            invoke((View) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(View view) {
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21623).isSupported) {
                this.this$0.openPreview();
            }
        }
    }

    /**
     * Attached to the inflated checkbox; each tap goes through onSelectClicked to toggleSelection.
     */
    static final class OnClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final MediaGridViewHolder this$0;

        OnClickListener(MediaGridViewHolder mediaGridViewHolder) {
            this.this$0 = mediaGridViewHolder;
        }

        @Override
        public final void onClick(View view) {
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21626).isSupported) {
                MediaGridViewHolder.onSelectClicked(this.this$0);
            }
        }
    }

    /**
     * Redraws the cell on each selection change, except while this cell's own toggle is pending.
     */
    public static final class SelectionObserver implements Observer<List<MediaItem2>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final MediaGridViewHolder this$0;

        SelectionObserver(MediaGridViewHolder mediaGridViewHolder) {
            this.this$0 = mediaGridViewHolder;
        }

        @Override
        public void onChanged(List<MediaItem2> list) {
            if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 21625).isSupported) {
                MediaGridViewHolder mediaGridViewHolder = this.this$0;
                if (!mediaGridViewHolder.pendingSelect && mediaGridViewHolder != null) {
                    MediaGridViewHolder.refreshSelectStateOf(mediaGridViewHolder);
                }
            }
        }
    }

    /**
     * This accessor and the static ones below let the nested callback, listener and observer
     * classes reach the holder's views and private methods.
     */
    public static final View getCheckView(MediaGridViewHolder mediaGridViewHolder) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mediaGridViewHolder}, null, changeQuickRedirect, true, 21642);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return mediaGridViewHolder.checkView;
    }

    public static final ImageView getIndexIcon(MediaGridViewHolder mediaGridViewHolder) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mediaGridViewHolder}, null, changeQuickRedirect, true, 21631);
        if (proxy.isSupported) {
            return (ImageView) proxy.result;
        }
        return mediaGridViewHolder.indexIcon;
    }

    public static final DmtTextView getIndexTextOf(MediaGridViewHolder mediaGridViewHolder) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mediaGridViewHolder}, null, changeQuickRedirect, true, 21639);
        if (proxy.isSupported) {
            return (DmtTextView) proxy.result;
        }
        return mediaGridViewHolder.indexText;
    }

    public static final View getMaskViewOf(MediaGridViewHolder mediaGridViewHolder) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mediaGridViewHolder}, null, changeQuickRedirect, true, 21630);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return mediaGridViewHolder.getMaskView();
    }

    public static final void onSelectClicked(MediaGridViewHolder mediaGridViewHolder) {
        if (!PatchProxy.proxy(new Object[]{mediaGridViewHolder}, null, changeQuickRedirect, true, 21638).isSupported) {
            mediaGridViewHolder.toggleSelection();
        }
    }

    public static final void refreshSelectStateOf(MediaGridViewHolder mediaGridViewHolder) {
        if (!PatchProxy.proxy(new Object[]{mediaGridViewHolder}, null, changeQuickRedirect, true, 21635).isSupported) {
            mediaGridViewHolder.refreshSelectState();
        }
    }
}
