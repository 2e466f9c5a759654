/*
 * Adds accessibility behaviour to sticker editor views. One method makes a text view report itself
 * as a checkable button whose checked state follows its selection, and two methods set a content
 * description chosen from an integer code. The button delegate also schedules an announcement one
 * second after a selection-type event. Each public method and callback first lets PatchProxy
 * supply a replacement and returns early if it does.
 */
package com.ss.android.ugc.aweme.editSticker.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.editSticker.text.view.TextStickerEditText;

import kotlin.Metadata;

@Metadata
public final class StickerAccessibility {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Replaces any existing delegate on the view with the one below. The delegate and its runnable
     * capture textView, so they read its selection and text at the moment they run.
     */
    public static final void setButtonAccessibility(final TextView textView) {
        if (PatchProxy.proxy(new Object[]{textView}, null, quickRedirect, true, 4702).isSupported) return;
        ViewCompat.setAccessibilityDelegate(textView, new AccessibilityDelegateCompat() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
                if (PatchProxy.proxy(new Object[]{view, info}, this, quickRedirect, false, 4700).isSupported) return;

                super.onInitializeAccessibilityNodeInfo(view, info);
                // Node info is only changed when present. Reporting the Button class name makes
                // services treat the view as a button, and the checked state mirrors isSelected
                // when the node is built.
                if (info != null) {
                    info.setClassName(Button.class.getName());
                    info.setCheckable(true);
                    info.setChecked(textView.isSelected());
                }
            }

            @Override
            public void onInitializeAccessibilityEvent(View view, final AccessibilityEvent accessibilityEvent) {
                if (PatchProxy.proxy(new Object[]{view, accessibilityEvent}, this, quickRedirect, false, 4701).isSupported) return;

                if (accessibilityEvent != null) {
                    // The checked flag is set on every non-null event, whatever its type.
                    accessibilityEvent.setChecked(textView.isSelected());
                    // Only events of type 4 schedule the delayed step. After 1000 ms, a separate
                    // event of type 16384 carrying the text is sent from the view.
                    if (accessibilityEvent.getEventType() == 4) {
                        // Announce the selection together with the view text after a short delay.
                        textView.postDelayed(new Runnable() {
                            public static ChangeQuickRedirect quickRedirect;

                            @Override
                            public final void run() {
                                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4699).isSupported) return;

                                // The view text is read when this runs, one second after the
                                // event, so the text current at that point is announced. The event
                                // holds a fixed resource string followed by that text.
                                AccessibilityEvent announcement = AccessibilityEvent.obtain(16384);
                                announcement.getText().add(textView.getContext().getApplicationContext().getString(2131757843));
                                announcement.getText().add(textView.getText());
                                // Unlike sendAccessibilityEvent, the unchecked send throws when accessibility is off.
                                if (((AccessibilityManager) textView.getContext().getSystemService("accessibility")).isEnabled()) {
                                    textView.sendAccessibilityEventUnchecked(announcement);
                                }
                            }
                        }, 1000L);
                    }
                }
                // The base delegate runs after the checks above, for null events as well.
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
            }
        });
    }

    /**
     * Codes 1, 2 and 3 each pick their own string resource. Any other code, including 0, leaves
     * the view's current description unchanged.
     */
    public static final void applyDescription(View view, int i) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, null, quickRedirect, true, 4703).isSupported) return;
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    view.setContentDescription(view.getContext().getResources().getString(2131755127));
                }
            } else {
                view.setContentDescription(view.getContext().getResources().getString(2131755125));
            }
        } else {
            view.setContentDescription(view.getContext().getResources().getString(2131755126));
        }
    }

    public static final void setTextModeDescription(View view, int i) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, null, quickRedirect, true, 4705).isSupported) return;
        // Flags are compared in this order and the first match wins. A value that matches none of
        // the five modes leaves the description as it was.
        if (i == TextStickerEditText.TextEditMode.MODE_TEXT_COLOR.getFlag()) {
            view.setContentDescription(view.getContext().getResources().getString(2131757833));
        } else if (i == TextStickerEditText.TextEditMode.MODE_TEXT_STROKE_COLOR.getFlag()) {
            view.setContentDescription(view.getContext().getResources().getString(2131757835));
        } else if (i == TextStickerEditText.TextEditMode.MODE_TEXT_BG_COLOR.getFlag()) {
            view.setContentDescription(view.getContext().getResources().getString(2131757832));
        } else if (i == TextStickerEditText.TextEditMode.MODE_TEXT_ALPHA_BG_COLOR.getFlag()) {
            view.setContentDescription(view.getContext().getResources().getString(2131757831));
        } else if (i == TextStickerEditText.TextEditMode.MODE_TEXT_RECTANGLE_BG_COLOR.getFlag()) {
            view.setContentDescription(view.getContext().getResources().getString(2131757834));
        }
    }
}
