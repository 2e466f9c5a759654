/*
 * Pages through the server's conversation check list for one inbox and collects entries whose
 * conversation id is absent from the local conversation cache. requestCheckInfo sends the first
 * request with no version. Each successful response goes through handleResponse to
 * processCheckInfoPage. That method either requests the next page with the returned next_version
 * or, once the server has no more or the page limit from the client options is reached, hands the
 * collected list to reportAndSaveCheckInfo. That step drops ids the sync cache already holds,
 * writes the rest through CheckInfoWriter and reports counter, timer and monitor data. The page
 * number, local id list and collected entries live in fields that nothing here resets, so they
 * carry over between pages and to any later call.
 */
package com.bytedance.im.core.sync;

import android.text.TextUtils;

import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.internal.request.RequestObserver;
import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.handler.RequestHandler;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.sync.ConversationSyncCache;
import com.bytedance.im.core.internal.task.ExecuteMode;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.metrics.MetricsReporter;
import com.bytedance.im.core.monitor.MonitorReporter;
import com.bytedance.im.core.model.Metric;
import com.bytedance.im.core.proto.ClientMetricType;
import com.bytedance.im.core.proto.ConversationCheckInfo;
import com.bytedance.im.core.proto.GetConversationsCheckInfoV2RequestBody;
import com.bytedance.im.core.proto.GetConversationsCheckInfoV2RespBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.RequestBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CheckConversationV2Handler extends RequestHandler {
    /**
     * Page number of the request last sent; starts at 1 and is incremented just before each
     * follow-up request.
     */
    public int page = 1;
    /**
     * Local conversation ids, loaded from ConversationCache by the first page that finds this list
     * empty and reused by later pages.
     */
    public List<String> localConversationIdList = new ArrayList();
    /**
     * Server entries from every processed page whose ids were not found in
     * localConversationIdList; reported once paging stops.
     */
    public List<ConversationCheckInfo> filteredList = new ArrayList();

    @Override
    public ExecuteMode getType() {
        return ExecuteMode.DEFAULT;
    }

    public CheckConversationV2Handler() {
        super(IMCMD.GET_CONVERSATIONS_CHECKINFO_V2.getValue());
    }

    /**
     * Starts from the current page, which is 1 on a fresh instance; -1 means no version field is
     * sent.
     */
    public void requestCheckInfo(int inboxType) {
        this.sendCheckInfoRequest(inboxType, -1L, this.page);
    }

    @Override
    public boolean isValidResponse(ImPacket response) {
        // Valid only when the packet, its response, the body and the check-info body are all
        // non-null.
        boolean validBody = response != null && response.response != null && response.response.body != null && response.response.body.get_conversations_checkinfo_v2 != null;
        return validBody;
    }

    /**
     * Drops null entries and entries whose ids the sync cache already knows, keeping input order.
     * A null or empty input is returned as is, so the caller can get null back.
     */
    private List<ConversationCheckInfo> filterServerList(List<ConversationCheckInfo> remoteList) {
        if (remoteList != null && !remoteList.isEmpty()) {
            List<ConversationCheckInfo> leakList = new ArrayList();
            Iterator remoteIterator = remoteList.iterator();

            while(remoteIterator.hasNext()) {
                ConversationCheckInfo remoteChecklist = (ConversationCheckInfo)remoteIterator.next();
                if (remoteChecklist != null && !this.isConversationCached(remoteChecklist.conversation_id)) {
                    leakList.add(remoteChecklist);
                }
            }

            return leakList;
        } else {
            return remoteList;
        }
    }

    /**
     * True if the id is a known conversation in the sync cache, a key in any inbox's cached
     * message map, or in any inbox's cached id list. These are checked in that order and stop at
     * the first hit; null maps and null inner entries are skipped.
     */
    private boolean isConversationCached(String conversationId) {
        if (ConversationSyncCache.containsConversation(conversationId)) {
            return true;
        } else {
            Map<Integer, Map<String, MessageBody>> cachedMessages = ConversationSyncCache.getCachedMessages();
            if (cachedMessages != null) {
                Iterator messageMapIterator = cachedMessages.values().iterator();

                while(messageMapIterator.hasNext()) {
                    Map<String, MessageBody> boxCacheMap = (Map)messageMapIterator.next();
                    if (boxCacheMap != null && boxCacheMap.containsKey(conversationId)) {
                        return true;
                    }
                }
            }

            Map<Integer, List<String>> metaVormessageCacheMap = ConversationSyncCache.getCachedConversationIds();
            if (metaVormessageCacheMap != null) {
                Iterator idListIterator = metaVormessageCacheMap.values().iterator();

                while(idListIterator.hasNext()) {
                    List<String> conList = (List)idListIterator.next();
                    if (conList != null && conList.contains(conversationId)) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    @Override
    public void handleResponse(ImPacket response, Runnable next) {
        boolean isItemSuccess = response.isSuccess() && this.isValidResponse(response);
        ImLogger.info("CheckConversationV2Handler handleResponse, seqId:" + response.seqId + ", isItemSuccess:" + isItemSuccess);
        GetConversationsCheckInfoV2RespBody body = isItemSuccess ? response.response.body.get_conversations_checkinfo_v2 : null;
        // A failed, invalid or empty response stops the check here: no next page is requested. An
        // empty page still reports what earlier pages collected.
        if (isItemSuccess) {
            List<ConversationCheckInfo> list = body.conversation_checkinfo_list;
            boolean has_more = body.has_more;
            long next_version = body.next_version;
            if (list != null && !list.isEmpty()) {
                this.processCheckInfoPage(list, has_more, next_version, response.request.inbox_type);
            } else if (!this.filteredList.isEmpty()) {
                // startProcessTime is taken here, so the reported cost covers only the report step
                // itself.
                this.reportAndSaveCheckInfo(response.request.inbox_type, this.filteredList, System.currentTimeMillis());
            }

        }
    }

    /**
     * Re-filters the collected list against the sync cache and writes the survivors. Then it
     * reports a leak counter tagged with the survivor count (only if there are survivors), a timer
     * from startProcessTime, and a monitor event with the count. Example: 3 collected, 1 found in
     * the sync cache gives 2 in the tag and in the monitor call.
     */
    private void reportAndSaveCheckInfo(int inboxType, List<ConversationCheckInfo> filteredList, long startProcessTime) {
        List<ConversationCheckInfo> filteredList_l = this.filterServerList(filteredList);
        // A null result from filterServerList counts as 0 here and in the monitor count.
        int filteredCount = filteredList_l != null ? filteredList_l.size() : 0;
        (new CheckInfoWriter(filteredCount)).write(inboxType, filteredList_l);
        List<Metric> metricList = new ArrayList();
        int totalCount;
        if (filteredList_l != null && !filteredList_l.isEmpty()) {
            Map<String, String> tags = new HashMap();
            totalCount = filteredList_l.size();
            tags.put("leak_conversation_count", String.valueOf(totalCount));
            Metric metric = new Metric(ClientMetricType.COUNTER, "check_conversation_leak", 1L, tags);
            metricList.add(metric);
        }

        totalCount = filteredList_l != null ? filteredList_l.size() : 0;
        // processCheckInfoPage takes startProcessTime at the start of the page that ends paging,
        // so the time spent on earlier pages is not included.
        Metric metric = new Metric(ClientMetricType.TIMER, "check_conversation_cost", System.currentTimeMillis() - startProcessTime, (Map)null);
        metricList.add(metric);
        MetricsReporter.getInstance().reportMetrics(metricList);
        MonitorReporter.reportConversationCheck(totalCount, true, (String)null, 0L);
    }


    //拉去服务端未同步的会话id
    public void sendCheckInfoRequest(int inboxType, long nextVersion, int curPage) {
        // The page is always set; the version is set only for a real next_version, so the first
        // request omits it.
        GetConversationsCheckInfoV2RequestBody.Builder builder = (new GetConversationsCheckInfoV2RequestBody.Builder()).page(curPage);
        if (nextVersion != -1L) {
            builder.version(nextVersion);
        }

        this.sendWithInbox(inboxType, (new RequestBody.Builder()).get_conversations_checkinfo_v2(builder.build()).build(), (RequestObserver) null, new Object[0]);
    }

    /**
     * Compares one server page with the local ids, scanning the whole local list for each entry,
     * and skips null entries and entries with empty ids. If no local ids can be loaded, only this
     * page's full list is reported. No further page is requested, and entries already in
     * filteredList from earlier pages are not included.
     */
    private void processCheckInfoPage(List<ConversationCheckInfo> serverList, boolean hasMore, long nextVersion, int inboxType) {
        long startTime = System.currentTimeMillis();
        // Reloaded only while the list is null or empty, so a non-empty list from an earlier page
        // is kept.
        if (this.localConversationIdList == null || this.localConversationIdList.isEmpty()) {
            this.localConversationIdList = ConversationCache.getConversationIds();
        }

        if (this.localConversationIdList != null && !this.localConversationIdList.isEmpty()) {
            Iterator serverIterator = serverList.iterator();

            while(true) {
                ConversationCheckInfo checkInfo;
                do {
                    do {
                        if (!serverIterator.hasNext()) {
                            // Paging stops when the server reports no more or the page counter
                            // equals the configured maximum. Example: with a maximum of 3, pages 1
                            // and 2 request another page and page 3 reports.
                            if (!hasMore || this.page == ImClient.getInstance().getOptions().checkConversationMaxPage) {
                                this.reportAndSaveCheckInfo(inboxType, this.filteredList, startTime);
                                return;
                            }

                            // page is incremented before sending, so it already holds the new page
                            // number when that response is processed.
                            this.sendCheckInfoRequest(inboxType, nextVersion, ++this.page);
                            return;
                        }

                        checkInfo = (ConversationCheckInfo)serverIterator.next();
                    } while(checkInfo == null);
                } while(TextUtils.isEmpty(checkInfo.conversation_id));

                // A match ends the do-while and returns to the outer loop without adding the
                // entry; only running out of local ids adds it.
                Iterator localIterator = this.localConversationIdList.iterator();

                String cachedConversationId;
                do {
                    if (!localIterator.hasNext()) {
                        // not known locally: keep it for the leak report
                        this.filteredList.add(checkInfo);
                        break;
                    }

                    cachedConversationId = (String)localIterator.next();
                } while(!checkInfo.conversation_id.equals(cachedConversationId));
            }
        } else {
            this.reportAndSaveCheckInfo(inboxType, serverList, startTime);
        }
    }
}
