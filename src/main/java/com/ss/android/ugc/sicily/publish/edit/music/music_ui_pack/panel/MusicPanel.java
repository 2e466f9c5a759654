/*
 * Keeps a list of music models behind a RecyclerView panel and turns them into adapter items that
 * carry selection, focus, loading and animation flags. The index setters store a new selectedIndex
 * or focusedIndex and then rebuild every item through createItemsDefault and createItems, so each
 * item's flags come from the current fields. When musicList is empty, the stored panelItems are
 * pushed instead. appendMusicList adds items numbered on from the old size, while replaceMusicList
 * swaps the whole list with a full update. A separate map and set keyed by mid record selected
 * music, and release cancels animations and marks the panel so that items built later have
 * animation turned off.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.music.model.Music2;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.AiMusicService;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.info.MusicInfo;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicFeatureFlags;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicReportListener;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.model.MusicPanelParams;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list.listener.ItemClickListener;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list.adapter.VerticalMusicPanelViewHolder;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list.adapter.VerticalMusicPanelViewItem;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.FeedItem;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.adapter.AllFeedAdapter;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.adapter.UpdateMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MusicPanel {

    /**
     * Static redirect passed to each PatchProxy.proxy call in this class. When the proxy reports
     * isSupported, the method returns the proxy's result, or simply returns, before running its
     * own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    public static final Companion Companion = new Companion(null);

    /**
     * Set once per instance through the constructor and kept in the final tab field.
     */
    public enum PanelTab {
        RECOMMEND,        // 推荐 tab
        COLLECT;          // 收藏 tab

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public MusicPanelParams params;
    public int mode;
    public MusicFeatureFlags features;
    public ItemClickListener listener;
    public final PanelTab tab;
    public final RecyclerView recyclerView;
    public final Function0<Unit> onDataChanged;

    /**
     * The adapter is built on the first getAdapter call, not during construction. AdapterProvider
     * reads onDataChanged only at that point, after the constructor has assigned it.
     */
    public final Lazy<AllFeedAdapter> adapterLazy = LazyKt.lazy(new AdapterProvider());

    public final AllFeedAdapter getAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, MusicPanel.patchRedirect, false, 59286);
        return (AllFeedAdapter) (result.isSupported ? result.result : adapterLazy.getValue());
    }

    private final class AdapterProvider implements Function0<AllFeedAdapter> {

        public AdapterProvider() {

        }

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public AllFeedAdapter invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59267);
            if (result.isSupported) {
                return (AllFeedAdapter) result.result;
            }
            // Reads the outer field when invoked, so the callback given to the constructor is the
            // one the adapter receives.
            Function0<Unit> onDataChanged = MusicPanel.this.onDataChanged;
            return new AllFeedAdapter(onDataChanged);
        }

    }

    /**
     * Indices in this list are the positions that selectedIndex, focusedIndex and getMusicAt refer
     * to. While it is empty, the update paths show panelItems instead.
     */
    public List<MusicBuzModel> musicList = new ArrayList<>();
    /**
     * Stays null until setItems is called. A null value is passed straight to the adapter if an
     * update runs before then.
     */
    public List<? extends FeedItem> panelItems;

    public boolean animationEnabled = true;
    public boolean released;
    /**
     * -1 means nothing is selected. getOrNull turns -1, or any index past the end, into a null
     * music.
     */
    public int selectedIndex = -1;
    public int focusedIndex = -1;
    public MusicInfo player;
    public AnimatorSet animatorSet;
    public final List<Animator> animators;
    /**
     * Starts at 1 and is reset to 1 by release.
     */
    public int phase;
    public boolean showLoading;
    public AiMusicService aiMusicConfig;
    public MusicReportListener panelState;

    /**
     * Maps a music mid to true once addSelectedMusic has seen it. Insertion order is kept.
     */
    public Map<String, Boolean> selectionMap;
    public Set<String> selectedMids;

    /**
     * Default-argument bridge. If bit 1 of i2 is set, params becomes null; for example, i2 = 1
     * passes null even when params was given. All other arguments pass through unchanged.
     */
    public MusicPanel(
            MusicPanelParams params,
            int mode,
            MusicFeatureFlags features,
            ItemClickListener listener,
            PanelTab tab,
            RecyclerView recyclerView,
            Function0<Unit> onDataChanged,
            int i2,
            DefaultConstructorMarker jVar
    ) {

        this(
                (i2 & 1) != 0 ? null : params,
                mode,
                features,
                listener,
                tab,
                recyclerView,
                onDataChanged
        );

    }

    public MusicPanel(
              MusicPanelParams params,
              int mode,
              MusicFeatureFlags features,
              ItemClickListener listener,
              PanelTab tab,
              RecyclerView recyclerView,
              Function0<Unit> onDataChanged) {
        this.params = params;
        this.mode = mode;
        this.features = features;
        this.listener = listener;
        this.tab = tab;
        this.recyclerView = recyclerView;
        this.onDataChanged = onDataChanged;
        this.animationEnabled = true;
        this.selectedIndex = -1;
        this.focusedIndex = -1;
        // Starts with a default-built MusicInfo so player is never null before setMusicInfo is
        // called.
        this.player = new MusicInfo.Builder().build();
        this.animatorSet = new AnimatorSet();
        this.animators = new ArrayList<>();
        this.phase = 1;
        this.selectionMap = new LinkedHashMap();
        this.selectedMids = new LinkedHashSet();
        this.showLoading = true;
    }

    /**
     * Only switches the adapter's footer on or off. Nothing else in the panel changes.
     */
    public final void setPanelVisible(boolean isAspectRatio) {

        if (PatchProxy.proxy(new Object[]{new Byte(isAspectRatio ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 59296).isSupported) {
            return;
        }
        getAdapter().setFootEnabled(isAspectRatio);

    }

    public final void setMusicInfo(MusicInfo jsonValueNumberUnescaped) {

        if (PatchProxy.proxy(new Object[]{jsonValueNumberUnescaped}, this, patchRedirect, false, 59308).isSupported) {
            return;
        }
        this.player = jsonValueNumberUnescaped;

    }

    /**
     * model.getMusic() must be non-null. A null mid records nothing at all.
     */
    public final void addSelectedMusic(MusicBuzModel model) {

        if (PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 59293).isSupported) {
            return;
        }
        String mid = model.getMusic().getMid();
        if (mid == null) return;
        // An entry that is missing or false becomes true; an entry that is already true is left as
        // it is. Adding the same mid twice therefore changes nothing, and the set drops the
        // duplicate.
        if (selectionMap.get(mid) == null || Intrinsics.areEqual(selectionMap.get(mid), Boolean.valueOf(false))) {
            selectionMap.put(mid, true);
        }
        selectedMids.add(mid);

    }

    public final void setFooterCallback(Function0<Unit> function0) {

        if (PatchProxy.proxy(new Object[]{function0}, this, patchRedirect, false, 59310).isSupported) {
            return;
        }
        // Replaces the adapter's load-more callback, so only the most recently set function is
        // kept.
        this.getAdapter().loadMoreListener = function0;

    }

    /**
     * The list is always stored, but it is pushed now only when there is no music. Later updates
     * that find musicList empty push this stored list.
     */
    public final void setItems(List<? extends FeedItem> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 59291).isSupported) {
            return;
        }
        panelItems = list;
        if (musicList.isEmpty()) {
            this.getAdapter().updateItems(list, UpdateMode.PartUpdate);
        }
    }

    public final void checkSelectedHolder() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 59289).isSupported) {
            return;
        }

        RecyclerView recyclerView = this.recyclerView;
        RecyclerView.ViewHolder position = recyclerView != null ? recyclerView.findViewHolderForAdapterPosition(selectedIndex) : null;
        boolean z = position instanceof VerticalMusicPanelViewHolder;

    }

    public final void checkFocusedHolder() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 59300).isSupported) {
            return;
        }

        RecyclerView recyclerView = this.recyclerView;
        RecyclerView.ViewHolder position = recyclerView != null ? recyclerView.findViewHolderForAdapterPosition(selectedIndex) : null;
        boolean z = position instanceof VerticalMusicPanelViewHolder;

    }

    /**
     * Clears both indices to -1. Each of the three calls rebuilds the items, so three updates
     * reach the adapter.
     */
    public final void resetSelection() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 59269).isSupported) {
            return;
        }
        selectIndex(-1, false);
        setSelectedIndex(-1);
        setFocusedIndex(-1);

    }

    /**
     * Returns null when no selection exists (-1) or when selectedIndex is past the end of
     * musicList.
     */
    public final MusicBuzModel getSelectedMusic() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 59309);
        if (result.isSupported) {
            return (MusicBuzModel) result.result;
        }
        return CollectionsKt.getOrNull(musicList, selectedIndex);

    }

    public final MusicBuzModel getFocusedMusic() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 59287);
        if (result.isSupported) {
            return (MusicBuzModel) result.result;
        }
        return CollectionsKt.getOrNull(musicList, focusedIndex);

    }

    public final void cancelAnimation() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 59275).isSupported) {
            return;
        }
        if (this.animatorSet.isRunning()) {
            this.animatorSet.cancel();
        }
    }

    /**
     * Only switches the adapter footer to its loading-start state.
     */
    public final void showPanel() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 59301).isSupported) {
            return;
        }
        this.getAdapter().showFootLoadingStart();

    }

    /**
     * Only asks the adapter to show its error item. musicList and panelItems are untouched.
     */
    public final void refreshPanel() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 59295).isSupported) {
            return;
        }
        this.getAdapter().showErrorItem();

    }

    /**
     * Only switches the adapter footer to its centred loading state.
     */
    public final void clearPanel() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 59281).isSupported) {
            return;
        }
        this.getAdapter().showFootLoadingCenter();

    }

    /**
     * Only switches the adapter footer to its loading-end state.
     */
    public final void dismissPanel() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 59292).isSupported) {
            return;
        }
        this.getAdapter().showFootLoadingEnd();

    }

    public final void refreshFullList() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 59299).isSupported) {
            return;
        }
        this.dispatchFullUpdate();

    }

    /**
     * Rebuilds every item from musicList, numbered from 0, so flag changes reach all rows. With no
     * music, it pushes panelItems instead. Both cases use PartUpdate.
     */
    private final void dispatchPartialUpdate() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 59283).isSupported) {
            return;
        }
        if (this.musicList.isEmpty()) {
            this.getAdapter().updateItems(panelItems, UpdateMode.PartUpdate);
        } else {
            this.getAdapter().updateItems(createItemsDefault(this, musicList, 0, 2, null), UpdateMode.PartUpdate);
        }

    }

    /**
     * Differs from dispatchPartialUpdate only when musicList is non-empty; in that case the items
     * go to the adapter as a FullUpdate. The empty case still uses PartUpdate.
     */
    private final void dispatchFullUpdate() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 59311).isSupported) {
            return;
        }
        if (this.musicList.isEmpty()) {
            this.getAdapter().updateItems(panelItems, UpdateMode.PartUpdate);
        } else {
            this.getAdapter().updateItems(createItemsDefault(this, musicList, 0, 2, null), UpdateMode.FullUpdate);
        }

    }

    /**
     * A negative focusedIndex does nothing. findViewHolderForAdapterPosition returns null for a
     * row that is not laid out, so rotation starts only on a holder that is currently bound.
     */
    public final void rebindFocusedHolder() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 59277).isSupported) {
            return;
        }

        if (this.focusedIndex < 0) {
            return;
        } else {
            RecyclerView recyclerView = this.recyclerView;
            RecyclerView.ViewHolder d02 = (recyclerView != null ? recyclerView.findViewHolderForAdapterPosition(this.focusedIndex) : null);
            if (d02 instanceof VerticalMusicPanelViewHolder) {
                ((VerticalMusicPanelViewHolder) d02).startCoverRotation();
            }
        }
    }

    /**
     * Setting released makes createItem pass a false animation flag for items built after this
     * point. release itself rebuilds nothing.
     */
    public final void release() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 59290).isSupported) {
            return;
        }
        this.released = true;
        this.phase = 1;
        this.animators.clear();
        // cancel runs before removeAllListeners, so the listeners still receive the cancel and end
        // callbacks before they are detached.
        this.animatorSet.cancel();
        this.animatorSet.removeAllListeners();

    }

    /**
     * Acts on the holder at focusedIndex and does nothing when that index is negative. If the
     * holder is on screen, its cover rotation stops. Otherwise every item is rebuilt so the
     * off-screen row picks up the current flags when it is bound.
     */
    public final void rebindSelectedHolder() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 59302).isSupported) {
            return;
        }
        if (this.focusedIndex < 0) {
            return;

        } else {
            RecyclerView recyclerView = this.recyclerView;
            RecyclerView.ViewHolder d02 = (recyclerView != null ? recyclerView.findViewHolderForAdapterPosition(this.focusedIndex) : null);
            if ((d02 instanceof VerticalMusicPanelViewHolder)) {
                ((VerticalMusicPanelViewHolder) d02).stopCoverRotation();
            } else {
                dispatchPartialUpdate();
            }
        }

    }

    /**
     * The flag is copied into every item on each rebuild, so the change shows straight away
     * through dispatchPartialUpdate.
     */
    public final void setShowLoading(boolean shouldShow) {

        if (PatchProxy.proxy(new Object[]{new Byte(shouldShow ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 59284).isSupported) {
            return;
        }
        this.showLoading = shouldShow;
        dispatchPartialUpdate();

    }

    /**
     * Returns null for any index outside 0 to size minus 1, including negative ones.
     */
    public final MusicBuzModel getMusicAt(int index) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, this, patchRedirect, false, 59304);
        if (result.isSupported) {
            return (MusicBuzModel) result.result;
        }
        return CollectionsKt.getOrNull(musicList, index);

    }

    /**
     * Rebuilds all items from musicList and pushes them as a PartUpdate. Unlike
     * dispatchPartialUpdate, it pushes an empty list rather than panelItems when there is no
     * music.
     */
    public final void notifyItemChangedAt(int index) {

        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, patchRedirect, false, 59279).isSupported) {
            return;
        }
        this.getAdapter().updateItems(createItemsDefault(this, musicList, 0, 2, null), UpdateMode.PartUpdate);

    }

    /**
     * Stores the index and rebuilds all items so the focus flag moves to the new row.
     */
    public final void setFocusedIndex(int iValue) {

        if (PatchProxy.proxy(new Object[]{new Integer(iValue)}, this, patchRedirect, false, 59278).isSupported) {
            return;
        }
        this.focusedIndex = iValue;
        dispatchPartialUpdate();

    }

    /**
     * A null list is ignored. The new items are numbered from the old size: with 20 items already
     * present and 10 appended, the new items get indices 20 to 29, so a selectedIndex of 25 flags
     * the sixth new item. They are appended to the adapter rather than rebuilding the whole list.
     */
    public final void appendMusicList(List<MusicBuzModel> list) {

        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 59313).isSupported) {
            return;
        }
        if (list != null) {
            int start = this.musicList.size();
            this.musicList.addAll(list);
            getAdapter().appendItems(createItems(list, start));
        }

    }

    /**
     * Linear scan that returns the position of the first item whose music mid equals the argument,
     * or -1 if none does. Because areEqual treats two nulls as equal, a null argument matches the
     * first item whose music or mid is null.
     */
    public final int indexOfMid(String jsonValueString) {

        Object[] args = new Object[1];
        args[0] = jsonValueString;

        PatchProxyResult result = PatchProxy.proxy(args, this, patchRedirect, false, 59316);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int i = 0;
        for (MusicBuzModel next : this.musicList) {
            Music2 music = next.getMusic();

            if (Intrinsics.areEqual(music != null ? (Object) music.getMid() : (Object) null, (Object) jsonValueString)) {
                return i;
            }
            i++;
        }
        return -1;

    }

    public final void removeSelectedMusic(MusicBuzModel music) {

        if (PatchProxy.proxy(new Object[]{music}, this, patchRedirect, false, 59294).isSupported) {
            return;
        }
        // Does nothing unless something is selected and musicList has items.
        if (selectedIndex != -1 && musicList != null && !musicList.isEmpty()) {
            if (music == null) {
                resetSelection();
            } else {
                // Moves the selection to the first item whose mid matches that of the given music.
                // If no item matches, the selection and focus are reset. music.getMusic() must be
                // non-null here.
                int i = 0;
                for (Object next : musicList) {
                    int i2 = i + 1;
                    // Guards the int counter against wrapping past Integer.MAX_VALUE.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    Music2 itemMusic = ((MusicBuzModel) next).getMusic();
                    // TextUtils.equals treats two null mids as equal, so an item with null music
                    // matches a model whose mid is null.
                    if (TextUtils.equals(itemMusic != null ? itemMusic.getMid() : null, music.getMusic().getMid())) {
                        selectIndex(i, false);
                        return;
                    }
                    i = i2;
                }
                resetSelection();
            }
        }

    }

    /**
     * Stores the index and rebuilds every item so the selected flag moves.
     */
    public final void setSelectedIndex(int iValue) {

        if (PatchProxy.proxy(new Object[]{new Integer(iValue)}, this, patchRedirect, false, 59270).isSupported) {
            return;
        }
        this.selectedIndex = iValue;
        dispatchPartialUpdate();

    }

    /**
     * list must be non-null. An empty list leaves musicList as it is and pushes panelItems. A
     * non-empty list replaces the contents of musicList, which is cleared first so none of the old
     * items remain, and then the adapter gets a full update.
     */
    public final void replaceMusicList(List<MusicBuzModel> list) {

        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 59306).isSupported) {
            return;
        }
        if (list.isEmpty()) {
            getAdapter().updateItems(panelItems, UpdateMode.PartUpdate);
        } else {
            this.musicList.clear();
            this.musicList.addAll(list);
            getAdapter().updateItems(createItemsDefault(this, musicList, 0, 2, null), UpdateMode.FullUpdate);
        }

    }


    /**
     * The selected flag is set when index equals selectedIndex. The focus flag is set only when
     * focusedIndex equals index and differs from selectedIndex. For example, selected 3 with
     * focused 3 flags no row as focused, while selected 3 with focused 5 flags row 5. Animation is
     * off after release or when animationEnabled is false.
     */
    private final VerticalMusicPanelViewItem createItem(MusicBuzModel musicBuzModel, int index) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{musicBuzModel, new Integer(index)}, this, patchRedirect, false, 59305);
        if (result.isSupported) {
            return (VerticalMusicPanelViewItem) result.result;
        }
        return new VerticalMusicPanelViewItem(musicBuzModel, selectedIndex == index, mode, (selectedIndex != focusedIndex && focusedIndex == index), !this.released && animationEnabled, showLoading, params, features, listener);

    }

    /**
     * index is added to each element's position in list, so the flags are compared against
     * positions in musicList rather than positions in the sublist.
     */
    private final List<VerticalMusicPanelViewItem> createItems(List<MusicBuzModel> list, int index) {

        Object[] args = new Object[2];
        args[0] = list;
        args[1] = new Integer(index);

        PatchProxyResult result = PatchProxy.proxy(args, this, patchRedirect, false, 59282);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Pre-sizes the result to the size of list when it is a collection, or to 10 otherwise.
        ArrayList jsonArray = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        int i = 0;
        for (Object next : list) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            jsonArray.add(createItem((MusicBuzModel) next, i + index));
            i = i2;
        }
        return (List<VerticalMusicPanelViewItem>) jsonArray;

    }

    /**
     * Stores i as selectedIndex and rebuilds every item. It has the same effect on the panel as
     * setSelectedIndex.
     */
    public final void selectIndex(int i, boolean z) {

        if (PatchProxy.proxy(new Object[]{new Integer(i), new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 59272).isSupported) {
            return;
        }

        this.selectedIndex = i;
        dispatchPartialUpdate();

    }

    /**
     * The order matters. rebindSelectedHolder runs while focusedIndex still holds the old value,
     * so it stops rotation on the old row, or rebuilds the items if that row is off screen. Then
     * the new index is stored, and rotation starts on the new row only when z is true. No rebuild
     * follows, so the focus flags on items change only through that off-screen path.
     */
    public final void setFocusedIndexWithFlag(int i, boolean z) {

        if (PatchProxy.proxy(new Object[]{new Integer(i), new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 59288).isSupported) {
            return;
        }
        rebindSelectedHolder();
        focusedIndex = i;
        if (z) {
            rebindFocusedHolder();
        }
    }

    // Default-argument bridge: bit 2 of the mask means the start index was omitted.
    public static List createItemsDefault(MusicPanel musicPanel, List list, int index, int iArray, Object obj) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{musicPanel, list, new Integer(index), new Integer(iArray), obj}, null, patchRedirect, true, 59274);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Every call in this class passes mask 2, so items are always numbered from 0.
        if ((iArray & 2) != 0) {
            index = 0;
        }
        return musicPanel.createItems(list, index);
    }

    /**
     * Holds no state. Its only instance is the static Companion field.
     */
    public static final class Companion {

        public Companion() {

        }

        public Companion(DefaultConstructorMarker jVar) {
            this();
        }

    }

}
