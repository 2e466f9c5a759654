/*
 * Inert ISettingsService: requestCombineSettings and rollback do nothing, and
 * observeSettingsV3Success returns a subject that no method here emits to.
 */
package com.ss.android.ugc.sicily.settings.api;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import com.google.gson.JsonObject;

import java.util.Set;

public final class SettingsServiceDefault implements ISettingsService {
    /**
     * A PublishSubject gives subscribers only the items emitted after they subscribe.
     */
    public final PublishSubject<JsonObject> subject = PublishSubject.create();

    @Override
    public void requestCombineSettings(Set<String> set) {
    }

    @Override
    public void rollback(JsonObject jsonObject) {
    }

    @Override
    public Observable<JsonObject> observeSettingsV3Success() {
        return this.subject;
    }
}
