package com.ss.android.ugc.aweme.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities. onCreate applies the status bar color; subclasses change it
 * through setStatusBarColor or getStatusBarColor.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarColor();
    }

    /**
     * The color applied by setStatusBarColor; by default the one the theme gave the window.
     */
    public int getStatusBarColor() {
        return getWindow().getStatusBarColor();
    }

    public void setStatusBarColor() {
        getWindow().setStatusBarColor(getStatusBarColor());
    }

    /**
     * Whether the open/close transitions use the newer animation; off unless a subclass opts in.
     */
    public boolean useNewActivityInOutAnimation() {
        return false;
    }

    /**
     * Whether the activity uses the slide-in style; off unless a subclass opts in.
     */
    public boolean useNewActivitySlideStyle() {
        return false;
    }

    private ProgressDialog progressDialog;

    /**
     * Shows a progress dialog with the message that the user cannot cancel, in place of one
     * already shown.
     */
    public ProgressDialog showProgressDialog(String message) {
        dismissProgressDialog();
        progressDialog = ProgressDialog.show(this, null, message, true, false);
        return progressDialog;
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Told when a swipe-to-close gesture changes state (0 = idle) on the given view.
     */
    public void onSwipeStateChange(int i, View view) {
    }
}
