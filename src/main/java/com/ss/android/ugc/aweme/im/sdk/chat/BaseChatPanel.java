/*
 * Builds and runs the chat screen. The constructor connects the message RecyclerView, its
 * ChatListener adapter, the ChatMessageHandler, the input view, the audio recorder, the keyword
 * drop-down, the tips panels and read-state tracking. The onCreate, onStart, onResume, onPause,
 * onStop and onDestroy callbacks then start, refresh, pause and tear these down in turn. New
 * messages go from ChatMessageHandler into the adapter; while the list is scrolling they wait in a
 * pending list that is flushed once scrolling goes idle. Banners share one slot through canShow
 * and tryShow, and subclasses fill in hooks such as initTitleBar, initBanners and onPanelChanged.
 * Most methods first ask PatchProxy whether the call is redirected and, if so, return its result.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.util.ImUtils;
import com.bytedance.ies.uikit.base.LifecycleFragment;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.sugar.input.PanelHost;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.config.ImConfig2;
import com.ss.android.ugc.aweme.im.sdk.abtest.ChatConfigHolder;
import com.ss.android.ugc.aweme.im.sdk.abtest.ChatSwitchConfig;
import com.ss.android.ugc.aweme.im.sdk.abtest.CounterConfig;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbTestConfigHolder2;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbTestSwitch;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbThirdGate;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImFeatureFlag;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImSettingsHolder;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImThemeAbTest;
import com.ss.android.ugc.aweme.im.sdk.abtest.UnderAgeOption;
import com.ss.android.ugc.aweme.im.sdk.abtest.UnderAgeOptionManager;
import com.ss.android.ugc.aweme.im.sdk.chat.banner.visibility.BannerType;
import com.ss.android.ugc.aweme.im.sdk.chat.banner.visibility.BannerVisibilityViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.localcard.LocalMessageCardManager;
import com.ss.android.ugc.aweme.im.sdk.chat.event.LoadingEvent;
import com.ss.android.ugc.aweme.im.sdk.chat.event.ScrollRvEvent;
import com.ss.android.ugc.aweme.im.sdk.chat.event.UnderAgeTipsEvent;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputClickListener;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputView;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputViewAb;
import com.ss.android.ugc.aweme.im.sdk.chat.input.actionbar.ActionBarController;
import com.ss.android.ugc.aweme.im.sdk.chat.input.audio.AudioInputManager;
import com.ss.android.ugc.aweme.im.sdk.chat.input.audio.AudioMessageSender;
import com.ss.android.ugc.aweme.im.sdk.chat.input.audio.widget.AudioRecordStateHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;
import com.ss.android.ugc.aweme.im.sdk.chat.keyword.DropDownStub;
import com.ss.android.ugc.aweme.im.sdk.chat.keyword.KeywordViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EmojiContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.TipsModel;
import com.ss.android.ugc.aweme.im.sdk.chat.net.download.MediaDownloadManager;
import com.ss.android.ugc.aweme.im.sdk.chat.reply.viewmodel.ReplyMessageViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.selectmsg.SelectMsgCache;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.preload.PreloadChecker;
import com.ss.android.ugc.aweme.im.sdk.chat.view.ChatTipBar;
import com.ss.android.ugc.aweme.im.sdk.chat.view.StubBackedView;
import com.ss.android.ugc.aweme.im.sdk.chat.view.VisibilityGate;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.BaseChatViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.ChatRoomLiveStateManager;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.LikeViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.panel.DmLikeBottomSheet;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.readers.dialog.ReadersBottomSheet;
import com.ss.android.ugc.aweme.im.sdk.core.ConversationChecker;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionHelper;
import com.ss.android.ugc.aweme.im.sdk.notification.bean.guide.CloseableGuideView;
import com.ss.android.ugc.aweme.im.sdk.notification.bean.guide.PushGuideManager;
import com.ss.android.ugc.aweme.im.sdk.notification.offline.NoOpOfflineNotificationManager;
import com.ss.android.ugc.aweme.im.sdk.notification.offline.TickerOfflineNotificationManager;
import com.ss.android.ugc.aweme.im.sdk.notification.offline.DefaultOfflineNotificationManager;
import com.ss.android.ugc.aweme.im.sdk.notification.offline.AlternateOfflineNotificationManager;
import com.ss.android.ugc.aweme.im.sdk.notification.offline.OfflineNotificationManager;
import com.ss.android.ugc.aweme.im.sdk.redpacket.RedPacketServiceImpl;
import com.ss.android.ugc.aweme.im.sdk.redpacket.RedPacketStateSource;
import com.ss.android.ugc.aweme.im.sdk.download.DownloadManager;
import com.ss.android.ugc.aweme.im.sdk.download.ParticleAnimateConfig;
import com.ss.android.ugc.aweme.im.sdk.download.ImResourceManager;
import com.ss.android.ugc.aweme.im.sdk.safe.UnderAgeSafeTipsDialog;
import com.ss.android.ugc.aweme.im.sdk.share.helper.ShareHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.TouchFeedbackUtils;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.im.service.IIMXRtcProxy;
import com.ss.android.ugc.aweme.im.service.IMService2;
import com.ss.android.ugc.aweme.im.service.model.ImItem;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.utils.EventBusUtils;
import android.text.format.DateUtils;
import com.ss.android.ugc.aweme.utils.rom.RomUtils;
import com.ss.android.ugc.exview.ExPanel;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.ss.android.ugc.aweme.R;

/**
 * Implements WeakHandler.IHandler so the WeakHandler field can deliver messages to handleMsg.
 * Implements VisibilityGate so banner views ask canShow and tryShow before they appear.
 */
@Metadata
public class BaseChatPanel extends BasePanel implements WeakHandler.IHandler, VisibilityGate {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; when a call reports
     * isSupported, the method returns the proxied result instead of running its body.
     */
    public static ChangeQuickRedirect patchRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Dialog last built by showUnderAgeTips. It is kept so that a second request while it is still
     * showing builds no new dialog.
     */
    public UnderAgeSafeTipsDialog underAgeTipsDialog;
    /**
     * Kind of under-age tip to show, set by onResume or by an UnderAgeTipsEvent just before
     * showUnderAgeTips runs; showUnderAgeTips does nothing when this is zero or below.
     */
    public int safeTipsType;
    /**
     * Banner that holds the single banner slot. tryShow replaces it only with a banner of higher
     * view type, and hideBanner hides it without clearing this field.
     */
    public StubBackedView currentBanner;
    /**
     * Created only when ImResourceManager has a keyword config and the keywords stub is in the
     * layout, so it stays null otherwise and every use checks for null first.
     */
    public DropDownStub keywordView;
    /**
     * Created together with keywordView in initKeywordView and null under the same conditions; it
     * feeds keyword configs to the drop-down and scans the visible message range.
     */
    public KeywordViewModel keywordViewModel;
    /**
     * Created in initInputView during construction but inflated later by delayInflateInputView;
     * methods such as changeInputState and finishInput rely on it being non-null from construction
     * onward.
     */
    public InputView inputView;
    /** The action row above the input, built with it. */
    public ActionBarController actionBarController;
    /**
     * When true, canShow refuses every CloseableGuideView banner.
     */
    public boolean guideBannerHidden;
    /**
     * When true, canShow refuses every banner, whatever its type.
     */
    public boolean panelDisabled;
    /**
     * Must be a Fragment, because the constructor casts it to one for the fragment field.
     */
    public final LifecycleOwner lifecycleOwner;
    public final View rootView;
    /**
     * Chat settings that drive most choices here: select-message type, single or group chat,
     * enterprise and stranger flags, enter source and target message index.
     */
    public final ChatParams conversationParams;
    /**
     * True until the first onResume finishes. The delayed visible-range collection in onResume is
     * posted only on later resumes.
     */
    public boolean firstResume;
    public final View contentView;
    /**
     * The root view's context. The constructor casts it to FragmentActivity, so the panel can only
     * be built inside one.
     */
    public final Context context;
    public final FragmentActivity activity;
    public final Fragment fragment;
    public final ImTextTitleBar titleBar;
    public final RecyclerView recyclerView;
    public final ChatLinearLayoutManager layoutManager;
    /**
     * Builds the AudioRecordStateHolder from the audio_record_layout stub on the first
     * getAudioWidget call, which the constructor makes when it initialises the audio recorder.
     */
    public final Lazy audioWidgetLazy;
    public final DmtStatusView statusView;
    public final FrameLayout container;
    /**
     * Builds a ChatRoomLiveStateManager from the list and the lifecycle owner on first access.
     */
    public final Lazy liveStateManagerLazy;
    /**
     * Handed to the adapter through setMessageLiveData. Select mode reads its value as the chosen
     * messages, and each change updates the title bar's right button.
     */
    public MutableLiveData<List<Message2>> messageListLiveData;
    /**
     * Given to the adapter as its mention callback, so a member picked there is inserted into the
     * input.
     */
    public final MentionListener mentionListener;
    /**
     * WeakHandler that delivers to handleMsg. It is passed to LocalMessageCardManager and also
     * posts the delayed visible-range collection in onResume.
     */
    public final WeakHandler handler;
    /**
     * Set to true in the constructor and changed only by updateSelectMode.
     */
    public boolean selectMode;
    /**
     * Banner view model fetched for the fragment, so views of the same fragment share it; onStart
     * subscribes to its banner updates.
     */
    public final BannerVisibilityViewModel bannerManager;
    /**
     * Builds the push guide view on first getPushGuideView; it yields null when the notification
     * guide stub is not found.
     */
    public final Lazy pushGuideViewLazy;
    /**
     * Builds the TipsModel with a ChatTipBar over the tips stub on first getTipsModel.
     * showMoveOutMsgBoxBarIf binds a conversation to it.
     */
    public final Lazy tipsModelLazy;
    /**
     * Stub for the select-message box, inflated the first time showSelectHint decides to show it.
     */
    public final ViewStub bottomStub;
    /**
     * Builds the GestureDetector on first use, which RecyclerTouchListener triggers on the first
     * touch of the list.
     */
    public final Lazy gestureDetectorLazy;
    /**
     * Handed to the input view and to the reply view model; isChecked decides from the adapter's
     * messages, and reset clears the adapter's selection.
     */
    public InputView.Selectable selectable;
    /**
     * Holds the pending-message buffer. Lazy caches the list made by PendingMessagesFactory, so
     * every getPendingMessages call returns the same list.
     */
    public final Lazy selectedMessagesLazy;
    /**
     * Main-looper handler. When preloading is enabled, the constructor sends it message 11 with a
     * two-second delay; delayInflateInputView removes that message, and onDestroy clears
     * everything queued.
     */
    public final UiHandler uiHandler;
    // read index of the conversation when the page was entered
    public long readIndex;
    /**
     * Built and initialised in the constructor. onStop stops its playback, and onDestroy releases
     * it.
     */
    public AudioInputManager audioRecorder;
    /**
     * Stays null when CounterConfig's count is negative; otherwise the constructor picks an
     * implementation from the ROM checks. The adapter receives it, and onDestroy checks it for
     * null.
     */
    public OfflineNotificationManager notificationHelper;
    /**
     * Built by createAdapter in the constructor and set on the RecyclerView; most lifecycle
     * callbacks forward to it.
     */
    public ChatListener adapter;
    public final LocalMessageCardManager messageLoader;
    /**
     * Assigned in the constructor once the adapter exists. It is added as a lifecycle monitor when
     * the fragment is a LifecycleFragment and removed again in onDestroy.
     */
    public ChatMessageHandler messageManager;
    /**
     * Null for a dissolved group chat; otherwise built over the tips stub. onStop dismisses it.
     */
    public BottomTipsPanel bottomTipsPanel;
    /**
     * Built only when the conversation needs owner tips and the enter source is 3; onDestroy
     * releases it when present.
     */
    public GroupOwnerAirborneTips redPacketPanel;
    public ChatCallback optionPanel;

    /**
     * Returns the input view created during construction, so it is never null after the
     * constructor returns.
     */
    public final InputView getInputView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11189);
        if (result.isSupported) {
            return (InputView) result.result;
        }
        return inputView;
    }

    /**
     * Called through ChatMessageHandler's update listener. It rebuilds the title bar for the
     * changed conversation and rebinds the tips model to it.
     */
    public void onConversationUpdate(Conversation conversation) {
        if (PatchProxy.proxy(new Object[]{conversation}, this, patchRedirect, false, 11140).isSupported) {
            return;
        }
        setupTitleBar(titleBar);
        ImLog.logInfo("MoveOutMessageBoxQueryBar", "onConversationUpdate");
        showMoveOutMsgBoxBarIf(conversation);
    }

    /**
     * Adds a listener to the messageManager field: the start of a load shows the spinner, and
     * received messages clear it, pass the list to the card loader and may show the select hint.
     */
    public void registerMessageListener(ChatMessageHandler messageHandler) {
        if (PatchProxy.proxy(new Object[]{messageHandler}, this, patchRedirect, false, 11143).isSupported) {
            return;
        }
        messageManager.addMessageListener(new ChatMessageHandler.MessageListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onStart() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11113).isSupported) {
                    return;
                }
                BaseChatPanel.this.statusView.showLoading();
            }

            @Override
            public void onMessagesReceived(List<Message2> list) {
                if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 11114).isSupported) {
                    return;
                }
                // The spinner is cleared before the list is handed on, so a failure further down
                // does not leave it spinning.
                BaseChatPanel.this.statusView.reset();
                BaseChatPanel.this.messageLoader.onMessagesLoaded(list);
                BaseChatPanel.access$showSelectHint(BaseChatPanel.this, list);
            }

            @Override
            public void onMessagesLoaded(List<Message2> list, int count) {}
        });
    }

    /**
     * Inserts a mention for the member picked in the adapter. A null member inserts an empty name
     * and uid, and a member with no user or no uid gets an empty uid.
     */
    public final void insertMention(FansGroupMember member) {
        if (PatchProxy.proxy(new Object[]{member}, this, patchRedirect, false, 11131).isSupported) {
            return;
        }
        if (member != null) {
            InputView input = inputView;
            String groupMentionName = member.getGroupMentionName();
            IMUser user = member.getUser();
            String uid;
            if (user == null || (uid = user.getUid()) == null) {
                uid = "";
            }
            input.insertMention(groupMentionName, uid);
        } else {
            inputView.insertMention("", "");
        }
    }

    /**
     * Only enabling changes the input: select type 1 passes 8 to setInputVisibility and every
     * other type passes 0. Disabling only clears the flag and leaves the input visibility as it
     * is.
     */
    public final void updateSelectMode(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 11179).isSupported) {
            return;
        }
        selectMode = enabled;
        if (enabled) {
            if (this.conversationParams.getSelectMsgType() == 1) {
                inputView.setInputVisibility(8, false);
            } else {
                inputView.setInputVisibility(0, false);
            }
        }
    }

    /**
     * Forwards the state and its reason string to the input view unchanged.
     */
    public final void changeInputState(int state, String reason) {
        if (PatchProxy.proxy(new Object[]{new Integer(state), reason}, this, patchRedirect, false, 11172).isSupported) {
            return;
        }
        inputView.changeState(state, reason);
    }

    /**
     * Gives the single banner slot to the banner with the higher view type. With type 2 showing, a
     * type 3 banner hides it, takes the slot and gets true. Another type 2 banner, including the
     * same one asking again, gets false because the types are equal. An empty slot is always
     * taken.
     */
    @Override
    public boolean tryShow(StubBackedView banner) {
        boolean shown = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{banner}, this, patchRedirect, false, 11185);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        StubBackedView current = currentBanner;
        if (current != null) {
            if (current.getViewType() < banner.getViewType()) {
                current.setVisibility(View.GONE);
                currentBanner = banner;
            } else {
                shown = false;
            }
            return shown;
        }
        currentBanner = banner;
        return true;
    }

    /**
     * Registers for banner updates on the fragment, then calls the initBanners hook. Any update
     * that makes a banner other than the push guide visible asks PushGuideManager to show the
     * guide if needed.
     */
    private final void initBannerListener() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11166).isSupported) {
            return;
        }
        bannerManager.observeBanners(fragment, new BannerVisibilityViewModel.BannerVisibilityListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onBannerUpdated(BannerType type) {
                if (PatchProxy.proxy(new Object[]{type}, this, patchRedirect, false, 11129).isSupported) {
                    return;
                }
                if (type != BannerType.PUSH_GUIDE_BANNER && type.getVisibility()) {
                    PushGuideManager.instance.showGuideIfNeeded(BaseChatPanel.this.bannerManager, BaseChatPanel.this.getPushGuideView());
                }
            }
        });
        initBanners();
    }

    /**
     * Asks PushGuideManager to show the guide if needed; onStop calls it each time the screen
     * stops.
     */
    public final void showPushGuide() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11148).isSupported) {
            return;
        }
        PushGuideManager.instance.showGuideIfNeeded(bannerManager, getPushGuideView());
    }

    /**
     * Overridable factory for the adapter. The constructor calls it, so an override runs before
     * the subclass's own field initialisers have run.
     */
    public ChatListener createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11182);
        if (result.isSupported) {
            return (ChatListener) result.result;
        }
        ChatParams params = this.conversationParams;
        return new ChatListener(params);
    }

    public void refreshAdapter() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11153).isSupported) {
            return;
        }
        adapter.refresh();
    }

    /**
     * Reports whether the keyboard is showing, as the input view tracks it.
     */
    public boolean isPanelShowing() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11177);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return inputView.isKeyboardShown();
    }

    /**
     * Moves the input to state 0, with handleOnFinish as the reason.
     */
    public void finishInput() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11188).isSupported) {
            return;
        }
        inputView.changeState(0, "handleOnFinish");
    }

    /**
     * Hides the current banner but keeps it in currentBanner, so later tryShow calls still compare
     * against its view type.
     */
    public final void hideBanner() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11144).isSupported) {
            return;
        }
        ExPanel banner = currentBanner;
        if (banner != null) {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11165).isSupported) {
            return;
        }
        // The parent's onStart runs first; the banner listener is then registered, and its
        // initBanners hook runs.
        super.onStart();
        initBannerListener();
    }

    /**
     * A window is passed only when the fragment is a BaseChatFragment, and null otherwise. The
     * input view is added as a lifecycle observer so it follows the panel's lifecycle. The action
     * bar is built over its own stub with the same input view and loads its data at once.
     */
    private final void initInputView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11150).isSupported) {
            return;
        }
        Fragment currentFragment = this.fragment;
        Window window = currentFragment instanceof BaseChatFragment ? ((BaseChatFragment) currentFragment).getWindow() : null;
        inputView = createInputView(rootView, conversationParams);
        inputView.setWindow(window);
        getLifecycle().addObserver(inputView);
        actionBarController = new ActionBarController((ViewStub) rootView.findViewById(R.id.im_chat_action_bar_stub), new InputPanelParams(conversationParams), inputView);
        actionBarController.loadActionBarData();
    }

    /**
     * Closes the readers and likes bottom sheets left open from another conversation. It is
     * skipped when the context is not a FragmentActivity.
     */
    private final void trackChatEntry() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11191).isSupported) {
            return;
        }
        if (context instanceof FragmentActivity) {
            ReadersBottomSheet.Companion.dismissIfNeeded(conversationParams.getConversationId(),
                    ((FragmentActivity) context).getSupportFragmentManager());
            DmLikeBottomSheet.COMPANION.dismissStale(conversationParams.getConversationId(),
                    ((FragmentActivity) context).getSupportFragmentManager());
        }
    }

    /**
     * Returns true only when both the IM service proxy and its XRtc proxy exist and the latter
     * says to hide the video-call entrance; otherwise it returns false.
     */
    public final boolean shouldHideVideoCall() {
        boolean hide = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11176);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        IMService2 imService = ImSdkCore.getInstance().getProxy();
        if (imService != null) {
            IIMXRtcProxy xrtcProxy = imService.getXrtcProxy();
            if (xrtcProxy != null) {
                hide = xrtcProxy.hideVideoCallEntrance();
            }
        }
        return hide;
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11158).isSupported) {
            return;
        }
        // After the parent and adapter pause, the red-packet state source is told the page is no
        // longer visible; a missing source or LiveData is skipped.
        super.onPause();
        adapter.onPause();
        RedPacketStateSource source = RedPacketServiceImpl.INSTANCE.createStateSource(activity);
        if (source != null) {
            MutableLiveData data = source.getPageVisibleState();
            if (data != null) {
                data.setValue(Boolean.valueOf(false));
            }
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11130).isSupported) {
            return;
        }
        // On stop: voice playback stops, any bottom tips are dismissed, the push guide gets a
        // chance to show, the adapter stops, and shared message ids are cleared.
        super.onStop();
        audioRecorder.stopPlaying("onStop");
        BottomTipsPanel tipsPanel = bottomTipsPanel;
        if (tipsPanel != null) {
            tipsPanel.dismiss();
        }
        showPushGuide();
        adapter.onStop();
        ShareHelper.INSTANCE.clearSharedMsgIds();
    }

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11132).isSupported) {
            return;
        }
        super.onCreate();
        // Chat params are given to the event tracker before the onPreCreate hook, so anything a
        // subclass logs there already carries this chat.
        ImEventTracker.setChatParams(conversationParams);
        onPreCreate();
        setupTitleBar(titleBar);
        // The listener must be in place before loading is paused and the adapter refreshed, so the
        // load's start and its result are not missed.
        registerMessageListener(messageManager);
        messageManager.pauseLoading();
        refreshAdapter();
        messageLoader.onCreate();
        RedPacketStateSource source = RedPacketServiceImpl.INSTANCE.createStateSource(activity);
        if (source != null) {
            LiveData data = source.getOpenEnabledState();
            if (data != null) {
                // Observed for the activity: a true value shows the loading view, and any other
                // value, null included, resets it.
                data.observe(activity, new Observer() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onChanged(Object value) {
                        handleChange((Boolean) value);
                    }

                    public final void handleChange(Boolean loading) {
                        if (PatchProxy.proxy(new Object[]{loading}, this, patchRedirect, false, 11126).isSupported) {
                            return;
                        }
                        if (Intrinsics.areEqual(loading, Boolean.valueOf(true))) {
                            BaseChatPanel.this.statusView.showLoading();
                        } else {
                            BaseChatPanel.this.statusView.reset();
                        }
                    }
                });
            }
        }
        // Registers last, so the @Subscribe onEvent handlers receive events only after the panel
        // is fully set up.
        EventBusUtils.registerSafely(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11171).isSupported) {
            return;
        }
        // Releases what the constructor and onCreate set up: audio, adapter, message handler and
        // card loader. It also cancels media downloads, drops the lifecycle monitor and clears the
        // tracker's chat params.
        super.onDestroy();
        audioRecorder.release();
        adapter.onDestroy();
        messageManager.onDestroy();
        messageLoader.onDestroy();
        MediaDownloadManager.getInstance().cancelAll();
        DownloadManager.getInstance().release();
        Fragment currentFragment = this.fragment;
        if (currentFragment instanceof LifecycleFragment) {
            ((LifecycleFragment) currentFragment).removeLifeCycleMonitor(messageManager);
        }
        ImEventTracker.setChatParams((ChatParams) null);
        PreloadChecker.INSTANCE.release(conversationParams.getChatRoomId());
        // Unregisters from EventBus and then drops every queued message and callback on uiHandler,
        // including a pending message 11.
        EventBusUtils.unregisterIfRegistered(this);
        uiHandler.removeCallbacksAndMessages(null);
        GroupOwnerAirborneTips tips = redPacketPanel;
        if (tips != null) {
            tips.release();
        }
        // The text-emoji cache is cleared only when the third gate is enabled and the cache holds
        // entries.
        if (ImAbThirdGate.isEnabled() && TextMsgEmojiCache.INSTANCE.hasCachedEntries()) {
            TextMsgEmojiCache.INSTANCE.clearCache();
        }
        OfflineNotificationManager notification = notificationHelper;
        if (notification != null) {
            notification.cancelPendingClear();
        }
    }

    /**
     * Walks the adapter's messages from index 0 while they stay own messages of type 5, created
     * today, with EmojiContent of type 506. remaining starts at the imLightMsgCheckTime setting,
     * or 0 when it is null. The first message in the run fixes the light resource URL, and each
     * matching message subtracts one. With a limit of 3, messages u, u and then some other message
     * give 3, then 2, then 1, and the walk ends with true. With a limit of 2, the second u reaches
     * 0 and the result is false.
     */
    private final boolean checkEmojiQuota() {
        boolean allowed = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11187);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Long limit = ImSettingsHolder.instance.getSettings().imLightMsgCheckTime;
        long remaining;
        if (limit != null) {
            remaining = limit;
        } else {
            remaining = 0L;
        }
        Iterable messages = adapter.messages;
        String lightResUrl = "";
        int index = 0;
        for (Object item : messages) {
            int nextIndex = index + 1;
            // Guards the index against wrapping past the largest int; it is only advanced on the
            // path that continues the loop.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Message2 message = (Message2) item;
            if (message.isSelf() && message.getMsgType() == 5 && DateUtils.isToday(message.getCreatedAt())) {
                BaseContent content = MessageContentUtils.content(message);
                if (content instanceof EmojiContent) {
                    EmojiContent emojiContent = (EmojiContent) content;
                    if (emojiContent.getType() == 506) {
                        if (TextUtils.isEmpty(lightResUrl)) {
                            remaining -= 1L;
                            lightResUrl = emojiContent.getLightResUrl();
                            // An empty light resource URL on the first matching message makes the
                            // check fail at once.
                            if (TextUtils.isEmpty(lightResUrl)) {
                                return false;
                            }
                        } else {
                            // A message with a different light resource ends the run, and the
                            // result depends only on what remains.
                            if (!Intrinsics.areEqual((Object) lightResUrl, (Object) emojiContent.getLightResUrl())) {
                                return remaining > 0L ? true : allowed;
                            }
                            remaining -= 1L;
                            if (remaining <= 0L) {
                                return false;
                            }
                        }
                        index = nextIndex;
                        continue;
                    }
                }
                // Any message that breaks the run ends the walk here; an empty list reaches the
                // final return, so a limit of 0 or less gives false.
                return remaining > 0L ? true : allowed;
            }
            return remaining > 0L ? true : allowed;
        }
        return remaining > 0L ? true : allowed;
    }

    /**
     * Inflates the input view only once. Removing message 11 first keeps the delayed trigger from
     * running this again. After inflating, it binds the audio record bar, adds a sender for this
     * conversation, attaches the read-state model and installs the height-change action.
     */
    private final void delayInflateInputView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11151).isSupported) {
            return;
        }
        ImLog.logDebug("ImPerf" + hashCode(), "delayInflateInputView");
        uiHandler.removeMessages(11);
        if (!inputView.isInflated()) {
            inputView.inflate();
            audioRecorder.bindRecordBar(inputView.getAudioRecordBar());
            audioRecorder.addListener(new AudioMessageSender(conversationParams.getConversationId()));
            ReadStateViewModel model = ReadStateViewModel.Companion.get(activity);
            inputView.setReadStateViewModel(model);
            @Metadata
            final class InputHeightChangedAction extends Lambda implements Function0 {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Object invoke() {
                    onInvoke();
                    return Unit.INSTANCE;
                }

                public final void onInvoke() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11109).isSupported) {
                        return;
                    }
                    // Scrolls to the bottom only when the list can still scroll down and no target
                    // message index above 0 was requested, so a jump to a chosen message is not
                    // undone.
                    if (BaseChatPanel.this.recyclerView.canScrollVertically(1)
                            && BaseChatPanel.this.conversationParams.getTargetMsgOrderIndex() <= 0L) {
                        RecyclerView.LayoutManager manager = BaseChatPanel.this.recyclerView.getLayoutManager();
                        ((ChatLinearLayoutManager) manager).scrollToBottom("setInputViewHeightChangeListener");
                    }
                }

                public InputHeightChangedAction() {
                    super(0);
                }
            }
            inputView.setOnHeightChangedAction(new InputHeightChangedAction());
            // Enterprise chats skip keyword sizing and scanning.
            if (!conversationParams.isEnterpriseChat()) {
                // Posted to run after pending layout work, when the content view has its measured
                // width and height and the input height is known.
                inputView.getView().post(new Runnable() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11110).isSupported) {
                            return;
                        }
                        DropDownStub keywordView = BaseChatPanel.this.keywordView;
                        if (keywordView != null) {
                            keywordView.setSize(BaseChatPanel.this.contentView.getWidth(), BaseChatPanel.this.contentView.getHeight(),
                                    BaseChatPanel.this.getInputView().getInputHeight());
                        }
                    }
                });
                // Scans the visible range for keywords one second after inflation.
                inputView.getView().postDelayed(new Runnable() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11111).isSupported) {
                            return;
                        }
                        KeywordViewModel keywordViewModel = BaseChatPanel.this.keywordViewModel;
                        if (keywordViewModel != null) {
                            keywordViewModel.scanVisibleRange();
                        }
                    }
                }, 1000L);
            }
        }
    }

    /**
     * Returns early when the chat loads as a half screen, when no tip type is set, when the option
     * is missing or has an empty confirm text, or when the previous dialog is still showing.
     * Otherwise it builds the dialog with the conversation id and chat type, and for a single chat
     * adds the other user's id.
     */
    private final void showUnderAgeTips() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11134).isSupported) {
            return;
        }
        if (conversationParams.getLoadingByHalfScreen()) {
            return;
        }
        if (safeTipsType <= 0) {
            return;
        }
        UnderAgeOption option = UnderAgeOptionManager.instance.getOption(safeTipsType);
        if (option != null && !TextUtils.isEmpty(option.confirm)) {
            UnderAgeSafeTipsDialog dialog = underAgeTipsDialog;
            if (dialog == null || !dialog.isShowing()) {
                UnderAgeSafeTipsDialog newDialog = new UnderAgeSafeTipsDialog(option, context, null);
                newDialog.conversationId = (newDialog.chatConversation = conversationParams).getConversationId();
                if (conversationParams.isSingleChat()) {
                    newDialog.chatType = "private";
                    newDialog.toUserId = conversationParams.getSingleChatFromUserId();
                } else {
                    newDialog.chatType = "group";
                }
                underAgeTipsDialog = newDialog;
                // Type 3 updates its stored setting through ConversationSettingsManager before the
                // dialog is shown.
                if (safeTipsType == 3) {
                    ConversationSettingsManager.getInstance().setUnderAgeTipsShown(3, false);
                }
                UnderAgeSafeTipsDialog shownDialog = underAgeTipsDialog;
                if (shownDialog != null) {
                    shownDialog.show();
                }
            }
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11156).isSupported) {
            return;
        }
        super.onResume();
        // Rebuilds the title bar, marks the red-packet page visible and clears a pending flag that
        // is true.
        setupTitleBar(titleBar);
        RedPacketStateSource source = RedPacketServiceImpl.INSTANCE.createStateSource(activity);
        if (source != null) {
            source.getPageVisibleState().setValue(Boolean.valueOf(true));
            if (Intrinsics.areEqual(source.getPendingState().getValue(), Boolean.valueOf(true))) {
                source.getPendingState().setValue(Boolean.valueOf(false));
            }
        }
        adapter.onResume();
        // At most one tip type is chosen per resume, in this order: type 5 for these params, then
        // type 1 for chats that are not stranger chats, then type 3 when it is pending.
        if (UnderAgeOptionManager.instance.shouldShow(5, true, conversationParams)) {
            safeTipsType = 5;
            showUnderAgeTips();
        } else if (!conversationParams.isStrangerChat() && UnderAgeOptionManager.shouldShow$default(UnderAgeOptionManager.instance, 1, false, null, 6, null)) {
            safeTipsType = 1;
            showUnderAgeTips();
        } else if (ConversationSettingsManager.getInstance().isUnderAgeTipsPending(3) && UnderAgeOptionManager.shouldShow$default(UnderAgeOptionManager.instance, 3, false, null, 4, null)) {
            safeTipsType = 3;
            showUnderAgeTips();
        }
        // Closes readers and likes sheets left open for another conversation.
        trackChatEntry();
        // Visible-range collection runs one second after every resume except the first.
        if (!firstResume) {
            handler.postDelayed(new Runnable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11127).isSupported) {
                        return;
                    }
                    // Both are checked again inside the runnable, because it runs one second
                    // later.
                    if (BaseChatPanel.this.layoutManager != null && BaseChatPanel.this.getAdapter() != null) {
                        ChatManager.collectRange(BaseChatPanel.this.layoutManager.findTopVisiblePosition(), BaseChatPanel.this.layoutManager.findBottomVisiblePosition(), BaseChatPanel.this.getAdapter().getMessages());
                    }
                }
            }, 1000L);
        }
        firstResume = false;
        // Mask 1 makes the default bridge pass null, so the conversation is looked up by id.
        showMoveOutMsgBoxBarIf$default(this, null, 1, null);
    }

    /**
     * Returns the adapter built in the constructor.
     */
    public final ChatListener getAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11154);
        if (result.isSupported) {
            return (ChatListener) result.result;
        }
        return adapter;
    }

    /**
     * Static bridge that lets the touch listener reach the private lazy gesture detector.
     */
    public static final GestureDetector access$getGestureDetector(BaseChatPanel panel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{panel}, null, patchRedirect, true, 11141);
        if (result.isSupported) {
            return (GestureDetector) result.result;
        }
        return panel.getGestureDetector();
    }

    /**
     * Static bridge that lets the message observer add to the private pending list.
     */
    public static final ArrayList access$getPendingMessages(BaseChatPanel panel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{panel}, null, patchRedirect, true, 11178);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        return panel.getPendingMessages();
    }

    /**
     * Forwards the mode to the input view unchanged.
     */
    public final void setInputMode(int mode) {
        if (PatchProxy.proxy(new Object[]{new Integer(mode)}, this, patchRedirect, false, 11136).isSupported) {
            return;
        }
        inputView.setMode(mode);
    }

    /**
     * Runs on the main thread: the event's show flag shows the loading view, and a false flag
     * resets it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(LoadingEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 11135).isSupported) {
            return;
        }
        if (event.show) {
            statusView.showLoading();
        } else {
            statusView.reset();
        }
    }

    /**
     * Applies only to select type 1. The left button closes the BaseChatFragment, or else goes
     * back in the activity. The right button joins the chosen message ids, caches the list for
     * this conversation, posts an ImItem with the conversation id as value and the ids as key, and
     * finishes the activity. With nothing chosen it shows a toast.
     */
    private final void setupSelectTitleBar(ImTextTitleBar bar) {
        if (PatchProxy.proxy(new Object[]{bar}, this, patchRedirect, false, 11173).isSupported) {
            return;
        }
        if (conversationParams.getSelectMsgType() == 1) {
            bar.setOnTitlebarClickListener(new ImTextTitleBar.OnTitlebarClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onLeftClick() {
                    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11107).isSupported) {
                        return;
                    }
                    if (BaseChatPanel.this.fragment instanceof BaseChatFragment) {
                        ((BaseChatFragment) BaseChatPanel.this.fragment).close(true);
                    } else {
                        BaseChatPanel.this.activity.onBackPressed();
                    }
                }

                @Override
                public void onRightClick() {
                    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11108).isSupported) {
                        return;
                    }
                    List<Message2> list = BaseChatPanel.this.messageListLiveData.getValue();
                    if (list != null && !list.isEmpty()) {
                        String messageIds = BaseChatPanel.access$joinMessageIds(BaseChatPanel.this, list);
                        // A list whose entries are all null joins to an empty string, and nothing
                        // is posted.
                        if (messageIds == null || messageIds.length() == 0) {
                            return;
                        }
                        SelectMsgCache.putMsgList(BaseChatPanel.this.conversationParams.getConversationId(),
                                list);
                        ImItem item = new ImItem();
                        item.value = BaseChatPanel.this.conversationParams.getConversationId();
                        item.key = messageIds;
                        EventBus.getDefault().post(item);
                        BaseChatPanel.this.activity.finish();
                    } else {
                        DmtToast.makeNegativeToast(BaseChatPanel.this.context, R.string.select_at_least_one).show();
                    }
                }

                @Override
                public void onTitleClick() {}

                @Override
                public void onDoubleClick() {}

                @Override
                public void onSubTitleClick() {}
            });
            // The right button's color, icon and text are set, and its enabled look is then
            // updated from the current list.
            bar.setRightTextColor(ContextCompat.getColor(context, R.color.text_q));
            bar.setLeftIcon(R.drawable.ef0);
            bar.setRightText(R.string.cancel_select_msg);
            updateRightButton(messageListLiveData.getValue());
        }
    }

    /**
     * Joins the ids of the non-null messages with commas and drops the trailing comma. For
     * example, ids 7, null and 9 give "7,9". A null or empty list gives an empty string, and so
     * does a list of only nulls, because the builder stays empty.
     */
    private final String joinMessageIds(List<Message2> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 11133);
        if (result.isSupported) {
            return (String) result.result;
        }
        int isEmpty = list != null && !list.isEmpty() ? 0 : 1;
        String empty = "";
        if (isEmpty != 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Message2 message : list) {
            if (message != null) {
                builder.append(message.getMsgId());
                builder.append(",");
            }
        }
        return builder.length() > 0 ? builder.substring(0, builder.length() - 1) : empty;
    }

    private final void clearSelectedOnScroll(int state) {
        if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, patchRedirect, false, 11160).isSupported) {
            return;
        }
        // messages that arrived while scrolling are appended once the list is idle
        if (state == 0 && getPendingMessages().size() > 0) {
            // Pending messages are appended in arrival order, and the list is then cleared so none
            // is appended twice.
            for (Message2 message : getPendingMessages()) {
                adapter.appendMessage(message);
            }
            getPendingMessages().clear();
        }
    }

    /**
     * Smooth-scrolls only when the event's position is the last visible item, so a list the user
     * moved away from is left where it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(ScrollRvEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 11152).isSupported) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).findLastVisibleItemPosition() == event.position) {
            recyclerView.smoothScrollToPosition(event.position);
        }
    }

    /**
     * Applies only to select type 1. A non-empty list shows the box only when every message has
     * type 1 or 1001. A null or empty list skips that check and shows the box.
     */
    private final void showSelectHint(List<Message2> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 11170).isSupported) {
            return;
        }
        if (conversationParams.getSelectMsgType() == 1) {
            if (list != null && !list.isEmpty()) {
                if (!ImUtils.isNotEmpty((Collection) list)) {
                    return;
                }
                Iterator<Message2> iterator = list.iterator();
                int textCount = 0;
                while (iterator.hasNext()) {
                    Message2 message = iterator.next();
                    if (message.getMsgType() != 1 && message.getMsgType() != 1001) {
                        continue;
                    }
                    textCount++;
                }
                if (textCount != list.size()) {
                    return;
                }
            }
            // A ViewStub leaves its parent when inflated, so it is inflated only the first time;
            // later calls only set it visible, which a ViewStub passes on to the inflated view.
            if (bottomStub.getParent() != null) {
                bottomStub.inflate();
            }
            bottomStub.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from onCreate, onResume and onConversationUpdate. The subclass hook builds the bar
     * first, and select-mode buttons are then laid over it.
     */
    public void setupTitleBar(ImTextTitleBar bar) {
        if (PatchProxy.proxy(new Object[]{bar}, this, patchRedirect, false, 11137).isSupported) {
            return;
        }
        initTitleBar(bar);
        setupSelectTitleBar(bar);
    }

    /**
     * Ignored while the dialog is showing or when the feature flag is off. A half-screen chat
     * shows a toast instead of the dialog; otherwise the event's type becomes the tip type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(UnderAgeTipsEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 11175).isSupported) {
            return;
        }
        UnderAgeSafeTipsDialog dialog = underAgeTipsDialog;
        if ((dialog == null || dialog == null || !dialog.isShowing()) && ImFeatureFlag.instance.isEnabled()) {
            if (conversationParams.getLoadingByHalfScreen()) {
                DmtToast.makeNeutralToast(context, R.string.im_under_age_safe_tips).show();
                return;
            }
            safeTipsType = event.type;
            showUnderAgeTips();
        }
    }

    /**
     * Runs only when ChatSwitchConfig is enabled. A null conversation falls back to a lookup by
     * conversation id, and nothing happens if that finds none; the first call builds the tips
     * model.
     */
    public void showMoveOutMsgBoxBarIf(Conversation conversation) {
        if (PatchProxy.proxy(new Object[]{conversation}, this, patchRedirect, false, 11169).isSupported) {
            return;
        }
        if (ChatSwitchConfig.isEnabled()) {
            if (conversation != null) {
                getTipsModel().bindConversation(conversation);
            } else {
                Conversation current = ConversationManager.Companion.getInstance().getConversationByConvId(conversationParams.getConversationId());
                if (current != null) {
                    getTipsModel().bindConversation(current);
                }
            }
        }
    }

    /**
     * A null or empty list dims the right button to 0.34 alpha and disables it; any other list
     * restores full alpha and enables it.
     */
    private final void updateRightButton(List<Message2> list) {
        int isEmpty = 1;
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 11180).isSupported) {
            return;
        }
        if ((list != null && !list.isEmpty() ? 0 : isEmpty) != 0) {
            titleBar.getRightView().setAlpha(0.34F);
            TouchFeedbackUtils.disableView(titleBar.getRightView());
        } else {
            titleBar.getRightView().setAlpha(1.0F);
            TouchFeedbackUtils.enableView(titleBar.getRightView());
        }
    }

    /**
     * Refuses every banner while the panel is disabled. Guide banners are also refused when guide
     * banners are hidden or when the params are a ChatGroupState for a fans group. Every other
     * case is allowed.
     */
    @Override
    public boolean canShow(StubBackedView banner) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{banner}, this, patchRedirect, false, 11139);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (panelDisabled) {
            return false;
        }
        if (banner instanceof CloseableGuideView) {
            if (guideBannerHidden) {
                return false;
            }
            ChatParams params = this.conversationParams;
            if (params instanceof ChatGroupState && ((ChatGroupState) params).isFansGroup()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Static bridge that lets the input selectable reach the private emoji quota check.
     */
    public static final boolean access$checkEmojiQuota(BaseChatPanel panel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{panel}, null, patchRedirect, true, 11159);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return panel.checkEmojiQuota();
    }

    /**
     * Static bridge used by the message listener after received messages.
     */
    public static final void access$showSelectHint(BaseChatPanel panel, List list) {
        if (PatchProxy.proxy(new Object[]{panel, list}, null, patchRedirect, true, 11183).isSupported) {
            return;
        }
        panel.showSelectHint(list);
    }

    /**
     * Static bridge used by the select title bar's right button.
     */
    public static final String access$joinMessageIds(BaseChatPanel panel, List list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{panel, list}, null, patchRedirect, true, 11192);
        if (result.isSupported) {
            return (String) result.result;
        }
        return panel.joinMessageIds(list);
    }

    /**
     * Creates the input through InputViewAb from the input and input-stub stubs. The root view is
     * cast to ViewGroup here, so it must be one.
     */
    private final InputView createInputView(View view, ChatParams params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, params}, this, patchRedirect, false, 11174);
        if (result.isSupported) {
            return (InputView) result.result;
        }
        return InputViewAb.create((ViewStub) view.findViewById(R.id.im_chat_input), (ViewStub) view.findViewById(R.id.im_chat_input_stub),
                (ViewGroup) view, params, fragment);
    }

    /**
     * Static bridge used by the message-list observer.
     */
    public static final void access$updateRightButton(BaseChatPanel panel, List list) {
        if (PatchProxy.proxy(new Object[]{panel, list}, null, patchRedirect, true, 11168).isSupported) {
            return;
        }
        panel.updateRightButton(list);
    }

    /**
     * When dragging starts (state 1), the input drops to state 0. The pending messages are then
     * flushed if the list is idle, and the adapter gets the new state last.
     */
    private final void dispatchScrollState(RecyclerView view, int state) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(state)}, this, patchRedirect, false, 11193).isSupported) {
            return;
        }
        if (state == 1) {
            inputView.changeState(0, "onScrollStateChange");
        }
        clearSelectedOnScroll(state);
        adapter.onScrollStateChanged(state);
    }

    /**
     * The read range runs from the conversation's read index to its last message's index; either
     * may be null when there is no conversation or no last message. Nothing is set up without a
     * keyword config or without the stub.
     */
    private final void initKeywordView(Long startIndex, Long lastIndex) {
        if (PatchProxy.proxy(new Object[]{startIndex, lastIndex}, this, patchRedirect, false, 11145).isSupported) {
            return;
        }
        ViewStub stub = (ViewStub) rootView.findViewById(R.id.keywords_view_stub);
        if (ImResourceManager.instance.hasKeywordConfig() && stub != null) {
            keywordView = new DropDownStub(stub);
            this.keywordViewModel = KeywordViewModel.Companion.create(context);
            KeywordViewModel model = this.keywordViewModel;
            if (model != null) {
                model.setRange(startIndex, lastIndex);
            }
            KeywordViewModel observedModel = this.keywordViewModel;
            if (observedModel != null) {
                MutableLiveData data = observedModel.getState();
                if (data != null) {
                    data.observe(fragment, new Observer() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public void onChanged(Object value) {
                            handleChange((ParticleAnimateConfig) value);
                        }

                        // A null config is ignored. A non-null one is played as a random keyword;
                        // if it cannot play, the state is cleared, and if it plays, a keyword show
                        // is tracked.
                        public final void handleChange(ParticleAnimateConfig info) {
                            if (PatchProxy.proxy(new Object[]{info}, this, patchRedirect, false, 11112).isSupported) {
                                return;
                            }
                            if (info != null) {
                                DropDownStub keywordView = BaseChatPanel.this.keywordView;
                                if (keywordView != null && !keywordView.playRandomKeyword(info)) {
                                    KeywordViewModel keywordViewModel = BaseChatPanel.this.keywordViewModel;
                                    if (keywordViewModel != null) {
                                        MutableLiveData data = keywordViewModel.getState();
                                        if (data != null) {
                                            // Posting null clears the state; this observer ignores
                                            // null, so clearing does not trigger another attempt.
                                            data.postValue((Object) null);
                                        }
                                    }
                                } else {
                                    DropDownStub shownView = BaseChatPanel.this.keywordView;
                                    if (shownView != null) {
                                        ImEventTracker.trackKeywordShow(BaseChatPanel.this.conversationParams.getConversationId(),
                                                BaseChatPanel.this.conversationParams.getSingleChatFromUserId(), info.resourceId,
                                                Boolean.TRUE);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    public static final void access$dispatchScrollState(BaseChatPanel panel, RecyclerView view, int state) {
        if (PatchProxy.proxy(new Object[]{panel, view, new Integer(state)}, null, patchRedirect, true, 11162).isSupported) {
            return;
        }
        panel.dispatchScrollState(view, state);
    }

    /**
     * Order matters. The views come first, then the lazies and observers, the keyword setup and
     * the input view. The audio recorder and notification helper follow, because the adapter takes
     * both. The card loader and message handler need the adapter, and list setup, the tips panels
     * and inflation come last.
     */
    public BaseChatPanel(LifecycleOwner lifecycleOwner, View rootView, ChatParams conversationParams) {
        super(lifecycleOwner);
        this.lifecycleOwner = lifecycleOwner;
        this.rootView = rootView;
        this.conversationParams = conversationParams;
        firstResume = true;
        contentView = this.rootView;
        context = contentView.getContext();
        // The cast fails unless the view's context is a FragmentActivity.
        activity = (FragmentActivity) context;
        // The cast fails unless the lifecycle owner is a Fragment.
        this.fragment = (Fragment) this.lifecycleOwner;
        titleBar = (ImTextTitleBar) this.rootView.findViewById(R.id.title_bar);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recycler_view);
        this.layoutManager = new ChatLinearLayoutManager(context);
        @Metadata
        final class AudioWidgetInitializer extends Lambda<AudioRecordStateHolder>
                implements Function0<AudioRecordStateHolder> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final AudioRecordStateHolder invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11117);
                if (result.isSupported) {
                    return (AudioRecordStateHolder) result.result;
                }
                ViewStub stub = (ViewStub) BaseChatPanel.this.rootView.findViewById(R.id.audio_record_layout);
                return new AudioRecordStateHolder(stub);
            }

            public AudioWidgetInitializer() {
                super(0);
            }
        }
        audioWidgetLazy = LazyKt.lazy(new AudioWidgetInitializer());
        statusView = (DmtStatusView) this.rootView.findViewById(R.id.status_view);
        container = (FrameLayout) this.rootView.findViewById(R.id.container);
        @Metadata
        final class LiveStateManagerInitializer extends Lambda<ChatRoomLiveStateManager>
                implements Function0<ChatRoomLiveStateManager> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ChatRoomLiveStateManager invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11118);
                if (result.isSupported) {
                    return (ChatRoomLiveStateManager) result.result;
                }
                RecyclerView list = BaseChatPanel.this.recyclerView;
                LifecycleOwner owner = BaseChatPanel.this.lifecycleOwner;
                return new ChatRoomLiveStateManager(list, owner);
            }

            public LiveStateManagerInitializer() {
                super(0);
            }
        }
        liveStateManagerLazy = LazyKt.lazy(new LiveStateManagerInitializer());
        // Observed from construction with the lifecycle owner, so each value the adapter publishes
        // updates the select title bar's right button.
        MutableLiveData messages = new MutableLiveData<>();
        messages.observe(this.lifecycleOwner, new Observer() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onChanged(Object value) {
                handleChange((List) value);
            }

            public final void handleChange(List<Message2> list) {
                if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 11092).isSupported) {
                    return;
                }
                BaseChatPanel.access$updateRightButton(BaseChatPanel.this, list);
            }
        });
        messageListLiveData = messages;
        mentionListener = new MentionListener();
        handler = new WeakHandler(this);
        selectMode = true;
        bannerManager = BannerVisibilityViewModel.companion.getViewModel(this.fragment);
        @Metadata
        final class PushGuideViewInitializer extends Lambda<CloseableGuideView>
                implements Function0<CloseableGuideView> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final CloseableGuideView invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11128);
                if (result.isSupported) {
                    return (CloseableGuideView) result.result;
                }
                // Returns null when the notification guide stub is not found in the content view;
                // otherwise PushGuideManager builds the view with this panel as its visibility
                // gate.
                return BaseChatPanel.this.contentView.findViewById(R.id.notification_guide_stub) == null ? null
                        : PushGuideManager.instance.createGuideView((ViewStub) BaseChatPanel.this.contentView.findViewById(R.id.notification_guide_stub),
                        BaseChatPanel.this.lifecycleOwner, BaseChatPanel.this);
            }

            public PushGuideViewInitializer() {
                super(0);
            }
        }
        pushGuideViewLazy = LazyKt.lazy(new PushGuideViewInitializer());
        @Metadata
        final class TipsModelInitializer extends Lambda<TipsModel>
                implements Function0<TipsModel> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final TipsModel invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11125);
                if (result.isSupported) {
                    return (TipsModel) result.result;
                }
                Context viewContext = BaseChatPanel.this.contentView.getContext();
                ViewStub stub = (ViewStub) BaseChatPanel.this.contentView.findViewById(R.id.tips_stub);
                BaseChatPanel panel = BaseChatPanel.this;
                // The tip bar gets this panel as its visibility gate, so it competes for the
                // banner slot through canShow and tryShow.
                ChatTipBar bar = new ChatTipBar(stub, panel);
                return new TipsModel(viewContext, bar);
            }

            public TipsModelInitializer() {
                super(0);
            }
        }
        tipsModelLazy = LazyKt.lazy(new TipsModelInitializer());
        bottomStub = (ViewStub) contentView.findViewById(R.id.im_msg_select_box_stub);
        @Metadata
        final class GestureDetectorInitializer extends Lambda<GestureDetector> implements Function0<GestureDetector> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final GestureDetector invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11123);
                if (result.isSupported) {
                    return (GestureDetector) result.result;
                }
                Context panelContext = BaseChatPanel.this.context;
                // A single tap on the list moves the input to state 1 with GestureDetector as the
                // reason; fling and scroll keep the default behaviour.
                GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public boolean onSingleTapUp(MotionEvent event) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 11120);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        BaseChatPanel.this.getInputView().changeState(1, "GestureDetector");
                        return super.onSingleTapConfirmed(event);
                    }

                    @Override
                    public boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{downEvent, moveEvent, new Float(velocityX),
                                new Float(velocityY)}, this, patchRedirect, false, 11122);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        return super.onFling(downEvent, moveEvent, velocityX, velocityY);
                    }

                    @Override
                    public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{downEvent, moveEvent, new Float(distanceX),
                                new Float(distanceY)}, this, patchRedirect, false, 11121);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        return super.onScroll(downEvent, moveEvent, distanceX, distanceY);
                    }
                };
                // The detector's handler is tied to the main looper, so its timed gesture
                // callbacks run on the UI thread.
                Looper mainLooper = Looper.getMainLooper();
                Handler mainHandler = new Handler(mainLooper);
                return new GestureDetector(panelContext, listener, mainHandler);
            }

            public GestureDetectorInitializer() {
                super(0);
            }
        }
        gestureDetectorLazy = LazyKt.lazy(new GestureDetectorInitializer());
        // isChecked returns true for a null or empty message list. With the easy emoji config it
        // returns the quota check. Otherwise it looks at the message at index 0: a received
        // message gives true, an own special emoji gives false, and any other message gives true.
        selectable = new InputView.Selectable() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void reset() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11115).isSupported) {
                    return;
                }
                if (BaseChatPanel.this.getAdapter() != null) {
                    BaseChatPanel.this.getAdapter().resetSelection();
                }
            }

            @Override
            public boolean isChecked() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11116);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                if (BaseChatPanel.this.getAdapter() != null && BaseChatPanel.this.getAdapter().messages != null
                        && BaseChatPanel.this.getAdapter().messages.size() > 0) {
                    if (ImResourceManager.instance.hasEasyEmojiConfig()) {
                        return BaseChatPanel.access$checkEmojiQuota(BaseChatPanel.this);
                    }
                    Message2 message = BaseChatPanel.this.getAdapter().messages.get(0);
                    if (BaseChatPanel.this.getAdapter().messages.size() >= 1) {
                        message = BaseChatPanel.this.getAdapter().messages.get(0);
                    }
                    if (!message.isSelf()) {
                        return true;
                    }
                    if (MessageUtils.isSpecialEmoji(message)) {
                        return false;
                    }
                }
                return true;
            }
        };
        // Filled by the message observer while the list scrolls and emptied by
        // clearSelectedOnScroll once it is idle.
        selectedMessagesLazy = LazyKt.lazy(PendingMessagesFactory.INSTANCE);
        Looper mainLooper = Looper.getMainLooper();
        uiHandler = new UiHandler(mainLooper);
        // Looked up once by conversation id; a missing conversation leaves readIndex at 0 and
        // passes null to the keyword setup and the report.
        Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(this.conversationParams.getConversationId());
        try {
            readIndex = conversation != null ? conversation.getReadIndex() : 0L;
            Long lastIndex = null;
            Long startIndex = conversation != null ? Long.valueOf(conversation.getReadIndex()) : null;
            if (conversation != null) {
                Message2 lastMessage = conversation.getLastMessage();
                if (lastMessage != null) {
                    lastIndex = lastMessage.getIndex();
                }
            }
            initKeywordView(startIndex, lastIndex);
            SessionHelper.INSTANCE.reportConversation(conversation);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        // While the like panel shows, a true value, vertical scrolling of the list is turned off;
        // any other value turns it back on.
        LikeViewModel likeViewModel = LikeViewModel.Companion.getViewModel(activity);
        if (likeViewModel != null) {
            LiveData data = likeViewModel.getBooleanLiveData();
            if (data != null) {
                data.observe(activity, new Observer() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onChanged(Object value) {
                        handleChange((Boolean) value);
                    }

                    public final void handleChange(Boolean showing) {
                        if (PatchProxy.proxy(new Object[]{showing}, this, patchRedirect, false, 11100).isSupported) {
                            return;
                        }
                        boolean isShowing = Intrinsics.areEqual(showing, Boolean.valueOf(true));
                        BaseChatPanel.this.layoutManager.verticalScrollEnabled = !isShowing;
                    }
                });
            }
        }
        IMSettingsProvider provider = IMSettingsProvider.Companion.get(activity);
        if (provider != null) {
            provider.chatParams = this.conversationParams;
        }
        // Must run before the adapter is built, because the adapter takes the input view as its
        // focus listener.
        initInputView();
        AudioInputManager audio = new AudioInputManager();
        audio.init(context, getAudioWidget());
        audioRecorder = audio;
        // No helper is made when the count is negative. Otherwise the ROM checks are tried in
        // order, channel, then badge, then float, with the default as the fallback.
        if (CounterConfig.instance.getCount() >= 0) {
            if (RomUtils.useChannelNotification()) {
                notificationHelper = new TickerOfflineNotificationManager();
            } else if (RomUtils.useBadgeNotification()) {
                notificationHelper = new NoOpOfflineNotificationManager();
            } else if (RomUtils.useFloatNotification()) {
                notificationHelper = new AlternateOfflineNotificationManager();
            } else {
                notificationHelper = new DefaultOfflineNotificationManager();
            }
        }
        ChatListener chatAdapter = createAdapter();
        // Stable ids let RecyclerView match rows across data changes by id.
        chatAdapter.setHasStableIds(true);
        chatAdapter.setAudioInputManager(audioRecorder);
        chatAdapter.mentionCallback = mentionListener;
        chatAdapter.focusListener = inputView;
        chatAdapter.setMessageLiveData(messageListLiveData);
        chatAdapter.pendingState = chatAdapter.pendingState;
        chatAdapter.notificationHelper = notificationHelper;
        adapter = chatAdapter;
        adapter.bindLifecycle(this.lifecycleOwner, activity);
        // The card loader shares the handler, adapter and container, and registerMessageListener
        // feeds it received messages.
        messageLoader = new LocalMessageCardManager(context, this.conversationParams, handler, adapter, container);
        ChatListener currentAdapter = adapter;
        ChatMessageHandler messageHandler = new ChatMessageHandler(this.conversationParams, currentAdapter);
        // Conversation changes seen by the handler go to onConversationUpdate.
        messageHandler.updateListener = new ChatMessageHandler.ConversationUpdateListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onConversationUpdated(Conversation updated) {
                if (PatchProxy.proxy(new Object[]{updated}, this, patchRedirect, false, 11093).isSupported) {
                    return;
                }
                BaseChatPanel.this.onConversationUpdate(updated);
            }
        };
        messageHandler.observeMessages(this, new Observer() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onChanged(Object value) {
                handleChange((Message2) value);
            }

            public final void handleChange(Message2 message) {
                if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 11094).isSupported) {
                    return;
                }
                // A message is appended at once only when the list is idle; during a drag or fling
                // it waits in the pending list, so rows are not inserted under a moving list.
                if (BaseChatPanel.this.recyclerView.getScrollState() == 0) {
                    BaseChatPanel.this.getAdapter().appendMessage(message);
                } else {
                    BaseChatPanel.access$getPendingMessages(BaseChatPanel.this).add(message);
                }
            }
        });
        messageManager = messageHandler;
        RecyclerView list = this.recyclerView;
        list.setClickable(true);
        // animateAdd has three paths chosen by A/B switches. On the first, with the read animation
        // on, it uses configured durations and resets alpha to 1. On the second, own messages use
        // configured durations and others use 120 ms add and 250 ms move. With neither switch the
        // default applies.
        SimpleItemAnimator animator = new DefaultItemAnimator() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{viewHolder}, this, patchRedirect, false, 11096);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                if (ImAbTestSwitch.instance.allowFirst()) {
                    boolean pending;
                    if (ReadStateViewModel.Companion.get(BaseChatPanel.this.activity).readAnimationEnabled) {
                        setAddDuration(ImAbTestConfigHolder2.instance.getConfig().addValue);
                        setMoveDuration(ImAbTestConfigHolder2.instance.getConfig().moveValue);
                        pending = super.animateAdd(viewHolder);
                        if (pending && viewHolder != null) {
                            View itemView = viewHolder.itemView;
                            if (itemView != null) {
                                // DefaultItemAnimator sets a new row's alpha to 0 before fading it
                                // in, so setting it back to 1 makes the row show at once while the
                                // move animation still runs.
                                itemView.setAlpha(1.0F);
                            }
                        }
                    } else {
                        pending = super.animateAdd(viewHolder);
                    }
                    return pending;
                }
                if (ImAbTestSwitch.instance.allowSecond()) {
                    BaseChatViewHolder messageHolder = (BaseChatViewHolder) (!(viewHolder instanceof BaseChatViewHolder)
                            ? null : viewHolder);
                    boolean pending;
                    if (messageHolder != null && messageHolder.isSelfMessage()) {
                        setAddDuration(ImAbTestConfigHolder2.instance.getConfig().addValue);
                        setMoveDuration(ImAbTestConfigHolder2.instance.getConfig().moveValue);
                        pending = super.animateAdd(viewHolder);
                        if (pending) {
                            viewHolder.itemView.setAlpha(1.0F);
                        }
                    } else {
                        setAddDuration(120L);
                        setMoveDuration(250L);
                        pending = super.animateAdd(viewHolder);
                    }
                    return pending;
                }
                return super.animateAdd(viewHolder);
            }

            @Override
            public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{oldHolder, newHolder, new Integer(fromX), new Integer(fromY),
                        new Integer(toX), new Integer(toY)}, this, patchRedirect, false, 11095);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // When the two holders differ, both animations are cancelled and the old row fades
                // out over 125 ms; returning true asks RecyclerView to run the pending animations.
                if (oldHolder == newHolder) {
                    return super.animateChange(oldHolder, newHolder, fromX, fromY, toX, toY);
                }
                oldHolder.itemView.animate().cancel();
                newHolder.itemView.animate().cancel();
                oldHolder.itemView.animate().alpha(0.0F).setDuration(125L).start();
                return true;
            }
        };
        // Change animations are turned off on the item animator.
        animator.setSupportsChangeAnimations(false);
        list.setItemAnimator(animator);
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        linearLayoutManager.setReverseLayout(false);
        // Stacking from the end fills the list from the bottom, so a short chat sits next to the
        // input.
        linearLayoutManager.setStackFromEnd(true);
        list.setLayoutManager(linearLayoutManager);
        list.setVerticalScrollBarEnabled(true);
        list.setScrollBarStyle(33554432);
        list.setAdapter(adapter);
        // The touch listener sends list touches to the gesture detector, so a tap on the list
        // changes the input state.
        list.requestDisallowInterceptTouchEvent(true);
        list.setOnTouchListener(new RecyclerTouchListener(list, this));
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(newState)}, this, patchRedirect, false, 11098).isSupported) {
                    return;
                }
                super.onScrollStateChanged(view, newState);
                BaseChatPanel.access$dispatchScrollState(BaseChatPanel.this, view, newState);
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 11099).isSupported) {
                    return;
                }
                super.onScrolled(view, dx, dy);
            }
        });
        // When the chat config is open, the recycled pools for sent and received text rows are
        // sized from it.
        if (ChatConfigHolder.INSTANCE.isOpen()) {
            list.getRecycledViewPool().setMaxRecycledViews(MessageContentUtils.ITEM_TEXT_RECEIVE.getItemViewType(), ChatConfigHolder.INSTANCE.getConfig().cacheTextViewHolderNum);
            list.getRecycledViewPool().setMaxRecycledViews(MessageContentUtils.ITEM_TEXT_SEND.getItemViewType(), ChatConfigHolder.INSTANCE.getConfig().cacheTextViewHolderNum);
        }
        PreloadChecker.INSTANCE.attach(this.recyclerView);
        // In dark night mode the list has no background of its own; otherwise it uses the chat
        // list color.
        if (ImConfig2.isDarkModeEnabled() && ImConfig2.isNightMode()) {
            this.recyclerView.setBackgroundResource(0);
        } else {
            this.recyclerView.setBackgroundResource(R.color.im_chat_list_bg);
        }
        statusView.setBuilder(DmtStatusView.Builder.create(context).useDefaultLoading());
        inputView.setOnHeightChangeListener(new InputView.OnHeightChangeListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onHeightChange(int height) {
                if (PatchProxy.proxy(new Object[]{new Integer(height)}, this, patchRedirect, false, 11101).isSupported) {
                    return;
                }
                BaseChatPanel.this.onInputHeightChanged(height);
            }
        });
        // Only a BaseChatFragment can intercept back; any other fragment returns false.
        inputView.setBackInterceptor(new InputView.BackInterceptor() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public boolean intercept() {
                boolean intercepted = false;
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11102);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                return BaseChatPanel.this.fragment instanceof BaseChatFragment ? ((BaseChatFragment) BaseChatPanel.this.fragment).interceptBack(true) : intercepted;
            }
        });
        inputView.setOnPanelChangeListener(new PanelHost.OnPanelChangeListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onPanelChanged(int panel, View view) {
                if (PatchProxy.proxy(new Object[]{new Integer(panel), view}, this, patchRedirect, false, 11104).isSupported) {
                    return;
                }
                // Any panel other than -1 asks the adapter for a panel change 50 ms later. The
                // hook and the keyword offset run for every panel, -1 included.
                if (panel != -1) {
                    BaseChatPanel.this.recyclerView.postDelayed(new Runnable() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public final void run() {
                            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11103).isSupported) {
                                return;
                            }
                            BaseChatPanel.this.getAdapter().onPanelChangeRequest("setOnPanelChangeListener");
                        }
                    }, 50L);
                }
                BaseChatPanel.this.onPanelChanged(panel);
                DropDownStub keywordView = BaseChatPanel.this.keywordView;
                if (keywordView != null) {
                    keywordView.setOffset(BaseChatPanel.this.getInputView().getPanelHeight(panel));
                }
            }
        });
        inputView.setOnInputClickListener(new InputClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 11105).isSupported) {
                    return;
                }
                super.onClick(view);
                BaseChatPanel.this.onInputClick();
            }
        });
        // The read-state model is bound to these params and the handler's message model, and the
        // adapter then shares it.
        ReadStateViewModel model = ReadStateViewModel.Companion.get(activity);
        model.bind(this.conversationParams, messageManager.messageModel);
        model.setFragment(this.fragment);
        // The chat is marked read as it is shown (resumed) and left (stopped).
        ChatMessageManager chatMessageManager = new ChatMessageManager();
        chatMessageManager.setConversation(this.conversationParams);
        activity.getLifecycle().addObserver(new ReadStateMarkDelegate(chatMessageManager));
        adapter.setReadStateViewModel(model);
        // A dissolved group chat gets no bottom tips panel; a missing conversation still gets one.
        if (conversation == null || !conversation.isGroupChat() || !conversation.isDissolved()) {
            ViewStub stub = (ViewStub) contentView.findViewById(R.id.tips_view_stub);
            ChatListener tipsAdapter = adapter;
            bottomTipsPanel = new BottomTipsPanel(stub, this.recyclerView, tipsAdapter);
        }
        if (ConversationChecker.needsOwnerTips(conversation) && this.conversationParams.getEnterFrom() == 3) {
            ViewStub stub = (ViewStub) contentView.findViewById(R.id.red_packet_view_stub);
            ChatListener tipsAdapter = adapter;
            redPacketPanel = new GroupOwnerAirborneTips(stub, this.recyclerView, tipsAdapter);
        }
        ViewStub optionStub = (ViewStub) contentView.findViewById(R.id.option_view_stub);
        InputView input = inputView;
        ChatListener optionAdapter = adapter;
        optionPanel = new ChatCallbackPanel(optionStub, this.recyclerView, input, optionAdapter);
        Fragment currentFragment = this.fragment;
        // Added only for a LifecycleFragment; onDestroy removes it under the same check.
        if (currentFragment instanceof LifecycleFragment) {
            ((LifecycleFragment) currentFragment).addLifeCycleMonitor(messageManager);
        }
        // Inflates the input straight away. When preloading is off, the tips panel, option panel
        // and audio widget are inflated now as well; when it is on, message 11 is queued for two
        // seconds later.
        delayInflateInputView();
        if (!PreloadChecker.isEnabled()) {
            ExPanel tipsPanel = bottomTipsPanel;
            if (tipsPanel != null) {
                tipsPanel.inflate();
            }
            ChatCallback callback = optionPanel;
            if (callback != null) {
                callback.onAction();
            }
            ExPanel audioWidget = getAudioWidget();
            if (audioWidget != null) {
                audioWidget.inflate();
            }
        } else {
            uiHandler.sendEmptyMessageDelayed(11, 2000L);
        }
        KeywordViewModel keywordModel = this.keywordViewModel;
        if (keywordModel != null) {
            // The keyword model watches the list and adapter only when keywords were set up.
            keywordModel.bind(this.recyclerView, adapter);
        }
        ReplyMessageViewModel.Companion factory = ReplyMessageViewModel.Companion;
        Context listContext = this.recyclerView.getContext();
        ReplyMessageViewModel replyModel = factory.getViewModel((FragmentActivity) listContext);
        if (replyModel != null) {
            // The reply view model gets the same selectable as the input view.
            replyModel.inputCallback = selectable;
        }
        inputView.setSelectionListener(selectable);
    }

    /**
     * Default-argument bridge: bit 1 of the mask means the conversation was left out and is
     * replaced by null. A non-null last argument throws.
     */
    public static void showMoveOutMsgBoxBarIf$default(BaseChatPanel panel, Conversation conversation, int mask, Object handlerObject) {
        if (PatchProxy.proxy(new Object[]{panel, conversation, new Integer(mask), handlerObject}, null, patchRedirect, true, 11164).isSupported) {
            return;
        }
        if (handlerObject != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showMoveOutMsgBoxBarIf");
        }
        panel.showMoveOutMsgBoxBarIf((mask & 1) != 0 ? null : conversation);
    }

    /**
     * The first call builds the holder from its stub, and later calls return the same one.
     */
    private final AudioRecordStateHolder getAudioWidget() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11163);
        return (AudioRecordStateHolder) (result.isSupported ? result.result
                : audioWidgetLazy.getValue());
    }

    private final TipsModel getTipsModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11181);
        return (TipsModel) (result.isSupported ? result.result : tipsModelLazy.getValue());
    }

    private final GestureDetector getGestureDetector() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11142);
        return (GestureDetector) (result.isSupported ? result.result : gestureDetectorLazy.getValue());
    }

    /**
     * Returns the one cached list, so additions and clears seen through any call affect the same
     * buffer.
     */
    private final ArrayList<Message2> getPendingMessages() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11155);
        return (ArrayList) (result.isSupported ? result.result : selectedMessagesLazy.getValue());
    }

    public void onInputHeightChanged(int height) {}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    /**
     * Subclass hook for building the title bar; setupTitleBar calls it before the select-mode
     * setup.
     */
    public void initTitleBar(ImTextTitleBar bar) {
        if (PatchProxy.proxy(new Object[]{bar}, this, patchRedirect, false, 11147).isSupported) {
            return;
        }
    }

    /**
     * Subclass hook that receives every panel id from the input, -1 included.
     */
    public void onPanelChanged(int panel) {}

    public void reload() {}

    public void onStateChanged(int state) {}

    public final CloseableGuideView getPushGuideView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11157);
        return (CloseableGuideView) (result.isSupported ? result.result
                : pushGuideViewLazy.getValue());
    }

    public void onInputClick() {}

    public void onExit() {}

    /**
     * Subclass hook that runs at the end of initBannerListener, after the banner observer is
     * registered.
     */
    public void initBanners() {}

    /**
     * Receives messages posted through the WeakHandler field; the body here only performs the
     * PatchProxy check.
     */
    @Override
    public void handleMsg(android.os.Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 11184).isSupported) {
            return;
        }
    }

    /**
     * Subclass hook that runs in onCreate after the tracker has the chat params and before the
     * title bar is built.
     */
    public void onPreCreate() {}

    /**
     * Passes only the picked member to insertMention, which takes the name and uid from the member
     * itself.
     */
    @Metadata
    public final class MentionListener implements ChatListener.OnMentionSelectListener {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onMentionSelect(String conversationId, String uid, FansGroupMember member) {
            if (PatchProxy.proxy(new Object[]{conversationId, uid, member}, this, patchRedirect, false, 11106).isSupported) {
                return;
            }
            BaseChatPanel.this.insertMention(member);
        }
    }

    @Metadata
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
