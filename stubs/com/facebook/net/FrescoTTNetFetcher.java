// Stand-in for the maker's TTNet network fetcher of Fresco (com.facebook.net): fetches over Fresco's
// HttpURLConnection fetcher, and keeps the interceptor provider the app installs. An IM picture's url
// carries the picture's secret key after "%%secretKey=" (EncryptUrlModel.convert), which is no part of
// the address and is left off the fetch; the pictures the upload stand-in (com.ss.bduploader) stores
// are as their files are, their secret key empty, so their bytes are shown as fetched.
package com.facebook.net;

import android.net.Uri;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher;
import com.facebook.imagepipeline.producers.ProducerContext;

public class FrescoTTNetFetcher extends HttpUrlConnectionNetworkFetcher {
    public static FetcherInterceptorProvider interceptorProvider;

    /** Gives the interceptor each fetch goes through. */
    public interface FetcherInterceptorProvider {
        FetcherInterceptor getInterceptor();
    }

    /** Sees each fetch. */
    public interface FetcherInterceptor {
    }

    /** Installs the interceptor provider. */
    public static void a(FetcherInterceptorProvider provider) {
        interceptorProvider = provider;
    }

    @Override
    public HttpUrlConnectionNetworkFetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
        return new HttpUrlConnectionNetworkFetchState(consumer, context) {
            @Override
            public Uri getUri() {
                String url = super.getUri().toString();
                int key = url.indexOf("%%secretKey=");
                return key < 0 ? super.getUri() : Uri.parse(url.substring(0, key));
            }
        };
    }
}
