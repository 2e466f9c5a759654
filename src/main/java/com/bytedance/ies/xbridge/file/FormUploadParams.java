/*
 * Parses bridge parameters for a form upload into a model holding the target url, an optional file
 * path, optional params and header maps, and form fields. The static converter's parse reads the
 * raw BridgeParams, checks url and the need for a file path or form data, then hands the
 * formDataBody array to parseFormData, which turns map items into key/value entries.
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

public final class FormUploadParams extends BaseParamModel {

    /**
     * Key/value pair for one form field; both fields are final, and when built by parseFormData
     * the value is not null.
     */
    public static final class FormUploadEntry {
        public final String key;

        public final String value;

        public FormUploadEntry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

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

    public List<FormUploadEntry> formDataBody;

    public static final FormUploadConverter converter = new FormUploadConverter();

    /**
     * Lists the parameter names this model covers; they are the same keys that parse looks up.
     */
    @Override
    public List<String> getNames() {
        return CollectionsKt.listOf(new String[]{"url", "filePath", "params", "header", "formDataBody"});
    }

    public static final class FormUploadConverter {
        /**
         * Returns null when url is empty, or when both filePath and formDataBody are missing.
         */
        public final FormUploadParams parse(BridgeParams params) {
            String url = BridgeParamUtils.optString(params, "url", null, 2, null);
            if (!(url.length() == 0)) {
                ArrayParam originalFormData = BridgeParamUtils.optArray(params, "formDataBody", null, 2, null);

                String filePath = BridgeParamUtils.optString(params, "filePath", null, 2, null);

                // A request may carry only form fields, only a file path, or both; when
                // formDataBody is present, an empty filePath is still accepted and stored as is.
                if (!(filePath.length() == 0) || originalFormData != null) {
                    BridgeParams bridgeParams = BridgeParamUtils.optMap(params, "params", null, 2, null);

                    BridgeParams header = BridgeParamUtils.optMap(params, "header", null, 2, null);

                    FormUploadParams result = new FormUploadParams();

                    result.setUrl(url);
                    result.setFilePath(filePath);

                    // formDataBody stays null when the array was absent, and also becomes null
                    // when parseFormData rejects a keyless item, even though parse still returns a
                    // result.
                    result.formDataBody = converter.parseFormData(originalFormData);

                    // params and header are assigned only when present, so missing maps leave
                    // those fields null.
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
        public final List<FormUploadEntry> parseFormData(ArrayParam originalFormData) {
            List<FormUploadEntry> arrayList = new ArrayList<>();

            if (originalFormData == null) {
                return null;
            }

            // Walks items by index; only Map items become entries, and any other type falls to
            // default and is skipped, so [{key:"a", value:"1"}, 5] yields the single entry (a,
            // "1").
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
                            // The null check catches a null result from getString despite its ""
                            // default, keeping the entry value non-null.
                            value = BridgeParamUtils.getString(mapItem, "value", "");
                            if (value == null) {
                                value = "";
                            }
                        }

                        // A missing key aborts the whole list rather than skipping the item, so
                        // entries collected so far are discarded.
                        if (key == null) {
                            return null;
                        } else {
                            FormUploadEntry entry = new FormUploadEntry(key, value);
                            arrayList.add(entry);

                            break;
                        }

                    default:
                        break;
                }
            }

            return arrayList;
        }

        public FormUploadConverter() {
        }
    }

}
