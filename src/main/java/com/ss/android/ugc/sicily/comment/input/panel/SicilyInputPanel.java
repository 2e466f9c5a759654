/*
 * Holds an input panel that takes its state from data center keys instead of view models.
 * observeData keeps sicilyStruct in step with current_sicily. After the base observers are set up,
 * observeEditText keeps mobExtra in step with outer_input_bar_mob_extra, and getMobExtra returns
 * that value.
 */
package com.ss.android.ugc.sicily.comment.input.panel;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.comment.api.model.MobExtra;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;

@Metadata
public final class SicilyInputPanel extends BaseInputPanel {
    /**
     * Passed to PatchProxy, whose supported result replaces a method's body.
     */
    public static ChangeQuickRedirect redirect;
    /**
     * Null until the first outer_input_bar_mob_extra value is delivered, and replaced on each
     * later one.
     */
    public MobExtra mobExtra;

    @Override
    public void observeData() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 47294).isSupported) {
            return;
        }
        getDataCenter().observeWithReplay(getLifecycleOwner(), "current_sicily", true, new Observer() {
            public static ChangeQuickRedirect redirect;

            @Override
            public void onChanged(Object obj) {
                onStructChanged((SicilyStruct) obj);
            }

            public final void onStructChanged(SicilyStruct sicilyStruct) {
                if (PatchProxy.proxy(new Object[]{sicilyStruct}, this, redirect, false, 47292).isSupported) {
                    return;
                }
                SicilyInputPanel.this.sicilyStruct = sicilyStruct;
            }
        });
    }

    @Override
    public MobExtra getMobExtra() {
        // Returns the latest value stored by the mob extra observer, which may be null.
        return this.mobExtra;
    }

    @Override
    public void observeEditText() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 47295).isSupported) {
            return;
        }
        super.observeEditText();
        getDataCenter().observeWithReplay(getLifecycleOwner(), "outer_input_bar_mob_extra", true, new Observer() {
            public static ChangeQuickRedirect redirect;

            @Override
            public void onChanged(Object obj) {
                onMobExtraChanged((MobExtra) obj);
            }

            public final void onMobExtraChanged(MobExtra mobExtra) {
                if (PatchProxy.proxy(new Object[]{mobExtra}, this, redirect, false, 47293).isSupported) {
                    return;
                }
                SicilyInputPanel.this.mobExtra = mobExtra;
            }
        });
    }
}
