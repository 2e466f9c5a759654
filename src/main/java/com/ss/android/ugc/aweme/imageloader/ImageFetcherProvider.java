/*
 * Supplies image fetchers to the image loading core through one factory instance that is created
 * lazily. Each getImageFetcher call builds a new ImageFetcherImpl with a GroupSessionViewHolder as
 * its post-processor, unless PatchProxy returns a supported replacement.
 */
package com.ss.android.ugc.aweme.imageloader;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.ImageFetcherFactory;
import com.bytedance.lighten.core.listener.ImageFetcher;

public class ImageFetcherProvider implements ImageFetcherFactory {

    public static ChangeQuickRedirect patchRedirect;

    private ImageFetcherProvider() {

    }

    public static ImageFetcherProvider getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 31504);
        return result.isSupported ? ((ImageFetcherProvider) result.result) : ImageFetcherProvider.InstanceHolder.instance;
    }

    @Override
    public ImageFetcher getImageFetcher() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31505);
        if (result.isSupported) {
            return (ImageFetcher) result.result;
        }
        BaseImageFetcher fetcher = new ImageFetcherImpl();
        fetcher.mPostProcessor = new GroupSessionViewHolder();
        return fetcher;
    }

    /**
     * The JVM initializes this holder class only on first access, so the factory is created once,
     * on the first getInstance call, without explicit locking.
     */
    public static class InstanceHolder {
        public static final ImageFetcherProvider instance = new ImageFetcherProvider();
    }
}
