/*
 * Trigger task whose triggerType is 0; reportX passes it to the install report.
 */
package com.ss.android.ugc.aweme.im.sdk.helpers;

import com.ss.android.ugc.trigger.TriggerTask;

import kotlin.Metadata;

@Metadata
public final class AppStatusTrigger extends TriggerTask {
    @Override
    public int triggerType() {
        return 0;
    }
}
