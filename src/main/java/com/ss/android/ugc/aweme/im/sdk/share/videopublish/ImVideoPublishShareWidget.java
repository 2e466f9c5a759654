/*
 * Drives a share panel that sends the message built from an Intent to contacts the user picks. A
 * SharePanelViewModel supplies contacts through the SharePanelListener callbacks. The widget pins
 * the current conversation's contact into that list, and a RecyclerView adapter shows it. Picks
 * live in the view model's selected set and are capped by a maximum count, and each new pick is
 * reported on a background task. A per-activity cache view model keeps picks and the sync-daily
 * toggle. Confirming sends the message to each contact id off the UI thread, then delivers the
 * outcome and a toast on the UI thread through resultCallback.
 */
package com.ss.android.ugc.aweme.im.sdk.share.videopublish;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ResultCallback2;
import com.ss.android.ugc.aweme.im.sdk.arch.Widget;
import com.ss.android.ugc.aweme.im.sdk.chat.input.gallery.GalleryMessages;
import com.ss.android.ugc.aweme.im.sdk.chat.input.permission.EmojiAddParamsFactory;
import com.ss.android.ugc.aweme.im.sdk.chat.net.progress.VideoMessageContent;
import com.ss.android.ugc.aweme.im.sdk.core.ContactIdUtils;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationSelectActivity;
import com.ss.android.ugc.aweme.im.sdk.share.model.LocalVideoSharePackage;
import com.ss.android.ugc.aweme.im.sdk.share.panel.placeholder.PlaceholderContact;
import com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel.SharePanelListener;
import com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel.SharePanelViewModel;
import com.ss.android.ugc.aweme.im.sdk.utils.FileUtils;
import com.ss.android.ugc.aweme.im.service.IMService;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.share.ImageSharePackage;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ContactChooseParams;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import imsaas.com.ss.android.ugc.aweme.im.service.model.IMSetting;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImVideoPublishShareWidget extends Widget implements SharePanelListener {
    /**
     * Shared by every guarded method here: when PatchProxy.proxy reports isSupported for a
     * method's id, that method returns at once, with the proxied result for non-void ones, and
     * skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Handed to the relation-select picker as its result callback; it turns the picker's integer
     * result into a dispatched outcome.
     */
    public ResultCallback2<Integer> selectionCallback;
    /**
     * Obtained per activity through from(activity); holds the cached contact list and the active
     * flag that this widget reads and writes.
     */
    public ImPublishShareCacheViewModel cacheViewModel;

    /**
     * 当前会话联系人在列表中的插入位置
     */
    public int insertIndex;

    public final FragmentActivity activity;

    // 整体布局
    public final LinearLayout rootLayout;

    // 一起分享日常开关
    public boolean syncDaily;

    /**
     * Hidden or shown by layout until the first accepted selection change makes it visible in
     * updateConfirmButton.
     */
    public Button confirmButton;

    /**
     * The conversation the panel was opened from; used to find the contact pinned into the list
     * and as the chat id for reports.
     */
    public final String conversationId;

    /**
     * Receives the outcome: syncDaily after a successful send, false after a failed one, or the
     * picker's mapped result; the adapter is given it too.
     */
    public final ResultCallback2<Boolean> resultCallback;

    /**
     * Source of the message to send (read by GalleryMessages) and of the im_type and tracking
     * extras.
     */
    public final Intent intent;

    public RecyclerView recyclerView;

    public VideoPublishContactAdapter adapter;

    public SharePanelViewModel viewModel;

    /**
     * True only when the intent's im_type extra equals im_video, which is the only case where the
     * sync toggle is shown.
     */
    public boolean isImVideo;

    /**
     * Set by insertCurrentContact and passed to the picker as its fixed contact.
     */
    public IMContact currentContact;

    public ImageView syncIcon;

    // region 初始化 init

    public ImVideoPublishShareWidget(
            FragmentActivity activity,
            LinearLayout panelRootLayout,
            String conversationId,
            ResultCallback2<Boolean> resultCallback,
            Intent intent
    ) {
        this.activity = activity;
        this.rootLayout = panelRootLayout;
        this.conversationId = conversationId;
        this.resultCallback = resultCallback;
        this.intent = intent;
        // Must be assigned before the init calls, because initSyncToggle and initCachedContacts
        // read it.
        cacheViewModel = ImPublishShareCacheViewModel.Companion.from(activity);

        // Order matters: the view model must exist before initViews builds the adapter on it, and
        // the views must exist before updateSyncIcon touches syncIcon.
        initSelectionCallback();
        initViewModel();
        initViews();
        initCachedContacts();
    }

    private void initSelectionCallback() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28584).isSupported) {
            return;
        }
        this.selectionCallback = new ResultCallback2<Integer>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void run(Integer result) {
                if (PatchProxy.proxy(new Object[]{result}, this, quickRedirect, false, 28568).isSupported) {
                    return;
                }
                // Only a result of exactly 1 maps to the current syncDaily; null or any other
                // value dispatches null. For example, 1 with the toggle on gives true, and 0 gives
                // null.
                dispatchResult((result == null || result != 1) ? null : ImVideoPublishShareWidget.this.syncDaily);
            }
        };
    }

    private void initViewModel() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28578).isSupported) {
            return;
        }
        viewModel = new SharePanelViewModel("ImVideoPublishShareWidget-initViewModel", null);
        // Registered as a lifecycle observer so the view model follows this widget's lifecycle.
        getLifecycle().addObserver(viewModel);
        // The listener is wired before initActiveStatus runs, so onContactsChanged and
        // isContactSelectable are already in place.
        viewModel.listener = this;
        viewModel.initActiveStatus();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28575).isSupported) {
            return;
        }
        LinearLayout layout = rootLayout;
        recyclerView = layout.findViewById(R.id.rv_share_contacts);
        confirmButton = layout.findViewById(R.id.btn_confirm);
        syncIcon = layout.findViewById(R.id.ivi_sync);
        adapter = new VideoPublishContactAdapter(viewModel, resultCallback);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(layout.getContext(), RecyclerView.VERTICAL, false));

        // Reads the intent's im_type extra, so intent must already be set, which the constructor
        // guarantees.
        initSyncToggle(layout);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 28570).isSupported) {
                    return;
                }
                ImVideoPublishShareWidget.this.confirmSelection();
            }
        });
    }

    private final void initSyncToggle(LinearLayout linearLayout) {
        if (PatchProxy.proxy(new Object[]{linearLayout}, this, quickRedirect, false, 28589).isSupported) {
            return;
        }
        RelativeLayout syncLayout = linearLayout.findViewById(R.id.rl_sync);
        isImVideo = TextUtils.equals(intent.getStringExtra("im_type"), "im_video");
        if (isImVideo) {
            // The toggle starts from the cached active flag; if that flag is on, updateSyncIcon
            // also reports sync_daily right away.
            syncDaily = cacheViewModel.active;
            updateSyncIcon();
            syncLayout.setVisibility(View.VISIBLE);
            syncLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 28569).isSupported) {
                        return;
                    }
                    syncDaily = !syncDaily;
                    // Mirrored into the cache so a later widget in the same activity starts from
                    // the same state.
                    cacheViewModel.active = syncDaily;
                    ImVideoPublishShareWidget.this.updateSyncIcon();
                }
            });
        } else {
            syncLayout.setVisibility(View.GONE);
        }
    }

    /// 如果有缓存的联系人，取出来进行首次上报

    private void initCachedContacts() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28586).isSupported) {
            return;
        }
        // Mask 2 forces the from argument to null, so reportShare falls back to defaultSource.
        VideoPublishShareReporter
                .reportShareDefault(VideoPublishShareReporter.INSTANCE, conversationId, null, 2, null);
        // Reports choose_user for any cached contacts on a background thread; an empty cache
        // reports nothing.
        submitShareTask(CollectionsKt.toMutableList(cacheViewModel.getContacts()));
    }

    // endregion

    public final void getRegistry() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28590).isSupported) {
            return;
        }
        // Copies the live selection into the cache so the next initCachedContacts and
        // onContactsChanged pick it up.
        cacheViewModel.setContacts(viewModel.getSelectedContacts());
    }

    /**
     * 刷新同步的ui
     */
    private void updateSyncIcon() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28573).isSupported) {
            return;
        }
        // Every switch to on reports sync_daily, including the initial call from initSyncToggle.
        if (syncDaily) {
            syncIcon.setImageResource(R.drawable.ic_im_toggle_on);
            VideoPublishShareReporter.INSTANCE.reportSyncDaily(conversationId);
        } else {
            syncIcon.setImageResource(R.drawable.ic_im_toggle_off);
        }
    }

    // region 更新 update

    /**
     * 更新确认ui
     */
    private void updateConfirmButton() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28579).isSupported) {
            return;
        }
        confirmButton.setVisibility(View.VISIBLE);
        // More than one pick shows the multi-select label, otherwise the send label; for example,
        // 2 contacts give im_select_confirm_button, and 1 gives im_send.
        confirmButton.setText(viewModel.getSelectedContacts().size() > 1
                ? RedPacketErrorsKt.getString4(R.string.im_select_confirm_button)
                : RedPacketErrorsKt.getString4(R.string.im_send));
    }

    /**
     * 点击确认按钮
     */
    private void confirmSelection() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28591).isSupported) {
            return;
        }
        // Copied so the background send iterates a snapshot rather than the live selection set.
        List<IMContact> list = CollectionsKt.toMutableList(viewModel.getSelectedContacts());
        if (list.isEmpty()) {
            DmtToast.makeErrorToast(activity, R.string.im_share_target_empty).show();
            return;
        }
        sendToContacts(list);
    }

    private void forwardToRelationSelect() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28576).isSupported) {
            return;
        }
        SharePackage sp = buildSharePackage();
        // Nothing opens when the intent's message is neither a VideoMessageContent nor an
        // EmojiAddParamsFactory, because buildSharePackage then returns null.
        if (sp != null) {
            sp.extras.putBoolean("is_sync_daily", syncDaily);
            sp.extras.putString("entrance", intent.getStringExtra("im_entrance"));
            sp.extras.putString("content_source", intent.getStringExtra("content_source"));
            sp.extras.putString("shoot_way", intent.getStringExtra("shoot_way"));
            sp.extras.putString("enter_from", "ImVideoPublishShareWidget");
            sp.extras.putString("content_type", intent.getStringExtra("content_type"));
            ArrayList answer = new ArrayList<>();
            Collection contacts = viewModel.getSelectedContacts();
            // Keeps every non-user contact, but keeps an IMUser only when its follow status is 2;
            // these become the picker's preselected set.
            for (Object element : contacts) {
                IMContact contact = (IMContact) element;
                if (!(contact instanceof IMUser)) {
                    answer.add(element);
                } else if ((((IMUser) contact).getFollowStatus() == 2)) {
                    answer.add(element);
                }
            }
            List selectedContacts = (List) answer;
            // The picker allows at most 3 contacts, hides search, fixes currentContact in place
            // and sends its integer result to selectionCallback.
            ContactChooseParams paramsContactsPicker = ContactChooseParams.newBuilder(1)
                    .setTitle("")
                    .setMaxCount(3)
                    .setSharePackage(sp)
                    .setShowSearch(false)
                    .setResultCallback(selectionCallback)
                    .setFixedContacts(new LinkedHashSet<>(SetsKt.mutableSetOf(currentContact)))
                    .setSelectedContacts(new LinkedHashSet<>(selectedContacts)).params;
            RelationSelectActivity.start(activity, paramsContactsPicker);
        }
    }

    private SharePackage buildSharePackage() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28574);
        if (proxy.isSupported) {
            return (SharePackage) proxy.result;
        }
        SharePackage sp = null;
        Object msg = GalleryMessages.buildMessageFromIntent(intent);
        if (msg instanceof VideoMessageContent) {
            String videoPath;
            if (FileUtils.isAbsolutePath(((VideoMessageContent) msg).getVideoPath())) {
                videoPath = "file://" + ((VideoMessageContent) msg).getVideoPath();
            } else {
                videoPath = ((VideoMessageContent) msg).getVideoPath();
            }
            sp = LocalVideoSharePackage.Companion.create(videoPath, "ImVideoPublishShareWidget", "", null);
        } else if (msg instanceof EmojiAddParamsFactory) {
            String path;
            if (FileUtils.isAbsolutePath(((EmojiAddParamsFactory) msg).getPath())) {
                path = "file://" + ((EmojiAddParamsFactory) msg).getPath();
            } else {
                path = ((EmojiAddParamsFactory) msg).getPath();
            }
            sp = ImageSharePackage.Companion.create(path, "ImVideoPublishShareWidget", "", null);
        }
        return sp;
    }

    // endregion

    private void submitShareTask(List<IMContact> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 28592).isSupported) {
            return;
        }
        // The returned task is not observed, so this only triggers the choose_user reports.
        Task.call(new ShareTargetTask(list), Task.BACKGROUND_EXECUTOR);
    }

    // region 发送消息

    /**
     * 发送消息给选中的联系人，
     * 发送在Task之中异步执行，完成后回调结果并提示分享成功
     *
     * @param list 选中的contact共享列表
     */
    private void sendToContacts(final List<IMContact> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 28583).isSupported) {
            return;
        }
        // Sends the intent's message once per contact id, then reports syncDaily as the result and
        // shows the success toast. If sending throws, false is reported and no toast is shown.
        Task.call(new Callable<Boolean>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public Boolean call() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28566);
                if (proxy.isSupported) {
                    return (Boolean) proxy.result;
                }
                IMContact[] contacts = list.toArray(new IMContact[0]);
                for (String convId : ContactIdUtils.getContactIds(java.util.Arrays.asList(contacts))) {
                    GalleryMessages.sendFromIntent(convId, intent);
                    ConversationManager.Companion.getInstance().getConversationByConvId(convId);
                    intent.getStringExtra("im_entrance");
                    intent.getStringExtra("content_source");
                    intent.getStringExtra("shoot_way");
                    intent.getStringExtra("content_type");
                }
                return true;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Boolean, Void>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public Void then(Task<Boolean> task) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{task}, this, quickRedirect, false, 28567);
                if (proxy.isSupported) {
                    return (Void) proxy.result;
                }
                if (task.isFaulted()) {
                    ImLog.logInfo("ImVideoPublishShareWidget", "send message failed: " + task.getError());
                    dispatchResult(false);
                    return null;
                }
                dispatchResult(syncDaily);
                UIUtils2.displayToast(activity, RedPacketErrorsKt.getString4(R.string.im_share_success));
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }
    // endregion

    // region resultCallback

    private void insertCurrentContact(final List<IMContact> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 28594).isSupported) {
            return;
        }
        // Looks for the current conversation's contact already in the list. It matches an
        // IMConversation with the same id, or an IMUser whose uid equals the string form of
        // ConversationMemberManager.getConversation(conversationId). The first match wins.
        IMContact existContact = null;
        Iterator iterator = list.iterator();
        while (true) {
            if (!iterator.hasNext()) break;
            Object element = iterator.next();
            IMContact contact = (IMContact) element;
            if (contact instanceof IMConversation && Intrinsics.areEqual((Object) ((IMConversation) contact).getConversationId(), (Object) conversationId)
                    || contact instanceof IMUser && Intrinsics.areEqual((Object) ((IMUser) contact).getUid(), (Object) String.valueOf(ConversationMemberManager.Companion.getConversation(conversationId)))) {
                existContact = contact;
                break;
            }
        }
        IMContact exist = existContact;
        // When the list has no match, a contact is built from the stored Conversation; when the
        // store has none either, nothing is pinned and only a log line is written.
        if (exist == null) {
            Conversation conversationByConvId = ConversationManager.Companion.getInstance().getConversationByConvId(conversationId);
            exist = conversationByConvId != null ? ContactIdUtils.fromConversation(conversationByConvId, "ImVideoPublishShareWidget") : null;
        }
        if (exist != null) {
            this.currentContact = exist;
            // Removing and then reinserting moves the contact without duplicating it. Nothing in
            // this class assigns insertIndex, so it keeps 0 and the contact lands first; an index
            // larger than the list size would make add throw.
            list.remove(exist);
            list.add(insertIndex, exist);
        } else {
            ImLog.logInfo("ImVideoPublishShareWidget", "error happened,can not find contact data");
        }
    }

    private void dispatchResult(Boolean result) {
        if (PatchProxy.proxy(new Object[]{result}, this, quickRedirect, false, 28595).isSupported) return;
        resultCallback.run(result);
        // Only an exact Boolean true also logs the share entry; false and null just reach the
        // callback.
        if (Intrinsics.areEqual(result, Boolean.valueOf(true))) {
            VideoPublishShareReporter.INSTANCE.reportShareEntry();
        }
    }

    // endregion

    @Override
    public void onContactsChanged(final List<IMContact> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 28587).isSupported) {
            return;
        }
        // Merges cached picks into the live selection so they count toward the limit and are
        // included when confirming.
        viewModel.getSelectedContacts().addAll(cacheViewModel.getContacts());
        // The list is reordered synchronously, before the adapter update is posted to the view's
        // thread with the same list instance.
        insertCurrentContact(list);
        rootLayout.post(new Runnable() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28572).isSupported) {
                    return;
                }
                adapter.submitContacts(list);
            }
        });
    }

    @Override
    public boolean isContactSelectable(IMContact contact, boolean selected) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{contact, Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 28593);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        } else if (contact instanceof PlaceholderContact) {
            forwardToRelationSelect();
            return false;
        } else if (!canSelectContact(contact, selected)) {
            return false;
        } else {
            if (selected) {
                // A new pick is added once and reported in the background; selecting a contact
                // that is already in the set changes nothing.
                if (!viewModel.getSelectedContacts().contains(contact)) {
                    viewModel.getSelectedContacts().add(contact);
                    submitShareTask(CollectionsKt.mutableListOf(contact));
                }
            } else {
                viewModel.getSelectedContacts().remove(contact);
            }
            // The button becomes visible and relabels after any accepted change, including a
            // deselection down to zero.
            updateConfirmButton();
            return true;
        }
    }

    private boolean canSelectContact(IMContact contact, boolean selected) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{contact, Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 28577);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        int maxCount;
        IMService service = ImSdkCore.getInstance().getIMService();
        IMSetting imSetting;
        // The limit comes from IMSetting.mode when both the service and its setting exist;
        // otherwise it is 10.
        if (service != null && (imSetting = service.getIMSetting()) != null) {
            maxCount = imSetting.mode;
        } else {
            maxCount = 10;
        }
        // Allowed when deselecting, when below the limit, or when the contact is already selected.
        // For example, with a limit of 10 and 10 already chosen, an 11th new contact is refused
        // with a hint toast.
        if (!selected || viewModel.getSelectedContacts().size() < maxCount || viewModel.getSelectedContacts().contains(contact)) {
            return true;
        }
        DmtToast.makeHintToast(activity, activity.getString(R.string.im_type_max_count, new Object[]{maxCount})).show();
        return false;
    }

    /**
     * Has no members; the marker constructor only delegates to the default one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
