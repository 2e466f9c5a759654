/*
 * Shows a modal progress dialog for publishing: it inflates its own layout, starts the status
 * view's loading animation and writes either a percentage or a message into one text view. Callers
 * usually get instances through the static Builder, which makes the dialog non-cancelable and
 * shows it only when the host Activity can still display it. Before onCreate, setProgress only
 * stores its value and setMessage only stores its value and forwards it to the superclass.
 * setupViews then raises the initialized flag and replays the stored progress into the bound
 * views. The close button's visibility follows the VisibilityMode fixed at construction, and
 * tapping it runs the optional CancelCallback, dismisses the dialog and resets progress to zero.
 */
package com.ss.android.ugc.sicily.publish.edit.view;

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
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.uikit.base.ActiveAware;
import com.ss.android.ugc.sicily.common.ui.base.MultipleStatusView;
import com.ss.android.ugc.sicily.publish.R;
import com.ss.android.ugc.tools.utils.accessibility.AccessibilityExtKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * 发布进度框
 */
@Metadata
public final class PublishProgressDialog extends ProgressDialog implements DialogInterface.OnKeyListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Shared factory instance used to create and show dialogs.
   */
  public static final Builder builder = new Builder(null);
  public ImageView ivClose;
  public TextView tvProgress;
  /**
   * Fixed at construction; applyVisibility uses it to decide whether and when the close button
   * appears.
   */
  public final VisibilityMode visibilityMode;
  public ViewGroup container;
  public CharSequence message;
  /**
   * Highest progress accepted so far; setProgress ignores smaller values, and the close button's
   * handler resets it to 0.
   */
  public int progress;
  /**
   * When set, this string resource is formatted with the progress as its single argument and
   * replaces the default label of loading text plus percent.
   */
  public Integer progressFormatResId;
  public MultipleStatusView statusView;
  /**
   * False until setupViews runs; until then setProgress and setMessage only record values because
   * the views are not yet bound.
   */
  public boolean initialized;
  /**
   * Optional; Builder.createWithCallback sets it, and the close button invokes it before
   * dismissing.
   */
  public CancelCallback cancelCallback;

  public PublishProgressDialog(Context context, VisibilityMode visibilityMode) {
    this(context, R.style.PublishProgressDialog, visibilityMode);
  }

  /**
   * Without an explicit mode the close button stays hidden.
   */
  public PublishProgressDialog(Context context) {
    this(context, R.style.PublishProgressDialog, VisibilityMode.GONE);
  }

  public PublishProgressDialog(Context context, int theme, VisibilityMode visibilityMode) {
    super(context, theme);
    this.visibilityMode = visibilityMode;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // As in the other patched methods here, a supported PatchProxy result skips the local body
    // entirely.
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 63068).isSupported) {
      return;
    }
    super.onCreate(savedInstanceState);
    // Order matters: the layout must be set before bindViews can find its children, and setupViews
    // relies on the views bindViews stored.
    setContentView(R.layout.dialog_publish_progress);
    bindViews();
    setupViews();
  }

  private final void bindViews() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63065).isSupported) {
      return;
    }
    container = (ViewGroup)this.findViewById(R.id.dialog_container);
    ivClose = (ImageView)this.findViewById(R.id.progress_close);
    tvProgress = (TextView)this.findViewById(R.id.progress_text);
    statusView = (MultipleStatusView)this.findViewById(R.id.dmt_status_view);
    // Runs right after the lookups because applyVisibility does nothing for a view that is still
    // null.
    applyVisibility();
  }

  public final void applyVisibility() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63067).isSupported) {
      return;
    }
    switch (this.visibilityMode) {
      case GONE:
        if (this.ivClose != null) {
          this.ivClose.setVisibility(View.GONE);
        }
        break;
      case VISIBLE:
        if (this.ivClose != null) {
          this.ivClose.setVisibility(View.VISIBLE);
        }
        break;
      case VISIBLE_AFTER_5S:
        // The delayed reveal is posted on the container, so in this mode a missing container means
        // the button never appears; otherwise it shows after 5000 ms.
        if (this.container != null) {
          this.container.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
              if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63062).isSupported) {
                return;
              }
              if (ivClose != null) {
                ivClose.setVisibility(View.VISIBLE);
              }
            }
          }, 5000L);
        }
        break;
    }
  }

  private final void setupViews() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63071).isSupported) {
      return;
    }
    // Raised before the replay below so that setProgress writes the text instead of only storing
    // it.
    initialized = true;
    // Replays a value given before onCreate; e.g. setProgress(30) earlier stored 30, and 30 is not
    // less than 30, so the label now shows 30.
    setProgress(progress);
    MultipleStatusView statusView = this.statusView;
    if (statusView != null) {
      Context context = getContext();
      // Gives the status view its default configuration before asking it to show the loading
      // state.
      statusView.setBuilder(new MultipleStatusView.StatusConfig(context).applyDefaults());
    }
    MultipleStatusView statusView2 = this.statusView;
    if (statusView2 != null) {
      statusView2.showLoading();
    }
    // Together with the Builder's setCancelable(false), neither an outside tap nor the back key
    // closes a built dialog, which leaves the close button as the way out.
    setCanceledOnTouchOutside(false);
    if (ivClose != null) {
      ivClose.setOnClickListener(new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onClick(View view) {
          if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 63063).isSupported) {
            return;
          }
          // The callback runs before dismiss, while the dialog is still showing.
          CancelCallback cancelCallback = PublishProgressDialog.this.cancelCallback;
          if (cancelCallback != null) {
            cancelCallback.onCancel();
          }
          PublishProgressDialog.this.dismiss();
          // Reset so that a reused dialog accepts low progress values again.
          PublishProgressDialog.this.progress = 0;
        }
      });
    }
    // Supplies the close button's accessibility description lazily
    @Metadata
    final class CloseContentDescription extends Lambda<String> implements Function0<String> {
      /**
       * Resolves the cancel string through the dialog's context each time it is invoked; a
       * supported PatchProxy result supplies the string instead.
       */
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final String invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63064);
        if (result.isSupported) {
          return (String)result.result;
        } else {
          return getContext().getString(R.string.common_cancel);
        }
      }

      public CloseContentDescription() {
        super(0);
      }
    }
    AccessibilityExtKt.setContentDescription(ivClose, new CloseContentDescription());
    ImageView imageView3 = ivClose;
    if (imageView3 != null) {
      // 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES, so accessibility services treat the close
      // button as important.
      imageView3.setImportantForAccessibility(1);
    }
  }

  @Override
  public void setProgress(int progress) {
    if (PatchProxy.proxy(new Object[]{Integer.valueOf(progress)}, this, changeQuickRedirect, false, 63075).isSupported) {
      return;
    }
    // Ignores decreases: with 40 stored, setProgress(30) leaves both the text and the field
    // unchanged, while setProgress(60) proceeds.
    if (progress < this.progress) {
      return;
    }
    if (initialized) {
      String progressString;
      if (progressFormatResId != null) {
        // The format resource receives the progress as its only integer argument.
        progressString = getContext().getString(progressFormatResId.intValue(), progress);
      } else {
        // Default label: the loading string followed directly by the number and a percent sign, so
        // 60 yields that string plus "60%".
        progressString = getContext().getResources().getString(R.string.music_loading_progress) + progress + "%";
      }
      tvProgress.setText(progressString);
    }
    // Stored even before initialization so that setupViews can replay it.
    this.progress = progress;
  }

  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    // Reports every key as unhandled, leaving the default dialog key handling in place.
    return false;
  }

  @Override
  public void setMessage(CharSequence message) {
    if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 63073).isSupported) {
      return;
    }
    // The superclass still receives the message in addition to the custom text view below.
    super.setMessage(message);
    if (initialized) {
      if (tvProgress != null) {
        tvProgress.setText(message);
      }
      if (tvProgress != null) {
        // A null or empty message hides the text view, which leaves only the loading animation
        // visible.
        tvProgress.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
      }
    }
    this.message = message;
  }

  @Metadata
  public static final class Builder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The marker argument is ignored; the static builder field calls this form with null.
     */
    public Builder(DefaultConstructorMarker marker) {
      this();
    }

    public Builder() {

    }

    /**
     * Uses the default GONE close-button mode and no callback, then hands the dialog to
     * showDialog.
     */
    public final PublishProgressDialog create(Context context) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 63061);
      if (result.isSupported) {
        return (PublishProgressDialog)result.result;
      } else {
        PublishProgressDialog dialog = new PublishProgressDialog(context);
        return showDialog(context, dialog);
      }
    }

    public final PublishProgressDialog createWithCallback(Context context, VisibilityMode visibilityMode, CancelCallback cancelCallback) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{context, visibilityMode, cancelCallback}, this, changeQuickRedirect, false, 63058);
      if (result.isSupported) {
        return (PublishProgressDialog)result.result;
      } else {
        PublishProgressDialog dialog = new PublishProgressDialog(context, visibilityMode);
        // Assigned before showing so that a tap on the close button can reach the callback.
        dialog.cancelCallback = cancelCallback;
        return showDialog(context, dialog);
      }
    }

    /**
     * Always returns the dialog, but shows it only when the context is an Activity that is not
     * finishing and, if it implements ActiveAware, reports itself active.
     */
    private final PublishProgressDialog showDialog(Context context, PublishProgressDialog dialog) {
      PatchProxyResult result = PatchProxy.proxy(new Object[] {context, dialog}, this, changeQuickRedirect, false, 63059);
      if (result.isSupported) {
        return (PublishProgressDialog) result.result;
      }

      // Applied even when the dialog is not shown, so a later show() still ignores back-key
      // cancellation.
      dialog.setCancelable(false);
      // A non-Activity context, such as an application context, never shows the dialog here.
      if(context instanceof Activity) {
        if (context instanceof ActiveAware) {
          if (!((ActiveAware) context).isActive()) {
            return dialog;
          }
        }

        if (!((Activity) context).isFinishing()) {
          dialog.show();
        }
      }
      return dialog;
    }
  }

  @Metadata
  public enum VisibilityMode {
    /**
     * GONE hides the close button, VISIBLE shows it at once, and VISIBLE_AFTER_5S reveals it 5000
     * ms after the views are bound.
     */
    GONE, VISIBLE, VISIBLE_AFTER_5S;

    public static ChangeQuickRedirect changeQuickRedirect;

    VisibilityMode() {
    }

  }

  @Metadata
  public interface CancelCallback {
    /**
     * Called from the close button's click handler just before the dialog dismisses itself.
     */
    void onCancel();
  }
}
