/*
 * Contract for setting up the router and opening a schema string.
 */
package com.ss.android.ugc.sicily.schema.api;

import android.content.Context;

import kotlin.Metadata;

@Metadata
public interface ISchemaService {
    // 初始化 SmartRouter
    void initSmartRouter();

    void openSchema(Context context, String str);
}
