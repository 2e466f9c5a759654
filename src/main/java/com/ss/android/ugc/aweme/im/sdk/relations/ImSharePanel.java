/*
 * Drives the IM share panel. The constructor looks up views and builds the head controller, then
 * initViews wires the input box, the link or cover preview, the simple-mode title and tip, and the
 * first visibility and bottom margin. setSelectedContacts refreshes the title, tip or send button
 * for each new selection and slides a hidden panel in once contacts appear. A send flows from
 * sendMessage through an optional ImShareHelper confirmation to sendToContacts, whose
 * BindPhoneMsgSender callback hands one or several packages to ShareMessageSender. On success it
 * reports through finishCallback and lets sendToContact decide whether the activity finishes.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.common.IconSpan;
import com.bytedance.ies.dmt.ui.dialog.alert.AlertDialogBuilder;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtEditText;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.constants.IMEnum;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.base.ResultCallback2;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.common.keyboard.MeasureLinearLayout;
import com.ss.android.ugc.aweme.im.sdk.abtest.AbMockIntSwitch;
import com.ss.android.ugc.aweme.im.sdk.abtest.BindPhoneMsgSender;
import com.ss.android.ugc.aweme.im.sdk.abtest.EmojiSendCallback;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.chat.MaxLengthInputFilter;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.commercialize.CompanyMessageTracker;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;
import com.ss.android.ugc.aweme.im.sdk.share.ImShareHelper;
import com.ss.android.ugc.aweme.im.sdk.share.ShareHeadController;
import com.ss.android.ugc.aweme.im.sdk.share.ShareHeadListener;
import com.ss.android.ugc.aweme.im.sdk.share.helper.ShareLogHelper;
import com.ss.android.ugc.aweme.im.sdk.share.helper.ShareMessageSender;
import com.ss.android.ugc.aweme.im.sdk.share.model.ShareHeadBinding;
import com.ss.android.ugc.aweme.im.sdk.share.panel.CreateGroupGuard;
import com.ss.android.ugc.aweme.im.sdk.share.panel.SharePanelController;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.filter.ChatSettings;
import com.ss.android.ugc.aweme.im.sdk.widget.CoverChecker;
import com.ss.android.ugc.aweme.im.sdk.widget.ProgressDialog2;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;
import com.ss.android.ugc.aweme.utils.ActivityStack;
import com.ss.android.ugc.aweme.R;

import imsaas.com.bytedance.router.PrivacySettingsRouter;
import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Controls the input area, the send button and the contact based sending of the IM share panel.
 */
@Metadata
public final class ImSharePanel implements ShareHeadListener {
    /**
     * Monitor to support hotfix
     */
    public static ChangeQuickRedirect quickRedirect;

    public static final Companion companion = new Companion(null);
    /**
     * Distance, 80 dp converted to pixels, below the resting place from which animatePanelIn
     * slides the panel root up.
     */
    public static final float PEEK_OFFSET = DpUtils.dp2px(80.0);
    /**
     * Bottom margin, 162 dp in pixels, given to panelContainer while the panel is shown;
     * setBottomMargin(false) sets it back to zero.
     */
    public static final int EXPANDED_BOTTOM_MARGIN = DpUtils.dp2px(162.0);

    public final Activity activity;
    public final ResultCallback2<Integer> finishCallback;
    public final ViewGroup panelRoot;
    public final ViewGroup panelContainer;
    public final SharePackage sharePackage;
    /**
     * The caller's list is cast and kept as is, not copied. A null or empty list selects the
     * single-package branch in sendToContacts.
     */
    public final List<SharePackage> sharePackages;
    public final BaseContent content;
    /**
     * Read only in initViews to decide whether the panel starts shown; it is not copied into
     * selectedContacts.
     */
    public final LinkedHashSet<IMContact> initialContacts;
    public final boolean enableSelect;
    public final Bundle extras;
    public final MeasureLinearLayout keyboardLayout;
    public final DmtEditText inputEdit;
    public final DmtTextView sendButton;
    public final LinearLayout linkContainer;
    public final RemoteImageView coverImage;
    public final ViewGroup contentContainer;
    public TextView linkText;

    public ShareHeadController shareManager;
    public SharePanelController panelController;
    /**
     * Current selection, set only by setSelectedContacts and possibly null. Its insertion order
     * decides which contact sendToFirstSelected opens and the order in which sendToContacts
     * receives contacts.
     */
    public LinkedHashSet<IMContact> selectedContacts;
    public View inflatedView;
    /**
     * Set only in simple mode from the inflated stub and null otherwise, which is why
     * setSelectedContacts checks it and tipView before use.
     */
    public DmtTextView titleView;
    public DmtTextView tipView;
    /**
     * Filled once by LdiLazyCheck on the first isSimpleMode call, so a later change of the switch
     * or of the package extras does not alter an existing panel.
     */
    public final Lazy lazySimpleMode;

    /**
     * Becomes true on the first showPanel and is not cleared anywhere in this class, so
     * showIfPending can re-show the panel even after hidePanel.
     */
    public boolean isPanelShown;

    /**
     * Returns the cached simple-mode flag. Like most methods here, it first calls PatchProxy.proxy
     * with its own number and returns that result instead when the proxy reports the call as
     * supported.
     */
    private final boolean isSimpleMode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26242);
        return (Boolean) (result.isSupported ? result.result : lazySimpleMode.getValue());
    }

    /**
     * Has an empty body, so detaching does not unregister panelController from the keyboard
     * observable; stopKeyboardObserving does that.
     */
    public final void onDetach() {

    }

    /**
     * Pair each call with stopKeyboardObserving, which unregisters the same controller from the
     * same observable.
     */
    public final void startKeyboardObserving() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26269).isSupported) {
            return;
        }

        keyboardLayout.getKeyBoardObservable().register(panelController);
    }

    public final void stopKeyboardObserving() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26270).isSupported) {
            return;
        }

        keyboardLayout.getKeyBoardObservable().unregister(panelController);
    }

    /**
     * Locks the head visibility, returning true, only when extras carry an uncheck tip; the toggle
     * image and tip text are then set to match currentVisibility. Otherwise the default listener
     * decides.
     */
    @Override
    public boolean isVisibilityLocked(int currentVisibility) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(currentVisibility)}, this, quickRedirect, false, 26263);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (extras != null && extras.getString("key_config_share_panel_uncheck_tips", null) != null) {
            // 0 is View.VISIBLE, so a visible head shows the toggle image and the check tip. Any
            // other value, for example 8 (GONE), hides the image and shows the uncheck tip.
            if (currentVisibility == 0) {
                // A missing check tip falls back to an empty string, so the tip view is shown but
                // blank.
                String string = extras.getString("key_config_share_panel_check_tips", "");
                ((ImageView) panelRoot.findViewById(2131297562)).setVisibility(View.VISIBLE);
                ((DmtTextView) panelRoot.findViewById(2131296637)).setVisibility(View.VISIBLE);
                ((DmtTextView) panelRoot.findViewById(2131296637)).setText(string);
            } else {
                String string = extras.getString("key_config_share_panel_uncheck_tips", "");
                ((ImageView) panelRoot.findViewById(2131297562)).setVisibility(View.GONE);
                ((DmtTextView) panelRoot.findViewById(2131296637)).setVisibility(View.VISIBLE);
                ((DmtTextView) panelRoot.findViewById(2131296637)).setText(string);
            }
            return true;
        }
        return ShareHeadListener.DefaultShareHeadListener.isVisibilityLocked(this, currentVisibility);

    }

    /**
     * Stores the selection and refreshes the UI for it. In simple mode the send button stays
     * hidden and the title and tip change; otherwise the head controller (except for LDI) and the
     * send button text update. In both modes a hidden root is animated in once the new set is
     * non-empty.
     */
    public final void setSelectedContacts(LinkedHashSet<IMContact> contacts) {
        if (PatchProxy.proxy(new Object[]{contacts}, this, quickRedirect, false, 26268).isSupported)
            return;

        // contacts can be null
        selectedContacts = contacts;
        if (isSimpleMode()) {
            sendButton.setVisibility(View.GONE);

            int size = selectedContacts != null ? selectedContacts.size() : 0;
            // Flag value 1 hides the tip outright, and flag value 2 makes one selected contact not
            // count, both here and in computeVisibility.
            int flags = ImShareHelper.INSTANCE.getContactFlags(contacts);

            // Example: three contacts with flag 2 count as two, so firstSelect is false and the
            // title gets the second text. One contact with flag 2 counts as zero and keeps the
            // first text.
            boolean firstSelect = ((flags & 2) != 0 ? size - 1 : size) <= 1;

            if (firstSelect) {
                if (titleView != null) {
                    titleView.setText(2131756901);
                }
            } else {
                if (titleView != null) {
                    titleView.setText(2131755531);
                }
            }

            if (tipView != null) {
                tipView.setVisibility(
                        computeVisibility(size, flags)
                );
            }

            if (titleView != null) {
                // Dims the title to half alpha when nothing is selected. Its click listener stays
                // attached, and sendMessage rejects an empty selection with a toast.
                titleView.setAlpha(size == 0 ? 0.5f : 1.0f);
            }
        } else {
            // For an LDI package the head controller is not told about the new selection.
            if (!isLdi()) {
                if (shareManager != null) {
                    shareManager.updateForContacts(contacts);
                }
            }

            updateSendButton();
        }

        boolean hasContact;
        // Tests the argument, which is the same set as the field after the assignment above.
        if (contacts == null || contacts.isEmpty()) {
            hasContact = false;
        } else {
            hasContact = true;
        }


        // Animates only while the root is not VISIBLE, so further selection changes while shown do
        // not replay the slide, and emptying the selection does not hide the panel.
        if (panelRoot.getVisibility() != View.VISIBLE && hasContact) {
            animatePanelIn();
        }
    }

    /**
     * Recomputes the send button text on each toggle change, because the multi-contact wording
     * depends on shareManager.isChecked.
     */
    @Override
    public void onShareHeadChanged(boolean checked) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(checked ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 26262).isSupported)
            return;

        updateSendButton();
    }

    /**
     * Fields are assigned before initViews runs last, because initViews reads sharePackage,
     * extras, initialContacts and the lazy simple-mode flag, and the lazy check itself reads
     * sharePackage. Every looked-up id must exist in panelRoot's layout.
     */
    public ImSharePanel(final Activity activity, ResultCallback2<Integer> finishCallback, ViewGroup panelRoot, ViewGroup panelContainer, SharePackage sharePackage, List<? extends SharePackage> sharePackages, BaseContent content, LinkedHashSet<IMContact> initialContacts, boolean enableSelect, Bundle extras, MeasureLinearLayout keyboardLayout) {
        super();
        this.activity = activity;
        this.finishCallback = finishCallback;
        this.panelRoot = panelRoot;
        this.panelContainer = panelContainer;
        this.sharePackage = sharePackage;
        this.sharePackages = (List<SharePackage>) sharePackages;
        this.content = content;
        this.initialContacts = initialContacts;
        this.enableSelect = enableSelect;
        this.extras = extras;
        this.keyboardLayout = keyboardLayout;
        inputEdit = (DmtEditText) panelRoot.findViewById(2131296952);
        sendButton = (DmtTextView) panelRoot.findViewById(R.id.landscape_share_confirm);
        linkContainer = (LinearLayout) panelRoot.findViewById(2131297770);
        coverImage = (RemoteImageView) panelRoot.findViewById(R.id.im_ref_msg_cover_image);
        contentContainer = (ViewGroup) panelRoot.findViewById(2131297748);
        linkText = (TextView) panelRoot.findViewById(2131297816);
        lazySimpleMode = LazyKt.lazy((Function0) (new LdiLazyCheck()));

        // BEGIN ShareHeadController

        ImageView toggleView = (ImageView) panelRoot.findViewById(2131297562);

        // The binding wraps the head container and the same toggle image that isVisibilityLocked
        // shows and hides.
        ShareHeadBinding binding = new ShareHeadBinding(
                (ViewGroup) panelRoot.findViewById(2131297720),
                toggleView, false);

        // Passes this as the ShareHeadListener, so the controller calls back into
        // isVisibilityLocked and onShareHeadChanged.
        shareManager = new ShareHeadController(binding, this, this.enableSelect);

        // END ShareHeadController

        initViews();

    }

    /**
     * Hides the root and calls the controller's hidePanel with its default argument. isPanelShown
     * stays set, so showIfPending can bring the panel back.
     */
    public final void hidePanel() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26265).isSupported)
            return;
        panelRoot.setVisibility(View.GONE);
        SharePanelController.hidePanel$default(panelController, false, 1, null);
    }

    /**
     * Makes the root visible and records that the panel has been shown at least once.
     */
    private final void showPanel() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26257).isSupported) return;
        panelRoot.setVisibility(View.VISIBLE);
        isPanelShown = true;
    }

    /**
     * True when the share package is marked local; updateSendButton then picks its alternate set
     * of texts.
     */
    private final boolean isSharePackageFlagged() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26253);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return sharePackage != null && sharePackage.local;
    }

    /**
     * True only when the package extras hold is_ldi set to true; a null package or null extras
     * gives false.
     */
    private final boolean isLdi() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26259);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        return sharePackage != null && sharePackage.extras != null && sharePackage.extras.getBoolean("is_ldi");
    }

    /**
     * Called once from the constructor. A second call would inflate the simple-mode ViewStub
     * again, which a stub allows only once, and would add the extra cover height a second time.
     */
    private final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26240).isSupported) {
            return;
        }

        inputEdit.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 26233);
                if (result.isSupported)
                    return (Boolean) result.result;
                // On the first touch the window switches to adjust-resize, so it is resized around
                // the soft keyboard. Returning false leaves the edit text's own focus and cursor
                // handling in place.
                Window window = activity.getWindow();
                if (window != null && event != null
                        && event.getAction() == MotionEvent.ACTION_DOWN
                        && window != null)
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                return false;
            }
        });

        InputFilter maxLengthFilter = new MaxLengthInputFilter(
                ChatSettings.INSTANCE.getMaxTextLength());
        // setFilters replaces any existing filters with this single length filter; sendMessage
        // checks the length again on its own.
        inputEdit.setFilters(new InputFilter[]{maxLengthFilter});

        sendButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View it) {
                if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 26234).isSupported)
                    return;

                // Mask 1 makes sendMessage$default pass true for checked. Outside simple mode
                // sendMessage ignores the argument and reads the head toggle instead.
                sendMessage$default(ImSharePanel.this, false, 1, null);
            }
        });

        // The no-op listener makes the root clickable, so taps on its empty space are consumed by
        // it rather than passed to views behind it. A disabled clickable view still consumes
        // touches.
        panelRoot.setOnClickListener(EmptyClickListener.INSTANCE);
        panelRoot.setEnabled(false);

        // Must be built before the visibility branch below, because hidePanel hands it to
        // SharePanelController.hidePanel$default.
        panelController = new SharePanelController(
                (ViewStub) panelRoot.findViewById(2131297352),
                keyboardLayout,
                inputEdit);

        // With no initial contacts the panel starts hidden with no container margin. Otherwise it
        // starts shown with the expanded margin, without the slide-in animation.
        if (Boolean.valueOf(initialContacts == null
                || initialContacts.isEmpty()).booleanValue()) {
            hidePanel();
            setBottomMargin(false);
        } else {
            showPanel();
            setBottomMargin(true);
        }
        // When a cover binds, the link text is hidden. Otherwise the cover is hidden and the link
        // text is shown only for a web target with non-empty content.
        if (CoverChecker.bindCover(coverImage, sharePackage)) {
            linkText.setVisibility(View.GONE);
        } else {
            coverImage.setVisibility(View.GONE);
            if (Intrinsics.areEqual(sharePackage == null ? null : sharePackage.targetId, "web")) {
                if ((sharePackage == null ? null : sharePackage.content) != null
                        && sharePackage.content.length() > 0) {
                    linkText.setVisibility(View.VISIBLE);
                    SpannableStringBuilder sb = new SpannableStringBuilder();
                    sb.append("[链接]");
                    // The icon span covers characters 0 to 4, exactly the four-character bracketed
                    // prefix appended above, so the prefix is drawn as an icon before the link
                    // content.
                    sb.setSpan(new IconSpan(activity, 2131232418), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sb.append(sharePackage == null ? null : sharePackage.content);
                    linkText.setText(sb);
                } else {
                    linkText.setVisibility(View.GONE);
                }
            } else {
                linkText.setVisibility(View.GONE);
            }
        }

        // System shares get a 44 dp tall send button with 16 dp side margins and a 12 dp bottom
        // margin. The cast requires the button's parent to be a LinearLayout.
        if (sharePackage != null && SharePackageKt.isFromSystemShare(sharePackage)) {
            View baseLayout = sendButton;
            ViewGroup.LayoutParams param = baseLayout.getLayoutParams();
            ((LinearLayout.LayoutParams) param).height = DpUtils.dp2px(44.0);

            ((LinearLayout.LayoutParams) param).setMargins(DpUtils.dp2px(16.0), 0, DpUtils.dp2px(16.0), DpUtils.dp2px(12.0));
            baseLayout.setLayoutParams(((LinearLayout.LayoutParams) param));
        }


        // Simple mode replaces the send button with the inflated title, which sends directly, and
        // the tip, which goes through group creation first.
        if (isSimpleMode()) {
            sendButton.setVisibility(View.GONE);

            ViewStub stub = ((ViewStub) panelRoot.findViewById(2131297350));
            // Inflating replaces the stub in the hierarchy; the returned view is kept in
            // inflatedView.
            View inflated = stub.inflate();

            inflatedView = inflated;


            DmtTextView titleView = (DmtTextView) inflated.findViewById(2131297340);

            titleView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View it) {
                    if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 26230).isSupported)
                        return;

                    // The title sends with checked false, so sendMessage skips the confirmation
                    // step and goes straight to sendToContacts.
                    sendMessageStatic(ImSharePanel.this, false);
                }
            });

            this.titleView = titleView;

            DmtTextView tipView = (DmtTextView) inflated.findViewById(2131297339);
            tipView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View it) {
                    if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 26232).isSupported)
                        return;

                    // Callback handed to CreateGroupGuard. When invoked, it sends with checked
                    // true, so in simple mode sendMessage goes through showShareToast and the
                    // ImShareHelper confirmation.
                    final class SendAfterGroupCreated extends Lambda implements Function0 {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        SendAfterGroupCreated() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            invokeVoid();
                            return Unit.INSTANCE;
                        }

                        public final void invokeVoid() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26231).isSupported)
                                return;

                            sendMessageStatic(ImSharePanel.this, true);
                        }
                    }

                    // toMutableSet hands the guard a new set built from the selection at click
                    // time, so later selection changes do not alter it.
                    CreateGroupGuard.INSTANCE.createGroupAndSend(activity, isSimpleModeStatic(ImSharePanel.this), CollectionsKt.toMutableSet(
                            selectedContacts), new SendAfterGroupCreated());
                }
            });


            this.tipView = tipView;
        }

        adjustCoverHeight();
    }

    /**
     * Grows both the cover image and the input box by the same extra height from extras (default
     * 0) and lifts the input's line limit. Example: heights of 120 px and 80 px with an extra of
     * 40 become 160 and 120. The addition is meant for fixed pixel heights.
     */
    private final void adjustCoverHeight() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26255).isSupported) {
            return;
        }

        // With null extras nothing changes, including the input's max lines.
        if (extras != null) {
            RemoteImageView imageView = coverImage;
            ViewGroup.LayoutParams param = imageView.getLayoutParams();
            param.height = param.height + extras.getInt("key_config_share_panel_cover_height", 0);
            imageView.setLayoutParams(param);

            inputEdit.setMaxLines(Integer.MAX_VALUE);

            DmtEditText editText = inputEdit;
            ViewGroup.LayoutParams param2 = editText.getLayoutParams();
            param2.height = param2.height + extras.getInt("key_config_share_panel_cover_height", 0);
            editText.setLayoutParams(param2);
        }
    }

    /**
     * Picks the send button text from the selection size, the head toggle and the package kind,
     * and dims the button when nothing is selected. Example: three contacts with the toggle
     * checked, not simple mode and not local give 2131755529. The same with the toggle off and an
     * LDI package give 2131756937. One contact that is neither local nor LDI gives 2131756901.
     */
    private final void updateSendButton() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26264).isSupported) {
            return;
        }

        DmtTextView sendButton = this.sendButton;

        boolean anyContact = selectedContacts != null && !selectedContacts.isEmpty();
        int textRes;
        // Toggle-based texts apply only above one contact; exactly one contact falls through to
        // the single-contact texts.
        if (anyContact && selectedContacts != null && selectedContacts.size() > 1) {
            if (shareManager != null && shareManager.isChecked
                    && !isSimpleMode()) {
                if (isSharePackageFlagged()) {
                    textRes = 2131756938;
                } else {
                    textRes = 2131755529;
                }
            } else if (isSharePackageFlagged() || isLdi()) {
                textRes = 2131756937;
            } else {
                textRes = 2131755531;
            }
        } else if (isSharePackageFlagged() || isLdi()) {
            textRes = 2131756936;
        } else {
            textRes = 2131756901;
        }

        sendButton.setText(textRes);

        // Changes alpha only; the button's enabled state is left as it is.
        sendButton.setAlpha(anyContact ? 1.0f : 0.5f);

    }

    /**
     * Validates and dispatches a send. An empty selection shows a toast, and text over the length
     * limit shows text_too_long. After that, either the confirmation path runs through
     * ImShareHelper or the whole selection goes straight to sendToContacts. checked matters only
     * in simple mode; otherwise the head toggle decides.
     */
    private final void sendMessage(boolean checked) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(checked ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 26241).isSupported) {
            return;
        }
        // Each receiver variable is non-null exactly when its check fails, so each block below is
        // a guard with an early return.
        ImSharePanel receiver = (selectedContacts == null || selectedContacts.isEmpty()) ? this : null;
        if (receiver != null) {
            DmtToast.makeToast(activity, 2131755530).show();
            return;
        }
        Editable text = inputEdit.getText();
        // A null Editable counts as length 0.
        int length = text == null ? 0 : text.length();

        ImSharePanel receiver2 = (length > ChatSettings.INSTANCE.getMaxTextLength()) ? this : null;
        if (receiver2 != null) {
            DmtToast.makeToast(activity, R.string.text_too_long).show();
            return;
        }

        boolean areaChecked = isSimpleMode() ? checked : (shareManager != null && shareManager.isChecked);

        ImSharePanel receiver3 = (areaChecked) ? this : null;
        if (receiver3 != null) {
            // In simple mode with checked true, a share toast reported as shown ends the send
            // here, before the button is disabled.
            if (isSimpleMode() && checked) {
                if (ImShareHelper.INSTANCE.showShareToast(ImShareHelper.INSTANCE.getShareTargetType(
                        CollectionsKt.toMutableSet(
                                selectedContacts)))) {
                    return;
                }
            }
            // While disabled, taps on the send button do not reach sendMessage.
            // ShareConfirmCallback re-enables it only on a false answer.
            sendButton.setEnabled(false);

            final class ShareConfirmCallback extends Lambda implements Function1 {
                public static ChangeQuickRedirect changeQuickRedirect;

                ShareConfirmCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object value) {
                    invoke((Pair<Boolean, ? extends IMContact>) value);
                    return Unit.INSTANCE;
                }

                public final void invoke(Pair<Boolean, ? extends IMContact> pair) {
                    if (PatchProxy.proxy(new Object[]{pair}, this, changeQuickRedirect, false, 26226).isSupported)
                        return;

                    // A true first value sends to the single contact in the second value, or to an
                    // empty list when that is null. The button then stays disabled.
                    boolean share = pair.getFirst().booleanValue();
                    if (share) {
                        List contacts;
                        if (pair.getSecond() != null) {
                            contacts = CollectionsKt.listOf(pair.getSecond());
                        } else {
                            contacts = (List) (new ArrayList());
                        }
                        invokeSendToContacts(ImSharePanel.this, contacts);
                    } else if (pair.getFirst()) {
                        ResultCallback2<Integer> callback = finishCallback;
                        if (callback != null) {
                            callback.run(1);
                        }
                    } else {
                        // Only a false first value re-enables the button, leaving text and
                        // selection for another try.
                        sendButton.setEnabled(true);
                    }
                }
            }

            ImShareHelper.INSTANCE.shareToContacts(selectedContacts, new ShareConfirmCallback());
            return;
        }
        // Without confirmation, the whole selection is sent in its insertion order.
        sendToContacts(CollectionsKt.toList(selectedContacts));
    }

    public final void setLoading(boolean isLoading) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isLoading ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 26246).isSupported) {
            return;
        }

        panelController.hidePanel(isLoading);
    }

    /**
     * Shows the panel again if it has been shown before.
     */
    public final void showIfPending() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26256).isSupported) {
            return;
        }

        // Only a panel that has been shown before is re-shown; a panel that started hidden and
        // never got contacts stays hidden.
        ImSharePanel receiver = isPanelShown ? this : null;
        if (receiver != null) {
            receiver.showPanel();
        }
    }

    /**
     * Slides the root up from PEEK_OFFSET while fading it in, then expands the container margin.
     * Example: the root starts 80 dp low at alpha 0.4, reaches full alpha after 80 ms and its
     * resting place after 220 ms.
     */
    private final void animatePanelIn() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26243).isSupported) {
            return;
        }

        // The offset is set before the root becomes visible, so the first visible frame is already
        // at the lowered position.
        panelRoot.setTranslationY(PEEK_OFFSET);
        showPanel();

        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(panelRoot,
                "translationY", PEEK_OFFSET, 0.0f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(panelRoot,
                "alpha", 0.4f, 1.0f);
        translationAnimator.setDuration(220L);
        // Cubic Bezier control points (0.14, 1) and (0.34, 1) make the slide fast at the start and
        // ease into its end.
        translationAnimator.setInterpolator(PathInterpolatorCompat.create(
                0.14f, 1.0f, 0.34f, 1.0f
        ));

        alphaAnimator.setDuration(80L);
        alphaAnimator.setInterpolator(new LinearInterpolator());

        AnimatorSet set = new AnimatorSet();

        set.playTogether(translationAnimator, alphaAnimator);

        set.addListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }

            // Android calls onAnimationEnd after a cancel too, so the margin is expanded either
            // way.
            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 26239).isSupported)
                    return;

                // The container keeps its previous margin for the whole slide and changes only
                // once it has ended.
                setBottomMarginStatic(ImSharePanel.this, true);
            }
        });
        set.start();
    }

    /**
     * Sets panelContainer's bottom margin to EXPANDED_BOTTOM_MARGIN or 0. The cast requires the
     * container's layout params to be margin params.
     */
    private final void setBottomMargin(boolean expanded) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(expanded ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 26250).isSupported) {
            return;
        }

        ViewGroup.LayoutParams param = panelContainer.getLayoutParams();

        ((ViewGroup.MarginLayoutParams) param).bottomMargin = (expanded ? EXPANDED_BOTTOM_MARGIN
                : 0);

        panelContainer.setLayoutParams(((ViewGroup.MarginLayoutParams) param));

    }

    /**
     * Sends the typed text together with the share content to the given contacts.
     */
    private final void sendToContacts(final List<? extends IMContact> contacts) {
        if (PatchProxy.proxy(new Object[]{contacts}, this, quickRedirect, false, 26261).isSupported) {
            return;
        }

        // The typed text first goes to the controller for these contacts; the share package itself
        // is sent from the callback below.
        panelController.sendEditableToContacts(activity, CollectionsKt.toMutableList(
                contacts), inputEdit.getText());

        // The share itself happens in this callback, which is handed to BindPhoneMsgSender at the
        // end of the method.
        EmojiSendCallback emojiSendCallback = new EmojiSendCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void sendMsg() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26238).isSupported)
                    return;

                // A new mutable copy of the contacts, built each time sendMsg runs.
                List targets = CollectionsKt.toMutableList(contacts);

                // A null or empty sharePackages selects the single-package branch with
                // sharePackage; a non-empty list selects the batch branch with a progress dialog.
                boolean anyPackage = sharePackages == null || sharePackages.isEmpty();
                ImSharePanel that = anyPackage ? ImSharePanel.this : null;

                if (that != null) {
                    // One random id is passed both to sendWithExtras for logging and to
                    // ShareMessageSender.send, so both carry the same id.
                    String requestId = UUID.randomUUID().toString();
                    // Logging is dispatched before the send, so it happens even when send returns
                    // false.
                    ImSharePanel.dispatchSendWithExtras(that, requestId, sharePackage, targets);
                    Editable editableText = inputEdit.getText();

                    boolean hasContent = ShareMessageSender.send(targets,
                            editableText == null ? null : editableText.toString(),
                            sharePackage, content, requestId);

                    // Only a true result from send ends the flow; false leaves the panel open with
                    // its text and selection.
                    if (hasContent) {
                        ResultCallback2<Integer> callback2 = finishCallback;
                        if (callback2 != null) {
                            callback2.run(1);
                        }
                        KeyboardUtils.hideSoftInput(inputEdit);

                        if (sharePackage != null) {
                            Bundle bundle = sharePackage.extras;
                            // The success toast is skipped when extras set hideToast to true, and
                            // also when the package has no extras at all.
                            if (bundle != null && !bundle.getBoolean("hideToast", false)) {
                                UIUtils2.displayToast(activity, RedPacketErrorsKt.getString(2131756907));
                            }
                        }

                        // sendToContact returns true when it has started a chat or dialog that
                        // handles what follows; on false the activity is finished here.
                        if (!trySendToContact(ImSharePanel.this, null)) {
                            activity.finish();
                        }

                        reportEnterParamsStatic(ImSharePanel.this, targets);
                        Bundle bundle = sharePackage == null ? null : sharePackage.extras;
                        // A value stored under share_cur_message reaches the tracker only when it
                        // is a Message2; anything else, or no value, becomes null.
                        Serializable msg = bundle == null ? null : bundle.getSerializable("share_cur_message");
                        CompanyMessageTracker.reportCompanyMessage(msg instanceof Message2 ? (Message2) msg : null, "enterprise_forward_company_message");


                    }
                } else {
                    // Batch branch: the progress dialog stays up until the completion action below
                    // dismisses it.
                    final ProgressDialog2 dialog = new ProgressDialog2(activity);
                    dialog.show();

                    // A Ref.IntRef holds the count because the anonymous consumer cannot assign a
                    // captured local variable.
                    final Ref.IntRef counter = new Ref.IntRef();
                    counter.element = 0;


                    // Each request id that sendAll passes to this callback is logged through
                    // sendWithExtras for all contacts, with the single sharePackage field rather
                    // than a batch entry.
                    ShareMessageSender.sendAll(targets, inputEdit.getText() == null ? null : inputEdit.getText().toString(), sharePackages, new ResultCallback2() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run(Object obj) {
                            dispatchSend((String) obj);
                        }

                        public final void dispatchSend(String requestId) {
                            if (PatchProxy.proxy(new Object[]{requestId}, this, changeQuickRedirect, false, 26235).isSupported)
                                return;

                            ImSharePanel.dispatchSendWithExtras(ImSharePanel.this, requestId,
                                    sharePackage, CollectionsKt.toMutableList(
                                    contacts));
                        }
                    }).subscribe(new Consumer() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void accept(Object obj) {
                            onSent((Boolean) obj);
                        }

                        public final void onSent(Boolean ignored) {
                            if (PatchProxy.proxy(new Object[]{ignored}, this, changeQuickRedirect, false, 26236).isSupported)
                                return;

                            counter.element++;
                            // Float multiplication avoids integer division. With three packages
                            // the progress goes 0.33, 0.67, 1.0, where integer division would give
                            // 0, 0, 1.
                            dialog.setProgress2(1.0F * counter.element
                                    / sharePackages.size());
                        }
                    }, (Consumer) NoOpConsumer.INSTANCE, new Action() {
                        // Completion action: dismisses the dialog, reports 1 through
                        // finishCallback, hides the keyboard, and finishes the activity unless
                        // sendToContact took over. Errors go to NoOpConsumer, which ignores them.
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26237).isSupported)
                                return;

                            dialog.dismiss();
                            ResultCallback2<Integer> callback2 = finishCallback;
                            if (callback2 != null) {
                                callback2.run(1);
                            }
                            KeyboardUtils.hideSoftInput(inputEdit);


                            if (!trySendToContact(ImSharePanel.this, null)) {
                                activity.finish();
                            }
                        }
                    });

                }
            }
        };

        // The sender gets the activity and the callback; calling sendMsg on it starts the flow.
        BindPhoneMsgSender bindPhoneMsgSender = new BindPhoneMsgSender
                (activity, emojiSendCallback);
        bindPhoneMsgSender.sendMsg();
    }

    /**
     * Decides the simple-mode tip visibility. Flag 1 hides it, flag 2 removes one contact from the
     * count, and the tip shows only when more than one remains. Example: count 3 with flags 2
     * gives 2, VISIBLE; count 2 with flags 2 gives 1, GONE; flags 3 gives GONE at once.
     */
    private final int computeVisibility(int count, int flags) {
        if ((flags & 1) != 0) {
            return View.GONE;
        }
        if ((flags & 2) != 0) {
            count--;
        }
        if (count > 1) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    /**
     * Lazy initializer for lazySimpleMode: simple mode is on only when the package is not LDI and
     * AbMockIntSwitch is enabled.
     */
    @Metadata
    final class LdiLazyCheck extends Lambda implements Function0 {
        /**
         * Monitor to support hotfix
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object invoke() {
            return computeSimpleMode();
        }

        public final boolean computeSimpleMode() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26227);
            if (result.isSupported)
                return (Boolean) result.result;
            // An LDI package turns simple mode off regardless of the switch.
            return !checkLdi(ImSharePanel.this) && AbMockIntSwitch.instance.isEnabled();
        }

        LdiLazyCheck() {
            super(0);
        }

    }

    /**
     * Reads the entry parameters of the share package extras; the values are not used.
     */
    private final void reportEnterParams(List<? extends IMContact> contacts) {
        if (PatchProxy.proxy(new Object[]{contacts}, this, quickRedirect, false, 26271).isSupported) {
            return;
        }

        // Called after a successful single-package send; the extras are read only for local
        // packages.
        if (sharePackage != null && sharePackage.local) {
            Bundle bundle = (sharePackage == null ? null :
                    sharePackage.extras);
            if (bundle != null) {
                bundle.getString("enter_from", "");
                bundle.getLong("anchor_id", 0L);
                bundle.getLong("room_id", 0L);
                bundle.getLong("privacy_status", 0L);
                bundle.getString("event_page", "");
                bundle.getString("enter_from_merge", "");
                bundle.getString("enter_method", "");
            }
        }
    }

    /**
     * Logs a share for a request id and contacts. ChatLogUtils logs when enter_method is one of
     * the listed values or the package comes from a system share, and ShareLogHelper additionally
     * logs when the id is non-null. Example: enter_method forward with an id logs both; null
     * extras log nothing.
     */
    private final void sendWithExtras(String sendId, SharePackage pkg, List<IMContact> contacts) {
        if (PatchProxy.proxy(new Object[]{sendId, pkg, contacts}, this, quickRedirect, false, 26245).isSupported) {
            return;
        }

        if (pkg != null) {
            Bundle bundle = pkg.extras;
            if (bundle != null) {
                String enterMethod = bundle.getString("enter_method");


                // A null enter_method skips logging even for a system share, because the null
                // check guards the whole condition.
                if (enterMethod != null && (
                        (Intrinsics.areEqual(enterMethod, "long_press_more")) ||
                                (Intrinsics.areEqual(enterMethod, "more_button")) ||
                                (Intrinsics.areEqual(enterMethod, "forward")) ||
                                (Intrinsics.areEqual(enterMethod, "chat_forward")) ||
                                (Intrinsics.areEqual(enterMethod, "outside_share_more")) ||
                                (Intrinsics.areEqual(enterMethod, "download_more")) ||
                                (Intrinsics.areEqual(enterMethod, "share_after_publish")) ||
                                (Intrinsics.areEqual(enterMethod, "im_forward")) ||
                                (Intrinsics.areEqual(enterMethod, "click_share_button")) ||
                                SharePackageKt.isFromSystemShare(
                                        (pkg)))) {

                    Editable editable = inputEdit.getText();
                    ChatLogUtils.shareToChatByItemType(pkg, editable == null ? null : editable.toString(), contacts);
                    if (sendId != null) {
                        ShareLogHelper.logShare(sendId, pkg, contacts);
                    }
                }
            }
        }
        // For IM video publish packages the extras are read once per contact, so they must be
        // non-null whenever there is at least one contact.
        if (pkg != null && SharePackageKt.isFromImVideoPublish(pkg)) {
            Iterator it = contacts.iterator();
            while (it.hasNext()) {
                it.next();
                pkg.extras.getBoolean("is_sync_daily");
                pkg.extras.getString("entrance");
                pkg.extras.getString("content_source");
                pkg.extras.getString("shoot_way");
                pkg.extras.getString("content_type");
            }
        }
    }

    /**
     * Applies the default for checked: bit 1 of the mask set means true. Example:
     * sendMessage$default(p, false, 1, null) sends with true, while mask 0 keeps the passed value.
     */
    public static void sendMessage$default(ImSharePanel imSharePanel, boolean z, int i, Object obj) {
        if (PatchProxy.proxy(new Object[]{imSharePanel, Byte.valueOf(z ? (byte) 1 : (byte) 0), Integer.valueOf(i), obj}, null, quickRedirect, true, 26254).isSupported) {
            return;
        }

        imSharePanel.sendMessage((i & 1) != 0 ? true : z);
    }

    /**
     * Static bridge that lets the send callbacks reach the private sendWithExtras; like the
     * bridges below, it goes through PatchProxy first.
     */
    public static final void dispatchSendWithExtras(ImSharePanel imSharePanel, String sendId, SharePackage pkg, List contacts) {
        if (PatchProxy.proxy(new Object[]{imSharePanel, sendId, pkg, contacts}, null, quickRedirect, true, 26244).isSupported) {
            return;
        }

        imSharePanel.sendWithExtras(sendId, pkg, contacts);
    }

    /**
     * Static bridge the single-package success path uses to reach reportEnterParams.
     */
    public static final void reportEnterParamsStatic(ImSharePanel imSharePanel, List contacts) {
        if (PatchProxy.proxy(new Object[]{imSharePanel, contacts}, null, quickRedirect, true, 26260).isSupported) {
            return;
        }

        imSharePanel.reportEnterParams(contacts);
    }

    /**
     * Static bridge used by the simple-mode title click and the group-creation callback.
     */
    public static final void sendMessageStatic(ImSharePanel receiver, boolean checked) {
        if (PatchProxy.proxy(new Object[]{receiver, Byte.valueOf(checked ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 26249).isSupported) {
            return;
        }

        receiver.sendMessage(checked);
    }

    /**
     * Static bridge the slide-in animation uses to expand the margin once it ends.
     */
    public static final void setBottomMarginStatic(ImSharePanel receiver, boolean expanded) {
        if (PatchProxy.proxy(new Object[]{receiver, Byte.valueOf(expanded ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 26267).isSupported) {
            return;
        }

        receiver.setBottomMargin(expanded);
    }

    /**
     * Static bridge the confirmation callback uses to start the actual send.
     */
    public static final void invokeSendToContacts(ImSharePanel receiver, List contacts) {
        if (PatchProxy.proxy(new Object[]{receiver, contacts}, null, quickRedirect, true, 26248).isSupported)
            return;
        receiver.sendToContacts(contacts);
    }

    /**
     * Static bridge LdiLazyCheck uses to read isLdi from the outer panel.
     */
    public static final boolean checkLdi(ImSharePanel receiver) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{receiver}, null, quickRedirect, true, 26247);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        return receiver.isLdi();
    }

    /**
     * Static bridge the tip click uses to pass the simple-mode flag to CreateGroupGuard.
     */
    public static final boolean isSimpleModeStatic(ImSharePanel receiver) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{receiver}, null, quickRedirect, true, 26258);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        return receiver.isSimpleMode();
    }

    /**
     * Static bridge the send completion paths call with a null contact.
     */
    public static final boolean trySendToContact(ImSharePanel receiver, IMContact contact) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{receiver, contact}, null, quickRedirect, true, 26266);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        return receiver.sendToContact(contact);
    }

    /**
     * Decides what happens after a successful send. True means this method has taken over what
     * follows, through a chat screen or a dialog. False lets the caller finish the activity.
     */
    private final boolean sendToContact(IMContact contact) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{contact}, this, quickRedirect, false, 26251);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (sharePackage != null && SharePackageKt.isFromThirdPart(sharePackage)) {
            // Missing extras or app_name leave packageName null. sendToFirstSelected gets an empty
            // string instead, while the route and chat params receive the null.
            String packageName = (sharePackage != null && sharePackage.extras != null)
                    ? sharePackage.extras.getString("app_name") : null;
            // The send callbacks in this class pass null, which is not an IMConversation, so they
            // take this branch.
            if (!(contact instanceof IMConversation)) {
                // Exactly one selected contact opens that chat directly; zero or several fall
                // through to the main screen route.
                if (selectedContacts != null && selectedContacts.size() == 1) {
                    return sendToFirstSelected(packageName == null ? "" : packageName);
                }

                // Falls back to the application context when no valid activity is on top of the
                // stack.
                Context context = ActivityStack.getValidTopActivity();
                if (context == null) {
                    context = AppContextManager.INSTANCE.getApplicationContext();
                }

                // Opens the main screen on the notification tab, carrying the app name, then
                // returns false so the caller also finishes this activity.
                PrivacySettingsRouter.buildRoute(context, "aweme://main")
                        .withParam("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", "NOTIFICATION")
                        .withParam("third_app_name", packageName)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).open();
                return false;
            } else {
                Context context = ActivityStack.getValidTopActivity();
                if (context == null) {
                    context = AppContextManager.INSTANCE.getApplicationContext();
                }

                final class FinishOnToggleCallback extends Lambda implements Function1 {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    FinishOnToggleCallback() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object value) {
                        invoke(((Boolean) value).booleanValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(boolean sent) {
                        if (PatchProxy.proxy(new Object[]{Byte.valueOf(sent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 26222).isSupported)
                            return;

                        activity.finish();
                    }
                }

                // Opens the conversation with chat type 3. Its send callback finishes this
                // activity whenever the chat invokes it, whatever the boolean.
                ChatRoomActivity.startChat(ChatRoomParams.Companion.newBuilder(
                        context,
                        3,
                        ((IMConversation) contact).getConversationId())
                        .setEnterFrom(4)
                        .setThirdAppName(packageName)
                        .setOnSendCallback((Function1) (new FinishOnToggleCallback()))
                        .params);
                return true;
            }
        } else {
            // For system shares a dialog is shown and true is returned, so the caller does not
            // finish the activity; the dialog's buttons and cancel do.
            if (sharePackage != null && SharePackageKt.isFromSystemShare(sharePackage)) {
                (new AlertDialogBuilder(activity)).setTitle(2131756997).setMessage(2131756996).setPositiveButton(
                        2131756995, (DialogInterface.OnClickListener) (new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClick(DialogInterface d, int which) {
                                if (PatchProxy.proxy(new Object[]{d, Integer.valueOf(which)}, this, changeQuickRedirect, false,
                                                     26223).isSupported)
                                    return;

                                // The positive button logs the launch event, finishes this task's
                                // activities with finishAffinity, then opens the main screen on
                                // the notification tab.
                                EventReporter.onEvent("launch_log", EventParamsBuilder.newBuilder().appendParam("enter_method", "system_upload_im").params);
                                activity.finishAffinity();
                                PrivacySettingsRouter.buildRoute(activity, "aweme://main")
                                        .withParam("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", "NOTIFICATION")
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).open();
                            }
                        })).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    // A back press cancels the dialog and finishes the activity; taps outside do
                    // nothing because of setCanceledOnTouchOutside(false).
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onCancel(DialogInterface it) {
                        if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 26224).isSupported)
                            return;

                        activity.finish();
                    }
                }).setNegativeButton(R.string.im_a11y_more, (DialogInterface.OnClickListener) (new DialogInterface.OnClickListener() {
                    // The negative button also just finishes the activity.
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 26225).isSupported)
                            return;

                        activity.finish();
                    }
                })).show().setCanceledOnTouchOutside(false);
                return true;
            }
        }

        // Any other package returns false, so the caller finishes the activity.
        return false;
    }

    /**
     * Opens the chat with the first selected contact, passing the name of the sharing app.
     */
    private final boolean sendToFirstSelected(String sceneText) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sceneText}, this, quickRedirect, false, 26252);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        Iterator iterator;
        IMContact contact;
        {
            // A null or empty selection returns false, which makes the send callbacks finish the
            // activity.
            if (selectedContacts == null) {
                return false;
            }
            iterator = selectedContacts.iterator();
            if (!iterator.hasNext()) {
                return false;
            }
            // Only the first contact in the set's insertion order is opened.
            contact = (IMContact) iterator.next();
        }

        Context context = ActivityStack.getValidTopActivity();
        if (context == null) {
            context = AppContextManager.INSTANCE.getApplicationContext();
        }

        if (contact instanceof IMUser) {
            // Each chat start carries a callback that finishes this activity when the chat invokes
            // it.
            final class FinishOnUserSendCallback extends Lambda implements Function1 {
                public static ChangeQuickRedirect changeQuickRedirect;

                FinishOnUserSendCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object value) {
                    invoke(((Boolean) value).booleanValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(boolean sent) {
                    if (PatchProxy.proxy(new Object[]{Byte.valueOf(sent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 26228).isSupported)
                        return;

                    activity.finish();
                }
            }

            ChatRoomActivity.startChat(
                    ChatRoomParams.Companion.newBuilder(
                            context,
                            (IMUser) contact)
                            .setEnterFrom(4)
                            .setThirdAppName(sceneText)
                            .setOnSendCallback((Function1) (new FinishOnUserSendCallback())).params);
        } else if (contact instanceof IMConversation) {
            int chatType;
            IMConversation c = (IMConversation) contact;
            // Group conversations open with chat type 3, all others with 0.
            if (c.getConversationType() == IMEnum.ConversationType.GROUP_CHAT) {
                chatType = 3;
            } else {
                chatType = 0;
            }

            final class FinishOnConversationSendCallback extends Lambda implements Function1 {
                public static ChangeQuickRedirect changeQuickRedirect;

                FinishOnConversationSendCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object value) {
                    invoke(((Boolean) value).booleanValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(boolean sent) {
                    if (PatchProxy.proxy(new Object[]{Byte.valueOf(sent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 26229).isSupported)
                        return;

                    activity.finish();
                }
            }

            ChatRoomActivity.startChat(ChatRoomParams.Companion.newBuilder(context,
                                                                 chatType,
                                                                 c.getConversationId())
                    .setEnterFrom(4)
                    .setThirdAppName(sceneText)
                    .setOnSendCallback((Function1) (new FinishOnConversationSendCallback())).params);

        }

        return true;
    }

}
