/*
 * Runs the group manager settings screen for one IM group conversation, either inside a full
 * activity or as a child of a half-screen dialog in a live room. onViewCreated calls initData,
 * which resolves the Conversation from the arguments and requests the server group settings, and
 * then initViews, which wires each settings row and inflates the two auto-sync stubs.
 * refreshFromSettings repaints switches, counts and entries from the conversation, the settings
 * response and feature flags. It runs again on resume, when the screen becomes visible again, when
 * the settings response arrives, and when the welcome-words sub-screen closes. Sub-screens are
 * pushed by hiding this fragment and adding another into containerId on the back stack. Most
 * toggles send a request first and flip their switch only when the server reports success.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.common.ThemeConfig;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.im.core.api.util.ImUtils;
import com.bytedance.ies.ugc.appcontext.ActivityStack;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.model.ShowWelcomeWordsType;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.proto.GroupRole;
import com.bytedance.im.sugar.audit.GroupAuditManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.base.fragment.BaseFragment;
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.abtest.FansGroupAbTest;
import com.ss.android.ugc.aweme.im.sdk.abtest.ModeSetting;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.detail.api.ActionCallback;
import com.ss.android.ugc.aweme.im.sdk.detail.api.Closer;
import com.ss.android.ugc.aweme.im.sdk.detail.api.GroupDetailApi;
import com.ss.android.ugc.aweme.im.sdk.detail.api.ShareConfigManager;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupSettingsResponse;
import com.ss.android.ugc.aweme.im.sdk.detail.model.MemberLimitConfig;
import com.ss.android.ugc.aweme.im.sdk.detail.model.MemberLimitOption;
import com.ss.android.ugc.aweme.im.sdk.detail.view.DotTextItemLayout;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.SelfFansGroupActivity;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupActionHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.sdk.widget.AutoRTLImageView;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.utils.EventBusUtils;
import com.ss.android.ugc.image.ImageModuleProvider;
import com.ss.android.ugc.network.ApiServiceLocator;
import com.ss.android.ugc.network.ResponseCallback;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * Holds the state every handler reads: the current Conversation, the member manager used for
 * writes, and the latest settings response. The conversation is nullable until initData resolves
 * it and is replaced after some server calls. Anonymous and local classes reach private getters
 * and fields through the static bridge methods further down. When isLiveHalfScreen is set, the
 * fragment sits inside a parent fragment whose child fragment manager it uses and whose dialog
 * window height it adjusts.
 */
public final class GroupManagerSettingFragment extends BaseFragment {

    /**
     * Static hook consulted by each PatchProxy.proxy call in this class. When the proxy result
     * reports isSupported, the calling method returns at once, or returns the proxied value, and
     * skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion companion = new Companion(null);
    /**
     * Hint views under the two auto-sync switches. inflateLiveAutoSync and inflateItemAutoSync
     * assign them, so they stay null until initViews runs. bindLiveHints writes to both and must
     * therefore follow both inflations.
     */
    public DmtTextView firstHintView;
    public DmtTextView secondHintView;
    /**
     * Subscription to the group settings request started in initData. onDestroy disposes it, so
     * the response handlers stop receiving results once the fragment is gone.
     */
    public Disposable disposable;
    /**
     * Raw map from view id to the View found for it. findCachedView builds it lazily and
     * onDestroyView empties it. A lookup that found nothing stores null, which the next get cannot
     * tell apart from a miss, so that id is searched again on the next call.
     */
    public HashMap viewCache;
    /**
     * Views of the live auto-sync row. They are assigned only when its ViewStub is inflated in
     * inflateLiveAutoSync, and its callbacks read them through the static $p bridges.
     */
    public ConstraintLayout liveAutoSyncLayout;
    public DmtTextView liveAutoSyncTitle;
    public SwitchCompat liveAutoSyncSwitch;
    /**
     * Views of the works auto-sync row, assigned by inflateItemAutoSync and read the same way as
     * the live row's views.
     */
    public ConstraintLayout itemAutoSyncLayout;
    public DmtTextView itemAutoSyncTitle;
    public SwitchCompat itemAutoSyncSwitch;
    /**
     * Id string of the conversation, copied in initData only when it is non-empty. It keys the
     * welcome-dot flags in ConversationSettingsManager and is parsed to a long by
     * observeGroupInfo. It stays null when initData rejects its arguments.
     */
    public String conversationId;
    /**
     * Current group conversation. initData sets it from the arguments, and the invite-confirm
     * toggle replaces it with the Conversation returned on success. The welcome-words closer and
     * onActivityResult reload it by id from ConversationManager. Many checks treat null as missing
     * data and fall back to defaults or skip work.
     */
    public Conversation conversation;
    /**
     * Member manager for the conversation id. It writes the manage mode and auto-sync flags and
     * loads participants. onDestroy asks it to refresh unless the screen is half-screen. It stays
     * null while no valid conversation was found.
     */
    public ConversationMemberManager conversationService;
    /**
     * Latest server settings response, null until the request in initData succeeds.
     * refreshFromSettings reads its adminLimit and uses 3 when the response or that field is
     * missing.
     */
    public GroupSettingsResponse groupSettings;
    /**
     * When true, leaving through the title bar's left button or through openChatDetail starts the
     * group chat detail activity for the current conversation.
     */
    public boolean openChatDetailOnExit;
    /**
     * Container view id read from the fragment_container argument, 0 when the argument is absent.
     * Every sub-screen transaction here adds its fragment into this container.
     */
    public int containerId;
    /**
     * Dialog window height taken from parent_height, 0 when absent. Closing the welcome-words
     * sub-screen, or its onDone callback, sets the parent dialog's window height back to this
     * value.
     */
    public int parentHeight;
    /**
     * Read from the live_half_screen argument. It selects the parent's child fragment manager or
     * this fragment's own manager, closing through callbacks or finishing the activity, and which
     * of the two secret-account toast texts is shown.
     */
    public boolean isLiveHalfScreen;
    /**
     * Optional callback run with a null argument when the title bar's left button is pressed in
     * half-screen mode. It runs before liveRoomCallback closes the screen.
     */
    public com.ss.android.ugc.aweme.base.ResultCallback2<Object> leftClickCallback;
    /**
     * Closer passed to the constructor, null when the no-argument constructor is used. In
     * half-screen mode the left title-bar click calls triggerClose on it with code -9999.
     */
    public final Closer liveRoomCallback;
    /**
     * Lazy view lookups created in the constructor. Each resolves its view through findCachedView
     * on first read and keeps that result for the fragment's lifetime, including a null found
     * before the view exists. The first read must therefore come after onCreateView.
     */
    public final Lazy titleBar$delegate;
    public final Lazy sectionOneLayout$delegate;
    public final Lazy sectionOneText$delegate;
    public final Lazy sectionOneArrow$delegate;
    public final Lazy sectionTwoText$delegate;
    public final Lazy sectionThreeLayout$delegate;
    public final Lazy sectionThreeText$delegate;
    public final Lazy sectionFourLayout$delegate;
    public final Lazy sectionFourText$delegate;
    public final Lazy sectionFourSwitch$delegate;
    public final Lazy sectionFiveLayout$delegate;
    public final Lazy sectionFiveText$delegate;
    public final Lazy sectionSixLayout$delegate;
    public final Lazy sectionSixText$delegate;
    public final Lazy sectionSixSwitch$delegate;
    public final Lazy sectionSevenLayout$delegate;
    public final Lazy sectionSevenText$delegate;
    public final Lazy sectionSevenSwitch$delegate;
    public final Lazy loadingBar$delegate;
    /**
     * Lazy ViewStub lookups for the two auto-sync rows. Unlike the other view delegates, they call
     * getView() directly and so require the root view to exist when first read.
     */
    public final Lazy liveAutoSyncStub$delegate;
    public final Lazy itemAutoSyncStub$delegate;
    public final Lazy sectionEightLayout$delegate;
    public final Lazy sectionEightText$delegate;
    /**
     * View models obtained for this fragment on first access. The group one loads the settings
     * menu that observeGroupInfo observes. The settings one carries the welcome-words type
     * LiveData and the loading flag that gates refreshWelcomeSettingsIfShould.
     */
    public final Lazy groupViewModel$delegate;
    public final Lazy settingsViewModel$delegate;
    public final Lazy descriptionString$delegate;

    /**
     * Repaints the settings rows and reloads the welcome-words type. onResume calls it, and so
     * does the welcome-words closer after it pops the sub-screen and reloads the conversation.
     */
    private final void refreshOnResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17990).isSupported) {
            return;
        }
        // The repaint comes first; the welcome reload is a separate step that only runs when the
        // welcome entry is shown.
        refreshFromSettings();
        refreshWelcomeSettingsIfShould("resume");
    }

    /**
     * Runs the base resume, then refreshes, so returning from another activity shows the latest
     * server and local state.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17968).isSupported) {
            return;
        }
        super.onResume();
        refreshOnResume();
    }

    /**
     * In half-screen mode, replaces both sync hints with the liveHint and itemHint texts from the
     * ShareConfigManager config. It dereferences the hint views, so initViews calls it only after
     * both auto-sync stubs are inflated. Outside half-screen mode the syncHint texts set during
     * inflation stay.
     */
    private final void bindLiveHints() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18004).isSupported) {
            return;
        }
        if (isLiveHalfScreen) {
            firstHintView.setText(ShareConfigManager.instance.getConfig().liveHint);
            secondHintView.setText(ShareConfigManager.instance.getConfig().itemHint);
        }
    }

    /**
     * Starts the group chat detail activity with the application context, but only when
     * openChatDetailOnExit is true and a conversation is loaded. Otherwise it does nothing.
     */
    public final void openChatDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17982).isSupported) {
            return;
        }
        if (openChatDetailOnExit) {
            Conversation conversation = this.conversation;
            if (conversation != null) {
                GroupChatDetailActivity.Companion.start(AppContextManager.INSTANCE.getApplicationContext(), conversation);
            }
        }
    }

    /**
     * Outside half-screen mode, asks the member manager to refresh as the screen goes away. It
     * then disposes the pending settings request if initData started one.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17985).isSupported) {
            return;
        }
        super.onDestroy();
        // In half-screen mode the refresh is skipped and the member manager is left as it is.
        if (!isLiveHalfScreen) {
            ConversationMemberManager conversationMemberManager = conversationService;
            if (conversationMemberManager != null) {
                conversationMemberManager.refresh();
            }
        }
        // disposable is null when initData rejected its arguments, so the request was never
        // started.
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Shows the group introduction entry only when FansGroupAbTest matches and the current user
     * owns the group, and hides it otherwise. Clicks on the entry go to an EditInfoClickListener
     * bound to this fragment.
     */
    private final void setupGroupIntroEntry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17947).isSupported) {
            return;
        }
        if (FansGroupAbTest.INSTANCE.isMatches() && GroupManager.Companion.getInstance()
                .isOwnerInGroup(this.conversation, ImUserUtils.getCurrentUserId())) {
            getSectionEightLayout().setVisibility(View.VISIBLE);
            Conversation conversation = this.conversation;
            ConversationCoreInfo coreInfo;
            String desc;
            if (conversation != null && (coreInfo = conversation.getCoreInfo()) != null) {
                desc = coreInfo.getDesc();
            } else {
                desc = null;
            }
            // The inner text is shown while the group description is null or empty and hidden once
            // one exists. For example, a group whose desc is "hello" hides it, and a group with no
            // core info shows it.
            if (!TextUtils.isEmpty(desc)) {
                getSectionEightText().setVisibility(View.GONE);
            } else {
                getSectionEightText().setVisibility(View.VISIBLE);
            }
            getSectionEightLayout().setOnClickListener(new EditInfoClickListener(this));
        } else {
            getSectionEightLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Parses conversationId to a long, asks the group view model to load the settings menu for it,
     * and observes the result with a DescriptionObserver tied to this fragment's lifecycle. An id
     * such as "6901" loads id 6901. A non-numeric id throws NumberFormatException, which is logged
     * and leaves no observer. A null id is only logged. refreshFromSettings calls this at the end
     * of each repaint.
     */
    private final void observeGroupInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18003).isSupported) {
            return;
        }
        String conversationId = this.conversationId;
        if (conversationId != null) {
            try {
                getGroupViewModel().loadGroupSettingsMenuById(Long.parseLong(conversationId));
                getGroupViewModel().groupSettingsMenu.observe(this, new DescriptionObserver(conversationId, this));
            } catch (NumberFormatException e) {
                ImLog.logError("GroupManagerSettingFragment", "mConversationId is " + conversationId);
            }
            if (conversationId != null) {
                return;
            }
        }
        ImLog.logError("GroupManagerSettingFragment", "mConversationId is null");
    }

    /**
     * Shows the welcome-words entry when ModeSetting is enabled, a conversation is loaded and the
     * current user owns it, and hides it otherwise. The settings view model's loading flag is set
     * to match, and refreshWelcomeSettingsIfShould checks that flag. Because onViewCreated runs
     * before onResume, the flag is set before the first resume refresh reads it.
     */
    private final void setupAdminEntry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18007).isSupported) {
            return;
        }
        if (ModeSetting.INSTANCE.isEnabled() && conversation != null
                && GroupManager.Companion.getInstance()
                .isOwnerInGroup(conversation, ImUserUtils.getCurrentUser().getUid())) {
            getSettingsViewModel().loading = true;
            DotTextItemLayout layout = (DotTextItemLayout) findCachedView(2131299413);
            // Gives the entry a resume action built by EntranceDotUpdater3 from the layout and
            // this fragment, and a stop action that records the dot as seen. It then binds the
            // item to this fragment's lifecycle.
            layout.setOnResume(new EntranceDotUpdater3(layout, this));
            // Marks the welcome-setting entrance dot as shown once the item stops.
            final class DotStopAction extends Lambda<Unit> implements Function0<Unit> {
                public static ChangeQuickRedirect changeQuickRedirect;

                DotStopAction() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    markWelcomeDotShown();
                    return Unit.INSTANCE;
                }

                /**
                 * Writes the shown flag only when it is not already set, so each later stop for
                 * the same conversation costs a single read.
                 */
                public final void markWelcomeDotShown() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17905).isSupported) {
                        return;
                    }
                    if (!ConversationSettingsManager.getInstance().hasShownWelcomeDot(GroupManagerSettingFragment.this.conversationId)) {
                        ConversationSettingsManager.getInstance().setWelcomeDotShown(GroupManagerSettingFragment.this.conversationId, true);
                    }
                }
            }
            layout.setOnStop(new DotStopAction());
            layout.bindLifecycle(this);
            ((DotTextItemLayout) findCachedView(2131299413)).show();
            // Updates the entry's summary text whenever the settings view model publishes a
            // welcome-words type. refreshWelcomeSettingsIfShould asks for that type through
            // loadConversation. The observer follows this fragment's lifecycle.
            getSettingsViewModel().conversationTypeLive.observe(this, new Observer<ShowWelcomeWordsType>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(ShowWelcomeWordsType welcomeType) {
                    showWelcomeType(welcomeType);
                }

                public final void showWelcomeType(ShowWelcomeWordsType welcomeType) {
                    if (PatchProxy.proxy(new Object[]{welcomeType}, this, changeQuickRedirect, false, 17906).isSupported) {
                        return;
                    }
                    Pair<ShowWelcomeWordsType, String> pair;
                    // Maps the type to a summary string. NONE and CUSTOMIZED each set their own
                    // text and return early. Null, SYSTEM or any other value falls through to the
                    // third text. For example, a CUSTOMIZED emission shows the second string, and
                    // a null emission shows the same text as SYSTEM.
                    if (welcomeType != null) {
                        switch (welcomeType) {
                            case NONE: {
                                pair = new Pair<>(ShowWelcomeWordsType.NONE, GroupManagerSettingFragment.this.getString(2131756459));
                                ((DotTextItemLayout) GroupManagerSettingFragment.this.findCachedView(2131299413)).setContent(pair.getSecond());
                                return;
                            }
                            case CUSTOMIZED: {
                                pair = new Pair<>(ShowWelcomeWordsType.CUSTOMIZED, GroupManagerSettingFragment.this.getString(2131756457));
                                ((DotTextItemLayout) GroupManagerSettingFragment.this.findCachedView(2131299413)).setContent(pair.getSecond());
                                return;
                            }
                            default:
                                break;
                        }
                    }
                    // Fallback reached for null and for every constant except NONE and CUSTOMIZED.
                    pair = new Pair<>(ShowWelcomeWordsType.SYSTEM, GroupManagerSettingFragment.this.getString(2131756461));
                    ((DotTextItemLayout) GroupManagerSettingFragment.this.findCachedView(2131299413)).setContent(pair.getSecond());
                }
            });
            ((DotTextItemLayout) findCachedView(2131299413)).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17910).isSupported) {
                        return;
                    }
                    // Logs the entry click with the admin_page source, the group type label and
                    // the conversation id before any navigation.
                    ImEventTracker.logWelcomeSettingEnter("admin_page", ImCoreUtils.getGroupTypeLabel(GroupManagerSettingFragment.this.conversation), GroupManagerSettingFragment.this.conversationId);
                    Activity activity = GroupManagerSettingFragment.this.getActivity();
                    // A detached fragment falls back to the top activity on ActivityStack. If both
                    // are null, the click stops after the log.
                    if (activity == null) {
                        activity = ActivityStack.INSTANCE.getTopActivity();
                    }
                    if (activity != null) {
                        boolean halfScreen = GroupManagerSettingFragment.this.isLiveHalfScreen;
                        String str = "";
                        // In half-screen mode the welcome-words screen opens as a fragment in the
                        // parent's child fragment manager, with a closer and an action callback
                        // that drive the parent dialog. In full-screen mode an activity is
                        // launched instead.
                        if (halfScreen) {
                            Closer closer = new Closer() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public Object triggerClose(int i, Object obj) {
                                    PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i), obj}, this,
                                            changeQuickRedirect, false, 17907);
                                    if (result.isSupported) {
                                        return result.result;
                                    }
                                    Fragment parentFragment = GroupManagerSettingFragment.this.getParentFragment();
                                    if (parentFragment != null) {
                                        FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                                        if (childFragmentManager != null) {
                                            childFragmentManager.popBackStack();
                                        }
                                    }
                                    Fragment parentFragment1 = GroupManagerSettingFragment.this.getParentFragment();
                                    Dialog dialog = ((DialogFragment) parentFragment1).getDialog();
                                    if (dialog != null) {
                                        Window window = dialog.getWindow();
                                        if (window != null) {
                                            WindowManager.LayoutParams attributes = window.getAttributes();
                                            attributes.height = GroupManagerSettingFragment.this.parentHeight;
                                            window.setAttributes(attributes);
                                        }
                                    }
                                    KeyboardUtils.hideSoftInput(access$getSectionEightText(GroupManagerSettingFragment.this));
                                    GroupManagerSettingFragment fragment = GroupManagerSettingFragment.this;
                                    ConversationManager conversationManager = ConversationManager.Companion.getInstance();
                                    Conversation conversation = GroupManagerSettingFragment.this.conversation;
                                    // Reloading by id picks up welcome settings written by the
                                    // sub-screen. A null conversation passes a null id to the
                                    // lookup.
                                    fragment.conversation = conversationManager.getConversationByConvId(conversation != null ? conversation.getConversationId() : null);
                                    access$refreshOnResume(GroupManagerSettingFragment.this);
                                    return null;
                                }
                            };
                            ActionCallback actionCallback = new ActionCallback() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onDone() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17908).isSupported) {
                                        return;
                                    }
                                    Fragment parentFragment = GroupManagerSettingFragment.this.getParentFragment();
                                    Dialog dialog = ((DialogFragment) parentFragment).getDialog();
                                    if (dialog != null) {
                                        Window window = dialog.getWindow();
                                        if (window != null) {
                                            WindowManager.LayoutParams attributes = window.getAttributes();
                                            attributes.height = GroupManagerSettingFragment.this.parentHeight;
                                            window.setAttributes(attributes);
                                        }
                                    }
                                }

                                @Override
                                public void onSelect(int i) {
                                    if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 17909).isSupported) {
                                        return;
                                    }
                                    Fragment parentFragment = GroupManagerSettingFragment.this.getParentFragment();
                                    Dialog dialog = ((DialogFragment) parentFragment).getDialog();
                                    if (dialog != null) {
                                        Window window = dialog.getWindow();
                                        if (window != null) {
                                            WindowManager.LayoutParams attributes = window.getAttributes();
                                            attributes.height += i;
                                            window.setAttributes(attributes);
                                        }
                                    }
                                }
                            };
                            // The sub-screen receives the closer and callback directly. Its
                            // arguments carry the conversation id, or an empty string when none is
                            // available, the admin_page source, and the half-screen flag under the
                            // isHalf key.
                            Fragment fragment = new WelcomeWordsFragment(closer, actionCallback);
                            Bundle bundle = new Bundle();
                            Conversation conversation = GroupManagerSettingFragment.this.conversation;
                            if (conversation != null) {
                                String id = conversation.getConversationId();
                                if (id != null) {
                                    str = id;
                                }
                            }
                            bundle.putString("conversation_id", str);
                            bundle.putString("enter_from", "admin_page");
                            bundle.putBoolean("isHalf", GroupManagerSettingFragment.this.isLiveHalfScreen);
                            fragment.setArguments(bundle);
                            // Hides this fragment, then adds the sub-screen into containerId with
                            // slide animations and a back-stack entry. Popping that entry removes
                            // the sub-screen and shows this fragment again, which reaches
                            // onHiddenChanged(false). Nothing is committed when there is no parent
                            // fragment.
                            Fragment parentFragment = GroupManagerSettingFragment.this.getParentFragment();
                            if (parentFragment != null) {
                                FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                                if (childFragmentManager != null) {
                                    FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
                                    if (beginTransaction != null) {
                                        FragmentTransaction hide = beginTransaction.hide(GroupManagerSettingFragment.this);
                                        if (hide != null) {
                                            FragmentTransaction animations = hide.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right);
                                            if (animations != null) {
                                                FragmentTransaction added = animations.add(GroupManagerSettingFragment.this.containerId, fragment,
                                                        "GroupManagerWelcomeSettingFragment");
                                                if (added != null) {
                                                    FragmentTransaction addToBackStack = added.addToBackStack("GroupManagerWelcomeSettingFragment");
                                                    if (addToBackStack != null) {
                                                        addToBackStack.commit();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Full-screen path: launches the welcome-settings activity with the
                            // admin_page source and the conversation id, or an empty string when
                            // no conversation or id is available.
                            GroupManagerWelcomeSettingActivity.Launcher launcher = GroupManagerWelcomeSettingActivity.LAUNCHER;
                            Conversation conversation = GroupManagerSettingFragment.this.conversation;
                            String id;
                            if (conversation == null || (id = conversation.getConversationId()) == null) {
                                id = "";
                            }
                            launcher.start(activity, "admin_page", id);
                        }
                    }
                }
            });
        } else {
            // Without the entry the loading flag is cleared, so refreshWelcomeSettingsIfShould
            // skips both the welcome-type load and the dot update.
            getSettingsViewModel().loading = false;
            ((DotTextItemLayout) findCachedView(2131299413)).hide();
        }
    }

    /**
     * Inflates the live auto-sync row from its ViewStub and captures its views. It applies
     * optional config texts and theme tints, wires the toggle and sets the initial checked state.
     * A ViewStub can be inflated only once, so this runs once per created view, from initViews.
     */
    private final void inflateLiveAutoSync() {
        boolean unchecked = false;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17969).isSupported) {
            return;
        }
        View inflate = getLiveAutoSyncStub().inflate();
        liveAutoSyncLayout = (ConstraintLayout) inflate.findViewById(2131297825);
        liveAutoSyncTitle = (DmtTextView) inflate.findViewById(2131297827);
        // Config texts replace the layout defaults only when non-empty. An empty or missing value
        // keeps the layout's own text.
        if (ImUtils.isNotEmptyString(ShareConfigManager.instance.getConfig().autoSyncLiveText)) {
            liveAutoSyncTitle.setText(ShareConfigManager.instance.getConfig().autoSyncLiveText);
        }
        firstHintView = (DmtTextView) inflate.findViewById(2131297828);
        if (ImUtils.isNotEmptyString(ShareConfigManager.instance.getConfig().syncHint)) {
            firstHintView.setText(ShareConfigManager.instance.getConfig().syncHint);
        }
        this.liveAutoSyncSwitch = (SwitchCompat) inflate.findViewById(2131297826);
        // Dark theme picks the dark colour resources for track and thumb. A detached fragment
        // resolves them with the application context.
        int trackColor = ThemeConfig.isDarkTheme() ? 2131100032 : 2131100031;
        int thumbColor = ThemeConfig.isDarkTheme() ? 2131100030 : 2131100029;
        SwitchCompat switchCompat = this.liveAutoSyncSwitch;
        Context activity = getActivity();
        switchCompat.setTrackTintList(AppCompatResources.getColorStateList(activity == null ? ImageModuleProvider.getAppContext() : activity, trackColor));
        SwitchCompat switchCompat2 = this.liveAutoSyncSwitch;
        Context activity2 = getActivity();
        switchCompat2.setThumbTintList(AppCompatResources.getColorStateList(activity2 == null ? ImageModuleProvider.getAppContext() : activity2,
                thumbColor));
        // Handles a tap anywhere on the row. Without manage permission a neutral toast is shown. A
        // secret current account gets a toast whose text depends on half-screen mode. Otherwise
        // the switch's current checked state goes to setLiveAutoSync. A null conversation skips
        // the permission check.
        liveAutoSyncLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17886).isSupported) {
                    return;
                }
                Conversation conversation = GroupManagerSettingFragment.this.conversation;
                if (conversation != null && !ImCoreUtils.hasManagePermission(conversation)) {
                    Context context = GroupManagerSettingFragment.this.getActivity();
                    DmtToast.makeNeutralToast(context == null ? ImageModuleProvider.getAppContext() : context,
                            2131757039).show();
                } else if (ImUserUtils.getCurrentUser().isSecret()) {
                    int textId = GroupManagerSettingFragment.this.isLiveHalfScreen ? 2131756569 : 2131756568;
                    Context context = GroupManagerSettingFragment.this.getActivity();
                    DmtToast.makeNeutralToast(context == null ? ImageModuleProvider.getAppContext() : context, textId).show();
                } else {
                    ConversationMemberManager conversationMemberManager = GroupManagerSettingFragment.this.conversationService;
                    if (conversationMemberManager != null) {
                        ImCoreUtils.setLiveAutoSync(conversationMemberManager, access$getLiveAutoSyncSwitch$p(GroupManagerSettingFragment.this).isChecked(),
                                new ResultCallback2<Conversation>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onFailure(ImError imError) {
                                if (PatchProxy.proxy(new Object[]{imError}, this, changeQuickRedirect, false, 17884).isSupported) {
                                    return;
                                }
                                // A failed request only logs and toasts the error; the switch
                                // keeps its state because it flips only in onSuccess.
                                AppLogger.log("setLiveAutoSync fail");
                                Context context = GroupManagerSettingFragment.this.getActivity();
                                GroupActionHelper.showStatusToast(context == null
                                        ? ImageModuleProvider.getAppContext() : context, imError);
                            }

                            @Override
                            public void onSuccess(Conversation result) {
                                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 17885).isSupported) {
                                    return;
                                }
                                // Flips the switch to reflect the accepted change, then updates
                                // its accessibility description and logs the new state.
                                access$getLiveAutoSyncSwitch$p(GroupManagerSettingFragment.this).setChecked(!access$getLiveAutoSyncSwitch$p(GroupManagerSettingFragment.this).isChecked());
                                AccessibilityUtils.setSwitchContentDescription(access$getLiveAutoSyncLayout$p(GroupManagerSettingFragment.this),
                                        access$getLiveAutoSyncTitle$p(GroupManagerSettingFragment.this).getText().toString(), access$getLiveAutoSyncSwitch$p(GroupManagerSettingFragment.this).isChecked());
                                ImEventTracker.logAutoSyncClick("chat_live_auto_sync_click", GroupManagerSettingFragment.this.conversation, access$getLiveAutoSyncSwitch$p(GroupManagerSettingFragment.this).isChecked());
                            }
                        });
                    }
                }
            }
        });
        // The initial state comes from the conversation. With no conversation the switch starts
        // unchecked.
        SwitchCompat switchCompat3 = this.liveAutoSyncSwitch;
        Conversation conversation = this.conversation;
        switchCompat3.setChecked(conversation != null ? ImCoreUtils.isLiveAutoSync(conversation) : unchecked);
        AccessibilityUtils.setSwitchContentDescription(liveAutoSyncLayout, liveAutoSyncTitle.getText().toString(), this.liveAutoSyncSwitch.isChecked());
    }

    /**
     * Same steps as inflateLiveAutoSync for the works auto-sync row. It uses its own stub, the
     * autoSyncWorksText config, the shared syncHint and setItemAutoSync on click. It also must run
     * only once per created view.
     */
    private final void inflateItemAutoSync() {
        boolean unchecked = false;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17977).isSupported) {
            return;
        }
        View inflate = getItemAutoSyncStub().inflate();
        itemAutoSyncLayout = (ConstraintLayout) inflate.findViewById(2131299421);
        itemAutoSyncTitle = (DmtTextView) inflate.findViewById(2131299423);
        if (ImUtils.isNotEmptyString(ShareConfigManager.instance.getConfig().autoSyncWorksText)) {
            itemAutoSyncTitle.setText(ShareConfigManager.instance.getConfig().autoSyncWorksText);
        }
        secondHintView = (DmtTextView) inflate.findViewById(2131299424);
        if (ImUtils.isNotEmptyString(ShareConfigManager.instance.getConfig().syncHint)) {
            secondHintView.setText(ShareConfigManager.instance.getConfig().syncHint);
        }
        this.itemAutoSyncSwitch = (SwitchCompat) inflate.findViewById(2131299422);
        int trackColor = ThemeConfig.isDarkTheme() ? 2131100032 : 2131100031;
        int thumbColor = ThemeConfig.isDarkTheme() ? 2131100030 : 2131100029;
        SwitchCompat switchCompat = this.itemAutoSyncSwitch;
        Context activity = getActivity();
        switchCompat.setTrackTintList(AppCompatResources.getColorStateList(activity == null ? ImageModuleProvider.getAppContext() : activity, trackColor));
        SwitchCompat switchCompat2 = this.itemAutoSyncSwitch;
        Context activity2 = getActivity();
        switchCompat2.setThumbTintList(AppCompatResources.getColorStateList(activity2 == null ? ImageModuleProvider.getAppContext() : activity2,
                thumbColor));
        // Follows the live row's click rules: permission toast, secret-account toast, otherwise a
        // request with the current checked state. The switch flips only on success.
        itemAutoSyncLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17913).isSupported) {
                    return;
                }
                Conversation conversation = GroupManagerSettingFragment.this.conversation;
                if (conversation != null && !ImCoreUtils.hasManagePermission(conversation)) {
                    Context context = GroupManagerSettingFragment.this.getActivity();
                    DmtToast.makeNeutralToast(context == null ? ImageModuleProvider.getAppContext() : context,
                            2131757039).show();
                } else if (ImUserUtils.getCurrentUser().isSecret()) {
                    int textId = GroupManagerSettingFragment.this.isLiveHalfScreen ? 2131756569 : 2131756568;
                    Context context = GroupManagerSettingFragment.this.getActivity();
                    DmtToast.makeNeutralToast(context == null ? ImageModuleProvider.getAppContext() : context, textId).show();
                } else {
                    ConversationMemberManager conversationMemberManager = GroupManagerSettingFragment.this.conversationService;
                    if (conversationMemberManager != null) {
                        ImCoreUtils.setItemAutoSync(conversationMemberManager, access$getItemAutoSyncSwitch$p(GroupManagerSettingFragment.this).isChecked(),
                                new ResultCallback2<Conversation>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onFailure(ImError imError) {
                                if (PatchProxy.proxy(new Object[]{imError}, this, changeQuickRedirect, false, 17911).isSupported) {
                                    return;
                                }
                                AppLogger.log("setWorksAutoSync fail");
                                Context context = GroupManagerSettingFragment.this.getActivity();
                                GroupActionHelper.showStatusToast(context == null
                                        ? ImageModuleProvider.getAppContext() : context, imError);
                            }

                            @Override
                            public void onSuccess(Conversation result) {
                                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 17912).isSupported) {
                                    return;
                                }
                                access$getItemAutoSyncSwitch$p(GroupManagerSettingFragment.this).setChecked(!access$getItemAutoSyncSwitch$p(GroupManagerSettingFragment.this).isChecked());
                                AccessibilityUtils.setSwitchContentDescription(access$getItemAutoSyncLayout$p(GroupManagerSettingFragment.this),
                                        access$getItemAutoSyncTitle$p(GroupManagerSettingFragment.this).getText().toString(), access$getItemAutoSyncSwitch$p(GroupManagerSettingFragment.this).isChecked());
                                ImEventTracker.logAutoSyncClick("chat_item_auto_sync_click", GroupManagerSettingFragment.this.conversation, access$getItemAutoSyncSwitch$p(GroupManagerSettingFragment.this).isChecked());
                            }
                        });
                    }
                }
            }
        });
        // The initial state comes from isItemAutoSync. With no conversation the switch starts
        // unchecked.
        SwitchCompat switchCompat3 = this.itemAutoSyncSwitch;
        Conversation conversation = this.conversation;
        switchCompat3.setChecked(conversation != null ? ImCoreUtils.isItemAutoSync(conversation) : unchecked);
        AccessibilityUtils.setSwitchContentDescription(itemAutoSyncLayout, itemAutoSyncTitle.getText().toString(), itemAutoSyncSwitch.isChecked());
    }

    /**
     * Resolves the conversation from the arguments, reads the layout flags and starts the server
     * settings request. A serialized "conversation" argument wins; otherwise a "conversation_id"
     * string is looked up in ConversationManager. If neither yields a conversation with a
     * non-empty id, the fragment logs the bad input and pops the parent's back stack instead of
     * loading. Runs from onViewCreated before initViews.
     */
    public final void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17996).isSupported) {
            return;
        }
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getSerializable("conversation") != null) {
            Bundle arguments1 = getArguments();
            Serializable serializable = arguments1 != null ? arguments1.getSerializable("conversation") : null;
            this.conversation = (Conversation) serializable;
        } else {
            Bundle arguments1 = getArguments();
            if (arguments1 != null && arguments1.getString("conversation_id") != null) {
                ConversationManager conversationManager = ConversationManager.Companion.getInstance();
                Bundle arguments2 = getArguments();
                this.conversation = conversationManager.getConversationByConvId(arguments2 != null ? arguments2.getString("conversation_id") : null);
            }
        }
        // Missing keys leave the defaults: false for live_half_screen, and 0 for
        // fragment_container and parent_height.
        Bundle arguments1 = getArguments();
        if (arguments1 != null) {
            isLiveHalfScreen = arguments1.getBoolean("live_half_screen");
            containerId = arguments1.getInt("fragment_container");
            parentHeight = arguments1.getInt("parent_height", 0);
        }
        Conversation conversation = this.conversation;
        CharSequence id;
        if (conversation != null) {
            id = conversation.getConversationId();
        } else {
            id = null;
        }
        // Accepts only a non-null, non-empty id. For example, a conversation whose id is "" takes
        // the invalid-params path below, exactly as no conversation would.
        if (id != null && id.length() != 0) {
            Conversation conversation1 = this.conversation;
            conversationId = conversation1 != null ? conversation1.getConversationId() : null;
            Conversation conversation2 = this.conversation;
            // conversation is non-null here because its id passed the check above.
            String conversationId1 = conversation2.getConversationId();
            conversationService = ConversationMemberManager.Companion.getConversation(conversationId1);
            GroupDetailApi api = GroupDetailApi.holder.getSaasApi();
            Conversation conversation3 = this.conversation;
            // Requests the settings by the conversation's short id. Success stores the response
            // and repaints through refreshFromSettings. Failure shows a generic toast and logs,
            // leaving groupSettings null so the defaults apply.
            disposable = ApiServiceLocator.subscribe(api.getGroupSettingsWordsResponse(conversation3 != null
                    ? conversation3.getConversationShortId() : 0L),
                    new ResponseCallback<GroupSettingsResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(GroupSettingsResponse response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 17888).isSupported) {
                        return;
                    }
                    GroupManagerSettingFragment.this.groupSettings = response;
                    ImLog.logInfo("GroupManagerSettingFragment",
                            "getGroupSettings " + GroupManagerSettingFragment.this.groupSettings);
                    access$refreshFromSettings(GroupManagerSettingFragment.this);
                }

                @Override
                public void onError(Throwable throwable) {
                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 17887).isSupported) {
                        return;
                    }
                    Context context = GroupManagerSettingFragment.this.getActivity();
                    GroupActionHelper.showGenericToast(context == null ? ImageModuleProvider.getAppContext()
                            : context);
                    ImLog.logErrorWithTrace("GroupManagerSettingFragment", "getGroupSettings error",
                            throwable);
                }
            });
            // The early return keeps the invalid-params handling below for rejected arguments
            // only.
            return;
        }
        StringBuilder builder = new StringBuilder().append("invalid params, conversation: ").append(this.conversation)
                .append(", conversationId: ");
        Conversation conversation1 = this.conversation;
        ImLog.logDebug("GroupManagerSettingFragment",
                builder.append(conversation1 != null ? conversation1.getConversationId() : null).toString());
        // Closes this screen by popping the parent's child back stack. With no parent fragment
        // nothing is popped, and the screen stays with no conversation.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                childFragmentManager.popBackStack();
            }
        }
    }

    /**
     * Repaints the settings rows from the conversation, the settings response and the feature
     * flags, then re-observes group info. It runs from onResume, onHiddenChanged(false), the
     * settings response and the welcome-words closer. It therefore has to cope with a null
     * conversation and a null response.
     */
    private final void refreshFromSettings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17960).isSupported) {
            return;
        }
        GroupSettingsResponse groupSettings = this.groupSettings;
        boolean auditSwitchOn = true;
        if (groupSettings != null) {
            MemberLimitConfig memberLimitConfig = groupSettings.memberLimitConfig;
            if (memberLimitConfig != null) {
                Iterable<MemberLimitOption> options = memberLimitConfig.options;
                if (options != null) {
                    for (MemberLimitOption option : options) {
                        Integer memberLimit = option.memberLimit;
                        int maxMemberCount = ImCoreUtils.getMemberLimit(this.conversation);
                        if (memberLimit == null || memberLimit.intValue() != maxMemberCount) {
                            continue;
                        }
                        break;
                    }
                }
            }
        }
        // showUpgradeEntry is 1 when advanced settings are enabled or the group was created by a
        // fan, and 0 only when neither holds. For example, advanced off with a fan-created group
        // gives 1.
        int showUpgradeEntry = !GroupManager.Companion.getInstance().isAdvancedSettingEnabled()
                && !ImCoreUtils.isFansCreated(this.conversation) ? 0 : 1;
        boolean advancedSettingEnabled = GroupManager.Companion.getInstance().isAdvancedSettingEnabled();
        GroupSettingsResponse groupSettings1 = this.groupSettings;
        Integer adminLimit;
        int intValue;
        // The admin limit comes from the response, or is 3 when the response or its field is
        // missing. It is written to the conversation's local ext under "adminLimit" as a string,
        // for example "3", and reused below in the admin count text.
        if (groupSettings1 != null && (adminLimit = groupSettings1.adminLimit) != null) {
            intValue = adminLimit;
        } else {
            intValue = 3;
        }
        ImCoreUtils.updateLocalExt(this.conversation, "adminLimit", String.valueOf(intValue), null);
        if (showUpgradeEntry != 0) {
            getSectionFiveLayout().setVisibility(View.VISIBLE);
            // The upgrade row's text depends on the member limit. 200 gets an upgrade text with
            // UpgradeClickListener; 500 gets another text and no click handler. Any other limit
            // leaves the row visible with whatever text and listener it had before.
            if (ImCoreUtils.getMemberLimit(this.conversation) == 200) {
                getSectionFiveText().setText(getString(2131756479));
                getSectionFiveLayout().setOnClickListener(new UpgradeClickListener(this));
            } else if (ImCoreUtils.getMemberLimit(this.conversation) == 500) {
                getSectionFiveText().setText(getString(2131756470));
                getSectionFiveLayout().setOnClickListener(null);
            }
        } else {
            getSectionFiveLayout().setVisibility(View.GONE);
        }
        Conversation conversation = this.conversation;
        // Admin count text. With manage permission, the real manager count comes from loading all
        // participants. Without it the count is shown as 0, over the admin limit when advanced
        // settings are on and over a fixed 3 otherwise. For example, adminLimit 5 shows "0/5" with
        // advanced settings and "0/3" without. A missing member manager leaves the text untouched.
        if (conversation != null && ImCoreUtils.hasManagePermission(conversation)) {
            ConversationMemberManager conversationMemberManager = conversationService;
            if (conversationMemberManager != null) {
                // Copied into a final local so the participant callback formats the same limit
                // that was written to local ext.
                final int limit = intValue;
                conversationMemberManager.loadAllParticipants(new ResultCallback2<List<ConversationParticipant>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(List<ConversationParticipant> list) {
                        Object[] params = new Object[1];
                        int emptyCount = 0;
                        params[0] = list;
                        if (PatchProxy.proxy(params, this, changeQuickRedirect, false, 17933).isSupported) {
                            return;
                        }
                        List<ConversationParticipant> members;
                        // Counts every participant whose role is MANAGER and shows that count
                        // over the limit. For example, five participants with two managers and a
                        // limit of 3 read "2/3". A null list shows 0, and a failure leaves the
                        // text as it was.
                        if (list != null) {
                            Collection<ConversationParticipant> collection = new ArrayList<>();
                            Iterator<? extends ConversationParticipant> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                ConversationParticipant participant = iterator.next();
                                if (participant.getRole() != GroupRole.MANAGER.getValue()) {
                                    continue;
                                }
                                collection.add(participant);
                            }
                            members = (List<ConversationParticipant>) collection;
                        } else {
                            members = null;
                        }
                        // The text is built as count, slash, limit, so eight managers with limit
                        // 10 read "8/10".
                        access$getSectionTwoText(GroupManagerSettingFragment.this)
                                .setText(new StringBuilder().append(members != null ? members.size() : emptyCount).append('/')
                                .append(limit).toString());
                    }

                    @Override
                    public void onFailure(ImError imError) {}
                });
            }
        } else if (advancedSettingEnabled) {
            getSectionTwoText().setText("0/" + intValue);
        } else {
            getSectionTwoText().setText("0/3");
        }
        // Invite row: checked when the group does not require invite confirmation, and unchecked
        // with no conversation. Its click handler sends manage mode 1 from the checked state and 0
        // from the unchecked state.
        SwitchCompat sectionFourSwitch = getSectionFourSwitch();
        if (sectionFourSwitch != null) {
            Conversation conversation1 = this.conversation;
            sectionFourSwitch.setChecked(conversation1 != null && !GroupManager.Companion.getInstance().isInviteConfirmEnabled(conversation1));
        }
        AccessibilityUtils.setSwitchContentDescription(getSectionFourLayout(), getSectionFourText().getText().toString(), getSectionFourSwitch().isChecked());
        SwitchCompat sectionSixSwitch = getSectionSixSwitch();
        if (sectionSixSwitch != null) {
            Conversation conversation1 = this.conversation;
            Map<String, String> localExt;
            String auditValue;
            // The audit row starts from local ext and is checked only when "audit_switch" is
            // exactly "true". A null conversation, a missing ext or any other value, such as
            // "TRUE" or "1", unchecks it. The server value fetched below may override it.
            if (conversation1 == null || (localExt = conversation1.getLocalExt()) == null || (auditValue = localExt.get("audit_switch")) == null
                    || !auditValue.equals("true")) {
                auditSwitchOn = false;
            }
            sectionSixSwitch.setChecked(auditSwitchOn);
        }
        AccessibilityUtils.setSwitchContentDescription(getSectionSixLayout(), getSectionSixText().getText().toString(), getSectionSixSwitch().isChecked());
        // The group-upgrade row is shown only when advanced settings are enabled and the
        // conversation can be upgraded. Its switch reflects isGroupUpgradeEnabled.
        if (advancedSettingEnabled && ImCoreUtils.canUpgradeGroup(this.conversation)) {
            getSectionSevenLayout().setVisibility(View.VISIBLE);
            SwitchCompat sectionSevenSwitch = getSectionSevenSwitch();
            if (sectionSevenSwitch != null) {
                sectionSevenSwitch.setChecked(ImCoreUtils.isGroupUpgradeEnabled(this.conversation));
            }
        } else {
            getSectionSevenLayout().setVisibility(View.GONE);
        }
        Conversation conversation1 = this.conversation;
        if (conversation1 != null) {
            // Asks the audit manager for the server audit switch by short id and conversation
            // type. On failure the local value stays on screen.
            GroupAuditManager.getInstance()
                    .getAuditSwitch(conversation1.getConversationShortId(), conversation1.getConversationType(),
                    new ResultCallback2<Boolean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(Boolean enabled) {
                    Boolean trueValue = true;
                    if (PatchProxy.proxy(new Object[]{enabled}, this, changeQuickRedirect, false, 17930).isSupported) {
                        return;
                    }
                    SwitchCompat switchCompat = access$getSectionSixSwitch(GroupManagerSettingFragment.this);
                    if (switchCompat != null) {
                        // Checked only for Boolean TRUE; a null result counts as off, and equals
                        // on the constant does not throw for it.
                        switchCompat.setChecked(trueValue.equals(enabled));
                    }
                    AccessibilityUtils.setSwitchContentDescription(access$getSectionSixLayout(GroupManagerSettingFragment.this), access$getSectionSixText(GroupManagerSettingFragment.this).getText().toString(),
                            access$getSectionSixSwitch(GroupManagerSettingFragment.this).isChecked());
                    String value = trueValue.equals(enabled) ? "true" : "false";
                    // Writes the server value back as "true" or "false", so the next local read at
                    // the top of this method agrees with it.
                    ImCoreUtils.updateLocalExt(GroupManagerSettingFragment.this.conversation, "audit_switch", value, null);
                }

                @Override
                public void onFailure(ImError imError) {}
            });
        }
        // Reloads and re-observes the group settings menu at the end of each repaint.
        observeGroupInfo();
    }

    /**
     * Applies theme tints to the three fixed switches and wires the title bar and each settings
     * row. It then inflates the auto-sync rows and sets up the welcome and intro entries. initData
     * must already have run, since setup and handlers read conversation, isLiveHalfScreen and
     * containerId. bindLiveHints must follow the two inflations it writes into.
     */
    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17941).isSupported) {
            return;
        }
        int trackColor;
        // Dark theme picks the dark colour resources. Each switch resolves them with the activity,
        // or with the application context when detached.
        if (ThemeConfig.isDarkTheme()) {
            trackColor = 2131100032;
        } else {
            trackColor = 2131100031;
        }
        int thumbColor;
        if (ThemeConfig.isDarkTheme()) {
            thumbColor = 2131100030;
        } else {
            thumbColor = 2131100029;
        }
        SwitchCompat switchCompat = getSectionFourSwitch();
        Context activity = getActivity();
        switchCompat.setTrackTintList(AppCompatResources.getColorStateList(activity == null ? ImageModuleProvider.getAppContext() : activity,
                trackColor));
        SwitchCompat switchCompat1 = getSectionFourSwitch();
        Context activity1 = getActivity();
        switchCompat1.setThumbTintList(AppCompatResources.getColorStateList(activity1 == null ? ImageModuleProvider.getAppContext() : activity1,
                thumbColor));
        SwitchCompat switchCompat2 = getSectionSixSwitch();
        Context activity2 = getActivity();
        switchCompat2.setTrackTintList(AppCompatResources.getColorStateList(activity2 == null ? ImageModuleProvider.getAppContext() : activity2,
                trackColor));
        SwitchCompat switchCompat3 = getSectionSixSwitch();
        Context activity3 = getActivity();
        switchCompat3.setThumbTintList(AppCompatResources.getColorStateList(activity3 == null ? ImageModuleProvider.getAppContext() : activity3,
                thumbColor));
        SwitchCompat switchCompat4 = getSectionSevenSwitch();
        Context activity4 = getActivity();
        switchCompat4.setTrackTintList(AppCompatResources.getColorStateList(activity4 == null ? ImageModuleProvider.getAppContext() : activity4,
                trackColor));
        SwitchCompat switchCompat5 = getSectionSevenSwitch();
        Context activity5 = getActivity();
        switchCompat5.setThumbTintList(AppCompatResources.getColorStateList(activity5 == null ? ImageModuleProvider.getAppContext() : activity5,
                thumbColor));
        getTitleBar().setOnTitlebarClickListener(new ImTextTitleBar.OnTitlebarClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLeftClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17889).isSupported) {
                    return;
                }
                if (GroupManagerSettingFragment.this.openChatDetailOnExit) {
                    Conversation conversation = GroupManagerSettingFragment.this.conversation;
                    if (conversation != null) {
                        GroupChatDetailActivity.Companion.start(AppContextManager.INSTANCE.getApplicationContext(), conversation);
                    }
                }
                if (GroupManagerSettingFragment.this.isLiveHalfScreen) {
                    com.ss.android.ugc.aweme.base.ResultCallback2<Object> callback = GroupManagerSettingFragment.this.leftClickCallback;
                    if (callback != null) {
                        callback.run(null);
                    }
                    Closer closer = GroupManagerSettingFragment.this.liveRoomCallback;
                    if (closer != null) {
                        // Calls triggerClose with code -9999 and leaves the object argument at its
                        // default; the mask 2 marks that second parameter as omitted.
                        Closer.CloserDefaults.triggerClose$default(closer, -9999, null, 2, null);
                    }
                } else {
                    FragmentActivity activity = GroupManagerSettingFragment.this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }

            @Override
            public void onTitleClick() {}

            @Override
            public void onSecondLeftClick() {}

            @Override
            public void onSecondRightClick() {}

            @Override
            public void onRightClick() {}
        });
        getSectionThreeLayout().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17890).isSupported) {
                    return;
                }
                Conversation conversation = GroupManagerSettingFragment.this.conversation;
                if (conversation != null && !ImCoreUtils.hasManagePermission(conversation)) {
                    Context context = GroupManagerSettingFragment.this.getActivity();
                    DmtToast.makeNeutralToast(context == null ? ImageModuleProvider.getAppContext() : context,
                            2131757039).show();
                    return;
                }
                Fragment fragment = new ConversationDetailFragment();
                Bundle bundle = new Bundle();
                Conversation conversation1 = GroupManagerSettingFragment.this.conversation;
                bundle.putString("conversation_id", conversation1 != null ? conversation1.getConversationId() : null);
                bundle.putBoolean("live_half_screen", GroupManagerSettingFragment.this.isLiveHalfScreen);
                fragment.setArguments(bundle);
                FragmentManager fragmentManager;
                // Half-screen mode uses the parent's child fragment manager. With no parent, the
                // click is only logged and nothing is pushed. Full-screen mode uses this
                // fragment's own manager.
                if (GroupManagerSettingFragment.this.isLiveHalfScreen) {
                    Fragment parentFragment = GroupManagerSettingFragment.this.getParentFragment();
                    if (parentFragment == null) {
                        Conversation conversation2 = GroupManagerSettingFragment.this.conversation;
                        ImEventTracker.logEnterLimitClick(conversation2 != null ? conversation2.getConversationId() : null);
                        return;
                    }
                    fragmentManager = parentFragment.getChildFragmentManager();
                } else {
                    fragmentManager = GroupManagerSettingFragment.this.getFragmentManager();
                }
                if (fragmentManager != null) {
                    FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                    if (beginTransaction != null) {
                        FragmentTransaction hide = beginTransaction.hide(GroupManagerSettingFragment.this);
                        if (hide != null) {
                            FragmentTransaction animations = hide.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right);
                            if (animations != null) {
                                FragmentTransaction added = animations.add(GroupManagerSettingFragment.this.containerId, fragment, "group_enter_limit_fragment");
                                if (added != null) {
                                    FragmentTransaction addToBackStack = added.addToBackStack("group_enter_limit_fragment");
                                    if (addToBackStack != null) {
                                        addToBackStack.commit();
                                    }
                                }
                            }
                        }
                    }
                }
                Conversation conversation2 = GroupManagerSettingFragment.this.conversation;
                // The click is logged with the conversation id whether or not a transaction was
                // committed.
                ImEventTracker.logEnterLimitClick(conversation2 != null ? conversation2.getConversationId() : null);
            }
        });
        getSectionFourLayout().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17895).isSupported) {
                    return;
                }
                Conversation conversation = GroupManagerSettingFragment.this.conversation;
                if (conversation != null && !ImCoreUtils.hasManagePermission(conversation)) {
                    Context context = GroupManagerSettingFragment.this.getActivity();
                    DmtToast.makeNeutralToast(context == null ? ImageModuleProvider.getAppContext() : context,
                            2131757039).show();
                    return;
                }
                // The row becomes unclickable before the request so a second tap cannot send
                // another one while it is pending. Both callbacks make it clickable again.
                access$getSectionFourLayout(GroupManagerSettingFragment.this).setClickable(false);
                // The mode follows the switch state before the flip: checked sends 1, unchecked
                // sends 0.
                if (access$getSectionFourSwitch(GroupManagerSettingFragment.this).isChecked()) {
                    ConversationMemberManager conversationMemberManager = GroupManagerSettingFragment.this.conversationService;
                    if (conversationMemberManager != null) {
                        ImCoreUtils.setManageMode(conversationMemberManager, 1,
                                new ResultCallback2<Conversation>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onFailure(ImError imError) {
                                if (PatchProxy.proxy(new Object[]{imError}, this, changeQuickRedirect, false, 17891).isSupported) {
                                    return;
                                }
                                Context context = GroupManagerSettingFragment.this.getActivity();
                                GroupActionHelper.showStatusToast(context == null
                                        ? ImageModuleProvider.getAppContext() : context, imError);
                                access$getSectionFourLayout(GroupManagerSettingFragment.this).setClickable(true);
                            }

                            @Override
                            public void onSuccess(Conversation result) {
                                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 17892).isSupported) {
                                    return;
                                }
                                // On success the returned conversation replaces the stored one, so
                                // later permission and state checks use it. The switch then flips
                                // and the change is logged with the id, or an empty string when
                                // the result has none.
                                GroupManagerSettingFragment.this.conversation = result;
                                access$getSectionFourSwitch(GroupManagerSettingFragment.this).setChecked(!access$getSectionFourSwitch(GroupManagerSettingFragment.this).isChecked());
                                AccessibilityUtils.setSwitchContentDescription(access$getSectionFourLayout(GroupManagerSettingFragment.this),
                                        access$getSectionFourText(GroupManagerSettingFragment.this).getText().toString(), access$getSectionFourSwitch(GroupManagerSettingFragment.this).isChecked());
                                access$getSectionFourLayout(GroupManagerSettingFragment.this).setClickable(true);
                                String id;
                                if (result == null || (id = result.getConversationId()) == null) {
                                    id = "";
                                }
                                ImEventTracker.logSettingSwitchClick(id, access$getSectionFourSwitch(GroupManagerSettingFragment.this).isChecked());
                            }
                        });
                    }
                } else {
                    ConversationMemberManager conversationMemberManager = GroupManagerSettingFragment.this.conversationService;
                    if (conversationMemberManager != null) {
                        ImCoreUtils.setManageMode(conversationMemberManager, 0,
                                new ResultCallback2<Conversation>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onFailure(ImError imError) {
                                if (PatchProxy.proxy(new Object[]{imError}, this, changeQuickRedirect, false, 17893).isSupported) {
                                    return;
                                }
                                Context context = GroupManagerSettingFragment.this.getActivity();
                                GroupActionHelper.showStatusToast(context == null
                                        ? ImageModuleProvider.getAppContext() : context, imError);
                                access$getSectionFourLayout(GroupManagerSettingFragment.this).setClickable(true);
                            }

                            @Override
                            public void onSuccess(Conversation result) {
                                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 17894).isSupported) {
                                    return;
                                }
                                GroupManagerSettingFragment.this.conversation = result;
                                access$getSectionFourSwitch(GroupManagerSettingFragment.this).setChecked(!access$getSectionFourSwitch(GroupManagerSettingFragment.this).isChecked());
                                AccessibilityUtils.setSwitchContentDescription(access$getSectionFourLayout(GroupManagerSettingFragment.this),
                                        access$getSectionFourText(GroupManagerSettingFragment.this).getText().toString(), access$getSectionFourSwitch(GroupManagerSettingFragment.this).isChecked());
                                access$getSectionFourLayout(GroupManagerSettingFragment.this).setClickable(true);
                                String id;
                                if (result == null || (id = result.getConversationId()) == null) {
                                    id = "";
                                }
                                ImEventTracker.logSettingSwitchClick(id, access$getSectionFourSwitch(GroupManagerSettingFragment.this).isChecked());
                            }
                        });
                    }
                }
            }
        });
        // Audit row clicks are handled by a ToggleClickListener bound to this fragment.
        getSectionSixLayout().setOnClickListener(new ToggleClickListener(this));
        getSectionSevenLayout().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17902).isSupported) {
                    return;
                }
                Conversation conversation = GroupManagerSettingFragment.this.conversation;
                if (conversation != null) {
                    long conversationShortId = conversation.getConversationShortId();
                    access$getSectionSevenLayout(GroupManagerSettingFragment.this).setClickable(false);
                    ImEventTracker.logGroupUpgradeSwitchClick(String.valueOf(conversationShortId), access$getSectionSevenSwitch(GroupManagerSettingFragment.this).isChecked() ? "off" : "on");
                    ApiServiceLocator.subscribe(ImApiUtil.getImApiV1()
                            .sendGroupUpdateRequest(Long.valueOf(conversationShortId), 2,
                            access$getSectionSevenSwitch(GroupManagerSettingFragment.this).isChecked() ? "0" : "1"), new ResponseCallback<BaseResponse>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onComplete() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17901).isSupported) {
                                return;
                            }
                            access$getSectionSevenLayout(GroupManagerSettingFragment.this).setClickable(true);
                            ImLog.logError("GroupManagerSettingFragment",
                                    "sendGroupUpgradeRequest onComplete");
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 17899).isSupported) {
                                return;
                            }
                            // A request error shows a negative toast and leaves the switch as it
                            // was.
                            Context context = GroupManagerSettingFragment.this.getActivity();
                            DmtToast.makeNegativeToast(context == null ? ImageModuleProvider.getAppContext() : context,
                                    2131756146).show();
                            access$getSectionSevenLayout(GroupManagerSettingFragment.this).setClickable(true);
                            ImLog.logErrorWithTrace("GroupManagerSettingFragment",
                                    "sendGroupUpgradeRequest", throwable);
                        }

                        @Override
                        public void onSuccess(BaseResponse response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 17900).isSupported) {
                                return;
                            }
                            ImLog.logInfo("GroupManagerSettingFragment",
                                    "sendGroupUpgradeRequest " + response);
                            if (response != null) {
                                if (response.status_code == 0) {
                                    access$getSectionSevenSwitch(GroupManagerSettingFragment.this).setChecked(!access$getSectionSevenSwitch(GroupManagerSettingFragment.this).isChecked());
                                    AccessibilityUtils.setSwitchContentDescription(access$getSectionSevenLayout(GroupManagerSettingFragment.this),
                                            access$getSectionSevenText(GroupManagerSettingFragment.this).getText().toString(), access$getSectionSevenSwitch(GroupManagerSettingFragment.this).isChecked());
                                } else {
                                    Context context = GroupManagerSettingFragment.this.getActivity();
                                    DmtToast.makeNegativeToast(context == null ? ImageModuleProvider.getAppContext()
                                            : context, R.string.operation_failed).show();
                                }
                            }
                            Conversation conversation1 = GroupManagerSettingFragment.this.conversation;
                            String shortId = conversation1 != null ? String.valueOf(conversation1.getConversationShortId()) : null;
                            // In every onSuccess case, a RefreshEvent tagged groupSetting with the
                            // short id is posted on the event bus.
                            EventBusUtils.postEvent(new SelfFansGroupActivity.RefreshEvent("groupSetting", shortId));
                            access$getSectionSevenLayout(GroupManagerSettingFragment.this).setClickable(true);
                        }
                    });
                }
            }
        });
        getSectionOneLayout().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17903).isSupported) {
                    return;
                }
                Conversation conversation = GroupManagerSettingFragment.this.conversation;
                if (conversation != null && !ImCoreUtils.hasManagePermission(conversation)) {
                    Context context = GroupManagerSettingFragment.this.getActivity();
                    DmtToast.makeNeutralToast(context == null ? ImageModuleProvider.getAppContext() : context,
                            2131757039).show();
                    return;
                }
                Conversation conversation1 = GroupManagerSettingFragment.this.conversation;
                if (conversation1 != null) {
                    if (GroupManagerSettingFragment.this.isLiveHalfScreen && ImCoreUtils.isFansCreated(conversation1) && conversation1.getMemberCount() <= 1) {
                        DmtToast.makeNeutralToast(GroupManagerSettingFragment.this.getContext(), 2131756559).show();
                    } else {
                        FragmentManager fragmentManager;
                        if (GroupManagerSettingFragment.this.isLiveHalfScreen) {
                            Fragment parentFragment = GroupManagerSettingFragment.this.getParentFragment();
                            if (parentFragment != null) {
                                fragmentManager = parentFragment.getChildFragmentManager();
                            } else {
                                fragmentManager = null;
                            }
                        } else {
                            fragmentManager = GroupManagerSettingFragment.this.getFragmentManager();
                        }
                        Fragment fragment;
                        // Reuses a fragment already tagged group_manager_detail_fragment, or
                        // builds a GroupManagerDetailFragment with the conversation, container id
                        // and half-screen flag. With no fragment manager a new one is built but
                        // not committed.
                        if (fragmentManager == null
                                || (fragment = fragmentManager.findFragmentByTag("group_manager_detail_fragment")) == null) {
                            fragment = new GroupManagerDetailFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("conversation", GroupManagerSettingFragment.this.conversation);
                            bundle.putInt("fragment_container", GroupManagerSettingFragment.this.containerId);
                            bundle.putBoolean("live_half_screen", GroupManagerSettingFragment.this.isLiveHalfScreen);
                            fragment.setArguments(bundle);
                        }
                        // Hides this fragment and adds the detail screen with slide animations and
                        // a back-stack entry, so popping it shows this screen again.
                        if (fragmentManager != null) {
                            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                            if (beginTransaction != null) {
                                FragmentTransaction hide = beginTransaction.hide(GroupManagerSettingFragment.this);
                                if (hide != null) {
                                    FragmentTransaction animations = hide.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right);
                                    if (animations != null) {
                                        FragmentTransaction added = animations.add(GroupManagerSettingFragment.this.containerId, fragment,
                                                "group_manager_detail_fragment");
                                        if (added != null) {
                                            FragmentTransaction addToBackStack = added.addToBackStack("group_manager_detail_fragment");
                                            if (addToBackStack != null) {
                                                addToBackStack.commit();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        // Order matters: the stubs are inflated before bindLiveHints reads the hint views they
        // create.
        inflateLiveAutoSync();
        inflateItemAutoSync();
        setupAdminEntry();
        setupGroupIntroEntry();
        bindLiveHints();
        // Half-screen mode switches the title bar to its half-screen style as the last step.
        if (isLiveHalfScreen) {
            getTitleBar().applyHalfScreenStyle();
        }
    }

    /**
     * Static bridges let the anonymous and local classes above reach private members of this
     * fragment. Each consults PatchProxy first and returns the proxied value when supported. This
     * one lets the settings response handler trigger a repaint.
     */
    public static final void access$refreshFromSettings(GroupManagerSettingFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 17974).isSupported) {
            return;
        }
        fragment.refreshFromSettings();
    }

    /**
     * Gives the invite-row callbacks the row layout so they can switch its clickability off and
     * back on.
     */
    public static final ConstraintLayout access$getSectionFourLayout(GroupManagerSettingFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 17993);
        if (result.isSupported) {
            return (ConstraintLayout) result.result;
        }
        return fragment.getSectionFourLayout();
    }

    /**
     * Invite switch, read to pick the manage mode and flipped by the manage-mode callbacks.
     */
    public static final SwitchCompat access$getSectionFourSwitch(GroupManagerSettingFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 18002);
        if (result.isSupported) {
            return (SwitchCompat) result.result;
        }
        return fragment.getSectionFourSwitch();
    }

    /**
     * Invite row title, used as the label in the switch's accessibility description.
     */
    public static final DmtTextView access$getSectionFourText(GroupManagerSettingFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 17952);
        if (result.isSupported) {
            return (DmtTextView) result.result;
        }
        return fragment.getSectionFourText();
    }

    /**
     * Audit row layout, whose content description the server audit callback updates.
     */
    public static final ConstraintLayout access$getSectionSixLayout(GroupManagerSettingFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 17942);
        if (result.isSupported) {
            return (ConstraintLayout) result.result;
        }
        return fragment.getSectionSixLayout();
    }

    /**
     * Audit switch, set from the server result by the audit callback.
     */
    public static final SwitchCompat access$getSectionSixSwitch(GroupManagerSettingFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 17954);
        if (result.isSupported) {
            return (SwitchCompat) result.result;
        }
        return fragment.getSectionSixSwitch();
    }

    /**
     * Audit row title, used as the label for the audit switch description.
     */
    public static final DmtTextView access$getSectionSixText(GroupManagerSettingFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 17963);
        if (result.isSupported) {
            return (DmtTextView) result.result;
        }
        return fragment.getSectionSixText();
    }

    /**
     * Group-upgrade row, made clickable again by each request callback.
     */
    public static final ConstraintLayout access$getSectionSevenLayout(GroupManagerSettingFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 17958);
        if (result.isSupported) {
            return (ConstraintLayout) result.result;
        }
        return fragment.getSectionSevenLayout();
    }

    /**
     * Group-upgrade switch, read to choose the request value and flipped on status 0.
     */
    public static final SwitchCompat access$getSectionSevenSwitch(GroupManagerSettingFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 17955);
        if (result.isSupported) {
            return (SwitchCompat) result.result;
        }
        return fragment.getSectionSevenSwitch();
    }

    /**
     * Group-upgrade title for that row's accessibility description.
     */
    public static final DmtTextView access$getSectionSevenText(GroupManagerSettingFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 17994);
        if (result.isSupported) {
            return (DmtTextView) result.result;
        }
        return fragment.getSectionSevenText();
    }

    /**
     * Intro text view, passed to KeyboardUtils.hideSoftInput by the welcome-words closer.
     */
    public static final DmtTextView access$getSectionEightText(GroupManagerSettingFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 18006);
        if (result.isSupported) {
            return (DmtTextView) result.result;
        }
        return fragment.getSectionEightText();
    }

    /**
     * Live auto-sync switch field; null until inflateLiveAutoSync has run.
     */
    public static final SwitchCompat access$getLiveAutoSyncSwitch$p(GroupManagerSettingFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 17981);
        if (result.isSupported) {
            return (SwitchCompat) result.result;
        }
        return fragment.liveAutoSyncSwitch;
    }

    /**
     * Live auto-sync row layout, used to refresh its accessibility description after a successful
     * toggle.
     */
    public static final ConstraintLayout access$getLiveAutoSyncLayout$p(GroupManagerSettingFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 17950);
        if (result.isSupported) {
            return (ConstraintLayout) result.result;
        }
        return fragment.liveAutoSyncLayout;
    }

    /**
     * Works auto-sync switch field; null until inflateItemAutoSync has run.
     */
    public static final SwitchCompat access$getItemAutoSyncSwitch$p(GroupManagerSettingFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 17998);
        if (result.isSupported) {
            return (SwitchCompat) result.result;
        }
        return fragment.itemAutoSyncSwitch;
    }

    /**
     * Lets the welcome-words closer repaint this screen after it pops the sub-screen.
     */
    public static final void access$refreshOnResume(GroupManagerSettingFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 17967).isSupported) {
            return;
        }
        fragment.refreshOnResume();
    }

    public static final DmtTextView access$getSectionThreeText(GroupManagerSettingFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 17980);
        if (result.isSupported) {
            return (DmtTextView) result.result;
        }
        return fragment.getSectionThreeText();
    }

    /**
     * Live auto-sync title, used as the label in the switch's accessibility description.
     */
    public static final DmtTextView access$getLiveAutoSyncTitle$p(GroupManagerSettingFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 17951);
        if (result.isSupported) {
            return (DmtTextView) result.result;
        }
        return fragment.liveAutoSyncTitle;
    }

    /**
     * Works auto-sync row layout, updated after a successful toggle.
     */
    public static final ConstraintLayout access$getItemAutoSyncLayout$p(GroupManagerSettingFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 18001);
        if (result.isSupported) {
            return (ConstraintLayout) result.result;
        }
        return fragment.itemAutoSyncLayout;
    }

    /**
     * Works auto-sync title, used as the accessibility label for that switch.
     */
    public static final DmtTextView access$getItemAutoSyncTitle$p(GroupManagerSettingFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 18008);
        if (result.isSupported) {
            return (DmtTextView) result.result;
        }
        return fragment.itemAutoSyncTitle;
    }

    /**
     * Admin count text, which the participant callback fills as count/limit.
     */
    public static final DmtTextView access$getSectionTwoText(GroupManagerSettingFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 17945);
        if (result.isSupported) {
            return (DmtTextView) result.result;
        }
        return fragment.getSectionTwoText();
    }

    /**
     * Reacts to sub-screen navigation: pushing a sub-screen hides this fragment, and popping it
     * shows it again. On becoming visible it repaints and reloads the welcome type.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 18000).isSupported) {
            return;
        }
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshFromSettings();
            refreshWelcomeSettingsIfShould("hidden");
        } else {
            // On being hidden it records the welcome dot as seen for this conversation, whichever
            // sub-screen was pushed.
            ConversationSettingsManager.getInstance().setWelcomeDotShown(conversationId, true);
        }
    }

    /**
     * Runs only while the settings view model's loading flag is set, which setupAdminEntry does
     * when the welcome entry is shown. It reloads the welcome type by short id, or 0 with no
     * conversation. It shows the entrance dot until the dot has been recorded as seen for
     * conversationId.
     */
    private final void refreshWelcomeSettingsIfShould(String cause) {
        if (PatchProxy.proxy(new Object[]{cause}, this, changeQuickRedirect, false, 17948).isSupported) {
            return;
        }
        String message = "refreshGroupWelcomeSettingsIfShould cause " + cause;
        if (getSettingsViewModel().loading) {
            AvatarViewModel settingsViewModel = getSettingsViewModel();
            Conversation conversation = this.conversation;
            settingsViewModel.loadConversation(conversation != null ? conversation.getConversationShortId() : 0L);
            ((DotTextItemLayout) findCachedView(2131299413)).setShowEntranceDot(!ConversationSettingsManager.getInstance().hasShownWelcomeDot(conversationId));
        }
    }

    /**
     * Builds the text that toString returns. It calls superToString rather than toString, because
     * toString delegates here and would recurse. A detached fragment yields fragment(class name),
     * activity(null), toString(base text).
     */
    public static String describe(GroupManagerSettingFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 17992);
        if (result.isSupported) {
            return (String) result.result;
        }
        String superString = fragment.superToString();
        FragmentActivity activity = fragment.getActivity();
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + superString + ")";
    }

    /**
     * Stores the closer and prepares the lazy view and view-model delegates. Nothing is looked up
     * until a getter first reads a delegate.
     */
    public GroupManagerSettingFragment(Closer closer) {
        liveRoomCallback = closer;
        final class TitleBarProvider extends Lambda<ImTextTitleBar> implements Function0<ImTextTitleBar> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ImTextTitleBar invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17928);
                if (result.isSupported) {
                    return (ImTextTitleBar) result.result;
                }
                // The title bar is found by its named resource id; the other view providers use
                // numeric ids.
                return (ImTextTitleBar) GroupManagerSettingFragment.this.findCachedView(R.id.im_title_bar);
            }

            TitleBarProvider() {
                super(0);
            }
        }
        titleBar$delegate = LazyKt.lazy(new TitleBarProvider());
        final class SectionOneLayoutProvider extends Lambda<ConstraintLayout> implements Function0<ConstraintLayout> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ConstraintLayout invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17924);
                if (result.isSupported) {
                    return (ConstraintLayout) result.result;
                }
                return (ConstraintLayout) GroupManagerSettingFragment.this.findCachedView(2131298640);
            }

            SectionOneLayoutProvider() {
                super(0);
            }
        }
        sectionOneLayout$delegate = LazyKt.lazy(new SectionOneLayoutProvider());
        final class SectionOneTextProvider extends Lambda<DmtTextView> implements Function0<DmtTextView> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final DmtTextView invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17927);
                if (result.isSupported) {
                    return (DmtTextView) result.result;
                }
                return (DmtTextView) GroupManagerSettingFragment.this.findCachedView(2131298643);
            }

            SectionOneTextProvider() {
                super(0);
            }
        }
        sectionOneText$delegate = LazyKt.lazy(new SectionOneTextProvider());
        final class SectionOneArrowProvider extends Lambda<AutoRTLImageView> implements Function0<AutoRTLImageView> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final AutoRTLImageView invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17926);
                if (result.isSupported) {
                    return (AutoRTLImageView) result.result;
                }
                return (AutoRTLImageView) GroupManagerSettingFragment.this.findCachedView(2131298642);
            }

            SectionOneArrowProvider() {
                super(0);
            }
        }
        sectionOneArrow$delegate = LazyKt.lazy(new SectionOneArrowProvider());
        final class SectionTwoTextProvider extends Lambda<DmtTextView> implements Function0<DmtTextView> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final DmtTextView invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17925);
                if (result.isSupported) {
                    return (DmtTextView) result.result;
                }
                return (DmtTextView) GroupManagerSettingFragment.this.findCachedView(2131298641);
            }

            SectionTwoTextProvider() {
                super(0);
            }
        }
        sectionTwoText$delegate = LazyKt.lazy(new SectionTwoTextProvider());
        final class SectionThreeLayoutProvider extends Lambda<ConstraintLayout> implements Function0<ConstraintLayout> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ConstraintLayout invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17873);
                if (result.isSupported) {
                    return (ConstraintLayout) result.result;
                }
                return (ConstraintLayout) GroupManagerSettingFragment.this.findCachedView(2131297023);
            }

            SectionThreeLayoutProvider() {
                super(0);
            }
        }
        sectionThreeLayout$delegate = LazyKt.lazy(new SectionThreeLayoutProvider());
        final class SectionThreeTextProvider extends Lambda<DmtTextView> implements Function0<DmtTextView> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final DmtTextView invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17874);
                if (result.isSupported) {
                    return (DmtTextView) result.result;
                }
                return (DmtTextView) GroupManagerSettingFragment.this.findCachedView(2131297024);
            }

            SectionThreeTextProvider() {
                super(0);
            }
        }
        sectionThreeText$delegate = LazyKt.lazy(new SectionThreeTextProvider());
        final class SectionFourLayoutProvider extends Lambda<ConstraintLayout> implements Function0<ConstraintLayout> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ConstraintLayout invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17914);
                if (result.isSupported) {
                    return (ConstraintLayout) result.result;
                }
                return (ConstraintLayout) GroupManagerSettingFragment.this.findCachedView(2131297477);
            }

            SectionFourLayoutProvider() {
                super(0);
            }
        }
        sectionFourLayout$delegate = LazyKt.lazy(new SectionFourLayoutProvider());
        final class SectionFourTextProvider extends Lambda<DmtTextView> implements Function0<DmtTextView> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final DmtTextView invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17916);
                if (result.isSupported) {
                    return (DmtTextView) result.result;
                }
                return (DmtTextView) GroupManagerSettingFragment.this.findCachedView(2131297479);
            }

            SectionFourTextProvider() {
                super(0);
            }
        }
        sectionFourText$delegate = LazyKt.lazy(new SectionFourTextProvider());
        final class SectionFourSwitchProvider extends Lambda<SwitchCompat> implements Function0<SwitchCompat> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final SwitchCompat invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17915);
                if (result.isSupported) {
                    return (SwitchCompat) result.result;
                }
                return (SwitchCompat) GroupManagerSettingFragment.this.findCachedView(2131297478);
            }

            SectionFourSwitchProvider() {
                super(0);
            }
        }
        sectionFourSwitch$delegate = LazyKt.lazy(new SectionFourSwitchProvider());
        final class SectionFiveLayoutProvider extends Lambda<ConstraintLayout> implements Function0<ConstraintLayout> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ConstraintLayout invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17921);
                if (result.isSupported) {
                    return (ConstraintLayout) result.result;
                }
                return (ConstraintLayout) GroupManagerSettingFragment.this.findCachedView(2131298146);
            }

            SectionFiveLayoutProvider() {
                super(0);
            }
        }
        sectionFiveLayout$delegate = LazyKt.lazy(new SectionFiveLayoutProvider());
        final class SectionFiveTextProvider extends Lambda<DmtTextView> implements Function0<DmtTextView> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final DmtTextView invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17922);
                if (result.isSupported) {
                    return (DmtTextView) result.result;
                }
                return (DmtTextView) GroupManagerSettingFragment.this.findCachedView(2131298148);
            }

            SectionFiveTextProvider() {
                super(0);
            }
        }
        sectionFiveText$delegate = LazyKt.lazy(new SectionFiveTextProvider());
        final class SectionSixLayoutProvider extends Lambda<ConstraintLayout> implements Function0<ConstraintLayout> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ConstraintLayout invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17918);
                if (result.isSupported) {
                    return (ConstraintLayout) result.result;
                }
                return (ConstraintLayout) GroupManagerSettingFragment.this.findCachedView(2131298136);
            }

            SectionSixLayoutProvider() {
                super(0);
            }
        }
        sectionSixLayout$delegate = LazyKt.lazy(new SectionSixLayoutProvider());
        final class SectionSixTextProvider extends Lambda<DmtTextView> implements Function0<DmtTextView> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final DmtTextView invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17920);
                if (result.isSupported) {
                    return (DmtTextView) result.result;
                }
                return (DmtTextView) GroupManagerSettingFragment.this.findCachedView(2131298138);
            }

            SectionSixTextProvider() {
                super(0);
            }
        }
        sectionSixText$delegate = LazyKt.lazy(new SectionSixTextProvider());
        final class SectionSixSwitchProvider extends Lambda<SwitchCompat> implements Function0<SwitchCompat> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final SwitchCompat invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17919);
                if (result.isSupported) {
                    return (SwitchCompat) result.result;
                }
                return (SwitchCompat) GroupManagerSettingFragment.this.findCachedView(2131298137);
            }

            SectionSixSwitchProvider() {
                super(0);
            }
        }
        sectionSixSwitch$delegate = LazyKt.lazy(new SectionSixSwitchProvider());
        final class SectionSevenLayoutProvider extends Lambda<ConstraintLayout> implements Function0<ConstraintLayout> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ConstraintLayout invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17877);
                if (result.isSupported) {
                    return (ConstraintLayout) result.result;
                }
                return (ConstraintLayout) GroupManagerSettingFragment.this.findCachedView(2131298716);
            }

            SectionSevenLayoutProvider() {
                super(0);
            }
        }
        sectionSevenLayout$delegate = LazyKt.lazy(new SectionSevenLayoutProvider());
        final class SectionSevenTextProvider extends Lambda<DmtTextView> implements Function0<DmtTextView> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final DmtTextView invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17879);
                if (result.isSupported) {
                    return (DmtTextView) result.result;
                }
                return (DmtTextView) GroupManagerSettingFragment.this.findCachedView(2131298718);
            }

            SectionSevenTextProvider() {
                super(0);
            }
        }
        // This delegate alone uses LazyThreadSafetyMode.NONE, which does no locking. It relies on
        // being read from a single thread, as the UI code here is.
        sectionSevenText$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SectionSevenTextProvider());
        final class SectionSevenSwitchProvider extends Lambda<SwitchCompat> implements Function0<SwitchCompat> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final SwitchCompat invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17878);
                if (result.isSupported) {
                    return (SwitchCompat) result.result;
                }
                return (SwitchCompat) GroupManagerSettingFragment.this.findCachedView(2131298717);
            }

            SectionSevenSwitchProvider() {
                super(0);
            }
        }
        sectionSevenSwitch$delegate = LazyKt.lazy(new SectionSevenSwitchProvider());
        final class LoadingBarProvider extends Lambda<ProgressBar> implements Function0<ProgressBar> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ProgressBar invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17923);
                if (result.isSupported) {
                    return (ProgressBar) result.result;
                }
                return (ProgressBar) GroupManagerSettingFragment.this.findCachedView(2131298323);
            }

            LoadingBarProvider() {
                super(0);
            }
        }
        loadingBar$delegate = LazyKt.lazy(new LoadingBarProvider());
        final class LiveAutoSyncStubProvider extends Lambda<ViewStub> implements Function0<ViewStub> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ViewStub invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17936);
                if (result.isSupported) {
                    return (ViewStub) result.result;
                }
                // Looks the stub up on the root view directly, so getView() must be non-null on
                // first read. initViews runs from onViewCreated, where the view exists.
                return (ViewStub) GroupManagerSettingFragment.this.getView().findViewById(2131299373);
            }

            LiveAutoSyncStubProvider() {
                super(0);
            }
        }
        liveAutoSyncStub$delegate = LazyKt.lazy(new LiveAutoSyncStubProvider());
        final class ItemAutoSyncStubProvider extends Lambda<ViewStub> implements Function0<ViewStub> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ViewStub invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17937);
                if (result.isSupported) {
                    return (ViewStub) result.result;
                }
                // Same direct lookup as the live stub, for the works auto-sync row.
                return (ViewStub) GroupManagerSettingFragment.this.getView().findViewById(2131299384);
            }

            ItemAutoSyncStubProvider() {
                super(0);
            }
        }
        itemAutoSyncStub$delegate = LazyKt.lazy(new ItemAutoSyncStubProvider());
        final class SectionEightLayoutProvider extends Lambda<ConstraintLayout> implements Function0<ConstraintLayout> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ConstraintLayout invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17875);
                if (result.isSupported) {
                    return (ConstraintLayout) result.result;
                }
                return (ConstraintLayout) GroupManagerSettingFragment.this.findCachedView(2131297188);
            }

            SectionEightLayoutProvider() {
                super(0);
            }
        }
        sectionEightLayout$delegate = LazyKt.lazy(new SectionEightLayoutProvider());
        final class SectionEightTextProvider extends Lambda<DmtTextView> implements Function0<DmtTextView> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final DmtTextView invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17876);
                if (result.isSupported) {
                    return (DmtTextView) result.result;
                }
                return (DmtTextView) GroupManagerSettingFragment.this.findCachedView(2131297191);
            }

            SectionEightTextProvider() {
                super(0);
            }
        }
        sectionEightText$delegate = LazyKt.lazy(new SectionEightTextProvider());
        final class GroupViewModelProvider extends Lambda<GroupDetailViewModel> implements Function0<GroupDetailViewModel> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final GroupDetailViewModel invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17934);
                if (result.isSupported) {
                    return (GroupDetailViewModel) result.result;
                }
                // Scopes the view model to this fragment, so the same instance is returned for as
                // long as the fragment's view-model store lives.
                return ViewModelProviders.of(GroupManagerSettingFragment.this).get(GroupDetailViewModel.class);
            }

            GroupViewModelProvider() {
                super(0);
            }
        }
        groupViewModel$delegate = LazyKt.lazy(new GroupViewModelProvider());
        final class SettingsViewModelProvider extends Lambda<AvatarViewModel> implements Function0<AvatarViewModel> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final AvatarViewModel invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17935);
                if (result.isSupported) {
                    return (AvatarViewModel) result.result;
                }
                return ViewModelProviders.of(GroupManagerSettingFragment.this).get(AvatarViewModel.class);
            }

            SettingsViewModelProvider() {
                super(0);
            }
        }
        settingsViewModel$delegate = LazyKt.lazy(new SettingsViewModelProvider());
        descriptionString$delegate = LazyKt.lazy(DescriptionStringProvider.INSTANCE);
    }

    /**
     * initData runs before initViews because the view setup reads the conversation and the
     * half-screen flag that initData assigns. When initData rejects its arguments it pops the back
     * stack, but initViews still runs, with a null conversation.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 17964).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        initData();
        initViews();
    }

    /**
     * Default-argument constructor: bit 1 of mask means the closer was omitted, so null is used.
     * For example, mask 1 with any closer gives a fragment without liveRoomCallback.
     */
    public GroupManagerSettingFragment(Closer closer, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : closer);
    }

    /**
     * Inflates the settings layout without attaching it; the container attaches the returned view
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 17979);
        if (result.isSupported) {
            return (View) result.result;
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * For request code 0 with result code 1, reloads the conversation by id from
     * ConversationManager so later repaints use the updated copy. Any other pair leaves it as it
     * was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 17984).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 1) {
            ConversationManager conversationManager = ConversationManager.Companion.getInstance();
            Conversation conversation = this.conversation;
            this.conversation = conversationManager.getConversationByConvId(conversation != null ? conversation.getConversationId() : null);
        }
    }

    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the fragment.
     * It passes mask 1, so liveRoomCallback is null.
     */
    public GroupManagerSettingFragment() {
        this(null, 1, null);
    }

    /**
     * Getters below return the proxied value when PatchProxy supports the call, and otherwise the
     * delegate's value, resolving it on first use.
     */
    private final ViewStub getLiveAutoSyncStub() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17940);
        return (ViewStub) (result.isSupported ? result.result : liveAutoSyncStub$delegate.getValue());
    }

    private final ViewStub getItemAutoSyncStub() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17956);
        return (ViewStub) (result.isSupported ? result.result : itemAutoSyncStub$delegate.getValue());
    }

    private final ConstraintLayout getSectionEightLayout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17983);
        return (ConstraintLayout) (result.isSupported ? result.result : sectionEightLayout$delegate.getValue());
    }

    private final DmtTextView getSectionEightText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17976);
        return (DmtTextView) (result.isSupported ? result.result : sectionEightText$delegate.getValue());
    }

    /**
     * Group view model used by observeGroupInfo to load and observe the settings menu.
     */
    private final GroupDetailViewModel getGroupViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17973);
        return (GroupDetailViewModel) (result.isSupported ? result.result : groupViewModel$delegate.getValue());
    }

    /**
     * Settings view model holding the welcome-type LiveData and the loading flag.
     */
    private final AvatarViewModel getSettingsViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17988);
        return (AvatarViewModel) (result.isSupported ? result.result : settingsViewModel$delegate.getValue());
    }

    /**
     * Layout resource that onCreateView inflates.
     */
    private final int getLayoutId() {
        return 2131493241;
    }

    private final ImTextTitleBar getTitleBar() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17972);
        return (ImTextTitleBar) (result.isSupported ? result.result : titleBar$delegate.getValue());
    }

    private final ConstraintLayout getSectionOneLayout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17966);
        return (ConstraintLayout) (result.isSupported ? result.result : sectionOneLayout$delegate.getValue());
    }

    private final DmtTextView getSectionTwoText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17957);
        return (DmtTextView) (result.isSupported ? result.result : sectionTwoText$delegate.getValue());
    }

    private final ConstraintLayout getSectionThreeLayout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17961);
        return (ConstraintLayout) (result.isSupported ? result.result : sectionThreeLayout$delegate.getValue());
    }

    private final DmtTextView getSectionThreeText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17999);
        return (DmtTextView) (result.isSupported ? result.result : sectionThreeText$delegate.getValue());
    }

    private final ConstraintLayout getSectionFourLayout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17991);
        return (ConstraintLayout) (result.isSupported ? result.result : sectionFourLayout$delegate.getValue());
    }

    private final DmtTextView getSectionFourText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17938);
        return (DmtTextView) (result.isSupported ? result.result : sectionFourText$delegate.getValue());
    }

    private final SwitchCompat getSectionFourSwitch() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17946);
        return (SwitchCompat) (result.isSupported ? result.result : sectionFourSwitch$delegate.getValue());
    }

    private final ConstraintLayout getSectionFiveLayout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18005);
        return (ConstraintLayout) (result.isSupported ? result.result : sectionFiveLayout$delegate.getValue());
    }

    private final DmtTextView getSectionFiveText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17943);
        return (DmtTextView) (result.isSupported ? result.result : sectionFiveText$delegate.getValue());
    }

    private final ConstraintLayout getSectionSixLayout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17962);
        return (ConstraintLayout) (result.isSupported ? result.result : sectionSixLayout$delegate.getValue());
    }

    private final DmtTextView getSectionSixText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17965);
        return (DmtTextView) (result.isSupported ? result.result : sectionSixText$delegate.getValue());
    }

    private final SwitchCompat getSectionSixSwitch() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17944);
        return (SwitchCompat) (result.isSupported ? result.result : sectionSixSwitch$delegate.getValue());
    }

    private final ConstraintLayout getSectionSevenLayout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17953);
        return (ConstraintLayout) (result.isSupported ? result.result : sectionSevenLayout$delegate.getValue());
    }

    private final DmtTextView getSectionSevenText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17939);
        return (DmtTextView) (result.isSupported ? result.result : sectionSevenText$delegate.getValue());
    }

    private final SwitchCompat getSectionSevenSwitch() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17987);
        return (SwitchCompat) (result.isSupported ? result.result : sectionSevenSwitch$delegate.getValue());
    }

    /**
     * Returns the view for an id from the cache or from the root view, caching what the lookup
     * finds. With no root view it returns null and caches nothing. For example, the first call for
     * an id searches the hierarchy and stores the result, and later calls return the stored view
     * until clearViewCache empties the map.
     */
    public View findCachedView(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(id)}, this, changeQuickRedirect, false, 17949);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Empties the view cache and keeps the map for reuse.
     */
    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17995).isSupported) {
            return;
        }
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Exposes the base toString so describe can include it without calling this class's override.
     */
    public String superToString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17975);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.toString();
    }

    /**
     * Drops cached views when the view hierarchy is destroyed, so findCachedView searches any new
     * hierarchy afresh. The lazy delegates still hold the views they resolved first.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17971).isSupported) {
            return;
        }
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Returns the describe text unless PatchProxy supplies a result.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17970);
        if (result.isSupported) {
            return (String) result.result;
        }
        return describe(this);
    }

    /**
     * Holder behind the static companion field. It has no members beyond its two constructors.
     */
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
