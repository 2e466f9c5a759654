/*
 * Open, plain holder of a name, a music id and an enabled flag that defaults to true.
 */
package com.ss.android.ugc.sicily.publishapi.model.config;

import com.ss.android.ugc.sicily.publishapi.model.ConfigItem2;

import kotlin.Metadata;

@Metadata
public class ToggleConfig implements ConfigItem2 {
    public boolean enabled = true;
    public String name;
    public String musicId;
}
