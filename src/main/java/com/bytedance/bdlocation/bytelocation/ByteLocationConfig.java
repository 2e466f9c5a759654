/*
 * Holds process-wide static settings for the location SDK client: an HTTP client, a network API
 * object, a JSON config string and a geocode mode. ByteLocationImpl.buildClient reads these each
 * time it builds a client, so a change affects only clients built afterwards.
 */
package com.bytedance.bdlocation.bytelocation;

import com.bytedance.location.sdk.base.http.ByteNetworkApi;
import com.bytedance.location.sdk.client.HttpClient;

public class ByteLocationConfig {
        public static HttpClient sHttpClient;
        public static ByteNetworkApi sByteNetworkApi;
        public static String sJsonConfig;
        /**
         * -1 means unset, and buildClient then falls back to the option's geocode mode. Any other
         * value is copied straight into the SDK accuracyLevel and overrides the option.
         */
        public static int sGeocodeMode = -1;

        public static HttpClient getHttpClient() {
            return sHttpClient;
        }

        public static void setHttpClient(HttpClient httpClient) {
            ByteLocationConfig.sHttpClient = httpClient;
        }

        public static ByteNetworkApi getByteNetworkApi() {
            return sByteNetworkApi;
        }

        public static void setByteNetworkApi(ByteNetworkApi byteNetworkApi) {
            ByteLocationConfig.sByteNetworkApi = byteNetworkApi;
        }

        public static void setJsonConfig(String jsonConfig) {
            sJsonConfig = jsonConfig;
        }

        public static String getJsonConfig() {
            return sJsonConfig;
        }

        public static int getGeocodeMode() {
            return sGeocodeMode;
        }

        public static void setGeocodeMode(int geocodeMode) {
            sGeocodeMode = geocodeMode;
        }

}
