/*
 * Downloads a list of image URLs, draws a text label centered near the bottom of each picture, and
 * copies the result into the device gallery. saveAll builds one retrying download Observable per
 * URL and concatenates them, so images are fetched one at a time in list order. Each downloaded
 * file then passes through SaveFunction, which waits, calls addWatermark and hands the returned
 * file to saveToGallery. One static Paint, configured when the class loads, styles every label.
 */
package com.ss.android.ugc.sicily.share.impl.watermark;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import bytedance.io.BdFileSystem;

import io.reactivex.functions.Function;

import io.reactivex.Observable;

import io.reactivex.ObservableEmitter;

import com.bytedance.common.utility.HashUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.common.model.UserStructUtilsKt;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.MediaUtils;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.network.api.NetworkDelegate;
import com.ss.android.ugc.sicily.share.impl.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;
import kotlin.Metadata;

@Metadata
public final class WatermarkImageSaver {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final WatermarkImageSaver INSTANCE = new WatermarkImageSaver();
    public static final Paint watermarkPaint = new Paint();

    static {
        // This runs at class load, so the application context must already be available. The paint
        // gets 13 dp text and a 2 dp shadow of 30 percent black, both converted to pixels for the
        // current density.
        Context context = AppInfo2.instance.getContext();
        watermarkPaint.setColor(ContextCompat.getColor(context, R.color.watermark_text));
        watermarkPaint.setAntiAlias(true);
        watermarkPaint.setTextSize(ViewUtilsKt.dpToPx(context, 13));
        watermarkPaint.setShadowLayer(ViewUtilsKt.dpToPx(context, 2), 0.0f, 0.0f,
                ViewUtilsKt.rgba(0.0f, 0.0f, 0.0f, 0.3f));
    }

    /**
     * Subscription logic for one URL: it opens a network stream, writes it to a new file and emits
     * that file once, or fails with an error when no stream comes back.
     */
    @Metadata
    public static final class ImageDownloader<T> implements io.reactivex.ObservableOnSubscribe<File> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final String url;

        public ImageDownloader(String url) {
            this.url = url;
        }

        @Override
        public final void subscribe(ObservableEmitter<File> emitter) throws IOException {
            if (!PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 67164).isSupported) {
                InputStream stream = NetworkDelegate.INSTANCE.provideNetworkClient().openStream(this.url);
                if (stream == null) {
                    emitter.onError(new IllegalStateException("network error"));
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(this.url);
                    sb.append(System.currentTimeMillis());
                    // The name hashes the URL together with the current time in milliseconds, so
                    // fetching the same URL again, including on a retry, yields a new file instead
                    // of overwriting an earlier one.
                    String hash = HashUtils.hash(sb.toString());
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(hash);
                    sb2.append(".jpeg");
                    // The file goes in the app-specific external pictures folder and is removed
                    // later only by a successful watermark or gallery step.
                    File file = new File(DisplayUtils.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), sb2.toString());
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    BdFileSystem.copyFile(stream, new BufferedOutputStream(fileOutputStream));
                    // An IOException thrown while copying escapes subscribe, Observable.create
                    // turns it into onError, and the retry in downloadImage then catches it.
                    emitter.onNext(file);
                    emitter.onComplete();
                }
            }
        }
    }

    /**
     * The mapping step applied to each downloaded file, carrying the watermark text given to
     * saveAll, and returning whether the gallery copy succeeded.
     */
    @Metadata
    public static final class SaveFunction<T, R> implements Function {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final String watermark;

        public SaveFunction(String watermark) {
            this.watermark = watermark;
        }

        public final Boolean saveAfterDelay(File file) throws InterruptedException {
            Object[] args = {file};
            PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 67163);
            if (proxy.isSupported) {
                return (Boolean) proxy.result;
            }
            // This blocks the thread running the stream for half a second per image.
            Thread.sleep(500L);
            // The watermark step runs first, and the file it returns, watermarked or the original,
            // is what gets copied to the gallery.
            return WatermarkImageSaver.access$saveToGallery(INSTANCE,
                    WatermarkImageSaver.access$addWatermark(INSTANCE, file, this.watermark));
        }

        @Override
        public Object apply(Object obj) throws InterruptedException {
            return saveAfterDelay((File) obj);
        }
    }

    private final Observable<File> downloadImage(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 67165);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // retry(3) resubscribes up to three times after an error, giving at most four attempts per
        // URL, and each attempt creates a new file.
        return Observable.create(new ImageDownloader(url)).retry(3L);
    }

    private final boolean saveToGallery(File file) {
        Object[] args = {file};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 67171);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Android 10 and later: write through MediaStore with a relative path under DCIM.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", file.getName());
            String mimeType = MediaUtils.INSTANCE.getMimeType(file.getAbsolutePath());
            if (mimeType == null) {
                mimeType = "image/*";
            }
            contentValues.put("mime_type", mimeType);
            StringBuilder sb = new StringBuilder();
            sb.append(Environment.DIRECTORY_DCIM);
            sb.append(File.separator);
            sb.append("sicily");
            // For example, a file named abc.jpeg appears as DCIM/sicily/abc.jpeg; when the
            // extension is not recognized, the MIME type falls back to a generic image type.
            contentValues.put("relative_path", sb.toString());
            ContentResolver contentResolver = DisplayUtils.getAppContext().getContentResolver();
            Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (uri != null) {
                try {
                    OutputStream openOutputStream = contentResolver.openOutputStream(uri);
                    if (openOutputStream == null) {
                        return false;
                    }
                    try (OutputStream outputStream = openOutputStream;
                            FileInputStream fileInputStream = new FileInputStream(file)) {
                        BdFileSystem.copyFile(fileInputStream, outputStream);
                    }
                    // The source file is deleted only after try-with-resources has closed both
                    // streams, so a failed copy leaves it in place.
                    BdFileSystem.delete(file);
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                    // The inserted row is removed so that no empty gallery entry remains, and the
                    // method then falls through to return false.
                    contentResolver.delete(uri, null, null);
                }
            }
            return false;
        }
        // Older versions: write into the public pictures folder and ask the media scanner to index it.
        ContentValues legacyValues = new ContentValues();
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!externalStoragePublicDirectory.exists()) {
            externalStoragePublicDirectory.mkdirs();
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(externalStoragePublicDirectory.getAbsolutePath());
        sb2.append("/sicily/");
        File directory = new File(sb2.toString());
        if (!directory.exists()) {
            directory.mkdirs();
        }
        StringBuilder sb3 = new StringBuilder();
        sb3.append(directory.getAbsolutePath());
        sb3.append(File.separator);
        sb3.append(file.getName());
        String targetPath = sb3.toString();
        legacyValues.put("_display_name", file.getName());
        // The _data column records the full target path, for example Pictures/sicily/abc.jpeg
        // under the public storage root.
        legacyValues.put("_data", targetPath);
        Uri legacyUri = DisplayUtils.getAppContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, legacyValues);
        if (legacyUri == null) {
            return false;
        }
        try {
            OutputStream legacyOutputStream = DisplayUtils.getAppContext().getContentResolver().openOutputStream(legacyUri);
            if (legacyOutputStream == null) {
                return false;
            }
            try (OutputStream outputStream = legacyOutputStream;
                    FileInputStream legacyInputStream = new FileInputStream(file)) {
                BdFileSystem.copyFile(legacyInputStream, outputStream);
            }
            ContentValues sizeValues = new ContentValues();
            // After the copy, the size column is filled from the file at targetPath, and the
            // scanner broadcast asks the system to index the new entry.
            sizeValues.put("_size", Long.valueOf(new File(targetPath).length()));
            DisplayUtils.getAppContext().getContentResolver().update(legacyUri, sizeValues, null, null);
            DisplayUtils.getAppContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", legacyUri));
            BdFileSystem.delete(file);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static final boolean access$saveToGallery(WatermarkImageSaver saver, File file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{saver, file}, null, changeQuickRedirect, true, 67167);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return saver.saveToGallery(file);
    }

    private final File addWatermark(File file, String watermark) {
        Object[] args = {file, watermark};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 67169);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        Bitmap source = BitmapFactory.decodeFile(file.getAbsolutePath());
        // If the file cannot be decoded, reports no size or has no watermark text, the original
        // file is returned untouched and nothing is written.
        if (source == null) {
            return file;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        if (width <= 0 || height <= 0) {
            return file;
        }
        if (watermark == null || watermark.length() == 0) {
            return file;
        }
        // A full-size ARGB_8888 copy is needed because BitmapFactory returns an immutable bitmap
        // by default, which a Canvas cannot draw on.
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawBitmap(source, 0.0f, 0.0f, null);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        // The label differs when the watermark is the current user's own id.
        String text = null;
        if (!StringsKt.isBlank((CharSequence) watermark)) {
            UserStruct currentUser = AccountProxy2.shared.currentUser();
            // With no logged-in user the left side is null, which never equals a non-empty
            // watermark, so the id label is used.
            if (kotlin.jvm.internal.Intrinsics.areEqual(currentUser != null ? (Object) UserStructUtilsKt.getDisplayId(currentUser) : null, (Object) watermark)) {
                text = DisplayUtils.getString(R.string.watermark_author_label) + ": " + watermark;
            }
        }
        // A watermark made only of spaces skips the user check and also gets the id label.
        if (text == null) {
            text = DisplayUtils.getString(R.string.watermark_id_label) + ": " + watermark;
        }
        Rect rect = new Rect();
        watermarkPaint.getTextBounds(text, 0, text.length(), rect);
        Paint.FontMetrics fontMetrics = watermarkPaint.getFontMetrics();
        // This centers the text: on a 1080-pixel-wide image with text 200 pixels wide, x is (1080
        // - 200) / 2 = 440.
        float x = (((float) width) - ((float) rect.width())) / 2.0f;
        // y is the baseline, set so the lowest descent sits 6 dp above the bottom edge; with
        // height 1920, bottom 4 px and 6 dp equal to 18 px, y is 1898.
        float y = ((float) height) - fontMetrics.bottom - ViewUtilsKt.dpToPx(AppInfo2.instance.getContext(), 6);
        canvas.drawText(text, x, y, watermarkPaint);
        canvas.save();
        canvas.restore();
        String parent = file.getParent();
        // With no parent folder there is nowhere to write the copy, so the drawn bitmap is dropped
        // and the original is returned.
        if (parent == null || parent.length() == 0) {
            return file;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(parent);
        sb.append(File.separator);
        sb.append(kotlin.io.FilesKt.getNameWithoutExtension(file));
        sb.append("_with_water_mask.");
        sb.append(kotlin.io.FilesKt.getExtension(file));
        // The output sits beside the input with a suffix, so abc.jpeg becomes
        // abc_with_water_mask.jpeg in the same folder.
        File output = new File(sb.toString());
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(output);
            boolean compressed;
            try {
                // The output is always JPEG at quality 100, whatever the input extension, and
                // finally closes the stream even if compress throws.
                compressed = createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            // Only one of the two files is kept: on failure the partial output is removed and the
            // original returned, and on success the original is deleted and the output returned.
            if (!compressed) {
                BdFileSystem.delete(output);
                return file;
            }
            BdFileSystem.delete(file);
            return output;
        } catch (IOException e) {
            BdFileSystem.delete(output);
            return file;
        }
    }

    /**
     * Emits one Boolean per URL in list order, true when that image reached the gallery, and an
     * empty list completes with no items. If a download still fails after its retries, the whole
     * stream ends with an error and later URLs are not processed. No scheduler is set here, so the
     * network, sleep and file work run on the subscribing thread.
     */
    public final Observable<Boolean> saveAll(List<String> urls, String watermark) {
        Object[] args = {urls, watermark};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 67170);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        ArrayList arrayList = new ArrayList();
        for (String url : urls) {
            arrayList.add(INSTANCE.downloadImage(url));
        }
        // concat subscribes to the next download only after the previous one completes, so at most
        // one image is in flight at a time.
        return Observable.concat(arrayList).map(new SaveFunction(watermark));
    }

    /**
     * A static bridge used by SaveFunction to reach the private addWatermark on the singleton,
     * after the same proxy check.
     */
    public static final File access$addWatermark(WatermarkImageSaver saver, File file, String watermark) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{saver, file, watermark}, null, changeQuickRedirect, true, 67168);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        return saver.addWatermark(file, watermark);
    }
}
