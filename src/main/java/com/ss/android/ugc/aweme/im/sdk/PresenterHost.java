/*
 * Pairs a host with its presenter, registering itself as the presenter's host on construction.
 */
package com.ss.android.ugc.aweme.im.sdk;

public class PresenterHost<T extends BasePresenter> {
    public T presenter;

    public PresenterHost(T t) {
        this.presenter = t;
        this.presenter.setHost(this);
    }

    public void onAttach() {
    }

}
