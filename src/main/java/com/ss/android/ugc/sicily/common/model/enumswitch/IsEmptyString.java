/*
 * A singleton Kotlin one-argument function that reports whether a string has length zero;
 * choosePlayAddr hands it to CollectionsKt.removeAll to drop empty urls.
 */
package com.ss.android.ugc.sicily.common.model.enumswitch;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

@Metadata
public final class IsEmptyString extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A single shared instance; the function has no state, so one object serves every call.
     */
    public static final IsEmptyString INSTANCE = new IsEmptyString();

    public IsEmptyString() {
        // Passing 1 gives the Lambda base an arity of one, matching Function1.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The untyped entry point that removeAll calls casts its argument to String and delegates
        // to the typed overload below.
        return invoke((String) obj);
    }

    /**
     * Returns true for a zero-length string, which removeAll treats as an element to remove.
     */
    public final boolean invoke(String str) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Object[] objArr = {str};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 48122);
        if (!proxy.isSupported) {
            return str.length() == 0;
        }
        return ((Boolean) proxy.result).booleanValue();
    }
}
