/*
 * Holds a schema to open plus the replace and useSysBrowser flags, decoded from BridgeParams by
 * the nested factory. Decoding returns null for an empty schema, so every model it builds carries
 * a non-empty schema. Both flags default to false when their keys are absent.
 */
package com.bytedance.ies.xbridge.params;

import com.bytedance.ies.xbridge.BridgeParamUtils;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.model.params.BaseParamModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class OpenSchemaParams extends BaseParamModel {

    public static final OpenSchemaParamsFactory decoder = new OpenSchemaParamsFactory();

    public String schema;

    public boolean replace;

    public boolean useSysBrowser;


    public final String getSchema() {
        return this.schema;
    }

    @Override
    public List<String> getNames() {
        // These are the three keys the factory reads.
        return CollectionsKt.listOf("schema", "replace", "useSysBrowser");
    }

    public final void setSchema(String value) {
        this.schema = value;
    }

    public static final class OpenSchemaParamsFactory {

        /**
         * Callers must handle null: an empty schema yields no model, and neither flag is read.
         */
        public final OpenSchemaParams decode(final BridgeParams params) {
            String schema = BridgeParamUtils.optString(params, "schema", (String)null, 2, (Object)null);
            if (schema.length() == 0) {
                return null;
            }
            OpenSchemaParams model = new OpenSchemaParams();
            model.setSchema(schema);
            model.replace = BridgeParamUtils.optBoolean(params, "replace", false, 2, (Object)null);
            model.useSysBrowser = BridgeParamUtils.optBoolean(params, "useSysBrowser", false, 2, (Object)null);
            return model;
        }

    }
}
