/*
 * Callbacks for an operator interaction: its start, its dismissal and string messages.
 */
package com.ss.android.ugc.core.operator_api;

import com.ss.android.ugc.sicily.common.interaction.InteractionEvent;

public interface OperatorEventListener {
    void onStart(InteractionEvent interactionEvent);

    void onDismiss();

    void onMessage(String str);
}
