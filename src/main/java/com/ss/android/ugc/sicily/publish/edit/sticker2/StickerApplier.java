/*
 * Builds an edited image for one ImageItem. applyStickers takes an editor from VideoEditorPool and
 * hands the item's edit path, or a cached buffer for it, to that editor's y instance. It then
 * works out a canvas size, applies each supported sticker from the item's sticker info, and passes
 * the editor, the image and the canvas size to a callback. applyStickerFile gives a path to y.a,
 * returns the editor to the pool and reports a Pair of a success flag and the result code. Sticker
 * positions are mapped with the screen width and the CreationModel's canvas height.
 */
package com.ss.android.ugc.sicily.publish.edit.sticker2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.editSticker.text.template.TextTemplateStickerModel;
import com.ss.android.ugc.aweme.image.ImageItem;
import com.ss.android.ugc.aweme.image.StickerItem;
import com.ss.android.ugc.aweme.utils.MediaMetaInfoReader;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.aweme.base.utils.ScreenUtils;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.edit.pool.VEImageWrap;
import com.ss.android.ugc.sicily.publish.edit.ui.ImageBufferCache;
import com.ss.android.ugc.sicily.publish.edit.ui.ImageBufferData;
import com.ss.android.ugc.sicily.publish.edit.ui.VideoEditorPool;
import com.ss.android.ugc.sicily.publish.edit.utils.StickerModelConverter;
import com.ss.android.ugc.sicily.publish.publishcore.image.TaskPoster;
import com.ss.android.ugc.tools.sticker.info.InfoStickerModel;
import com.ss.android.ugc.tools.sticker.util.DisplayUtilsKt;
import com.ss.android.vesdk.y;
import com.ss.android.vesdk.bean.a_2;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class StickerApplier extends EditTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Volatile, so a value set from another thread is seen by the check in applyStickerFile; when
     * true, that method reports failure even for result code 0.
     */
    public volatile boolean cancelled;
    public final CreationModel publishData;
    /**
     * Holds the same TaskPoster that the constructor passes to EditTask as callback.
     */
    public final TaskPoster publishImage;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * applyStickers leaves the acquired editor out of the pool; applyStickerFile returns it
     * through this method.
     */
    public void finishEdit(VEImageWrap imageWrap) {
        // Each method here first asks PatchProxy; when the result is supported, its value (or
        // nothing) replaces the rest of the body.
        if (PatchProxy.proxy(new Object[]{imageWrap}, this, changeQuickRedirect, false, 61091).isSupported) {
            return;
        }
        VideoEditorPool videoEditorPool = VideoEditorPool.INSTANCE;
        videoEditorPool.recycle(imageWrap);
    }

    /**
     * Adds the sticker at its path with center and size divided by the displayed image size
     * (imageInfo.g or imageInfo.h times computeScale), then places it with placeInfoSticker.
     * Returns true only when veImage.b gives a non-null, non-negative index.
     */
    private final boolean addInfoSticker(y veImage, InfoStickerModel infoStickerModel) {
        boolean added = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{veImage, infoStickerModel}, this, changeQuickRedirect, false, 61089);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        a_2 imageInfo = y.a(veImage, false, false, 3, null);
        float computeScale = computeScale(imageInfo);
        Number stickerIndex = veImage.b(infoStickerModel.getPath(), infoStickerModel.getCenterX() / (imageInfo.g * computeScale), infoStickerModel.getCenterY() / (imageInfo.h * computeScale), infoStickerModel.getWidth() / (imageInfo.g * computeScale), infoStickerModel.getHeight() / (imageInfo.h * computeScale));
        // A null index is treated as -1, so nothing is placed and false is returned.
        int intValue = stickerIndex != null ? stickerIndex.intValue() : -1;
        if (intValue >= 0) {
            placeInfoSticker(veImage, infoStickerModel, intValue);
        }
        if (intValue >= 0) {
            added = true;
        }
        return added;
    }

    /**
     * Scale that fits the image inside a box of screen width by canvas height. If the box's
     * width-to-height ratio exceeds g/h, the height limits the scale, otherwise the width does.
     * Example: screen 1080, canvas 1920, g=500, h=2000 gives ratio 0.25 < 0.5625, so 1920/2000 =
     * 0.96; with g=h=1000 the ratio 1 is not exceeded and 1080/1000 = 1.08 is used.
     */
    private final float computeScale(a_2 imageInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imageInfo}, this, changeQuickRedirect, false, 61102);
        if (result.isSupported) {
            return (Float) result.result;
        }
        int screenWidth = DisplayUtilsKt.getScreenWidth();
        int mVideoCanvasHeight = this.publishData.getMVideoCanvasHeight();
        float imageRatio = imageInfo.g / imageInfo.h;
        float width = (float) screenWidth;
        float height = (float) mVideoCanvasHeight;
        if ((1.0f * width) / height > imageRatio) {
            return height / imageInfo.h;
        }
        return width / imageInfo.g;
    }

    /**
     * Returns (width, height) of a canvas that keeps the image's g:h ratio and whose side matching
     * the larger of g and h equals the stored canvas height.
     */
    private final Pair<Float, Float> computeCanvasSize(y veImage) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{veImage}, this, changeQuickRedirect, false, 61098);
        if (result.isSupported) {
            return (Pair<Float, Float>) result.result;
        }
        // A zero canvas height is replaced by the screen height, and the canvas width by the
        // screen width, before anything reads them; later calls then skip this.
        if (this.publishData.getMVideoCanvasHeight() == 0) {
            CreationModel creationModel = this.publishData;
            creationModel.setMVideoCanvasHeight(ScreenUtils.getScreenHeight(AppInfo2.instance.getContext()));
            creationModel = this.publishData;
            creationModel.setMVideoCanvasWidth(ScreenUtils.getScreenWidth(AppInfo2.instance.getContext()));
        }
        int mVideoCanvasHeight = this.publishData.getMVideoCanvasHeight();
        a_2 imageInfo = y.a(veImage, false, false, 3, null);
        float imageWidth = imageInfo.g;
        float imageHeight = imageInfo.h;
        float canvasHeight;
        float canvasWidth;
        // Example with canvas height 1920: g=1000, h=2000 gives (960, 1920); g=2000, h=1000 gives
        // (1920, 960); a square image takes the else branch and gives (1920, 1920).
        if (imageHeight > imageWidth) {
            canvasHeight = mVideoCanvasHeight;
            canvasWidth = imageWidth / imageHeight * canvasHeight;
        } else {
            canvasWidth = mVideoCanvasHeight;
            canvasHeight = imageHeight / imageWidth * canvasWidth;
        }
        return new Pair<>(canvasWidth, canvasHeight);
    }

    /**
     * Records index on the model, sets the center at that index, then passes scale, rotation and
     * sublayer to the y instance. Coordinates are converted only when needsCoordinateConversion
     * says so; otherwise the stored values are used as they are.
     */
    private final void placeInfoSticker(y veImage, InfoStickerModel infoStickerModel, int index) {
        if (PatchProxy.proxy(new Object[]{veImage, infoStickerModel, Integer.valueOf(index)}, this, changeQuickRedirect, false, 61090).isSupported) {
            return;
        }
        infoStickerModel.setIndex(index);
        int mVideoCanvasHeight = this.publishData.getMVideoCanvasHeight();
        a_2 imageInfo = y.a(veImage, false, false, 3, null);
        float computeScale = computeScale(imageInfo);
        infoStickerModel.setIndex(index);
        boolean needsCoordinateConversion = needsCoordinateConversion(infoStickerModel);
        // Maps canvas coordinates into the image's normalized space
        float centerX = needsCoordinateConversion ? infoStickerModel.getCenterX() * 1.0f / (imageInfo.g * computeScale) : infoStickerModel.getCenterX();
        // Y also removes the vertical margin left when the scaled image is shorter than the
        // canvas; X gets no horizontal offset. Example: screen 1080, canvas 1920, g=h=1000 gives
        // scale 1.08, a 1080 by 1080 image and a margin of (1920-1080)/2 = 420, so a center of
        // (540, 960) becomes (0.5, 0.5).
        float centerY = needsCoordinateConversion ? (infoStickerModel.getCenterY() - (mVideoCanvasHeight - imageInfo.h * computeScale) * 0.5f) * 1.0f / (imageInfo.h * computeScale) : infoStickerModel.getCenterY();
        veImage.b(infoStickerModel.getIndex(), centerX, centerY);
        veImage.a(infoStickerModel.getIndex(), infoStickerModel.getScale());
        veImage.b(infoStickerModel.getIndex(), infoStickerModel.getRotation());
        veImage.b(index, infoStickerModel.getSubLayer());
    }

    /**
     * Adds the text sticker file with arguments 0, 0, 1, 1 and the given sublayer. A null file
     * path does nothing; a null index skips the sublayer but the item is still marked as having a
     * text sticker.
     */
    private final void applyTextSticker(y veImage, StickerItem stickerItem, int subLayer) {
        if (PatchProxy.proxy(new Object[]{veImage, stickerItem, Integer.valueOf(subLayer)}, this, changeQuickRedirect, false, 61094).isSupported) {
            return;
        }
        String filePath = stickerItem.getFilePath();
        if (filePath != null) {
            Number stickerIndex = veImage.b(filePath, 0.0f, 0.0f, 1.0f, 1.0f);
            if (stickerIndex != null) {
                veImage.b(stickerIndex.intValue(), subLayer);
            }
            stickerItem.setHasTextSticker(true);
        }
    }

    /**
     * Adds the sticker with its extras string; a negative index means it was not added, and the
     * model is left without an index or placement.
     */
    private final void addInfoStickerWithExtras(y veImage, InfoStickerModel infoStickerModel) {
        if (PatchProxy.proxy(new Object[]{veImage, infoStickerModel}, this, changeQuickRedirect, false, 61099).isSupported) {
            return;
        }
        int index = veImage.a(infoStickerModel.getPath(), infoStickerModel.getExtras());
        if (index >= 0) {
            placeInfoSticker(veImage, infoStickerModel, index);
        }
    }

    /**
     * Adds a text template with its dependency JSON. On a non-negative index, the index is stored
     * on the model and the template parameters are passed as JSON for that index; a negative index
     * leaves the model unchanged.
     */
    private final void applyTextTemplate(y veImage, TextTemplateStickerModel textTemplateStickerModel) {
        if (PatchProxy.proxy(new Object[]{veImage, textTemplateStickerModel}, this, changeQuickRedirect, false, 61092).isSupported) {
            return;
        }
        int stickerIndex = veImage.a(textTemplateStickerModel.getPath(), textTemplateStickerModel.getDependResJsonString());
        if (stickerIndex >= 0) {
            textTemplateStickerModel.setIndex(stickerIndex);
            veImage.a(stickerIndex, textTemplateStickerModel.toTextTemplateParam().toJsonString());
            y.a(veImage, null, false, 3, null);
        }
    }

    /**
     * Walks the stickers in list order and dispatches by type: 2 is a text file, 0 and 10 are info
     * stickers with extras, 11 is an info sticker scaled by addInfoSticker, and 12 is a text
     * template. Any other type is skipped.
     */
    private final void applyStickerInfo(y veImage, ImageItem imageItem) {
        if (PatchProxy.proxy(new Object[]{veImage, imageItem}, this, changeQuickRedirect, false, 61100).isSupported) {
            return;
        }
        for (StickerItem stickerItem : imageItem.getStickerInfo().getStickers()) {
            if (stickerItem.getType() == 2) {
                // Each text sticker gets the recorded maximum sublayer plus one, so a maximum of 3
                // gives 4, placing it after every recorded sublayer.
                applyTextSticker(veImage, stickerItem, imageItem.getStickerInfo().getMaxStickerSublayer() + 1);
            } else if (stickerItem.getType() == 0 || stickerItem.getType() == 10) {
                addInfoStickerWithExtras(veImage, StickerModelConverter.toInfoStickerModel(stickerItem));
            } else if (stickerItem.getType() == 11) {
                addInfoSticker(veImage, StickerModelConverter.toInfoStickerModel(stickerItem));
            } else if (stickerItem.getType() == 12) {
                applyTextTemplate(veImage, StickerModelConverter.toTextTemplateModel(stickerItem));
            }
        }
        y.a(veImage, null, false, 3, null);
    }

    /**
     * Passes path to y.a and returns the editor to the pool before cancelled is checked, so the
     * editor is released whatever the outcome. Returns (true, 0) only for code 0 without a cancel;
     * otherwise it returns (false, code).
     */
    public final Pair<Boolean, Integer> applyStickerFile(VEImageWrap imageWrap, y veImage, String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imageWrap, veImage, path}, this, changeQuickRedirect, false, 61104);
        if (result.isSupported) {
            return (Pair<Boolean, Integer>) result.result;
        }
        int resultCode = y.a(veImage, path, false, false, 6, null);
        finishEdit(imageWrap);
        if (this.cancelled) {
            return new Pair<>(Boolean.valueOf(false), Integer.valueOf(resultCode));
        }
        return resultCode == 0 ? new Pair<>(Boolean.valueOf(true), Integer.valueOf(resultCode)) : new Pair<>(Boolean.valueOf(false), Integer.valueOf(resultCode));
    }

    /**
     * Acquires an editor, hands the item's image to its y instance, computes the canvas size,
     * applies the stickers, calls callback with the editor, the y instance and the canvas width
     * and height, then returns the y instance. The editor stays out of the pool; finishEdit or
     * applyStickerFile returns it.
     */
    public final y applyStickers(CreationModel creationModel, ImageItem imageItem, Function4<? super VEImageWrap, ? super y, ? super Float, ? super Float, Unit> callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{creationModel, imageItem, callback}, this, changeQuickRedirect, false, 61103);
        if (result.isSupported) {
            return (y) result.result;
        }
        System.currentTimeMillis();
        VEImageWrap editor = getEditor();
        System.currentTimeMillis();
        y veImage = editor.veImage;
        boolean firstUse = editor.firstUse;
        int orientation = MediaMetaInfoReader.getOrientation(imageItem.getEditPath(), 8);
        String editPath = imageItem.getEditPath();
        System.currentTimeMillis();
        // With firstUse set the start listeners are used, otherwise the end listeners. A buffer
        // cached in ImageBufferCache for the edit path is passed with its width and height;
        // without one, both cases make the same b call and differ only in the listener.
        if (firstUse) {
            if (ImageBufferCache.INSTANCE.hasBuffer(editPath)) {
                ImageBufferData buffer = ImageBufferCache.INSTANCE.getBuffer(editPath);
                veImage.b(buffer.bufferPath, editPath, buffer.width, buffer.height, orientation, new ResourceStartListener());
            } else {
                veImage.b(imageItem.getEditPath(), orientation, new PathStartListener());
            }
        } else if (ImageBufferCache.INSTANCE.hasBuffer(editPath)) {
            ImageBufferData buffer2 = ImageBufferCache.INSTANCE.getBuffer(editPath);
            veImage.a(buffer2.bufferPath, editPath, buffer2.width, buffer2.height, orientation, new ResourceEndListener());
        } else {
            veImage.b(imageItem.getEditPath(), orientation, new PathEndListener());
        }
        System.currentTimeMillis();
        // Computed before the stickers are applied. This may fill a zero canvas size in
        // publishData.
        Pair<Float, Float> computeCanvasSize = computeCanvasSize(veImage);
        applyStickerInfo(veImage, imageItem);
        System.currentTimeMillis();
        System.currentTimeMillis();
        float floatValue = ((Number) computeCanvasSize.component1()).floatValue();
        float floatValue2 = ((Number) computeCanvasSize.component2()).floatValue();
        callback.invoke(editor, veImage, Float.valueOf(floatValue), Float.valueOf(floatValue2));
        return veImage;
    }

    /**
     * Non-final so a subclass can supply its editor another way; by default it acquires one from
     * VideoEditorPool.
     */
    public VEImageWrap getEditor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61093);
        if (result.isSupported) {
            return (VEImageWrap) result.result;
        }
        return VideoEditorPool.INSTANCE.acquire();
    }

    // Coordinates above 1 are treated as canvas pixels rather than normalized values
    private final boolean needsCoordinateConversion(InfoStickerModel infoStickerModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{infoStickerModel}, this, changeQuickRedirect, false, 61097);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // With the disable flag off, every sticker is converted whatever its values. With it on,
        // only a center above 1 on either axis is converted, so (0.4, 1.2) is converted and (1.0,
        // 1.0) is not.
        if (!this.publishData.isDisableCovertCoordinate()) {
            return true;
        }
        return infoStickerModel.getCenterX() > ((float) 1) || infoStickerModel.getCenterY() > ((float) 1);
    }

    /**
     * The same TaskPoster becomes both publishImage and the EditTask callback that run posts to
     * after execute.
     */
    public StickerApplier(CreationModel creationModel, TaskPoster taskPoster) {
        super(taskPoster);
        this.publishData = creationModel;
        this.publishImage = taskPoster;
    }
}
