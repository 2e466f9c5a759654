/*
 * Wraps an AppCompat AlertDialog. The Builder gathers the title, message, custom view, icon,
 * theme, background colour and up to two buttons into public fields, and create hands that Builder
 * to a new DmtDialog. The first showDialog call copies each set field onto an AlertDialog.Builder,
 * creates the dialog and keeps it. Every later call only shows the kept dialog again, so changes
 * made to the Builder after the first show are never seen.
 */
package com.bytedance.ies.dmt.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The design system's dialog: a title, a message or a view of its own, and up to two buttons,
 * made with its Builder and shown with show or showDialog.
 */
public class DmtDialog {
    /**
     * The Builder is kept by reference, not copied, so its fields are read at the first show
     * rather than at create.
     */
    public final Builder builder;
    /**
     * Null until the first showDialog; after that it is the one dialog every later show reuses.
     */
    public Dialog dialog;

    public DmtDialog(Builder builder) {
        this.builder = builder;
    }

    /**
     * Shows the dialog, building it on the first call, and returns it.
     */
    public Dialog showDialog() {
        // Built once; later calls skip this block and just show the cached dialog again, even
        // after it was dismissed.
        if (dialog == null) {
            Builder b = builder;
            // A themeRes of 0 means no theme was set, so the one-argument AlertDialog.Builder with
            // the context's own theme is used.
            AlertDialog.Builder alert = b.themeRes != 0 ? new AlertDialog.Builder(b.context, b.themeRes) : new AlertDialog.Builder(b.context);
            if (b.iconRes != 0) {
                alert.setIcon(b.iconRes);
            }
            // Only parts that were set are passed on; a null title, message, view or button text
            // leaves that part out of the dialog.
            if (b.title != null) {
                alert.setTitle(b.title);
            }
            if (b.message != null) {
                alert.setMessage(b.message);
            }
            if (b.view != null) {
                alert.setView(b.view);
            }
            // A button is added only when its text is non-null; its listener may still be null.
            if (b.positiveText != null) {
                alert.setPositiveButton(b.positiveText, b.positiveListener);
            }
            if (b.negativeText != null) {
                alert.setNegativeButton(b.negativeText, b.negativeListener);
            }
            dialog = alert.create();
            // The separate flag is needed because 0 is itself a colour value, so backgroundColor
            // alone cannot mean unset; getWindow is checked because it can return null.
            if (b.hasBackgroundColor && dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(b.backgroundColor));
            }
        }
        dialog.show();
        return dialog;
    }

    public void show() {
        showDialog();
    }

    /**
     * False before the first show, since no dialog has been created yet.
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Each setter stores into a public field and returns this for chaining; nothing is validated,
     * and the int overloads resolve their text at once through context.getText, so the resource is
     * read when the setter is called.
     */
    public static class Builder {
        public final Context context;
        public int themeRes;
        public int iconRes;
        public CharSequence title;
        public CharSequence message;
        public View view;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
        public boolean hasBackgroundColor;
        public int backgroundColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setThemeRes(int themeRes) {
            this.themeRes = themeRes;
            return this;
        }

        /**
         * setStyle and setThemeStyle both set the same field as setThemeRes, so whichever of the
         * three is called last wins.
         */
        public Builder setStyle(int themeRes) {
            return setThemeRes(themeRes);
        }

        public Builder setThemeStyle(int themeRes) {
            return setThemeRes(themeRes);
        }

        public Builder setIcon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setTitle(int titleRes) {
            return setTitle(context.getText(titleRes));
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int messageRes) {
            return setMessage(context.getText(messageRes));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * Also raises hasBackgroundColor, so even a colour of 0 is applied at show time.
         */
        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            this.hasBackgroundColor = true;
            return this;
        }

        public Builder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getText(textRes), listener);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getText(textRes), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * The new DmtDialog shares this Builder, so two create calls on one Builder give two
         * dialogs that read the same fields.
         */
        public DmtDialog create() {
            return new DmtDialog(this);
        }
    }

    /**
     * The alert form of the Builder: the same dialog, named so by its callers.
     */
    public static class AlertDialogBuilder extends Builder {
        public AlertDialogBuilder(Context context) {
            super(context);
        }
    }
}
