/*
 * An ordered stack of pages for one activity and one container; the last element is the top page.
 * removePage takes a page out of both the list and the container and moves the active state to the
 * new top. PageDispatcher calls pause and resume, which affect only the top page.
 */
package com.bytedance.bdp.appbase.base.ui.page;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.bdp.appbase.page.AppViewUtils;

import java.util.LinkedList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PageStack<T extends Page> {
    public static final Companion INSTANCE = new Companion(null);
    public LinkedList<T> pageStack = new LinkedList<>();
    public boolean animateAlways;
    public Activity activity;
    public AttachListenerLayout container;

    public final int getPageCount() {
        return pageStack.size();
    }

    public final T getTopPage() {
        return CollectionsKt.lastOrNull(pageStack);
    }
    

    
    public final void pause() {
        deactivateTop(true);
    }

    public
    final void resume() {
        activateTop(true);
    }

    public final void destroy() {
        for (T page : pageStack) {
        }
    }

    public boolean handleBack() {
        // With one page or none, back is not consumed, so the host can handle it. With more pages,
        // back is always consumed, but the top page closes only if it does not intercept back
        // itself.
        if (getPageCount() > 1) {
            T top = getTopPage();
            if (top != null && !top.interceptsBack()) {
                top.close();
            }
            return true;
        }
        return false;
    }

    public final void attachActivity(Activity activity) {
        this.activity = activity;
        setActivityOnPages(activity);
    }

    private final void setActivityOnPages(Activity activity) {
        for (T page : pageStack) {
            page.setActivity(activity);
        }
    }


    /**
     * The removed page is deactivated before the new top is activated, and it is released last,
     * once it is already out of the list and the view tree. container must be set, or removeView
     * throws.
     */
    public final void removePage(T page) {
        pageStack.remove(page);
        container.removeView(page);
        page.deactivate(1);
        T top = getTopPage();
        if (top != null) {
            top.activate(1);
        }
        page.release();
    }

    public
    void onStart() {

    }

    public
    final void activateTop(boolean waitIfInvisible) {
        T top = getTopPage();
        // If waitIfInvisible is false, the top page always activates. If it is true, for example
        // on a resume from PageDispatcher, a hidden top page keeps its flag unless animateAlways
        // is set.
        if (top != null && (!waitIfInvisible || animateAlways || AppViewUtils.isViewVisible(top))) {
            top.activate(0);
        }
    }

    public
    final void deactivateTop(boolean waitIfInvisible) {
        T top = getTopPage();
        if (top != null && (!waitIfInvisible || animateAlways || AppViewUtils.isViewVisible(top))) {
            top.deactivate(0);
        }
    }

    public final void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        for (T page : pageStack) {
        }
    }


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
