/*
 * Routes host activity lifecycle events to each live PageStack whose activity matches. When the
 * class loads, it registers one set of lifecycle callbacks on the host application obtained
 * through BdpContextService. Each callback records the activity's state in activityStates; resume,
 * pause and destroy also walk the shared pages list. Each walk holds the list's lock, prunes null
 * or cleared weak references as it goes, and skips stacks tied to another activity instance.
 */
package com.bytedance.bdp.appbase.base.ui.page;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.hostimpl.Info.BdpContextService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public class PageDispatcher {
    /**
     * Weak references let a registered stack be garbage collected without being unregistered.
     * Cleared entries are removed lazily by the walks below.
     */
    public static List<WeakReference<PageStack>> pages;
    // lifecycle state per activity: 1 created, 2 started, 3 resumed, 4 paused, 5 stopped, 6 destroyed
    public static WeakHashMap<Activity, Integer> activityStates;
    
    static {
        registerLifecycleCallbacks(BdpManager.getInst().getService(BdpContextService.class).getHostApplication());
        // The synchronized wrapper makes single add and remove calls thread-safe. Iteration still
        // needs the explicit lock on the list that each walk takes.
        pages = Collections.synchronizedList(new ArrayList<WeakReference<PageStack>>());
        activityStates = new WeakHashMap<>();
    }
    
    public static void registerLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityStates.put(activity, 1);
            }
            
            @Override
            public void onActivityStarted(Activity activity) {
                activityStates.put(activity, 2);
            }
            
            @Override
            public void onActivityResumed(Activity activity) {
                activityStates.put(activity, 3);
                // After state 3 is recorded, each matching stack activates its top page, but only
                // if that page is visible or animateAlways is set.
                resumePages(activity);
            }
            
            @Override
            public void onActivityPaused(Activity activity) {
                activityStates.put(activity, 4);
                // This is the mirror of resume: matching stacks deactivate their top page under
                // the same visibility rule.
                pausePages(activity);
                
            }
            
            @Override
            public void onActivityStopped(Activity activity) {
                activityStates.put(activity, 5);
            }
            
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            
            }
            
            @Override
            public void onActivityDestroyed(Activity activity) {
                activityStates.put(activity, 6);
                // State 6 stays in the map until the activity itself is collected, because the
                // keys are weak.
                destroyPages(activity);
            }
        });
    }
    
    public static void resumePages(Activity activity) {
        // Collections.synchronizedList requires locking the list itself while iterating. Without
        // the lock, a concurrent add could throw ConcurrentModificationException.
        synchronized (pages) {
            Iterator<WeakReference<PageStack>> it = pages.iterator();
            while (it.hasNext()) {
                WeakReference weakReference = it.next();
                // Null entries and cleared references are deleted through the iterator, which is
                // the only way to remove elements while iterating.
                if (weakReference == null) {
                    it.remove();
                    continue;
                }
                PageStack obj = (PageStack) weakReference.get();
                if (obj == null) {
                    it.remove();
                    continue;
                }
                // This is an identity comparison: only stacks attached to exactly this activity
                // instance are touched.
                if (obj.activity != activity) {
                    continue;
                }
                obj.resume();
            }
        }
    }
    
    public static void pausePages(Activity activity) {
        synchronized (pages) {
            Iterator<WeakReference<PageStack>> it = pages.iterator();
            while (it.hasNext()) {
                WeakReference weakReference = it.next();
                if (weakReference == null) {
                    it.remove();
                    continue;
                }
                PageStack obj = (PageStack) weakReference.get();
                if (obj == null) {
                    it.remove();
                    continue;
                }
                if (obj.activity != activity) {
                    continue;
                }
                obj.pause();
            }
        }
    }
    
    public static void destroyPages(Activity activity) {
        synchronized (pages) {
            Iterator<WeakReference<PageStack>> it = pages.iterator();
            while (it.hasNext()) {
                WeakReference weakReference = it.next();
                if (weakReference == null) {
                    it.remove();
                    continue;
                }
                PageStack obj = (PageStack) weakReference.get();
                if (obj == null) {
                    it.remove();
                    continue;
                }
                if (obj.activity != activity) {
                    continue;
                }
                obj.destroy();
                // Unlike pause and resume, destroy also drops the stack from the list, so later
                // events for any activity no longer visit it.
                it.remove();
            }
        }
    }
    
    /**
     * The lifecycle callbacks do not call this method. A caller passes in the activity that
     * received the result, and it forwards the result to each matching stack using the same
     * pruning walk.
     */
    public static void dispatchActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        synchronized (pages) {
            Iterator<WeakReference<PageStack>> it = pages.iterator();
            while (it.hasNext()) {
                WeakReference weakReference = it.next();
                if (weakReference == null) {
                    it.remove();
                    continue;
                }
                PageStack obj = (PageStack) weakReference.get();
                if (obj == null) {
                    it.remove();
                    continue;
                }
                if (obj.activity != activity) {
                    continue;
                }
                obj.dispatchActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
