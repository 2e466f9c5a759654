/*
 * Wraps a ContactItemViewHolder as a no-argument function, whose invocation refreshes that
 * holder's online status through the static updateActiveStatus bridge. The holder's status
 * callback creates one per event and posts it inside a FunctionRunnable. The name, signature and
 * owner overrides describe the referenced function to Kotlin reflection.
 */
package com.ss.android.ugc.aweme.im.sdk.share.videopublish;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

@Metadata
public final class UpdateActiveStatusReference extends FunctionReference implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UpdateActiveStatusReference(ContactItemViewHolder contactItemViewHolder) {
        // Arity 0; the holder becomes the bound receiver that invoke_2 reads back.
        super(0, contactItemViewHolder);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28553).isSupported) {
            ContactItemViewHolder.updateActiveStatus((ContactItemViewHolder) this.receiver);
        }
    }

    @Override
    public final String getName() {
        return "updateUserActiveStatus";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28554);
        if (proxy.isSupported) {
            return (KDeclarationContainer) proxy.result;
        }
        return Reflection.getOrCreateKotlinClass(ContactItemViewHolder.class);
    }

    @Override
    public final String getSignature() {
        return "updateUserActiveStatus()V";
    }
}
