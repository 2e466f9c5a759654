/*
 * Carries a fetch response (base64 body, response map, uri, url and two status codes) and flattens
 * it into a map via the static converter, which writes only the fields that are not null.
 */
package com.bytedance.ies.xbridge.file;

import com.bytedance.ies.xbridge.model.results.BaseResultModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class FetchResult extends BaseResultModel {

    public String base64;

    public Map<String, ? extends Object> response;

    public String uri;

    public String url;

    public Integer clientCode;

    public Integer httpCode;

    @Override
    public List<String> keys() {
        return CollectionsKt.listOf(new String[]{"url", "uri", "response", "base64", "httpCode"});
    }

    public static final class FetchResultConverter {
        /**
         * Fills a LinkedHashMap in the order uri, url, response, base64, httpCode, clientCode,
         * skipping each null field, and unboxes the Integer codes to int before inserting them;
         * for example uri "a" with httpCode 404 and nothing else set yields {uri=a, httpCode=404}.
         */
        public final Map<String, Object> toMap(FetchResult result) {
            Map<String, Object> fileUploadResult = new LinkedHashMap<>();

            String uri = result.uri;
            if (uri != null) {
                fileUploadResult.put("uri", uri);
            }

            String url = result.url;
            if (url != null) {
                fileUploadResult.put("url", url);
            }

            Map<String, ? extends Object> response = result.response;
            if (response != null) {
                fileUploadResult.put("response", response);
            }

            String base64 = result.base64;
            if (base64 != null) {
                fileUploadResult.put("base64", base64);
            }

            Number httpCode = result.httpCode;
            if (httpCode != null) {
                fileUploadResult.put("httpCode", httpCode.intValue());
            }

            Number clientCode = result.clientCode;
            if (clientCode != null) {
                fileUploadResult.put("clientCode", clientCode.intValue());
            }

            return fileUploadResult;
        }

        public FetchResultConverter() {
        }

    }

    /**
     * Shared converter with no state of its own; toMap reads only its argument, so this one
     * instance serves every caller.
     */
    public static final FetchResultConverter converter = new FetchResultConverter();
}
