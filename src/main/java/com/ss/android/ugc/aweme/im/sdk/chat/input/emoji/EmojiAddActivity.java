/*
 * Lets the user confirm adding a picture as a custom emoji. start() launches the screen for a
 * result with the picture parameters; doCreate restores them from saved state or the intent and
 * shows them as a preview. Tapping the title bar's right button uploads the picture through
 * ChatImageSender. uploadCallback then asks EmojiListManager to add the uploaded image, and the
 * outcome returns through onEmojiAdded, because the activity registers itself as an EmojiListener
 * in initViews and unregisters in onDestroy. The sending flag blocks repeat taps and is cleared on
 * the success and failure paths; lifecycle and orientation overrides go through static helpers
 * that add API 26 workarounds and catch IllegalArgumentException.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.emoji;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.gyf.barlibrary.ImmersionBar;
import com.ss.android.ugc.aweme.base.BaseActivity;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.emoji.listener.EmojiListener;
import com.ss.android.ugc.aweme.emoji.listener.EmojiListManager;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.permission.EmojiAddParamsFactory;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.UrlModelWithFlagListener;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.utils.FileUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import java.util.List;

public class EmojiAddActivity extends BaseActivity implements EmojiListener {
    /**
     * Checked by PatchProxy at the top of most methods; when a call is reported as supported, the
     * method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Picture to add, read from the "photo_param" extra or from saved state; initViews and
     * uploadCallback both read its path, so it must be non-null once the activity is created.
     */
    public EmojiAddParamsFactory photoParam;
    public RemoteImageView previewImage;
    /**
     * True while an upload or add is in flight; onRightClick checks it to ignore repeat taps, and
     * showResult and onEmojiAdded clear it.
     */
    public boolean sending;
    public ImTextTitleBar titleBar;
    /**
     * Receives the upload outcome from ChatImageSender.sendImage; its failure branches end through
     * showMessage, which dismisses the progress dialog and clears sending.
     */
    public UrlModelWithFlagListener uploadCallback = new UrlModelWithFlagListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onComplete(long j, String str) {
            if (PatchProxy.proxy(new Object[]{Long.valueOf(j), str}, this, changeQuickRedirect, false, 13011).isSupported) {
                return;
            }
            // Routes to showResult with toasting off, which dismisses the dialog, clears sending
            // and logs the add result as false.
            EmojiAddActivity.showResultFor(EmojiAddActivity.this, str, false);
        }

        @Override
        public void onError(Throwable th) {
            if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 13012).isSupported) {
                return;
            }
            EmojiAddActivity emojiAddActivity = EmojiAddActivity.this;
            // showMessage toasts this text because showToast calls showResult with toasting on;
            // the dialog is dismissed and sending cleared there.
            EmojiAddActivity.showMessage(emojiAddActivity, emojiAddActivity.getString(R.string.im_group_generic_toast));
            EmojiAddActivity.onUploadProgress(EmojiAddActivity.this, 6, 7);
        }

        @Override
        public void onProgress(double d) {
        }

        @Override
        public void onUrlModelReadyWithFlag(String str, UrlModel urlModel, boolean z) {
            if (PatchProxy.proxy(new Object[]{str, urlModel, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13010).isSupported) {
                return;
            }
            // A missing UrlModel is handled the same way as an upload error.
            if (urlModel == null) {
                EmojiAddActivity emojiAddActivity = EmojiAddActivity.this;
                EmojiAddActivity.showMessage(emojiAddActivity, emojiAddActivity.getString(R.string.im_group_generic_toast));
                EmojiAddActivity.onUploadProgress(EmojiAddActivity.this, 6, 7);
                return;
            }
            // Registers the local path, the returned string and the uploaded URI as a self emoji;
            // on a true return nothing else happens here, and the dialog and sending flag wait for
            // onEmojiAdded.
            boolean addSelfEmoji2 = EmojiListManager.getInstance().addSelfEmoji2(EmojiAddActivity.this.photoParam.getPath(), str, urlModel.getUri());
            if (addSelfEmoji2) {
                return;
            }
            // An empty message shows no toast, because showResult skips empty text, but it still
            // dismisses the dialog and clears sending so the user can retry.
            EmojiAddActivity.showMessage(EmojiAddActivity.this, "");
        }
    };

    /**
     * Reached through onCreate and createSafely; restoreParams must run before initViews because
     * initViews reads photoParam's path.
     */
    public void doCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 13036).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityCreated(this, bundle);
        super.onCreate(bundle);
        setContentView(2131493134);
        ImSdkCore.ensureInit();
        restoreParams(bundle);
        initViews();
    }

    @Override
    public void onListUpdated(List<EmojiModel> list) {
    }

    @Override
    public void onLoadResult(List<EmojiModel> list, boolean z, String str) {
    }

    @Override
    public void onSyncResult(List<EmojiModel> list, boolean z, String str) {
    }

    @Override
    public void onEmojiAdded(List<EmojiModel> list, EmojiModel emojiModel, boolean z, String str) {
        if (PatchProxy.proxy(new Object[]{list, emojiModel, Byte.valueOf(z ? (byte) 1 : (byte) 0), str}, this, changeQuickRedirect, false, 13022).isSupported) {
            return;
        }
        // On success the caller of start(), which used request code 17, receives RESULT_OK (-1)
        // and the screen closes. On failure the in-flight state is cleared without a toast.
        if (z) {
            dismissProgressDialog();
            ImEventTracker.getInstance().logEmojiAddResult(true);
            setResult(-1);
            finish();
            this.sending = false;
            return;
        }
        showResult(str, false);
    }

    /**
     * Common end for failures: it toasts str only when z is true and str is non-empty. For
     * example, showToast("x") shows a toast while showResult("x", false) does not. It then logs a
     * failed add, dismisses the dialog and clears sending.
     */
    private void showResult(String str, boolean z) {
        if (PatchProxy.proxy(new Object[]{str, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13026).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(str) && z) {
            DmtToast.makeText(this, str).show();
        }
        ImEventTracker.getInstance().logEmojiAddResult(false);
        dismissProgressDialog();
        this.sending = false;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13025).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
        // Unregisters the listener added in initViews, so EmojiListManager stops calling back into
        // this destroyed activity.
        EmojiListManager.getInstance().removeListener(this);
        // Releases the ImmersionBar state set up in setStatusBarColor.
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void setStatusBarColor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13032).isSupported) {
            return;
        }
        ImmersionBar.with(this).statusBarColor(R.color.status_bar_bg).fitsSystemWindows(true).init();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13031).isSupported) {
            return;
        }
        this.previewImage = (RemoteImageView) findViewById(2131298248);
        this.titleBar = (ImTextTitleBar) findViewById(R.id.im_title_bar);
        this.titleBar.setOnTitlebarClickListener(new ImTextTitleBar.TitleBarClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTitleClick() {
            }

            @Override
            public void onLeftSecondaryClick() {
            }

            @Override
            public void onRightSecondaryClick() {
            }

            @Override
            public void onLeftClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13008).isSupported) {
                    return;
                }
                EmojiAddActivity.this.finish();
            }

            @Override
            public void onRightClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13009).isSupported) {
                    return;
                }
                // sending is set before the upload starts, so a second tap during the upload is
                // ignored until a result path clears it.
                if (EmojiAddActivity.this.sending) {
                    return;
                }
                EmojiAddActivity emojiAddActivity = EmojiAddActivity.this;
                emojiAddActivity.sending = true;
                EmojiAddActivity.showProgressDialogFor(emojiAddActivity, emojiAddActivity.getString(2131756175));
                // Upload results come back on uploadCallback, which may lead to onEmojiAdded.
                ChatImageSender.sendImage(EmojiAddActivity.this.photoParam, EmojiAddActivity.this.uploadCallback);
            }
        });
        // Local files need a file:// scheme for the image loader
        if (FileUtils.isAbsolutePath(this.photoParam.getPath())) {
            ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(this.previewImage).setBitmapConfig(Bitmap.Config.ARGB_8888).setUrl("file://" + this.photoParam.getPath()).config);
        } else {
            ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(this.previewImage).setBitmapConfig(Bitmap.Config.ARGB_8888).setUrl(this.photoParam.getPath()).config);
        }
        // This registration pairs with removeListener in onDestroy; without it onEmojiAdded would
        // never report the add outcome.
        EmojiListManager.getInstance().addListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 13030).isSupported) {
            return;
        }
        super.onSaveInstanceState(bundle);
        // Saved under the same key restoreParams reads, so a recreated activity keeps its picture.
        bundle.putSerializable("photo_param", this.photoParam);
    }

    private void restoreParams(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 13037).isSupported) {
            return;
        }
        // Saved state takes precedence over the launch intent; if neither holds "photo_param",
        // photoParam ends up null.
        if (bundle != null) {
            this.photoParam = (EmojiAddParamsFactory) bundle.getSerializable("photo_param");
        } else {
            this.photoParam = (EmojiAddParamsFactory) getIntent().getSerializableExtra("photo_param");
        }
    }

    // Stops the activity, then forces a pre-draw pass while the transition optimizer is active
    public static void refreshDecorView(EmojiAddActivity emojiAddActivity) {
        if (PatchProxy.proxy(new Object[]{emojiAddActivity}, null, changeQuickRedirect, true, 13024).isSupported) {
            return;
        }
        // The real stop work happens here, since onStop only calls this method.
        emojiAddActivity.stopSafely();
        if (EnterTransitionCrashOptimizer.getContext() == null) {
            return;
        }
        // Any error from the extra pre-draw pass is swallowed, so stopping does not fail because
        // of it.
        try {
            emojiAddActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        } catch (Throwable unused) {
        }
    }

    private void showToast(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 13017).isSupported) {
            return;
        }
        showResult(str, true);
    }

    /**
     * Returns the base class's dialog unless PatchProxy supplies a result.
     */
    public static ProgressDialog showProgressDialogFor(EmojiAddActivity emojiAddActivity, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{emojiAddActivity, str}, null, changeQuickRedirect, true, 13028);
        return proxy.isSupported ? (ProgressDialog) proxy.result : emojiAddActivity.showProgressDialog(str);
    }

    public static void showMessage(EmojiAddActivity emojiAddActivity, String str) {
        if (PatchProxy.proxy(new Object[]{emojiAddActivity, str}, null, changeQuickRedirect, true, 13019).isSupported) {
            return;
        }
        emojiAddActivity.showToast(str);
    }

    public static void start(Activity activity, EmojiAddParamsFactory emojiAddParamsFactory) {
        if (PatchProxy.proxy(new Object[]{activity, emojiAddParamsFactory}, null, changeQuickRedirect, true, 13020).isSupported) {
            return;
        }
        Intent intent = new Intent(activity, EmojiAddActivity.class);
        intent.putExtra("photo_param", emojiAddParamsFactory);
        // Request code 17 lets the launching activity recognise this screen's result in
        // onActivityResult.
        activity.startActivityForResult(intent, 17);
    }

    public static void setOrientationSafely(EmojiAddActivity emojiAddActivity, int i) {
        if (PatchProxy.proxy(new Object[]{emojiAddActivity, Integer.valueOf(i)}, null, changeQuickRedirect, true, 13015).isSupported) {
            return;
        }
        try {
            // On API 26 a translucent or floating activity skips the orientation request entirely;
            // an IllegalArgumentException finishes the activity unless it is already finishing.
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(emojiAddActivity)) {
                return;
            }
            emojiAddActivity.setOrientationInternal(i);
        } catch (IllegalArgumentException unused) {
            if (emojiAddActivity.isFinishing()) {
                return;
            }
            emojiAddActivity.finish();
        }
    }

    public static void createSafely(EmojiAddActivity emojiAddActivity, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{emojiAddActivity, bundle}, null, changeQuickRedirect, true, 13029).isSupported) {
            return;
        }
        try {
            // On API 26, translucent or floating activities get their orientation fixed before
            // creation; an IllegalArgumentException during creation finishes the activity instead
            // of propagating.
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(emojiAddActivity)) {
                ActivityOrientationHelper.fixOrientation(emojiAddActivity);
            }
            emojiAddActivity.doCreate(bundle);
        } catch (IllegalArgumentException unused) {
            if (emojiAddActivity.isFinishing()) {
                return;
            }
            emojiAddActivity.finish();
        }
    }

    public static void onUploadProgress(EmojiAddActivity emojiAddActivity, int i, int i2) {
        if (PatchProxy.proxy(new Object[]{emojiAddActivity, Integer.valueOf(i), Integer.valueOf(i2)}, null, changeQuickRedirect, true, 13021).isSupported) {
            return;
        }
    }

    public static void showResultFor(EmojiAddActivity emojiAddActivity, String str, boolean z) {
        if (PatchProxy.proxy(new Object[]{emojiAddActivity, str, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 13033).isSupported) {
            return;
        }
        emojiAddActivity.showResult(str, z);
    }

    private void onProgress(int i, int i2) {
    }

    /**
     * Does the actual stop work for onStop, reporting to ActivityLifecycleTracker before calling
     * the base implementation.
     */
    public void stopSafely() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13023).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStopped(this);
        super.onStop();
    }

    public void setOrientationInternal(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 13014).isSupported) {
            return;
        }
        // Calls the base implementation directly; calling this.setRequestedOrientation here would
        // re-enter setOrientationSafely and recurse.
        super.setRequestedOrientation(i);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 13016).isSupported) {
            return;
        }
        // All creation work runs through createSafely and doCreate, which is where super.onCreate
        // is called.
        createSafely(this, bundle);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13035).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13034).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13018).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13013).isSupported) {
            return;
        }
        // Stopping is delegated to refreshDecorView, which reaches super.onStop through
        // stopSafely.
        refreshDecorView(this);
    }

    @Override
    public void setRequestedOrientation(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 13027).isSupported) {
            return;
        }
        setOrientationSafely(this, i);
    }
}
