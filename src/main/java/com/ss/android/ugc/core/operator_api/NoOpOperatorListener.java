/*
 * OperatorEventListener whose three callbacks do nothing. The class is not final, so subclasses
 * can override only the events they need.
 */
package com.ss.android.ugc.core.operator_api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.interaction.InteractionEvent;

public class NoOpOperatorListener implements OperatorEventListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.ss.android.ugc.core.operator_api.OperatorEventListener
    public void onMessage(String str) {
    }

    @Override // com.ss.android.ugc.core.operator_api.OperatorEventListener
    public void onStart(InteractionEvent interactionEvent) {
        if (PatchProxy.proxy(new Object[]{interactionEvent}, this, changeQuickRedirect, false, 42500).isSupported) {
        }
    }

    @Override // com.ss.android.ugc.core.operator_api.OperatorEventListener
    public void onDismiss() {
    }
}
