/*
 * Supplies the seven supported style keys as a no-argument function, which the lazy delegate in
 * StyleParser calls to build the key list.
 */
package com.bytedance.ies.xelement.pickview.style;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SupportedKeysProvider extends Lambda implements Function0 {
    public static final SupportedKeysProvider INSTANCE = new SupportedKeysProvider();

    public SupportedKeysProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return getKeys();
    }

    public final List<String> getKeys() {
        return CollectionsKt.listOf(StyleKeys.getHeight(),
                StyleKeys.getFontSize(),
                StyleKeys.getColor(),
                StyleKeys.getFontWeight(),
                StyleKeys.getBorderWidth(),
                StyleKeys.getBorderColor(),
                StyleKeys.getForeground());
    }
}
