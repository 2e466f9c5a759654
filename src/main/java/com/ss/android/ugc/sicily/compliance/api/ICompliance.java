/*
 * Contract for recommendation and teen mode state, each readable as a current value or observed as
 * a Boolean stream, plus init.
 */
package com.ss.android.ugc.sicily.compliance.api;

import io.reactivex.Observable;

import kotlin.Metadata;

@Metadata
public interface ICompliance {
    boolean enableRecommend();

    int getRecommendSwitch();

    void init();

    boolean isCurrentTeenMode();

    Observable<Boolean> observeRecommendSwitch();

    Observable<Boolean> teenModeObservable();
}
