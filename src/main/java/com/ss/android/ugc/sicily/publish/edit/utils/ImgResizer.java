/*
 * Decodes an image file, transforms and crops it, and writes the result to another file,
 * configured through a nested fluent builder. Calls must come in order. decode reads the bounds,
 * then the full bitmap, and applies the file's rotation. cropAndScale applies the matrix from the
 * MatrixProvider and then cuts out the rect chosen by the RectTransform. save compresses
 * resultBitmap to outputPath. decode sets sourceBitmap and ratio for cropAndScale, which sets
 * resultBitmap for save. By default the matrix scales uniformly to targetWidth and the rect mapper
 * keeps the whole image. Methods that call PatchProxy.proxy return its result instead when
 * isSupported is set.
 */
package com.ss.android.ugc.sicily.publish.edit.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.ui.PinchImageView;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

@Metadata
public final class ImgResizer {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Chooses the region of the transformed bitmap to keep. It receives that bitmap's full bounds
     * and the aspect value from ratio.
     */
    public final RectTransform rectMapper;
    /**
     * Width and height of the image as it looks after rotation; null until decode runs.
     */
    public RectRatio ratio;
    /**
     * Shared by both decodeFile calls in decode. It starts bounds-only and is switched to full
     * decoding between the two calls.
     */
    public BitmapFactory.Options decodeOptions;
    /**
     * Decoded, rotated source; null until decode runs. transform recycles it when the matrix
     * produces a new bitmap.
     */
    public Bitmap sourceBitmap;
    public final String sourcePath;
    /**
     * Set once decode does its work, so later decode calls do nothing.
     */
    public boolean decoded;
    public final String outputPath;
    /**
     * Target width and height form the target rect passed to the matrix provider; the default
     * provider uses only a width.
     */
    public final float targetWidth;
    public final float targetHeight;
    public final MatrixProvider matrixMapper;
    /**
     * Output of cropAndScale, null until it runs; this is the bitmap save writes.
     */
    public Bitmap resultBitmap;

    /**
     * Uses a fresh builder: empty source and output paths, zero target size and the default
     * mappers.
     */
    public ImgResizer() {
        this(new ImgResizer.Builder());
    }

    /**
     * Example: target 720 by 1280 gives RectF(0, 0, 720, 1280).
     */
    private final RectF getTargetRect() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 62562);
        if (result.isSupported) {
            return (RectF) result.result;
        } else {
            float width = this.targetWidth;
            float height = this.targetHeight;
            return new RectF(0.0F, 0.0F, width, height);
        }
    }

    /**
     * Lets a caller derive a resizer for the same source. The output path starts empty again and
     * must be set before building.
     */
    public ImgResizer.Builder toBuilder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 62561);
        return result.isSupported ? (ImgResizer.Builder) result.result : new ImgResizer.Builder(this);
    }

    /**
     * Requires decode to have run, since it reads sourceBitmap and ratio. With the default
     * mappers, a 1440x2560 source and target width 720 become 720x1280, kept whole.
     */
    public final void cropAndScale() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 62568).isSupported) {
            Bitmap source = sourceBitmap;
            MatrixProvider matrixProvider = this.matrixMapper;
            RectF targetRect = this.getTargetRect();
            Rect targetBounds = new Rect();
            // roundOut rounds outward to integer bounds, e.g. a width of 720.4 gives a right edge
            // of 721.
            targetRect.roundOut(targetBounds);
            int sourceWidth = sourceBitmap.getWidth();
            int sourceHeight = sourceBitmap.getHeight();
            Rect sourceBounds = new Rect(0, 0, sourceWidth, sourceHeight);
            float aspectRatio = ratio.getRatio();
            // transform recycles the source when it returns a new bitmap, so sourceBitmap must not
            // be used again after this.
            Bitmap transformed = this.transform(source, matrixProvider.computeMatrix(targetBounds, sourceBounds, aspectRatio));
            this.resultBitmap = this.crop(transformed, this.rectMapper.map(new Rect(0, 0, transformed.getWidth(), transformed.getHeight()), ratio.getRatio()));
        }
    }

    public final void decode() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 62567).isSupported) {
            // This guard makes decode run once; a second call keeps the first bitmap.
            if (!decoded) {
                // First pass only reads the image bounds.
                BitmapFactory.decodeFile(this.sourcePath, this.decodeOptions);
                String path = this.sourcePath;
                int degree = com.bytedance.common.utility.BitmapUtils.getRotationDegree(path);
                this.decoded = true;
                float width = (float) this.decodeOptions.outWidth;
                float height = (float) this.decodeOptions.outHeight;
                // Aspect from the raw bounds, e.g. 4000x3000 gives 4000 over 3000; it is replaced
                // below when the image is rotated.
                this.ratio = new ImgResizer.RectRatio(width, height);
                // A quarter-turn rotation swaps width and height.
                if (degree == 90 || degree == 270) {
                    width = (float) this.decodeOptions.outHeight;
                    height = (float) this.decodeOptions.outWidth;
                    this.ratio = new ImgResizer.RectRatio(width, height);
                }

                path = this.sourcePath;
                BitmapFactory.Options options = this.decodeOptions;
                // This must be cleared: with it still set, the second decodeFile would again fill
                // in only the bounds and return no bitmap.
                options.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                // Any positive degree is applied, e.g. 180 rotates the image without swapping the
                // ratio above.
                if (degree > 0) {
                    bitmap = com.bytedance.common.utility.BitmapUtils.rotate(bitmap, degree);
                }

                this.sourceBitmap = bitmap;
            }
        }
    }

    private final Bitmap.CompressFormat formatFor(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, this, quickRedirect, false, 62563);
        if (result.isSupported) {
            return (Bitmap.CompressFormat) result.result;
        } else {
            // A case-insensitive suffix test: out.JPG and out.jpeg give JPEG, out.webp gives PNG.
            return !StringsKt.endsWith(path, "jpg", true) && !StringsKt.endsWith(path, "jpeg", true) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        }
    }

    private final Bitmap transform(Bitmap bitmap, Matrix matrix) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap, matrix}, this, quickRedirect, false, 62566);
        if (result.isSupported) {
            return (Bitmap) result.result;
        } else if (matrix == null) {
            return bitmap;
        } else {
            PinchImageView.MatrixUtils.INSTANCE.prepareMatrix(matrix);
            // filter false turns off bilinear filtering while scaling.
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            // createBitmap may return the input itself, so the input is recycled only when the
            // result is a different object.
            if (!Intrinsics.areEqual(transformed, bitmap)) {
                bitmap.recycle();
            }

            return transformed;
        }
    }

    private final Bitmap crop(Bitmap bitmap, Rect rect) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap, rect}, this, quickRedirect, false, 62569);
        if (result.isSupported) {
            return (Bitmap) result.result;
        } else if (rect == null) {
            return bitmap;
        } else {
            // Cuts rect.width by rect.height pixels starting at the offsets RectUtils gives for
            // rect; createBitmap throws if that region goes past the bitmap.
            Bitmap cropped = Bitmap.createBitmap(bitmap, RectUtils.getX(rect), RectUtils.getY(rect), rect.width(), rect.height());
            // With the default identity mapper the rect spans the whole bitmap, so createBitmap
            // can return the same object; this check keeps it from being recycled.
            if (!Intrinsics.areEqual(bitmap, cropped)) {
                bitmap.recycle();
            }

            return cropped;
        }
    }

    /**
     * Returns false without writing when cropAndScale has not produced a result; otherwise returns
     * what compress reports. quality goes to compress and has no effect for PNG output.
     */
    public final boolean save(int quality, boolean recycle) {
        try {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{quality, Byte.valueOf(recycle ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 62564);
            if (result.isSupported) {
                return (Boolean) result.result;
            } else {
                boolean saved = false;
                if (this.resultBitmap != null) {
                    String path = this.outputPath;
                    File file = new File(path);
                    file.setWritable(true);
                    boolean compressed;
                    // try-with-resources closes the stream even when compress throws.
                    try (FileOutputStream stream = new FileOutputStream(file)) {
                        compressed = this.resultBitmap.compress(this.formatFor(this.outputPath), quality, stream);
                    }
                    // Pass false to keep resultBitmap usable after saving.
                    if (recycle) {
                        Bitmap bitmap = this.resultBitmap;
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                    }

                    saved = compressed;
                }

                return saved;
            }
        } catch (Throwable thrown) {
            // An IOException from opening the stream is a checked exception; it escapes here
            // unwrapped even though save declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Applies default arguments: bit 0 sets quality to 100, bit 1 enables recycling.
    public static boolean save$default(ImgResizer resizer, int quality, boolean recycle, int mask, Object marker) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resizer, quality, Byte.valueOf(recycle ? (byte) 1 : (byte) 0), mask, marker}, (Object) null, quickRedirect, true, 62565);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            if ((mask & 1) != 0) {
                quality = 100;
            }

            if ((mask & 2) != 0) {
                recycle = true;
            }

            return resizer.save(quality, recycle);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public ImgResizer(ImgResizer.Builder builder) {
        this.sourcePath = builder.sourcePath;
        this.outputPath = builder.outputPath;
        this.targetWidth = builder.targetWidth;
        this.targetHeight = builder.targetHeight;
        // A default provider belongs to the builder that created it and reads that builder's
        // targetWidth when computing, not this resizer's copied value.
        this.matrixMapper = builder.matrixMapper;
        this.rectMapper = builder.rectMapper;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding comes first. RGB_565 stores 2 bytes per pixel with no alpha, so any
        // transparency in the source is lost.
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        this.decodeOptions = options;
    }

    /**
     * Stores a width and height and also spans RectF(0, 0, width, height) through right and
     * bottom.
     */
    @Metadata
    public static final class RectRatio extends RectF {
        public float width;
        public float height;

        /**
         * Example: 1080 by 1920 gives 0.5625; a zero height gives infinity or NaN from float
         * division.
         */
        public final float getRatio() {
            return this.width / this.height;
        }

        public RectRatio(float width, float height) {
            this.width = width;
            this.height = height;
            this.right = this.width;
            this.bottom = this.height;
        }
    }

    /**
     * Fluent builder whose setters return this; build copies its current values into a new
     * resizer.
     */
    @Metadata
    public static final class Builder {
        public static ChangeQuickRedirect quickRedirect;
        public String sourcePath;
        public String outputPath;
        public float targetWidth;
        public float targetHeight;
        public MatrixProvider matrixMapper;
        public RectTransform rectMapper;
        /**
         * Lazy holders for the default mappers, so each default is created at most once per
         * builder.
         */
        public final Lazy defaultMatrixFactory;
        public final Lazy defaultRectFactory;

        public final ImgResizer build() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 62554);
            return result.isSupported ? (ImgResizer) result.result : new ImgResizer(this);
        }

        public final ImgResizer.Builder setTargetWidth(float width) {
            this.targetWidth = width;
            return this;
        }

        public final ImgResizer.Builder setTargetHeight(float height) {
            this.targetHeight = height;
            return this;
        }

        // Copies everything except the output path; a default matrix mapper is replaced by this
        // builder's own.
        public Builder(ImgResizer resizer) {
            this();
            this.sourcePath = resizer.sourcePath;
            this.targetWidth = resizer.targetWidth;
            this.targetHeight = resizer.targetHeight;
            // The default provider reads its own builder's targetWidth, so copying it would keep
            // this builder tied to the old one. The default that this() installs is kept instead.
            if (!(resizer.matrixMapper instanceof DefaultMatrixProvider)) {
                this.matrixMapper = resizer.matrixMapper;
            }
            this.rectMapper = resizer.rectMapper;
        }

        /**
         * Each lazy must be assigned before its getter runs, since the getter reads that field;
         * the other order would read null.
         */
        public Builder() {
            Lazy matrixLazy = LazyKt.lazy(new DefaultMatrixFactory());
            this.defaultMatrixFactory = matrixLazy;
            this.sourcePath = "";
            this.outputPath = "";
            this.matrixMapper = this.getDefaultMatrixMapper();
            Lazy rectLazy = LazyKt.lazy(DefaultRectMapperFactory.INSTANCE);
            this.defaultRectFactory = rectLazy;
            this.rectMapper = this.getDefaultRectMapper();
        }

        public final ImgResizer.Builder setRectMapper(RectTransform mapper) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{mapper}, this, quickRedirect, false, 62556);
            if (result.isSupported) {
                return (ImgResizer.Builder) result.result;
            } else {
                this.rectMapper = mapper;
                return this;
            }
        }

        public final ImgResizer.Builder setMatrixMapper(MatrixProvider mapper) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{mapper}, this, quickRedirect, false, 62553);
            if (result.isSupported) {
                return (ImgResizer.Builder) result.result;
            } else {
                this.matrixMapper = mapper;
                return this;
            }
        }

        public final ImgResizer.Builder setSourcePath(String path) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, this, quickRedirect, false, 62552);
            if (result.isSupported) {
                return (ImgResizer.Builder) result.result;
            } else {
                this.sourcePath = path;
                return this;
            }
        }

        public final ImgResizer.Builder setOutputPath(String path) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, this, quickRedirect, false, 62555);
            if (result.isSupported) {
                return (ImgResizer.Builder) result.result;
            } else {
                this.outputPath = path;
                return this;
            }
        }

        /**
         * The value comes from the lazy, so repeated calls return the same instance for this
         * builder.
         */
        private final MatrixProvider getDefaultMatrixMapper() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 62551);
            return (MatrixProvider) (result.isSupported ? result.result : this.defaultMatrixFactory.getValue());
        }

        private final RectTransform getDefaultRectMapper() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 62557);
            return (RectTransform) (result.isSupported ? result.result : this.defaultRectFactory.getValue());
        }

        // Scales uniformly so that the source width matches the target width.
        @Metadata
        final class DefaultMatrixProvider implements MatrixProvider {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public Matrix computeMatrix(Rect targetRect, Rect sourceRect, float ratio) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{targetRect, sourceRect, ratio}, this, quickRedirect, false, 62548);
                if (result.isSupported) {
                    return (Matrix) result.result;
                } else {
                    // Ignores targetRect and ratio, e.g. targetWidth 720 and source width 1440
                    // give a scale of 0.5 on both axes. It reads Builder.this when called, so
                    // setTargetWidth after build still changes the result.
                    float scale = Builder.this.targetWidth / (float) sourceRect.width();
                    Matrix matrix = new Matrix();
                    matrix.postScale(scale, scale);
                    return matrix;
                }
            }
        }

        /**
         * Creates a DefaultMatrixProvider bound to the enclosing builder the first time the lazy
         * asks for it.
         */
        @Metadata
        final class DefaultMatrixFactory extends Lambda<DefaultMatrixProvider> implements Function0<DefaultMatrixProvider> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final DefaultMatrixProvider invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62549);
                return result.isSupported ? (DefaultMatrixProvider) result.result : new DefaultMatrixProvider();
            }

            DefaultMatrixFactory() {
                super(0);
            }
        }
    }
}
