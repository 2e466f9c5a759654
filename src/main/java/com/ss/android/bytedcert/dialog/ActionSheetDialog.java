/*
 * Bottom-anchored sheet dialog with three text buttons. The constructor applies the theme,
 * inflates the layout and binds the buttons, and then sizes the window. The click-listener setters
 * can therefore be called as soon as construction returns.
 */
package com.ss.android.bytedcert.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ss.android.bytedcert.R;

public class ActionSheetDialog extends ActivityDialog {

    public TextView firstButton, secondButton, thirdButton;

    /**
     * Stretches the window to full width with content height and pins it to the bottom edge.
     * Nothing happens when the dialog has no window.
     */
    public void applyBottomLayout() {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(2131821339);
        }
    }

    /**
     * Tapping outside or pressing back closes the sheet. The three buttons come from the inflated
     * layout and are null if it lacks those ids.
     */
    private void initViews() {
        setContentView(2131492997);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        firstButton = findViewById(R.id.btn_first);
        secondButton = findViewById(R.id.btn_second);
        thirdButton = findViewById(R.id.btn_third);
    }

    public void setFirstClickListener(View.OnClickListener onClickListener) {
        firstButton.setOnClickListener(onClickListener);
    }

    public void setSecondClickListener(View.OnClickListener onClickListener) {
        secondButton.setOnClickListener(onClickListener);
    }

    public void setThirdClickListener(View.OnClickListener onClickListener) {
        thirdButton.setOnClickListener(onClickListener);
    }

    public ActionSheetDialog(Activity context) {
        super(context, 2131821340);

        initViews();
        applyBottomLayout();
    }
}
