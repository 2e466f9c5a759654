/*
 * Collects conversation ids whose peer has no sec uid and passes them in batches to
 * ConversationManager.removeConversations. Ids enter the shared static pendingIds list through
 * enqueue, and leave through dequeue or flush. The first id added to an empty list arms a delayed
 * message on a main-looper handler, and handling that message calls flush. init must run first,
 * because enqueue, dequeue and flush do nothing while pendingIds is null; release returns the
 * queue to that state. fetchSecUids is a separate path that scans session requests on a background
 * task and removes the matches at once.
 */
package com.ss.android.ugc.aweme.im.sdk.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.im.core.api.util.ImUtils;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Metadata;
import kotlin.Unit;

/**
 * Batches conversation ids whose sec uid is missing; the batch is sent
 * 5 seconds after the first id is queued or as soon as 25 ids are pending.
 */
@Metadata
public final class SecUidFetchQueue {
    /**
     * Checked at the top of each method: when PatchProxy.proxy reports the call as supported, the
     * method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Main-looper handler that delivers message 220 to run flush; it is null before init and after
     * release, and then no timer can be armed.
     */
    public static Handler handler;
    /**
     * Ids awaiting a batch, without duplicates because enqueue checks contains first; null outside
     * the init/release window.
     */
    public static List<String> pendingIds;
    public static final SecUidFetchQueue INSTANCE = new SecUidFetchQueue();

    /**
     * Scans the requests in order and returns the identities of type-0 requests whose locally
     * cached contact exists but has an empty sec uid. Requests with no local contact are skipped.
     * The returned list is new and may be empty.
     */
    private final List<String> collectMissingSecUids(final List<? extends SessionRequest> requests) {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{requests}, this, changeQuickRedirect, false, 16828);
        if (result.isSupported) {
            return (List) result.result;
        }
        final ArrayList<String> arrayList = new ArrayList<String>();
        final Iterator<? extends SessionRequest> iterator = requests.iterator();
        while (iterator.hasNext()) {
            final SessionRequest sessionRequest = (SessionRequest) iterator.next();
            // Requests of any other type are skipped and do not count toward the limit.
            if (sessionRequest.getType() != 0) {
                continue;
            }
            final IMContact localUser = IMUserCache.getLocalUser(String.valueOf(ConversationMemberManager.Companion.getConversation(sessionRequest.getIdentity())), ImCoreUtils.getSecUidByConversationId(sessionRequest.getIdentity()));
            if (localUser != null && TextUtils.isEmpty((CharSequence)localUser.getSecUid())) {
                arrayList.add(sessionRequest.getIdentity());
            }
            // Checked only after a type-0 request, so at most 25 ids come back; for example, 30
            // matching requests yield the first 25.
            if (arrayList.size() == 25) {
                break;
            }
        }
        return arrayList;
    }

    /**
     * Removes an id whose sec uid has arrived. Any armed flush message stays in place; if the list
     * has become empty, that flush finds nothing to do.
     */
    public static final void dequeue(final String s) {
        if (PatchProxy.proxy(new Object[]{s}, null, changeQuickRedirect, true, 16822).isSupported) {
            return;
        }
        final List<String> pendingIds = SecUidFetchQueue.pendingIds;
        if (pendingIds != null && pendingIds.contains(s)) {
            final List<String> pendingIds2 = SecUidFetchQueue.pendingIds;
            pendingIds2.remove(s);
        }
    }

    /**
     * Adds an id once; a repeated id is ignored. Example: A at 0 s arms the 5000 ms timer, B at 2
     * s simply joins, and the flush at 5 s removes [A, B]. If 25 ids arrive before the timer
     * fires, the 25th triggers flush at once and the timer is cancelled.
     */
    public static final void enqueue(final String s) {
        if (PatchProxy.proxy(new Object[]{s}, null, changeQuickRedirect, true, 16821).isSupported) {
            return;
        }
        final List<String> pendingIds = SecUidFetchQueue.pendingIds;
        if (pendingIds != null && !pendingIds.contains(s)) {
            final List<String> pendingIds2 = SecUidFetchQueue.pendingIds;
            // Only the first id added to an empty list arms the timer, so the 5 s window is
            // counted from that id and later ids do not extend it.
            if (pendingIds2.isEmpty()) {
                final Handler handler = SecUidFetchQueue.handler;
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(220, 5000L);
                }
            }
            final List<String> pendingIds3 = SecUidFetchQueue.pendingIds;
            pendingIds3.add(s);
            final List<String> pendingIds4 = SecUidFetchQueue.pendingIds;
            if (pendingIds4.size() == 25) {
                flush();
            }
        }
    }

    /**
     * Runs the scan on a Bolts background task, so the cache lookups happen off the calling
     * thread. The matching conversations are then removed directly, without touching pendingIds or
     * the timer. Nothing is scheduled unless ImUtils.isNotEmpty accepts the list.
     */
    public static final void fetchSecUids(final List<? extends SessionRequest> list) {
        if (PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 16824).isSupported) {
            return;
        }
        if (ImUtils.isNotEmpty(list)) {
            Task.callInBackground(new Callable<Unit>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Unit call() {
                    fetch();
                    return Unit.INSTANCE;
                }

                public final void fetch() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16820).isSupported) {
                        return;
                    }
                    final SecUidFetchQueue instance = SecUidFetchQueue.INSTANCE;
                    final List<String> collectFor = collectFor(instance, list);
                    if (!collectFor.isEmpty()) {
                        ConversationManager.Companion.getInstance().removeConversations(collectFor);
                    }
                }
            });
        }
    }

    /**
     * Passes every pending id to removeConversations, then empties the list. It also cancels any
     * armed timer, so that timer cannot fire a second, empty flush. With a null or empty list it
     * does nothing.
     */
    public static final void flush() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16826).isSupported) {
            return;
        }
        final List<String> pendingIds = SecUidFetchQueue.pendingIds;
        if (pendingIds != null) {
            final Integer value = pendingIds.size();
            if (value != null && value > 0) {
                final ConversationManager instance = ConversationManager.Companion.getInstance();
                final List<String> pendingIds2 = SecUidFetchQueue.pendingIds;
                instance.removeConversations(pendingIds2);
                final List<String> pendingIds3 = SecUidFetchQueue.pendingIds;
                pendingIds3.clear();
                final Handler handler = SecUidFetchQueue.handler;
                if (handler != null) {
                    handler.removeMessages(220);
                }
            }
        }
    }

    /**
     * Creates the list and the handler only when they are absent, so repeated calls keep the
     * current pending ids and any armed timer.
     */
    public static final void init() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16823).isSupported) {
            return;
        }
        if (SecUidFetchQueue.pendingIds == null) {
            // Copy-on-write list: each add, remove or clear builds a new backing array, so an
            // iteration in progress never sees a change part-way through.
            SecUidFetchQueue.pendingIds = new CopyOnWriteArrayList<String>();
        }
        if (SecUidFetchQueue.handler == null) {
            final Looper mainLooper = Looper.getMainLooper();
            final Looper looper = mainLooper;
            // Bound to the main looper, so the timed flush always runs on the main thread.
            SecUidFetchQueue.handler = new Handler(looper) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void handleMessage(final Message message) {
                    if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 16819).isSupported) {
                        return;
                    }
                    super.handleMessage(message);
                    if (message.what == 220) {
                        flush();
                    }
                }
            };
        }
    }

    /**
     * Cancels the armed timer and drops both the handler and the pending ids without flushing
     * them; init must be called again before the queue accepts ids.
     */
    public static final void release() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16827).isSupported) {
            return;
        }
        if (SecUidFetchQueue.handler != null) {
            final Handler handler = SecUidFetchQueue.handler;
            handler.removeMessages(220);
            SecUidFetchQueue.handler = null;
        }
        if (SecUidFetchQueue.pendingIds != null) {
            SecUidFetchQueue.pendingIds = null;
        }
    }

    /**
     * Static entry to the private collectMissingSecUids, used by the background task in
     * fetchSecUids.
     */
    public static final List<String> collectFor(final SecUidFetchQueue instance, final List<? extends SessionRequest> list) {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{instance, list}, null, changeQuickRedirect, true, 16825);
        if (result.isSupported) {
            return (List) result.result;
        }
        return instance.collectMissingSecUids(list);
    }
}
