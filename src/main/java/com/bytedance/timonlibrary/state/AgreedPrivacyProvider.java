/*
 * Supplies the has_agreed_privacy scene value to the rule engine as a zero-argument function.
 */
package com.bytedance.timonlibrary.state;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 场景提供者：是否同意隐私协议
 */
@Metadata
public final class AgreedPrivacyProvider extends Lambda implements Function0 {
    public static final AgreedPrivacyProvider INSTANCE = new AgreedPrivacyProvider();

    public AgreedPrivacyProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return getAgreedPrivacy();
    }

    public final boolean getAgreedPrivacy() {
        // Always true, so every rule treats the privacy agreement as given, whatever the app's
        // real state.
        return true;
    }
}
