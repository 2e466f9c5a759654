package com.bytedance.ies.xbridge.model.results;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The result of a bridge method that sends back no fields, only its code and message.
 */
public class StorageResult extends BaseResultModel {
    public static final Companion Companion = new Companion();

    @Override
    public List<String> keys() {
        return Collections.emptyList();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The result's data as the page reads it: an empty map, as the result holds no fields.
         */
        public Map<String, Object> toMap(StorageResult result) {
            return new LinkedHashMap<>();
        }
    }
}
