package com.ss.android.vesdk;

/**
 * Stands for the VE SDK's native image editor (its callers name it y), which can't be had here.
 * One editor loads and renders still images: it keeps the options and the canvas size it is given
 * until it is destroyed. The editor decodes and renders nothing.
 */
public class y {
    /** The options set with a, b and c before init. */
    public boolean optionA;
    public boolean optionB;
    public boolean optionC;
    public int width;
    public int height;
    public boolean hardware;
    public boolean secondFlag;
    public int renderWidth;
    public int renderHeight;
    public boolean initialized;
    public boolean destroyed;

    /**
     * The form with default arguments; the three arguments are optional and unused here.
     */
    public y(Object first, Object second, Object third, int mask, Object marker) {
    }

    public void a(boolean enabled) {
        this.optionA = enabled;
    }

    public void b(boolean enabled) {
        this.optionB = enabled;
    }

    public void c(boolean enabled) {
        this.optionC = enabled;
    }

    /**
     * Sets the editor up for a canvas of at most width x height.
     */
    public void a(int width, int height, boolean hardware, boolean secondFlag) {
        this.width = width;
        this.height = height;
        this.hardware = hardware;
        this.secondFlag = secondFlag;
        this.initialized = true;
        this.destroyed = false;
    }

    /**
     * Sets the size the editor renders its output at.
     */
    public void a(int width, int height) {
        this.renderWidth = width;
        this.renderHeight = height;
    }

    /**
     * The init form with default arguments: mask bit 4 leaves hardware off, bit 8 the second flag.
     */
    public static void a(y editor, int width, int height, boolean hardware, boolean secondFlag, int mask, Object marker) {
        editor.a(width, height, (mask & 4) == 0 && hardware, (mask & 8) == 0 && secondFlag);
    }

    /**
     * Destroys the editor; it must be set up again before further use.
     */
    public void a() {
        this.initialized = false;
        this.destroyed = true;
    }

    /** The shared image helper (its callers name it f). */
    public static final a_2 f = new a_2();

    /**
     * Image helpers that need no editor.
     */
    public static final class a_2 {
        /**
         * Decodes the image at srcPath, scales it down to fit maxWidth x maxHeight and writes its
         * ARGB_8888 pixels raw to bufferPath. Returns {width, height} of the written buffer, or
         * null when the image can't be decoded or written. The two flags are not used here.
         */
        public int[] a(String srcPath, String bufferPath, int maxWidth, int maxHeight, boolean flagA, boolean flagB) {
            android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            android.graphics.BitmapFactory.decodeFile(srcPath, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
            options.inPreferredConfig = android.graphics.Bitmap.Config.ARGB_8888;
            int sample = 1;
            while (bounds.outWidth / (sample * 2) >= maxWidth || bounds.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
            options.inSampleSize = sample;
            android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(srcPath, options);
            if (bitmap == null) {
                return null;
            }
            float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
            if (scale < 1f) {
                android.graphics.Bitmap scaled = android.graphics.Bitmap.createScaledBitmap(bitmap,
                        Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                bitmap.recycle();
                bitmap = scaled;
            }
            java.nio.ByteBuffer pixels = java.nio.ByteBuffer.allocate(bitmap.getByteCount());
            bitmap.copyPixelsToBuffer(pixels);
            int[] size = {bitmap.getWidth(), bitmap.getHeight()};
            bitmap.recycle();
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(bufferPath)) {
                out.write(pixels.array());
            } catch (java.io.IOException e) {
                return null;
            }
            return size;
        }

        /**
         * The form with default arguments: mask bit 16 leaves flagA off, bit 32 flagB.
         */
        public static int[] a(a_2 helper, String srcPath, String bufferPath, int maxWidth, int maxHeight, boolean flagA, boolean flagB, int mask, Object marker) {
            return helper.a(srcPath, bufferPath, maxWidth, maxHeight, (mask & 16) == 0 && flagA, (mask & 32) == 0 && flagB);
        }
    }

    /** Told when the first load of a pooled session is done. */
    public interface c_2 {
        void af_();
    }

    /** Told when a later load is done. */
    public interface d_2 {
        void ag_();
    }

    /** One sticker added on the loaded image; its index is its place in stickers. */
    public static final class Sticker {
        public String path;
        public String extra;
        public float x;
        public float y;
        public float width = 1f;
        public float height = 1f;
        public float scale = 1f;
        public float rotation;
        public int layer;
    }

    /** The image loaded last (oriented size) and the stickers added on it. */
    public String imagePath;
    public int imageWidth;
    public int imageHeight;
    public int orientation;
    public final java.util.List<Sticker> stickers = new java.util.ArrayList<>();
    public int renderCount;

    /**
     * Loads the image at path; a size of 0 is read from the file. Quarter turns swap the sides.
     */
    private void load(String path, int width, int height, int orientation) {
        if (width <= 0 || height <= 0) {
            android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            android.graphics.BitmapFactory.decodeFile(path, bounds);
            width = bounds.outWidth;
            height = bounds.outHeight;
        }
        boolean quarter = orientation % 180 != 0;
        this.imagePath = path;
        this.imageWidth = quarter ? height : width;
        this.imageHeight = quarter ? width : height;
        this.orientation = orientation;
        this.stickers.clear();
    }

    public void b(String path, int orientation, c_2 listener) {
        load(path, 0, 0, orientation);
        listener.af_();
    }

    public void b(String path, int orientation, d_2 listener) {
        load(path, 0, 0, orientation);
        listener.ag_();
    }

    /** Loads from a buffer written by a_2.a: its width and height are given with it. */
    public void b(String bufferPath, String path, int width, int height, int orientation, c_2 listener) {
        load(path, width, height, orientation);
        listener.af_();
    }

    public void a(String bufferPath, String path, int width, int height, int orientation, d_2 listener) {
        load(path, width, height, orientation);
        listener.ag_();
    }

    /** Returns the loaded image's size as g x h. The flags are not used here. */
    public com.ss.android.vesdk.bean.a_2 a(boolean flagA, boolean flagB) {
        com.ss.android.vesdk.bean.a_2 info = new com.ss.android.vesdk.bean.a_2();
        info.g = this.imageWidth;
        info.h = this.imageHeight;
        return info;
    }

    public static com.ss.android.vesdk.bean.a_2 a(y editor, boolean flagA, boolean flagB, int mask, Object marker) {
        return editor.a((mask & 1) == 0 && flagA, (mask & 2) == 0 && flagB);
    }

    private int addSticker(String path, String extra, float x, float y, float width, float height) {
        Sticker sticker = new Sticker();
        sticker.path = path;
        sticker.extra = extra;
        sticker.x = x;
        sticker.y = y;
        sticker.width = width;
        sticker.height = height;
        this.stickers.add(sticker);
        return this.stickers.size() - 1;
    }

    /** Adds a sticker at x, y of the given size (fractions of the image); returns its index. */
    public Integer b(String path, float x, float y, float width, float height) {
        return path == null ? null : addSticker(path, null, x, y, width, height);
    }

    /** Adds an info sticker with its extras; returns its index, or -1 without a path. */
    public int a(String path, String[] extras) {
        return path == null ? -1 : addSticker(path, extras == null ? null : String.join(",", extras), 0.5f, 0.5f, 1f, 1f);
    }

    /** Adds a text template sticker with the resources it depends on; returns its index. */
    public int a(String path, String dependRes) {
        return path == null ? -1 : addSticker(path, dependRes, 0.5f, 0.5f, 1f, 1f);
    }

    private Sticker sticker(int index) {
        return index >= 0 && index < this.stickers.size() ? this.stickers.get(index) : null;
    }

    public void b(int index, float x, float y) {
        Sticker sticker = sticker(index);
        if (sticker != null) {
            sticker.x = x;
            sticker.y = y;
        }
    }

    public void a(int index, float scale) {
        Sticker sticker = sticker(index);
        if (sticker != null) {
            sticker.scale = scale;
        }
    }

    public void b(int index, float rotation) {
        Sticker sticker = sticker(index);
        if (sticker != null) {
            sticker.rotation = rotation;
        }
    }

    public void b(int index, int layer) {
        Sticker sticker = sticker(index);
        if (sticker != null) {
            sticker.layer = layer;
        }
    }

    /** Sets a text template sticker's parameters (JSON). */
    public void a(int index, String params) {
        Sticker sticker = sticker(index);
        if (sticker != null) {
            sticker.extra = params;
        }
    }

    /** Asks for a render of the current state; done runs after it when given. */
    public void a(Runnable done, boolean flag) {
        this.renderCount++;
        if (done != null) {
            done.run();
        }
    }

    public static void a(y editor, Runnable done, boolean flag, int mask, Object marker) {
        editor.a((mask & 1) == 0 ? done : null, (mask & 2) == 0 && flag);
    }

    /**
     * Writes the loaded image, turned by its orientation, to path as JPEG; returns 0, or -1 when
     * it can't be read or written. Stickers are not drawn here. The flags are not used here.
     */
    public int a(String path, boolean flagA, boolean flagB) {
        android.graphics.Bitmap bitmap = this.imagePath == null ? null : android.graphics.BitmapFactory.decodeFile(this.imagePath);
        if (bitmap == null || path == null) {
            return -1;
        }
        if (this.orientation % 360 != 0) {
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.postRotate(this.orientation);
            bitmap = android.graphics.Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
            return bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 95, out) ? 0 : -1;
        } catch (java.io.IOException e) {
            return -1;
        } finally {
            bitmap.recycle();
        }
    }

    /** The loaded image turned by its orientation, or null when it can't be read. Stickers are not drawn here. */
    public android.graphics.Bitmap getBitmap() {
        android.graphics.Bitmap bitmap = this.imagePath == null ? null : android.graphics.BitmapFactory.decodeFile(this.imagePath);
        if (bitmap == null || this.orientation % 360 == 0) {
            return bitmap;
        }
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.postRotate(this.orientation);
        return android.graphics.Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static int a(y editor, String path, boolean flagA, boolean flagB, int mask, Object marker) {
        return editor.a(path, (mask & 2) == 0 && flagA, (mask & 4) == 0 && flagB);
    }
}
