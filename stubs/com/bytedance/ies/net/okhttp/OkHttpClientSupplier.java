// Stands for the maker's network client SDK (ies.net.okhttp): the host hands it its OkHttp clients
// through this supplier.
package com.bytedance.ies.net.okhttp;

import okhttp3.OkHttpClient;

public interface OkHttpClientSupplier {
    OkHttpClient getClient();

    OkHttpClient getSharedClient();
}
