/*
 * Base for config items that carry an optional visibility code, display text and an ActionHook;
 * NextBtnConfig and QuickPublishConfig inherit these fields, and NextBtnConfig fills actionHook
 * through its attach helper.
 */
package com.ss.android.ugc.sicily.publishapi.model.config;

import com.ss.android.ugc.sicily.publishapi.model.ConfigItem2;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public abstract class AbstractItem implements ConfigItem2, Serializable {
    /**
     * Boxed, so null means no visibility was set.
     */
    public Integer visibility;
    public ActionHook actionHook;
    public String text;

    public final ActionHook getActionHook() {
        return this.actionHook;
    }

    public final String getText() {
        return this.text;
    }

    public final Integer getVisibility() {
        return this.visibility;
    }

    public final void setActionHook(ActionHook actionHook) {
        this.actionHook = actionHook;
    }

    public final void setText(String str) {
        this.text = str;
    }

    public final void setVisibility(Integer num) {
        this.visibility = num;
    }
}
