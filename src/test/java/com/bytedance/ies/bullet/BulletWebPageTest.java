/*
 * Opens the web route's screen from a link and checks four things: the title text, the short hex
 * title color, the nav bar's RRGGBBAA color and the url the web view loaded. webView searches the
 * view tree depth first to find the page.
 */
package com.bytedance.ies.bullet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ss.android.ugc.sicily.bullet.impl.page.SicilyBulletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The web page screen of the page container (the //webview route): the link's params give the
 * title bar its title and colors (short and #RRGGBBAA hex, dark mode), and the page loads the
 * link's url.
 */
@RunWith(RobolectricTestRunner.class)
public class BulletWebPageTest {
    @Test
    public void webLinkShowsItsTitleBarAndLoadsItsUrl() {
        ShadowChoreographer.setPaused(true);
        Uri link = Uri.parse("sslocal://webview?url=https%3A%2F%2Fpage.example%2Fa&title=Hello"
                + "&title_color=f00&nav_bar_color=%2300ff0080&status_font_mode=dark");
        SicilyBulletActivity activity = Robolectric.buildActivity(SicilyBulletActivity.class,
                new Intent(Intent.ACTION_VIEW, link)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView title = activity.findViewById(2131298947);
        assertEquals("Hello", title.getText().toString());
        // The short form f00 expands to ff0000 with full alpha, giving 0xFFFF0000.
        assertEquals(0xFFFF0000, title.getCurrentTextColor());
        // The link's #00ff0080 has its alpha last. As an Android ARGB int that is alpha 0x80 over
        // 00ff00, so 0x8000FF00, set as the background of the title's parent.
        assertEquals(0x8000FF00, ((ColorDrawable) ((View) title.getParent()).getBackground()).getColor());
        assertEquals("https://page.example/a", shadowOf(webView(activity.getWindow().getDecorView())).getLastLoadedUrl());
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The loop only runs for view groups; a leaf that is not a WebView falls through to null,
        // and so does a group with no WebView below it.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
