/*
 * Holds the one BehaviorSubject of settings JSON that SettingsServiceImpl.observeSettingsV3Success
 * returns.
 */
package com.ss.android.ugc.sicily.settings;

import io.reactivex.subjects.BehaviorSubject;

import com.google.gson.JsonObject;

public final class SettingsSubjectHolder {
    /**
     * Static, so every caller of getSubject gets the same subject.
     */
    public static final BehaviorSubject<JsonObject> subject;
    public static final SettingsSubjectHolder INSTANCE = new SettingsSubjectHolder();

    static {
        BehaviorSubject<JsonObject> created = BehaviorSubject.create();
        subject = created;
    }

    public final BehaviorSubject<JsonObject> getSubject() {
        return subject;
    }
}
