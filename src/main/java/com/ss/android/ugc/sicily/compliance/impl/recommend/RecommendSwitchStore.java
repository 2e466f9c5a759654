/*
 * Holds the recommendation switch status in memory, seeded once from the Keva repo, plus a subject
 * that the write bridge uses to announce changes. Setting the field does not persist it;
 * persistence is done by the caller.
 */
package com.ss.android.ugc.sicily.compliance.impl.recommend;

import io.reactivex.subjects.PublishSubject;

import com.bytedance.keva.Keva;

import kotlin.Metadata;

@Metadata
public final class RecommendSwitchStore {

    /**
     * Read once when the class is first loaded; if nothing was stored the status starts as 1.
     */
    public static int switchStatus = Keva.getRepo("SETTING_RECOMMEND_SWITCH_REPO").getInt("switch_status", 1);


    /**
     * A PublishSubject delivers only to observers subscribed at the time of emission, with no
     * replay of earlier values.
     */
    public static final PublishSubject<Boolean> switchSubject = PublishSubject.create();

    public static final int getSwitchStatus() {
        return switchStatus;
    }

    public static final void setSwitchStatus(int i) {
        switchStatus = i;
    }

    public static final PublishSubject<Boolean> getSwitchSubject() {
        return switchSubject;
    }
}
