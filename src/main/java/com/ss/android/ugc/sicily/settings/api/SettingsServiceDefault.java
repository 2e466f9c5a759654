package com.ss.android.ugc.sicily.settings.api;

import c.a.l.b_2;
import c.a.m_2;

import com.google.gson.JsonObject;

import java.util.Set;

/**
 * Fallback service: requests and rollbacks do nothing, and observers get this instance's own
 * subject.
 */
public final class SettingsServiceDefault implements ISettingsService {
    public final b_2<JsonObject> subject = b_2.m();

    @Override
    public void requestCombineSettings(Set<String> set) {
    }

    @Override
    public void rollback(JsonObject jsonObject) {
    }

    @Override
    public m_2<JsonObject> observeSettingsV3Success() {
        return this.subject;
    }
}
