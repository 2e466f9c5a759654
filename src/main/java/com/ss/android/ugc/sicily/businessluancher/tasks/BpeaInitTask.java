/*
 * Sets up BPEA policy rules in the MAIN launch stage. It builds a policy config, feeds it to the
 * rule parser, then sets the debug and log switches.
 */
package com.ss.android.ugc.sicily.businessluancher.tasks;

import android.content.Context;

import com.bytedance.bpea.core.BpeaSwitch;
import com.bytedance.bpea.core.rule.lookup.RuleConfigParser;
import com.bytedance.bpea.limit.PolicyConfigBuilder;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;
import com.ss.android.ugc.sicily.app.AppInfo2;

import org.json.JSONObject;

public final class BpeaInitTask implements LegoTypedTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void run(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 46767).isSupported) {
            return;
        }
        JSONObject config = PolicyConfigBuilder.instance.buildPolicy();
        // The built policy JSON must be parsed here before the switches below are set.
        RuleConfigParser.INSTANCE.parseConfig(config);
        // Debug mode is switched on in every build, while logging follows whether the app is
        // debuggable.
        BpeaSwitch.setDebugEnabled(true);
        BpeaSwitch.setLogEnabled(AppInfo2.instance.isDebuggable());
    }

    @Override
    public LegoStage type() {
        return LegoStage.MAIN;
    }
}
