/*
 * Keeps an in-memory map from friends' sec uids to their latest-update video records and refreshes
 * it from the server. A scroll-idle listener or a direct call to updateVisibleItems picks a window
 * of about 80 session rows around the visible ones. A background task then turns each single-chat
 * conversation into a sec uid, and fetchLatestVideos throttles and chunks the ids and posts them
 * through LatestUpdateVideoApi. Responses arrive on the main thread and replace matching map
 * entries; once the whole batch completes, the shared map is pushed into a lazily built live data.
 * formatUpdateTime separately turns an update timestamp into a relative-time string.
 */
package com.ss.android.ugc.aweme.im.sdk.feedupdate;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.abtest.TimeoutConfig;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.module.session.adapter.SessionAdapter;
import com.ss.android.ugc.aweme.im.sdk.utils.ImConstants;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;

/**
 * 请求接口获取好友对应的最新作品的信息
 */
@Metadata
public final class LatestUpdateVideoCache {
    /**
     * Every PatchProxy.proxy call below receives this field; when the returned result reports
     * isSupported, the method returns that result, or just returns, instead of running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Lazy latestUpdateCache;
    /**
     * Keyed by sec uid. LatestUpdateResponseConsumer adds and replaces entries on the main thread,
     * while fetchLatestVideos removes them on a background thread when the source is 1.
     */
    public static final HashMap<String, LatestUpdateVideo> latestUpdateVideoMap;
    /**
     * Epoch milliseconds at which each sec uid was last sent with source 0; used to skip ids
     * requested again within the configured timeout.
     */
    public static final HashMap<String, Long> lastUpdateTimeMap;
    /**
     * Built once in the static block from the Retrofit factory with ImConstants.BASE_URL.
     */
    public static LatestUpdateVideoApi latestUpdateVideoApi;
    public static final LatestUpdateVideoCache INSTANCE = new LatestUpdateVideoCache();

    static {
        Lazy lazy;
        // The live data itself is only created on the first getLatestUpdateCache call.
        lazy = LazyKt.lazy(LatestUpdateCacheFactory.INSTANCE);
        latestUpdateCache = lazy;
        latestUpdateVideoMap = new HashMap<String, LatestUpdateVideo>();
        lastUpdateTimeMap = new HashMap<String, Long>();
        latestUpdateVideoApi = ServiceLocator.get()
                .getService(RetrofitFactory.class)
                .createRetrofit(ImConstants.BASE_URL)
                .create(LatestUpdateVideoApi.class);
    }


    private LatestUpdateVideoCache() {
    }

    /**
     * Midnight at the start of the current day in the default time zone; formatUpdateTime compares
     * update times against it.
     */
    private final long getTodayStartMillis() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18504);
        if (patchProxyResult.isSupported) {
            return ((Long) patchProxyResult.result).longValue();
        }
        final Calendar calendar = Calendar.getInstance();
        //将小时至0
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        //将分钟至0
        calendar.set(Calendar.MINUTE, 0);
        //将秒至0
        calendar.set(Calendar.SECOND, 0);
        //将毫秒至0
        calendar.set(Calendar.MILLISECOND, 0);
        //获得当天0点时间
        return calendar.getTimeInMillis();
    }

    /**
     * Midnight at the start of the previous day; calendar.add handles month and year rollover
     * before the time fields are zeroed.
     */
    private final long getYesterdayStartMillis() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18512);
        if (patchProxyResult.isSupported) {
            return ((Long) patchProxyResult.result).longValue();
        }
        final Calendar calendar = Calendar.getInstance();
        //将当前时间往前挪一天
        calendar.add(Calendar.DATE, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        ///将当前时间置为通常时间格式00:00:00
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        //获取昨日0点时间
        return calendar.getTimeInMillis();
    }

    /**
     * Static accessor that lets the nested response and completion handlers reach the shared map;
     * the argument is ignored.
     */
    public static final HashMap getVideoMap(final LatestUpdateVideoCache latestUpdateVideoCache) {
        return LatestUpdateVideoCache.latestUpdateVideoMap;
    }

    /**
     * Static bridge used by CollectSecUidsTask so that the private collectSecUids can run from the
     * task.
     */
    public static final void collectSecUidsOn(final LatestUpdateVideoCache latestUpdateVideoCache, final List list, final int n) {
        if (!PatchProxy.proxy(new Object[]{latestUpdateVideoCache, list, n}, null, LatestUpdateVideoCache.changeQuickRedirect, true, 18507).isSupported) {
            latestUpdateVideoCache.collectSecUids((List<SessionRequest>)list, n);
        }
    }

    /**
     * Static bridge used by UpdateByUidsTask to reach the synchronized private fetchLatestVideos.
     */
    public static final void fetchLatestVideosOn(final LatestUpdateVideoCache latestUpdateVideoCache, final List list, final int n) {
        if (!PatchProxy.proxy(new Object[]{latestUpdateVideoCache, list, n}, null, LatestUpdateVideoCache.changeQuickRedirect, true, 18520).isSupported) {
            latestUpdateVideoCache.fetchLatestVideos((List<String>)list, n);
        }
    }

    public static final boolean isEnabled() {
        return true;
    }

    /**
     * Runs on a background thread through CollectSecUidsTask. A row whose conversation is missing
     * or is not a single chat yields no sec uid and is dropped, so the forwarded list can be
     * shorter than the input or empty. A null input also produces an empty list, which
     * fetchLatestVideos ignores.
     */
    private final void collectSecUids(final List<SessionRequest> list, final int n) {
        if (PatchProxy.proxy(new Object[]{list, n}, this, LatestUpdateVideoCache.changeQuickRedirect, false, 18517).isSupported) {
            return;
        }

        final List<String> list2 = new ArrayList<String>();
        if (list != null) {
            final Iterable iterable = list;
            final int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(iterable, 10);
            final Collection<Boolean> collection = new ArrayList<Boolean>(collectionSizeOrDefault);
            for (final Object next : (Iterable<Object>) iterable) {
                final String secUid = INSTANCE.getSecUid((SessionRequest)next);
                // Only non-null sec uids are appended to list2, the list that is forwarded.
                collection.add((secUid != null) ? Boolean.valueOf(list2.add(secUid)) : null);
            }
        }
        this.updateByUids(list2, n);
    }

    /**
     * Looks up the conversation by the request's identity and returns the other member's sec uid
     * only for a single chat; group chats, unknown ids and a null request give null.
     */
    public final String getSecUid(final SessionRequest sessionRequest) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{sessionRequest}, this, LatestUpdateVideoCache.changeQuickRedirect, false, 18519);
        if (patchProxyResult.isSupported) {
            return (String)patchProxyResult.result;
        }
        final Conversation conversationByConvId = ConversationManager.Companion.getInstance().getConversationByConvId((sessionRequest != null) ? sessionRequest.getIdentity() : null);
        String secUidOfMember = null;
        if (conversationByConvId != null && conversationByConvId.isSingleChat()) {
            secUidOfMember = ImCoreUtils.getSecUidOfMember(conversationByConvId);
        }
        return secUidOfMember;
    }

    public final void updateFromConversations(final List<SessionRequest> list, final int n) {
        if (PatchProxy.proxy(new Object[]{list, n}, this, LatestUpdateVideoCache.changeQuickRedirect, false, 18503).isSupported) {
            return;
        }
        // The conversation lookups happen on a background thread; this method returns immediately.
        Task.callInBackground(new CollectSecUidsTask(list, n));
    }

    /**
     * Counts calendar days from n to n2, both epoch millis with n2 later. It takes whole 24-hour
     * spans first, then adds one if adding those spans to n lands on a different weekday than n2.
     */
    private final int daysBetween(final long n, final long n2) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{n, n2}, this, LatestUpdateVideoCache.changeQuickRedirect, false, 18514);
        if (patchProxyResult.isSupported) {
            return (int)patchProxyResult.result;
        }
        final int n3 = (int)((n2 - n) / 86400000L);
        // Example: n at 22:00 Monday and n2 at 08:00 Wednesday are 34 hours apart, so n3 = 1; n +
        // 24h falls on Tuesday, not Wednesday, so 2 is returned.
        if (new Date(n + 86400000L * n3).getDay() != new Date(n2).getDay()) {
            return n3 + 1;
        }
        return n3;
    }

    /**
     * True only when the sec uid has a cached entry whose outSideShow flag is set; a null or
     * uncached id gives false.
     */
    public final boolean isOutSideShow(final String s) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { s }, this, LatestUpdateVideoCache.changeQuickRedirect, false, 18508);
        if (patchProxyResult.isSupported) {
            return (boolean)patchProxyResult.result;
        }
        if (s == null) {
            return false;
        }
        final LatestUpdateVideo latestUpdateVideo = LatestUpdateVideoCache.latestUpdateVideoMap.get(s);
        return latestUpdateVideo != null && latestUpdateVideo.getOutSideShow();
    }

    /**
     * Changes the flag on the cached entry in place; a null or uncached sec uid is ignored, and
     * the live data is not set again.
     */
    public final void setOutSideShow(final String s, final boolean outSideShow) {
        if (PatchProxy.proxy(new Object[]{s, Byte.valueOf((byte) (outSideShow ? 1 : 0)) }, this, LatestUpdateVideoCache.changeQuickRedirect, false, 18506).isSupported) {
            return;
        }
        if (s == null) {
            return;
        }
        final LatestUpdateVideo latestUpdateVideo = LatestUpdateVideoCache.latestUpdateVideoMap.get(s);
        if (latestUpdateVideo != null) {
            latestUpdateVideo.setOutSideShow(outSideShow);
        }
    }

    public final void updateByUids(final List<String> list, final int n) {
        if (PatchProxy.proxy(new Object[]{list, n }, this, LatestUpdateVideoCache.changeQuickRedirect, false, 18505).isSupported) {
            return;
        }
        // Schedules fetchLatestVideos on the Bolts background executor through UpdateByUidsTask
        // and returns at once.
        Task.call(new UpdateByUidsTask(list, n), Task.BACKGROUND_EXECUTOR);
    }

    /**
     * Synchronized on the singleton, so batches from several background tasks pass through
     * filtering and request setup one at a time. Source 0 is the throttled path used for visible
     * rows, and source 1 refreshes every given id. Any other source leaves the filtered list empty
     * and returns without a request.
     */
    private final synchronized void fetchLatestVideos(final List<String> list, final int n) {
        if (PatchProxy.proxy(new Object[]{list, n }, this, LatestUpdateVideoCache.changeQuickRedirect, false, 18510).isSupported) {
            return;
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        // Minimum gap, compared against System.currentTimeMillis differences, before a sec uid may
        // be requested again with source 0.
        final long timeout = TimeoutConfig.getTimeout();
        new StringBuilder().append("updateLatestVideoInfoInternal ").append(list.size());
        List list2 = new ArrayList();

        if (n == 0) {
            final long currentTimeMillis = System.currentTimeMillis();
            for (final String s : list) {
                // At most 80 ids pass per call; later ids are neither stamped nor sent and stay
                // eligible for the next call.
                if (list2.size() >= 80) {
                    break;
                }
                final Long n2 = LatestUpdateVideoCache.lastUpdateTimeMap.get(s);
                if (n2 != null) {
                    final long longValue = n2;
                    // An id requested less than timeout ago is skipped; an id never seen before
                    // always passes.
                    if (currentTimeMillis - longValue < timeout) {
                        continue;
                    }
                }
                // The time is recorded before the request is sent, so an id whose request later
                // fails is still held back until the timeout passes.
                LatestUpdateVideoCache.lastUpdateTimeMap.put(s, currentTimeMillis);
                list2.add(s);
            }
        }
        else if (n == 1) {
            // Source 1 bypasses both the throttle and the 80-id cap, and does not stamp
            // lastUpdateTimeMap.
            list2.addAll((Collection<String>)list);
            final Iterator iterator3 = list.iterator();
            while (iterator3.hasNext()) {
                // Existing entries are dropped first, so an id missing from the response stays
                // absent, and observers see that with the next completed batch.
                LatestUpdateVideoCache.latestUpdateVideoMap.remove(iterator3.next());
            }
        }

        new StringBuilder().append("updateLatestVideoInfoInternal after filter ").append(list2.size());
        // Nothing to request: either every id was throttled, or the source was neither 0 nor 1.
        if (list2.isEmpty()) {
            return;
        }
        // Splits the ids into chunks of at most 80, one Observable per chunk. For example, 170 ids
        // with source 1 become requests of 80, 80 and 10. The loop ends when a chunk takes
        // everything that remains.
        final List<Observable<LatestUpdateVideoResponse>> list3 = new ArrayList<Observable<LatestUpdateVideoResponse>>();
        while (true) {
            final int min = Math.min(list2.size(), 80);
            if (min <= 0) {
                break;
            }
            final List list4 = new ArrayList();
            final Iterator<String> iterator4 = list2.subList(0, min).iterator();
            while (iterator4.hasNext()) {
                list4.add(iterator4.next());
            }
            // Each chunk is sent as a quoted, bracketed id string with valid_days fixed at 7, and
            // its request runs on the io scheduler.
            list3.add(requestLatestVideos(SecUidFormatter.INSTANCE.formatSecUids(list4), n, 7)
                    .subscribeOn(Schedulers.io()));
            if (min == list2.size()) {
                break;
            }
            // subList gives a view of the remaining ids; the next pass copies its first chunk into
            // a fresh list.
            list2 = list2.subList(min, list2.size());
        }
        // Shared by the response and completion handlers to count the stored entries across all
        // chunks for the final log.
        final Ref.IntRef intRef = new Ref.IntRef();
        intRef.element = 0;
        AppLogger.log("LatestUpdateVideo updateLatestVideoInfoByPage observableList=" + list3.size());

        // concatEager subscribes to every chunk request at once but emits the responses in chunk
        // order on the main thread. An error in any chunk ends the stream through the error
        // handler, so the completion action does not run and the live data is not set for that
        // batch. Entries from chunks that already arrived stay in the map.
        Observable.concatEager(list3).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LatestUpdateResponseConsumer(intRef), LatestUpdateErrorConsumer.INSTANCE, new LatestUpdateCompleteAction(intRef));
    }

    public final Observable<LatestUpdateVideoResponse> requestLatestVideos(String sec_uids, int i, int valid_days) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{sec_uids, Integer.valueOf(i), Integer.valueOf(valid_days)}, this, changeQuickRedirect, false, 18515);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        // Posts one form-encoded request, sending i as the source field.
        return latestUpdateVideoApi.getLatestUpdateVideos(sec_uids, i, valid_days);
    }

    /**
     * Refreshes only the rows of sessionAdapter.items inside a computed window around the visible
     * range. It returns without work when either argument is null, when no layout manager is set,
     * or when no row is visible.
     */
    public final synchronized void updateVisibleItems(final RecyclerView recyclerView, final SessionAdapter sessionAdapter) {
        if (PatchProxy.proxy(new Object[] { recyclerView, sessionAdapter }, this, LatestUpdateVideoCache.changeQuickRedirect, false, 18511).isSupported) {
            return;
        }
        if (recyclerView == null || sessionAdapter == null) {
            return;
        }
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        final Integer value = (linearLayoutManager != null) ? linearLayoutManager.findFirstVisibleItemPosition() : null;
        final Integer value2 = (linearLayoutManager != null) ? linearLayoutManager.findLastVisibleItemPosition() : null;
        if (value == null || value2 == null) {
            return;
        }
        // findFirstVisibleItemPosition and findLastVisibleItemPosition return
        // RecyclerView.NO_POSITION, -1, when nothing is visible.
        if (value < 0 || value2 < 0) {
            return;
        }
        if (Intrinsics.compare(value.intValue(), value2.intValue()) > 0) {
            return;
        }

        ImLog.logDebug("LatestUpdateVideo", "updateWhenScrollOrOnResume " + value + "  " + value2);
        // Fills the window up to 80 rows: about 70% of the shortfall goes after the visible rows
        // and the rest before. Example: visible rows 10..19 give n = 10, n2 = 70 and n3 = 49, so
        // the end is 19 + 49 = 68 and the start is max(0, min(10, 10 - 21)) = 0.
        final int n = value2 - value + 1;
        Integer min;
        Integer min2;
        if (n < 80) {
            final int n2 = 80 - n;
            final int n3 = (int)(n2 * 0.7);
            min = value2.intValue() + n3;
            min2 = Math.max(0, Math.min(value.intValue(), value.intValue() - (n2 - n3)));
        }
        else {
            // With 80 or more rows visible, the window is exactly the visible range.
            min2 = value;
            min = value2;
        }
        // The end is clamped to the item count; if that leaves the start at or past the end, the
        // visible range is used instead. Example: with 50 items, the window 0..68 becomes 0..50.
        final Integer min3 = Math.min(sessionAdapter.items.size(), min.intValue());
        if (Intrinsics.compare(min2.intValue(), min3.intValue()) >= 0) {
            min2 = value;
            min = value2;
        }
        else {
            min = min3;
        }
        final int intValue = Math.min(sessionAdapter.items.size(), min.intValue());
        // Clamps both bounds into 0..size, so subList cannot be given an index outside the list.
        final int start = Math.max(0, Math.min(min2.intValue(), intValue));
        ImLog.logDebug("LatestUpdateVideo", "updateWhenScrollOrOnResume after " + start + "  " + intValue);
        // subList returns a view backed by the adapter's items list, and that view is what the
        // background task reads.
        final List subList = sessionAdapter.items.subList(start, intValue);

        // Source 0, so ids already requested within the timeout are skipped.
        this.updateFromConversations(subList, 0);
    }

    /**
     * n is an update time in epoch seconds. The result is a string from app resources, or null,
     * and b only matters for updates seven or more calendar days old.
     */
    public static final String formatUpdateTime(final long n, final boolean b) {
        final Object[] array = { n, Byte.valueOf((byte) (b ? 1 : 0)) };
        final ChangeQuickRedirect changeQuickRedirect = LatestUpdateVideoCache.changeQuickRedirect;
        String string = null;
        final PatchProxyResult proxy;
        if ((proxy = PatchProxy.proxy(array, null, changeQuickRedirect, true, 18518)).isSupported) {
            return (String)proxy.result;
        }
        final long currentTimeMillis = System.currentTimeMillis();
        // Converted to milliseconds so it can be compared with the clock and the day boundaries.
        final long n2 = n * 1000L;
        final long n3 = currentTimeMillis - n2;
        Label_0171: {
            // Under one hour the result shows whole minutes, never below 1: 30 seconds ago gives
            // 0, shown as 1. A future timestamp makes n3 negative and also lands here, shown as 1.
            if (n3 < 3600000L) {
                final long n4 = n3 / 60000L;
                return AppContextManager.INSTANCE.getApplicationContext().getString(2131756046, (n4 <= 0L) ? 1L : n4);
            }
            else {
                // From one hour up to seven hours inclusive, the result shows whole hours; for
                // example, 3.5 hours gives 3.
                if (n3 <= 25200000L) {
                    final long n5 = n3 / 3600000L;
                    return AppContextManager.INSTANCE.getApplicationContext().getString(2131756044, (n5 <= 0L) ? 1L : n5);
                }
                else {
                    // Older than seven hours but after today's midnight.
                    if (n2 > INSTANCE.getTodayStartMillis()) {
                        return AppContextManager.INSTANCE.getApplicationContext().getString(2131756047);
                    }
                    // Before today's midnight but after yesterday's.
                    if (n2 > INSTANCE.getYesterdayStartMillis()) {
                        return AppContextManager.INSTANCE.getApplicationContext().getString(2131756048);
                    }
                    // Older than yesterday: the calendar day count minus one is formatted through
                    // the same resource, so a daysBetween of 3 shows 2.
                    final int daysBetween = INSTANCE.daysBetween(n2, currentTimeMillis);
                    Label_0157: {
                        // Seven or more days give a string only when b is true, and null
                        // otherwise.
                        if (daysBetween >= 7) {
                            final boolean b3 = b ? true : false;
                            if (!b3) {
                                break Label_0157;
                            }
                            return AppContextManager.INSTANCE.getApplicationContext().getString(2131756043, daysBetween - 1);
                        }
                        // A count of 1 or less yields null.
                        if (daysBetween <= 1) {
                            break Label_0171;
                        }
                        return AppContextManager.INSTANCE.getApplicationContext().getString(2131756043, daysBetween - 1);
                    }
                }
            }
        }
        // Every case that breaks out of the labeled blocks ends here with null.
        string = null;
        return string;
    }

    /**
     * Returns the lazily created live data; the first call runs LatestUpdateCacheFactory.
     */
    public final com.ss.android.ugc.aweme.livedata.VersionedLiveData<HashMap<String, LatestUpdateVideo>> getLatestUpdateCache() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, LatestUpdateVideoCache.changeQuickRedirect, false, 18513);
        if (patchProxyResult.isSupported) {
            return (com.ss.android.ugc.aweme.livedata.VersionedLiveData<HashMap<String, LatestUpdateVideo>>)patchProxyResult.result;
        }
        return (com.ss.android.ugc.aweme.livedata.VersionedLiveData<HashMap<String, LatestUpdateVideo>>)LatestUpdateVideoCache.latestUpdateCache.getValue();
    }

    /**
     * Installs a listener that runs updateVisibleItems whenever scrolling settles. A null view is
     * ignored, and a null adapter only makes those later updates return early.
     */
    public final void addScrollListener(final RecyclerView recyclerView, final SessionAdapter sessionAdapter) {
        if (PatchProxy.proxy(new Object[] { recyclerView, sessionAdapter }, this, LatestUpdateVideoCache.changeQuickRedirect, false, 18509).isSupported) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new VisibleItemsScrollListener(sessionAdapter));
        }
    }

    /**
     * Lazy initializer for latestUpdateCache: invoke builds a new empty VersionedLiveData, and the
     * Lazy calls it at most once.
     */
    @Metadata
    public static final class LatestUpdateCacheFactory extends Lambda<VersionedLiveData<HashMap<String, LatestUpdateVideo>>> implements Function0<VersionedLiveData<HashMap<String, LatestUpdateVideo>>>
    {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final LatestUpdateCacheFactory INSTANCE;

        static {
            INSTANCE = new LatestUpdateCacheFactory();
        }

        public LatestUpdateCacheFactory() {
            super(0);
        }

        @Override
        public final VersionedLiveData<HashMap<String, LatestUpdateVideo>> invoke() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, LatestUpdateCacheFactory.changeQuickRedirect, false, 18497);
            if (patchProxyResult.isSupported) {
                return (VersionedLiveData<HashMap<String, LatestUpdateVideo>>)patchProxyResult.result;
            }
            return new VersionedLiveData();
        }
    }


    /**
     * Retrofit interface with one form-encoded POST to im/recentupdate/items/ carrying the
     * sec_uids, source and valid_days fields; it returns an Observable of the response.
     */
    @Metadata
    public interface LatestUpdateVideoApi
    {
        @FormUrlEncoded
        @POST("im/recentupdate/items/")
        Observable<LatestUpdateVideoResponse> getLatestUpdateVideos(@Field("sec_uids") final String p0, @Field("source") final int p1, @Field("valid_days") final int p2);
    }

    /**
     * Callable run on a Bolts background thread; it resolves sec uids for the given session rows
     * and forwards them with its source.
     */
    @Metadata
    public static final class CollectSecUidsTask implements Callable<Object>
    {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final List<SessionRequest> conversations;
        public final int source;

        public CollectSecUidsTask(final List<SessionRequest> conversations, final int source) {
            this.conversations = conversations;
            this.source = source;
        }

        @Override
        public final Object call() {
            this.runTask();
            return Unit.INSTANCE;
        }

        public final void runTask() {
            if (PatchProxy.proxy(new Object[0], this, CollectSecUidsTask.changeQuickRedirect, false, 18502).isSupported) {
                return;
            }
            LatestUpdateVideoCache.collectSecUidsOn(LatestUpdateVideoCache.INSTANCE, this.conversations, this.source);
        }
    }

    /**
     * onNext handler, run on the main thread for each chunk response. Entries without a sec uid
     * are skipped, the rest replace any map entry for the same id, and count grows by one per
     * stored entry. The live data is not set here.
     */
    @Metadata
    public static final class LatestUpdateResponseConsumer<T> implements Consumer
    {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final Ref.IntRef count;

        public LatestUpdateResponseConsumer(final Ref.IntRef count) {
            this.count = count;
        }

        @Override
        public void accept(final Object o) {
            this.onResponse((LatestUpdateVideoResponse)o);
        }

        public final void onResponse(final LatestUpdateVideoResponse t) {
            if (PatchProxy.proxy(new Object[] { t }, this, LatestUpdateVideoCache.LatestUpdateResponseConsumer.changeQuickRedirect, false, 18499).isSupported) {
                return;
            }
            final StringBuilder append = new StringBuilder().append("LatestUpdateVideo updateLatestVideoInfoByPage onNext: ");
            final List<LatestUpdateVideo> latestUpdateVideoList = t.getLatestUpdateVideoList();
            AppLogger.log(append.append(latestUpdateVideoList != null ? Integer.valueOf(latestUpdateVideoList.size()) : null).toString());
            final HashMap<String, LatestUpdateVideo> hashMap = new HashMap<String, LatestUpdateVideo>();

            if (t != null) {
                final List<LatestUpdateVideo> latestUpdateVideoList2 = t.getLatestUpdateVideoList();
                if (latestUpdateVideoList2 != null) {
                    for (final LatestUpdateVideo next : latestUpdateVideoList2) {
                        final String secUid = next.getSecUid();
                        if (secUid == null) {
                            continue;
                        }
                        hashMap.put(secUid, next);
                        LatestUpdateVideoCache.getVideoMap(LatestUpdateVideoCache.INSTANCE).remove(secUid);
                        ++this.count.element;
                    }
                }
            }

            ImLog.logDebug("LatestUpdateVideo", "concatEager request success");
            // Entries are merged into the shared map only after the whole response has been
            // scanned.
            LatestUpdateVideoCache.getVideoMap(LatestUpdateVideoCache.INSTANCE).putAll(hashMap);
        }
    }

    /**
     * Only logs the failure message; entries from earlier chunks stay in the map, and the live
     * data keeps its previous value.
     */
    @Metadata
    public static final class LatestUpdateErrorConsumer<T> implements Consumer
    {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final LatestUpdateErrorConsumer<?> INSTANCE;

        static {
            INSTANCE = new LatestUpdateErrorConsumer<Object>();
        }

        LatestUpdateErrorConsumer() {
        }

        @Override
        public void accept(final Object o) {
            this.onError((Throwable)o);
        }

        public final void onError(final Throwable t) {
            if (PatchProxy.proxy(new Object[] { t }, this, LatestUpdateVideoCache.LatestUpdateErrorConsumer.changeQuickRedirect, false, 18500).isSupported) {

            }
            else
            {
                AppLogger.log("LatestUpdateVideo updateLatestVideoInfoByPage onError " + t.getMessage() + "}");
            }
        }
    }

    /**
     * Runs once, after every chunk has succeeded; it logs the total count from the shared counter.
     */
    @Metadata
    public static final class LatestUpdateCompleteAction implements Action
    {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final Ref.IntRef count;

        public LatestUpdateCompleteAction(final Ref.IntRef count) {
            this.count = count;
        }

        @Override
        public final void run() {
            if (PatchProxy.proxy(new Object[0], this, LatestUpdateVideoCache.LatestUpdateCompleteAction.changeQuickRedirect, false, 18501).isSupported) {
                return;
            }
            AppLogger.log("LatestUpdateVideo updateLatestVideoInfoByPage onComplete " + this.count.element + "}");
            // Sets the live data to the shared map itself, so observers receive the same HashMap
            // instance each time rather than a copy.
            INSTANCE.getLatestUpdateCache().setValue(LatestUpdateVideoCache.getVideoMap(INSTANCE));
        }
    }

    @Metadata
    public static final class VisibleItemsScrollListener extends RecyclerView.OnScrollListener
    {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final SessionAdapter adapter;

        public VisibleItemsScrollListener(final SessionAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onScrollStateChanged(final RecyclerView recyclerView, final int n) {
            if (PatchProxy.proxy(new Object[] { recyclerView, n }, this, VisibleItemsScrollListener.changeQuickRedirect, false, 18496).isSupported) {

            }
            else if (n == 0) {
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so updates happen only once scrolling
                // stops.
                LatestUpdateVideoCache.INSTANCE.updateVisibleItems(recyclerView, this.adapter);
            }
        }
    }

    /**
     * Callable on the Bolts background executor that passes its ids and source to
     * fetchLatestVideos.
     */
    @Metadata
    public static final class UpdateByUidsTask<V> implements Callable<Object>
    {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final List<String> secUids;
        public final int source;

        public UpdateByUidsTask(final List<String> secUids, final int source) {
            this.secUids = secUids;
            this.source = source;
        }

        @Override
        public final Object call() {
            this.runTask();
            return Unit.INSTANCE;
        }

        public final void runTask() {
            if (PatchProxy.proxy(new Object[0], this, UpdateByUidsTask.changeQuickRedirect, false, 18498).isSupported) {
                return;
            }
            LatestUpdateVideoCache.fetchLatestVideosOn(LatestUpdateVideoCache.INSTANCE, this.secUids, this.source);
        }
    }
}
