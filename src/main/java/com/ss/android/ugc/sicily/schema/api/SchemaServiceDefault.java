/*
 * No-op ISchemaService. initSmartRouter does nothing. openSchema only consults PatchProxy and
 * returns early when its result is supported; otherwise it also does nothing.
 */
package com.ss.android.ugc.sicily.schema.api;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class SchemaServiceDefault implements ISchemaService {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void initSmartRouter() {
    }

    @Override
    public void openSchema(Context context, String str) {
        if (PatchProxy.proxy(new Object[]{context, str}, this, quickRedirect, false, 65704).isSupported) {
            return;
        }
    }
}
