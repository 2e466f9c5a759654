package com.ss.android.ugc.aweme.emoji.emojichoose.model;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.emoji.utils.MediaUtils;

import java.io.InputStream;

/**
 * What the server needs to add an image as a self emoji: its uploaded urls, its formats and its
 * size in pixels. A gif is added as animated, with its first frame format as the static one.
 */
public class EmojiImageInfo {
    private String animateUrl;
    private String staticUrl;
    private String animateType;
    private String staticType;
    private int width;
    private int height;

    /**
     * Reads the size and format of the image at source (a local path or a content uri) and pairs
     * them with uploadedUri, the image's uri on the server. Null when the image cannot be read.
     */
    public static EmojiImageInfo obtain(String source, String uploadedUri) {
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(uploadedUri)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (MediaUtils.isLocalPath(source)) {
            BitmapFactory.decodeFile(source, options);
        } else {
            try (InputStream in = AppContextManager.INSTANCE.getApplicationContext().getContentResolver().openInputStream(Uri.parse(source))) {
                BitmapFactory.decodeStream(in, null, options);
            } catch (Exception e) {
                return null;
            }
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        EmojiImageInfo info = new EmojiImageInfo();
        info.width = options.outWidth;
        info.height = options.outHeight;
        String format = options.outMimeType != null && options.outMimeType.startsWith("image/") ? options.outMimeType.substring(6) : "png";
        if (MediaUtils.isGifUri(source)) {
            info.animateUrl = uploadedUri;
            info.animateType = "gif";
        }
        info.staticUrl = uploadedUri;
        info.staticType = "gif".equals(format) ? "png" : format;
        return info;
    }

    public String getAnimateUrl() {
        return animateUrl;
    }

    public String getStaticUrl() {
        return staticUrl;
    }

    public String getAnimateType() {
        return animateType;
    }

    public String getStaticType() {
        return staticType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
