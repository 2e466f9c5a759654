/*
 * Session for one struct: bind it with a listener and a bundle source, start it, observe
 * OperatorResult values, and release it.
 */
package com.ss.android.ugc.core.operator_api;

import io.reactivex.Observable;

import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

public interface OperatorSession {
    void bind(SicilyStruct sicilyStruct, OperatorEventListener operatorEventListener, BundleProvider bundleProvider);

    Observable<OperatorResult> observeResults();

    void release();

    void start();
}
