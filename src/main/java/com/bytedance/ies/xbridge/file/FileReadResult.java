/*
 * Models the result of reading a file (url, uri, an optional response map and base64 content) and
 * converts it to a map only when both url and uri are present.
 */
package com.bytedance.ies.xbridge.file;

import com.bytedance.ies.xbridge.model.results.BaseResultModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class FileReadResult extends BaseResultModel {

    public String base64;

    public Map<String, ? extends Object> response;

    public String uri;

    public String url;

    /**
     * Shared converter with no fields, so a single instance is enough for every conversion.
     */
    public static final FileReadConverter converter = new FileReadConverter();

    @Override
    public List<String> keys() {
        return CollectionsKt.listOf(new String[]{"url", "uri", "response", "base64"});
    }

    public static final class FileReadConverter {
        /**
         * Returns null unless both url and uri are set.
         */
        public final Map<String, Object> toMap(FileReadResult result) {
            if (result.url != null) {
                if (result.uri != null) {
                    // url and uri are always written first, then response and base64 only if they
                    // are not null; for example url "u", uri "v" and a null base64 yields {url=u,
                    // uri=v}.
                    Map<String, Object> map = new LinkedHashMap<>();

                    map.put("url", result.url);
                    map.put("uri", result.uri);

                    Map<String, ? extends Object> response = result.response;
                    if (response != null) {
                        map.put("response", response);
                    }

                    String base64 = result.base64;
                    if (base64 != null) {
                        map.put("base64", base64);
                    }

                    return map;
                }
            }

            return null;
        }

        public FileReadConverter() {
        }

    }

}
