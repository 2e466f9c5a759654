/*
 * Fills one album row with a label, an item count and a rounded cover image loaded through Fresco,
 * and reports clicks on the whole row with the last bound AlbumData. onInit resolves the three
 * child views, and bind fills them and remembers the item. The click listener installed in the
 * constructor reads that remembered item, so a recycled holder reports whichever entry it
 * currently shows.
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
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.AlbumData;
import com.ss.android.ugc.aweme.im.sdk.utils.FileUtils;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public final class MediaItemViewHolder extends BaseViewHolder<AlbumData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView countText;
    public TextView labelText;
    public RemoteImageView coverImage;
    /**
     * Null until the first bind; assigned at the end of bind, after the views are filled.
     */
    public AlbumData item;

    @Override
    public void onInit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21361).isSupported) {
            return;
        }
        super.onInit();
        this.coverImage = (RemoteImageView) findView(2131297492);
        this.labelText = (TextView) findView(2131297510);
        this.countText = (TextView) findView(2131299049);
    }

    @Override
    public void bind(AlbumData albumData) {
        if (PatchProxy.proxy(new Object[]{albumData}, this, changeQuickRedirect, false, 21362).isSupported) {
            return;
        }
        super.bind(albumData);
        TextView textView = this.labelText;
        String str;
        // The all-media entry shows a fixed localized label instead of its name.
        if (albumData.isAllAlbum) {
            str = this.itemView.getContext().getResources().getString(R.string.album_recent);
        } else {
            Locale locale = Locale.ENGLISH;
            Object[] objArr = {albumData.name};
            // Formatting with %1$s turns a null name into the text null rather than throwing.
            str = String.format(locale, "%1$s", Arrays.copyOf(objArr, objArr.length));
        }
        textView.setText(str);
        TextView textView2 = this.countText;
        // The English locale keeps the count in ASCII digits whatever the device locale is.
        Locale locale2 = Locale.ENGLISH;
        Object[] objArr2 = {albumData.getCount()};
        textView2.setText(String.format(locale2, "%1$d", Arrays.copyOf(objArr2, objArr2.length)));
        RemoteImageView remoteImageView = this.coverImage;
        ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(remoteImageView).setBitmapConfig(Bitmap.Config.ARGB_8888).setUrl(FileUtils.isAbsolutePath(albumData.getCoverPath()) ? "file://" + albumData.getCoverPath() : albumData.getCoverPath()).setHeight(150).setRadius(150).config);
        this.item = albumData;
    }

    public MediaItemViewHolder(View view, Function1<? super AlbumData, Unit> function1) {
        super(view);
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 21360).isSupported) {
                    return;
                }
                AlbumData albumData = MediaItemViewHolder.this.item;
                // Clicks before any bind are ignored because no item is set yet.
                if (albumData != null) {
                    function1.invoke(albumData);
                }
            }
        });
    }
}
