/*
 * Backs a chat media detail page. initialize filters the given messages to supported types, opens
 * the conversation's message queue, seeds its pending list, builds the detail items and sets
 * isLoaded. refreshMessages copies those items into the data list in reverse order; loadMore
 * flushes the queue, and onUpdateMessages rebuilds the list from the queue's history. Drag and
 * lifecycle events fan out to registered DragStateListeners, and back presses reach
 * BackEventObserver through a LiveData. initialize must run first: before it, refresh and
 * load-more only report the not-initialized error.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.viewmodel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.MessageQueue;
import com.bytedance.ies.im.core.api.callback.MessageListener;
import com.bytedance.ies.im.core.api.reboot.DefaultConfig;
import com.bytedance.im.core.model.ConversationUpdateEvent;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.ConversationMember;
import com.bytedance.im.core.model.SyncState;
import com.bytedance.im.core.model.ConversationChangeInfo;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.xplan.OeMessageMapper;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ForwardStoryContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ImageContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.OnlyPictureContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.StoryMessageContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.VideoContent;
import com.ss.android.ugc.aweme.im.sdk.core.ReferenceMessageHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.BaseListModel;
import com.ss.android.ugc.aweme.im.sdk.msgdetail.DetailParams;
import com.ss.android.ugc.aweme.im.sdk.msgdetail.DragViewInfo;
import com.ss.android.ugc.aweme.im.sdk.msgdetail.model.MediaContent2;
import com.ss.android.ugc.aweme.im.sdk.widget.DragView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class MessageDetailViewModel extends BaseListModel<MediaContent2<BaseContent>> implements MessageListener {
    /**
     * Static entry point in place of a Kotlin companion; Companion.get(activity) returns the
     * instance scoped to that activity.
     */
    public static final PresenterFactory Companion = new PresenterFactory(null);
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until initialize assigns it. onCleared calls reset on it only once it has been
     * assigned.
     */
    public MessageQueue conversation;
    /**
     * Set by initialize, and read by loadMore, syncStartIndex and findViewInfo, so these need
     * initialize to have run.
     */
    public DetailParams params;
    public DragView.IViewInfo initialViewInfo;
    /**
     * Becomes true only on the last step of initialize. While it is false, refreshMessages and
     * loadMore report the not-initialized error, and onViewDestroy resets the queue only when it
     * is true.
     */
    public boolean isLoaded;
    /**
     * Index of params.startMessage, or -1 when no start message was given.
     */
    public long startIndex = -1;
    /**
     * Created on the first failure and then reused, so every not-initialized report carries the
     * same Exception object.
     */
    public final Lazy notInitializedError = LazyKt.lazy(NotInitializedExceptionFactory.INSTANCE);
    /**
     * Media items built by initialize; refreshMessages copies them into the data list. initialize
     * clears and refills this list each time it runs.
     */
    public final Lazy detailItems = LazyKt.lazy(DetailItemsFactory.INSTANCE);
    // Message types accepted by the detail view
    public final List<Integer> supportedMsgTypes = CollectionsKt.mutableListOf(new Integer[]{Integer.valueOf(30), Integer.valueOf(27),
            Integer.valueOf(2), Integer.valueOf(32), Integer.valueOf(53), Integer.valueOf(509)});
    /**
     * Back-action stream: onBackPressed writes to it and observeBackEvents subscribes to it.
     */
    public final Lazy eventLiveData = LazyKt.lazy(EventLiveDataFactory.INSTANCE);
    public final Lazy listeners = LazyKt.lazy(ListenersFactory.INSTANCE);

    /**
     * Adds the listener only if it is absent, so registering the same instance twice still
     * notifies it once per event.
     */
    public final void addListener(DragStateListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 24244).isSupported) {
            return;
        }
        if (!getListeners().contains(listener)) {
            getListeners().add(listener);
        }
    }

    /**
     * Broadcasts dragState and registers nothing: a new StateChangeCall wraps the state, and
     * forEachListener hands it to each registered listener's onStateChanged.
     */
    public final void registerDetailListener(DragState dragState) {
        if (PatchProxy.proxy(new Object[]{dragState}, this, changeQuickRedirect, false, 24235).isSupported) {
            return;
        }
        forEachListener(new StateChangeCall(dragState));
    }

    /**
     * Copies the start message's index into startIndex. With no start message the field keeps its
     * previous value, which is -1 after construction. It reads params, so in initialize it must
     * follow the params assignment.
     */
    private final void syncStartIndex() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24238).isSupported) {
            return;
        }
        Message2 startMessage = params.startMessage;
        if (startMessage != null) {
            startIndex = startMessage.getIndex();
        }
    }

    /**
     * Calls onDragStart on every registered listener, in registration order.
     */
    public final void notifyDragStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24232).isSupported) {
            return;
        }
        forEachListener(DragStartCall.INSTANCE);
    }

    /**
     * Visits every listener with ListenerCallNoop, which calls nothing on them.
     */
    public final void notifyListenersNoop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24236).isSupported) {
            return;
        }
        forEachListener(ListenerCallNoop.INSTANCE);
    }

    /**
     * The page was started, paused or stopped: the pages are walked as for any view event; none of
     * them acts on it in this version.
     */
    public final void onViewStart() {
        notifyListenersNoop();
    }

    public final void onViewPause() {
        notifyListenersNoop();
    }

    public final void onViewStop() {
        notifyListenersNoop();
    }

    /**
     * The page is gone: the message queue is let go, as when the model is cleared.
     */
    public final void onViewDestroy() {
        // Guarded by isLoaded instead of a null check. isLoaded is set only after conversation is
        // assigned, so a queue exists whenever this reset runs. onCleared may reset the same queue
        // again later.
        if (this.isLoaded) {
            conversation.reset();
        }
    }

    /**
     * Calls onDragEnd on every registered listener, in registration order.
     */
    public final void notifyDragEnd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24240).isSupported) {
            return;
        }
        forEachListener(DragEndCall.INSTANCE);
    }

    /**
     * Calls onRestore on every registered listener; a cancelled drag reaches listeners through
     * that method, not through onDragEnd.
     */
    public final void notifyDragCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24249).isSupported) {
            return;
        }
        forEachListener(DragCancelCall.INSTANCE);
    }

    public final void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24239).isSupported) {
            return;
        }
        // Posting PERFORM_BACK lets each BackEventObserver registered through observeBackEvents
        // call its DismissListener.
        getEventLiveData().setValue(BackAction.PERFORM_BACK);
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24247).isSupported) {
            return;
        }
        // The superclass cleanup runs before the queue reset; the null check covers a model
        // cleared before initialize ever ran.
        super.onCleared();
        if (conversation != null) {
            conversation.reset();
        }
    }

    public final void refreshMessages() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24241).isSupported) {
            return;
        }
        // Before initialize, the refresh status receives the shared not-initialized exception, and
        // the shown list is left untouched.
        if (!this.isLoaded) {
            getRefreshStatus().setError(getNotInitializedError());
            return;
        }
        // Replaces the shown list with the items built at initialize, in reverse order. hasMore
        // false and empty true are then set on the refresh status whatever the item count.
        replaceDetailItems(getDetailItems());
        getRefreshStatus().hasMore = false;
        getRefreshStatus().setEmpty(true);
    }

    @Override
    public void onUpdateMessages(List<Message2> list, boolean isFlush) {
        // isFlush is passed to PatchProxy boxed as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{list, Byte.valueOf(isFlush ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 24229).isSupported) {
            return;
        }
        new StringBuilder("onLoadMore: ").append(list != null ? Integer.valueOf(list.size()) : null).append(", ").append(conversation.getPending().size());
        // The list is rebuilt from the queue's whole history, not from list, which only decides
        // hasMore. For example, a batch of 20 or more gives true, while 19, an empty batch or null
        // gives false.
        replaceDetailItems(toDetailItems(conversation.getHistory()));
        // A full page means more messages may follow
        getLoadLatestStatus().hasMore = list != null && !list.isEmpty() && list.size() >= 20;
        getLoadLatestStatus().setEmpty(true);
    }

    public final void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24250).isSupported) {
            return;
        }
        // areEqual against Boolean true lets a null isLatest count as false. When params mark the
        // view as latest, the method returns without touching any status.
        if (Intrinsics.areEqual(this.params.isLatest, Boolean.valueOf(true))) {
            return;
        }
        if (!this.isLoaded) {
            getLoadMoreStatus().setError(getNotInitializedError());
            return;
        }
        new StringBuilder("loadLatest: ").append(conversation.getPending().size());
        // The load-latest status is marked finished before the flush. Anything the queue reports
        // later arrives through the MessageListener callbacks registered in initialize, and of
        // these only onUpdateMessages changes the list.
        getLoadLatestStatus().setFinished(true);
        conversation.flush();
    }

    /**
     * Walks a copy-on-write snapshot, so listeners added or removed by a callback take effect from
     * the next broadcast; an exception thrown by one listener stops the rest.
     */
    private final void forEachListener(Function1<? super DragStateListener, Unit> function1) {
        if (PatchProxy.proxy(new Object[]{function1}, this, changeQuickRedirect, false, 24234).isSupported) {
            return;
        }
        Iterator<DragStateListener> it2 = getListeners().iterator();
        while (it2.hasNext()) {
            function1.invoke(it2.next());
        }
    }

    /**
     * Changes the list held by getData in place instead of setting a new value, so this call alone
     * does not make the LiveData notify observers. A null value throws NullPointerException. For
     * example, items [a, b, c] end up shown as [c, b, a], and null input just clears the list.
     */
    private final void replaceDetailItems(List<MediaContent2<BaseContent>> discoverItems) {
        if (PatchProxy.proxy(new Object[]{discoverItems}, this, changeQuickRedirect, false, 24228).isSupported) {
            return;
        }
        Object value = getData().getValue();
        if (value == null) {
            Intrinsics.throwNpe();
        }
        List value2 = (List) value;
        value2.clear();
        if (discoverItems != null) {
            value2.addAll(CollectionsKt.reversed((Iterable) discoverItems));
        }
    }

    // Returns the drag view info recorded for the message at the given index, if any
    private final DragView.IViewInfo findViewInfo(long messageId) {
        // Scans params.viewInfos in order and returns the first entry whose messageId equals the
        // argument and whose viewInfo is set. Entries with a null viewInfo are skipped, and a null
        // list or no match gives null.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(messageId)}, this, changeQuickRedirect, false, 24246);
        if (result.isSupported) {
            return (DragView.IViewInfo) result.result;
        }
        Iterable<DragViewInfo> list = this.params.viewInfos;
        if (list != null) {
            for (DragViewInfo dragViewInfo : list) {
                if (dragViewInfo.messageId == messageId && dragViewInfo.viewInfo != null) {
                    return dragViewInfo.viewInfo;
                }
            }
        }
        return null;
    }

    /**
     * Keeps the messages whose type is in supportedMsgTypes, in their original order; a special
     * tip message must also pass getShouldShowOeMsg. Null or empty input returns Kotlin's
     * immutable empty list, and other input returns a new ArrayList, which may itself be empty.
     */
    private final List<Message2> filterSupportedMessages(List<Message2> msgs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{msgs}, this, changeQuickRedirect, false, 24242);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (msgs != null && !msgs.isEmpty()) {
            List<Message2> filter = new ArrayList<>();
            for (Message2 message : msgs) {
                // Special tip messages must also be visible to be shown
                if (ReferenceMessageHelper.isSpecialTipMsg(message)
                        ? supportedMsgTypes.contains(Integer.valueOf(message.getMsgType())) && ReferenceMessageHelper.getShouldShowOeMsg(message)
                        : supportedMsgTypes.contains(Integer.valueOf(message.getMsgType()))) {
                    filter.add(message);
                }
            }
            return filter;
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Works in three passes: drop unsupported types, wrap each message with its content and
     * recorded view info, then keep only video, image, picture-only, story and forwarded-story
     * contents.
     */
    private final List<MediaContent2<BaseContent>> toDetailItems(List<Message2> msgs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{msgs}, this, changeQuickRedirect, false, 24248);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (msgs == null || msgs.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        List<Message2> supported = filterSupportedMessages(msgs);
        // The capacity comes from the filtered count; collectionSizeOrDefault falls back to 10
        // only for an argument that is not a Collection.
        List<MediaContent2<BaseContent>> detailItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(supported, 10));
        for (Message2 message : supported) {
            VideoContent videoContent;
            MediaContent2 item;
            // A special tip message whose video content parses is shown as that video. If parsing
            // yields null, or the message is not a special tip, the content comes from
            // MessageContentUtils.content.
            if (ReferenceMessageHelper.isSpecialTipMsg(message) && (videoContent = OeMessageMapper.Companion.parseVideoContent(message)) != null) {
                item = new MediaContent2(videoContent, message, findViewInfo(message.getIndex()));
            } else {
                item = new MediaContent2(MessageContentUtils.content(message), message, findViewInfo(message.getIndex()));
            }
            detailItems.add(item);
        }
        // Only media contents are shown in the detail view
        List<MediaContent2<BaseContent>> mediaItems = new ArrayList<>();
        for (MediaContent2<BaseContent> element : detailItems) {
            Object content = element.content;
            if ((content instanceof VideoContent) || (content instanceof ImageContent) || (content instanceof OnlyPictureContent) || (content instanceof StoryMessageContent) || (content instanceof ForwardStoryContent)) {
                mediaItems.add(element);
            }
        }
        return mediaItems;
    }

    /**
     * Removes the listener if present; since addListener keeps at most one copy, it is gone
     * afterwards.
     */
    public final void removeListener(DragStateListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 24227).isSupported) {
            return;
        }
        if (getListeners().contains(listener)) {
            getListeners().remove(listener);
        }
    }

    public final void observeBackEvents(LifecycleOwner lifecycleOwner, DismissListener listener) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner, listener}, this, changeQuickRedirect, false, 24230).isSupported) {
            return;
        }
        // Wraps listener in a new BackEventObserver, which calls onDismiss only for the
        // PERFORM_BACK values posted by onBackPressed.
        getEventLiveData().observe(lifecycleOwner, new BackEventObserver(listener));
    }

    /**
     * Order matters here. Messages are filtered before any field changes, params must be set
     * before syncStartIndex reads it, and isLoaded is set last, so refresh and load-more stay
     * blocked until the items and the data list are in place. A null conversationId throws
     * NullPointerException before the queue is opened, and the 20 passed to getQueue is the same
     * number onUpdateMessages compares batch sizes against.
     */
    public final void initialize(DetailParams params, DragView.IViewInfo initialViewInfo) {
        if (PatchProxy.proxy(new Object[]{params, initialViewInfo}, this, changeQuickRedirect, false, 24245).isSupported) {
            return;
        }
        List<Message2> messages = filterSupportedMessages(params.messages);
        this.params = params;
        this.initialViewInfo = initialViewInfo;
        MessageQueue.Companion companion = MessageQueue.Companion;
        String str = params.conversationId;
        if (str == null) {
            Intrinsics.throwNpe();
        }
        this.conversation = companion.getQueue(str, CollectionsKt.toIntArray((Collection<Integer>) this.supportedMsgTypes), 20);
        this.conversation.addListener(this);
        // The filtered messages, not the raw params.messages, are appended to the queue's pending
        // list.
        this.conversation.getPending().addAll(messages);
        syncStartIndex();
        if (params.stateListener != null) {
            addListener(params.stateListener);
        }
        // Clearing first keeps a repeated initialize from stacking items from an earlier call.
        getDetailItems().clear();
        getDetailItems().addAll(toDetailItems(messages));
        // The shown list starts empty; items appear only once refreshMessages or onUpdateMessages
        // fill it.
        getData().setValue(new ArrayList());
        this.isLoaded = true;
    }

    /**
     * Each of these getters returns PatchProxy's result when supported, and otherwise the Lazy
     * value, creating it on first use.
     */
    private final Exception getNotInitializedError() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24237);
        return (Exception) (result.isSupported ? result.result : this.notInitializedError.getValue());
    }

    private final List<MediaContent2<BaseContent>> getDetailItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24231);
        return (List) (result.isSupported ? result.result : this.detailItems.getValue());
    }

    private final VersionedLiveData<BackAction> getEventLiveData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24252);
        return (VersionedLiveData) (result.isSupported ? result.result : this.eventLiveData.getValue());
    }

    private final CopyOnWriteArrayList<DragStateListener> getListeners() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24233);
        return (CopyOnWriteArrayList) (result.isSupported ? result.result : this.listeners.getValue());
    }

    /**
     * None of the queue callbacks below changes state. Only onUpdateMessages updates the list.
     */
    @Override
    public void onReset() {
    }

    @Override
    public void onSendMessage(int i, Message2 message2) {
    }

    @Override
    public void onMessageChanged(int i, Message2 message2, ConversationChangeInfo sendInfo) {
    }

    @Override
    public void onConversationUpdate(int i, ConversationUpdateEvent errorInfo) {
    }

    @Override
    public void onRecallMessage(Message2 message2) {
    }

    @Override
    public void onUpdateMessageMembers(Message2 message2, Map<String, List<ConversationMember>> map, Map<String, List<ConversationMember>> map1) {
    }

    @Override
    public void onMessageSent(Message2 message2, boolean z) {
    }

    @Override
    public void onMarkerChanged(String str, List<DefaultConfig> list, boolean z) {
    }

    @Override
    public void onReceiveMessages(List<Message2> list, int i, SyncState queryInfo) {
    }

    @Override
    public void onLoadMessages(List<Message2> list, int i, String str) {
    }

    @Override
    public void onInsertMessages(List<Message2> list) {
    }

    @Override
    public void onReceiveMessage(Message2 message2) {
    }

    @Override
    public void onQueryMessages(List<Message2> list, boolean z) {
    }

    /**
     * get resolves the view model through ViewModelProviders scoped to the activity, so repeated
     * calls with the same activity return one shared instance and its state.
     */
    @Metadata
    public static final class PresenterFactory {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Only delegates to the no-argument constructor; Companion is built through it with null.
         */
        public PresenterFactory(DefaultConstructorMarker marker) {
            this();
        }

        public PresenterFactory() {
        }

        public final MessageDetailViewModel get(FragmentActivity activity) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 24216);
            if (result.isSupported) {
                return (MessageDetailViewModel) result.result;
            }
            return ViewModelProviders.of(activity).get(MessageDetailViewModel.class);
        }
    }
}
