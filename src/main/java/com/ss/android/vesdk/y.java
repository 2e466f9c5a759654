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
}
