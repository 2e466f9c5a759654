/*
 * A draft of a post, saved and loaded through Gson under the keys given by its annotations. Its
 * data sits in two places, the structured draftModel and the flat extras object, and the getters
 * ending in 2 prefer the matching model section (context, publish, poi or import) when it is
 * non-null, otherwise falling back to extras, to a field of this class, or to zero. The draft id
 * is made lazily: getDraftId calls ensureCreationId, which reuses an existing creation id or
 * generates a random UUID. setVideoPath and setExtras keep the draft's own video path and the
 * extras copy in step. Most methods first consult the static redirect hook and return its result
 * when it reports support.
 */
package com.ss.android.ugc.sicily.publishapi.data;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel;
import com.ss.android.ugc.aweme.image.ImageAlbum;
import com.ss.ugc.aweme.AwemeDraftModel;

import java.util.UUID;

public class PublishDraft {
    /**
     * Static hook consulted by the proxied methods; when isSupported is true the method returns
     * the hook's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("draftPrimaryKey")
    public String draftId;

    @SerializedName("draftModel")
    public AwemeDraftModel draftModel = new AwemeDraftModel();

    @SerializedName("extras")
    public PublishExtras extras = new PublishExtras();

    @SerializedName("type")
    public int type = 0;

    @SerializedName("time")
    public long timestamp;

    @SerializedName("newVersion")
    public int version;

    @SerializedName("userId")
    public String userId;

    @SerializedName("musicPath")
    public String musicPath;

    @SerializedName("videoPath")
    public String videoPath;

    @SerializedName("voicePath")
    public String voicePath;

    @SerializedName("musicModel")
    public AVMusic musicModel;

    @SerializedName("musicVolume")
    public int musicVolume;

    @SerializedName("videoVolume")
    public int videoVolume;

    @SerializedName("musicStart")
    public int musicStart;

    @SerializedName("isChecked")
    public boolean checked;

    @SerializedName("isDiskManageMode")
    public boolean diskManageMode;

    @SerializedName("size")
    public long size;

    @SerializedName("mBgType")
    public PublishDraft.BgType bgType = PublishDraft.BgType.all;

    @SerializedName("origin")
    public int origin;

    @SerializedName("timePeriodDesc")
    public int timePeriodDesc = -1;

    @SerializedName("isDamage")
    public boolean damaged;

    // Set once the draft is deleted, so that work still running for it stops; not saved.
    public transient boolean deleted;

    @SerializedName("nleContentPath")
    public String nleContentPath;

    // The interaction stickers of the post, as the edit model's main business data JSON.
    @SerializedName("mainBusinessData")
    public String mainBusinessData;

    // The POI rating the draft was made for, as JSON holding its "mPoiRateId".
    @SerializedName("poiRateData")
    public String poiRateData;

    public int getPublishType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65210);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return extras.publishType;
    }

    public String getTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65247);
        if (result.isSupported) {
            return (String) result.result;
        }
        return extras.title;
    }

    public int getOrientation() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65219);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // With no extras the orientation reads as 0.
        return null != extras ? extras.orientation : 0;
    }

    public void setOrientation(int ori) {
        if (PatchProxy.proxy(new Object[]{new Integer(ori)}, this, changeQuickRedirect, false, 65256).isSupported) {
            return;
        }
        // With no extras the new orientation is dropped without error.
        if (null != extras) {
            extras.orientation = ori;
        }
    }

    public int getOrigin() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65230);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The origin field is used only when the model has no context section.
        return null != draftModel.getContext() ? draftModel.getContext().getOriginal() : origin;
    }

    public void setPublishType(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 65228).isSupported) {
            return;
        }
        extras.publishType = type;
    }

    public float getCoverTsp2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65234);
        if (result.isSupported) {
            return (Float) result.result;
        }
        // Without a publish section the cover timestamp reads as 0f; there is no extras fallback
        // for it.
        return null != draftModel.getPublish() ? draftModel.getPublish().getCoverTsp() : 0f;
    }

    public String getCoverImagePath2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65244);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Falls back to the cover path kept in extras when the model has no publish section.
        return null != draftModel.getPublish() ? draftModel.getPublish().getCoverImagePath() : extras.coverImagePath;
    }

    public PublishDraft setCoverTsp2(float coverTsp2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(coverTsp2)}, this, changeQuickRedirect, false, 65252);
        if (result.isSupported) {
            return (PublishDraft) result.result;
        }
        // Unlike the getter there is no fallback here: the model's publish section must be
        // non-null; this returns the draft itself so calls can be chained.
        draftModel.getPublish().setCoverTsp(coverTsp2);
        return this;
    }

    public void setVideoRotation(int rotation) {
        if (PatchProxy.proxy(new Object[]{new Integer(rotation)}, this, changeQuickRedirect, false, 65250).isSupported) {
            return;
        }
        // Rotation is stored only in extras, never in the model.
        extras.videoRotation = rotation;
    }

    public int getRecordMode2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65257);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return null != draftModel.getContext() ? draftModel.getContext().getRecordMode() : 0;
    }

    public String getPoiId2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65231);
        if (result.isSupported) {
            return (String) result.result;
        }
        return null != draftModel.getPoi() ? draftModel.getPoi().getPoiId() : extras.poiId;
    }

    public int getDraftType2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65223);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Draft type comes from the context when present, else from extras.
        return null != draftModel.getContext() ? draftModel.getContext().getDraftType() : extras.draftType;
    }

    public CoverPublishModel getCoverPublishModel2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65242);
        if (result.isSupported) {
            return (CoverPublishModel) result.result;
        }
        return null != draftModel.getPublish() ? draftModel.getPublish().getCoverPublishModel() : extras.coverPublishModel;
    }

    public ImageAlbum getImageData2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65212);
        if (result.isSupported) {
            return (ImageAlbum) result.result;
        }
        return null != draftModel.getImport() ? draftModel.getImport().getImageData() : extras.imageData;
    }
    public String getMainBusinessData() {
        return mainBusinessData;
    }

    public String getPoiRateData() {
        return poiRateData;
    }

    public void setMainBusinessData(String mainBusinessData) {
        this.mainBusinessData = mainBusinessData;
    }

    public void setTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 65224).isSupported) {
            return;
        }
        extras.title = title;
    }

    public void setExtras(PublishExtras extras) {
        if (PatchProxy.proxy(new Object[]{extras}, this, changeQuickRedirect, false, 65243).isSupported) {
            return;
        }
        this.extras = extras;
        // Only a non-empty path is copied, so passing extras without a video path keeps the
        // draft's current videoPath; setVideoPath then writes the same value back into extras.
        if(this.extras != null && !TextUtils.isEmpty(this.extras.videoPath)) {
            setVideoPath(this.extras.videoPath);
        }
    }
    public String getDraftId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65216);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Once assigned, the id is cached in draftId, so later calls return it even if the
        // creation id source changes.
        if (TextUtils.isEmpty(draftId)) {
            draftId = ensureCreationId();
        }
        return draftId;
    }

    public void setVideoPath(String videoPath) {
        if (PatchProxy.proxy(new Object[]{videoPath}, this, changeQuickRedirect, false, 65220).isSupported) {
            return;
        }
        this.videoPath = videoPath;
        if(extras != null) {
            this.extras.videoPath = videoPath;
        }
    }

    public boolean isSupportedType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65214);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Any other type value, including an unknown one read from storage, is reported as
        // unsupported.
        return type == 0
                || type == 1
                || type == 4
                || type == 6;
    }

    public String ensureCreationId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65221);
        if (result.isSupported) {
            return (String) result.result;
        }
        String creationId;
        // When the model has a context its creation id wins; an empty one is replaced by a new
        // UUID that is written to extras, not to the context, so a repeat call while the context
        // id stays empty produces a different UUID, which getDraftId avoids by caching the first
        // result.
        if (null != draftModel.getContext()) {
            creationId = draftModel.getContext().getCreationId();
            if (TextUtils.isEmpty(creationId)) {
                creationId = UUID.randomUUID().toString();
                extras.creationId = creationId;
            }
        } else {
            // Without a context, the extras id is generated once and stored, so repeated calls
            // return the same value.
            String creationId1 = extras.creationId;
            if (TextUtils.isEmpty(creationId1)) {
                creationId1 = UUID.randomUUID().toString();
                extras.creationId = creationId1;
            }
            creationId = creationId1;
        }
        return creationId;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean hasImages() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65208);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (null != draftModel.getImport()) {
            // With an import section the images come from getImageData2, which reads that section;
            // at least one album item counts as having images.
            return getImageData2() != null && getImageData2().getImageAlbumItems().size() >= 1;
        } else {
            // Without an import section the image album kept in extras is checked in the same way.
            return extras.imageData != null && extras.imageData.getImageAlbumItems().size() >= 1;
        }
    }

    /**
     * Background type kept in bgType, which defaults to all; Gson writes these constants by name,
     * so renaming one breaks reading older drafts.
     */
    public enum BgType {
        all,
        half,
        none;

        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
