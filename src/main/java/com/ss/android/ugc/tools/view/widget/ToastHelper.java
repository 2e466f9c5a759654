/*
 * Creates toast requests that hold a context, text, duration and style code, then shows them
 * through a displayer that can be swapped out. ToastBuilder and the static makeText methods make
 * the instances: the builder's makeText sets style 1, build sets style 2, and the build$default
 * variants use duration 0 when bit 4 of the mask is set. show skips a null context or empty text,
 * then uses customToaster if one was set through the builder, or else DefaultToastDisplayer.
 * customToaster is static, so a replacement affects every later show.
 */
package com.ss.android.ugc.tools.view.widget;

import android.content.Context;
import android.widget.Toast;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class ToastHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null selects DefaultToastDisplayer; ToastBuilder.setCustomToaster assigns it.
     */
    public static ToastDisplayer customToaster = null;
    public static final ToastBuilder builder = new ToastBuilder();

    public final Context context;
    public final String text;
    public final int duration;
    /**
     * 1 when made by ToastBuilder.makeText and 2 when made by build; it is handed to the displayer
     * and not read here.
     */
    public final int style;

    public ToastHelper(Context context, String text, int duration, int style) {
        this.context = context;
        this.text = text;
        this.duration = duration;
        this.style = style;
    }

    public final void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71984).isSupported) {
            return;
        }

        if (context == null) {
            return;
        }

        if (text == null || text.length() == 0) {
            return;
        }

        // The static field is read once into a local, so the null check and the call use the same
        // displayer.
        ToastDisplayer displayer = customToaster;
        if (displayer == null) {
            displayer = DefaultToastDisplayer.INSTANCE;
        }
        displayer.show(context, text, duration, style);
    }

    public static final class ToastBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final void setCustomToaster(ToastDisplayer displayer) {
            if (PatchProxy.proxy(new Object[]{displayer}, this, changeQuickRedirect, false, 71961).isSupported) {
                return;
            }
            customToaster = displayer;
        }

        public final ToastHelper makeText(Context context, int resId, int duration) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(resId), new Integer(duration)}, this,
                    changeQuickRedirect, false, 71963);
            if (result.isSupported) {
                return (ToastHelper) result.result;
            }
            // A null context gives null text, which show later ignores, so no toast appears.
            return makeText(context, context != null ? context.getString(resId) : null, duration);
        }

        public static ToastHelper build$default(ToastBuilder toastBuilder, Context context, String text, int duration, int mask, Object marker) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{toastBuilder, context, text, new Integer(duration),
                    new Integer(mask), marker}, null, changeQuickRedirect, true, 71971);
            if (result.isSupported) {
                return (ToastHelper) result.result;
            }
            // Bit 4 of the mask replaces the given duration with 0; other bits are not checked.
            // Example: the static makeText(context, text) passes mask 4, so duration is 0.
            if ((mask & 4) != 0) {
                duration = 0;
            }
            return toastBuilder.build(context, text, duration);
        }

        public final ToastHelper makeText(Context context, String text, int duration) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context, text, new Integer(duration)}, this,
                    changeQuickRedirect, false, 71970);
            if (result.isSupported) {
                return (ToastHelper) result.result;
            }
            // Style 1 marks instances made by makeText, as opposed to style 2 from build.
            return new ToastHelper(context, text, duration, 1);
        }

        public static ToastHelper build$default(ToastBuilder toastBuilder, Context context, int resId, int duration, int mask, Object marker) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{toastBuilder, context, new Integer(resId),
                    new Integer(duration), new Integer(mask), marker}, null, changeQuickRedirect, true, 71967);
            if (result.isSupported) {
                return (ToastHelper) result.result;
            }
            if ((mask & 4) != 0) {
                duration = 0;
            }
            return toastBuilder.build(context, resId, duration);
        }

        public final ToastHelper build(Context context, int resId, int duration) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(resId), new Integer(duration)}, this,
                    changeQuickRedirect, false, 71968);
            if (result.isSupported) {
                return (ToastHelper) result.result;
            }
            // Resolves the resource only when a context exists; a null context gives null text.
            return build(context, context != null ? context.getString(resId) : null, duration);
        }

        public final ToastHelper build(Context context, String text, int duration) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context, text, new Integer(duration)}, this,
                    changeQuickRedirect, false, 71976);
            if (result.isSupported) {
                return (ToastHelper) result.result;
            }
            return new ToastHelper(context, text, duration, 2);
        }
    }

    public static final ToastHelper makeText(Context context, int resId, int duration) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(resId), new Integer(duration)}, null,
                changeQuickRedirect, true, 71985);
        if (result.isSupported) {
            return (ToastHelper) result.result;
        }
        // Goes through build, so the result has style 2, unlike ToastBuilder.makeText.
        return builder.build(context, resId, duration);
    }

    public static final ToastHelper makeText(Context context, String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, text}, null, changeQuickRedirect, true, 71983);
        if (result.isSupported) {
            return (ToastHelper) result.result;
        }
        // Mask 4 forces duration 0 and the result has style 2.
        return ToastBuilder.build$default(builder, context, text, 0, 4, null);
    }

    /**
     * When called from ToastHelper.show, the context is non-null and the text is non-empty; style
     * is whatever the factory chose.
     */
    public interface ToastDisplayer {
        void show(Context context, String text, int duration, int style);
    }

    public static final class DefaultToastDisplayer implements ToastDisplayer {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final DefaultToastDisplayer INSTANCE = new DefaultToastDisplayer();

        public DefaultToastDisplayer() {

        }

        @Override
        public void show(Context context, String text, int duration, int style) {
            if (PatchProxy.proxy(new Object[]{context, text, new Integer(duration), new Integer(style)}, this,
                    changeQuickRedirect, false, 71979).isSupported) {
                return;
            }

            // The checks repeat here because the displayer can be called directly, not only
            // through ToastHelper.show.
            if (context == null || text == null) {
                return;
            }

            if (text.length() == 0) {
                return;
            }
            // style is not used; duration goes straight to Toast.makeText, where 0 is
            // Toast.LENGTH_SHORT.
            Toast.makeText(context, text, duration).show();
        }
    }
}
