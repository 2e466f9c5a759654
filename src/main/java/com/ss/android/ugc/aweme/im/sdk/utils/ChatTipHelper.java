/*
 * Shows a contact tip as a custom Snackbar over a given view. The tip text is built from the
 * contact, the snackbar is shown after a 500 ms delay and hidden after 5000 ms, and tapping it
 * opens a chat with that contact. The delays run through bolts Task with continuations on the UI
 * thread executor, so showing, hiding and dismissing all happen on the main thread. Hiding also
 * unhooks the snackbar layout's touch-exploration listener through reflection. Each method starts
 * with the PatchProxy guard and returns the proxy's result when it reports isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.google.android.material.snackbar.Snackbar;
import com.ss.android.ugc.aweme.im.service.IIMService;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator;
import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams;
import imsaas.com.ss.android.ugc.aweme.im.service.model.ContactTip;

import java.lang.reflect.Field;

public class ChatTipHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Continuation for the delayed show. The task argument is ignored, and null is returned
     * because continueWith expects a value.
     */
    public static Object showSnackbar(Snackbar snackbar, Task task) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{snackbar, task}, null, changeQuickRedirect, true, 29780);
        if (proxy.isSupported) {
            return proxy.result;
        }
        snackbar.show();
        return null;
    }

    public static Object hideSnackbar(Snackbar snackbar, Task task) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{snackbar, task}, null, changeQuickRedirect, true, 29779);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // Dismiss only while the snackbar is shown; the listener cleanup below runs either way,
        // even when a tap has already dismissed it.
        if (snackbar.isShown()) {
            snackbar.dismiss();
        }
        // Reads the snackbar view's accessibility manager and touch-exploration listener by reflection
        try {
            Class<?> cls = Class.forName("com.google.android.material.snackbar.BaseTransientBottomBar$SnackbarBaseLayout");
            Field declaredField = cls.getDeclaredField("accessibilityManager");
            declaredField.setAccessible(true);
            // Each field value is checked for null and for its type before use. A failed check
            // just returns and leaves the listener in place. Any reflection error, such as a
            // missing class or field, is printed and swallowed.
            if (declaredField.get(snackbar.getView()) == null) {
                return null;
            }
            if (!(declaredField.get(snackbar.getView()) instanceof AccessibilityManager)) {
                return null;
            }
            AccessibilityManager accessibilityManager = (AccessibilityManager) declaredField.get(snackbar.getView());
            Field declaredField2 = cls.getDeclaredField("touchExplorationStateChangeListener");
            declaredField2.setAccessible(true);
            if (declaredField2.get(snackbar.getView()) == null) {
                return null;
            }
            if (!(declaredField2.get(snackbar.getView()) instanceof AccessibilityManagerCompat.TouchExplorationStateChangeListener)) {
                return null;
            }
            // After removal, the accessibility manager no longer calls back into this snackbar
            // layout's listener.
            AccessibilityManagerCompat.removeTouchExplorationStateChangeListener(accessibilityManager, (AccessibilityManagerCompat.TouchExplorationStateChangeListener) declaredField2.get(snackbar.getView()));
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getTipText(ContactTip tip) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tip}, null, changeQuickRedirect, true, 29781);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A null tip or contact yields the empty string, which showTip treats as nothing to show.
        // isMulti picks one of two string resources, and each is formatted with the contact's
        // display name.
        if (tip == null || tip.contact == null) {
            return "";
        }
        if (tip.isMulti) {
            return AppContextManager.INSTANCE.getApplicationContext().getString(2131755886, new Object[]{tip.contact.getDisplayName()});
        }
        return AppContextManager.INSTANCE.getApplicationContext().getString(2131755885, new Object[]{tip.contact.getDisplayName()});
    }

    public static void startChat(Context context, ContactTip tip) {
        if (!PatchProxy.proxy(new Object[]{context, tip}, null, changeQuickRedirect, true, 29778).isSupported) {
            // The chat opens only if the IM service is registered; otherwise a tap does nothing
            // beyond the dismissal in onTipClicked. singleChat is passed the inverse of isMulti.
            IIMService imService = ServiceLocator.get().getService(IIMService.class);
            if (imService != null) {
                imService.startChat(ChatRoomParams.newBuilder(context, tip.contact).setEnterFrom(6).singleChat(!tip.isMulti).params);
            }
        }
    }

    public static void showTip(Context context, View view, ContactTip tip) {
        // Any null argument, or an empty tip text, skips the tip without showing anything.
        if (!PatchProxy.proxy(new Object[]{context, view, tip}, null, changeQuickRedirect, true, 29777).isSupported && context != null && view != null && tip != null) {
            String tipText = getTipText(tip);
            if (!TextUtils.isEmpty(tipText)) {
                // Duration -2 is LENGTH_INDEFINITE, so the snackbar stays until the delayed hide
                // or a tap dismisses it; its own message text is empty.
                Snackbar snackbar = Snackbar.make(view, "", -2);
                Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                // Zero padding and the hidden stock text view leave the bar to the inflated
                // layout. INVISIBLE, unlike GONE, keeps the space of the stock text view.
                snackbarLayout.setPadding(0, 0, 0, 0);
                ((TextView) snackbarLayout.findViewById(2131298731)).setVisibility(View.INVISIBLE);
                // Inflating with snackbarLayout as the root attaches the custom view and returns
                // the root. So inflate is the snackbar layout itself, and the click listener
                // covers the whole bar.
                View inflate = LayoutInflater.from(context).inflate(2131493625, snackbarLayout);
                ((TextView) inflate.findViewById(2131299135)).setText(tipText);
                inflate.setOnClickListener(clickedView -> onTipClicked(context, tip, snackbar, clickedView));
                // Both delays start at the same moment, so the bar is visible for about 4.5
                // seconds (5000 - 500 ms) unless it is tapped. After a tap, hideSnackbar still
                // runs but skips dismiss, since isShown is then false.
                Task.delay(500L).continueWith(task -> showSnackbar(snackbar, task), Task.UI_THREAD_EXECUTOR);
                Task.delay(5000L).continueWith(task -> hideSnackbar(snackbar, task), Task.UI_THREAD_EXECUTOR);
            }
        }
    }

    public static void onTipClicked(Context context, ContactTip tip, Snackbar snackbar, View view) {
        if (PatchProxy.proxy(new Object[]{context, tip, snackbar, view}, null, changeQuickRedirect, true, 29782).isSupported) {
            return;
        }
        startChat(context, tip);
        snackbar.dismiss();
    }
}
