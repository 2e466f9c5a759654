/*
 * Prepares the creation model's import data for saving into a draft and attaches the current image
 * album. The object returned is the model's own import instance, changed in place.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.image.ImageAlbum;
import com.ss.android.ugc.aweme.image.ImageItem;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.data.ImageAlbumData;
import com.ss.android.ugc.sicily.publish.data.MediaSourceParams;
import com.ss.ugc.aweme.creative.CreativeImportData;

import java.util.List;

import kotlin.Metadata;

/*
 * 导入Model 构造器
 */
@Metadata
public final class ImportModelBuilder {

    static public ChangeQuickRedirect quickRedirect;

    public final CreationModel editModel;

    public ImportModelBuilder(CreationModel creationModel) {
        this.editModel = creationModel;
    }

    public CreativeImportData buildImportModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 55527);
        if (proxy.isSupported) {
            return (CreativeImportData) proxy.result;
        }

        MediaSourceParams importModel = this.editModel.getEditImportModel();
        // A from value of -1 triggers setFrom() before the data is exported.
        if (importModel.getFrom() == -1) {
            importModel.setFrom();
        }
        ImageAlbumData imageAlbumData = this.editModel.getImageAlbumData();
        ImageAlbum imageAlbum = null;
        // Without album data, the image data is set to null, which clears any album left on the
        // import object. Otherwise a new album wraps the current item list.
        if (imageAlbumData != null) {
            List<ImageItem> imageAlbumItems = imageAlbumData.getImageAlbumItems();
            imageAlbum = new ImageAlbum(imageAlbumItems);
        }
        importModel.setImageData(imageAlbum);
        return importModel;
    }
}
