/*
 * Connects the loader's result hooks to a PagedList controller. The controller's data source turns
 * initial, after and before requests into refreshData, messageAdapter.refresh and
 * messageAdapter.resume calls. Results come back through the overridden Internal hooks, which
 * record the op string as a cursor and hand the list to the controller callbacks captured in the
 * constructor, through dispatchResult. The controller's onInitialized, onPrepended and onAppended
 * then deliver pages to messageHandle with codes 4, 5 and 8, labelled with the stored cursor.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.loader;

import com.bytedance.ies.im.core.api.callback.MessageListener;
import com.bytedance.ies.im.core.api.conversation.ConversationSession;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatListener;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class PagingMessageLoader extends LegacyMessageLoader {

    /**
     * A single static single-thread executor is passed to every PagedList, so any tasks they
     * submit to it run one at a time, across all instances.
     */
    private static final ExecutorService PAGING_EXECUTOR = Executors.newSingleThreadExecutor();

    public PagedList<Message2> pagingController;

    /**
     * Each field starts empty and is overwritten by the latest result of its kind; the paged
     * callbacks read it later as the handleMessages label.
     */
    public String initialCursor = "";
    public String olderCursor = "";
    public String newerCursor = "";

    public Function2<? super List<Message2>, ? super Boolean, Unit> initialCallback;
    public Function2<? super List<Message2>, ? super Boolean, Unit> afterCallback;
    public Function2<? super List<Message2>, ? super Boolean, Unit> beforeCallback;

    public PagingMessageLoader(ChatListener messageHandle, ConversationSession messageAdapter, long targetIndex, MessageListener delegate) {
        super(messageHandle, messageAdapter, targetIndex, delegate);
        pagingController = new PagedList<>(10, -1, -1, PAGING_EXECUTOR, new PagedList.PagedCallback<Message2>() {
            @Override
            public void onInitialized(List<Message2> initial) {
                ImLog.logInfo(tag, "paging notifyInitial with " + initial.size());
                // Uses code 4, the same code as the base query path, labelled with the cursor
                // saved by onQueryMessageInternal.
                PagingMessageLoader.this.messageHandle.handleMessages(initial, 4, initialCursor);
            }

            @Override
            public void onPrepended(List<Message2> itemsBefore, int startIndex, int appendCount) {
                ImLog.logInfo(tag, "paging notifyPrepend startIndex = " + startIndex + ", appendCount = " + appendCount);
                PagingMessageLoader.this.messageHandle.handleMessages(itemsBefore, 5, olderCursor);
            }

            @Override
            public void onAppended(List<Message2> itemsAfter, int endIndex, int appendCount) {
                ImLog.logInfo(tag, "paging notifyAppend endIndex = " + endIndex + ", appendCount = " + appendCount);
                PagingMessageLoader.this.messageHandle.handleMessages(itemsAfter, 8, newerCursor);
            }
        }, new PagedList.PagedDataSource<Message2>() {
            @Override
            public void loadInitial(int targetIndex, Function2<? super List<Message2>, ? super Boolean, Unit> initialCallback) {
                ImLog.logInfo(tag, "paging dispatchLoadInitial");
                // The passed callback is ignored; the result returns through onLoadMessages and
                // reaches initialCallback in onQueryMessageInternal.
                refreshData();
            }

            @Override
            public void loadAfter(int index, Message2 currentBoundaryItem, int pageSize, Function2<? super List<Message2>, ? super Boolean, Unit> appendCallback) {
                ImLog.logInfo(tag, "paging dispatchLoadAfter");
                // No result is returned here; it arrives later through onUpdateMessages or
                // onQueryMessages and then through dispatchResult.
                PagingMessageLoader.this.messageAdapter.refresh();
            }

            @Override
            public void loadBefore(int index, Message2 currentBoundaryItem, int pageSize, Function2<? super List<Message2>, ? super Boolean, Unit> prependCallback) {
                ImLog.logInfo(tag, "paging dispatchLoadBefore");
                PagingMessageLoader.this.messageAdapter.resume();
            }
        });

        // These are read after the PagedList is built. Older results go to prependCallbackFn
        // through afterCallback, and newer results go to appendCallbackFn through beforeCallback.
        initialCallback = pagingController.initialCallbackFn;
        afterCallback = pagingController.prependCallbackFn;
        beforeCallback = pagingController.appendCallbackFn;
    }

    @Override
    public void init() {
        ImLog.logInfo(tag, "init in paging loader");
        // Replaces the base init; refreshData now runs only through the data source's loadInitial.
        pagingController.dispatchInitial();
    }

    @Override
    public void onIndexChanged(int index) {
        super.onIndexChanged(index);
        // The base call does nothing; the index goes to the controller, which may trigger
        // loadAfter or loadBefore.
        pagingController.loadAround(index);
    }

    @Override
    public void onQueryMessageInternal(List<Message2> messages, String cursor) {
        if (messages == null) {
            ImLog.logInfo(tag, "paging onQueryMessageInternal with null list");
        } else {
            ImLog.logInfo(tag, "paging onQueryMessageInternal with " + messages.size());
        }

        // The cursor is stored before dispatch so that it is current by the time onInitialized
        // reads it.
        initialCursor = cursor;
        // Always reported as success, so an empty initial result is marked as the end of the data.
        dispatchResult(initialCallback, messages, true);
    }

    @Override
    public void onLoadNewerInternal(List<Message2> messages, String op, boolean isSuccess) {
        if (messages == null) {
            ImLog.logInfo(tag, "paging onLoadNewerInternal with null list success = " + isSuccess);
        } else {
            ImLog.logInfo(tag, "paging onLoadNewerInternal with " + messages.size() + ", success = " + isSuccess);
        }

        newerCursor = op;
        dispatchResult(beforeCallback, messages, isSuccess);
    }

    @Override
    public void onLoadOlderInternal(List<Message2> messages, String op, boolean isSuccess) {
        if (messages == null) {
            ImLog.logInfo(tag, "paging onLoadOlderInternal with null list success = " + isSuccess);
        } else {
            ImLog.logInfo(tag, "paging onLoadOlderInternal with " + messages.size() + ", success = " + isSuccess);
        }

        olderCursor = op;
        dispatchResult(afterCallback, messages, isSuccess);
    }

    /**
     * Does nothing when the callback is null. A null list becomes empty, a failure always sends an
     * empty list with isEnd false, and an empty success sends isEnd true. Example: a success with
     * 0 items gives ([], true), a failure with 5 items gives ([], false), and a success with 3
     * items gives those 3 with false.
     */
    private void dispatchResult(Function2<? super List<Message2>, ? super Boolean, Unit> callback, List<Message2> messages, boolean isSuccess) {
        if (callback != null) {
            boolean isEnd = false;

            if (messages == null) {
                messages = new ArrayList<>();
            }

            if (!isSuccess) {
                messages = new ArrayList<>();
            } else if (messages.isEmpty()) {
                isEnd = true;
            }

            callback.invoke(messages, isEnd);
        }
    }
}
