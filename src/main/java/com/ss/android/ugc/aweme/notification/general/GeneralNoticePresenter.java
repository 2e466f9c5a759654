/*
 * Drives one general notification list screen. bindResponse takes a server response and sets the
 * title, the disturb-setting entry and the tab bar. loadNotices fetches notice details off the
 * main thread and pushes each returned notice into the adapter. The adapter calls back into
 * createViewHolder and bindViewHolder. These build GeneralNotificationHolder rows that share
 * eventForwarder and templateCache, and log show events keyed by notice id. EventBus config and
 * disturb events update configStructList and disturbStructMap in place on the main thread. The
 * constructor registers with EventBus and release unregisters, so release has to run once the
 * screen is done with the presenter.
 */
package com.ss.android.ugc.aweme.notification.general;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Consumer;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.debug.DebugConfig;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.notice.api.log.OfficialMessageLogger;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.GeneralNoticeMessageExtraStruct;
import com.ss.android.ugc.aweme.notice.repo.list.bean.GeneralNoticeStruct2;
import com.ss.android.ugc.aweme.notice.repo.list.bean.MessageExtraStruct;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeConfigStruct;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeDisturbStruct;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListStruct;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeResponse;
import com.ss.android.ugc.aweme.notification.api.NoticeApiManager;
import com.ss.android.ugc.aweme.notification.event.NoticeConfigChangeEvent;
import com.ss.android.ugc.aweme.notification.event.NoticeDisturbChangeEvent;
import com.ss.android.ugc.aweme.notification.general.model.NoticeBatchDetailResponse;
import com.ss.android.ugc.aweme.notification.general.model.NoticeIDStruct;
import com.ss.android.ugc.aweme.notification.general.tab.TabBarRenderer;
import com.ss.android.ugc.aweme.notification.general.viewmodel.NoticeTabViewModel;
import com.ss.android.ugc.aweme.notification.notice.BaseNoticeHolder;
import com.ss.android.ugc.aweme.notification.notice.adapter.NoticeAdapter;
import com.ss.android.ugc.aweme.notification.view.FixedLinearlayoutManager;
import com.ss.android.ugc.aweme.notification.view.NotificationRecyclerView;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GeneralNoticePresenter {
    public static final Companion companion = new Companion(null);
    /**
     * Handed to every PatchProxy.proxy call in this class; when the returned result reports
     * isSupported, the method returns early or returns that result instead of running its own
     * body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Replaced wholesale by each bindResponse, even with null, and mutated in place by
     * onRevConfigEvent; passed to every holder bind.
     */
    public List<NoticeConfigStruct> configStructList;
    /**
     * Keyed by disturb type and read by bindViewHolder to pick the struct for each notice type;
     * stays null until a non-empty disturb list reaches updateDisturbSettings.
     */
    public Map<Integer, NoticeDisturbStruct> disturbStructMap;
    /**
     * Holds the last non-empty name from bindResponse; a later response with an empty name keeps
     * the previous one.
     */
    public String noticeName;
    public final NoticeAdapter adapter;
    public final DmtTextView titleView;
    public final View settingsEntry;
    public final DmtTextView settingsButton;
    public final FragmentActivity fragment;
    public final Function1<NoticeIDStruct, Unit> eventForwarder;
    public final int requestType;
    public final NotificationRecyclerView recyclerView;
    public final TabBarRenderer tabController;
    /**
     * Starts true in the constructor, so the first loadNotices call after construction only resets
     * this flag and does nothing else.
     */
    public boolean skipNextRefresh;
    /**
     * Ids bound since the last loadNotices; decides whether a bind is the first for its id and so
     * whether the official-message show event is logged.
     */
    public final Set<String> processedNoticeIds;
    /**
     * Passed to each holder bind and cleared only by release, so expanded state survives reloads
     * done by loadNotices.
     */
    public final Set<String> expandedNoticeIds;
    /**
     * Maps nid to its parsed template; shared by every holder and by
     * NoticeTextResolver.getTemplate, and never cleared in this class.
     */
    public HashMap<String, MessageExtraStruct> templateCache;

    /**
     * Clears expanded state and unregisters from EventBus, after which onRevConfigEvent and
     * onRevEvent stop being delivered to this presenter.
     */
    public final void release() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34287).isSupported) {
            expandedNoticeIds.clear();
            EventBusUtils.unregisterIfRegistered(this);
        }
    }

    /**
     * Finds the first config struct whose key equals the event key, case-sensitively, and
     * overwrites its status; a null list or no match changes nothing, and no row is redrawn either
     * way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRevConfigEvent(NoticeConfigChangeEvent noticeConfigChangeEvent) {
        if (PatchProxy.proxy(new Object[]{noticeConfigChangeEvent}, this, patchRedirect, false, 34285).isSupported) {
            return;
        }
        List<NoticeConfigStruct> list = this.configStructList;
        if (list != null) {
            NoticeConfigStruct noticeConfigStruct = null;
            for (NoticeConfigStruct struct : list) {
                if (StringsKt.equals(struct.key, noticeConfigChangeEvent.key, false)) {
                    noticeConfigStruct = struct;
                    break;
                }
            }
            if (noticeConfigStruct != null) {
                noticeConfigStruct.status = noticeConfigChangeEvent.status;
            }
        }
    }

    /**
     * Sends show_poi_collection_notice only when the schema carries a recommend_collect_feedback
     * query parameter, whatever its value; e.g. a schema ending in
     * /detail/123?recommend_collect_feedback=1 reports group_id 123 from the last path segment.
     */
    private final void reportPoiCollectionNotice(BaseNotice baseNotice) {
        if (PatchProxy.proxy(new Object[]{baseNotice}, this, patchRedirect, false, 34290).isSupported) {
            return;
        }
        GeneralNoticeStruct2 generalNoticeStruct = baseNotice.getGeneralNoticeStruct();
        if (generalNoticeStruct != null) {
            String schema = generalNoticeStruct.schemaUrl;
            if (schema != null) {
                Uri uri = Uri.parse(schema);
                if (!(uri == null || uri.getQueryParameter("recommend_collect_feedback") == null)) {
                    String lastPathSegment = uri.getLastPathSegment();
                    EventReporter.onEvent("show_poi_collection_notice", MapsKt.mapOf(TuplesKt.to("author_id", baseNotice.getUserId()), TuplesKt.to("group_id", lastPathSegment)));
                }
            }
        }
    }

    /**
     * Sets the enabled flag on the disturb struct for the event type, reruns updateDisturbSettings
     * so the settings entry visibility follows, then redraws every row; a null map or an unknown
     * type only writes a log line.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRevEvent(NoticeDisturbChangeEvent noticeDisturbChangeEvent) {
        if (PatchProxy.proxy(new Object[]{noticeDisturbChangeEvent}, this, patchRedirect, false, 34284).isSupported) {
            return;
        }
        Map<Integer, NoticeDisturbStruct> map = this.disturbStructMap;
        if (map != null) {
            NoticeDisturbStruct noticeDisturbStruct = map.get(noticeDisturbChangeEvent.type);
            if (noticeDisturbStruct != null) {
                noticeDisturbStruct.enabled = noticeDisturbChangeEvent.enabled;
                map = this.disturbStructMap;
                if (map != null) {
                    // Rebuilding from the map's own values keeps the same struct objects, so the
                    // map is unchanged apart from the new flag.
                    updateDisturbSettings(map.values());
                }
                this.adapter.notifyDataSetChanged();
                return;
            }
        }
        AppLogger.log(5, "notice", "NoticeDisturbChangeEvent onRevEvent null");
    }

    /**
     * An empty or null collection hides the entry and keeps the previous disturbStructMap;
     * otherwise the map is rebuilt keyed by type, and when two structs share a type the later one
     * wins.
     */
    private final void updateDisturbSettings(Collection<NoticeDisturbStruct> collection) {
        if (PatchProxy.proxy(new Object[]{collection}, this, patchRedirect, false, 34289).isSupported) {
            return;
        }
        if (CollectionUtils.isEmpty(collection)) {
            settingsEntry.setVisibility(View.GONE);
            return;
        }
        List<Pair<Integer, NoticeDisturbStruct>> pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection, 10));
        for (NoticeDisturbStruct struct : collection) {
            pairs.add(TuplesKt.to(struct.type, struct));
        }
        this.disturbStructMap = MapsKt.toMap(pairs);
        // The settings entry is shown only while every disturb setting is enabled
        boolean allEnabled = true;
        // Example: type 1 enabled and type 2 disabled makes the loop stop at type 2, so the entry
        // is hidden.
        for (NoticeDisturbStruct struct : collection) {
            if (!struct.enabled) {
                allEnabled = false;
                break;
            }
        }
        settingsEntry.setVisibility(allEnabled ? View.VISIBLE : View.GONE);
        // Label, color and a do-nothing click listener are reapplied on every call, whatever the
        // visibility.
        settingsButton.setText("通知设置");
        settingsButton.setTextColor(ContextCompat.getColor(this.fragment, R.color.notice_sub_tab_text));
        settingsButton.setOnClickListener(NoOpClickListener.INSTANCE);
    }

    /**
     * Sets the state later binds read. configStructList is always overwritten, even with null,
     * while a null disturb list leaves the settings entry and disturbStructMap as they were.
     */
    public final void bindResponse(NoticeResponse noticeResponse) {
        if (!PatchProxy.proxy(new Object[]{noticeResponse}, this, patchRedirect, false, 34282).isSupported) {
            CharSequence charSequence = noticeResponse.name;
            if (!TextUtils.isEmpty(charSequence)) {
                this.noticeName = noticeResponse.name;
                this.titleView.setText(noticeResponse.name);
            }
            // Debug builds serialize the whole response to JSON for the log.
            if (DebugConfig.isDebug()) {
                AppLogger.log(4, "notice", "hookResponse->".concat(String.valueOf(new Gson().toJson(noticeResponse))));
            }
            List<NoticeDisturbStruct> list = noticeResponse.disturbStructList;
            this.configStructList = noticeResponse.noticeConfigStructList;
            if (list != null) {
                updateDisturbSettings(list);
            }
            // The tab bar gets the kept name, which is the previous one when this response's name
            // is empty.
            this.tabController.render(noticeResponse, this.noticeName);
        }
    }

    public final void loadNotices(NoticeIDStruct noticeIDStruct) {
        if (PatchProxy.proxy(new Object[]{noticeIDStruct}, this, patchRedirect, false, 34286).isSupported) {
            return;
        }
        // Consuming the flag here means only one call is skipped; every later call refreshes.
        if (this.skipNextRefresh) {
            this.skipNextRefresh = false;
            return;
        }
        this.adapter.notifyDataSetChanged();
        // Clearing the ids lets every row log its show event again on its next bind.
        this.processedNoticeIds.clear();
        // With a null id struct the list is still redrawn and reset, but nothing is fetched.
        if (noticeIDStruct != null) {
            // Fetches on the io scheduler and delivers on the main thread, so the adapter is only
            // touched on the main thread; failures go to ErrorLogger.
            NoticeApiManager.fetchNoticeDetails(noticeIDStruct, this.requestType).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void accept(Object obj) {
                    handleResponse((NoticeBatchDetailResponse) obj);
                }

                public final void handleResponse(NoticeBatchDetailResponse noticeBatchDetailResponse) {
                    if (PatchProxy.proxy(new Object[]{noticeBatchDetailResponse}, this, patchRedirect, false, 34278).isSupported) {
                        return;
                    }
                    int i = noticeBatchDetailResponse.statusCode;
                    AppLogger.log(3, "Notice", "updateNotice:" + i + "," + noticeBatchDetailResponse.statusMsg);
                    // Any non-zero status code drops the whole batch once it has been logged.
                    if (i != 0) {
                        return;
                    }
                    Iterable iterable = noticeBatchDetailResponse.noticeList;
                    if (iterable != null) {
                        // Notices are handed to the adapter one at a time; matching them to rows
                        // is left to NoticeAdapter.updateNotice.
                        for (BaseNotice updateNotice : (Iterable<BaseNotice>) iterable) {
                            GeneralNoticePresenter.this.adapter.updateNotice(updateNotice);
                        }
                    }
                }
            }, ErrorLogger.INSTANCE);
        }
    }

    /**
     * Every holder receives the same eventForwarder and templateCache, so click forwarding and
     * parsed templates are shared across rows; getLayoutId gives the same layout for any view
     * type.
     */
    public final BaseNoticeHolder createViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(i)}, this, patchRedirect, false, 34283);
        if (result.isSupported) {
            return (BaseNoticeHolder) result.result;
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutId(i), viewGroup, false);
        return new GeneralNotificationHolder(view, this.eventForwarder, this.templateCache);
    }

    private final int getLayoutId(int i) {
        return R.layout.item_general_notification;
    }

    /**
     * Acts only on GeneralNotificationHolder. It records the id and picks the disturb struct for
     * the notice type. On the first bind of an id since the last reload it logs the
     * official-message show event. It then binds the holder and may log the order-finish and POI
     * collection events.
     */
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Map<String, BaseNotice> map, BaseNotice baseNotice, String str, int i, int position, int i2) {
        if (!PatchProxy.proxy(new Object[]{viewHolder, map, baseNotice, str, Integer.valueOf(i), Integer.valueOf(position), Integer.valueOf(i2)}, this, patchRedirect, false, 34281).isSupported) {
            if (viewHolder instanceof GeneralNotificationHolder) {
                String nid = baseNotice.getNid();
                // Read before the add, so the first bind of an id sees false and every later bind
                // sees true.
                boolean alreadyShown = this.processedNoticeIds.contains(nid);
                this.processedNoticeIds.add(nid);
                Collection<NoticeDisturbStruct> collection = this.disturbStructMap != null ? this.disturbStructMap.values() : null;
                NoticeDisturbStruct noticeDisturbStruct;
                if (collection != null && collection.size() == 1) {
                    // A single disturb setting is only attached at index 0
                    noticeDisturbStruct = (i == 0 && this.disturbStructMap != null) ? this.disturbStructMap.get(baseNotice.getType()) : null;
                } else {
                    // With zero or several disturb structs each row looks up its own type, and a
                    // type missing from the map gives null.
                    noticeDisturbStruct = this.disturbStructMap != null ? this.disturbStructMap.get(baseNotice.getType()) : null;
                }
                if (!alreadyShown) {
                    GeneralNoticeStruct2 generalNoticeStruct = baseNotice.getGeneralNoticeStruct();
                    GeneralNoticeMessageExtraStruct generalNoticeMessageExtraStruct = null;
                    String extraJson = generalNoticeStruct != null ? generalNoticeStruct.messageExtra : null;
                    // Bad JSON is printed and ignored, leaving poiTemplateCode null in the logged
                    // event.
                    if (extraJson != null) {
                        try {
                            generalNoticeMessageExtraStruct = new Gson().fromJson(extraJson, GeneralNoticeMessageExtraStruct.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    OfficialMessageLogger officialMessageLogger = OfficialMessageLogger.INSTANCE;
                    GeneralNoticeStruct2 generalNoticeStruct1 = baseNotice.getGeneralNoticeStruct();
                    // Prefers a valid disturb title, then a valid notice name, then the notice
                    // title, as chosen by NoticeTextResolver.pickValidContent.
                    String resolveContent = NoticeTextResolver.resolveContent(this.noticeName, noticeDisturbStruct, generalNoticeStruct1 != null ? generalNoticeStruct1.title : null);
                    boolean z = baseNotice.hasRead;
                    GeneralNoticeStruct2 generalNoticeStruct3 = baseNotice.getGeneralNoticeStruct();
                    String charSequence = generalNoticeStruct3 != null ? generalNoticeStruct3.messageExtra : null;
                    String charSequence2 = generalNoticeMessageExtraStruct != null ? generalNoticeMessageExtraStruct.poiTemplateCode : null;
                    // The shortcut item count is left out: the general notice struct carries no
                    // item list here.
                    String itemCount = null;
                    GeneralNoticeStruct2 generalNoticeStruct5 = baseNotice.getGeneralNoticeStruct();
                    officialMessageLogger.showOfficialBusinessMessageCell(resolveContent, nid, z, charSequence, charSequence2, itemCount, generalNoticeStruct5 != null ? generalNoticeStruct5.schemaUrl : null);
                }
                ((GeneralNotificationHolder) viewHolder).bind(map, baseNotice, alreadyShown, str, noticeDisturbStruct, collection, this.noticeName, i, i2, this.expandedNoticeIds, this.configStructList);
                GeneralNoticeStruct2 noticeStruct = baseNotice.getGeneralNoticeStruct();
                if (noticeStruct != null) {
                    // The flag is set, so a template comes back only when nid was not yet in
                    // templateCache; once cached, later binds of that id get null and skip the
                    // order-finish log.
                    MessageExtraStruct template = NoticeTextResolver.getTemplate(this.templateCache, nid, noticeStruct.messageExtra, true);
                    if (template != null && Intrinsics.areEqual(template.templateId, "T_1128_71_36")) {
                        OfficialMessageLogger.INSTANCE.logOrderFinishMessageShow(template.accountType, noticeStruct.title, template.orderId);
                    }
                }
                // Unlike the show event above, this report runs on every bind of the row, repeats
                // included.
                reportPoiCollectionNotice(baseNotice);
            }
        }
    }

    /**
     * Wires the adapter back to this presenter and registers for EventBus events, which release
     * later undoes. The final int becomes requestType and is sent with every detail fetch.
     */
    public GeneralNoticePresenter(DmtTextView dmtTextView, View view, DmtTextView dmtTextView2, FragmentActivity fragmentActivity, NoticeAdapter noticeAdapter, NotificationRecyclerView notificationRecyclerView, LinearLayout linearLayout, View view2, int i) {
        this.titleView = dmtTextView;
        this.settingsEntry = view;
        this.settingsButton = dmtTextView2;
        this.fragment = fragmentActivity;
        this.adapter = noticeAdapter;
        this.recyclerView = notificationRecyclerView;
        this.requestType = i;
        this.adapter.setGeneralListener(this);
        this.recyclerView.setLayoutManager(new FixedLinearlayoutManager(this.recyclerView.getContext(), 1, true));
        this.recyclerView.adjustEnabled = true;
        EventBusUtils.registerSafely(this);
        this.tabController = new TabBarRenderer(linearLayout, view2, this.fragment);
        this.eventForwarder = new NoticeDataPoster();
        this.processedNoticeIds = new LinkedHashSet<>();
        this.expandedNoticeIds = new LinkedHashSet<>();
        this.templateCache = new HashMap<>();
        this.skipNextRefresh = true;
    }

    // Hands the clicked notice ids to the tab view model
    final class NoticeDataPoster extends Lambda<Unit> implements Function1<NoticeIDStruct, Unit> {
        public static ChangeQuickRedirect changeQuickRedirect;

        NoticeDataPoster() {
            super(1);
        }

        /**
         * Lets holders call this as a Kotlin function of one argument; always returns Unit.
         */
        @Override
        public Unit invoke(NoticeIDStruct noticeIDStruct) {
            post(noticeIDStruct);
            return Unit.INSTANCE;
        }

        /**
         * Looks up the tab view model for the activity and sets the id struct on its live data; a
         * null view model or live data drops the value. LiveData.setValue has to be called on the
         * main thread.
         */
        public final void post(NoticeIDStruct noticeIDStruct) {
            if (PatchProxy.proxy(new Object[]{noticeIDStruct}, this, changeQuickRedirect, false, 34277).isSupported) {
                return;
            }
            NoticeTabViewModel viewModel = NoticeTabViewModel.Companion.getInstance(GeneralNoticePresenter.this.fragment);
            if (viewModel != null) {
                MutableLiveData data = viewModel.getLiveData();
                if (data != null) {
                    data.setValue(noticeIDStruct);
                }
            }
        }
    }

    /**
     * Error consumer for the detail fetch, so a failed request is logged instead of being raised
     * as an unhandled RxJava error.
     */
    public static final class ErrorLogger implements Consumer {
        public static ChangeQuickRedirect patchRedirect;
        public static final ErrorLogger INSTANCE = new ErrorLogger();

        @Override
        public void accept(Object obj) {
            onError((Throwable) obj);
        }

        public final void onError(Throwable throwable) {
            if (PatchProxy.proxy(new Object[]{throwable}, this, patchRedirect, false, 34279).isSupported) {
                return;
            }
            AppLogger.logException(throwable);
        }
    }

    // Swallows clicks on the settings button
    public static final class NoOpClickListener implements View.OnClickListener {
        public static final NoOpClickListener INSTANCE = new NoOpClickListener();

        @Override
        public final void onClick(View view) {
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
