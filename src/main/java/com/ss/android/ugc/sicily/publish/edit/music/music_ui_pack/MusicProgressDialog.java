/*
 * Shows a non-cancelable music-loading dialog with a loading status view, a percentage text and a
 * close button whose visibility follows a policy fixed at construction. Callers get instances
 * through the static create method, which attaches a cancel callback and shows the dialog only for
 * a live Activity. When the dialog is shown, onCreate inflates the layout, bindViews looks up the
 * views and applies the button policy, and initViews turns on text updates and redraws the stored
 * progress. Progress never moves downward, and progress or message calls made before the views
 * exist are stored rather than drawn.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.sicily.common.ui.base.MultipleStatusView;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicStateProvider;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class MusicProgressDialog extends ProgressDialog implements DialogInterface.OnKeyListener {
    public static final Factory Companion = new Factory(null);
    /**
     * Highest percentage accepted so far. setProgress ignores smaller values, and a tap on the
     * close button resets it to zero.
     */
    public int progress;
    /**
     * Last text passed to setMessage, kept even while text updates are still disabled.
     */
    public CharSequence message;
    // Set once the views are bound; before that, text updates are only stored.
    public boolean messageEnabled;
    /**
     * The view fields stay null until bindViews runs in onCreate, which is why the code guards
     * them with null checks.
     */
    public ImageView cancelButton;
    public DmtTextView progressText;
    public ViewGroup container;
    public MultipleStatusView statusView;
    /**
     * Chooses when the close button appears; it cannot change after construction.
     */
    public final ButtonVisibility buttonVisibility;
    /**
     * Invoked before the dialog dismisses itself on a close tap; may be null.
     */
    public CancelCallback cancelCallback;
    public static ChangeQuickRedirect patchRedirect;

    public MusicProgressDialog(Context context, ButtonVisibility buttonVisibility) {
        // Applies the MusicProgressDialog style as the theme.
        this(context, R.style.MusicProgressDialog, buttonVisibility);
    }

    public MusicProgressDialog(Context context, int theme, ButtonVisibility buttonVisibility) {
        super(context, theme);
        this.buttonVisibility = buttonVisibility;
    }

    private final void bindViews() {
        // When the patch proxy reports the call as supported, the method returns without running
        // its body; most methods here open with the same guard.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 58870).isSupported) {
            return;
        }
        // Must run after setContentView, because findViewById searches the inflated layout. The
        // button policy is applied at the end because it needs both cancelButton and container.
        this.container = (ViewGroup)findViewById(R.id.dialog_container);
        this.cancelButton = (ImageView)findViewById(R.id.progress_close);
        this.progressText = (DmtTextView)findViewById(R.id.progress_text);
        this.statusView = (MultipleStatusView)findViewById(R.id.dmt_status_view);
        updateButtonVisibility();
    }

    private final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 58877).isSupported) {
            return;
        }
        // Enabled before setProgress so the value stored while the views were missing gets written
        // out; because the value equals progress, the >= check passes. For example, a stored 30
        // shows as the loading string followed by 30%.
        this.messageEnabled = true;
        setProgress(this.progress);
        MultipleStatusView multipleStatusView = this.statusView;
        if (multipleStatusView != null) {
            Context context = getContext();
            multipleStatusView.setBuilder(new MultipleStatusView.StatusConfig(context).applyDefaults());
        }

        multipleStatusView = this.statusView;
        if (multipleStatusView != null) {
            multipleStatusView.showLoading();
        }

        // Touches outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);

        ImageView imageView = this.cancelButton;
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 58869).isSupported) {
                        return;
                    }

                    // The callback runs before dismiss.
                    CancelCallback callback = MusicProgressDialog.this.cancelCallback;
                    if (callback != null) {
                        callback.onCancelClicked();
                    }

                    MusicProgressDialog.this.dismiss();
                    // Progress goes back to zero so a reused dialog accepts low values again under
                    // setProgress's no-decrease rule.
                    MusicProgressDialog.this.progress = 0;
                }
            });
        }

    }

    /**
     * GONE and VISIBLE set the button immediately. VISIBLE_AFTER_5S leaves the button untouched
     * and posts a task on the container that shows it 5000 ms later. When the view involved is
     * null, nothing happens.
     */
    public final void updateButtonVisibility() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 58871).isSupported) {
            return;
        }

        ButtonVisibility visibility = this.buttonVisibility;
        switch (visibility) {
            case GONE: {
                ImageView imageView = this.cancelButton;
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                break;
            }
            case VISIBLE: {
                ImageView imageView = this.cancelButton;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case VISIBLE_AFTER_5S: {
                ViewGroup viewGroup = this.container;
                long delayMillis = 5000L;
                if (viewGroup != null) {
                    Runnable value = new Runnable() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public final void run() {
                            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 58868).isSupported) {
                                return;
                            }

                            ImageView imageView = MusicProgressDialog.this.cancelButton;
                            if (imageView != null) {
                                imageView.setVisibility(View.VISIBLE);
                            }

                        }

                    };
                    // The task runs on the container's UI thread after the delay. If the container
                    // is null, no task is posted and this path never reveals the button.
                    viewGroup.postDelayed(value, delayMillis);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 58873).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_music_progress);
        bindViews();
        initViews();
    }

    /**
     * super.setMessage keeps the base dialog's own copy. The custom text view changes only once
     * messageEnabled is set, and it is hidden for null or empty text.
     */
    @Override
    public void setMessage(CharSequence message) {
        if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 58879).isSupported) {
            return;
        }

        super.setMessage(message);
        if (this.messageEnabled) {
            DmtTextView textView = this.progressText;
            if (textView != null) {
                textView.setText(message);
            }

            textView = this.progressText;
            if (textView != null) {
                textView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            }
        }

        this.message = message;
    }

    /**
     * Accepts only values at or above the current progress. With progress 40, a call with 30 is
     * ignored, while 55 is stored and, if text updates are on, shown as the loading string
     * followed by 55%.
     */
    @Override
    public void setProgress(int value) {
        if (PatchProxy.proxy(new Object[]{value}, this, patchRedirect, false, 58872).isSupported) {
            return;
        }

        if (value >= this.progress) {
            if (this.messageEnabled) {
                progressText.setText(getContext().getResources().getString(R.string.music_loading_progress) + value + "%");
            }
            this.progress = value;
        }

    }

    /**
     * Static entry point that forwards to the Factory instance held in Companion.
     */
    public static final MusicProgressDialog create(Context context, ButtonVisibility buttonsVisibility, CancelCallback cancelCallback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, buttonsVisibility, cancelCallback}, null, patchRedirect, true, 58880);
        if (result.isSupported) {
            return (MusicProgressDialog)result.result;
        }
        return Companion.create(context, buttonsVisibility, cancelCallback);
    }

    /**
     * Returns false for every key, so no key event is consumed here.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }

    @Metadata
    public static enum ButtonVisibility {
        GONE,
        VISIBLE,
        VISIBLE_AFTER_5S;
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect patchRedirect;

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Makes the dialog non-cancelable, then shows it only when the context is an Activity that
         * is not finishing and, if it is also a MusicStateProvider, reports isEnabled. In every
         * other case the dialog is returned unshown. Showing it is what triggers onCreate.
         */
        private final MusicProgressDialog showIfAllowed(Context context, MusicProgressDialog progressDialog) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context, progressDialog}, this, patchRedirect, false, 58864);
            if (result.isSupported) {
                return (MusicProgressDialog)result.result;
            } else {
                progressDialog.setCancelable(false);
                if (context instanceof Activity) {
                    if (context instanceof MusicStateProvider && !((MusicStateProvider)context).isEnabled()) {
                        return progressDialog;
                    }

                    if (!((Activity)context).isFinishing()) {
                        progressDialog.show();
                    }
                }

                return progressDialog;
            }
        }

        /**
         * Builds a dialog with the default style and attaches the callback before showing, so a
         * close tap can reach it; showIfAllowed then decides whether to show it.
         */
        public final MusicProgressDialog create(Context context, ButtonVisibility buttonsVisibility, CancelCallback cancelCallback) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context, buttonsVisibility, cancelCallback}, this, patchRedirect, false, 58867);
            if (result.isSupported) {
                return (MusicProgressDialog)result.result;
            } else {
                MusicProgressDialog progressDialog = new MusicProgressDialog(context, buttonsVisibility);
                progressDialog.cancelCallback = cancelCallback;
                return this.showIfAllowed(context, progressDialog);
            }
        }

    }

    @Metadata
    public interface CancelCallback {
        void onCancelClicked();
    }

}
