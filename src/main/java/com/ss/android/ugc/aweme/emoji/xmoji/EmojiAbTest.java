/*
 * The experiment value comes from the A/B client the first time isEnabled is called, through the
 * lazy holder and its provider, and is then served from the cached result for the rest of the
 * process.
 */
package com.ss.android.ugc.aweme.emoji.xmoji;

import com.bytedance.ies.abmock.annotation.Group;

import imsaas.com.bytedance.abtest.client.AbTestClient;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Experiment that switches the emoji grid to its compact item layout and drops the grid's
 * vertical spacing. Read once, on first use.
 */
@Metadata
public final class EmojiAbTest {
    public static final EmojiAbTest INSTANCE = new EmojiAbTest();
    @Group(isDefault = true)
    public static final boolean disabled = false;
    /**
     * Kotlin's lazy with no mode given runs the provider once under a lock; later reads return the
     * same Boolean.
     */
    public static final Lazy value = LazyKt.lazy(ValueProvider.INSTANCE);

    @Metadata
    public static final class ValueProvider extends Lambda<Boolean> implements Function0<Boolean> {
        public static final ValueProvider INSTANCE = new ValueProvider();

        public ValueProvider() {
            super(0);
        }

        @Override
        public final Boolean invoke() {
            return Boolean.valueOf(AbTestClient.getInstance().getBooleanValue(EmojiAbTest.class));
        }
    }

    public final boolean isEnabled() {
        return ((Boolean) value.getValue()).booleanValue();
    }
}
