/*
 * Acts as a static registry for the image module's helpers. Five getters create their helper on
 * the first call, store it in the matching public static field and return that same object
 * afterwards. Each getter except getInputHelper and getViewHelper first calls PatchProxy with the
 * shared redirect field. When the returned result is marked supported, the getter returns that
 * result instead of running its own body. The view helper is bound when the class loads, and
 * getAppContext reads the application context from AppContextManager on every call rather than
 * caching it.
 */
package com.ss.android.ugc.image;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;

public class ImageModuleProvider {

    /**
     * Filled lazily by getExifHelper. Because the field is public, any object assigned here before
     * the first call is returned as is.
     */
    public static ExifHelper exifHelper;

    public static ImageOrientationUtils imageUtils;

    public static MediaFileHelper mediaHelper;

    public static UrlModelFactory urlModelFactory;

    public static UriPathConverter pathConverter;

    public static ViewLocationHelper viewHelper = com.ss.android.ugc.image.ViewLocationHelper.instance;

    /**
     * Shared by every proxied getter in this class.
     */
    public static ChangeQuickRedirect redirect;

    public static InputHelper getInputHelper() {
        return com.ss.android.ugc.image.InputHelper.INSTANCE;
    }

    public static Context getAppContext() {
        // Static methods in these files pass a null target with the flag true, and instance
        // methods pass this with false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, redirect, true, 72391);
        if (proxy.isSupported) {
            return (Context) proxy.result;
        }
        return AppContextManager.INSTANCE.getApplicationContext();
    }

    public static ExifHelper getExifHelper() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, redirect, true, 72390);
        if (proxy.isSupported) {
            return (ExifHelper) proxy.result;
        }
        // The helper is created only when the field is still null, so later calls return the same
        // object. The four getters below follow the same rule.
        if (exifHelper == null) {
            exifHelper = new ExifHelper();
        }
        return exifHelper;
    }

    public static ImageOrientationUtils getImageUtils() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, redirect, true, 72383);
        if (proxy.isSupported) {
            return (ImageOrientationUtils) proxy.result;
        }
        if (imageUtils == null) {
            imageUtils = new ImageOrientationUtils();
        }
        return imageUtils;
    }

    public static UriPathConverter getPathConverter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, redirect, true, 72384);
        if (proxy.isSupported) {
            return (UriPathConverter) proxy.result;
        }
        if (pathConverter == null) {
            pathConverter = new UriPathConverter();
        }
        return pathConverter;
    }

    public static UrlModelFactory getUrlModelFactory() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, redirect, true, 72385);
        if (proxy.isSupported) {
            return (UrlModelFactory) proxy.result;
        }
        if (urlModelFactory == null) {
            urlModelFactory = new UrlModelFactory();
        }
        return urlModelFactory;
    }

    public static MediaFileHelper getMediaHelper() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, redirect, true, 72387);
        if (proxy.isSupported) {
            return (MediaFileHelper) proxy.result;
        }
        if (mediaHelper == null) {
            mediaHelper = new MediaFileHelper();
        }
        return mediaHelper;
    }

    /**
     * Unlike the other getters, this neither calls PatchProxy nor creates anything lazily.
     */
    public static ViewLocationHelper getViewHelper() {
        return viewHelper;
    }
}
