/*
 * Registers extra item types on an AdapterConfig builder for the notice lists. bindActions adds
 * the append-footer layout, whose delegate uses AppendClickBinder as its create action, so a click
 * requests the next page. bindAppend adds a StatusViewDelegate static factory. bindActions$default
 * is the Kotlin default-argument entry point, and it drops the item binder when bit 0 of the mask
 * is set. Each method returns without doing anything when its PatchProxy call reports isSupported.
 */
package com.ss.android.ugc.sicily.message.notice3;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.item.AdapterConfig;
import com.bytedance.ies.fluent.item.BaseHolderFactory;
import com.bytedance.ies.fluent.item.ItemHolder;
import com.bytedance.ies.fluent.item.PlainItemDelegate;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.ui.status.StatusViewDelegate;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class NoticeActionsKt {
    public static ChangeQuickRedirect redirect;

    /**
     * itemBinder may be null. The local class captures it and passes it to setOnHolderCreated only
     * when it is present.
     */
    public static final <Item> void bindActions(AdapterConfig.AdapterConfigBuilder<Item> adapterConfigBuilder, Function2<? super View, ? super ItemHolder<Item>, Unit> itemBinder) {
        if (PatchProxy.proxy(new Object[]{adapterConfigBuilder, itemBinder}, null, redirect, true, 54107).isSupported) {
            return;
        }
        // Sets up the append footer; its click view requests the next page
        @Metadata
        final class AppendDelegateBinder extends Lambda implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void invoke(PlainItemDelegate<Item> builder) {
                if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 54105).isSupported) {
                    return;
                }
                Function2 binder = itemBinder;
                if (binder != null) {
                    builder.setOnHolderCreated(binder);
                }
                // The detach and attach actions are registered with just their ids. Mask 2 leaves
                // the second argument at its default.
                BaseHolderFactory.setDetachAction$default(builder, R.id.notice_action_detach, null, 2, null);
                BaseHolderFactory.setAttachAction$default(builder, R.id.notice_action_attach, null, 2, null);
                // AppendClickBinder receives the view and the holder and installs the listener
                // that requests an APPEND load.
                builder.setCreateAction(R.id.notice_action_create, AppendClickBinder.INSTANCE);
            }

            public AppendDelegateBinder() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((PlainItemDelegate) obj);
                return Unit.INSTANCE;
            }
        }
        // The delegate is tied to the item_notice_append layout. Each call makes a new
        // AppendDelegateBinder that captures this call's itemBinder.
        adapterConfigBuilder.addDelegate(R.layout.item_notice_append, new AppendDelegateBinder());
    }

    public static final <Item> void bindAppend(AdapterConfig.AdapterConfigBuilder<Item> adapterConfigBuilder) {
        if (PatchProxy.proxy(new Object[]{adapterConfigBuilder}, null, redirect, true, 54108).isSupported) {
            return;
        }
        adapterConfigBuilder.addStaticFactory(new StatusViewDelegate());
    }

    public static void bindActions$default(AdapterConfig.AdapterConfigBuilder adapterConfigBuilder, Function2 itemBinder, int mask, Object obj) {
        if (PatchProxy.proxy(new Object[]{adapterConfigBuilder, itemBinder, new Integer(mask), obj}, null, redirect, true, 54106).isSupported) {
            return;
        }
        // Example: mask 1 passes null even when an itemBinder was given, and mask 0 passes the
        // binder through unchanged.
        bindActions(adapterConfigBuilder, (mask & 1) != 0 ? null : itemBinder);
    }
}
