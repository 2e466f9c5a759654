/*
 * Turns bridge parameters for a multipart upload into a model with url, optional file path,
 * optional params and header maps, and form entries. The static converter's parse checks that url
 * is non-empty and that a file path or form data exists, reads the optional maps, and delegates
 * the formDataBody array to parseFormData, which keeps map items as key/value pairs and skips
 * every other item type.
 */
package com.bytedance.ies.xbridge.file;

import com.bytedance.ies.xbridge.BridgeValue;
import com.bytedance.ies.xbridge.ArrayParam;
import com.bytedance.ies.xbridge.BridgeParamUtils;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.model.params.BaseParamModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MultipartUploadParams extends BaseParamModel {
    /**
     * Immutable form field; parseFormData builds each one with a non-null key and a value that
     * falls back to an empty string.
     */
    public static final class FormDataEntry {
        public final String key;

        public final String value;

        public FormDataEntry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * Shared converter without state; parse also calls parseFormData through this same instance.
     */
    public static final UploadFileConverter converter = new UploadFileConverter();

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String url;

    public String filePath;

    public BridgeParams params;

    public BridgeParams header;

    public List<FormDataEntry> formDataBody;

    public static final class UploadFileConverter {
        /**
         * Returns null when url is empty, or when both filePath and formDataBody are missing.
         */
        public final MultipartUploadParams parse(BridgeParams params) {
            String url = BridgeParamUtils.optString(params, "url", null, 2, null);
            if (!(url.length() == 0)) {
                ArrayParam originalFormData = BridgeParamUtils.optArray(params, "formDataBody", null, 2, null);

                String filePath = BridgeParamUtils.optString(params, "filePath", null, 2, null);

                // Either a non-empty filePath or a formDataBody array is enough; with only the
                // array present, filePath is stored even if empty.
                if (!(filePath.length() == 0) || originalFormData != null) {
                    BridgeParams bridgeParams = BridgeParamUtils.optMap(params, "params", null, 2, null);

                    BridgeParams header = BridgeParamUtils.optMap(params, "header", null, 2, null);

                    MultipartUploadParams result = new MultipartUploadParams();

                    result.setUrl(url);
                    result.setFilePath(filePath);

                    // The parsed list is null both when the array is absent and when any map item
                    // has a null key; parse returns the model either way.
                    result.formDataBody = converter.parseFormData(originalFormData);

                    // Optional maps are copied only when found, so absent ones leave params and
                    // header null.
                    if (bridgeParams != null) {
                        result.params = bridgeParams;
                    }
                    if (header != null) {
                        result.header = header;
                    }

                    return result;
                }
            }

            return null;
        }

        /**
         * Collects the key/value entries of the map items; returns null if any map item lacks a key.
         */
        public final List<FormDataEntry> parseFormData(ArrayParam originalFormData) {
            List<FormDataEntry> arrayList = new ArrayList<>();

            if (originalFormData == null) {
                return null;
            }

            // Items are visited in order and non-map items are ignored; for instance [{key:"k",
            // value:"v"}, true] produces one entry (k, "v").
            int size = originalFormData.size();
            for (int i = 0; i < size; i++) {
                BridgeValue arrayItem = originalFormData.getDynamic(i);

                switch (arrayItem.getType()) {
                    case Map:
                        String key = null;
                        String value = "";

                        BridgeParams mapItem = arrayItem.asMap();
                        if (mapItem != null) {
                            key = BridgeParamUtils.optString(mapItem, "key", null, 2, null);
                        }

                        mapItem = arrayItem.asMap();
                        if (mapItem != null) {
                            // If getString still returns null, the value is reset to an empty
                            // string so every entry has a usable value.
                            value = BridgeParamUtils.getString(mapItem, "value", "");
                            if (value == null) {
                                value = "";
                            }
                        }

                        // One keyless map item makes the method return null at once, dropping
                        // entries already added.
                        if (key == null) {
                            return null;
                        } else {
                            FormDataEntry entry = new FormDataEntry(key, value);
                            arrayList.add(entry);

                            break;
                        }

                    default:
                        break;
                }
            }

            return arrayList;
        }

        public UploadFileConverter() {
        }
    }

    /**
     * These names mirror the keys parse reads from the incoming BridgeParams.
     */
    @Override
    public List<String> getNames() {
        return CollectionsKt.listOf(new String[]{"url", "filePath", "params", "header", "formDataBody"});
    }


}
