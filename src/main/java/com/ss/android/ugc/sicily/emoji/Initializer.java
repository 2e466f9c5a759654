/*
 * Supplies the factory that EmojiManager.lazyInstance runs once to create the shared EmojiManager.
 * invoke builds a new instance through the marker constructor, unless PatchProxy reports a
 * supported result, in which case that result is returned instead.
 */
package com.ss.android.ugc.sicily.emoji;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class Initializer extends Lambda<EmojiManager> implements Function0<EmojiManager> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Initializer INSTANCE = new Initializer();

    public Initializer() {
        super(0);
    }

    @Override
    public final EmojiManager invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49972);
        return proxy.isSupported ? (EmojiManager) proxy.result : new EmojiManager(null);
    }
}
