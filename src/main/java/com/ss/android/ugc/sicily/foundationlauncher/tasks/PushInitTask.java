/*
 * Launcher task that reports the MAIN stage. Its run method takes no action on the given context,
 * and unlike the sibling tasks it has no proxy check.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;

import kotlin.Metadata;

@Metadata
public final class PushInitTask implements LegoTypedTask {
    @Override
    public LegoStage type() {
        return LegoStage.MAIN;
    }

    @Override
    public void run(Context context) {
    }

}
