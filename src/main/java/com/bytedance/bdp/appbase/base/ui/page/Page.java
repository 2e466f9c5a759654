/*
 * Base view for one entry in a PageStack: it holds its parameter Bundle, a back reference to its
 * owning stack and an active flag. The stack drives it through activate and deactivate, which only
 * flip the flag, and through release, which calls onDestroy. The lifecycle and activity-result
 * hooks are empty here for subclasses to override. getActivity and getIntent read the activity
 * from the owning stack rather than from the activity field that setActivity writes.
 */
package com.bytedance.bdp.appbase.base.ui.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

public abstract class Page extends FrameLayout {
    public Bundle params;
    public PageStack root;
    public boolean active;
    public Activity activity;

    public Page(Context context) {
        super(context);
    }

    public final void release() {
        onDestroy();
    }

    public Bundle getParams() {
        return params;
    }

    public PageStack getRoot() {
        return root;
    }

    /**
     * This delegates to the owning stack, so root must be set before close is called, or it throws
     * NullPointerException. removePage then removes this page from the container, deactivates it,
     * activates the new top and releases this page.
     */
    public void close() {
        getRoot().removePage(this);
    }

    public Activity getActivity() {
        return root != null ? root.activity : null;
    }

    public Intent getIntent() {
        Activity activity = getActivity();
        if (activity != null) {
            return activity.getIntent();
        }
        return null;
    }

    public void setParams(Bundle params) {
        this.params = params;
    }

    public final void onEnter() {
    }

    public final void onLeave() {
    }

    public final void onReset() {
    }

    public void onLeaveState(int state) {
    }

    public void onEnterState(int state) {
    }

    public final void activate(int state) {
        if (!active) {
            active = true;
        }
    }

    public final void deactivate(int state) {
        if (active) {
            active = false;
        }
    }

    public void setActivity(Activity activity) {
        if (this.activity == activity) {
            return;
        }
        this.activity = activity;
    }

    public void onActivityAttached(Activity activity){};

    public final void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public boolean interceptsBack() {
        return false;
    }
}
