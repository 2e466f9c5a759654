/*
 * Watches the external image and video collections and passes their changes to a static callback
 * and to a weakly held listener. Both registrations happen in the static initializer when the
 * class first loads, each only if an Application context and a ContentResolver are available.
 * onChange filters by URI text and throttles bursts, so several quick changes give one
 * notification. All state is static, so every caller shares the one instance, the last listener
 * set and one throttle clock.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.data;

import android.app.Application;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class MediaStoreObserver extends ContentObserver {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final MediaStoreObserver instance;
    /**
     * Called on every accepted change, before the listener; null means no callback.
     */
    public static Function0<Unit> changeCallback;
    /**
     * Held weakly, so the listener can still be garbage collected; once it is, notifications skip
     * it.
     */
    public static WeakReference<OnMediaChangedListener> listenerRef;
    /**
     * Time of the last accepted change in milliseconds. It starts at 0, so the first change always
     * passes the throttle.
     */
    public static long lastChangeTime;
    public static String mediaUriPrefix = "content://media/";
    public static int minIntervalMillis = 500;

    static {
        instance = new MediaStoreObserver();
        mediaUriPrefix = "content://media/";
        minIntervalMillis = 500;
        Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Application application = (Application) AppContextManager.getApplicationContext();
        if (application != null) {
            ContentResolver imagesResolver = application.getContentResolver();
            if (imagesResolver != null) {
                // Passing true also reports changes to URIs below the collection, such as a single
                // item's URI.
                imagesResolver.registerContentObserver(imagesUri, true, ((ContentObserver) instance));
            }
        }

        application = (Application) AppContextManager.getApplicationContext();
        if (application != null) {
            ContentResolver videoResolver = application.getContentResolver();
            if (videoResolver != null) {
                videoResolver.registerContentObserver(videoUri, true, ((ContentObserver) instance));
            }
        }
    }

    public MediaStoreObserver() {
        // A Handler on the main looper makes onChange run on the main thread.
        super(new Handler(Looper.getMainLooper()));
    }


    public final void setListener(@NonNull MediaStoreObserver.OnMediaChangedListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 21452).isSupported) {
            return;
        }

        // Replaces any earlier listener; only one is kept at a time.
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onChange(boolean selfChange, @Nullable Uri uri) {
        if (PatchProxy.proxy(new Object[]{new Byte(selfChange ? (byte) 1 : (byte) 0), uri}, this, changeQuickRedirect, false, 21454).isSupported) {
            return;
        }

        super.onChange(selfChange, uri);

        // Only media URIs count, and notifications closer than minIntervalMillis are dropped
        CharSequence uriText = (CharSequence) String.valueOf(uri);
        // A null uri becomes the text "null", which lacks the prefix, so it is ignored.
        if (StringsKt.contains(uriText, (CharSequence) mediaUriPrefix, false)) {
            long timeInMills = System.currentTimeMillis();
            // The test is strictly greater. For changes at 1000, 1300 and 1501 ms, the second is
            // dropped (300 ≤ 500) and the third passes (501 after 1000). A dropped change does not
            // move lastChangeTime.
            if (timeInMills - lastChangeTime > minIntervalMillis) {
                lastChangeTime = timeInMills;
                Function0<Unit> callback = changeCallback;
                if (callback != null) {
                    callback.invoke();
                }

                WeakReference<OnMediaChangedListener> reference = listenerRef;
                if (reference != null) {
                    OnMediaChangedListener listener = reference.get();
                    if (listener != null) {
                        listener.onMediaChanged();
                    }
                }
            }
        }
    }

    public interface OnMediaChangedListener {
        void onMediaChanged();
    }
}
