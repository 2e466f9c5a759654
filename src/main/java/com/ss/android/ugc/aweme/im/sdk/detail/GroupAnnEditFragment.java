/*
 * Lets a user edit a group's announcement or description text, then saves it to the server or
 * hands it back to the caller, depending on the "type" argument. initViews reads the arguments and
 * initListeners fills the views, so initViews must run first, since the later steps read
 * rawEditInfo and inputMode. View lookups sit behind Lazy delegates that resolve through the
 * cached findViewById. A TextWatcher enforces the length limit (500, or 30 for descriptions) and
 * keeps the counter and save button current. The title bar's right button leads through
 * submitText, a role check and, in announcement mode, a confirm dialog to saveAnnouncement or
 * saveGroupDesc. Each of these paths ends by closing through the Closer with a result code.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.dialog.DmtDialog;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtEditText;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.im.core.api.util.ImUtils;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.proto.GroupRole;
import com.bytedance.im.sugar.input.ImDensityUtils;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImModeAbFlag;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.detail.api.ActionCallback;
import com.ss.android.ugc.aweme.im.sdk.detail.api.Closer;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupActionHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.StringUtils;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.image.ImageModuleProvider;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class GroupAnnEditFragment extends BaseInputFragment {
    /**
     * Passed to every PatchProxy.proxy call in this class and its nested classes; whenever a call
     * reports isSupported, the method returns the proxied result and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Maps a view id to the view found under getView(); created on first use by findViewById and
     * emptied by clearViewCache.
     */
    public HashMap _$_findViewCache;
    /**
     * Read from the "conversationId" argument; the role lookup, logging, event reports and the
     * conversationRef lookup all depend on it.
     */
    public String conversationId;
    /**
     * Set only in modes 1 and 2 with a non-null id; when it is null, both save methods show the
     * loading state but make no server call.
     */
    public ConversationMemberManager conversationRef;
    /**
     * From the "isHalf" argument; while true, updateSaveButton reapplies the half-screen title bar
     * style after every enable/disable change.
     */
    public boolean halfMode;
    /* 1: group announcement, 2: group description saved here, 3: group description handed back to the caller */
    public int inputMode;
    /**
     * Starting text from the "editInfo" argument; it is the baseline that popChildFragments,
     * updateSaveButton and submitText each compare the current text against.
     */
    public String rawEditInfo;
    /**
     * When it equals "live_fans_group", successful saves and FinishListener close with -9999 and
     * no data instead of -9998 with the conversation.
     */
    public String source;
    /**
     * From the "enterFrom" argument; only used as the last field of the ImEventTracker report in
     * ConfirmSaveListener.
     */
    public String enterFrom;
    /**
     * Each view delegate uses LazyThreadSafetyMode.NONE, so it must be first read on one thread,
     * the UI thread here. The first read calls findViewById, so it has to happen after the view
     * exists. Lazy keeps that first value for the fragment's lifetime, even after clearViewCache
     * empties the map.
     */
    public final Lazy titleBarLazy$delegate;
    public final Lazy editTextLazy$delegate;
    public final Lazy counterViewLazy$delegate;
    public final Lazy containerLazy$delegate;
    public final Lazy hintViewLazy$delegate;
    public final Lazy confirmViewLazy$delegate;
    public final Lazy descViewLazy$delegate;
    public final Lazy statusViewLazy$delegate;
    /**
     * Holds 16dp converted to pixels, computed once by the shared Dp16Provider.
     */
    public final Lazy dpOffsetLazy$delegate;
    /**
     * Holds the container height from the first read; a read before layout caches 0, which
     * adjustPosition treats as "not known".
     */
    public final Lazy adjustedHeightLazy$delegate;

    /**
     * Creating the delegates costs no view lookups; nothing is resolved until a getter reads a
     * delegate.
     */
    public GroupAnnEditFragment(Closer closer, ActionCallback actionCallback) {
        super(closer, actionCallback);
        this.titleBarLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TitleBarProvider(this));
        this.editTextLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new EditTextProvider(this));
        this.counterViewLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CounterViewProvider(this));
        this.containerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ContainerProvider(this));
        this.hintViewLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new HintViewProvider(this));
        this.confirmViewLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ConfirmViewProvider(this));
        this.descViewLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DescViewProvider(this));
        this.statusViewLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StatusViewProvider(this));
        // Default used when there are no arguments or no "type" key, matching the fallback in
        // initViews.
        this.inputMode = 1;
        this.dpOffsetLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, Dp16Provider.INSTANCE);
        this.adjustedHeightLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AdjustedHeightProvider(this));
    }

    /**
     * Unboxes the cached 16dp pixel value; the lazy computes it on the first call only.
     */
    private final float getDpOffset() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17746);
        if (result.isSupported) {
            return (Float) result.result;
        }
        return ((Number) this.dpOffsetLazy$delegate.getValue()).floatValue();
    }

    /**
     * Unboxes the cached container height; it can be 0 if the container had not been laid out at
     * the first read.
     */
    private final int getAdjustedHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17772);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return ((Number) this.adjustedHeightLazy$delegate.getValue()).intValue();
    }

    @Override
    public int adjustPosition(int yPos) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(yPos)}, this, changeQuickRedirect, false, 17753);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Prefer the height measured when the lazy was first read, else the container's current height.
        int len = getAdjustedHeight() > 0 ? getAdjustedHeight() : setupTouchListener().getHeight();
        // Example: yPos 1000, 16dp at density 3 gives 48px, container height 600, so the result is
        // 1000 + 48 - 600 = 448.
        return (int) (((float) yPos) + getDpOffset() - ((float) len));
    }

    /**
     * Looks up the current user's role in this conversation and passes it to callback on the same
     * call stack. If either conversationId or the current uid is null, the callback is never
     * invoked and the save flow stops after the log line, without a toast.
     */
    private final void checkGroupPermission(Function1<? super Integer, Unit> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 17778).isSupported) {
            return;
        }
        CharSequence currentUid = ImUserUtils.getCurrentUid();
        // The uid comes back as a CharSequence and is converted because getMemberRole takes
        // Strings.
        String uid = currentUid != null ? currentUid.toString() : null;
        StringBuilder append = new StringBuilder().append("GroupAnnEditActivity checkPermission: ");
        append.append(this.conversationId).append(", ");
        append.append(uid);
        AppLogger.log(append.toString());
        if (!(this.conversationId == null || uid == null)) {
            GroupManager instance = GroupManager.Companion.getInstance();
            String str = this.conversationId;
            if (str == null) {
                Intrinsics.throwNpe();
            }
            // The role may be null (for example when the user is not found); the save methods
            // treat null as "not owner".
            callback.invoke(instance.getMemberRole(str, uid));
        }
    }

    /**
     * Modes 2 and 3 allow 30 characters; mode 1 and any other value allow 500.
     */
    private final int getMaxLength() {
        return (this.inputMode == 2 || this.inputMode == 3) ? 30 : 500;
    }

    private final ImTextTitleBar getTitleBar() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17767);
        return (ImTextTitleBar) (result.isSupported ? result.result : this.titleBarLazy$delegate.getValue());
    }

    @Override
    public void onInputPositionChanged(int position) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 17743).isSupported) {
            setupTouchListener().setVisibility(View.GONE);
        }
    }

    @Override
    public void onInputDismissed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17784).isSupported) {
            setupTouchListener().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the template string by mode. appendTemplate inserts this string and updateTexts shows
     * it in the desc view, so the inserted template matches the text the user sees.
     */
    private final String getHintText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17756);
        if (result.isSupported) {
            return (String) result.result;
        }
        String annHint = (this.inputMode == 2 || this.inputMode == 3) ? getResources().getString(2131756354) : getResources().getString(2131755411);
        return annHint;
    }

    @Override
    public View getEditTargetView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17768);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getEditText();
    }

    @Override
    public void popChildFragments() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17776).isSupported) {
            if (TextUtils.equals(this.rawEditInfo, getEditText().getText())) {
                Closer mSessionParams = this.sessionParams;
                if (mSessionParams != null) {
                    // The $default form with mask 2 closes with code -9999 and the default second
                    // argument instead of an Intent.
                    Closer.CloserDefaults.triggerClose$default(mSessionParams, -9999, null, 2, null);
                    return;
                }
                return;
            }
            showConfirmDialog();
        }
    }

    /**
     * Default-argument bridge: bit 2 of the mask i forces z to false before the call. submitText
     * calls it with mask 2, so the announcement flag is always false on that path.
     */
    public static void showConfirmSave$default(GroupAnnEditFragment groupAnnEditFragment, String str, boolean z, int i, Object obj) {
        if (!PatchProxy.proxy(new Object[]{groupAnnEditFragment, str, Byte.valueOf(z ? (byte) 1 : (byte) 0), Integer.valueOf(i), obj}, null, changeQuickRedirect, true, 17775).isSupported) {
            if ((i & 2) != 0) {
                z = false;
            }
            groupAnnEditFragment.showConfirmSave(str, z);
        }
    }

    /**
     * Inserts the mode's template into the edit text. Empty text becomes just the template. Text
     * already at the limit gets a toast and stays unchanged. Otherwise the template goes on a new
     * line and the result is cut to the limit. The cursor then moves to the end and the counter is
     * refreshed.
     */
    private final void appendTemplate() {
        String str;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17739).isSupported) {
            Editable text = getEditText().getText();
            String previous = text != null ? text.toString() : null;
            if (previous == null || previous.length() == 0) {
                str = getHintText();
            } else if (previous.length() >= getMaxLength()) {
                DmtToast.makeText(ImageModuleProvider.getAppContext(), getString(2131755415)).show();
                return;
            } else {
                str = previous + "\n" + getHintText();
                // Example: limit 30, previous text 25 characters, template 10 characters gives 25
                // + 1 + 10 = 36, which is cut to the first 30.
                if (str.length() > getMaxLength()) {
                    str = str.substring(0, getMaxLength());
                }
            }
            // setText also fires EditListener, so truncateToMax and the save-button update run as
            // part of this call.
            getEditText().setText(str);
            Editable editText = getEditText().getText();
            if (editText != null) {
                // Moves the cursor after the inserted template so further typing continues at the
                // end.
                Selection.setSelection(editText, editText.length());
            }
            updateRemainingCount();
        }
    }

    /**
     * Shows how many characters are left, but only near the limit. The count is red at 4 or fewer
     * and uses the primary text color from 5 to 9. At 10 or more the counter is hidden with empty
     * text. Example: limit 30 and 27 characters gives "3" in red.
     */
    private final void updateRemainingCount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17742).isSupported) {
            return;
        }
        DmtTextView counter = getCounterView();
        Editable text = getEditText().getText();
        // A null Editable counts as zero length, so the full limit is the remaining count and the
        // counter stays hidden.
        int length = text != null ? text.length() : 0;
        int remaining = getMaxLength() - length;
        String counterText;
        if (remaining <= 4) {
            counter.setVisibility(View.VISIBLE);
            counter.setTextColor(counter.getResources().getColor(R.color.primary_red));
            counterText = String.valueOf(remaining);
        } else if (remaining <= 9) {
            counter.setVisibility(View.VISIBLE);
            counter.setTextColor(counter.getResources().getColor(R.color.text_primary));
            counterText = String.valueOf(remaining);
        } else {
            counter.setVisibility(View.GONE);
            counterText = "";
        }
        counter.setText(counterText);
    }

    /**
     * Called from onTextChanged. When the text is longer than the limit, it shows a toast, keeps
     * only the first maxLength characters and puts the cursor back, clamped to the new end.
     */
    private final void truncateToMax() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17741).isSupported) {
            Editable text = getEditText().getText();
            if (text != null && text.length() > getMaxLength()) {
                DmtToast.makeText(ImageModuleProvider.getAppContext(), getString(2131755415)).show();
                // Saved before setText, because replacing the text resets the selection.
                int cursorPosition = Selection.getSelectionEnd(text);
                String obj = text.toString();
                int maxLength = getMaxLength();
                String truncated = obj.substring(0, maxLength);
                // This setText fires the watcher again, but the new length equals the limit, so
                // the nested call does nothing and the recursion stops.
                getEditText().setText(truncated);
                Editable editText = getEditText().getText();
                if (editText != null) {
                    // Example: pasting into a 500-character limit leaves 520 characters with the
                    // cursor at 515; after the cut the cursor is clamped to 500.
                    if (cursorPosition > editText.length()) {
                        cursorPosition = editText.length();
                    }
                    Selection.setSelection(editText, cursorPosition);
                }
            }
        }
    }

    /**
     * Enables the title bar's right button only when the trimmed current text differs from the
     * trimmed rawEditInfo, so whitespace-only edits keep it disabled. A null rawEditInfo counts as
     * empty.
     */
    private final void updateSaveButton() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17754).isSupported) {
            String str = this.rawEditInfo;
            if (str == null) {
                str = "";
            }
            String oldInfo = StringUtils.trim(str);
            Editable text = getEditText().getText();
            boolean canEdit = true;
            String str2 = "";
            if (text != null) {
                str2 = text.toString();
            }
            if (TextUtils.equals(oldInfo, StringUtils.trim(str2))) {
                canEdit = false;
            }
            DmtTextView editButton = getTitleBar().getRightTexView();
            editButton.setEnabled(canEdit);
            // A disabled button is dimmed to 0.34 alpha, not hidden.
            editButton.setAlpha(canEdit ? 1.0f : 0.34f);
            if (this.halfMode) {
                getTitleBar().applyHalfScreenStyle();
            }
        }
    }

    /**
     * Sets the subtitle and the edit hint by mode. The desc view gets the same template string
     * that appendTemplate inserts.
     */
    private final void updateTexts() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17762).isSupported) {
            if (this.inputMode == 2 || this.inputMode == 3) {
                // getSubtitleView reads the hintViewLazy delegate, so these strings land in the
                // view found by HintViewProvider.
                getSubtitleView().setText(getResources().getString(2131756353));
                getEditText().setHint(2131756351);
            } else {
                getSubtitleView().setText(getResources().getString(2131755410));
                getEditText().setHint(2131755413);
            }
            getDescView().setText(getHintText());
        }
    }

    /**
     * Wires the title bar, text watcher and template button once per view. Calling it again would
     * register a second EditListener and run every length check twice.
     */
    private final void updateTitleStyle() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17744).isSupported) {
            getTitleBar().setOnTitlebarClickListener(new TitleBarListener());
            getEditText().addTextChangedListener(new EditListener());
            getConfirmView().setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17718).isSupported) {
                        // The confirm view inserts the template through appendTemplate rather than
                        // submitting.
                        access$appendTemplate(GroupAnnEditFragment.this);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutResId() {
        return 2131493235;
    }

    @Override
    public void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17782).isSupported) {
            Bundle args = getArguments();
            if (args != null) {
                this.rawEditInfo = args.getString("editInfo");
                this.conversationId = args.getString("conversationId");
                this.source = args.getString("source");
                this.enterFrom = args.getString("enterFrom");
                this.halfMode = args.getBoolean("isHalf", false);
                this.inputMode = args.getInt("type", 1);
            }
            if (this.inputMode == 1 || this.inputMode == 2) {
                String str = this.conversationId;
                if (str != null) {
                    this.conversationRef = ConversationMemberManager.Companion.getConversation(str);
                }
            }
        }
    }

    @Override
    public void initListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17769).isSupported) {
            String str = this.rawEditInfo;
            // Empty or null starting text leaves the editor untouched, so its hint stays visible.
            if (str != null && str.length() > 0) {
                getEditText().setText(str);
                getEditText().setSelection(str.length());
            }
            if (this.inputMode == 2 || this.inputMode == 3) {
                getTitleBar().setTitle(2131756350);
            } else {
                getTitleBar().setTitle(2131755405);
            }
            // The status view needs a builder before showLoading is called by either save method.
            getStatusViewField().setBuilder(DmtStatusView.Builder.create(getContext()).build());
            updateSaveButton();
            updateRemainingCount();
            updateTexts();
        }
    }

    private final DmtEditText getEditText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17779);
        return (DmtEditText) (result.isSupported ? result.result : this.editTextLazy$delegate.getValue());
    }

    private final DmtTextView getCounterView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17745);
        return (DmtTextView) (result.isSupported ? result.result : this.counterViewLazy$delegate.getValue());
    }

    /**
     * Returns the RelativeLayout from containerLazy as a ViewGroup; adjustPosition, the input
     * callbacks and AdjustedHeightProvider all read it.
     */
    public final ViewGroup setupTouchListener() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17747);
        return (ViewGroup) (result.isSupported ? result.result : this.containerLazy$delegate.getValue());
    }

    private final DmtTextView getSubtitleView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17777);
        return (DmtTextView) (result.isSupported ? result.result : this.hintViewLazy$delegate.getValue());
    }

    private final DmtTextView getConfirmView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17770);
        return (DmtTextView) (result.isSupported ? result.result : this.confirmViewLazy$delegate.getValue());
    }

    private final DmtTextView getDescView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17780);
        return (DmtTextView) (result.isSupported ? result.result : this.descViewLazy$delegate.getValue());
    }

    private final DmtStatusView getStatusViewField() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17757);
        return (DmtStatusView) (result.isSupported ? result.result : this.statusViewLazy$delegate.getValue());
    }

    /**
     * Builds the confirm dialog for a mode-1 save. announcementMode chooses the title and
     * positive-button strings, Cancel just dismisses, and the positive button hands text and flag
     * to ConfirmSaveListener. submitText passes true only when the trimmed text is empty.
     */
    private final void showConfirmSave(String text, boolean announcementMode) {
        if (!PatchProxy.proxy(new Object[]{text, Byte.valueOf(announcementMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17783).isSupported) {
            Context context = getContext();
            new DmtDialog.AlertDialogBuilder(context).setTitle(announcementMode ? 2131755408 : 2131755416).setNegativeButton(R.string.common_cancel, (DialogInterface.OnClickListener) null).setPositiveButton(announcementMode ? 2131755409 : 2131755420, new ConfirmSaveListener(text, announcementMode)).create().show();
        }
    }

    /**
     * Holds the text and flag fixed when the dialog was built, so edits made while the dialog is
     * open do not change what gets saved.
     */
    private final class ConfirmSaveListener implements DialogInterface.OnClickListener {
        private final boolean announcementMode;
        public static ChangeQuickRedirect changeQuickRedirect;
        private final String text;

        ConfirmSaveListener(String text2, boolean announcementMode2) {
            this.text = text2;
            this.announcementMode = announcementMode2;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            if (!PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 17731).isSupported) {
                // The event is reported only in mode 1 and only with a non-empty conversation id,
                // before the role check, so it fires even if the save is later refused.
                if (GroupAnnEditFragment.this.inputMode == 1 && ImUtils.isNotEmptyString(GroupAnnEditFragment.this.conversationId)) {
                    ImEventTracker instance = ImEventTracker.getInstance();
                    String str = GroupAnnEditFragment.this.conversationId;
                    if (str == null) {
                        Intrinsics.throwNpe();
                    }
                    instance.report(str, this.announcementMode, GroupAnnEditFragment.this.enterFrom);
                }
                // Function1 adapter: the generic invoke unboxes the role and forwards it with the
                // captured text and flag to saveAnnouncement.
                final class SaveAnnouncementCallback extends Lambda implements Function1 {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    SaveAnnouncementCallback() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object role) {
                        invoke((Integer) role);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Integer role) {
                        if (!PatchProxy.proxy(new Object[]{role}, this, changeQuickRedirect, false, 17730).isSupported) {
                            access$saveAnnouncement(GroupAnnEditFragment.this, role, ConfirmSaveListener.this.text, ConfirmSaveListener.this.announcementMode);
                        }
                    }
                }
                // The role is looked up first; saveAnnouncement then decides whether the user may
                // save.
                access$checkGroupPermission(GroupAnnEditFragment.this, new SaveAnnouncementCallback());
            }
        }
    }

    /**
     * Positive-button handler of the mode 2/3 dialog in showConfirmDialog. It uses the current
     * untrimmed text (null becomes ""). In mode 3 it returns the text to the caller under
     * "group_desc" with code -1. In mode 2 it checks the role, reports a "click_popup" submit and
     * saves the description.
     */
    private final class ConfirmIntroListener implements DialogInterface.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            if (!PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 17727).isSupported) {
                Editable editText = access$getEditText(GroupAnnEditFragment.this).getText();
                String texx = editText != null ? editText.toString() : null;
                if (texx == null) {
                    texx = "";
                }
                // Copied into a final local so the nested callback below can capture it.
                final String str = texx;
                if (GroupAnnEditFragment.this.inputMode == 3) {
                    Closer mSessionParams = GroupAnnEditFragment.this.sessionParams;
                    if (mSessionParams != null) {
                        mSessionParams.triggerClose(-1, new Intent().putExtra("group_desc", str));
                    }
                } else if (GroupAnnEditFragment.this.inputMode == 2) {
                    // Function1 adapter that reports the submit event, then forwards the role and
                    // text to saveGroupDesc.
                    final class PopupIntroCallback extends Lambda implements Function1 {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        PopupIntroCallback() {
                            super(1);
                        }

                        @Override
                        public Object invoke(Object role) {
                            invoke((Integer) role);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(Integer role) {
                            if (!PatchProxy.proxy(new Object[]{role}, this, changeQuickRedirect, false, 17726).isSupported) {
                                EventReporter.report("chat_intro_submit", EventParamsBuilder.obtain().put("conversation_id", GroupAnnEditFragment.this.conversationId).put("enter_method", "click_popup").params);
                                access$saveGroupDesc(GroupAnnEditFragment.this, role, str);
                            }
                        }
                    }
                    access$checkGroupPermission(GroupAnnEditFragment.this, new PopupIntroCallback());
                }
            }
        }
    }

    /**
     * Negative button of the mode 2/3 dialog: closes with -9999 and no data, dropping the edits.
     */
    private final class CancelListener implements DialogInterface.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            if (!PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 17728).isSupported) {
                Closer mSessionParams = GroupAnnEditFragment.this.sessionParams;
                if (mSessionParams != null) {
                    Closer.CloserDefaults.triggerClose$default(mSessionParams, -9999, null, 2, null);
                }
            }
        }
    }

    /**
     * Negative button of the mode-1 dialog. It closes only when conversationRef and its
     * conversation info are both non-null; otherwise the dialog just dismisses and the editor
     * stays open. "live_fans_group" sources close with -9999; all others pass the conversation
     * back with -9998.
     */
    private final class FinishListener implements DialogInterface.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            if (!PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 17729).isSupported) {
                ConversationMemberManager conversationMemberManager = GroupAnnEditFragment.this.conversationRef;
                if (conversationMemberManager != null) {
                    Conversation conversation = conversationMemberManager.getConversationInfo();
                    if (conversation != null) {
                        if (GroupAnnEditFragment.this.source != null && Intrinsics.areEqual(GroupAnnEditFragment.this.source, "live_fans_group")) {
                            Closer mSessionParams = GroupAnnEditFragment.this.sessionParams;
                            if (mSessionParams != null) {
                                Closer.CloserDefaults.triggerClose$default(mSessionParams, -9999, null, 2, null);
                            }
                        } else {
                            Closer mSessionParams2 = GroupAnnEditFragment.this.sessionParams;
                            if (mSessionParams2 != null) {
                                mSessionParams2.triggerClose(-9998, conversation);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The left button runs the same path as back (popChildFragments), the right button submits,
     * and the other title bar events do nothing.
     */
    private final class TitleBarListener implements ImTextTitleBar.TitleBarClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onLeftClick() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17714).isSupported) {
                GroupAnnEditFragment.this.popChildFragments();
            }
        }

        @Override
        public void onRightClick() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17715).isSupported) {
                access$submitText(GroupAnnEditFragment.this);
            }
        }

        @Override
        public void onTitleClick() {
        }

        @Override
        public void onLeftSecondClick() {
        }

        @Override
        public void onRightSecondClick() {
        }
    }

    /**
     * Trims the text and does nothing if it equals rawEditInfo, which is compared untrimmed. Mode
     * 3 returns the text to the caller, mode 2 checks the role and saves the description, and any
     * other mode opens the announcement confirm dialog.
     */
    private final void submitText() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17755).isSupported) {
            Editable text = getEditText().getText();
            String str = "";
            if (text != null) {
                str = StringsKt.trim((CharSequence) text.toString()).toString();
            }
            final String realText = str;
            // This check runs even though the save button is already disabled for unchanged text,
            // so the method stays a no-op if it is reached another way.
            if (!TextUtils.equals(this.rawEditInfo, realText)) {
                if (this.inputMode == 3) {
                    Closer mSessionParams = this.sessionParams;
                    if (mSessionParams != null) {
                        mSessionParams.triggerClose(-1, new Intent().putExtra("group_desc", realText));
                    }
                } else if (this.inputMode == 2) {
                    // Function1 adapter that reports a "click_button" submit, then forwards the
                    // role and trimmed text to saveGroupDesc.
                    final class SubmitIntroCallback extends Lambda implements Function1 {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        SubmitIntroCallback() {
                            super(1);
                        }

                        @Override
                        public Object invoke(Object role) {
                            invoke((Integer) role);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(Integer role) {
                            if (!PatchProxy.proxy(new Object[]{role}, this, changeQuickRedirect, false, 17725).isSupported) {
                                EventReporter.report("chat_intro_submit", EventParamsBuilder.obtain().put("conversation_id", GroupAnnEditFragment.this.conversationId).put("enter_method", "click_button").params);
                                access$saveGroupDesc(GroupAnnEditFragment.this, role, realText);
                            }
                        }
                    }
                    checkGroupPermission(new SubmitIntroCallback());
                } else {
                    // Example: text "   " trims to "", so the dialog opens with "" and
                    // announcementMode true; "hello " becomes "hello" with the flag false.
                    CharSequence trimmed = StringUtils.trim(realText);
                    if (trimmed != null && trimmed.length() != 0) {
                        showConfirmSave$default(this, realText, false, 2, null);
                    } else {
                        showConfirmSave("", true);
                    }
                }
            }
        }
    }

    /**
     * Keeps the editor within limits as the user types. onTextChanged cuts overlong text first;
     * afterTextChanged then updates the save button and counter for the final text.
     */
    private final class EditListener implements TextWatcher {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void afterTextChanged(Editable s) {
            if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 17717).isSupported) {
                access$updateSaveButton(GroupAnnEditFragment.this);
                access$updateRemainingCount(GroupAnnEditFragment.this);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!PatchProxy.proxy(new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, changeQuickRedirect, false, 17716).isSupported) {
                access$truncateToMax(GroupAnnEditFragment.this);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    }

    /**
     * Saves the description, allowing only the group owner (a null role counts as not owner);
     * anyone else gets a toast and nothing is sent. It shows loading, then passes the text to
     * removeConversation. Both callbacks hide the status view first so the screen is not left
     * loading.
     */
    private final void saveGroupDesc(Integer role, String text) {
        if (!PatchProxy.proxy(new Object[]{role, text}, this, changeQuickRedirect, false, 17774).isSupported) {
            StringBuilder append = new StringBuilder().append("GroupAnnEditActivity saveGroupDesc: ");
            append.append(role).append(", ");
            append.append(this.conversationId).append(", ");
            append.append(text);
            AppLogger.log(append.toString());
            int owner = GroupRole.OWNER.getValue();
            if (role == null || owner != role.intValue()) {
                AppLogger.log("GroupAnnEditActivity not group owner");
                DmtToast.makeText(ImageModuleProvider.getAppContext(), 2131756352).show();
                return;
            }
            getStatusViewField().showLoading();
            ConversationMemberManager conversationMemberManager = this.conversationRef;
            if (conversationMemberManager != null) {
                conversationMemberManager.removeConversation(text, new ResultCallback2<Conversation>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(Conversation conversation) {
                        if (!PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false, 17724).isSupported) {
                            access$getStatusViewField(GroupAnnEditFragment.this).setVisibility(View.GONE);
                            StringBuilder append = new StringBuilder().append("GroupAnnEditActivity onSuccess: ");
                            ConversationCoreInfo it = conversation != null ? conversation.getCoreInfo() : null;
                            AppLogger.log(append.append(it != null ? it.getDesc() : null).toString());
                            // A null conversation on success only hides the loading state; no
                            // toast is shown and the screen stays open.
                            if (conversation != null) {
                                DmtToast.makeSuccessText(ImageModuleProvider.getAppContext(), 2131756406).show();
                                // Same close rule as FinishListener: "live_fans_group" closes with
                                // -9999, any other source returns the updated conversation with
                                // -9998.
                                if (GroupAnnEditFragment.this.source != null && Intrinsics.areEqual(GroupAnnEditFragment.this.source, "live_fans_group")) {
                                    Closer mSessionParams = GroupAnnEditFragment.this.sessionParams;
                                    if (mSessionParams != null) {
                                        Closer.CloserDefaults.triggerClose$default(mSessionParams, -9999, null, 2, null);
                                    }
                                } else {
                                    Closer mSessionParams2 = GroupAnnEditFragment.this.sessionParams;
                                    if (mSessionParams2 != null) {
                                        mSessionParams2.triggerClose(-9998, conversation);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(ImError e) {
                        if (!PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 17723).isSupported) {
                            access$getStatusViewField(GroupAnnEditFragment.this).setVisibility(View.GONE);
                            StringBuilder append = new StringBuilder().append("GroupAnnEditActivity onFailure: ");
                            // Logs every field of the error, or "null" when there is none;
                            // GroupActionHelper picks the toast from the same error.
                            append.append(e != null ? e.code + ", " + e.message + ", " + e.category + ", " + e.source + ", " + e.detail : null);
                            AppLogger.log(append.toString());
                            GroupActionHelper.showStatusToast(ImageModuleProvider.getAppContext(), e);
                        }
                    }
                });
            }
        }
    }

    /**
     * Modes 2 and 3 get a dialog whose positive button runs ConfirmIntroListener and whose
     * negative button closes via CancelListener. Mode 1 gets a dialog whose positive button only
     * dismisses and whose negative button runs FinishListener.
     */
    private final void showConfirmDialog() {
        boolean z = true;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17738).isSupported) {
            if (!(this.inputMode == 2 || this.inputMode == 3)) {
                z = false;
            }
            if (z) {
                Context context = getContext();
                new DmtDialog.AlertDialogBuilder(context).setTitle(R.string.discard_changes_title).setPositiveButton(R.string.dialog_discard, new ConfirmIntroListener()).setNegativeButton(R.string.dialog_cancel, new CancelListener()).create().show();
                return;
            }
            Context context2 = getContext();
            new DmtDialog.AlertDialogBuilder(context2).setTitle(2131755419).setPositiveButton(R.string.dialog_exit, (DialogInterface.OnClickListener) null).setNegativeButton(2131755418, new FinishListener()).create().show();
        }
    }

    /**
     * The static access$ methods let the nested and anonymous classes reach private members of
     * this fragment; each one forwards its arguments unchanged unless its own proxy guard returns
     * first.
     */
    public static final DmtEditText access$getEditText(GroupAnnEditFragment groupAnnEditFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupAnnEditFragment}, null, changeQuickRedirect, true, 17765);
        if (result.isSupported) {
            return (DmtEditText) result.result;
        }
        return groupAnnEditFragment.getEditText();
    }

    public static final void access$submitText(GroupAnnEditFragment groupAnnEditFragment) {
        if (PatchProxy.proxy(new Object[]{groupAnnEditFragment}, null, changeQuickRedirect, true, 17748).isSupported) {
            return;
        }
        groupAnnEditFragment.submitText();
    }

    public static final void access$truncateToMax(GroupAnnEditFragment groupAnnEditFragment) {
        if (PatchProxy.proxy(new Object[]{groupAnnEditFragment}, null, changeQuickRedirect, true, 17773).isSupported) {
            return;
        }
        groupAnnEditFragment.truncateToMax();
    }

    public static final void access$updateSaveButton(GroupAnnEditFragment groupAnnEditFragment) {
        if (PatchProxy.proxy(new Object[]{groupAnnEditFragment}, null, changeQuickRedirect, true, 17764).isSupported) {
            return;
        }
        groupAnnEditFragment.updateSaveButton();
    }

    public static final void access$updateRemainingCount(GroupAnnEditFragment groupAnnEditFragment) {
        if (PatchProxy.proxy(new Object[]{groupAnnEditFragment}, null, changeQuickRedirect, true, 17786).isSupported) {
            return;
        }
        groupAnnEditFragment.updateRemainingCount();
    }

    public static final void access$appendTemplate(GroupAnnEditFragment groupAnnEditFragment) {
        if (PatchProxy.proxy(new Object[]{groupAnnEditFragment}, null, changeQuickRedirect, true, 17785).isSupported) {
            return;
        }
        groupAnnEditFragment.appendTemplate();
    }

    public static final DmtStatusView access$getStatusViewField(GroupAnnEditFragment groupAnnEditFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupAnnEditFragment}, null, changeQuickRedirect, true, 17760);
        if (result.isSupported) {
            return (DmtStatusView) result.result;
        }
        return groupAnnEditFragment.getStatusViewField();
    }

    public static final void access$checkGroupPermission(GroupAnnEditFragment groupAnnEditFragment, Function1 callback) {
        if (PatchProxy.proxy(new Object[]{groupAnnEditFragment, callback}, null, changeQuickRedirect, true, 17758).isSupported) {
            return;
        }
        groupAnnEditFragment.checkGroupPermission(callback);
    }

    public static final void access$saveGroupDesc(GroupAnnEditFragment groupAnnEditFragment, Integer role, String text) {
        if (PatchProxy.proxy(new Object[]{groupAnnEditFragment, role, text}, null, changeQuickRedirect, true, 17750).isSupported) {
            return;
        }
        groupAnnEditFragment.saveGroupDesc(role, text);
    }

    public static final void access$saveAnnouncement(GroupAnnEditFragment groupAnnEditFragment, Integer role, String text, boolean announcementMode) {
        if (PatchProxy.proxy(new Object[]{groupAnnEditFragment, role, text, Byte.valueOf(announcementMode ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17740).isSupported) {
            return;
        }
        groupAnnEditFragment.saveAnnouncement(role, text, announcementMode);
    }

    /**
     * Builds a description such as "fragment(<class>), activity(<class>), toString(<base text>)";
     * the activity part reads "null" when the fragment is detached.
     */
    public static String buildToString(GroupAnnEditFragment groupAnnEditFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupAnnEditFragment}, null, changeQuickRedirect, true, 17766);
        if (result.isSupported) {
            return (String) result.result;
        }
        // setupInputView returns super.toString(), which avoids the endless recursion that calling
        // this.toString() here would cause.
        String description = groupAnnEditFragment.setupInputView();
        FragmentActivity activity = groupAnnEditFragment.getActivity();
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + groupAnnEditFragment.getClass().getName() + "), activity(" + activityName + "), toString(" + description + ")";
    }

    /**
     * Saves the announcement after a role check. When ImCoreUtils.isMemberLimitExceeded holds for
     * the conversation, both owner and manager may save; otherwise only the owner may. Each
     * refusal has its own toast, and a null role is always refused. After that it shows loading
     * and passes the text to joinConversation.
     */
    private final void saveAnnouncement(Integer role, String text, boolean announcementMode) {
        if (!PatchProxy.proxy(new Object[]{role, text, Byte.valueOf(announcementMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17771).isSupported) {
            StringBuilder append = new StringBuilder().append("GroupAnnEditActivity saveAnnouncementReal: ");
            append.append(role).append(", ");
            append.append(this.conversationId).append(", ");
            append.append(text).append(", ");
            append.append(announcementMode);
            AppLogger.log(append.toString());
            ConversationMemberManager conversationRef0 = this.conversationRef;
            // A null conversationRef passes null here; how isMemberLimitExceeded treats null
            // decides which role rule applies.
            if (ImCoreUtils.isMemberLimitExceeded(conversationRef0 != null ? conversationRef0.getConversationInfo() : null)) {
                int owner = GroupRole.OWNER.getValue();
                if (role == null || owner != role.intValue()) {
                    int manager = GroupRole.MANAGER.getValue();
                    if (role == null || manager != role.intValue()) {
                        AppLogger.log("GroupAnnEditActivity not group owner or manager");
                        DmtToast.makeText(ImageModuleProvider.getAppContext(), 2131756019).show();
                        return;
                    }
                }
            } else {
                int owner = GroupRole.OWNER.getValue();
                if (role == null || owner != role.intValue()) {
                    AppLogger.log("GroupAnnEditActivity not group owner");
                    DmtToast.makeText(ImageModuleProvider.getAppContext(), 2131755424).show();
                    return;
                }
            }
            getStatusViewField().showLoading();
            ConversationMemberManager conversationMemberManager = this.conversationRef;
            if (conversationMemberManager != null) {
                conversationMemberManager.joinConversation(text, new ResultCallback2<Conversation>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFailure(ImError e) {
                        if (!PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 17721).isSupported) {
                            access$getStatusViewField(GroupAnnEditFragment.this).setVisibility(View.GONE);
                            StringBuilder append = new StringBuilder().append("GroupAnnEditActivity onFailure: ");
                            append.append(e != null ? e.code + ", " + e.message + ", " + e.category + ", " + e.source + ", " + e.detail : null);
                            AppLogger.log(append.toString());
                            GroupActionHelper.showStatusToast(ImageModuleProvider.getAppContext(), e);
                        }
                    }

                    @Override
                    public void onSuccess(Conversation conversation) {
                        if (!PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false, 17722).isSupported) {
                            access$getStatusViewField(GroupAnnEditFragment.this).setVisibility(View.GONE);
                            StringBuilder append = new StringBuilder().append("GroupAnnEditActivity onSuccess: ");
                            ConversationCoreInfo it = conversation != null ? conversation.getCoreInfo() : null;
                            // Logs the "a:s_notice" ext entry and the notice from the returned
                            // core info so the saved values can be checked.
                            AppLogger.log(append.append(it != null ? it.getExt().get("a:s_notice") + ", " + it.getNotice() : null).toString());
                            // A null conversation on success only hides the loading state; the
                            // screen stays open without a toast.
                            if (conversation != null) {
                                DmtToast.makeSuccessText(ImageModuleProvider.getAppContext(), 2131755421).show();
                                if (GroupAnnEditFragment.this.source != null && Intrinsics.areEqual(GroupAnnEditFragment.this.source, "live_fans_group")) {
                                    Closer mSessionParams = GroupAnnEditFragment.this.sessionParams;
                                    if (mSessionParams != null) {
                                        Closer.CloserDefaults.triggerClose$default(mSessionParams, -9999, null, 2, null);
                                    }
                                } else {
                                    Closer mSessionParams2 = GroupAnnEditFragment.this.sessionParams;
                                    if (mSessionParams2 != null) {
                                        mSessionParams2.triggerClose(-9998, conversation);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 17759).isSupported) {
            super.onViewCreated(view, savedInstanceState);
            updateTitleStyle();
            if (!ImModeAbFlag.instance.isLevelMatched()) {
                // Posting through the edit text ties the delayed focus request to that view's
                // handler.
                getEditText().postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17720).isSupported) {
                            access$getEditText(GroupAnnEditFragment.this).requestFocus();
                            ImDensityUtils.INSTANCE.showSoftInput(access$getEditText(GroupAnnEditFragment.this), 0);
                        }
                    }
                }, 200L);
            } else {
                ImDensityUtils.INSTANCE.showSoftInput(getEditText(), 0);
            }
            StringBuilder append = new StringBuilder().append("GroupAnnEditActivity onCreate: conversationId=").append(this.conversationId);
            append.append(", rawEditInfo=");
            append.append(this.rawEditInfo);
            AppLogger.log(append.toString());
        }
    }

    /**
     * Looks a view up under getView() and caches it by id. It returns null when the fragment has
     * no view. A null lookup is stored, but because get returns null the next call looks it up
     * again.
     */
    public View findViewById(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(id)}, this, changeQuickRedirect, false, 17749);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17781).isSupported) {
            return;
        }
        HashMap map = this._$_findViewCache;
        if (map != null) {
            map.clear();
        }
    }

    /**
     * Returns the superclass toString, bypassing this class's override so buildToString can embed
     * it.
     */
    public String setupInputView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17751);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.toString();
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17763).isSupported) {
            super.onDestroyView();
            clearViewCache();
        }
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17761);
        if (result.isSupported) {
            return (String) result.result;
        }
        return buildToString(this);
    }

    /**
     * Captures no fragment, so one shared instance serves every fragment; it uses the application
     * context, so it works even when the fragment is detached.
     */
    public static final class Dp16Provider extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final Dp16Provider INSTANCE = new Dp16Provider();

        public Dp16Provider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return computeOffset();
        }

        public final float computeOffset() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17719);
            if (result.isSupported) {
                return (Float) result.result;
            }
            return UIUtils2.dip2Px(AppContextManager.INSTANCE.getApplicationContext(), 16.0f);
        }
    }

    /**
     * Reads the container height at the first call only; if the container is not laid out yet, 0
     * is cached for good.
     */
    public static final class AdjustedHeightProvider extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final GroupAnnEditFragment groupAnnEditFragment;

        AdjustedHeightProvider(GroupAnnEditFragment groupAnnEditFragment) {
            super(0);
            this.groupAnnEditFragment = groupAnnEditFragment;
        }

        @Override
        public Object invoke() {
            return computeHeight();
        }

        public final int computeHeight() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17711);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return groupAnnEditFragment.setupTouchListener().getHeight();
        }
    }

    /**
     * Finds the title bar that updateTitleStyle, initListeners and updateSaveButton use; the first
     * read must come after the view exists.
     */
    public static final class TitleBarProvider extends Lambda<ImTextTitleBar> implements Function0<ImTextTitleBar> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final GroupAnnEditFragment groupAnnEditFragment;

        TitleBarProvider(GroupAnnEditFragment groupAnnEditFragment) {
            super(0);
            this.groupAnnEditFragment = groupAnnEditFragment;
        }

        @Override
        public final ImTextTitleBar invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17737);
            if (result.isSupported) {
                return (ImTextTitleBar) result.result;
            }
            return (ImTextTitleBar) groupAnnEditFragment.findViewById(R.id.im_title_bar);
        }
    }

    /**
     * Finds the editor that every text check and both dialogs read.
     */
    public static final class EditTextProvider extends Lambda<DmtEditText> implements Function0<DmtEditText> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final GroupAnnEditFragment groupAnnEditFragment;

        EditTextProvider(GroupAnnEditFragment groupAnnEditFragment) {
            super(0);
            this.groupAnnEditFragment = groupAnnEditFragment;
        }

        @Override
        public final DmtEditText invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17713);
            if (result.isSupported) {
                return (DmtEditText) result.result;
            }
            return (DmtEditText) groupAnnEditFragment.findViewById(2131296939);
        }
    }

    /**
     * Finds the counter that updateRemainingCount shows and hides.
     */
    public static final class CounterViewProvider extends Lambda<DmtTextView> implements Function0<DmtTextView> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final GroupAnnEditFragment groupAnnEditFragment;

        CounterViewProvider(GroupAnnEditFragment groupAnnEditFragment) {
            super(0);
            this.groupAnnEditFragment = groupAnnEditFragment;
        }

        @Override
        public final DmtTextView invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17712);
            if (result.isSupported) {
                return (DmtTextView) result.result;
            }
            return (DmtTextView) groupAnnEditFragment.findViewById(2131299109);
        }
    }

    /**
     * Finds the container whose height feeds adjustPosition and whose visibility the input
     * callbacks toggle.
     */
    public static final class ContainerProvider extends Lambda<RelativeLayout> implements Function0<RelativeLayout> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final GroupAnnEditFragment groupAnnEditFragment;

        ContainerProvider(GroupAnnEditFragment groupAnnEditFragment) {
            super(0);
            this.groupAnnEditFragment = groupAnnEditFragment;
        }

        @Override
        public final RelativeLayout invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17735);
            if (result.isSupported) {
                return (RelativeLayout) result.result;
            }
            return (RelativeLayout) groupAnnEditFragment.findViewById(2131297884);
        }
    }

    /**
     * Finds the view that getSubtitleView returns and updateTexts fills.
     */
    public static final class HintViewProvider extends Lambda<DmtTextView> implements Function0<DmtTextView> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final GroupAnnEditFragment groupAnnEditFragment;

        HintViewProvider(GroupAnnEditFragment groupAnnEditFragment) {
            super(0);
            this.groupAnnEditFragment = groupAnnEditFragment;
        }

        @Override
        public final DmtTextView invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17736);
            if (result.isSupported) {
                return (DmtTextView) result.result;
            }
            return (DmtTextView) groupAnnEditFragment.findViewById(2131299204);
        }
    }

    /**
     * Finds the view whose clicks insert the template through appendTemplate.
     */
    public static final class ConfirmViewProvider extends Lambda<DmtTextView> implements Function0<DmtTextView> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final GroupAnnEditFragment groupAnnEditFragment;

        ConfirmViewProvider(GroupAnnEditFragment groupAnnEditFragment) {
            super(0);
            this.groupAnnEditFragment = groupAnnEditFragment;
        }

        @Override
        public final DmtTextView invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17734);
            if (result.isSupported) {
                return (DmtTextView) result.result;
            }
            return (DmtTextView) groupAnnEditFragment.findViewById(2131299206);
        }
    }

    /**
     * Finds the view that updateTexts fills with the template string.
     */
    public static final class DescViewProvider extends Lambda<DmtTextView> implements Function0<DmtTextView> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final GroupAnnEditFragment groupAnnEditFragment;

        DescViewProvider(GroupAnnEditFragment groupAnnEditFragment) {
            super(0);
            this.groupAnnEditFragment = groupAnnEditFragment;
        }

        @Override
        public final DmtTextView invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17733);
            if (result.isSupported) {
                return (DmtTextView) result.result;
            }
            return (DmtTextView) groupAnnEditFragment.findViewById(2131299205);
        }
    }

    /**
     * Finds the status view that shows loading during saves and is hidden by every save callback.
     */
    public static final class StatusViewProvider extends Lambda<DmtStatusView> implements Function0<DmtStatusView> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final GroupAnnEditFragment groupAnnEditFragment;

        StatusViewProvider(GroupAnnEditFragment groupAnnEditFragment) {
            super(0);
            this.groupAnnEditFragment = groupAnnEditFragment;
        }

        @Override
        public final DmtStatusView invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17732);
            if (result.isSupported) {
                return (DmtStatusView) result.result;
            }
            return (DmtStatusView) groupAnnEditFragment.findViewById(R.id.dmt_status_view);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Forwards to the no-argument constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
