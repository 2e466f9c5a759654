/*
 * Parses bridge parameters for saving media from a url: the static converter requires a non-empty
 * url and extension, copies optional params and header maps, and maps the saveToAlbum string onto
 * the MediaType enum.
 */
package com.bytedance.ies.xbridge.file;

import com.bytedance.ies.xbridge.BridgeParamUtils;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.model.params.BaseParamModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SaveMediaParams extends BaseParamModel {

    public static final SaveMediaConverter converter = new SaveMediaConverter();

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getExtension() {
        return this.extension;
    }

    public final void setExtension(String extension) {
        this.extension = extension;
    }

    /**
     * Constant names are lowercase because valueOf matches the incoming saveToAlbum string
     * exactly, so only "video" or "image" map to a value.
     */
    public enum MediaType {
        video,
        image
    }

    public String url;

    public String extension;

    public BridgeParams params;

    public BridgeParams header;

    /**
     * Stays null when the saveToAlbum string is empty.
     */
    public MediaType saveToAlbum;


    /**
     * The names match the keys parse reads.
     */
    @Override
    public List<String> getNames() {
        return CollectionsKt.listOf(new String[]{"url", "extension", "params", "header", "saveToAlbum"});
    }

    public static final class SaveMediaConverter {
        /**
         * Returns null when url or extension is missing or empty.
         */
        public final SaveMediaParams parse(BridgeParams params) {
            String url = BridgeParamUtils.optString(params, "url", null, 2, null);
            if (!(url.length() == 0)) {
                String extension = BridgeParamUtils.optString(params, "extension", null, 2, null);
                if (!(extension.length() == 0)) {
                    BridgeParams bridgeParams = BridgeParamUtils.optMap(params, "params", null, 2, null);
                    BridgeParams header = BridgeParamUtils.optMap(params, "header", null, 2, null);

                    String saveToAlbum = BridgeParamUtils.optString(params, "saveToAlbum", null, 2, null);

                    SaveMediaParams result = new SaveMediaParams();

                    result.setUrl(url);
                    result.setExtension(extension);

                    // Missing maps leave params and header null.
                    if (bridgeParams != null) {
                        result.params = bridgeParams;
                    }

                    if (header != null) {
                        result.header = header;
                    }

                    // Enum.valueOf is case-sensitive and throws IllegalArgumentException for
                    // unknown names, so "image" sets MediaType.image while "Image" makes parse
                    // throw instead of returning null.
                    if (saveToAlbum.length() > 0) {
                        result.saveToAlbum = SaveMediaParams.MediaType.valueOf(saveToAlbum);
                    }

                    return result;
                }
            }

            return null;
        }

        public SaveMediaConverter() {
        }
    }

}
