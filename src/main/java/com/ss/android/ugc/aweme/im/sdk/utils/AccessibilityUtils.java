/*
 * Gives IM views the text and role that screen readers announce. Most public methods are aliases
 * that funnel into setContentDescription, setButtonDescription, setSwitchContentDescription or
 * announce, and each of these does nothing for a null view. The button and switch setters also
 * replace the view's AccessibilityDelegate, so calling one drops any delegate set before.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

/**
 * Sets what screen readers say for the IM views: plain descriptions, buttons, switches with their
 * state, and users or conversations by their shown name.
 */
public final class AccessibilityUtils {
    private AccessibilityUtils() {
    }

    public static void setContentDescription(View view, CharSequence description) {
        // A null view is ignored; a null description clears the existing one.
        if (view != null) {
            view.setContentDescription(description);
        }
    }

    public static void setDescription(View view, CharSequence description) {
        setContentDescription(view, description);
    }

    public static void setAccessibilityLabel(View view, CharSequence label) {
        setContentDescription(view, label);
    }

    public static void setAccessibilityText(View view, CharSequence text) {
        setContentDescription(view, text);
    }

    /** Reads the view as a button with the given label. */
    public static void setButtonDescription(View view, CharSequence description) {
        if (view == null) {
            return;
        }
        view.setContentDescription(description);
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Reporting the Button class name makes screen readers announce the view as a
                // button; its click behavior is unchanged.
                info.setClassName(Button.class.getName());
            }
        });
    }

    public static void setButtonContentDescription(View view, CharSequence description) {
        setButtonDescription(view, description);
    }

    /** Reads a switch row as its title followed by the switch state. */
    public static void setSwitchContentDescription(View view, String title, boolean checked) {
        if (view == null) {
            return;
        }
        // A null title leaves just the comma and the state word; the suffix is one of two fixed
        // words, one for on and one for off.
        view.setContentDescription((title == null ? "" : title) + (checked ? ", 已开启" : ", 已关闭"));
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setCheckable(true);
                // The checked value is captured when the delegate is made, so after a toggle this
                // method must be called again, or the node keeps reporting the old state.
                info.setChecked(checked);
            }
        });
    }

    public static void setAccessibilityDescription(View view, String title, boolean checked) {
        setSwitchContentDescription(view, title, checked);
    }

    public static void setCheckedAccessibility(View view, String title, boolean checked) {
        setSwitchContentDescription(view, title, checked);
    }

    /** Sets the switch description and says the new state at once, after a toggle. */
    public static void announceState(View view, String title, boolean checked) {
        setSwitchContentDescription(view, title, checked);
        // The description is updated first, so focusing the view afterwards reads the new state,
        // while announce speaks only the state word right away.
        announce(view, checked ? "已开启" : "已关闭");
    }

    public static void announce(View view, CharSequence text) {
        // A null text is skipped, as is a null view.
        if (view != null && text != null) {
            view.announceForAccessibility(text);
        }
    }

    public static void announceText(View view, CharSequence text) {
        announce(view, text);
    }

    public static void setUserDescription(View view, IMUser user) {
        // A null user or conversation leaves the view's current description in place.
        if (user != null) {
            setContentDescription(view, user.getDisplayName());
        }
    }

    public static void setConversationDescription(View view, IMConversation conversation) {
        if (conversation != null) {
            setContentDescription(view, conversation.getDisplayName());
        }
    }
}
