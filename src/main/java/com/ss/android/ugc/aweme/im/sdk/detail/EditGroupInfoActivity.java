/*
 * Edits either a group's name (editType 0) or the current user's nickname in that group (editType
 * 1), opened through Companion.startForResult. onCreate goes through onCreateSafely into
 * performCreate, which inflates the layout and then runs readIntentArgs, initViews and
 * setupListeners in that order, each relying on what the step before stored in editType,
 * originalText and maxLength. A text watcher keeps the submit button, clear button and counter in
 * step with the field and cuts input to maxLength. A submit goes through
 * GroupActionHelper.runIfJoined to the ConversationMemberManager; on success the new value returns
 * in an editInfo extra and the activity finishes.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.dialog.DmtDialog;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtEditText;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.model.ImError;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.gyf.barlibrary.ImmersionBar;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatActivity2;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.SelfFansGroupActivity;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupActionHelper;
import com.ss.android.ugc.aweme.im.sdk.helpers.ImmersiveHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.StringUtils;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.utils.EventBusUtils;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

@Metadata
public final class EditGroupInfoActivity extends ChatActivity2 {
    public static final Companion Companion = new Companion();
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Which value is edited: 0 group name, 1 own nickname. It comes from the type extra with
     * default 0, so it is null only when getIntent returns null; any other value makes the submit
     * paths do nothing.
     */
    public Integer editType;
    /**
     * Upper bound on characters, enforced by truncateToLength and shown in the counter; 20 for
     * group names, lowered to 12 by initViews for nicknames, and left at 20 for any other
     * editType.
     */
    public int maxLength;
    /**
     * Set only when the conversationId extra is non-empty; while it is null, both submit runnables
     * skip the server call.
     */
    public ConversationMemberManager conversationManager;
    /**
     * Starting value from the editInfo extra, or "" when absent; compared with the field to decide
     * whether submit is enabled and whether leaving needs the discard dialog.
     */
    public String originalText;
    /**
     * Map from view id to view, created on the first findCachedView call; a missing view is stored
     * as null and looked up again next time.
     */
    public HashMap viewCache5;
    /**
     * Each lazy view is resolved through findCachedView on first access and then kept, even if it
     * was null, so none of them may be read before setContentView runs in performCreate.
     */
    public final Lazy titleBarLazy;
    public final Lazy editTextLazy;
    public final Lazy counterViewLazy;
    public final Lazy clearButtonLazy;
    public final Lazy statusViewLazy;
    public final Lazy tipViewLazy;

    public EditGroupInfoActivity() {
        // Supplier for titleBarLazy; the five providers below share its shape and differ only in
        // view id and type.
        @Metadata
        final class TitleBarProvider extends Lambda<ImTextTitleBar> implements Function0<ImTextTitleBar> {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final ImTextTitleBar invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17023);
                if (proxy.isSupported) {
                    return (ImTextTitleBar) proxy.result;
                }
                return (ImTextTitleBar) EditGroupInfoActivity.this.findCachedView(R.id.im_title_bar);
            }

            public TitleBarProvider() {
                super(0);
            }
        }
        this.titleBarLazy = LazyKt.lazy(new TitleBarProvider());

        @Metadata
        final class EditTextProvider extends Lambda<DmtEditText> implements Function0<DmtEditText> {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final DmtEditText invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17020);
                if (proxy.isSupported) {
                    return (DmtEditText) proxy.result;
                }
                return (DmtEditText) EditGroupInfoActivity.this.findCachedView(R.id.group_edit_text);
            }

            public EditTextProvider() {
                super(0);
            }
        }
        this.editTextLazy = LazyKt.lazy(new EditTextProvider());

        @Metadata
        final class CounterViewProvider extends Lambda<TextView> implements Function0<TextView> {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final TextView invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17024);
                if (proxy.isSupported) {
                    return (TextView) proxy.result;
                }
                return (TextView) EditGroupInfoActivity.this.findCachedView(R.id.edit_counter);
            }

            public CounterViewProvider() {
                super(0);
            }
        }
        this.counterViewLazy = LazyKt.lazy(new CounterViewProvider());

        @Metadata
        final class ClearButtonProvider extends Lambda<ImageView> implements Function0<ImageView> {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final ImageView invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17019);
                if (proxy.isSupported) {
                    return (ImageView) proxy.result;
                }
                return (ImageView) EditGroupInfoActivity.this.findCachedView(R.id.edit_clear);
            }

            public ClearButtonProvider() {
                super(0);
            }
        }
        this.clearButtonLazy = LazyKt.lazy(new ClearButtonProvider());

        @Metadata
        final class StatusViewProvider extends Lambda<DmtStatusView> implements Function0<DmtStatusView> {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final DmtStatusView invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17021);
                if (proxy.isSupported) {
                    return (DmtStatusView) proxy.result;
                }
                return (DmtStatusView) EditGroupInfoActivity.this.findCachedView(R.id.edit_status_view);
            }

            public StatusViewProvider() {
                super(0);
            }
        }
        this.statusViewLazy = LazyKt.lazy(new StatusViewProvider());

        @Metadata
        final class TipViewProvider extends Lambda<TextView> implements Function0<TextView> {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final TextView invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17022);
                if (proxy.isSupported) {
                    return (TextView) proxy.result;
                }
                return (TextView) EditGroupInfoActivity.this.findCachedView(R.id.edit_tip);
            }

            public TipViewProvider() {
                super(0);
            }
        }
        this.tipViewLazy = LazyKt.lazy(new TipViewProvider());
        // Default limit for the group-name case; initViews may lower it once the intent has been
        // read.
        this.maxLength = 20;
    }

    /**
     * Notifies the lifecycle tracker and runs ChatActivity2's onStop; onStop reaches it only
     * through stopAndFlushPreDraw, so this is where super.onStop is called.
     */
    public void onStopTracked() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17042).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStopped(this);
        super.onStop();
    }

    /**
     * Calls the superclass directly, because calling setRequestedOrientation here would re-enter
     * the override and loop back through setRequestedOrientationSafely.
     */
    public void setOrientationSuper(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 17054).isSupported) {
            return;
        }
        super.setRequestedOrientation(i);
    }

    @Override
    public void setStatusBarColor() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17065).isSupported) {
            return;
        }
        // Paints the status bar with status_bar_bg and makes content fit the system windows;
        // onDestroy calls ImmersionBar.with(this).destroy() to release it.
        ImmersionBar.with(this).statusBarColor(R.color.status_bar_bg).fitsSystemWindows(true).init();
    }

    private final ImTextTitleBar titleBar() {
        // When the patch proxy reports support its result is returned, otherwise the lazy view;
        // every view accessor and static bridge below follows this pattern.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17055);
        return (ImTextTitleBar) (proxy.isSupported ? proxy.result : this.titleBarLazy.getValue());
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17050).isSupported) {
            return;
        }
        // The tracker is told before the superclass tears down, and ImmersionBar is released only
        // after it.
        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    /**
     * Lookup behind all six lazy view providers; results are remembered per id in viewCache5.
     */
    @Override
    public View findCachedView(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 17045);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (this.viewCache5 == null) {
            this.viewCache5 = new HashMap();
        }
        View view = (View) this.viewCache5.get(Integer.valueOf(i));
        // A miss, including an id stored earlier as null, falls back to findViewById and records
        // whatever it returns.
        if (view == null) {
            view = findViewById(i);
            this.viewCache5.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Installed after initViews, so filling the field with originalText there fires no watcher;
     * initViews sets the first button and clear-button state itself.
     */
    private final void setupListeners() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17041).isSupported) {
            return;
        }
        titleBar().setOnTitlebarClickListener(new ImTextTitleBar.TitleBarClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onTitleClick() {
            }

            @Override
            public final void onSecondLeftClick() {
            }

            @Override
            public final void onSecondRightClick() {
            }

            // Back in the title bar goes through onBackPressed, so the same discard check as the
            // system back key applies.
            @Override
            public final void onLeftClick() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17013).isSupported) {
                    return;
                }
                EditGroupInfoActivity.this.onBackPressed();
            }

            // Submit dispatches on editType; for a null or unknown type nothing happens.
            @Override
            public final void onRightClick() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17014).isSupported) {
                    return;
                }
                Integer type = EditGroupInfoActivity.this.editType;
                if (type != null && type.intValue() == 0) {
                    EditGroupInfoActivity.accessSubmitGroupName(EditGroupInfoActivity.this);
                } else {
                    type = EditGroupInfoActivity.this.editType;
                    if (type != null && type.intValue() == 1) {
                        EditGroupInfoActivity.accessSubmitNickname(EditGroupInfoActivity.this);
                    }
                }
            }
        });
        editText().addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect patchRedirect;

            // Recomputes button and counter state on each change. With originalText "Team":
            // clearing a group name disables submit at alpha 0.34; clearing a nickname enables it,
            // since empty differs from "Team", so a nickname can be emptied; typing "Team" back
            // disables it; any other non-empty text enables it. The clear button is visible
            // exactly when the field is non-empty.
            @Override
            public final void afterTextChanged(Editable editable) {
                int length;
                if (PatchProxy.proxy(new Object[]{editable}, this, patchRedirect, false, 17016).isSupported) {
                    return;
                }
                boolean isEmpty = editable == null || editable.length() == 0;
                if (isEmpty) {
                    EditGroupInfoActivity.accessClearButton(EditGroupInfoActivity.this).setVisibility(View.GONE);
                    Integer type = EditGroupInfoActivity.this.editType;
                    if (type != null && type.intValue() == 0) {
                        EditGroupInfoActivity.accessTitleBar(EditGroupInfoActivity.this).getRightView().setAlpha(0.34f);
                        EditGroupInfoActivity.accessTitleBar(EditGroupInfoActivity.this).getRightView().setEnabled(false);
                    } else {
                        type = EditGroupInfoActivity.this.editType;
                        if (type != null && type.intValue() == 1) {
                            // TextUtils.equals compares contents, so an empty field matches only
                            // an empty originalText, which keeps submit disabled.
                            if (TextUtils.equals(editable, EditGroupInfoActivity.this.originalText)) {
                                EditGroupInfoActivity.accessTitleBar(EditGroupInfoActivity.this).getRightView().setAlpha(0.34f);
                                EditGroupInfoActivity.accessTitleBar(EditGroupInfoActivity.this).getRightView().setEnabled(false);
                            } else {
                                EditGroupInfoActivity.accessTitleBar(EditGroupInfoActivity.this).getRightView().setAlpha(1.0f);
                                EditGroupInfoActivity.accessTitleBar(EditGroupInfoActivity.this).getRightView().setEnabled(true);
                            }
                        }
                    }
                } else if (TextUtils.equals(editable, EditGroupInfoActivity.this.originalText)) {
                    EditGroupInfoActivity.accessTitleBar(EditGroupInfoActivity.this).getRightView().setAlpha(0.34f);
                    EditGroupInfoActivity.accessTitleBar(EditGroupInfoActivity.this).getRightView().setEnabled(false);
                    EditGroupInfoActivity.accessClearButton(EditGroupInfoActivity.this).setVisibility(View.VISIBLE);
                } else {
                    EditGroupInfoActivity.accessTitleBar(EditGroupInfoActivity.this).getRightView().setAlpha(1.0f);
                    EditGroupInfoActivity.accessTitleBar(EditGroupInfoActivity.this).getRightView().setEnabled(true);
                    EditGroupInfoActivity.accessClearButton(EditGroupInfoActivity.this).setVisibility(View.VISIBLE);
                }
                if (editable != null) {
                    length = editable.length();
                } else {
                    length = 0;
                }
                // The counter is clamped to maxLength, so 23 characters with a limit of 20 show
                // "20/20".
                int i = length > EditGroupInfoActivity.this.maxLength ? EditGroupInfoActivity.this.maxLength : length;
                EditGroupInfoActivity.accessCounterView(EditGroupInfoActivity.this).setText(i + "/" + EditGroupInfoActivity.this.maxLength);
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            // Cuts the field to maxLength on every change; the setText inside truncateToLength
            // re-enters this watcher with the shorter text, which is within the limit, so the
            // nesting stops after one level.
            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (PatchProxy.proxy(new Object[]{charSequence, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)}, this, patchRedirect, false, 17015).isSupported) {
                    return;
                }
                EditGroupInfoActivity.accessTruncateToLength(EditGroupInfoActivity.this, EditGroupInfoActivity.accessEditText(EditGroupInfoActivity.this), EditGroupInfoActivity.this.maxLength);
            }
        });
        clearButton().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17017).isSupported) {
                    return;
                }
                // Emptying the field fires the watcher, which hides this button and updates the
                // submit state.
                EditGroupInfoActivity.accessEditText(EditGroupInfoActivity.this).setText("");
            }
        });
        // Enter key events are reported as handled by the shared listener, so the field's default
        // handling of them does not run.
        editText().setOnEditorActionListener(EditGroupInfoActivity$EnterKeyListener.INSTANCE);
    }

    /**
     * Must run before initViews, which branches on editType. A missing type extra yields 0, the
     * group-name mode; a null or empty conversationId leaves conversationManager null.
     */
    private final void readIntentArgs() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17059).isSupported) {
            return;
        }
        Intent intent = getIntent();
        this.editType = intent != null ? Integer.valueOf(intent.getIntExtra("type", 0)) : null;
        intent = getIntent();
        String stringExtra = intent != null ? intent.getStringExtra("conversationId") : null;
        if (stringExtra != null && stringExtra.length() != 0) {
            this.conversationManager = ConversationMemberManager.Companion.getConversation(stringExtra);
        }
    }

    /**
     * Hands off to stopAndFlushPreDraw instead of calling super; the superclass onStop runs inside
     * onStopTracked.
     */
    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17033).isSupported) {
            return;
        }
        stopAndFlushPreDraw(this);
    }

    /**
     * Routed through setRequestedOrientationSafely, which may drop the request or finish the
     * activity.
     */
    @Override
    public void setRequestedOrientation(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 17057).isSupported) {
            return;
        }
        setRequestedOrientationSafely(this, i);
    }

    /**
     * Static bridges like this one let the anonymous listeners reach private members; each checks
     * the patch proxy before delegating.
     */
    public static final void accessSubmitGroupName(EditGroupInfoActivity editGroupInfoActivity) {
        if (PatchProxy.proxy(new Object[]{editGroupInfoActivity}, null, patchRedirect, true, 17064).isSupported) {
            return;
        }
        editGroupInfoActivity.submitGroupName();
    }

    public static final void accessSubmitNickname(EditGroupInfoActivity editGroupInfoActivity) {
        if (PatchProxy.proxy(new Object[]{editGroupInfoActivity}, null, patchRedirect, true, 17044).isSupported) {
            return;
        }
        editGroupInfoActivity.submitNickname();
    }

    public static final ImageView accessClearButton(EditGroupInfoActivity editGroupInfoActivity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{editGroupInfoActivity}, null, patchRedirect, true, 17062);
        return proxy.isSupported ? (ImageView) proxy.result : editGroupInfoActivity.clearButton();
    }

    public static final ImTextTitleBar accessTitleBar(EditGroupInfoActivity editGroupInfoActivity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{editGroupInfoActivity}, null, patchRedirect, true, 17040);
        return proxy.isSupported ? (ImTextTitleBar) proxy.result : editGroupInfoActivity.titleBar();
    }

    public static final TextView accessCounterView(EditGroupInfoActivity editGroupInfoActivity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{editGroupInfoActivity}, null, patchRedirect, true, 17043);
        return proxy.isSupported ? (TextView) proxy.result : editGroupInfoActivity.counterView();
    }

    public static final DmtEditText accessEditText(EditGroupInfoActivity editGroupInfoActivity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{editGroupInfoActivity}, null, patchRedirect, true, 17060);
        return proxy.isSupported ? (DmtEditText) proxy.result : editGroupInfoActivity.editText();
    }

    public static final DmtStatusView accessStatusView(EditGroupInfoActivity editGroupInfoActivity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{editGroupInfoActivity}, null, patchRedirect, true, 17035);
        return proxy.isSupported ? (DmtStatusView) proxy.result : editGroupInfoActivity.statusView();
    }

    public static final void accessTruncateToLength(EditGroupInfoActivity editGroupInfoActivity, EditText editText, int i) {
        if (PatchProxy.proxy(new Object[]{editGroupInfoActivity, editText, Integer.valueOf(i)}, null, patchRedirect, true, 17066).isSupported) {
            return;
        }
        editGroupInfoActivity.truncateToLength(editText, i);
    }

    /**
     * Used by the dialog's negative button to leave without going back through this class's
     * onBackPressed and its dialog.
     */
    public static final void accessSuperOnBackPressed(EditGroupInfoActivity editGroupInfoActivity) {
        if (PatchProxy.proxy(new Object[]{editGroupInfoActivity}, null, patchRedirect, true, 17052).isSupported) {
            return;
        }
        editGroupInfoActivity.superOnBackPressed();
    }

    /**
     * Runs the tracked stop first, then, only when EnterTransitionCrashOptimizer has a context,
     * forces one pre-draw pass on the decor view's tree observer.
     */
    public static void stopAndFlushPreDraw(EditGroupInfoActivity editGroupInfoActivity) {
        if (PatchProxy.proxy(new Object[]{editGroupInfoActivity}, null, patchRedirect, true, 17068).isSupported) {
            return;
        }
        editGroupInfoActivity.onStopTracked();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                editGroupInfoActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {
                // Failures of the extra pre-draw pass are ignored.
            }
        }
    }

    /**
     * Needs editType from readIntentArgs and the inflated layout. Type 1 sets maxLength 12, the
     * nickname title, the tip text and the current user's nickname as hint; type 0 sets 20 and the
     * group title only. The counter starts at the length of originalText, e.g. "Team" in nickname
     * mode shows "4/12".
     */
    private final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17037).isSupported) {
            return;
        }
        Intent intent = getIntent();
        String stringExtra;
        // A null intent or a missing editInfo extra becomes an empty string, so later length and
        // equals calls never see null.
        this.originalText = (intent == null || (stringExtra = intent.getStringExtra("editInfo")) == null) ? "" : stringExtra;
        Integer num = this.editType;
        if (num == null || num.intValue() != 0) {
            num = this.editType;
            if (num != null && num.intValue() == 1) {
                this.maxLength = 12;
                titleBar().setTitle(getString(R.string.edit_group_nickname_title));
                counterView().setText(this.originalText.length() + "/" + this.maxLength);
                tipView().setText(getString(R.string.edit_group_name_tip));
                DmtEditText editText = editText();
                User user = ImUserUtils.getCurrentUser();
                editText.setHint(user != null ? user.getNickname() : null);
            }
        } else {
            this.maxLength = 20;
            titleBar().setTitle(getString(R.string.edit_group_name_title));
            counterView().setText(this.originalText.length() + "/" + this.maxLength);
        }
        // No watcher is attached yet, so this setText fires nothing; the clear button and submit
        // state are therefore set by hand, submit starting disabled because the text equals
        // originalText.
        editText().setText(this.originalText);
        // Puts the cursor after the prefilled text.
        editText().setSelection(this.originalText.length());
        CharSequence charSequence = this.originalText;
        if (charSequence == null || charSequence.length() == 0) {
            clearButton().setVisibility(View.GONE);
        }
        titleBar().getRightView().setEnabled(false);
        titleBar().getRightView().setAlpha(0.34f);
        // Gives the status view its default builder so the submit paths can call showLoading on
        // it.
        statusView().setBuilder(DmtStatusView.Builder.from(this).useDefaultStyle());
    }

    private final TextView counterView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17061);
        return (TextView) (proxy.isSupported ? proxy.result : this.counterViewLazy.getValue());
    }

    private final ImageView clearButton() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17063);
        return (ImageView) (proxy.isSupported ? proxy.result : this.clearButtonLazy.getValue());
    }

    private final DmtEditText editText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17049);
        return (DmtEditText) (proxy.isSupported ? proxy.result : this.editTextLazy.getValue());
    }

    private final DmtStatusView statusView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17046);
        return (DmtStatusView) (proxy.isSupported ? proxy.result : this.statusViewLazy.getValue());
    }

    private final TextView tipView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17039);
        return (TextView) (proxy.isSupported ? proxy.result : this.tipViewLazy.getValue());
    }

    /**
     * Each lifecycle override here notifies ActivityLifecycleTracker before calling the
     * superclass.
     */
    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17036).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
    }

    /**
     * The lazy view fields keep whatever findViewById returns on first use, so setContentView has
     * to come before initViews and setupListeners touch any view.
     */
    public void performCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 17051).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityCreated(this, bundle);
        super.onCreate(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE; window features must be requested before
        // setContentView adds content.
        supportRequestWindowFeature(1);
        setContentView(R.layout.activity_edit_group_info);
        // The IM SDK core is initialised ahead of readIntentArgs, which asks
        // ConversationMemberManager for the conversation.
        ImSdkCore.ensureInit();
        ImmersiveHelper.INSTANCE.applyImmersive(this);
        readIntentArgs();
        initViews();
        setupListeners();
    }

    /**
     * Hands off to onCreateSafely, which may adjust orientation on API 26 before performCreate
     * runs.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 17034).isSupported) {
            return;
        }
        onCreateSafely(this, bundle);
    }

    /**
     * Chooses between leaving and the discard dialog. Group name: unchanged text or text blank
     * after trimming leaves at once; any other change shows the dialog. Nickname: unchanged
     * leaves, any change, emptying included, shows the dialog. A null or other editType always
     * reaches the dialog.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17047).isSupported) {
            return;
        }
        Integer num = this.editType;
        if (num != null && num.intValue() == 0) {
            if (TextUtils.equals(this.originalText, editText().getText()) || TextUtils.isEmpty(StringUtils.trim(String.valueOf(editText().getText())))) {
                super.onBackPressed();
                return;
            }
        }
        num = this.editType;
        if ((num == null || num.intValue() != 1) || !TextUtils.equals(this.originalText, editText().getText())) {
            // The positive button runs the submit for the current editType, as the title bar's
            // right button does; the negative button leaves through superOnBackPressed, which
            // skips this check.
            new DmtDialog.AlertDialogBuilder(this).setTitle(R.string.discard_changes_title).setThemeRes(R.style.DmtDialogTheme).setPositiveButton(R.string.dialog_discard, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, patchRedirect, false, 17025).isSupported) {
                        return;
                    }
                    Integer type = EditGroupInfoActivity.this.editType;
                    if (type != null && type.intValue() == 0) {
                        EditGroupInfoActivity.accessSubmitGroupName(EditGroupInfoActivity.this);
                    } else {
                        type = EditGroupInfoActivity.this.editType;
                        if (type != null && type.intValue() == 1) {
                            EditGroupInfoActivity.accessSubmitNickname(EditGroupInfoActivity.this);
                        }
                    }
                }
            }).setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, patchRedirect, false, 17026).isSupported) {
                        return;
                    }
                    EditGroupInfoActivity.accessSuperOnBackPressed(EditGroupInfoActivity.this);
                }
            }).create().show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17070).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17067).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
    }

    /**
     * Trims the field; empty after trimming shows the group_name_empty toast, and a name equal to
     * originalText, e.g. "Team" against "Team", sends nothing. Otherwise the trimmed name goes to
     * loadConversation inside the runnable handed to GroupActionHelper.runIfJoined with the
     * conversation id.
     */
    private final void submitGroupName() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17056).isSupported) {
            return;
        }
        // A null Editable is read as the empty string before trimming.
        Object text = editText().getText();
        final String trim = StringUtils.trim((text == null ? "" : text).toString());
        if (TextUtils.isEmpty(trim)) {
            DmtToast.makeToastRes(this, R.string.group_name_empty).show();
        } else if (!TextUtils.equals(trim, this.originalText)) {
            ConversationMemberManager manager = this.conversationManager;
            GroupActionHelper.runIfJoined(this, manager != null ? manager.getConversationId() : null, new Runnable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17029).isSupported) {
                        return;
                    }
                    // Loading shows before the request; both callbacks hide the status view again
                    // before doing anything else.
                    EditGroupInfoActivity.accessStatusView(EditGroupInfoActivity.this).showLoading();
                    ConversationMemberManager current = EditGroupInfoActivity.this.conversationManager;
                    if (current != null) {
                        current.loadConversation(trim, new ResultCallback2<Conversation>() {
                            public static ChangeQuickRedirect patchRedirect;

                            @Override
                            public void onFailure(ImError error) {
                                if (PatchProxy.proxy(new Object[]{error}, this, patchRedirect, false, 17027).isSupported) {
                                    return;
                                }
                                EditGroupInfoActivity.accessStatusView(EditGroupInfoActivity.this).setVisibility(View.GONE);
                                GroupActionHelper.showStatusToast(EditGroupInfoActivity.this, error);
                            }

                            @Override
                            public void onSuccess(Conversation conversation) {
                                if (PatchProxy.proxy(new Object[]{conversation}, this, patchRedirect, false, 17028).isSupported) {
                                    return;
                                }
                                EditGroupInfoActivity.accessStatusView(EditGroupInfoActivity.this).setVisibility(View.GONE);
                                // A null conversation leaves the screen open with only the loading
                                // view hidden.
                                if (conversation == null) {
                                    return;
                                }
                                Intent intent = new Intent();
                                ConversationCoreInfo coreInfo = conversation.getCoreInfo();
                                // The caller gets the name stored in the returned conversation's
                                // core info, not the typed text, under result code 222.
                                intent.putExtra("editInfo", coreInfo != null ? coreInfo.getName() : null);
                                EditGroupInfoActivity.this.setResult(222, intent);
                                String conversationId = conversation.getConversationId();
                                // Posts a RefreshEvent tagged editGroupName with the conversation
                                // id on the event bus before closing.
                                EventBusUtils.postEvent(new SelfFansGroupActivity.RefreshEvent("editGroupName", conversationId));
                                EditGroupInfoActivity.this.finish();
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Needs a current user id, else shows a toast and stops. This method does not compare with
     * originalText; the disabled submit button and the back check cover the unchanged case, and an
     * empty trimmed nickname is sent as "".
     */
    private final void submitNickname() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17069).isSupported) {
            return;
        }
        if (ImUserUtils.getCurrentUserId() == null) {
            DmtToast.makeToastRes(this, 2131756665).show();
            return;
        }
        Object text = editText().getText();
        final String nickname = StringUtils.trim((text == null ? "" : text).toString());
        ConversationMemberManager manager = this.conversationManager;
        GroupActionHelper.runIfJoined(this, manager != null ? manager.getConversationId() : null, new Runnable() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17032).isSupported) {
                    return;
                }
                EditGroupInfoActivity.accessStatusView(EditGroupInfoActivity.this).showLoading();
                // Holds the alias in a Kotlin ObjectRef that the success callback reads when
                // building the result.
                final Ref.ObjectRef<String> alias = new Ref.ObjectRef<>();
                alias.element = nickname;
                // TextUtils.isEmpty is also true for null, so the alias passed on is never null.
                if (TextUtils.isEmpty(alias.element)) {
                    alias.element = "";
                }
                ConversationMemberManager current = EditGroupInfoActivity.this.conversationManager;
                if (current != null) {
                    // Calls addParticipant with the current user's id as a string and the alias,
                    // passing null as the third argument.
                    current.addParticipant(ImUserUtils.getCurrentUserId().toString(), alias.element, null, new ResultCallback2<ConversationParticipant>() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public void onFailure(ImError error) {
                            if (PatchProxy.proxy(new Object[]{error}, this, patchRedirect, false, 17031).isSupported) {
                                return;
                            }
                            EditGroupInfoActivity.accessStatusView(EditGroupInfoActivity.this).setVisibility(View.GONE);
                            GroupActionHelper.showStatusToast(EditGroupInfoActivity.this, error);
                        }

                        @Override
                        public void onSuccess(ConversationParticipant participant) {
                            if (PatchProxy.proxy(new Object[]{participant}, this, patchRedirect, false, 17030).isSupported) {
                                return;
                            }
                            EditGroupInfoActivity.accessStatusView(EditGroupInfoActivity.this).setVisibility(View.GONE);
                            if (participant == null) {
                                return;
                            }
                            Intent intent = new Intent();
                            // Returns the alias as sent, not a value read from the participant,
                            // under result code 226.
                            intent.putExtra("editInfo", alias.element);
                            EditGroupInfoActivity.this.setResult(226, intent);
                            EditGroupInfoActivity.this.finish();
                        }
                    });
                }
            }
        });
    }

    /**
     * On API 26 with a translucent or floating activity the request is dropped without effect. An
     * IllegalArgumentException from the request finishes the activity unless it is already
     * finishing.
     */
    public static void setRequestedOrientationSafely(EditGroupInfoActivity editGroupInfoActivity, int i) {
        if (!PatchProxy.proxy(new Object[]{editGroupInfoActivity, Integer.valueOf(i)}, null, patchRedirect, true, 17048).isSupported) {
            try {
                if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(editGroupInfoActivity)) {
                    return;
                }
                editGroupInfoActivity.setOrientationSuper(i);
            } catch (IllegalArgumentException unused) {
                if (!editGroupInfoActivity.isFinishing()) {
                    editGroupInfoActivity.finish();
                }
            }
        }
    }

    /**
     * On API 26 with a translucent or floating activity, fixOrientation runs before performCreate;
     * an IllegalArgumentException anywhere in the try finishes the activity unless it is already
     * finishing.
     */
    public static void onCreateSafely(EditGroupInfoActivity editGroupInfoActivity, Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{editGroupInfoActivity, bundle}, null, patchRedirect, true, 17071).isSupported) {
            try {
                if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(editGroupInfoActivity)) {
                    ActivityOrientationHelper.fixOrientation(editGroupInfoActivity);
                }
                editGroupInfoActivity.performCreate(bundle);
            } catch (IllegalArgumentException unused) {
                if (!editGroupInfoActivity.isFinishing()) {
                    editGroupInfoActivity.finish();
                }
            }
        }
    }

    /**
     * Keeps the first i characters when the text is longer, with a toast naming the limit.
     * Example: 22 characters, cursor at 22, i 20: the text becomes its first 20 characters and the
     * cursor moves to 20; a cursor at 5 stays at 5. Extra characters are dropped from the end
     * wherever they were typed.
     */
    private final void truncateToLength(EditText editText, int i) {
        if (!PatchProxy.proxy(new Object[]{editText, Integer.valueOf(i)}, this, patchRedirect, false, 17038).isSupported) {
            Editable text = editText.getText();
            if (text.length() > i) {
                DmtToast.makeToastText(this, getString(R.string.group_text_too_long, String.valueOf(i))).show();
                int selectionEnd = Selection.getSelectionEnd(text);
                String content = text.toString();
                editText.setText(content.substring(0, i));
                // setText installs a new Editable, so it is fetched again before the selection is
                // restored on it.
                text = editText.getText();
                Selection.setSelection(text, selectionEnd > text.length() ? text.length() : selectionEnd);
            }
        }
    }

    /**
     * Plain superclass back handling, reached from inner classes through accessSuperOnBackPressed.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect patchRedirect;

        public Companion() {
        }

        /**
         * Builds the intent whose extras readIntentArgs and initViews read: conversationId,
         * editInfo as the starting text, and type 0 for group name or 1 for nickname. The result
         * arrives under requestCode with code 222 or 226.
         */
        public final void startForResult(Activity activity, String conversationId, String editInfo, int type, int requestCode) {
            if (PatchProxy.proxy(new Object[]{activity, conversationId, editInfo, Integer.valueOf(type), Integer.valueOf(requestCode)}, this, patchRedirect, false, 17012).isSupported) {
                return;
            }
            Intent intent = new Intent(activity, EditGroupInfoActivity.class);
            intent.putExtra("conversationId", conversationId);
            intent.putExtra("editInfo", editInfo);
            intent.putExtra("type", type);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
