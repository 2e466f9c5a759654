/*
 * Builds readable log lines for notice count and notice list traffic and sends each to AppLogger.
 * Two nested holders group the builders: NoticeCountLog tags its text notice_count and
 * NoticeListLog tags its text notice_list, each through its own logMessage, which calls logTagged
 * and then logInternal. Every method first asks PatchProxy with its redirect field and returns
 * early, doing nothing else, when the result is supported. Collections are rendered through Kotlin
 * joinToString and the formatter singletons of this package, with no limit on the entry count. No
 * state is kept between calls.
 */
package com.ss.android.ugc.aweme.notification;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiCallback;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.notice2.LinkModeChecker;
import com.ss.android.ugc.aweme.notice.api.abtest.AbConfigFlag;
import com.ss.android.ugc.aweme.notice.api.bean.FollowTabChannelCount;
import com.ss.android.ugc.aweme.notice.api.bean.KeepAliveMessage;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeCount;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeCountChange;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeList;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeGroupCount;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListResponse;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeResponse;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

@Metadata
public final class NoticeLogger {
    public static ChangeQuickRedirect quickRedirect;
    public static final NoticeLogger INSTANCE = new NoticeLogger();

    /**
     * Formats notice/count fetches, responses, errors, keep-alive messages and per-group counts.
     * Every line ends at this holder's logMessage under the notice_count tag.
     */
    @Metadata
    public static final class NoticeCountLog {
        public static ChangeQuickRedirect quickRedirect;
        public static final NoticeCountLog INSTANCE = new NoticeCountLog();

        /**
         * This is the only instance method in the holder, reached through INSTANCE. Group 2, count
         * 3 and show type 1 log logSingleCountIfNotZero group:2,count:3,showType:1.
         */
        public final void logSingleCountIfNotZero(int i, int i2, int i3) {
            // The redirect is consulted before the zero test. A zero count therefore still goes
            // through PatchProxy but produces no log line.
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)}, this, quickRedirect, false, 34048).isSupported || i2 == 0) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("logSingleCountIfNotZero group:");
            sb.append(i);
            sb.append(",count:");
            sb.append(i2);
            sb.append(",showType:");
            sb.append(i3);
            logMessage(sb.toString());
        }

        /**
         * Single exit for this holder's text. Routing through logTagged keeps the notice_count tag
         * in one place.
         */
        public static final void logMessage(String str) {
            if (PatchProxy.proxy(new Object[]{str}, null, quickRedirect, true, 34042).isSupported) {
                return;
            }
            NoticeLogger.logTagged("notice_count", str);
        }

        /**
         * Writes a three-part entry: the response impression id, the positive notice counts, and
         * the positive follow-tab channel counts.
         */
        public static final void logResponse(NoticeList resp) {
            if (PatchProxy.proxy(new Object[]{resp}, null, quickRedirect, true, 34049).isSupported) {
                return;
            }
            // The id falls back to unknown when the response has no log pb or no impression id,
            // and reads == null when the response itself is null.
            String str = "unknown";
            if (resp == null) {
                str = "== null";
            } else {
                LogPbBean logPb = resp.getLogPb();
                if (logPb != null) {
                    String imprId = logPb.getImprId();
                    if (imprId != null) {
                        str = imprId;
                    }
                }
            }
            String valueOf = String.valueOf(str);
            // A null response leaves both lists null, so both later sections print is empty.
            List<NoticeCount> items = resp != null ? resp.getItems() : null;
            List<FollowTabChannelCount> followTabChannelCounts = resp != null ? resp.getFollowTabChannelCounts() : null;
            String str2 = "is empty";
            String value;
            // Items with a count of 0 or below are dropped. If all are dropped, joinToString still
            // emits the bare braces {}, unlike the null or empty case, which prints is empty.
            if (items == null || items.isEmpty()) {
                value = "is empty";
            } else {
                List arrayList = new ArrayList();
                for (NoticeCount t : items) {
                    if (Boolean.valueOf(t.getCount() > 0).booleanValue()) {
                        arrayList.add(t);
                    }
                }
                value = CollectionsKt.joinToString(arrayList, (CharSequence) ", ", (CharSequence) "{", (CharSequence) "}", -1, "...", (Function1) NoticeCountFormatter.INSTANCE);
            }
            String value2 = str2;
            // Channel counts get the same rule: is empty for a null or empty list, and {} when
            // nothing positive remains.
            if (!(followTabChannelCounts == null || followTabChannelCounts.isEmpty())) {
                List positiveCounts = new ArrayList();
                // filterNotNull removes null channel entries before the positive-count test. Each
                // survivor is then rendered as followTabChannel(c)=n.
                for (Object t : (Iterable) CollectionsKt.filterNotNull(followTabChannelCounts)) {
                    if (((FollowTabChannelCount) t).count > 0) {
                        positiveCounts.add(t);
                    }
                }
                value2 = CollectionsKt.joinToString(positiveCounts, (CharSequence) ", ", (CharSequence) "{", (CharSequence) "}", -1, "...", (Function1) FollowTabChannelFormatter.INSTANCE);
            }
            StringBuilder sb = new StringBuilder();
            // CRLF separators put the response id, the items and the channel counts on separate
            // lines of a single log entry.
            sb.append("Get notice/count response\r\nresponse ");
            sb.append(valueOf);
            sb.append("\r\nitems ");
            sb.append(value);
            sb.append("\r\nfollowTabChannelCounts ");
            sb.append(value2);
            logMessage(sb.toString());
        }

        /**
         * Dumps every field of a keep-alive message on one line after a header line.
         */
        public static final void logKeepAlive(KeepAliveMessage msg) {
            String str = null;
            if (PatchProxy.proxy(new Object[]{msg}, null, quickRedirect, true, 34047).isSupported) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("Get keep-alive message response\r\n");
            // With a null message, str stays null and StringBuilder appends the literal text null.
            if (msg != null) {
                str = "noticeGroup=" + msg.noticeGroup + ", noticeCount=" + msg.noticeCount + ", msgId=" + msg.msgId + ", strangerMessage=" + msg.strangerMessage + ", noticeType=" + msg.noticeType + ", authorId=" + msg.authorId + ", itemId=" + msg.itemId + ", groupId=" + msg.groupId;
            }
            sb.append(str);
            logMessage(sb.toString());
        }

        /**
         * Classifies the failure of a notice/count fetch into an errorType, plus either a server
         * code and message or an exception message.
         */
        public static final void logError(Exception e) {
            if (PatchProxy.proxy(new Object[]{e}, null, quickRedirect, true, 34046).isSupported) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("Get notice/count error\r\n");
            String str;
            // A null exception gives UnknownException. An ApiCallback reports the server error
            // code and message. Any other exception reports its simple class name and getMessage,
            // which may itself print null.
            if (e == null) {
                str = "errorType=UnknownException";
            } else {
                if (e instanceof ApiCallback) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("errorType=ApiServerException, errorCode=");
                    ApiCallback apiCallback = (ApiCallback) e;
                    sb2.append(apiCallback.getErrorCode());
                    sb2.append(", errorMsg=");
                    sb2.append(apiCallback.getErrorMsg());
                    str = sb2.toString();
                } else {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("errorType=");
                    Class<?> cls = e.getClass();
                    sb3.append(cls.getSimpleName());
                    sb3.append(", errorMsg=");
                    sb3.append(e.getMessage());
                    str = sb3.toString();
                }
            }
            sb.append(str);
            logMessage(sb.toString());
        }

        /**
         * Concatenates (groupG=N) fragments after the header with no separator. Pairs (1,2) and
         * (3,0) log Get Notice Count(group1=2)(group3=0), and zero counts are kept. Callers must
         * pass a non-empty list.
         */
        public static final void logCountGroups(List<Pair<Integer, Integer>> groupAndCountPairs) {
            if (PatchProxy.proxy(new Object[]{groupAndCountPairs}, null, quickRedirect, true, 34045).isSupported) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("Get Notice Count");
            // collectionSizeOrDefault sizes the list to the input's size, or to 10 for iterables
            // whose size is unknown.
            List<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groupAndCountPairs, 10));
            for (Pair<Integer, Integer> t : groupAndCountPairs) {
                arrayList.add("(group" + t.getFirst().intValue() + '=' + t.getSecond().intValue() + ')');
            }
            // Concatenates all entries; an empty list cannot be reduced.
            Iterator<String> iterator = arrayList.iterator();
            if (!iterator.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            String joined = iterator.next();
            while (iterator.hasNext()) {
                joined = joined + iterator.next();
            }
            sb.append(joined);
            logMessage(sb.toString());
        }

        public static final void logFetchStart() {
            if (PatchProxy.proxy(new Object[0], null, quickRedirect, true, 34035).isSupported) {
                return;
            }
            logMessage("Try to fetch notice/count");
        }

        public static final void logTotalUnread(int i) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, null, quickRedirect, true, 34034).isSupported) {
                return;
            }
            // The total is logged as passed, so a zero or negative value appears unchanged.
            logMessage("Get total unread count, noticeCount=" + i);
        }

        public static final void logClear(int i) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, null, quickRedirect, true, 34039).isSupported) {
                return;
            }
            // Group 5 logs Clear notice count(group=5).
            logMessage("Clear notice count(group=" + i + ')');
        }

        /**
         * Logs one group's count as Get Notice Count(g=n). Whether a zero count is logged depends
         * on the AbConfigFlag and the link mode.
         */
        public static final void logCount(int i, int i2) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, null, quickRedirect, true, 34050).isSupported) {
                return;
            }
            // A zero count is dropped outright in first mode while the flag is on.
            if (LinkModeChecker.isFirstMode() && i2 == 0 && AbConfigFlag.instance.isEnabled()) {
                return;
            }
            // Past the first check, a nonzero count always logs. A zero count logs when the flag
            // is off, or when the flag is on and second mode holds. Example: group 3, count 0,
            // flag on, neither mode gives no output, while group 3, count 5 gives Get Notice
            // Count(3=5).
            if (i2 != 0 || !AbConfigFlag.instance.isEnabled() || (LinkModeChecker.isSecondMode() && AbConfigFlag.instance.isEnabled())) {
                StringBuilder sb = new StringBuilder();
                sb.append("Get Notice Count(");
                sb.append(i);
                sb.append('=');
                sb.append(i2);
                sb.append(')');
                logMessage(sb.toString());
            }
        }

        /**
         * Array [1, 2] with sum 3 gives Get Notice Count ByGroupArray(1, 2,sum=3). The sum is
         * logged as passed and is not recomputed from the array.
         */
        public static final void logGroupArray(int[] iArr, int i) {
            if (PatchProxy.proxy(new Object[]{iArr, Integer.valueOf(i)}, null, quickRedirect, true, 34038).isSupported) {
                return;
            }
            logMessage("Get Notice Count ByGroupArray(" + ArraysKt.joinToString(iArr, ", ", "", "", -1, "...", null) + ",sum=" + i + ')');
        }

        /**
         * Logs the current counts of groups whose change reports hasChanged, keeping only the
         * positive ones.
         */
        public static final void logCountChanges(Map<Integer, NoticeCountChange> changes) {
            if (PatchProxy.proxy(new Object[]{changes}, null, quickRedirect, true, 34043).isSupported) {
                return;
            }
            // LinkedHashMap keeps the input map's iteration order through each filtering step, so
            // groups appear in the order they came.
            Map linkedHashMap = new LinkedHashMap();
            for (Map.Entry<Integer, NoticeCountChange> entry : changes.entrySet()) {
                if (entry.getValue().hasChanged()) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            // Each surviving change is reduced to its count.currentCount, keyed by group.
            // mapCapacity sizes the map so it holds all entries without rehashing.
            Map counts = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap.size()));
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                counts.put(entry.getKey(), ((NoticeCountChange) entry.getValue()).count.currentCount);
            }
            String value;
            // is empty appears only when no change reported hasChanged. If changes exist but none
            // is positive, the output is {}.
            if (counts.isEmpty()) {
                value = "is empty";
            } else {
                Map positiveCounts = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                    if (((Number) entry.getValue()).intValue() > 0) {
                        positiveCounts.put(entry.getKey(), entry.getValue());
                    }
                }
                // Example: group 1 changed to 3, group 2 changed to 0 and group 5 unchanged give
                // changes {group(1)=3}. toList turns the map into Pairs for
                // NoticeGroupPairFormatter.
                value = CollectionsKt.joinToString(MapsKt.toList(positiveCounts), (CharSequence) ", ", (CharSequence) "{", (CharSequence) "}", -1, "...", (Function1) NoticeGroupPairFormatter.INSTANCE);
            }
            StringBuilder sb = new StringBuilder();
            sb.append("Get NoticeCountChanges\r\n");
            sb.append("changes " + value);
            logMessage(sb.toString());
        }
    }

    /**
     * Formats notice/list and notice/multi requests and responses, plus item and session
     * deletions. Every line ends at this holder's logMessage under the notice_list tag.
     */
    @Metadata
    public static final class NoticeListLog {
        public static ChangeQuickRedirect quickRedirect;
        public static final NoticeListLog INSTANCE = new NoticeListLog();

        /**
         * Summarises a notice/list response: log id, item count, paging flag, total and the max
         * and min time bounds.
         */
        public static final void logResponse(NoticeResponse response) {
            if (PatchProxy.proxy(new Object[]{response}, null, quickRedirect, true, 34055).isSupported) {
                return;
            }
            // The log id falls back to unknown when extra or its logid is missing, and to == null
            // for a null response.
            String str = "unknown";
            if (response == null) {
                str = "== null";
            } else {
                BaseResponse.ServerTimeExtra serverTimeExtra = response.extra;
                if (serverTimeExtra != null) {
                    String str2 = serverTimeExtra.logid;
                    if (str2 != null) {
                        str = str2;
                    }
                }
            }
            StringBuilder sb = new StringBuilder();
            sb.append("Get notice/list response\r\n");
            sb.append("response ");
            sb.append(str);
            sb.append(", items.size=");
            // For a null response, or a null items list, each summary field prints null instead of
            // a number.
            List<BaseNotice> list = response != null ? response.items : null;
            sb.append(list != null ? Integer.valueOf(list.size()) : null);
            sb.append(", ");
            sb.append("hasMore=");
            sb.append(response != null ? Boolean.valueOf(response.hasMore) : null);
            sb.append(", total=");
            sb.append(response != null ? Integer.valueOf(response.total) : null);
            sb.append(", maxTime=");
            sb.append(response != null ? Long.valueOf(response.maxTime) : null);
            sb.append(", minTime=");
            sb.append(response != null ? Long.valueOf(response.minTime) : null);
            logMessage(sb.toString());
        }

        /**
         * The parameters are copied into locals only to fill the redirect argument array. The
         * message reads the same values, and topGroup prints null when absent.
         */
        public static final void logFetchList(long j, long j2, int i, int i2, Integer num, int i3, int i4, int i5) {
            Long valueOf = Long.valueOf(j);
            long j3 = j2;
            int i6 = i;
            int i7 = i2;
            Integer num2 = num;
            int i8 = i3;
            int i9 = i4;
            int i10 = i5;
            if (PatchProxy.proxy(new Object[]{valueOf, Long.valueOf(j3), Integer.valueOf(i6), Integer.valueOf(i7), num2, Integer.valueOf(i8), Integer.valueOf(i9), Integer.valueOf(i10)}, null, quickRedirect, true, 34060).isSupported) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("Try to fetch notice/list with [maxTime=");
            sb.append(j);
            sb.append(", minTime=");
            sb.append(j3);
            sb.append(", count=");
            sb.append(i);
            sb.append(", noticeType=");
            sb.append(i2);
            sb.append(", topGroup=");
            sb.append(num);
            sb.append(", markRead=");
            sb.append(i3);
            sb.append(", addressBookAccess=");
            sb.append(i4);
            sb.append(", gpsAccess=");
            sb.append(i5);
            sb.append(']');
            logMessage(sb.toString());
        }

        public static final void logSessionDeleted(int i, boolean z) {
            // The boolean reaches PatchProxy boxed as a byte: 1 for true, 0 for false.
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 34061).isSupported) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("Notice session(");
            sb.append(i);
            sb.append(") in IM list is");
            // true gives Notice session(g) in IM list is deleted. and false gives ... is not
            // deleted.
            sb.append(z ? " " : " not ");
            sb.append("deleted.");
            logMessage(sb.toString());
        }

        /**
         * A null notice prints null for both nid and type. The position is logged as given.
         */
        public static final void logDeleteItem(BaseNotice baseNotice, int i) {
            if (PatchProxy.proxy(new Object[]{baseNotice, Integer.valueOf(i)}, null, quickRedirect, true, 34057).isSupported) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("Delete notice item(nid=");
            sb.append(baseNotice != null ? baseNotice.getNid() : null);
            sb.append(", type=");
            sb.append(baseNotice != null ? Integer.valueOf(baseNotice.getType()) : null);
            sb.append(", position=");
            sb.append(i);
            sb.append(')');
            logMessage(sb.toString());
        }

        /**
         * Single exit for this holder's text, tagging it notice_list through logTagged.
         */
        public static final void logMessage(String str) {
            if (PatchProxy.proxy(new Object[]{str}, null, quickRedirect, true, 34062).isSupported) {
                return;
            }
            NoticeLogger.logTagged("notice_list", str);
        }

        public static final void logDeleteSession(int i, String uid) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), uid}, null, quickRedirect, true, 34054).isSupported) {
                return;
            }
            // Group and uid are concatenated as given, so a null uid prints null.
            logMessage("Delete notice session(" + i + ", " + uid + ") in IM list.");
        }

        // Bit 2 of the mask marks the source argument as omitted.
        public static void logMultiResponse$default(NoticeListResponse noticeListResponse, String str, int i, Object obj) {
            if (PatchProxy.proxy(new Object[]{noticeListResponse, str, Integer.valueOf(i), obj}, null, quickRedirect, true, 34058).isSupported) {
                return;
            }
            if ((i & 2) != 0) {
                str = null;
            }
            logMultiResponse(noticeListResponse, str);
        }

        /**
         * Logs a notice/multi response with its source label, its log id and, for each group,
         * whether that group holds notices.
         */
        public static final void logMultiResponse(NoticeListResponse noticeListResponse, String str) {
            if (PatchProxy.proxy(new Object[]{noticeListResponse, str}, null, quickRedirect, true, 34063).isSupported) {
                return;
            }
            // The log id falls back to unknown when extra or logid is missing, and reads == null
            // for a null response.
            String str2 = "unknown";
            if (noticeListResponse == null) {
                str2 = "== null";
            } else {
                BaseResponse.ServerTimeExtra serverTimeExtra = noticeListResponse.extra;
                if (serverTimeExtra != null) {
                    String str3 = serverTimeExtra.logid;
                    if (str3 != null) {
                        str2 = str3;
                    }
                }
            }
            // Each notice group becomes group(g) is empty or group(g) is not empty through
            // NoticeGroupEntryFormatter. A null response or an empty group list prints is empty.
            List list = noticeListResponse != null ? noticeListResponse.noticeLists : null;
            String str4 = "is empty";
            if (!(list == null || list.isEmpty())) {
                str4 = CollectionsKt.joinToString((List) noticeListResponse.noticeLists, (CharSequence) ", ", (CharSequence) "{", (CharSequence) "}", -1, "...", (Function1) NoticeGroupEntryFormatter.INSTANCE);
            }
            StringBuilder sb = new StringBuilder();
            // The source label leads the entry and prints null when the caller omitted it.
            sb.append("source = ");
            sb.append(str);
            sb.append(" Get notice/multi response\r\n");
            sb.append("response ");
            sb.append(str2);
            sb.append("\r\n");
            sb.append("items ");
            sb.append(str4);
            logMessage(sb.toString());
        }

        /**
         * Logs a notice/multi request: the fetchAll flag and the requested group numbers, sorted
         * in ascending order. Groups 7, 2 and 5 log as list:[2, 5, 7], and counts are not shown.
         */
        public static final void logFetchAll(List<? extends NoticeGroupCount> list, boolean z) {
            if (PatchProxy.proxy(new Object[]{list, Byte.valueOf(z ? (byte) 1 : 0)}, null, quickRedirect, true, 34059).isSupported) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("Try to fetch notice/multi with fetchAll:");
            sb.append(z);
            sb.append(",list:");
            // sortedWith returns a new sorted list, so the caller's list keeps its order.
            sb.append(CollectionsKt.joinToString(CollectionsKt.sortedWith((Iterable) list, (Comparator) new Comparator() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final int compare(Object t, Object t2) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{t, t2}, this, quickRedirect, false, 34051);
                    // compareValues orders entries by group number. When the redirect result is
                    // supported, it replaces the comparison.
                    return proxy.isSupported ? ((Integer) proxy.result).intValue() : kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(((NoticeGroupCount) t).group), Integer.valueOf(((NoticeGroupCount) t2).group));
                }
            }), ", ", "[", "]", -1, "...", NoticeItemFormatter.INSTANCE));
            logMessage(sb.toString());
        }

        /**
         * Logs a multi response with no source. Passing mask 2 makes the $default helper set the
         * source to null, so the entry starts with source = null.
         */
        public static final void logMultiFetch(NoticeListResponse noticeListResponse) {
            if (PatchProxy.proxy(new Object[]{noticeListResponse}, null, quickRedirect, true, 34056).isSupported) {
                return;
            }
            logMultiResponse$default(noticeListResponse, null, 2, null);
        }
    }

    /**
     * Shared sink for both holders. It forwards the tag and text to logInternal unchanged.
     */
    public static final void logTagged(String tag, String string) {
        if (PatchProxy.proxy(new Object[]{tag, string}, null, quickRedirect, true, 34068).isSupported) {
            return;
        }
        logInternal(tag, string);
    }

    /**
     * Hands the text to AppLogger.log under the given tag, with the constant 4 as the first
     * argument for every message.
     */
    public static final void logInternal(String str, String msg) {
        if (PatchProxy.proxy(new Object[]{str, msg}, null, quickRedirect, true, 34067).isSupported) {
            return;
        }
        AppLogger.log(4, str, msg);
    }
}
