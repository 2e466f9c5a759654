/*
 * Progress dialog with its own circular-progress layout that accepts a title, message, background
 * and progress before its views exist. Each setter stores its value in a field and touches views
 * only once viewReady is set in onCreate. onCreate then replays the stored message, title and
 * background onto the new layout. dismiss always performs the actual closing on the main thread,
 * posting through mainHandler when called from another thread, and stops the progress animation
 * first. Every method first consults PatchProxy.proxy and skips its body when the result
 * isSupported.
 */
package com.ss.android.ugc.sicily.publish.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.UIUtils2;
import com.ss.android.ugc.sicily.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.view.widget.CircularProgressView;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadingDialog extends ProgressDialog implements DialogInterface.OnKeyListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so onCreate can apply a background that was set before the view existed.
     */
    public Drawable backgroundDrawable;
    public CharSequence message;
    /**
     * True shows the percent text; SimpleProgressDialog clears it in its constructor.
     */
    public boolean percentVisible = true;
    public Handler mainHandler;
    /**
     * Time in milliseconds at which onCreate finished setting up the content.
     */
    public long startTime;

    public void closeDialog() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64869).isSupported) {
            try {
                // Goes through the overridden dismiss below; any exception from it is printed
                // instead of thrown.
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void dismissOnUiThread() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64875).isSupported) {
            CircularProgressView circularProgressView = findViewById(R.id.bmh__circular_progress_dialog);
            if (circularProgressView != null) {
                // The progress animation is stopped before the dialog is removed.
                circularProgressView.stopAnimation();
            }
            // super.dismiss is called rather than this.dismiss, which would run or post this
            // method again.
            super.dismiss();
        }
    }

    /**
     * Does nothing when the percent view is not found. SimpleProgressDialog calls it after setting
     * its own content view.
     */
    public void updatePercentVisibility() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64879).isSupported) {
            View view = findViewById(R.id.bmh__loadingView);
            if (view != null) {
                view.setVisibility(this.percentVisible ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * Stored title, replayed onto the title view in onCreate.
     */
    public String titleText;
    /**
     * Set to true in onCreate after setContentView; until then the setters only store their
     * values.
     */
    public boolean viewReady;

    @Override
    public void dismiss() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64870).isSupported) {
            // The dialog is closed on the main thread.
            Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    LoadingDialog.this.dismissOnUiThread();
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            } else {
                // mainHandler is created in the constructor, so it exists before any dismiss call.
                this.mainHandler.post(runnable);
            }
        }
    }

    private void setTitleText(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 64878).isSupported) {
            if (this.viewReady) {
                TextView textView = findViewById(R.id.bmh__alert_dialog_title);
                // A null or empty title leaves the title view as the layout defines it, though the
                // field is still updated.
                if (textView != null && !StringUtils.isEmpty(str)) {
                    textView.setText(str);
                    UIUtils2.setViewVisibility(textView, View.VISIBLE);
                }
            }
            this.titleText = str;
        }
    }

    public LoadingDialog(Context context, int i) {
        // The argument i is ignored; the theme value 3 is always passed to ProgressDialog.
        super(context, 3);
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 64866).isSupported) {
            super.onCreate(bundle);
            // Must come before viewReady is set, because the setters below look up views in this
            // layout.
            setContentView(R.layout.bmh__dialog_loading_circular_progress);
            this.viewReady = true;
            setMessage(this.message);
            // Always determinate here, which also makes the percent text visible through the
            // override below.
            setIndeterminate(false);
            setTitleText(this.titleText);
            Drawable drawable = this.backgroundDrawable;
            if (drawable != null) {
                setDrawableBackground(drawable);
            }
            // The dialog receives its own key events through onKey.
            setOnKeyListener(this);
            this.startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void setIndeterminate(boolean z) {
        if (!PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 64868).isSupported) {
            super.setIndeterminate(z);
            if (this.viewReady) {
                CircularProgressView circularProgressView = findViewById(R.id.bmh__circular_progress_dialog);
                if (circularProgressView != null) {
                    circularProgressView.setIndeterminate(z);
                }
                // setIndeterminate(true) hides the percent text and leaves only the spinner. This
                // lookup has no null check, so the layout must contain the view whenever viewReady
                // is true.
                findViewById(R.id.bmh__loadingView).setVisibility(z ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    @Override
    public void setMessage(CharSequence charSequence) {
        if (!PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 64871).isSupported) {
            super.setMessage(charSequence);
            if (this.viewReady) {
                TextView textView = findViewById(R.id.bmh__message);
                if (textView != null) {
                    textView.setText(charSequence);
                    // A null or empty message hides the view with GONE, so it takes no space.
                    textView.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
                }
            }
            this.message = charSequence;
        }
    }

    public void setDrawableBackground(Drawable drawable) {
        if (!PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 64876).isSupported) {
            if (this.viewReady) {
                View view = findViewById(R.id.bmh__progress_dialog_bg);
                if (view != null) {
                    // The given drawable is the bottom layer, and the widget background is drawn
                    // over it.
                    view.setBackground(new LayerDrawable(new Drawable[]{drawable, ContextCompat.getDrawable(getContext(), R.drawable.bmh__dialog_widget_bg)}));
                }
            }
            this.backgroundDrawable = drawable;
        }
    }

    @Override
    public void setProgress(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 64873).isSupported) {
            super.setProgress(i);
            // This setter does not check viewReady. For example, setProgress(42) shows 42% and
            // moves the circle to 42.
            TextView textView = findViewById(R.id.bmh__loadingView);
            if (textView != null) {
                textView.setText(i + "%");
            }
            CircularProgressView circularProgressView = findViewById(R.id.bmh__circular_progress_dialog);
            if (circularProgressView != null) {
                circularProgressView.setProgress(i);
            }
        }
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i), keyEvent}, this, changeQuickRedirect, false, 64877);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (i == 4 && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTimeMillis = System.currentTimeMillis();
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("time", (currentTimeMillis - this.startTime) / 1000);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Always returns false, so the back key still reaches the default handling and can cancel
        // the dialog when it is cancelable.
        return false;
    }
}
