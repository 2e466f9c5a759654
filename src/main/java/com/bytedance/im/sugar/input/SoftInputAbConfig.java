/*
 * Experiment switch whose isEnabled returns the client's a call for this class; INSTANCE is
 * created once, when the class loads.
 */
package com.bytedance.im.sugar.input;

import imsaas.com.bytedance.a.a.d_2;

import kotlin.Metadata;

@Metadata
public final class SoftInputAbConfig {
    @com.bytedance.ies.abmock.a.a_2
    public static final boolean enabled = true;
    public static final SoftInputAbConfig INSTANCE;


    public static final boolean isEnabled() {
        d_2 client = d_2.a();
        return client.a(SoftInputAbConfig.class);
    }

    public SoftInputAbConfig() {
    }

    static {
        INSTANCE = new SoftInputAbConfig();
    }


}
