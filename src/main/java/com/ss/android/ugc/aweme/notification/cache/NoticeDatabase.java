package com.ss.android.ugc.aweme.notification.cache;

import io.reactivex.Single;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListStruct;
import com.ss.android.ugc.aweme.notification.interactive.follow.NoticeTypeHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Wraps the notice table and filters out excluded groups on both read and write.
 */
@Metadata
public final class NoticeDatabase {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    // notice groups that are never stored in this cache
    public static final Set<Integer> filteredTypes = new LinkedHashSet<>();
    public final NoticeDatabaseHelper helper;

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        /**
         * Returns a new list of the items whose group is not filtered. The input is left
         * untouched, and empty input gives an empty list.
         */
        public final List<NoticeListStruct> filterNotices(Iterable<NoticeListStruct> iterable) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iterable}, this, changeQuickRedirect, false, 34897);
            if (proxy.isSupported) {
                return (List) proxy.result;
            }
            Function1 predicate = NoticeDatabase$Companion$FilterNoticePredicate.INSTANCE;
            Collection<NoticeListStruct> collection = new ArrayList<>();
            for (NoticeListStruct item : iterable) {
                if ((Boolean) predicate.invoke(item)) {
                    collection.add(item);
                }
            }
            return (List<NoticeListStruct>) collection;
        }

        /**
         * Same rule as filterNotices(), applied to stored models by groupId.
         */
        public final List<GeneralNoticeStorageModel> filterItems(Iterable<GeneralNoticeStorageModel> iterable) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iterable}, this, changeQuickRedirect, false, 34896);
            if (proxy.isSupported) {
                return (List) proxy.result;
            }
            Function1 predicate = NoticeDatabase$Companion$FilterItemPredicate.INSTANCE;
            Collection<GeneralNoticeStorageModel> collection = new ArrayList<>();
            for (GeneralNoticeStorageModel item : iterable) {
                if ((Boolean) predicate.invoke(item)) {
                    collection.add(item);
                }
            }
            return (List<GeneralNoticeStorageModel>) collection;
        }

        public final boolean isFilteredType(int i) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 34895);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            return NoticeDatabase.filteredTypes.contains(Integer.valueOf(i));
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        // Filled once, when the class loads. Later changes to NoticeTypeHelper's list do not
        // affect this set.
        filteredTypes.addAll(NoticeTypeHelper.INSTANCE.getNoticeTypes());
        // 52 is also OfficialNoticeHelper's message type.
        filteredTypes.add(52);
        filteredTypes.add(59);
        filteredTypes.add(63);
    }

    public final void close() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34902).isSupported) {
            this.helper.close();
        }
    }

    public List<GeneralNoticeStorageModel> getAll() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34901);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List<GeneralNoticeStorageModel> list = this.helper.queryAll();
        if (list != null) {
            // Filtering on read hides rows written before their group joined the filtered set.
            return Companion.filterItems(list);
        }
        return null;
    }

    public GeneralNoticeStorageModel getById(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 34898);
        if (proxy.isSupported) {
            return (GeneralNoticeStorageModel) proxy.result;
        }
        GeneralNoticeStorageModel byId = this.helper.queryById(i);
        if (byId != null) {
            return byId;
        }
        // Sentinel for "no row". NoticeCache.getNotice() compares against it and maps it to null.
        return GeneralNoticeStorageModel.factory.emptyModel();
    }

    public NoticeDatabase(String str) {
        this.helper = new NoticeDatabaseHelper(AppContextManager.INSTANCE.getApplicationContext(), "db_notice_" + str, 3);
    }

    public Single<Boolean> saveAll(List<GeneralNoticeStorageModel> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 34899);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Filtered groups are removed before writing, whatever the caller passed.
        return this.helper.saveAll(Companion.filterItems(list));
    }
}
