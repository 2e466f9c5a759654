/*
 * Reports a list of temporary files, each with path, size, media type, raw bytes and optional
 * base64 text, and the static converter turns it into a map whose "tempFiles" entry is a list of
 * per-file maps.
 */
package com.bytedance.ies.xbridge.file;

import com.bytedance.ies.xbridge.model.results.BaseResultModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class TempFilesResult extends BaseResultModel {

    /**
     * All fields except base64Data are fixed at construction; base64Data can be filled in
     * afterwards, and toMap includes it only when set.
     */
    public static final class TempFile {
        public final long size;

        public String base64Data;

        public final String mediaType;

        public final String tempFilePath;

        public final byte[] binaryData;

        public TempFile(String tempFilePath, long size, String mediaType, byte[] binaryData) {
            this.tempFilePath = tempFilePath;
            this.size = size;
            this.mediaType = mediaType;
            this.binaryData = binaryData;
        }
    }

    public List<TempFile> tempFiles;

    public static final TempFilesConverter converter = new TempFilesConverter();


    @Override
    public List<String> keys() {
        return CollectionsKt.listOf("tempFiles");
    }

    public static final class TempFilesConverter {
        /**
         * Builds the response map; returns null when no temp files are set.
         */
        public final Map<String, Object> toMap(TempFilesResult result) {
            // An empty list still produces {tempFiles=[]}; only a null list gives null.
            if (result.tempFiles != null) {
                Map<String, Object> map = new LinkedHashMap<>();
                List list = new ArrayList();

                Iterable<TempFile> tempFiles = result.tempFiles;
                if (tempFiles != null) {
                    for (TempFile it : tempFiles) {
                        // Each file becomes its own LinkedHashMap in the order tempFilePath, size,
                        // mediaType, binaryData, base64Data; for example TempFile("a.jpg", 1024,
                        // "image", null) with no base64 yields {tempFilePath=a.jpg, size=1024,
                        // mediaType=image, binaryData=""}.
                        Map item = new LinkedHashMap();
                        item.put("tempFilePath", it.tempFilePath);
                        // The long size is boxed to a Long when stored in the map.
                        item.put("size", it.size);

                        item.put("mediaType", it.mediaType);

                        // Missing binary data is reported as an empty string
                        Object binaryData = it.binaryData;
                        if (binaryData == null) {
                            binaryData = "";
                        }

                        item.put("binaryData", binaryData);

                        String base64Data = it.base64Data;
                        if (base64Data != null) {
                            item.put("base64Data", base64Data);
                        }

                        list.add(item);
                    }
                }

                map.put("tempFiles", list);

                return map;
            }

            return null;
        }

        public TempFilesConverter() {
        }
    }
}
