/*
 * Contract for the host of a profile tab. It receives activity results, loading-state changes,
 * analytics events with name/value parameters, refresh requests and tab selection, and the nested
 * callback reports whether a tab operation completed or failed.
 */
package com.ss.android.ugc.core.profile_api;

import android.content.Intent;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public interface ProfileTabListener {

    public interface ProfileTabCallback {
        void onComplete();

        void onError(String message);
    }

    /**
     * The boolean return lets the listener report whether it handled the activity result.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void onLoadingChanged(boolean loading);

    /**
     * Parameters arrive as Apache BasicNameValuePair entries, one per name/value pair.
     */
    void onLogEvent(String event, List<BasicNameValuePair> params);

    void onRefresh();

    void onTabSelected(int index);
}
