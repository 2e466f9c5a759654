/*
 * Supplies the initializer for ChatInputAdapter's lazy items field. As a zero-argument Kotlin
 * function, its invoke returns a new empty ArrayList that the adapter then fills through setItems.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.item;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.ChatChannel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 提供{@link ChatInputAdapter}使用的items创建方法
 */
@Metadata
public final class ItemListFactory extends Lambda<List<ChatChannel>> implements Function0<List<ChatChannel>> {
    public static final ItemListFactory INSTANCE = new ItemListFactory();
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final List<ChatChannel> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13355);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Must be mutable, because ChatInputAdapter clears and adds to this list in place.
        return new ArrayList();
    }

    public ItemListFactory() {
        // Arity 0, matching Function0.
        super(0);
    }
}
