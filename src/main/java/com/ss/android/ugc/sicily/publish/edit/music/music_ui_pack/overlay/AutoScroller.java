/*
 * Advances a ViewPager one page at a time on a timer, pausing while the user drags and resuming
 * two seconds after the gesture ends. start() sets running and posts a ScrollRunnable that holds
 * the scroller weakly; each run moves one page through advance and scrollToNext, then reposts
 * itself while running stays true. pause() clears running and removes every pending callback on
 * the shared handler, which ends the chain. The page change goes through ViewPager's internal
 * setCurrentItemInternal, found by reflection, and falls back to setCurrentItem when the method is
 * missing or the call throws. Most methods first let PatchProxy supply the result.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.overlay;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.helios.sdk.ApiNames;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AutoScroller implements WeakHandler.IHandler {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Gap between page changes and also the wait before the first change after start(); the
     * constructor overwrites this default.
     */
    public long delayMillis = 5000;
    /**
     * When false the touch listener ignores events, so dragging neither pauses scrolling nor
     * schedules a restart.
     */
    public boolean enabled = true;
    /**
     * Read once in the constructor; when true each step goes to the previous index instead of the
     * next.
     */
    public final boolean isRtl;
    public Handler handler;
    /**
     * Added to the index only when stepping back goes below zero, e.g. with 5 pages, 0 - 1 becomes
     * 4.
     */
    public int pageCount;
    /**
     * Makes repeated start() or pause() calls no-ops, and tells ScrollRunnable whether to post
     * itself again.
     */
    public boolean running;
    /**
     * Stays null if the lookup failed, in which case scrollToNext uses the public setCurrentItem.
     */
    public Method setCurrentItemMethod;
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, motionEvent}, this, quickRedirect, false, 60061);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            } else if (!AutoScroller.this.enabled) {
                return false;
            } else {
                int action = motionEvent.getAction();
                // Action 2 is move, action 1 is up and action 3 is cancel. Every branch returns
                // false, so the ViewPager still handles the touch itself.
                if (action == MotionEvent.ACTION_MOVE) {
                    AutoScroller.this.pause();
                    return false;
                } else if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                    return false;
                } else {
                    // Resume auto scrolling a while after the finger is lifted or the gesture is cancelled.
                    AutoScroller.this.handler.postDelayed(new Runnable() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public void run() {
                            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 60060).isSupported) {
                                AutoScroller.this.start();
                            }
                        }
                    }, 2000);
                    return false;
                }
            }
        }
    };
    public ViewPager viewPager;

    /**
     * Empty because only runnables are posted to the WeakHandler, never messages.
     */
    @Override
    public void handleMsg(Message message) {
    }

    /**
     * True only for a non-null context whose layout direction is 1, View.LAYOUT_DIRECTION_RTL.
     */
    public static boolean isRtl(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, quickRedirect, true, 60065);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (context != null && context.getResources().getConfiguration().getLayoutDirection() == 1) {
            return true;
        }
        return false;
    }

    /**
     * Holds the scroller weakly so a pending post does not keep it alive; the delay is fixed when
     * start() builds it, so later changes to delayMillis apply only from the next start().
     */
    public static class ScrollRunnable implements Runnable {
        public static ChangeQuickRedirect quickRedirect;
        public long delay;
        public WeakReference<AutoScroller> ref;

        @Override // java.lang.Runnable
        public void run() {
            AutoScroller autoScroller;
            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 60062).isSupported) {
                WeakReference<AutoScroller> weakReference = this.ref;
                // Stops quietly, without reposting, once the scroller is gone, has no handler, or
                // has been paused.
                if (weakReference != null && weakReference.get() != null && (autoScroller = this.ref.get()) != null && autoScroller.handler != null && autoScroller.running) {
                    AutoScroller.advance(autoScroller);
                    // running is read again after the page change; if it has been cleared, all
                    // pending posts are dropped instead of scheduling another step.
                    if (autoScroller.running) {
                        autoScroller.handler.postDelayed(this, this.delay);
                    } else {
                        autoScroller.handler.removeCallbacksAndMessages(null);
                    }
                }
            }
        }

        public ScrollRunnable(AutoScroller autoScroller, long delay) {
            this.ref = new WeakReference<>(autoScroller);
            this.delay = delay;
        }
    }

    /**
     * Static bridge that lets the nested runnable reach the private scrollToNext.
     */
    public static void advance(AutoScroller autoScroller) {
        if (!PatchProxy.proxy(new Object[]{autoScroller}, null, quickRedirect, true, 60066).isSupported) {
            autoScroller.scrollToNext();
        }
    }

    /**
     * Exceptions from the reflective call reach the caller. When Helios supplies the result, the
     * real call and afterCall are skipped.
     */
    public static Object invokeMethod(Method method, Object target, Object[] args) throws IllegalAccessException, InvocationTargetException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{method, target, args}, null, quickRedirect, true, 60067);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // The reflective call goes through Helios, which may supply the result itself.
        ApiNames.enter(110000);
        // The target and argument array are passed to Helios packed into one array, under the same
        // API id used for enter and afterCall.
        Pair<Boolean, Object> interceptResult = ApiNames.beforeCall(method, new Object[]{target, args}, 110000, "java.lang.Object", true, "com_ss_android_ugc_sicily_publish_edit_music_music_ui_pack_utils_ViewPagerSwitchHelper_java_lang_reflect_Method_invoke(Ljava/lang/reflect/Method;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
        if (interceptResult.first.booleanValue()) {
            return interceptResult.second;
        }
        Object invoke = method.invoke(target, args);
        ApiNames.afterCall(invoke, method, new Object[]{target, args}, 110000, "com_ss_android_ugc_sicily_publish_edit_music_music_ui_pack_utils_ViewPagerSwitchHelper_java_lang_reflect_Method_invoke(Ljava/lang/reflect/Method;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
        return invoke;
    }

    /**
     * Replaces any touch listener already set on the pager and does not begin scrolling; the
     * caller must call start().
     */
    public AutoScroller(ViewPager viewPager, long delayMillis) {
        this.viewPager = viewPager;
        this.delayMillis = delayMillis;
        this.handler = new WeakHandler(this);
        try {
            // Parameters are item, smoothScroll, always and velocity.
            this.setCurrentItemMethod = ViewPager.class.getDeclaredMethod("setCurrentItemInternal", Integer.TYPE, Boolean.TYPE, Boolean.TYPE, Integer.TYPE);
            this.setCurrentItemMethod.setAccessible(true);
        } catch (NoSuchMethodException e) {
            // On failure the field stays null and the public setter is used instead.
            e.printStackTrace();
        }
        viewPager.setOnTouchListener(this.touchListener);
        this.isRtl = isRtl(viewPager.getContext());
    }

    private void scrollToNext() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 60068).isSupported) {
            if (!this.running) {
                this.handler.removeCallbacksAndMessages(null);
                return;
            }
            // Example: current item 3 gives 4 in left-to-right layouts and 2 in right-to-left
            // ones; item 0 in right-to-left gives -1, which is wrapped below.
            int currentItem = this.viewPager.getCurrentItem() + (this.isRtl ? -1 : 1);
            if (currentItem < 0) {
                currentItem += this.pageCount;
            }
            Method method = this.setCurrentItemMethod;
            if (method != null) {
                try {
                    // Forces the change with smooth scrolling and velocity 1; returning here skips
                    // the fallback.
                    invokeMethod(method, this.viewPager, new Object[]{Integer.valueOf(currentItem), true, true, 1});
                    return;
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e2) {
                    e2.printStackTrace();
                }
            }
            // Reached only when no method was found or the reflective call threw.
            this.viewPager.setCurrentItem(currentItem, true);
        }
    }

    /**
     * Removing all callbacks also cancels a resume posted by the touch listener.
     */
    public void pause() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 60063).isSupported && this.running) {
            this.running = false;
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Pending posts are cleared first so only the new runnable remains; the first page change
     * comes after delayMillis.
     */
    public void start() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 60064).isSupported && !this.running) {
            this.running = true;
            this.handler.removeCallbacksAndMessages(null);
            Handler currentHandler = this.handler;
            ScrollRunnable runnable = new ScrollRunnable(this, this.delayMillis);
            currentHandler.postDelayed(runnable, this.delayMillis);
        }
    }
}
