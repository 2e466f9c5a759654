/*
 * Parameter model for the copy method, where Factory.parse reads the "content" string from the
 * bridge params and wraps it as the text of a new CopyParams.
 */
package com.bytedance.ies.xbridge.secure.copy;

import com.bytedance.ies.xbridge.BridgeParamUtils;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.model.params.BaseParamModel;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CopyParams extends BaseParamModel {
    public static final Factory FACTORY = new Factory(null);
    public String text;

    @Override
    public java.util.List<String> getNames() {
        // The only declared parameter key is "content", the same key parse reads.
        return java.util.Collections.singletonList("content");
    }

    @Metadata
    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final CopyParams parse(BridgeParams params) {
            String content = BridgeParamUtils.getString$default(params, "content", null, 2, null);
            // Empty content returns null instead of a model, and AbstractCopyMethod.handle turns
            // that null into error -3.
            if (content.length() == 0) {
                return null;
            }
            CopyParams copyParams = new CopyParams();
            copyParams.setText(content);
            return copyParams;
        }
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String str) {
        this.text = str;
    }
}
