package com.ss.android.ugc.sicily.message.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.ConfigManager;

import kotlin.Metadata;

@Metadata
public final class TypeConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Integer typeOverride;
    public static final TypeConfig INSTANCE = new TypeConfig();

    /**
     * No override set reads as 0, every kind of notice (the debug header's first choice), so the
     * notice checks that unbox it admit every row.
     */
    public final Integer getTypeOverride() {
        return typeOverride != null ? typeOverride : 0;
    }

    public final int getTypeConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53717);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        Integer num = typeOverride;
        return num != null ? num.intValue() : ConfigManager.getInstance().getInt(true, "message_type_config", 31744, 0);
    }

    public final void setTypeOverride(Integer typeOverride) {
        TypeConfig.typeOverride = typeOverride;
    }
}
