package com.ss.android.ugc.sicily.settings;

import c.a.l.a_2;

import com.google.gson.JsonObject;

/**
 * Holds the one subject that every call to observeSettingsV3Success returns.
 */
public final class SettingsSubjectHolder {
    public static final a_2<JsonObject> subject;
    public static final SettingsSubjectHolder INSTANCE = new SettingsSubjectHolder();

    static {
        a_2<JsonObject> created = a_2.m();
        subject = created;
    }

    public final a_2<JsonObject> getSubject() {
        return subject;
    }
}
