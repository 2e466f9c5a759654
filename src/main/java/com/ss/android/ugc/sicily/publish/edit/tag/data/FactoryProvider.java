/*
 * Supplies a new FriendsRepository as a no-argument Kotlin function. TagRepositoryImpl uses the
 * shared INSTANCE as the initializer of its lazy value, so the repository is built only when first
 * needed.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.data;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FactoryProvider extends Lambda<FriendsRepository> implements Function0<FriendsRepository> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FactoryProvider INSTANCE = new FactoryProvider();

    public FactoryProvider() {
        super(0);
    }

    @Override
    public final FriendsRepository invoke() {
        // When PatchProxy reports isSupported, its result is returned in place of the body;
        // otherwise each invoke builds a separate repository.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60697);
        if (result.isSupported) {
            return (FriendsRepository) result.result;
        }
        return new FriendsRepository();
    }
}
