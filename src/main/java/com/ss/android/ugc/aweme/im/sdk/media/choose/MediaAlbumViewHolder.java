/*
 * Shows one album row: its name, its item count and a cover image loaded from the album's uri.
 * bind fills the views that onInit looked up and remembers the album. The click listener set in
 * the constructor passes that remembered album to the supplied callback.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.sdk.BaseViewHolder;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.MediaAlbum2;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public final class MediaAlbumViewHolder extends BaseViewHolder<MediaAlbum2> {
    public static ChangeQuickRedirect quickRedirect;

    public RemoteImageView coverView;
    public TextView nameView;
    public TextView countView;

    public MediaAlbum2 currentAlbum;
    /**
     * Cover size of 72dp converted to pixels once per holder through the application context; bind
     * uses it for both the cover's height and its radius.
     */
    public final int coverSize = (int) com.bytedance.common.utility.UIUtils2.dip2Px(com.bytedance.ies.ugc.appcontext.AppContextManager.getApplicationContext(), 72.0f);

    @Override
    public void onInit() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21364).isSupported) {
            return;
        }
        // The superclass init runs before the lookups, so findView can resolve child views of the
        // item view.
        super.onInit();
        this.coverView = (RemoteImageView) findView(2131297492);
        this.nameView = (TextView) findView(2131297510);
        this.countView = (TextView) findView(2131299049);
    }

    @Override
    public void bind(MediaAlbum2 mediaAlbum2) {
        if (PatchProxy.proxy(new Object[]{mediaAlbum2}, this, quickRedirect, false, 21365).isSupported) {
            return;
        }
        super.bind(mediaAlbum2);
        // The recent album gets a fixed localized label; any other album shows its display name,
        // and the %1$s format passes that name through unchanged.
        this.nameView.setText(mediaAlbum2.isRecent() ? itemView.getContext().getResources().getString(R.string.album_recent) : String.format(Locale.ENGLISH, "%1$s", Arrays.copyOf(new Object[]{mediaAlbum2.getDisplayName(this.nameView.getContext())}, 1)));
        TextView textView = this.countView;
        // Locale.ENGLISH keeps the count in the same digits whatever the device locale is.
        String format = String.format(Locale.ENGLISH, "%1$d", Arrays.copyOf(new Object[]{mediaAlbum2.count}, 1));
        textView.setText(format);
        RemoteImageView remoteImageView = this.coverView;
        // ARGB_8888 decodes the cover with full colour and alpha, and the uri is passed to the
        // loader as its string form.
        ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(remoteImageView).setUrl(String.valueOf(mediaAlbum2.uri)).setHeight(this.coverSize).setRadius(this.coverSize).setBitmapConfig(Bitmap.Config.ARGB_8888).config);
        // Kept so the single click listener reports the album most recently bound to this reused
        // holder.
        this.currentAlbum = mediaAlbum2;
    }

    public MediaAlbumViewHolder(View view, Function1<? super MediaAlbum2, Unit> onAlbumClick) {
        super(view);
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View clickedView) {
                if (!PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 21363).isSupported) {
                    MediaAlbum2 album = MediaAlbumViewHolder.this.currentAlbum;
                    // Clicks before the first bind find no album and are dropped instead of
                    // passing null to the callback.
                    if (album != null) {
                        onAlbumClick.invoke(album);
                    }
                }
            }
        });
    }
}
