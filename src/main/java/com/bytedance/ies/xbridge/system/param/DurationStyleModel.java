/*
 * Bridge parameter model for an int "duration" and a string "style". parse reads both keys and
 * rejects the input when style is empty. getNames lists the same two keys.
 */
package com.bytedance.ies.xbridge.system.param;

import com.bytedance.ies.xbridge.BridgeParamUtils;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.model.params.BaseParamModel;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class DurationStyleModel extends BaseParamModel {
    public static final Companion Companion = new Companion(null);
    public int duration = 300;
    /**
     * Used only when the model is built directly, because parse always overwrites it with the
     * parsed value.
     */
    public String style = "medium";

    public final void setStyle(String style) {
        this.style = style;
    }

    @Override // com.bytedance.ies.xbridge.model.params.BaseParamModel
    public List<String> getNames() {
        return CollectionsKt.listOf(new String[]{"duration", "style"});
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DurationStyleModel parse(BridgeParams bridgeParams) {
            // An absent duration falls back to 300, the same as the field default.
            int duration = BaseParamModel.Companion.optInt(bridgeParams, "duration", 300);
            String style = BridgeParamUtils.optString(bridgeParams, "style", (String) null, 2, (Object) null);
            // An empty style makes parse return null, so callers must check for null. The duration
            // already read is then discarded.
            if (style.length() == 0) {
                return null;
            }
            DurationStyleModel durationStyleModel = new DurationStyleModel();
            durationStyleModel.duration = duration;
            durationStyleModel.setStyle(style);
            return durationStyleModel;
        }
    }
}
