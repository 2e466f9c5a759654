/*
 * Derives bundle and channel names from schema URI query parameters and normalises a SchemaModel
 * by copying values from alternate parameters into the fields they fill or override. The parse
 * methods read queries through UriQueries. applySchemaConfig rewrites theme, feature enablement,
 * primary flag, colours, panel position, visibility and an option flag.
 */
package com.bytedance.ies.bullet.service.schema;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ies.bullet.service.schema.model.SchemaModel;
import com.bytedance.ies.bullet.service.params.BaseParam;
import com.bytedance.ies.bullet.service.params.ParamSource;
import com.bytedance.ies.bullet.service.params.PanelPosition;
import com.bytedance.ies.bullet.service.params.ThemeMode;
import com.bytedance.ies.bullet.service.params.UIColor;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class SchemaParser {
    public static final SchemaParser INSTANCE = new SchemaParser();

    /**
     * Only an explicit true sets the secondary flag; false or null leaves it untouched rather than
     * clearing it.
     */
    public final void applyFlagIfTrue(SchemaModel model) {
        if (Intrinsics.areEqual((Object) true, (Object) model.primaryFlag.getValue())) {
            model.secondaryFlag.setValue(true);
        }
    }

    public final String parseBundleName(Uri uri) {
        String queryParameter = UriQueries.getQueryParameter(uri, "bundle_name");
        String queryParameter2 = UriQueries.getQueryParameter(uri, "bundle");
        // A non-empty "bundle" wins as it is; otherwise "bundle_name" gets ".android.jsbundle"
        // appended, e.g. bundle_name=home gives "home.android.jsbundle"; with neither parameter
        // the result is null.
        return TextUtils.isEmpty(queryParameter2) ? (queryParameter != null ? queryParameter + ".android.jsbundle" : null) : queryParameter2;
    }

    public final String parseChannelName(Uri uri) {
        String queryParameter = UriQueries.getQueryParameter(uri, "channel_name");
        String queryParameter2 = UriQueries.getQueryParameter(uri, "channel");
        // A non-empty "channel" wins; otherwise a channel_name not already ending in "_android"
        // gains that suffix, e.g. "feed" gives "feed_android"; any other case returns null.
        return TextUtils.isEmpty(queryParameter2) ? ((queryParameter != null && !queryParameter.endsWith("_android")) ? queryParameter + "_android" : null) : queryParameter2;
    }

    /**
     * Builds a new mutable list on each call with six base keys, plus six more when
     * includeExtraKeys is true, so callers may add to it.
     */
    public final List<String> getSchemaKeys(boolean includeExtraKeys) {
        List<String> keys = CollectionsKt.mutableListOf("package_name", "url", "surl", "fallback_url", "rn_schema", "lynx_schema");
        if (includeExtraKeys) {
            keys.add("channel");
            keys.add("bundle");
            keys.add("prefix");
            keys.add("initial_data");
            keys.add("lynx_landing_page_data");
            keys.add("lynx_landing_page_title");
        }
        return keys;
    }

    public final void applySchemaConfig(SchemaModel model) {
        // Each override below applies only when its source param hasValue and its value is
        // non-null, so absent parameters leave the target untouched.
        ParamSource<Boolean> paramSource = model.useDarkTheme;
        if (paramSource.hasValue() && paramSource != null) {
            Boolean darkTheme = paramSource.getValue();
            if (darkTheme != null) {
                if (darkTheme.booleanValue()) {
                    model.themeMode.setValue(ThemeMode.DARK);
                } else {
                    model.themeMode.setValue(ThemeMode.LIGHT);
                }
            }
        }
        Boolean enabled = model.featureEnabled.getValue();
        // Enablement starts from featureEnabled, defaulting to true when unset, and can only be
        // narrowed, e.g. unset, enableFeature=true and disableFeature=true give true && true &&
        // !true = false.
        boolean booleanValue = enabled != null ? enabled.booleanValue() : true;
        BaseParam baseParam = model.enableFeature;
        if (baseParam.hasValue() && baseParam != null) {
            Boolean bool = (Boolean) baseParam.getValue();
            if (bool != null) {
                booleanValue = booleanValue && bool.booleanValue();
            }
        }
        ParamSource<Boolean> paramSource2 = model.disableFeature;
        if (paramSource2.hasValue() && paramSource2 != null) {
            Boolean disabled = paramSource2.getValue();
            if (disabled != null) {
                booleanValue = booleanValue && !disabled.booleanValue();
            }
        }
        // The combined result is written back even when none of the three params had a value.
        model.featureEnabled.setValue(Boolean.valueOf(booleanValue));
        ParamSource paramSource3 = model.primaryFlagOverride;
        // Unlike the other overrides, this value is copied without a null check.
        if (paramSource3.hasValue() && paramSource3 != null) {
            ((ParamSource) model.primaryFlag).setValue(paramSource3.getValue());
        }
        ParamSource<UIColor> paramSource4 = model.bgColorOverride;
        if (!paramSource4.hasValue()) {
            paramSource4 = null;
        }
        if (paramSource4 != null) {
            UIColor value = paramSource4.getValue();
            // A null colour or one whose color field is -2 is skipped, so bgColor keeps its
            // previous value.
            if (!(value == null || value.color == -2 || value == null)) {
                model.bgColor.setValue(value);
            }
        }
        ParamSource<UIColor> paramSource5 = model.containerBgColorOverride;
        if (paramSource5.hasValue() && paramSource5 != null) {
            UIColor value2 = paramSource5.getValue();
            if (!(value2 == null || value2.color == -2 || value2 == null)) {
                model.containerBgColor.setValue(value2);
            }
        }
        ParamSource<Boolean> paramSource6 = model.showAtBottom;
        if (paramSource6.hasValue() && paramSource6 != null) {
            Boolean value3 = paramSource6.getValue();
            if (value3 != null) {
                boolean booleanValue2 = value3.booleanValue();
                // showAtBottom=true sets BOTTOM and false sets AUTO.
                ParamSource<PanelPosition> paramSource7 = model.panelPosition;
                PanelPosition panelPosition;
                if (booleanValue2) {
                    panelPosition = PanelPosition.BOTTOM;
                } else {
                    panelPosition = PanelPosition.AUTO;
                }
                paramSource7.setValue(panelPosition);
            }
        }
        ParamSource<Boolean> paramSource8 = model.hidden;
        // hidden fills visible only when visible was not given itself, inverting it, so
        // hidden=true gives visible=false.
        if (paramSource8.hasValue() && !model.visible.hasValue() && paramSource8 != null) {
            Boolean value4 = paramSource8.getValue();
            if (value4 != null) {
                model.visible.setValue(Boolean.valueOf(!value4.booleanValue()));
            }
        }
        ParamSource<Boolean> paramSource9 = model.optionFlagFallback;
        // optionFlagFallback likewise fills only an unset optionFlag, copying the boolean without
        // inverting it.
        if (paramSource9.hasValue() && !model.optionFlag.hasValue() && paramSource9 != null) {
            Boolean value5 = paramSource9.getValue();
            if (value5 != null) {
                model.optionFlag.setValue(Boolean.valueOf(value5.booleanValue()));
            }
        }
    }
}
