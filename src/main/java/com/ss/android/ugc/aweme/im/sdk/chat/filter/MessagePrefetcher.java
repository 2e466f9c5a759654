/*
 * Fetches aweme details for share and reference chat messages and pushes each message whose
 * displayed state or title changes to LiveData observers. The nested PrefetchListener is the entry
 * point: loaded messages are prefetched at once, while updated messages are queued in
 * pendingMessages and flushed as one batch by flushTask on the main-thread Handler after a
 * configured time window. prefetchMessages keeps the messages that a registered MessageFilter
 * accepts and records their uuids in sentUuids while a batch request is in flight. The response is
 * bound back through updateExtra and cached. release cancels in-flight requests and the pending
 * flush.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.filter;

import android.os.Handler;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.ConversationChangeInfo;
import com.bytedance.im.core.model.ConversationMember;
import com.bytedance.im.core.model.ConversationUpdateEvent;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.SyncState;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiCallback;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.model.AwemeDetailsResponse;
import com.ss.android.ugc.aweme.im.sdk.chat.model.AwemeFilter;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.RefContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShareAwemeContent;
import com.ss.android.ugc.aweme.im.sdk.core.RefMsgHint;
import com.ss.android.ugc.aweme.im.sdk.core.ReferenceMessageHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.MessageListener;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Prefetches aweme details for share and reference messages and keeps their display state up to date.
 */
@Metadata
public final class MessagePrefetcher {
    /**
     * Redirect target checked by PatchProxy at the start of each method. When the proxy reports
     * isSupported, the method returns early or returns the proxy's result instead of running its
     * own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Holds every in-flight batch request so release can cancel them together.
     */
    public final Lazy disposables = LazyKt.lazy(DisposableFactory.INSTANCE);
    /**
     * Main-looper Handler created on first use. It runs flushTask, so batched messages are
     * prefetched on the main thread.
     */
    public final Lazy handler = LazyKt.lazy(HandlerFactory.INSTANCE);
    /**
     * Messages queued by enqueueMessage and waiting for flushTask. Only the first message added to
     * an empty list schedules the flush.
     */
    public final List<Message2> pendingMessages = new ArrayList();
    public final Runnable flushTask = new Runnable() {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public final void run() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14483).isSupported) {
                return;
            }
            if (MessagePrefetcher.this.pendingMessages.isEmpty()) {
                return;
            }
            // The queue is copied and then cleared before prefetching, so the next enqueued
            // message finds an empty list and starts a new window.
            List batch = new ArrayList();
            batch.addAll(MessagePrefetcher.this.pendingMessages);
            MessagePrefetcher.this.pendingMessages.clear();
            MessagePrefetcher.this.prefetchMessages(batch);
        }
    };
    /**
     * Single listener returned by getListener. Its methods and flushTask are the only callers of
     * enqueueMessage and prefetchMessages.
     */
    public final PrefetchListener listener = new PrefetchListener();
    /**
     * A message is requested only if at least one of these filters accepts it. With no filters,
     * nothing is requested, but item ids still reach queryAwemes.
     */
    public List<MessageFilter> filters = new ArrayList();
    /**
     * Uuids of messages whose item ids are in a request still in flight. prefetchMessages skips
     * these messages so none is requested again before the first answer arrives.
     */
    public HashSet<String> sentUuids = new HashSet();
    /**
     * Receives a message each time updateExtra sees its state value or title change.
     */
    public MutableLiveData<Message2> messageLiveData = new MutableLiveData();

    /**
     * Most events are forwarded to PrefetchCallbackHelper, which does nothing for them. Only
     * onMessageUpdated and onLoadMessages start prefetching.
     */
    @Metadata
    public final class PrefetchListener implements PrefetchCallback {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void onInsertMessages(List<Message2> list) {
            if (PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 14478).isSupported) {
                return;
            }
            PrefetchCallbackHelper.notifyListLoaded(this, list);
        }

        @Override
        public void onRecallMessage(Message2 message2) {
            if (PatchProxy.proxy(new Object[]{message2}, this, quickRedirect, false, 14480).isSupported) {
                return;
            }
            PrefetchCallbackHelper.notifyMessageRemoved(this, message2);
        }

        @Override
        public void onMessageUpdated(Message2 message2) {
            if (PatchProxy.proxy(new Object[]{message2}, this, quickRedirect, false, 14473).isSupported) {
                return;
            }
            // Batch the message for a delayed prefetch.
            if (ChatSettings.INSTANCE.getEnabled() || ChatSettings.INSTANCE.getFeatureEnabled()) {
                // Either setting is enough to queue the message, unlike onLoadMessages, which
                // needs getEnabled. Without getEnabled, bindContentToMessages still skips binding.
                MessagePrefetcher.this.enqueueMessage(message2);
            }
        }

        @Override
        public void onReceiveMessage(Message2 message2) {
            if (PatchProxy.proxy(new Object[]{message2}, this, quickRedirect, false, 14476).isSupported) {
                return;
            }
            PrefetchCallbackHelper.notifyMessage(this, message2);
        }

        @Override
        public void onSendMessage(int i, Message2 message2) {
            if (PatchProxy.proxy(new Object[]{new Integer(i), message2}, this, quickRedirect, false, 14475).isSupported) {
                return;
            }
            PrefetchCallbackHelper.notifyIndexedMessage(this, i, message2);
        }

        @Override
        public void onQueryMessages(List<Message2> list, boolean z) {
            if (PatchProxy.proxy(new Object[]{list, new Byte(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 14472).isSupported) {
                return;
            }
            PrefetchCallbackHelper.notifyMessagesRemoved(this, list, z);
        }

        @Override
        public void onConversationUpdate(int i, ConversationUpdateEvent conversationUpdateEvent) {
            if (PatchProxy.proxy(new Object[]{new Integer(i), conversationUpdateEvent}, this, quickRedirect, false, 14479).isSupported) {
                return;
            }
            PrefetchCallbackHelper.notifyIndexedPayload(this, i, conversationUpdateEvent);
        }

        @Override
        public void onUpdateMessages(List<Message2> list, boolean z) {
            if (PatchProxy.proxy(new Object[]{list, new Byte(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 14470).isSupported) {
                return;
            }
            PrefetchCallbackHelper.notifyMessages(this, list, z);
        }

        @Override
        public void onMessageChanged(int i, Message2 message2, ConversationChangeInfo conversationChangeInfo) {
            if (PatchProxy.proxy(new Object[]{new Integer(i), message2, conversationChangeInfo}, this, quickRedirect, false, 14477).isSupported) {
                return;
            }
            PrefetchCallbackHelper.notifyIndexedMessageWithExtra(this, i, message2, conversationChangeInfo);
        }

        @Override
        public void onUpdateMessageMembers(Message2 message2, Map<String, List<ConversationMember>> map, Map<String, List<ConversationMember>> map2) {
            if (PatchProxy.proxy(new Object[]{message2, map, map2}, this, quickRedirect, false, 14474).isSupported) {
                return;
            }
            PrefetchCallbackHelper.notifyMessageMaps(this, message2, map, map2);
        }

        @Override
        public void onMessageSent(Message2 message2, boolean showFollowStatus) {
            // do nothing
        }

        @Override
        public void onReceiveMessages(List<Message2> list, int i, SyncState syncState) {
            if (PatchProxy.proxy(new Object[]{list, new Integer(i), syncState}, this, quickRedirect, false, 14482).isSupported) {
                return;
            }
            // Forwarding keeps MessageListener's default onMessagesSynced behaviour for synced
            // batches.
            PrefetchCallbackHelper.notifyListIndexed(this, list, i, syncState);
        }

        @Override
        public void onLoadMessages(List<Message2> list, int i, String str) {
            if (PatchProxy.proxy(new Object[]{list, new Integer(i), str}, this, quickRedirect, false, 14481).isSupported) {
                return;
            }
            // Prefetch aweme info for the loaded messages.
            if (ChatSettings.INSTANCE.getEnabled()) {
                // Loaded pages skip the time-window batching used for updates.
                MessagePrefetcher.this.prefetchMessages(list);
            }
        }
    }

    public final PrefetchCallback getListener() {
        return this.listener;
    }

    /**
     * Filters are read on every prefetch, so a filter added later applies only to messages
     * processed afterwards.
     */
    public final void addFilter(MessageFilter filter) {
        if (PatchProxy.proxy(new Object[]{filter}, this, quickRedirect, false, 14497).isSupported) {
            return;
        }
        filters.add(filter);
    }

    /**
     * Standard LiveData rules apply: callbacks run on the main thread while the owner is at least
     * started, and a new observer receives the last changed message.
     */
    public final void observe(LifecycleOwner owner, Observer<Message2> callback) {
        if (PatchProxy.proxy(new Object[]{owner, callback}, this, quickRedirect, false, 14490).isSupported) {
            return;
        }
        messageLiveData.observe(owner, callback);
    }

    /**
     * Matches each requested message with the response and passes the match, or null, to
     * updateExtra. The full item id is tried against the filter list first, then the part before
     * ':' against aweme ids. For example, item id "123:9" looks up filter "123:9", then aweme
     * "123". A null item id or no match resets the message with null. Nothing happens unless
     * getEnabled is on.
     */
    private final void bindContentToMessages(List<AwemeContentMessage> contents,
                                             List<? extends Aweme> awemes,
                                             List<AwemeFilter> filters) {
        if (PatchProxy.proxy(new Object[]{contents, awemes, filters}, this, quickRedirect, false, 14503).isSupported) {
            return;
        }
        if (!ChatSettings.INSTANCE.getEnabled()) {
            return;
        }
        for (AwemeContentMessage content : contents) {
            String itemId = content.itemId;
            if (itemId != null) {
                // Awemes are matched by the part of the item id before ':'.
                String aid;
                // If splitting throws, the whole item id is used as the aweme id.
                try {
                    if (StringsKt.contains((CharSequence) itemId, (CharSequence) ":", false)) {
                        aid = StringsKt.split((CharSequence) itemId, new String[]{":"}, false, 0).get(0);
                    } else {
                        aid = itemId;
                    }
                } catch (Exception e) {
                    aid = itemId;
                }
                Object raw;
                raw = findMessageByKey(itemId, filters);
                if (raw == null) {
                    raw = findAwemeById(aid, awemes);
                }
                Object ex;
                ex = raw;
                if (ex != null) {
                    updateExtra(content.message, ex);
                    continue;
                }
            }
            updateExtra(content.message, null);
        }
    }

    /**
     * Stores each returned aweme in AwemeCache and records a placeholder under each filter's aweme
     * id; a null id is stored under an empty key. Skipped unless getFeatureEnabled is on, and null
     * lists are ignored.
     */
    private final void cacheAwemes(List<? extends Aweme> awemes, List<AwemeFilter> filters) {
        if (PatchProxy.proxy(new Object[]{awemes, filters}, this, quickRedirect, false, 14493).isSupported) {
            return;
        }
        if (!ChatSettings.INSTANCE.getFeatureEnabled()) {
            return;
        }
        if (awemes != null) {
            for (Aweme aweme : awemes) {
                AwemeCache.putAweme(AwemeCache.instance, aweme, null, 2, null);
            }
        }
        if (filters != null) {
            for (AwemeFilter filter : filters) {
                AwemeCache cache = AwemeCache.instance;
                PlaceholderAweme aweme = AwemeCache.placeholder;
                String awemeId;
                awemeId = filter.awemeId;
                if (awemeId == null) {
                    awemeId = "";
                }
                cache.putAweme(aweme, awemeId);
            }
        }
    }

    /**
     * Each new instance asks ChatSettings to refresh from remote.
     */
    public MessagePrefetcher() {
        ChatSettings.INSTANCE.refreshFromRemote();
    }

    /**
     * Clearing the composite disposes in-flight requests so their callbacks no longer run, and
     * removing the callback drops a scheduled flush. clear, unlike dispose, leaves the composite
     * usable for later requests.
     */
    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14512).isSupported) {
            return;
        }
        getDisposables().clear();
        getHandler().removeCallbacks(flushTask);
    }

    /**
     * Only share messages, reference-content messages and references to share messages have an
     * item id that resolveItemId can read.
     */
    private final boolean isPrefetchable(Message2 message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, quickRedirect, false, 14502);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return ReferenceMessageHelper.isShareMsg(message)
            || ReferenceMessageHelper.isRefContentMsg(message)
            || ReferenceMessageHelper.isRefToShareMsg(message);
    }

    /**
     * Marks the message as in flight. removeUuids, synchronized on the same instance, unmarks it
     * on response or error.
     */
    private final synchronized void markUuid(Message2 message) {
        if (PatchProxy.proxy(new Object[]{message}, this, quickRedirect, false, 14491).isSupported) {
            return;
        }
        sentUuids.add(message.getUuid());
    }

    /**
     * Checks the three message types in the same order as isPrefetchable and reads the item id
     * from the matching content. Returns null when the content is not of the expected class or the
     * message is none of the three types.
     */
    private final String resolveItemId(Message2 message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, quickRedirect, false, 14498);
        if (result.isSupported) {
            return (String) result.result;
        }
        String itemId;
        itemId = null;
        if (ReferenceMessageHelper.isShareMsg(message)) {
            BaseContent baseContent = MessageContentUtils.content(message);
            if (!(baseContent instanceof ShareAwemeContent)) {
                baseContent = null;
            }
            ShareAwemeContent shareAwemeContent = (ShareAwemeContent) baseContent;
            if (shareAwemeContent != null) {
                itemId = shareAwemeContent.getItemId();
            }
        } else if (ReferenceMessageHelper.isRefContentMsg(message)) {
            BaseContent baseContent = MessageContentUtils.content(message);
            if (!(baseContent instanceof RefContent)) {
                baseContent = null;
            }
            RefContent refContent = (RefContent) baseContent;
            if (refContent != null) {
                itemId = refContent.getItemId();
            }
        } else if (ReferenceMessageHelper.isRefToShareMsg(message)) {
            // For a reference to a share message, the item id lives in the reference hint. The
            // hint JSON is parsed into RefMsgHint and read according to the reference message
            // type.
            itemId = ReferenceMessageHelper.parseRefMsgContent(GsonHelper.fromJson(message.getReferenceInfo().hint, RefMsgHint.class),
                    (int) message.getReferenceInfo().ref_message_type.longValue()).getRefItemId();
        }
        return itemId;
    }

    /**
     * Only the first message into an empty queue posts flushTask, so every message arriving within
     * getTimeWindowMs of it goes out in one batch. For example, with a 500 ms window, updates at
     * 0, 200 and 450 ms are prefetched together at 500 ms.
     */
    private final void enqueueMessage(Message2 message) {
        if (PatchProxy.proxy(new Object[]{message}, this, quickRedirect, false, 14507).isSupported) {
            return;
        }
        if (!isPrefetchable(message)) {
            return;
        }
        if (pendingMessages.isEmpty()) {
            pendingMessages.add(message);
            getHandler().postDelayed(this.flushTask, ChatSettings.INSTANCE.getTimeWindowMs());
        } else {
            pendingMessages.add(message);
        }
    }

    /**
     * Requests details for the distinct non-empty item ids of the given messages in one call and
     * handles the result on the Android main thread. Each message with a usable id is marked in
     * sentUuids first. On success the results are bound and cached, and on either outcome every
     * message's uuid is removed again. The disposable is kept so release can cancel it.
     */
    private final void sendPrefetchRequest(final List<AwemeContentMessage> contents) {
        if (PatchProxy.proxy(new Object[]{contents}, this, quickRedirect, false, 14499).isSupported) {
            return;
        }
        if (contents.isEmpty()) {
            return;
        }
        // LinkedHashSet drops duplicate ids but keeps first-seen order. Two messages sharing item
        // "A" send "A" once, yet both uuids are marked and both messages are bound from the
        // answer.
        Set itemIds = new LinkedHashSet();
        for (AwemeContentMessage awemeContentMessage : contents) {
            CharSequence charSequence = awemeContentMessage.itemId;
            if (charSequence != null) {
                if (charSequence.length() != 0) {
                    itemIds.add(charSequence);
                    markUuid(awemeContentMessage.message);
                }
            }
        }
        // With no usable id, no request is sent, and since nothing was marked, sentUuids needs no
        // cleanup.
        if (itemIds.isEmpty()) {
            return;
        }
        io.reactivex.disposables.Disposable task = ImApiUtil.queryBatchAwemeByIds(itemIds, "chat")
                  .subscribeOn(((io.reactivex.schedulers.Schedulers) null).io())
                  .observeOn(((io.reactivex.android.schedulers.AndroidSchedulers) null).mainThread())
                  .subscribe(new io.reactivex.functions.Consumer() {
                      public static ChangeQuickRedirect quickRedirect;

                      @Override
                      public final void accept(Object aweme) {
                          handleResponse((AwemeDetailsResponse) aweme);
                      }

                      public final void handleResponse(AwemeDetailsResponse response) {
                          if (PatchProxy.proxy(new Object[]{response}, this, quickRedirect, false, 14487).isSupported) {
                              return;
                          }
                          // Response lists may be null. In that case every message is reset with
                          // null, and cacheAwemes skips the null list.
                          bindContentToMessages(contents, response.awemeDetails, response.filterList);
                          cacheAwemes(response.awemeDetails, response.filterList);
                          removeUuids(contents);
                      }
                  }, new io.reactivex.functions.Consumer() {
                      public static ChangeQuickRedirect quickRedirect;

                      @Override
                      public final void accept(Object error) {
                          handleError((Throwable) error);
                      }

                      public final void handleError(Throwable error) {
                          if (PatchProxy.proxy(new Object[]{error}, this, quickRedirect, false, 14488).isSupported) {
                              return;
                          }
                          // Only an ApiCallback error whose code equals getProtocolVersion resets
                          // the messages. Any other error leaves their display state as it was.
                          if (error instanceof ApiCallback
                                && ((ApiCallback) error).getErrorCode() == ChatSettings.INSTANCE.getProtocolVersion()) {
                              bindContentToMessages(contents, null, null);
                          }
                          // Uuids are released on every error, so a later prefetch can request the
                          // messages again.
                          removeUuids(contents);
                      }
                  });
        getDisposables().add(task);
    }

    /**
     * Removes the uuid of every given message, including ones never marked because their item id
     * was empty; removing an absent uuid has no effect.
     */
    private final synchronized void removeUuids(List<AwemeContentMessage> contents) {
        if (PatchProxy.proxy(new Object[]{contents}, this, quickRedirect, false, 14506).isSupported) {
            return;
        }
        for (AwemeContentMessage item : contents) {
            sentUuids.remove(item.message.getUuid());
        }
    }

    /**
     * Hands the ids to QueryAwemesTask on the bolts UI thread executor. An empty list starts no
     * task.
     */
    private final void queryAwemes(final List<String> ids) {
        if (PatchProxy.proxy(new Object[]{ids}, this, quickRedirect, false, 14492).isSupported) {
            return;
        }
        if (!ids.isEmpty()) {
            Task.call(new QueryAwemesTask(ids), Task.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Builds the request list and the id list from the given messages; a null list means nothing
     * to do. A prefetchable message joins the request when its item id is non-empty, a filter
     * matches it and its uuid is not in flight. Once getCacheLimit entries are collected, the
     * remaining messages are skipped entirely and also miss the id list. Otherwise every
     * prefetchable message with a non-null id, filtered or not, goes to queryAwemes.
     */
    private final void prefetchMessages(List<Message2> messages) {
        if (PatchProxy.proxy(new Object[]{messages}, this, quickRedirect, false, 14500).isSupported) {
            return;
        }
        if (messages != null) {
            int count = 0;
            List contents = new ArrayList();
            List ids = new ArrayList();
            for (Message2 message : messages) {
                if (count >= ChatSettings.INSTANCE.getCacheLimit()) {
                    continue;
                }
                if (!isPrefetchable(message)) {
                    continue;
                }
                String itemId = resolveItemId(message);
                AwemeContentMessage awemeContentMessage = new AwemeContentMessage(message, itemId);
                for (MessageFilter filter : filters) {
                    CharSequence charSequence = awemeContentMessage.itemId;
                    if (charSequence != null) {
                        if (charSequence.length() != 0) {
                            if (filter.matches(awemeContentMessage)) {
                                if (!sentUuids.contains(awemeContentMessage.message.getUuid())) {
                                    count++;
                                    contents.add(awemeContentMessage);
                                }
                            }
                        }
                    }
                }
                String itemId2 = awemeContentMessage.itemId;
                if (itemId2 != null) {
                    ids.add(itemId2);
                }
            }
            if (contents.size() > 0) {
                sendPrefetchRequest(contents);
            }
            queryAwemes(ids);
        }
    }

    /**
     * Returns the first aweme whose aid equals the id, or null for a null list or no match.
     * Callers always pass a non-null id.
     */
    private final Aweme findAwemeById(String awemeId, List<? extends Aweme> awemes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{awemeId, awemes}, this, quickRedirect, false, 14501);
        if (result.isSupported) {
            return (Aweme) result.result;
        }
        if (awemes != null) {
            for (Aweme aweme : awemes) {
                if (awemeId.equals(aweme.getAid())) {
                    return aweme;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first filter whose awemeId equals the full key. A filter with a null awemeId
     * never matches.
     */
    private final AwemeFilter findMessageByKey(String key, List<AwemeFilter> filters) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, filters}, this, quickRedirect, false, 14489);
        if (result.isSupported) {
            return (AwemeFilter) result.result;
        }
        if (filters != null) {
            for (AwemeFilter filter : filters) {
                if (key.equals(filter.awemeId)) {
                    return filter;
                }
            }
        }
        return null;
    }

    /**
     * Snapshots the state value and legal title, lets MessageStatusHelper apply the matched object
     * or null, then reads both again; null counts as empty on both sides. setValue needs the main
     * thread, which is where request results are observed.
     */
    private final void updateExtra(Message2 message, Object object) {
        if (PatchProxy.proxy(new Object[]{message, object}, this, quickRedirect, false, 14513).isSupported) {
            return;
        }
        String prevStatusValue = MessageStatusHelper.instance.getStateValue(message);
        if (prevStatusValue == null) {
            prevStatusValue = "";
        }
        String prevTitle = MessageStatusHelper.instance.getLegalTitle(message);
        String str = prevTitle != null ? prevTitle : "";
        MessageStatusHelper.instance.updateStatus(message, object);
        String currentStatusValue = MessageStatusHelper.instance.getStateValue(message);
        if (currentStatusValue == null) {
            currentStatusValue = "";
        }
        String currentTitle = MessageStatusHelper.instance.getLegalTitle(message);
        if (currentTitle == null) {
            currentTitle = "";
        }
        // Observers are notified only when the state or the title changed.
        if (!Intrinsics.areEqual(prevStatusValue, currentStatusValue) || !Intrinsics.areEqual(str, currentTitle)) {
            this.messageLiveData.setValue(message);
        }
    }

    private final io.reactivex.disposables.CompositeDisposable getDisposables() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14509);
        return (io.reactivex.disposables.CompositeDisposable) (result.isSupported ? result.result : disposables.getValue());
    }

    private final Handler getHandler() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14505);
        return (Handler) (result.isSupported ? result.result : handler.getValue());
    }

    /**
     * Adds onMessageUpdated to MessageListener; PrefetchListener is its implementation.
     */
    @Metadata
    public interface PrefetchCallback extends MessageListener {
        void onMessageUpdated(Message2 message2);

        /**
         * Static fallbacks called by PrefetchListener. Apart from the redirect check, only
         * notifyListIndexed does any work.
         */
        @Metadata
        final class PrefetchCallbackHelper {
            public static ChangeQuickRedirect quickRedirect;

            public static void notifyIndexedMessage(PrefetchCallback instance, int i, Message2 message2) {
                if (PatchProxy.proxy(new Object[]{instance, new Integer(i), message2}, null, quickRedirect, true, 14464).isSupported) {
                    return;
                }
            }

            public static void notifyIndexedMessageWithExtra(PrefetchCallback instance, int i, Message2 message2, ConversationChangeInfo conversationChangeInfo) {
                if (PatchProxy.proxy(new Object[]{instance, new Integer(i), message2, conversationChangeInfo}, null, quickRedirect, true, 14465).isSupported) {
                    return;
                }
            }

            public static void notifyIndexedPayload(PrefetchCallback instance, int i, ConversationUpdateEvent conversationUpdateEvent) {
                if (PatchProxy.proxy(new Object[]{instance, new Integer(i), conversationUpdateEvent}, null, quickRedirect, true, 14457).isSupported) {
                    return;
                }
            }

            public static void notifyMessage(PrefetchCallback instance, Message2 message2) {
                if (PatchProxy.proxy(new Object[]{instance, message2}, null, quickRedirect, true, 14460).isSupported) {
                    return;
                }
            }

            public static void notifyMessageMaps(PrefetchCallback instance, Message2 message2, Map<String, List<ConversationMember>> map, Map<String, List<ConversationMember>> map2) {
                if (PatchProxy.proxy(new Object[]{instance, message2, map, map2}, null, quickRedirect, true, 14469).isSupported) {
                    return;
                }
            }

            public static void notifyListLoaded(PrefetchCallback instance, List<Message2> list) {
                if (PatchProxy.proxy(new Object[]{instance, list}, null, quickRedirect, true, 14459).isSupported) {
                    return;
                }
            }

            public static void notifyListIndexed(PrefetchCallback instance, List<Message2> list, int i, SyncState syncState) {
                if (PatchProxy.proxy(new Object[]{instance, list, new Integer(i), syncState}, null, quickRedirect, true, 14467).isSupported) {
                    return;
                }
                MessageListener.DefaultImpls.onMessagesSynced(instance, list, i, syncState);
            }

            public static void notifyMessages(PrefetchCallback instance, List<Message2> list, boolean z) {
                if (PatchProxy.proxy(new Object[]{instance, list, new Byte(z ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 14463).isSupported) {
                    return;
                }
            }

            public static void notifyMessageRemoved(PrefetchCallback instance, Message2 message) {
                if (PatchProxy.proxy(new Object[]{instance, message}, null, quickRedirect, true, 14461).isSupported) {
                    return;
                }
            }

            public static void notifyMessagesRemoved(PrefetchCallback instance, List<Message2> list, boolean z) {
                if (PatchProxy.proxy(new Object[]{instance, list, new Byte(z ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 14462).isSupported) {
                    return;
                }
            }
        }
    }
}
