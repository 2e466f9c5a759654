/*
 * Wraps the platform Toast. Each factory either loads a string resource through of or takes the
 * text as given. It pairs the text with Toast.LENGTH_SHORT unless a duration is passed and returns
 * a DmtToast. For the same arguments, every factory builds an identical object, and none of them
 * stores a kind. show makes a new platform Toast from the three final fields, either directly or
 * through a post to the main looper.
 */
package com.bytedance.ies.dmt.ui.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * The UI kit's toast: one line of text shown through the platform Toast. The kinds (neutral,
 * positive, negative, warning, error, info) share one look here. A toast is built by a factory and
 * shown by show(), on the main thread whichever thread calls it.
 */
public class DmtToast {
    /**
     * The application context where one exists, so a kept DmtToast does not hold on to an
     * Activity.
     */
    private final Context context;
    private final CharSequence text;
    /**
     * Handed to Toast.makeText unchanged; the factories without a duration argument always use
     * LENGTH_SHORT.
     */
    private final int duration;

    private DmtToast(Context context, CharSequence text, int duration) {
        // Falls back to the given context when getApplicationContext returns null, so the field is
        // never left null by this step.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.text = text;
        this.duration = duration;
    }

    /**
     * The string is loaded here with getString, so an unknown resId throws
     * Resources.NotFoundException while the toast is built, not when it is shown.
     */
    private static DmtToast of(Context context, int resId, int duration) {
        return new DmtToast(context, context.getString(resId), duration);
    }

    public void show() {
        // On the main thread the toast is made and shown at once; from any other thread the same
        // work is posted to the main looper, so show returns before the toast appears.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Each call makes a new platform Toast, so calling show twice on one DmtToast shows
            // the text twice.
            Toast.makeText(context, text, duration).show();
        } else {
            // A fresh Handler is made per call; the Runnable reads only final fields, so later
            // calls cannot change what a pending post shows.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, text, duration).show();
                }
            });
        }
    }

    /**
     * The only factory that also shows the toast, which it does right away; it returns nothing, so
     * the toast cannot be shown again.
     */
    public static void showToast(Context context, int resId) {
        of(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Like every int overload here, this fetches the text now through of rather than at show time.
     */
    public static DmtToast makeText(Context context, int resId) {
        return of(context, resId, Toast.LENGTH_SHORT);
    }

    public static DmtToast makeText(Context context, CharSequence text) {
        return new DmtToast(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * The duration is passed to Toast.makeText untouched, so it should be one of the platform's
     * LENGTH_SHORT or LENGTH_LONG values.
     */
    public static DmtToast makeText(Context context, int resId, int duration) {
        return of(context, resId, duration);
    }

    public static DmtToast makeText(Context context, CharSequence text, int duration) {
        return new DmtToast(context, text, duration);
    }

    public static DmtToast makeTextById(Context context, int resId) {
        return of(context, resId, Toast.LENGTH_SHORT);
    }

    public static DmtToast makeTextWithDuration(Context context, int resId, int duration) {
        return of(context, resId, duration);
    }

    public static DmtToast makeTextToast(Context context, CharSequence text) {
        return new DmtToast(context, text, Toast.LENGTH_SHORT);
    }

    public static DmtToast makeToast(Context context, int resId) {
        return of(context, resId, Toast.LENGTH_SHORT);
    }

    public static DmtToast makeToast(Context context, CharSequence text) {
        return new DmtToast(context, text, Toast.LENGTH_SHORT);
    }

    public static DmtToast makeToast(Context context, int resId, int duration) {
        return of(context, resId, duration);
    }

    public static DmtToast makeToast(Context context, CharSequence text, int duration) {
        return new DmtToast(context, text, duration);
    }

    public static DmtToast makeToastRes(Context context, int resId) {
        return of(context, resId, Toast.LENGTH_SHORT);
    }

    public static DmtToast makeToastText(Context context, CharSequence text) {
        return new DmtToast(context, text, Toast.LENGTH_SHORT);
    }

    public static DmtToast makeResourceToast(Context context, int resId) {
        return of(context, resId, Toast.LENGTH_SHORT);
    }

    public static DmtToast create(Context context, int resId) {
        return of(context, resId, Toast.LENGTH_SHORT);
    }

    public static DmtToast create(Context context, CharSequence text) {
        return new DmtToast(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * The neutral, positive, success, negative, error, warning, info, hint and message factories
     * from here on give the same toast as makeText with the same arguments.
     */
    public static DmtToast makeNeutralToast(Context context, int resId) {
        return of(context, resId, Toast.LENGTH_SHORT);
    }

    public static DmtToast makeNeutralToast(Context context, CharSequence text) {
        return new DmtToast(context, text, Toast.LENGTH_SHORT);
    }

    public static DmtToast makePositiveToast(Context context, int resId) {
        return of(context, resId, Toast.LENGTH_SHORT);
    }

    public static DmtToast makeSuccessText(Context context, int resId) {
        return of(context, resId, Toast.LENGTH_SHORT);
    }

    public static DmtToast makeNegativeToast(Context context, int resId) {
        return of(context, resId, Toast.LENGTH_SHORT);
    }

    public static DmtToast makeNegativeToast(Context context, CharSequence text) {
        return new DmtToast(context, text, Toast.LENGTH_SHORT);
    }

    public static DmtToast makeErrorToast(Context context, int resId) {
        return of(context, resId, Toast.LENGTH_SHORT);
    }

    public static DmtToast makeErrorToast(Context context, CharSequence text) {
        return new DmtToast(context, text, Toast.LENGTH_SHORT);
    }

    public static DmtToast makeErrorText(Context context, int resId) {
        return of(context, resId, Toast.LENGTH_SHORT);
    }

    public static DmtToast makeWarning(Context context, int resId) {
        return of(context, resId, Toast.LENGTH_SHORT);
    }

    public static DmtToast makeWarning(Context context, CharSequence text) {
        return new DmtToast(context, text, Toast.LENGTH_SHORT);
    }

    public static DmtToast makeWarningText(Context context, CharSequence text) {
        return new DmtToast(context, text, Toast.LENGTH_SHORT);
    }

    public static DmtToast makeWarningToast(Context context, int resId) {
        return of(context, resId, Toast.LENGTH_SHORT);
    }

    public static DmtToast makeWarningToast(Context context, CharSequence text) {
        return new DmtToast(context, text, Toast.LENGTH_SHORT);
    }

    public static DmtToast makeInfoToast(Context context, CharSequence text) {
        return new DmtToast(context, text, Toast.LENGTH_SHORT);
    }

    public static DmtToast makeInfoToastFromRes(Context context, int resId) {
        return of(context, resId, Toast.LENGTH_SHORT);
    }

    public static DmtToast makeHintToast(Context context, CharSequence text) {
        return new DmtToast(context, text, Toast.LENGTH_SHORT);
    }

    public static DmtToast makeMessageToast(Context context, CharSequence text) {
        return new DmtToast(context, text, Toast.LENGTH_SHORT);
    }
}
