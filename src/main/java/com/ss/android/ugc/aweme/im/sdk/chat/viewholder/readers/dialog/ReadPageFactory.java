/*
 * Supplies the read-list page for TabPagerAdapter's lazy delegate: invoke builds a
 * ReadListFragment with showDivider false. A single stateless INSTANCE is shared.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.readers.dialog;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReadPageFactory extends Lambda<ReadListFragment> implements Function0<ReadListFragment> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final ReadPageFactory INSTANCE =
            new ReadPageFactory();

    public ReadPageFactory() {
        super(0);
    }

    @Override
    public final ReadListFragment invoke() {
        // A supported hotfix proxy result is returned instead of building a new fragment.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16107);
        if (result.isSupported) {
            return (ReadListFragment) result.result;
        }
        return new ReadListFragment(false);
    }
}
