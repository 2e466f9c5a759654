package com.bytedance.ies.xbridge.file;

import com.bytedance.ies.xbridge.ArrayParam;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.BridgeValueType;

import java.util.ArrayList;
import java.util.List;

/**
 * What a page asks to choose media with: the kinds of media it takes, such as "image" or
 * "video".
 */
public final class ChooseMediaParams {
    public static final Companion Companion = new Companion();
    public List<String> mediaTypes;

    public static final class Companion {
        /**
         * Null when the call's params hold no mediaTypes array.
         */
        public final ChooseMediaParams convert(BridgeParams params) {
            if (!params.hasKey("mediaTypes") || params.getType("mediaTypes") != BridgeValueType.Array) {
                return null;
            }
            ArrayParam array = params.getArray("mediaTypes");
            List<String> types = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                types.add(array.getString(i));
            }
            ChooseMediaParams result = new ChooseMediaParams();
            result.mediaTypes = types;
            return result;
        }
    }
}
