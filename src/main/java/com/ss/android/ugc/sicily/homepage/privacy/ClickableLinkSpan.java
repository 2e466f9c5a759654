/*
 * Base for clickable links inside text. A link is drawn without an underline, and a click hands
 * the activity to the subclass's openPage. The activity is held only weakly, so the span does not
 * keep it alive; once it has been collected, a click does nothing.
 */
package com.ss.android.ugc.sicily.homepage.privacy;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.lang.ref.WeakReference;

import kotlin.Metadata;

@Metadata
public abstract class ClickableLinkSpan extends ClickableSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final WeakReference<Activity> activityRef;

    public abstract void openPage(Activity activity);

    @Override
    public void updateDrawState(TextPaint textPaint) {
        if (!PatchProxy.proxy(new Object[]{textPaint}, this, changeQuickRedirect, false, 53188).isSupported) {
            // super is not called, so the default link color and underline are not applied; the
            // color comes from any ForegroundColorSpan placed on the same range.
            textPaint.setUnderlineText(false);
        }
    }

    @Override
    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 53187).isSupported) {
            Activity activity = this.activityRef.get();
            if (activity != null) {
                openPage(activity);
            }
        }
    }

    public ClickableLinkSpan(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }
}
