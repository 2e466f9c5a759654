/*
 * Manages an ordered list of FansGroup items in which the showing groups form a block capped at
 * maxCount, and publishes that list through itemsLiveData. Requests go out through ImApiUtil with
 * a WeakHandler built on this object. Replies come back to handleMsg, keyed by the message what
 * value: 1 and 4 rebuild the list or the intro data, 2 confirms a save, and 3 appends a page.
 * Three id collections are recomputed from the list after each change: memberIds holds the ids
 * showing now, selectedIds those showing at the last load or save, and seenIds every id fetched.
 * Comparing memberIds with selectedIds drives changedState, while originalItems keeps copies for
 * revertChanges. Structural changes to the list are reported to the view through ViewCallback.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.viewmodel;

import android.os.Message;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableImage;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbTestFlag2;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImSingleVariantExperiment;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.CreateGroupInfo;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.FansGroup;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.FansGroupListResponse;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.FansGroupStatusKt;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.GroupBanner;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.GroupHeaderInfo;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.config.ImConfig2;
import com.ss.android.ugc.aweme.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 视图模型，用于管理圈群的业务逻辑和数据
 */
public final class SelfFansGroupViewModel extends ViewModel implements WeakHandler.IHandler {
    /**
     * Every PatchProxy.proxy call in this class consults this redirect; when it supports a call,
     * the method returns the redirected result, or simply returns, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 圈群数据
     */
    public FansGroupListResponse fansGroupInfo;

    /**
     * 加载状态
     */
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    /**
     * 失败状态
     */
    public final MutableLiveData<Integer> loadFailAction = new MutableLiveData<>();

    /**
     * 保存状态
     */
    public final MutableLiveData<Boolean> saveSuccessState = new MutableLiveData<>();

    /**
     * 变更状态
     */
    public final MutableLiveData<Boolean> changedState = new MutableLiveData<>();

    /**
     * 是否还有更多数据
     */
    public final MutableLiveData<Boolean> promptState = new MutableLiveData<>();

    /**
     * 更多数据加载中
     */
    public final MutableLiveData<Boolean> fetchingMoreState = new MutableLiveData<>();

    /**
     * init查询结果
     */
    public final MutableLiveData<Integer> educationState = new MutableLiveData<>();
    /**
     * 列表数据
     */
    public final MutableLiveData<List<FansGroup>> itemsLiveData = new MutableLiveData<>();

    /**
     * 建群信息，包含剩余可建群数量
     */
    public final MutableLiveData<CreateGroupInfo> fansGroupLiveData = new MutableLiveData<>();

    /**
     * 展示数量超出上限
     */
    public final MutableLiveData<Boolean> expandedState = new MutableLiveData<>();

    /**
     * These getters unwrap the lazies, so each collection is created on first use and the same
     * instance comes back afterwards; callers clear and refill it in place.
     */
    private List<Long> getMemberIds() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20061);
        return (List<Long>) (result.isSupported ? result.result : memberIds.getValue());
    }

    private List<Long> getSelectedIds() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20046);
        return (List<Long>) (result.isSupported ? result.result : selectedIds.getValue());
    }

    private Set<Long> getSeenIds() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20048);
        return (Set<Long>) (result.isSupported ? result.result : seenIds.getValue());
    }

    /**
     * 当前展示的圈
     */
    public final Lazy<List<Long>> memberIds = LazyKt.lazy(PendingIdsFactory.INSTANCE);

    /**
     * fetch数据后选中的圈
     */
    public final Lazy<List<Long>> selectedIds = LazyKt.lazy(SelectedIdsFactory.INSTANCE);

    /**
     * fetch的所有的圈
     */
    public final Lazy<Set<Long>> seenIds = LazyKt.lazy(MemberIdSetFactory.INSTANCE);

    /**
     * Passed unchanged to every ImApiUtil query.
     */
    public String sourceTag;
    /**
     * Sent with the select-display and save-click events; the initializer block starts it as an
     * empty string.
     */
    public String groupTag;
    public String pendingTag;

    /**
     * 初始的数据
     */
    public List<FansGroup> originalItems = new ArrayList<>();

    /**
     * Maximum number of groups that may be showing at once. applyGroupMeta replaces it with the
     * response's showCountLimit, or falls back to 5 when that is absent.
     */
    public int maxCount = 5;

    /**
     * Type 3 item that insertSelfItem creates once and reuses, so later insertions put the same
     * object back into the list.
     */
    public FansGroup ownerItem;

    public boolean enabled;

    /**
     * Paging cursor for fetchMore, where -1 means no next page. It changes only when a response
     * reports hasMore true, so fetchMore does nothing until such a response arrives.
     */
    public Long nextCursor = -1L;

    /**
     * Null until setViewCallback is called and again after onCleared. Every use checks for null,
     * so the list is still changed when no view is attached.
     */
    public ViewCallback viewCallback;

    /**
     * Built lazily on the first request; this view model is passed in as the IHandler, which is
     * how replies reach handleMsg.
     */
    public final Lazy<WeakHandler> handler = LazyKt.lazy(new Function0<WeakHandler>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public WeakHandler invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20034);
            if (result.isSupported) {
                return (WeakHandler) result.result;
            }
            WeakHandler.IHandler handler = SelfFansGroupViewModel.this;
            return new WeakHandler(handler);
        }
    });

    /**
     * These fields are for the intro view; bindLiveData fills them all from
     * fansGroupInfo.introduce.
     */
    public final MutableLiveData<Long> countLiveData;
    public final MutableLiveData<String> titleLiveData;

    public final MutableLiveData<List<GroupHeaderInfo>> tagsLiveData;
    public final MutableLiveData<String> subtitleLiveData;
    public final MutableLiveData<String> buttonTextLiveData;

    public final MutableLiveData<String> descLiveData;

    {
        countLiveData = new MutableLiveData<>();
        titleLiveData = new MutableLiveData<>();
        tagsLiveData = new MutableLiveData<>();
        subtitleLiveData = new MutableLiveData<>();
        buttonTextLiveData = new MutableLiveData<>();
        descLiveData = new MutableLiveData<>();
        groupTag = "";
        pendingTag = "";
        // Seeding fetchingMoreState with false lets the first fetchMore pass its areEqual(...,
        // false) guard. loadFailAction -1 is the no-failure value that handleMsg restores after
        // each successful reply.
        changedState.setValue(false);
        expandedState.setValue(false);
        saveSuccessState.setValue(false);
        promptState.setValue(false);
        fetchingMoreState.setValue(false);
        loadFailAction.setValue(-1);
    }

    /**
     * Returns the index of the first type 2 item whose previous row is a type 1 item or a showing
     * group, so a group inserted there lands just above that type 2 item. The loop stops one short
     * of the end so that position + 1 stays in range. Example: in [g1, type 1, type 2, g2], the
     * pair at 1 and 2 matches and 2 is returned. Returns -1 when the list is null or no pair
     * matches.
     */
    private int findShowPosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20079);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        List<FansGroup> items = itemsLiveData.getValue();
        if (items != null) {
            for (int position = 0, size = items.size() - 1; position < size; position++) {
                FansGroup curItem = items.get(position);
                if (curItem != null && curItem.type == 1) {
                    FansGroup nextItem = items.get(position + 1);
                    if (nextItem != null && nextItem.type == 2) {
                        return position + 1;
                    }
                }
                if (FansGroupStatusKt.isShowing(items.get(position))) {
                    FansGroup nextItem = items.get(position + 1);
                    if (nextItem != null && nextItem.type == 2) {
                        return position + 1;
                    }
                }
            }
        }

        return -1;
    }

    /**
     * Chooses where a group leaving the showing block should go. It skips items for which
     * isTypeEnabled is true (except type 3) and showing items, and stops at the first remaining
     * item. If that item is type 3 its index is returned; otherwise, from there on, the first item
     * older than the group wins, and a null createTime counts as 0. Example: group createTime 300,
     * later items 500 then 200, gives the index of the 200 item. Returns items.size() when nothing
     * qualifies and -1 for a null list. It runs while the group still sits at its old index.
     */
    private int findInsertIndex(FansGroup group) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{group}, this, changeQuickRedirect, false, 20062);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        List<FansGroup> items = itemsLiveData.getValue();
        if (items != null) {
            for (int pos = 0, size = items.size(); pos < size; pos++) {
                FansGroup item = items.get(pos);
                // 跳过非圈群条目（建群条目除外）和展示中的圈
                if (FansGroupStatusKt.isTypeEnabled(item) && (item == null || item.type != 3)) {
                    continue;
                }
                if (FansGroupStatusKt.isShowing(item)) {
                    continue;
                }

                if (pos != -1) {
                    if (item != null && item.type == 3) {
                        return pos;
                    }
                    for (int position = pos, length = items.size(); position < length; position++) {
                        long time1 = group != null && group.createTime != null ? group.createTime : 0L;
                        long time2 = items.get(position) != null && items.get(position).createTime != null ? items.get(position).createTime : 0L;
                        if (time1 > time2) {
                            return position;
                        }
                    }
                    return items.size();
                } else {
                    return items.size();
                }
            }
            return items.size();
        }

        return -1;
    }

    private void moveToNewPosition(List<FansGroup> fansGroups, FansGroup fansGroup) {
        if (PatchProxy.proxy(new Object[]{fansGroups, fansGroup}, this, changeQuickRedirect, false, 20058).isSupported) {
            return;
        }
        // Both indices are taken before the list changes, and the insert index counts the group at
        // its old place.
        int lastIndex = fansGroups.indexOf(fansGroup);
        int newPos = findInsertIndex(fansGroup);
        ImLog.logInfo("SelfFansGroupViewModel", "the new pos is " + newPos);
        if (newPos != -1) {
            // Inserting before removing matches how the index was computed. When the old index
            // lies before the new one, the removal shifts the moved item down by one, which is why
            // the view is told newPos - 1.
            fansGroups.add(newPos, fansGroup);
            fansGroups.remove(lastIndex);
            if (fansGroup != null) {
                // showStatus 0 takes the group out of the showing block, so refreshSelectedSublist
                // no longer counts it.
                fansGroup.showStatus = 0;
            }
            refreshSelectedSublist();
            changedState.setValue(hasChanges());
            // After a group leaves the block, the placeholder texts are restored; the indices
            // returned let the view rebind just those rows.
            int[] indexArray = applyTrailingRules();
            ViewCallback callback2 = viewCallback;
            if (callback2 != null) {
                callback2.onItemMoved(lastIndex, newPos - 1, indexArray);
            }
        }

    }

    /**
     * Adds a group to the showing block. When memberIds already holds maxCount ids, it only sets
     * expandedState: with maxCount 5 and five groups showing, nothing moves. Otherwise the group
     * is removed and then inserted at the slot findShowPosition gives, marked showing (showStatus
     * 1), and the ids, the changed flag and the placeholder texts are updated before the view is
     * notified. A slot below 1, including -1 when no slot matches, leaves the list as it is.
     */
    private void moveToShowPosition(List<FansGroup> items, FansGroup group) {
        if (PatchProxy.proxy(new Object[]{items, group}, this, changeQuickRedirect, false, 20082).isSupported) {
            return;
        }
        if (!isSelectedBelowLimit()) {
            expandedState.setValue(true);
        } else {
            int lastIndex = items.indexOf(group);
            int newPos = findShowPosition();
            ImLog.logInfo("SelfFansGroupViewModel", "the show pos is " + newPos);
            if (newPos >= 1) {
                items.remove(lastIndex);
                items.add(newPos, group);
                if (group != null) {
                    group.showStatus = 1;
                }
                refreshSelectedSublist();
                changedState.setValue(hasChanges());
                int[] indexArray = applyHeaderRules();
                ViewCallback callback2 = viewCallback;
                if (callback2 != null) {
                    callback2.onItemMoved(lastIndex, newPos, indexArray);
                }
            }
        }
    }

    /**
     * Toggles the tapped row. A showing group leaves the block; a non-showing group joins it when
     * isAllowShow permits, and otherwise loadFailAction is set to 6. A tag of another type is
     * ignored, a null tag is passed on as a null group, and nothing happens until itemsLiveData
     * holds a list.
     */
    public void onIconClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20060).isSupported) {
            return;
        }
        ImLog.logInfo("SelfFansGroupViewModel", "handle icon click");
        // 条目视图上绑定的圈群数据
        Object tag = view.getTag(67108864);
        if (tag == null || tag instanceof FansGroup) {
            FansGroup group = (FansGroup) view.getTag(67108864);
            List<FansGroup> items = itemsLiveData.getValue();
            if (items != null) {
                if (!FansGroupStatusKt.isShowing(group)) {
                    if (FansGroupStatusKt.isAllowShow(group)) {
                        moveToShowPosition(items, group);
                    } else {
                        reportLoadFail(6);
                    }
                } else {
                    moveToNewPosition(items, group);
                }
            }
        }
    }

    /**
     * Starts the banner prefetch and adds the type 1 and type 2 placeholder rows to the fetched
     * groups. Both placeholders come from lazies, so each is built at most once per call even
     * though several branches use them. Where they go depends on the first type 0 item and on
     * whether any item is showing. Each branch returns right after changing the list, so the
     * for-each iterator is never advanced after a change.
     */
    private void prependHeaderItems(List<FansGroup> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 20045).isSupported) {
            return;
        }
        UrlModel urlModel = new UrlModel();
        urlModel.setUri(fansGroupInfo != null && fansGroupInfo.banner != null ? fansGroupInfo.banner.backgroundUrl : null);
        urlModel.setUrlList(CollectionsKt.mutableListOf((fansGroupInfo != null && fansGroupInfo.banner != null ? fansGroupInfo.banner.backgroundUrl : null)));
        // The callback keeps a reference to this same list object and changes it whenever the
        // prefetch succeeds; an error is ignored, and no header is added.
        ImFrescoHelper.prefetch(urlModel, new ImFrescoHelper.ImageLoadCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(DataSource<CloseableReference<CloseableImage>> datasource) {
                if (PatchProxy.proxy(new Object[]{datasource}, this, changeQuickRedirect, false, 20031).isSupported) {
                    return;
                }
                // fansGroupInfo is read again when the callback runs, so a reply handled in the
                // meantime decides whether a banner exists. With no banner, nothing is inserted.
                if (fansGroupInfo != null && fansGroupInfo.banner != null) {
                    FansGroup headerItem = new FansGroup();
                    headerItem.type = 4;
                    headerItem.banner = fansGroupInfo.banner;
                    if (headerItem != null) {
                        items.add(0, headerItem);
                        ViewCallback callback2 = viewCallback;
                        if (callback2 != null) {
                            callback2.onItemInserted(0);
                        }
                        // originalItems also gets a copy, so revertChanges keeps the header. An
                        // existing type 4 entry is replaced rather than duplicated, and otherwise
                        // the copy goes to the front.
                        for (int pos = 0, size = originalItems.size(); pos < size; pos++) {
                            if (originalItems.get(pos) != null && originalItems.get(pos).type == 4) {
                                if (pos != -1) {
                                    originalItems.set(pos, headerItem.copy());
                                }
                                return;
                            }
                        }
                        originalItems.add(0, headerItem.copy());
                    }
                }
            }

            @Override
            public void onError(RuntimeException throwable) {
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 20030).isSupported) {
                    return;
                }
            }
        });
        Lazy<FansGroup> loadingItemLazy = LazyKt.lazy(LoadingItemFactory.INSTANCE);
        Lazy<FansGroup> loadErrorItemLazy = LazyKt.lazy(LoadErrorItemFactory.INSTANCE);

        for (FansGroup item : items) {
            if (item != null && item.type == 0) {
                boolean noneShowing = true;
                for (FansGroup other : items) {
                    if (other != null && FansGroupStatusKt.isShowing(other)) {
                        noneShowing = false;
                        break;
                    }
                }
                // With nothing showing, both placeholders go right after the last type 4 item, or
                // at index 0 when there is none, because bannerIndex stays -1. Adding the error
                // item and then the loading item at the same index leaves the loading item first.
                // Example: [g0, g1] becomes [loading, error, g0, g1].
                if (noneShowing) {
                    int bannerIndex = -1;
                    ListIterator<FansGroup> iterator = items.listIterator(items.size());
                    while (iterator.hasPrevious()) {
                        FansGroup previous = iterator.previous();
                        if (previous != null && previous.type == 4) {
                            bannerIndex = iterator.nextIndex();
                            break;
                        }
                    }
                    int insertIndex = bannerIndex + 1;
                    items.add(insertIndex, loadErrorItemLazy.getValue());
                    FansGroup loadingItem = loadingItemLazy.getValue();
                    loadingItem.setSubtitle(ImSingleVariantExperiment.instance.isMatchesVariant() ? RedPacketErrorsKt.getString(R.string.im_fans_group_loading_groups) : RedPacketErrorsKt.getString(R.string.im_fans_group_loading_groups_alt));
                    items.add(insertIndex, loadingItem);
                    refreshIdSets(items);
                    return;
                }
                // Some group is showing. The loading item goes just before the first showing
                // group, and the error item goes to the first non-showing index that refreshIdSets
                // reports. Example, assuming isTypeEnabled is false for all three groups: [s1, s2,
                // g0] becomes [loading, s1, s2, g0], refreshIdSets returns 3, and the result is
                // [loading, s1, s2, error, g0].
                int showIndex = -1;
                for (int i = 0, size = items.size(); i < size; i++) {
                    if (items.get(i) != null && FansGroupStatusKt.isShowing(items.get(i))) {
                        showIndex = i;
                        break;
                    }
                }
                FansGroup loadingItem = loadingItemLazy.getValue();
                loadingItem.setSubtitle("");
                items.add(showIndex, loadingItem);
                int index = refreshIdSets(items);
                if (index != -1) {
                    items.add(index, loadErrorItemLazy.getValue());
                } else {
                    // With no such index, the error item goes at the end with an empty title,
                    // which applyTrailingRules later restores when a group leaves the block.
                    FansGroup errorItem = loadErrorItemLazy.getValue();
                    errorItem.setTitle("");
                    items.add(errorItem);
                }
                return;
            }
        }

        // Reached only when no item has type 0; both placeholders are appended, each with its own
        // subtitle.
        FansGroup loadingItem = loadingItemLazy.getValue();
        loadingItem.setSubtitle(RedPacketErrorsKt.getString(R.string.im_fans_group_loading));
        items.add(loadingItem);
        FansGroup errorItem = loadErrorItemLazy.getValue();
        errorItem.setSubtitle(RedPacketErrorsKt.getString(R.string.im_fans_group_load_error));
        items.add(errorItem);
        refreshIdSets(items);
    }

    /**
     * Rebuilds the three id collections from the given list and returns the index of the first
     * non-null, non-showing item for which isTypeEnabled is false, or -1. Index 0 is never
     * examined. For items where isTypeEnabled is false, every id goes into seenIds, and showing
     * items, or a null item with a null id, go into selectedIds. Finally memberIds copies
     * selectedIds, so hasChanges is false right after this call.
     */
    private int refreshIdSets(List<FansGroup> items) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 20072);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int index = -1;
        getMemberIds().clear();
        getSelectedIds().clear();
        getSeenIds().clear();

        for (int i = 1, size = items.size(); i < size; i++) {
            if (!FansGroupStatusKt.isTypeEnabled(items.get(i))) {
                if (items.get(i) != null && !FansGroupStatusKt.isShowing(items.get(i))) {
                    if (index == -1) {
                        index = i;
                    }
                } else {
                    getSelectedIds().add(items.get(i) != null ? items.get(i).groupId : null);
                }
                getSeenIds().add(items.get(i) != null ? items.get(i).groupId : null);
            }
        }
        getMemberIds().addAll(getSelectedIds());
        return index;
    }

    private void handleRefreshedData(final FansGroupListResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 20066).isSupported) {
            return;
        }
        ImLog.logInfo("SelfFansGroupViewModel", "handleRefreshedData");
        List<FansGroup> items = new ArrayList<>();
        if (response.groupList != null) {
            items.addAll(response.groupList);
        }
        // areEqual with false means a null hasFansGroup does not lead to the education view.
        boolean showEducation = ImAbTestFlag2.instance.isEnabled() && Intrinsics.areEqual(response.hasFansGroup, false);
        ImLog.logInfo("SelfFansGroupEducationFragment", "showWitchFragment:" + String.valueOf(educationState.getValue()));
        // A new value only updates educationState. When the value is unchanged, setting it would
        // be skipped, so onFetchResult is run directly with the stored value.
        if (educationState.getValue() == null || educationState.getValue().intValue() != (showEducation ? 1 : 0)) {
            educationState.setValue(showEducation ? 1 : 0);
        } else {
            onFetchResult(educationState.getValue());
        }
    }

    /**
     * 1 fills the intro fields, 0 builds the group list, and null or any other value does nothing.
     */
    public void onFetchResult(Integer result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 20059).isSupported) {
            return;
        }
        if (result == null) {
            return;
        }
        if (result.intValue() == 1) {
            bindLiveData();
        } else if (result.intValue() == 0) {
            loadInitialData();
        }
    }

    /**
     * Copies the intro data into the separate LiveData fields with fallbacks: the count falls back
     * to 0, the title and button text to string resources, the subtitle to an empty string, the
     * tags to an empty list, and the create info to null.
     */
    private void bindLiveData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20064).isSupported) {
            return;
        }
        countLiveData.setValue(fansGroupInfo != null && fansGroupInfo.introduce != null && fansGroupInfo.introduce.numCreator != null ? fansGroupInfo.introduce.numCreator : 0L);
        // In dark mode this is the dark URL or an empty string; otherwise it is the light URL,
        // which may be null.
        descLiveData.setValue(ImConfig2.isDarkModeEnabled() ? fansGroupInfo != null && fansGroupInfo.introduce != null && fansGroupInfo.introduce.introduceBackupUrlDark != null ? fansGroupInfo.introduce.introduceBackupUrlDark : "" : fansGroupInfo != null && fansGroupInfo.introduce != null ? fansGroupInfo.introduce.introduceBackupUrl : null);
        String title = fansGroupInfo != null && fansGroupInfo.introduce != null ? fansGroupInfo.introduce.title : null;
        titleLiveData.setValue(title == null || title.length() == 0 ? RedPacketErrorsKt.getString(R.string.im_fans_group_intro_title) : title);
        subtitleLiveData.setValue(fansGroupInfo != null && fansGroupInfo.introduce != null && fansGroupInfo.introduce.faqUrl != null ? fansGroupInfo.introduce.faqUrl : "");
        buttonTextLiveData.setValue(fansGroupInfo != null && fansGroupInfo.introduce != null && fansGroupInfo.introduce.faqDesc != null ? fansGroupInfo.introduce.faqDesc : RedPacketErrorsKt.getString(R.string.im_fans_group_faq));
        tagsLiveData.setValue(fansGroupInfo != null && fansGroupInfo.introduce != null && fansGroupInfo.introduce.icon != null ? fansGroupInfo.introduce.icon : CollectionsKt.<GroupHeaderInfo>emptyList());
        fansGroupLiveData.setValue(fansGroupInfo != null ? fansGroupInfo.groupCreateInfo : null);
    }

    /**
     * promptState follows hasMore, and false when it is absent. While more pages remain, the
     * cursor advances and the type 3 item is removed, so it can only be present after the last
     * page, and only when insertSelfItem allows it.
     */
    private void applyFetchedData(FansGroupListResponse response, List<FansGroup> groups) {
        if (PatchProxy.proxy(new Object[]{response, groups}, this, changeQuickRedirect, false, 20039).isSupported) {
            return;
        }
        promptState.setValue(response != null && response.hasMore != null ? response.hasMore : false);
        if (Intrinsics.areEqual(response != null ? response.hasMore : null, true)) {
            // A null nextCursor becomes -1, which stops fetchMore.
            nextCursor = response.nextCursor != null ? response.nextCursor : -1L;
            removeSelfItem(groups);
        } else {
            insertSelfItem(groups);
        }
    }

    /**
     * Appends the type 3 item when groupNumLeft is absent (read as -1) or not positive, and
     * removes it otherwise. Example: 0 inserts it and 2 removes it. An existing type 3 item in the
     * list stops the insert, and originalItems gets a copy only if it has no type 3 entry yet.
     */
    private void insertSelfItem(List<FansGroup> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 20057).isSupported) {
            return;
        }
        if ((fansGroupLiveData.getValue() != null && fansGroupLiveData.getValue().groupNumLeft != null ? fansGroupLiveData.getValue().groupNumLeft : -1) <= 0) {
            for (int i = 0, size = items.size(); i < size; i++) {
                if (items.get(i) != null && items.get(i).type == 3) {
                    return;
                }
            }
            if (ownerItem == null) {
                FansGroup selfGroup = new FansGroup();
                selfGroup.type = 3;
                selfGroup.setSubtitle(RedPacketErrorsKt.getString(R.string.im_fans_group_none_left));
                ownerItem = selfGroup;
            }
            items.add(ownerItem);
            ViewCallback callback2 = viewCallback;
            if (callback2 != null) {
                callback2.onDataChanged();
            }
            for (int i = 0, length = originalItems.size(); i < length; i++) {
                if (originalItems.get(i) != null && originalItems.get(i).type == 3) {
                    return;
                }
            }
            originalItems.add(ownerItem.copy());
        } else {
            removeSelfItem(items);
        }
    }

    /**
     * Removes only the first type 3 item and reports its index; returning right away stops the
     * loop from running on with bounds that no longer match the list.
     */
    private void removeSelfItem(List<FansGroup> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 20081).isSupported) {
            return;
        }
        for (int i = 0, size = items.size(); i < size; i++) {
            if (items.get(i) != null && items.get(i).type == 3) {
                if (i != -1) {
                    items.remove(i);
                    ViewCallback callback2 = viewCallback;
                    if (callback2 != null) {
                        callback2.onItemRemoved(i);
                    }
                }
                return;
            }
        }
    }

    /**
     * Makes the current list the new baseline after a successful save. originalItems gets copy()
     * results rather than the live items, and refreshIdSets makes selectedIds equal to memberIds,
     * so changedState can be set to false.
     */
    private void handleSaveResponse(BaseResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 20041).isSupported) {
            return;
        }
        ImLog.logInfo("SelfFansGroupViewModel", "handle save change");
        final List<FansGroup> fansGroups = itemsLiveData.getValue();
        if (fansGroups != null) {
            Collection<FansGroup> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fansGroups, 10));
            for (FansGroup item : fansGroups) {
                items.add(item != null ? item.copy() : null);
            }
            originalItems = new ArrayList<FansGroup>(items);
            refreshIdSets(fansGroups);
        }
        changedState.setValue(false);
        saveSuccessState.setValue(true);
        logIndexes();
    }

    /**
     * Appends a fetched page to a new list built from the current one. Groups whose id is already
     * in seenIds are dropped; example: seenIds {1, 2} and page [2, 3] appends only 3. Copies of
     * the new groups go into originalItems, and applyFetchedData adjusts paging and the type 3
     * item before the new list is published.
     */
    private void mergeMoreData(FansGroupListResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 20069).isSupported) {
            return;
        }
        List<FansGroup> groups = new ArrayList<>();
        List<FansGroup> current = itemsLiveData.getValue();
        if (current != null) {
            groups.addAll(current);
        }
        if (response.groupList != null) {
            List<FansGroup> newGroups = new ArrayList<>();
            for (FansGroup group : response.groupList) {
                if (!getSeenIds().contains(group != null ? group.groupId : null)) {
                    newGroups.add(group);
                }
            }
            groups.addAll(newGroups);
            Collection<FansGroup> newGroupsCopy = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(newGroups, 10));
            for (FansGroup group : newGroups) {
                newGroupsCopy.add(group != null ? group.copy() : null);
            }
            originalItems.addAll(new ArrayList<FansGroup>(newGroupsCopy));
        }
        applyFetchedData(response, groups);

        itemsLiveData.setValue(groups);
        logIndexes();
    }

    /**
     * Compares memberIds with selectedIds position by position, so reordering alone counts as a
     * change: [5, 7] against [7, 5] gives true. A different size is true right away.
     */
    private boolean hasChanges() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20063);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (getSelectedIds().size() != getMemberIds().size()) {
            return true;
        }
        for (int i = 0, size = getSelectedIds().size(); i < size; i++) {
            if (!Intrinsics.areEqual(getSelectedIds().get(i), getMemberIds().get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares only the positions both lists share: "1" if any of them differ and "0" otherwise.
     * Example: selected [5] and members [5, 7] give "0", because ids added or removed at the end
     * do not count.
     */
    private String getChangeFlag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20071);
        if (result.isSupported) {
            return (String) result.result;
        }
        for (int i = 0, length = Math.min(getSelectedIds().size(), getMemberIds().size()); i < length; i++) {
            if (!Intrinsics.areEqual(getSelectedIds().get(i), getMemberIds().get(i))) {
                return "1";
            }
        }
        return "0";
    }

    /**
     * Counts the ids showing at the last load or save; isSelfBelowLimit and isSelectedBelowLimit
     * count the ids showing now instead.
     */
    public boolean isOriginalBelowLimit() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20040);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getSelectedIds().size() < maxCount;
    }

    public boolean isSelfBelowLimit() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20076);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getMemberIds().size() < maxCount;
    }

    private boolean isSelectedBelowLimit() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20043);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getMemberIds().size() < maxCount;
    }

    /**
     * Builds the first list from fansGroupInfo.groupList, adds the placeholders and starts the
     * banner prefetch, keeps copies as the baseline, and applies the limit, paging and type 3 item
     * before publishing and reporting.
     */
    private void loadInitialData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20042).isSupported) {
            return;
        }
        ArrayList<FansGroup> items = new ArrayList<>();
        items.addAll(fansGroupInfo != null && fansGroupInfo.groupList != null ? fansGroupInfo.groupList : CollectionsKt.<FansGroup>emptyList());
        prependHeaderItems(items);
        Collection<FansGroup> itemsCopy = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (FansGroup item : items) {
            itemsCopy.add(item != null ? item.copy() : null);
        }
        // The copies are taken before applyFetchedData runs; a type 3 item added there gets its
        // own copy in originalItems through insertSelfItem.
        originalItems = new ArrayList<>(itemsCopy);
        // Must come before applyFetchedData, because insertSelfItem decides by the groupNumLeft
        // that this sets.
        applyGroupMeta(fansGroupInfo);
        applyFetchedData(fansGroupInfo, items);
        itemsLiveData.setValue(items);
        reportSaveState();
        logIndexes();
    }

    /**
     * Reports the baseline: selectedIds size as selected, the rest of seenIds as unselected (seen
     * 8 and selected 3 gives 5), and whether groupNumLeft is above 0, with an absent value counted
     * as 0.
     */
    public void reportSaveState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20054).isSupported) {
            return;
        }
        int selectCount = getSelectedIds().size();
        int seenCount = getSeenIds().size() - getSelectedIds().size();
        boolean hasLeftCount = (fansGroupLiveData.getValue() != null && fansGroupLiveData.getValue().groupNumLeft != null ? fansGroupLiveData.getValue().groupNumLeft : 0) > 0;
        ImEventTracker.reportSelectDisplay(groupTag, selectCount, seenCount, hasLeftCount);

    }

    /**
     * Same counts as reportSaveState but taken from memberIds, plus changeCount, which is members
     * minus baseline and negative when fewer now show (3 selected, 2 members gives -1), and the
     * prefix flag from getChangeFlag.
     */
    private void reportState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20044).isSupported) {
            return;
        }
        int selectCount = getMemberIds().size();
        int seenCount = getSeenIds().size() - getMemberIds().size();
        boolean hasLeftCount = (fansGroupLiveData.getValue() != null && fansGroupLiveData.getValue().groupNumLeft != null ? fansGroupLiveData.getValue().groupNumLeft : 0) > 0;
        int changeCount = getMemberIds().size() - getSelectedIds().size();
        String changeFlag = getChangeFlag();
        ImEventTracker.reportSaveClick(groupTag, selectCount, seenCount, hasLeftCount, changeCount, changeFlag);

    }

    private void applyGroupMeta(FansGroupListResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 20068).isSupported) {
            return;
        }
        // A missing response or showCountLimit resets the cap to 5, and the create info to null.
        maxCount = response != null && response.showCountLimit != null ? response.showCountLimit : 5;
        fansGroupLiveData.setValue(response != null ? response.groupCreateInfo : null);
    }

    private void logIndexes() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20047).isSupported) {
            return;
        }
        List<FansGroup> items = itemsLiveData.getValue();
        if (items != null) {
            for (int index = 0, size = items.size(); index < size; index++) {
                ImLog.logInfo("SelfFansGroupViewModel", "index :" + index + " selfGroup " + items.get(index));
            }
        }
    }

    public void setViewCallback(ViewCallback viewCallback) {
        if (PatchProxy.proxy(new Object[]{viewCallback}, this, changeQuickRedirect, false, 20053).isSupported) {
            return;
        }
        this.viewCallback = viewCallback;
    }

    /**
     * 重置数据
     */
    public void reset() {
        // Clears the id collections and the baseline, but leaves itemsLiveData, fansGroupInfo,
        // nextCursor and maxCount as they are.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20055).isSupported) {
            return;
        }
        getMemberIds().clear();
        getSelectedIds().clear();
        getSeenIds().clear();
        originalItems.clear();
        changedState.setValue(false);
    }

    @Override
    public void handleMsg(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 20080).isSupported) {
            return;
        }
        if (msg == null) {
            return;
        }
        // In each case, a non-null obj of the wrong type, a null obj and a non-zero status_code
        // all report that case's number to loadFailAction. Any other what value is ignored.
        switch (msg.what) {
            // 初始化
            case 1:
                ImLog.logInfo("SelfFansGroupEducationFragment", "INIT_SELF_FANS_GROUP");
                if (msg.obj != null && !(msg.obj instanceof FansGroupListResponse)) {
                    reportLoadFail(1);
                } else {
                    FansGroupListResponse response = (FansGroupListResponse) msg.obj;
                    if (response != null && response.status_code == 0) {
                        // Stored before handleRefreshedData, because bindLiveData and
                        // loadInitialData read fansGroupInfo rather than the argument.
                        fansGroupInfo = response;
                        loadFailAction.setValue(-1);
                        handleRefreshedData(response);
                    } else {
                        reportLoadFail(1);
                    }
                }
                // Cleared whether the reply succeeded or failed.
                loadingState.setValue(false);

                break;
            // 刷新
            case 4:
                if (msg.obj != null && !(msg.obj instanceof FansGroupListResponse)) {
                    reportLoadFail(4);
                } else {
                    FansGroupListResponse response = (FansGroupListResponse) msg.obj;

                    if (response != null && response.status_code == 0) {
                        fansGroupInfo = response;
                        loadFailAction.setValue(-1);
                        handleRefreshedData(response);
                    } else {
                        reportLoadFail(4);
                    }
                }
                loadingState.setValue(false);

                break;
            // 保存
            case 2:
                if (msg.obj != null && !(msg.obj instanceof BaseResponse)) {
                    reportLoadFail(2);
                } else {
                    BaseResponse response = (BaseResponse) msg.obj;

                    if (response != null && response.status_code == 0) {
                        loadFailAction.setValue(-1);
                        handleSaveResponse(response);

                    } else {
                        reportLoadFail(2);
                    }

                }
                loadingState.setValue(false);
                break;
            // 加载更多
            case 3:
                if (msg.obj != null && !(msg.obj instanceof FansGroupListResponse)) {
                    reportLoadFail(3);
                } else {

                    FansGroupListResponse response = (FansGroupListResponse) msg.obj;
                    if (response != null && response.status_code == 0) {
                        loadFailAction.setValue(-1);
                        mergeMoreData(response);

                    } else {
                        reportLoadFail(3);
                    }

                }
                // Case 3 resets fetchingMoreState rather than loadingState, which lets fetchMore
                // send again.
                fetchingMoreState.setValue(false);

                break;
        }
    }

    /**
     * Swaps two rows in the live list in place without publishing a new value or calling the view,
     * then recomputes memberIds from the showing block and updates the changed flag.
     */
    public void swapItems(int from, int to) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(from), Integer.valueOf(to)}, this, changeQuickRedirect, false, 20075).isSupported) {
            return;
        }
        Collections.swap(itemsLiveData != null ? itemsLiveData.getValue() : null, from, to);
        refreshSelectedSublist();
        changedState.setValue(hasChanges());
    }

    /**
     * Used after a group joins the showing block. It clears any non-empty type 1 subtitle, and
     * clears the title and subtitle of each type 2 item that has no type 0 item after it. Returns
     * the changed indices so the view can rebind them.
     */
    private int[] applyHeaderRules() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20051);
        if (result.isSupported) {
            return (int[]) result.result;
        }
        List<Integer> changedIndices = new ArrayList<>();
        List<FansGroup> items = itemsLiveData.getValue();
        if (items != null) {
            for (int index = 0, size = items.size(); index < size; index++) {
                if (items.get(index) != null && items.get(index).type == 1 && items.get(index) != null) {
                    CharSequence subtitle = items.get(index).subtitle;
                    if (subtitle != null && subtitle.length() > 0) {
                        if (items.get(index) != null) {
                            items.get(index).setSubtitle("");
                        }
                        changedIndices.add(index);
                    }
                }
                if (items.get(index) != null && items.get(index).type == 2 && hasNoPendingAfter(items, index, items.get(index))) {
                    if (items.get(index) != null) {
                        items.get(index).setTitle("");
                    }
                    if (items.get(index) != null) {
                        items.get(index).setSubtitle("");
                    }
                    changedIndices.add(index);
                }
            }
        }
        return CollectionsKt.toIntArray(changedIndices);
    }

    /**
     * True when no type 0 item follows pos; a null origin returns true without scanning.
     */
    private boolean hasNoPendingAfter(List<FansGroup> items, int pos, FansGroup origin) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{items, Integer.valueOf(pos), origin}, this, changeQuickRedirect, false, 20077);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (origin != null) {
            for (int index = pos + 1, size = items.size(); index < size; index++) {
                if (items.get(index) != null && items.get(index).type == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Used after a group leaves the showing block. A type 1 item directly above a type 2 item gets
     * the subtitle chosen by the experiment variant, and a type 2 item with an empty, non-null
     * title gets the default title back and an empty subtitle. The loop starts at 1 so index - 1
     * is valid.
     */
    private int[] applyTrailingRules() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20049);
        if (result.isSupported) {
            return (int[]) result.result;
        }
        List<Integer> changedIndices = new ArrayList<>();
        List<FansGroup> items = itemsLiveData.getValue();
        if (items != null) {
            for (int index = 1, size = items.size(); index < size; index++) {
                if (items.get(index - 1) != null && items.get(index - 1).type == 1) {
                    if (items.get(index) != null && items.get(index).type == 2) {
                        if (items.get(index - 1) != null) {
                            items.get(index - 1).setSubtitle(ImSingleVariantExperiment.instance.isMatchesVariant() ?
                                    RedPacketErrorsKt.getString(R.string.im_fans_group_loading_groups) : RedPacketErrorsKt.getString(R.string.im_fans_group_loading_groups_alt));
                        }
                        changedIndices.add(index - 1);
                    }
                }
                if (items.get(index) != null && items.get(index).type == 2) {
                    if (items.get(index) != null && items.get(index).title != null && items.get(index).title.length() == 0) {
                        if (items.get(index) != null) {
                            items.get(index).setTitle(RedPacketErrorsKt.getString(R.string.im_fans_group_default_title));
                        }
                        if (items.get(index) != null) {
                            items.get(index).setSubtitle("");
                        }
                        changedIndices.add(index);
                    }
                }
            }
        }
        return CollectionsKt.toIntArray(changedIndices);
    }

    public void fetchInit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20056).isSupported) {
            return;
        }
        ImLog.logInfo("SelfFansGroupViewModel", "fetch init");
        loadingState.setValue(true);
        // Cursor 0 requests the first page, and what 1 sends the reply to handleMsg case 1;
        // fetchUpdate differs only in using 4.
        ImApiUtil.queryFansGroupByUid(getHandler(), 0L, 1, sourceTag);
    }

    public void fetchUpdate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20067).isSupported) {
            return;
        }
        ImLog.logInfo("SelfFansGroupViewModel", "fetch update");
        loadingState.setValue(true);
        ImApiUtil.queryFansGroupByUid(getHandler(), 0L, 4, sourceTag);
    }

    public void fetchMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20084).isSupported) {
            return;
        }
        ImLog.logInfo("SelfFansGroupViewModel", "fetch more");
        // Sends only when nextCursor is not -1 (a null cursor passes and sends -1) and no earlier
        // load-more is waiting, so at most one page request is pending until case 3 clears the
        // flag.
        if ((nextCursor == null || nextCursor.longValue() != -1L) && Intrinsics.areEqual(fetchingMoreState.getValue(), false)) {
            fetchingMoreState.setValue(true);
            ImApiUtil.queryFansGroupByUid(getHandler(), nextCursor != null ? nextCursor.longValue() : -1L, 3, sourceTag);
        }

    }

    private WeakHandler getHandler() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20050);
        return (WeakHandler) (result.isSupported ? result.result : handler.getValue());
    }

    /**
     * Restores the baseline. The published list holds copy() results rather than the objects in
     * originalItems, so in-place edits made afterwards leave the baseline intact and a later
     * revert still works; the ids are rebuilt and changedState goes false.
     */
    public void revertChanges() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20070).isSupported) {
            return;
        }
        Iterable<FansGroup> items = originalItems;
        Collection<FansGroup> itemsCopy = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (FansGroup item : items) {
            itemsCopy.add(item != null ? item.copy() : null);
        }
        List<FansGroup> copyOfItems = new ArrayList<FansGroup>(itemsCopy);
        itemsLiveData.setValue(copyOfItems);
        refreshIdSets(copyOfItems);
        changedState.setValue(false);
    }

    /**
     * 返回展示中的圈与指定下标最近的可用位置
     */
    public Pair<Integer, String> findBannerInfo() {
        // Returns the index of the first type 4 item and its banner jumpSchema, or an empty string
        // when that is missing. Returns null when the list is null or has no type 4 item.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20078);
        if (result.isSupported) {
            return (Pair<Integer, String>) result.result;
        }
        List<FansGroup> items = itemsLiveData.getValue();
        if (items != null) {
            for (int index = 0, size = items.size(); index < size; index++) {
                FansGroup group = items.get(index);
                if (group != null && group.type == 4) {
                    GroupBanner banner = group.banner;
                    String link = banner != null && banner.jumpSchema != null ? banner.jumpSchema : "";
                    return new Pair<>(index, link);
                }
            }
        }
        return null;
    }

    /**
     * Scans from the top, collecting the ids of showing items and skipping items for which
     * isTypeEnabled is true, and stops at the first other non-showing item. Example, with
     * isTypeEnabled false for all: [s1, s2, g, s3] sends [s1, s2]. The reply arrives at handleMsg
     * case 2. reportState runs even when there is no list and no request is sent.
     */
    public void submitSelected() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20052).isSupported) {
            return;
        }
        List<FansGroup> fansGroups = itemsLiveData.getValue();
        if (fansGroups != null) {
            loadingState.setValue(true);
            List<Long> groupIds = new ArrayList<>();
            for (int index = 0, size = fansGroups.size(); index < size; index++) {
                if (FansGroupStatusKt.isShowing(fansGroups.get(index))) {
                    groupIds.add(fansGroups.get(index) != null ? fansGroups.get(index).groupId : null);
                } else if (!FansGroupStatusKt.isTypeEnabled(fansGroups.get(index))) {
                    break;
                }
            }

            ImApiUtil.queryFansGroupByList(getHandler(), groupIds, 2, sourceTag);
        }
        reportState();
    }

    /**
     * Sets memberIds to the ids from the first showing item through the last one, in list order,
     * including any non-showing items between them; example: [p, s1, x, s2] gives the ids of s1, x
     * and s2. With nothing showing, memberIds becomes empty.
     */
    private void refreshSelectedSublist() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20083).isSupported) {
            return;
        }
        int first = -1;
        int last = -1;
        List<FansGroup> items = itemsLiveData.getValue();
        if (items != null) {
            for (int index = 0, size = items.size(); index < size; index++) {
                if (items.get(index) != null && FansGroupStatusKt.isShowing(items.get(index))) {
                    first = index;
                    break;
                }
            }
        }
        List<FansGroup> items2 = itemsLiveData.getValue();
        if (items2 != null) {
            ListIterator<FansGroup> iterator = items2.listIterator(items2.size());
            while (iterator.hasPrevious()) {
                FansGroup previous = iterator.previous();
                if (previous != null && FansGroupStatusKt.isShowing(previous)) {
                    last = iterator.nextIndex();
                    break;
                }
            }
        }
        List<Long> showingIds;
        List<FansGroup> items3 = first != -1 && last != -1 ? itemsLiveData.getValue() : null;
        if (items3 != null) {
            List<FansGroup> showingItems = items3.subList(first, last + 1);
            showingIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(showingItems, 10));
            for (FansGroup group : showingItems) {
                showingIds.add(group != null ? group.groupId : null);
            }
        } else {
            showingIds = CollectionsKt.emptyList();
        }
        getMemberIds().clear();
        getMemberIds().addAll(showingIds);
    }

    /**
     * 返回展示中的圈在列表中的起止位置
     */
    public int[] findSelfRange() {
        // Uses the same first and last scans as refreshSelectedSublist; either end stays -1 when
        // nothing shows or the list is null.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20038);
        if (result.isSupported) {
            return (int[]) result.result;
        }
        int start = -1;
        int end = -1;
        List<FansGroup> items = itemsLiveData.getValue();
        if (items != null) {
            for (int index = 0, size = items.size(); index < size; index++) {
                if (items.get(index) != null && FansGroupStatusKt.isShowing(items.get(index))) {
                    start = index;
                    break;
                }
            }
        }
        List<FansGroup> items2 = itemsLiveData.getValue();
        if (items2 != null) {
            ListIterator<FansGroup> iterator = items2.listIterator(items2.size());
            while (iterator.hasPrevious()) {
                FansGroup previous = iterator.previous();
                if (previous != null && FansGroupStatusKt.isShowing(previous)) {
                    end = iterator.nextIndex();
                    break;
                }
            }
        }
        return new int[]{start, end};
    }

    /**
     * Codes sent here are 1 to 4 from the handleMsg cases and 6 from onIconClick; -1 means no
     * failure.
     */
    private void reportLoadFail(int action) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(action)}, this, changeQuickRedirect, false, 20073).isSupported) {
            return;
        }
        ImLog.logInfo("SelfFansGroupViewModel", "loading fail action " + action);
        loadFailAction.setValue(action);
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20074).isSupported) {
            return;
        }
        super.onCleared();
        // Dropping the view means later list changes, such as a banner prefetch finishing, skip
        // the callback.
        viewCallback = null;
    }

    /**
     * Receives notices of list changes; the array passed to onItemMoved lists rows whose texts the
     * placeholder rules just rewrote.
     */
    public interface ViewCallback {
        void onItemMoved(int fromPos, int toPos, int[] changedIndices);

        void onItemInserted(int position);

        void onItemRemoved(int position);

        void onDataChanged();
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    public static final Companion companion = new Companion(null);
}
