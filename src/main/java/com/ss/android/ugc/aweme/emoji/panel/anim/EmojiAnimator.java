/*
 * Starts every animatable image span in a text view's text and hooks each drawable to the view so
 * its frames appear. Invalidations repaint the whole view and frame timers run on the view's
 * message queue. A null view or text that is not Spanned starts nothing and returns false.
 */
package com.ss.android.ugc.aweme.emoji.panel.anim;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

/**
 * Plays the animated emoji of a text view: every image span whose drawable is animatable is
 * started, and redraws the view while it runs. Answers whether any was started.
 */
public final class EmojiAnimator {
    private EmojiAnimator() {
    }

    public static boolean animate(final TextView textView) {
        if (textView == null || !(textView.getText() instanceof Spanned)) {
            return false;
        }
        boolean started = false;
        Spanned text = (Spanned) textView.getText();
        for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
            Drawable drawable = span.getDrawable();
            if (drawable instanceof Animatable) {
                // A span's drawable has no view of its own, so without this callback start() would
                // advance frames that nobody redraws.
                drawable.setCallback(new Drawable.Callback() {
                    @Override
                    public void invalidateDrawable(Drawable who) {
                        textView.invalidate();
                    }

                    @Override
                    public void scheduleDrawable(Drawable who, Runnable what, long when) {
                        // when is an uptimeMillis time, so the delay is its distance from now;
                        // e.g. when = now + 40 posts the frame 40 ms later.
                        textView.postDelayed(what, when - android.os.SystemClock.uptimeMillis());
                    }

                    @Override
                    public void unscheduleDrawable(Drawable who, Runnable what) {
                        textView.removeCallbacks(what);
                    }
                });
                ((Animatable) drawable).start();
                started = true;
            }
        }
        return started;
    }
}
