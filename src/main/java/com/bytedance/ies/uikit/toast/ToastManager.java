/*
 * Runs toasts one at a time through a main-looper Handler. enqueue adds a toast and posts
 * SHOW_NEXT_MSG, and showNext checks the queue head and posts SHOW_TOAST_VIEW. showView adds the
 * window, starts the show animation and posts a delayed HIDE_TOAST_MSG. hideWithAnimation animates
 * the toast out, polls it and posts SHOW_NEXT_MSG again. The head stays in the queue while it is
 * shown, and busy stops enqueue from starting a second toast.
 */
package com.bytedance.ies.uikit.toast;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ToastManager extends Handler {
    private static final int SHOW_NEXT_MSG = 1929;
    /**
     * Hide messages carry their toast in obj, so removeMessages with a toast cancels only that
     * toast's hide.
     */
    private static final int HIDE_TOAST_MSG = 1110;
    private static final int SHOW_TOAST_VIEW = 291;

    public static ToastManager instance;

    public ToastManager(Looper looper) {
        super(looper);
    }

    /**
     * Synchronized lazy singleton bound to the main looper, so every message is handled on the
     * main thread whichever thread calls this first.
     */
    public static synchronized ToastManager getInstance() {
        if (null != instance) {
            return instance;
        }

        // make sure this is on main thread
        Looper looper = Looper.getMainLooper();
        instance = new ToastManager(looper);

        return instance;
    }

    /**
     * True from showView until a hide finishes or cancelFor runs; while true, enqueue only queues
     * without posting.
     */
    public boolean busy;
    /**
     * enqueue accepts while the size is at most 5, so the queue can reach 6: with 5 queued a sixth
     * is added, and a seventh is dropped without notice.
     */
    public int maxQueueSize = 5;
    /**
     * A concurrent queue, so enqueue from any thread can run beside the main-thread handler.
     */
    public final Queue<com.bytedance.ies.uikit.toast.ToastBuilder2> queue = new ConcurrentLinkedQueue<>();

    /**
     * Cancel the custom toast notifications of the given context. Dismiss the visible toasts immediately
     * before the timer expires. Thus when next toast comes, we can show it immediately.
     */
    public void cancelFor(Context context) {
        // Cancels any pending show-next. The loop then rotates through the queue once by its
        // starting count, cancelling toasts of this context and re-adding the rest in their
        // original order.
        removeMessages(SHOW_NEXT_MSG);
        final int count = queue.size();
        for (int i = 0; i < count; i++) {
            com.bytedance.ies.uikit.toast.ToastBuilder2 toast = queue.poll();
            if (toast != null) {
                if (toast.context == context) {
                    // Only the hide message tied to this toast is removed.
                    removeMessages(HIDE_TOAST_MSG, toast);
                    toast.cancel();
                } else {
                    queue.add(toast);
                }
            }
        }
        // Remaining toasts get a fresh show-next, and busy is cleared even if one of them is still
        // on screen.
        if (!queue.isEmpty()) {
            sendEmptyMessage(SHOW_NEXT_MSG);
        }
        busy = false;
    }

    /**
     * A paused head is dropped by showNext, and a paused toast already on screen is later removed
     * without the hide animation.
     */
    public void pauseFor(Context context) {
        for (com.bytedance.ies.uikit.toast.ToastBuilder2 toast : queue) {
            if (toast != null && toast.context == context) {
                toast.pause();
            }
        }
    }

    /**
     * Resume any paused toast regard to the specified context
     */
    public void resumeFor(Context context) {
        // Only reaches toasts still in the queue.
        for (com.bytedance.ies.uikit.toast.ToastBuilder2 toast : queue) {
            if (toast != null && toast.context == context) {
                toast.resume();
            }
        }
    }

    public void enqueue(com.bytedance.ies.uikit.toast.ToastBuilder2 toast) {
        // A toast already queued is ignored, as is any toast once the size limit is passed.
        if (!queue.contains(toast) && queue.size() <= maxQueueSize) {
            queue.offer(toast);
            if (!busy) {
                sendEmptyMessage(SHOW_NEXT_MSG);
            }
        }
    }

    public void remove(com.bytedance.ies.uikit.toast.ToastBuilder2 toast) {
        // Each remove deletes one match, so the loop clears every copy.
        queue.remove(toast);
        while (queue.contains(toast)) {
            queue.remove(toast);
        }
    }

    /**
     * Called from the delayed HIDE_TOAST_MSG and from a swipe. For a live toast on screen that is
     * still queued, it starts the hide animation and polls the head at once; the listener later
     * removes the window and asks for the next toast.
     */
    public void hideWithAnimation(final com.bytedance.ies.uikit.toast.ToastBuilder2 toast) {
        if (toast.isShowing() && !toast.shouldSkip()) {
            if (!queue.contains(toast)) {
                // On screen but no longer queued: only busy, the hide timer and show-next are
                // reset.
                busy = false;
                removeMessages(HIDE_TOAST_MSG);
                sendEmptyMessage(SHOW_NEXT_MSG);
                return;
            }
            AnimatorSet hideAnimator = toast.getHideAnimator();
            hideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    toast.hidePending = true;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The window is removed only after the animation ends; then the next toast is
                    // requested.
                    toast.hidePending = false;
                    toast.removeFromContainer();
                    busy = false;
                    removeMessages(HIDE_TOAST_MSG);
                    sendEmptyMessage(SHOW_NEXT_MSG);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }
            });
            hideAnimator.start();
            queue.poll();
        } else {
            // Not on screen, dismissed or paused: removed at once without animation, and the next
            // toast is requested.
            toast.removeFromContainer();
            busy = false;
            queue.remove(toast);
            sendEmptyMessage(SHOW_NEXT_MSG);
        }
    }

    @Override
    public void handleMessage(Message message) {
        // obj is null for SHOW_NEXT_MSG, which does not use it.
        com.bytedance.ies.uikit.toast.ToastBuilder2 arg = (com.bytedance.ies.uikit.toast.ToastBuilder2) message.obj;
        switch (message.what) {
        case SHOW_TOAST_VIEW:
            showView(arg);
            break;
        case HIDE_TOAST_MSG:
            hideWithAnimation(arg);
            break;
        case SHOW_NEXT_MSG:
            showNext();
            break;
        default:
            break;
        }
    }

    /**
     * Returns early if already on screen, so a repeated SHOW_TOAST_VIEW cannot restart the timer.
     * For a dead toast, addToWindow does nothing, but busy is still set and the hide is still
     * scheduled, and that hide then releases the manager.
     */
    private void showView(com.bytedance.ies.uikit.toast.ToastBuilder2 toast) {
        if (toast.isShowing()) {
            return;
        }
        toast.addToWindow();
        busy = true;
        toast.getShowAnimator().start();
        Message msg = Message.obtain();
        msg.what = HIDE_TOAST_MSG;
        msg.obj = toast;
        // The hide fires displayDuration ms after the show animation starts, 2,500 ms by default,
        // which includes the 320 ms slide-in.
        sendMessageDelayed(msg, toast.displayDuration);
    }

    /**
     * Leaves the shown toast at the head until it is hidden. Skipped heads are polled and the next
     * head is checked recursively, so a run of dead toasts clears in one call; a head already on
     * screen posts nothing.
     */
    public void showNext() {
        if (queue.isEmpty()) {
            return;
        }
        com.bytedance.ies.uikit.toast.ToastBuilder2 nextToast = queue.peek();
        if (nextToast != null && nextToast.shouldSkip()) {
            nextToast.removeFromContainer();
            queue.poll();
            showNext();
        } else if (nextToast != null && !nextToast.isShowing()) {
            Message msg = Message.obtain();
            msg.what = SHOW_TOAST_VIEW;
            msg.obj = nextToast;
            sendMessage(msg);
        }
    }
}
