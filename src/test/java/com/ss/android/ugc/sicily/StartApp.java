package com.ss.android.ugc.sicily;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric from its real Application and manifest, takes the launcher
 * Activity (or, with -Ddeeplink=URI, the Activity that the link's VIEW intent resolves to; with
 * -Dactivity=CLASS, that Activity, e.g. a screen behind the invitation gate) through its lifecycle
 * and prints what its screen shows: the visible texts and the views' ids. A dialog
 * that the screen shows is printed too, and with -Dconsent=true its button of that text
 * (-Dconsent.button, "agree" by default) is clicked. Each Activity that a screen starts is then
 * shown the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The app's fps monitor asks for every frame; frames come only as the clock is advanced.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        String link = System.getProperty("deeplink");
        String screen = System.getProperty("activity");
        Intent intent = link != null
                ? new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName())
                : screen != null ? new Intent().setClassName(app, screen)
                : app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int step = 0; intent != null && step < 5; step++) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                System.out.println("No activity for " + intent);
                return;
            }
            Activity activity = Robolectric.buildActivity(
                    Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
            settle();
            System.out.println("== " + activity.getClass().getName());
            print(activity.getWindow().getDecorView(), "");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView(), "");
                if (Boolean.getBoolean("consent")) {
                    String label = System.getProperty("consent.button", "agree");
                    View button = find(dialog.getWindow().getDecorView(), label, true);
                    button = button != null ? button : find(dialog.getWindow().getDecorView(), label, false);
                    if (button != null) {
                        button.performClick();
                        settle();
                        System.out.println("== after " + ((TextView) button).getText());
                        print(activity.getWindow().getDecorView(), "");
                    }
                }
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /** Background work (requests, disk) posts its results back to the main thread. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + name(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }

    private static View find(View view, String text, boolean exact) {
        String shown = view instanceof TextView ? ((TextView) view).getText().toString().toLowerCase() : null;
        if (shown != null && view.isClickable()
                && (exact ? shown.equals(text.toLowerCase()) : shown.contains(text.toLowerCase()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
