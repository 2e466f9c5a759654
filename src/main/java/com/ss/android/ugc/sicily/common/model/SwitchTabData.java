package com.ss.android.ugc.sicily.common.model;

import android.content.Intent;

import kotlin.Metadata;

/**
 * A request to switch the home page to a tab: the tab, an optional sub tab with its extra, and
 * the intent that asked for it, if any.
 */
@Metadata
public final class SwitchTabData {
    public final String targetTab;
    public final String subTabId;
    public final String subTabExtra;
    public final Intent intent;

    public SwitchTabData(String targetTab, String subTabId, String subTabExtra, Intent intent) {
        this.targetTab = targetTab;
        this.subTabId = subTabId;
        this.subTabExtra = subTabExtra;
        this.intent = intent;
    }
}
