/*
 * Helpers for a loading dialog and for a simple two-button alert. createAlertDialog builds a
 * non-cancelable dialog that has only the buttons whose labels are non-empty. showAlertDialog
 * takes that dialog, adds centred title and message text views, shows it and then restyles its
 * buttons.
 */
package com.ss.android.bytedcert.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ss.android.ugc.aweme.views.LoadingDialog;

public class DialogUtils {

    public static void showLoadingDialog(Activity activity) {
        if (activity != null) {
            new LoadingDialog(activity).show();
        }
    }

    public static AlertDialog createAlertDialog(Context context, String positiveString, String negativeString, String title, String content, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        if (context != null) {
            // Returns null for a null context, and showAlertDialog checks for that before using
            // the result.
            AlertDialog.Builder selfBuilder = new AlertDialog.Builder(context, 2131821338);

            // Back press and outside taps do not close it, so only a button does.
            selfBuilder.setCancelable(false);

            // An empty or null label omits the button, so its listener is never attached.
            if (!TextUtils.isEmpty(positiveString)) {
                selfBuilder.setPositiveButton(positiveString, positiveListener);
            }
            if (!TextUtils.isEmpty(negativeString)) {
                selfBuilder.setNegativeButton(negativeString, negativeListener);
            }

            return selfBuilder.create();
        }
        return null;
    }

    public static void showAlertDialog(Context context, String positiveString, String negativeString, String title, String content, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        if (context != null) {
            AlertDialog alertDialog = createAlertDialog(context, positiveString, negativeString, title, content, positiveListener, negativeListener);
            if (alertDialog == null) {
                return;
            }

            // title
            TextView tv_title = new TextView(context);
            tv_title.setText(title);
            // Padding values are raw pixels, while the text sizes below are in sp.
            tv_title.setPadding(0, 30, 0, 0);
            tv_title.setGravity(Gravity.CENTER);
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv_title.setTextColor(Color.BLACK);
            alertDialog.setCustomTitle(tv_title);

            TextView tv_msg = new TextView(context);
            tv_msg.setVisibility(View.VISIBLE);
            tv_msg.setText(content);
            tv_msg.setTextColor(Color.BLACK);
            tv_msg.setGravity(Gravity.CENTER);
            tv_msg.setPadding(40, 20, 40, 0);
            tv_msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            alertDialog.setView(tv_msg);

            // AlertDialog creates its buttons when shown, so getButton must come after show to
            // return them.
            alertDialog.show();
            Button positiveBtn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveBtn.setTextColor(0xff2a90d7);
            positiveBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

            // Guarded because there is no negative button when negativeString was empty.
            Button negativeBtn = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (negativeBtn != null) {
                negativeBtn.setTextColor(0xff2a90d7);
                negativeBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            }

        }

    }
}
