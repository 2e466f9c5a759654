/*
 * Holds the outcome of a download (HTTP status, response headers, saved file path and a
 * client-side code) and turns it into a map through the shared converter instance, which copies
 * only the fields that are set.
 */
package com.bytedance.ies.xbridge.file;

import com.bytedance.ies.xbridge.model.results.BaseResultModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class DownloadResult extends BaseResultModel {

    public Integer httpCode;

    public Map<String, ? extends Object> header;

    public String filePath;

    public Integer clientCode;

    @Override
    public List<String> keys() {
        return CollectionsKt.listOf(new String[]{"httpCode", "header", "filePath", "clientCode"});
    }

    public static final class DownloadResultConverter {
        /**
         * Builds a LinkedHashMap so keys come out in the order httpCode, filePath, header,
         * clientCode. Null fields are left out entirely rather than stored as null, so httpCode
         * 200 with nothing else set gives {httpCode=200}.
         */
        public final Map<String, Object> toMap(DownloadResult result) {
            Map<String, Object> downloadResult = new LinkedHashMap<>();

            Number httpCode = result.httpCode;
            if (httpCode != null) {
                downloadResult.put("httpCode", httpCode.intValue());
            }

            String downloadPath = result.filePath;
            if (downloadPath != null) {
                downloadResult.put("filePath", downloadPath);
            }

            Map<String, ? extends Object> header = result.header;
            if (header != null) {
                downloadResult.put("header", header);
            }

            Number clientCode = result.clientCode;
            if (clientCode != null) {
                downloadResult.put("clientCode", clientCode.intValue());
            }

            return downloadResult;
        }

        public DownloadResultConverter() {
        }

    }

    public static final DownloadResultConverter converter = new DownloadResultConverter();
}
