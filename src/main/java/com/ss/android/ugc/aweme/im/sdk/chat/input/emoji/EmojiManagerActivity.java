/*
 * Grid screen that lists emojis from EmojiListManager and lets the user select several and submit
 * them through a confirm dialog. performCreate registers this activity as a listener and fetches
 * the list. onSyncResult, onListUpdated and onEmojiAdded then replace adapter.emojiList and the
 * count in the title, and onDestroy unregisters. The right title button toggles
 * adapter.selectionMode, while the adapter's SelectionListener keeps the delete label's count and
 * enabled state in step. Creation, stop and orientation requests pass through static wrappers that
 * add lifecycle tracking, API 26 orientation handling and a pre-draw flush.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.emoji;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.BaseActivity;
import com.ss.android.ugc.aweme.emoji.listener.EmojiListManager;
import com.ss.android.ugc.aweme.emoji.listener.EmojiListener;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.utils.DialogHelper;
import com.ss.android.ugc.aweme.im.sdk.widget.GridDividerDecoration;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import java.util.List;

public class EmojiManagerActivity extends BaseActivity implements EmojiListener {
    /**
     * Redirect handle for this class's PatchProxy checks; the anonymous listeners carry their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared with the anonymous listeners; its selectionMode flag and emojiList field are written
     * directly from this activity rather than through methods.
     */
    public EmojiAdapter adapter;
    public ImTextTitleBar titleBar;
    /**
     * Becomes visible when selection mode starts and is hidden when it ends or a sync yields an
     * empty list. It is enabled from the selection listener when the count rises above zero, and
     * disabled when the count falls to zero, when selection mode ends or when a sync replaces the
     * list.
     */
    public View deleteView;
    /**
     * Shows the delete string, with the selected count in parentheses while any item is selected;
     * its alpha mirrors the enabled state.
     */
    public TextView actionText;

    /**
     * Enabling and full alpha always change together; disableDeleteButton reverses both, dimming
     * the label to half alpha.
     */
    private void enableDeleteButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13052).isSupported) {
            return;
        }
        this.deleteView.setEnabled(true);
        this.actionText.setAlpha(1.0f);
    }

    private void disableDeleteButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13063).isSupported) {
            return;
        }
        this.deleteView.setEnabled(false);
        this.actionText.setAlpha(0.5f);
    }

    /**
     * Must run after setContentView, because every view is looked up by id; the delete control
     * starts disabled and the emoji grid uses four columns with divider decoration.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13054).isSupported) {
            return;
        }
        this.titleBar = (ImTextTitleBar) findViewById(R.id.im_title_bar);
        this.deleteView = findViewById(2131296846);
        RecyclerView view = (RecyclerView) findViewById(2131296976);
        this.actionText = (TextView) findViewById(2131296850);
        this.disableDeleteButton();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        view.setLayoutManager(layoutManager);
        view.addItemDecoration(new GridDividerDecoration(this));
        this.adapter = new EmojiAdapter();
        view.setAdapter(this.adapter);
        this.titleBar.setOnTitlebarClickListener(new ImTextTitleBar.TitleBarClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLeftClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13038).isSupported) {
                    return;
                }
                EmojiManagerActivity.this.finish();
            }

            @Override
            public void onRightClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13039).isSupported) {
                    return;
                }
                // Leaving selection mode drops the selection, resets the label, disables and hides
                // the delete view and restores the default right text. Entering it clears any
                // stale selection, shows the delete view and turns the right text red.
                if (EmojiManagerActivity.this.adapter.selectionMode) {
                    EmojiManagerActivity.this.adapter.selectionMode = false;
                    EmojiManagerActivity.this.adapter.clearSelection();
                    EmojiManagerActivity.this.actionText.setText(EmojiManagerActivity.this.getString(R.string.im_review_cell_delete));
                    EmojiManagerActivity.disableDeleteButtonFor(EmojiManagerActivity.this);
                    EmojiManagerActivity.this.titleBar.setRightText(2131756578);
                    EmojiManagerActivity.this.titleBar.setRightTextColor(EmojiManagerActivity.this.getResources().getColor(R.color.notice_sub_tab_text));
                    EmojiManagerActivity.this.deleteView.setVisibility(View.GONE);
                } else {
                    EmojiManagerActivity.this.adapter.clearSelection();
                    EmojiManagerActivity.this.deleteView.setVisibility(View.VISIBLE);
                    EmojiManagerActivity.this.adapter.selectionMode = true;
                    EmojiManagerActivity.this.titleBar.setRightText(2131756277);
                    EmojiManagerActivity.this.titleBar.setRightTextColor(EmojiManagerActivity.this.getResources().getColor(R.color.primary_red));
                }
                // A full rebind makes every visible cell redraw for the new mode.
                EmojiManagerActivity.this.adapter.notifyDataSetChanged();
            }

            @Override
            public void onTitleClick() {

            }

            @Override
            public void onSubtitleClick() {

            }

            @Override
            public void onExtraClick() {
            }
        });
        this.adapter.selectionListener = new EmojiAdapter.SelectionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSelectionChanged() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13040).isSupported) {
                    return;
                }
                // With three items selected the label reads the delete string followed by (3). At
                // zero the count is dropped and the view disabled, so taps do not open the dialog
                // with nothing selected.
                if (EmojiManagerActivity.this.adapter.getSelectedCount() > 0) {
                    EmojiManagerActivity.this.actionText.setText(EmojiManagerActivity.this.getString(R.string.im_review_cell_delete) + "(" + EmojiManagerActivity.this.adapter.getSelectedCount() + ")");
                    EmojiManagerActivity.enableDeleteButtonFor(EmojiManagerActivity.this);
                } else {
                    EmojiManagerActivity.this.actionText.setText(EmojiManagerActivity.this.getString(R.string.im_review_cell_delete));
                    EmojiManagerActivity.disableDeleteButtonFor(EmojiManagerActivity.this);
                }
            }
        };
        this.deleteView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13042).isSupported) {
                    return;
                }
                // The first runnable shows a progress dialog and submits the selection; the second
                // runnable is empty.
                DialogHelper.showAlertDialogWithCallbacks(EmojiManagerActivity.this, 2131756155, R.string.im_dialog_cancel, R.string.im_remove_members_confirm, new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13041).isSupported) {
                            return;
                        }
                        EmojiManagerActivity.showProgress(EmojiManagerActivity.this, EmojiManagerActivity.this.getString(2131756177));
                        // The progress dialog opened above is dismissed in onSyncResult, whatever
                        // its outcome.
                        EmojiListManager.getInstance().collectEmojiModels(EmojiManagerActivity.this.adapter.getSelectedEmojis().toArray(new EmojiModel[0]));
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }

    /**
     * Creation is routed through createSafely so the API 26 orientation step and the exception
     * guard cover the whole of performCreate, including super.onCreate.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 13045).isSupported) {
            return;
        }
        createSafely(this, bundle);
    }

    // On API 26 a locked orientation is released before creation; an IllegalArgumentException finishes the activity.
    public static void createSafely(EmojiManagerActivity emojiManagerActivity, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{emojiManagerActivity, bundle}, null, changeQuickRedirect, true, 13047).isSupported) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(emojiManagerActivity)) {
                ActivityOrientationHelper.fixOrientation(emojiManagerActivity);
            }
            emojiManagerActivity.performCreate(bundle);
        } catch (IllegalArgumentException unused) {
            if (!emojiManagerActivity.isFinishing()) {
                emojiManagerActivity.finish();
            }
        }
    }

    /**
     * Order matters: the layout must be set before initViews looks up views, and
     * ImSdkCore.ensureInit runs before any EmojiListManager call. The listener is registered
     * before fetchEmojis so callbacks from that fetch reach this activity.
     */
    public void performCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 13066).isSupported) {
            return;
        }
        com.bytedance.helios.sdk.utils.ActivityLifecycleTracker.onActivityCreated(this, bundle);
        super.onCreate(bundle);
        setContentView(2131493135);
        ImSdkCore.ensureInit();
        initViews();
        EmojiListManager.getInstance().addListener(this);
        EmojiListManager.getInstance().fetchEmojis();
    }

    /**
     * Removing the listener keeps EmojiListManager from calling back into this activity after it
     * is destroyed; the ImmersionBar configured in setStatusBarColor is released here too.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13064).isSupported) {
            return;
        }
        com.bytedance.helios.sdk.utils.ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
        EmojiListManager.getInstance().removeListener(this);
        com.gyf.barlibrary.ImmersionBar.with(this).destroy();
    }

    @Override
    public void setStatusBarColor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13057).isSupported) {
            return;
        }
        com.gyf.barlibrary.ImmersionBar.with(this).statusBarColor(R.color.status_bar_bg).fitsSystemWindows(true).init();
    }

    /**
     * Ignored; adapter.emojiList is replaced only by the sync, update and add callbacks.
     */
    @Override
    public void onLoadResult(List<EmojiModel> list, boolean z, String str) {
    }

    /**
     * The progress dialog is dismissed whatever z is, but the list is replaced only when z is
     * true; a false z leaves selection, list and title as they were.
     */
    @Override
    public void onSyncResult(List<EmojiModel> list, boolean z, String str) {
        if (PatchProxy.proxy(new Object[]{list, Byte.valueOf(z ? (byte) 1 : 0), str}, this, changeQuickRedirect, false, 13060).isSupported) {
            return;
        }
        dismissProgressDialog();
        // A replaced list resets selection state: the selection is cleared, the label loses its
        // count, the delete view is disabled and the new list is bound.
        if (z) {
            this.adapter.clearSelection();
            this.actionText.setText(getString(R.string.im_review_cell_delete));
            disableDeleteButton();
            this.adapter.emojiList = list;
            this.adapter.notifyDataSetChanged();
            // An empty list also forces selection mode off, restores the default right text, hides
            // the delete view and leaves the title without a count; a list of 5 gives the title
            // with (5).
            if (com.bytedance.common.utility.collection.CollectionUtils.isEmpty(list)) {
                this.titleBar.setTitle(getString(2131755948));
                this.adapter.selectionMode = false;
                this.titleBar.setRightText(2131756578);
                this.titleBar.setRightTextColor(getResources().getColor(2131099760));
                this.deleteView.setVisibility(View.GONE);
                return;
            }
            this.titleBar.setTitle(getString(2131755948) + "(" + list.size() + ")");
        }
    }

    /**
     * An empty list is ignored, leaving the previous list and title on screen; unlike onSyncResult
     * the current selection is not cleared.
     */
    @Override
    public void onListUpdated(List<EmojiModel> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 13050).isSupported) {
            return;
        }
        if (!com.bytedance.common.utility.collection.CollectionUtils.isEmpty(list)) {
            this.adapter.emojiList = list;
            this.adapter.notifyDataSetChanged();
            this.titleBar.setTitle(getString(2131755948) + "(" + list.size() + ")");
        }
    }

    /**
     * Only a true z rebinds the list and updates the title count; there is no empty check here, so
     * list must be non-null when z is true.
     */
    @Override
    public void onEmojiAdded(List<EmojiModel> list, EmojiModel emojiModel, boolean z, String str) {
        if (PatchProxy.proxy(new Object[]{list, emojiModel, Byte.valueOf(z ? (byte) 1 : 0), str}, this, changeQuickRedirect, false, 13055).isSupported) {
            return;
        }
        if (z) {
            this.adapter.emojiList = list;
            this.adapter.notifyDataSetChanged();
            this.titleBar.setTitle(getString(2131755948) + "(" + list.size() + ")");
        }
    }

    /**
     * Static bridge that lets the anonymous listeners reach the private enableDeleteButton;
     * disableDeleteButtonFor does the same for disableDeleteButton.
     */
    public static void enableDeleteButtonFor(EmojiManagerActivity emojiManagerActivity) {
        if (PatchProxy.proxy(new Object[]{emojiManagerActivity}, null, changeQuickRedirect, true, 13051).isSupported) {
            return;
        }
        emojiManagerActivity.enableDeleteButton();
    }

    public static void disableDeleteButtonFor(EmojiManagerActivity emojiManagerActivity) {
        if (PatchProxy.proxy(new Object[]{emojiManagerActivity}, null, changeQuickRedirect, true, 13059).isSupported) {
            return;
        }
        emojiManagerActivity.disableDeleteButton();
    }

    /**
     * Returns the dialog from BaseActivity.showProgressDialog, or the patched result when
     * PatchProxy supports the call.
     */
    public static ProgressDialog showProgress(EmojiManagerActivity emojiManagerActivity, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{emojiManagerActivity, str}, null, changeQuickRedirect, true, 13061);
        return proxy.isSupported ? (ProgressDialog) proxy.result : emojiManagerActivity.showProgressDialog(str);
    }

    // After stopping, pending pre-draw listeners are flushed while the transition crash workaround is active.
    public static void stopAndDispatchPreDraw(EmojiManagerActivity emojiManagerActivity) {
        if (PatchProxy.proxy(new Object[]{emojiManagerActivity}, null, changeQuickRedirect, true, 13053).isSupported) {
            return;
        }
        emojiManagerActivity.performStop();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                // Any Throwable from the dispatch is swallowed, so the flush cannot make onStop
                // fail after the real stop has run.
                emojiManagerActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused) {
            }
        }
    }

    // On API 26 a locked orientation is left unchanged; an IllegalArgumentException finishes the activity.
    public static void setOrientationSafely(EmojiManagerActivity emojiManagerActivity, int i) {
        if (PatchProxy.proxy(new Object[]{emojiManagerActivity, Integer.valueOf(i)}, null, changeQuickRedirect, true, 13049).isSupported) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(emojiManagerActivity)) {
                return;
            }
            emojiManagerActivity.performSetOrientation(i);
        } catch (IllegalArgumentException unused) {
            if (!emojiManagerActivity.isFinishing()) {
                emojiManagerActivity.finish();
            }
        }
    }

    /**
     * The only path in this class to super.setRequestedOrientation; calling the overridden
     * setRequestedOrientation instead would loop back through setOrientationSafely.
     */
    public void performSetOrientation(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 13062).isSupported) {
            return;
        }
        super.setRequestedOrientation(i);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13065).isSupported) {
            return;
        }
        // Lifecycle tracking is reported before super, the same order used for create, start,
        // resume, stop and destroy.
        com.bytedance.helios.sdk.utils.ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13058).isSupported) {
            return;
        }
        com.bytedance.helios.sdk.utils.ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13048).isSupported) {
            return;
        }
        com.bytedance.helios.sdk.utils.ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
    }

    /**
     * Stopping is delegated to stopAndDispatchPreDraw, which calls performStop and so
     * super.onStop. Dropping that call would leave super.onStop uncalled, which Android rejects
     * with SuperNotCalledException.
     */
    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13043).isSupported) {
            return;
        }
        stopAndDispatchPreDraw(this);
    }

    public void performStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13046).isSupported) {
            return;
        }
        com.bytedance.helios.sdk.utils.ActivityLifecycleTracker.onActivityStopped(this);
        super.onStop();
    }

    /**
     * Every call to setRequestedOrientation on this activity goes through setOrientationSafely and
     * reaches the superclass only via performSetOrientation.
     */
    @Override
    public void setRequestedOrientation(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 13044).isSupported) {
            return;
        }
        setOrientationSafely(this, i);
    }
}
