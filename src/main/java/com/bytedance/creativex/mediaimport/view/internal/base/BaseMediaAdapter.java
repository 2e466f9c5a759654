/*
 * Shows the items held by a MediaSelectionManager in a RecyclerView panel, with optional header
 * and footer wrappers and optional drag-to-reorder. Item holders report taps through selectHandler
 * and unselectHandler. These publish a MaterialEvent on eventSubject, and a deselect also removes
 * the item from the manager. Drag events from an ItemDragController are republished on
 * selectionSubject and applied to the manager as position moves. Adapter positions pass through
 * clampPosition to drop the header offset, and toItemPosition adds it back. Config2 is filled with
 * defaults and then changed by configFn in the constructor, so it is complete before start() and
 * getAdapter() read it.
 */
package com.bytedance.creativex.mediaimport.view.internal.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

import com.bytedance.creativex.ViewVisibilityKt;
import com.bytedance.creativex.mediaimport.view.internal.ItemEvent;
import com.bytedance.creativex.mediaimport.view.internal.MaterialEvent;
import com.bytedance.creativex.mediaimport.view.internal.MediaListViewModel;
import com.bytedance.creativex.mediaimport.view.internal.ListStateSource;
import com.bytedance.creativex.mediaimport.view.internal.MediaSelectionManager;
import com.bytedance.creativex.mediaimport.view.internal.SelectionState;
import com.bytedance.creativex.mediaimport.view.internal.base.SingleSelectViewHolder.SingleItemState;
import com.bytedance.creativex.mediaimport.view.internal.selector.CenterLayoutManager;
import com.bytedance.creativex.mediaimport.view.internal.selector.ItemDragController;
import com.bytedance.creativex.mediaimport.widget.NoopStateListener;
import com.ss.android.ugc.tools.view.widget.adapter.SimpleListAdapter;
import com.ss.android.ugc.tools.view.widget.state.StateView;
import com.ss.android.ugc.tools.view.widget.state.ViewState;

import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

@Metadata
public abstract class BaseMediaAdapter<DATA> extends RecyclerListPanel<DATA> implements MediaListViewModel<DATA> {
  /**
   * May be null. Every use checks for null; with no manager there are no observers,
   * getDataLiveData returns null, and every item binds as NON_SELECTED.
   */
  public final MediaSelectionManager<DATA> dataSource;
  public final Config2 config;
  /**
   * A BehaviorSubject, so a new subscriber first receives the last published click or cancel.
   * Callers only see it through getItems().
   */
  public final io.reactivex.subjects.BehaviorSubject<MaterialEvent<DATA>> eventSubject = io.reactivex.subjects.BehaviorSubject.create();
  /**
   * Carries every drag-controller event (drag, moved, released), republished unchanged before any
   * selection change.
   */
  public final io.reactivex.subjects.BehaviorSubject<ItemEvent> selectionSubject = io.reactivex.subjects.BehaviorSubject.create();
  /**
   * Assigned only by getAdapter() when footerEnabled is set; until then setFooterVisible does
   * nothing.
   */
  public com.ss.android.ugc.tools.view.widget.adapter.FooterAdapter footerAdapter;
  /**
   * Assigned only by getAdapter() when headerEnabled is set; until then setHeaderVisible does
   * nothing and header position mapping is skipped.
   */
  public com.ss.android.ugc.tools.view.widget.adapter.HeaderAdapter headerAdapter;

  /**
   * Receives selectHandler and unselectHandler from DataAdapter. The holder should call them with
   * its data, its outer adapter position and the new state.
   */
  public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType, Function3<? super DATA, ? super Integer, ? super SelectionState, Unit> selectCallback, Function3<? super DATA, ? super Integer, ? super SelectionState, Unit> cancelCallback);

  /**
   * The state comes from createBindState, which combines getDefaultSelectState with the manager's
   * state for this item.
   */
  public abstract void bindViewHolder(RecyclerView.ViewHolder holder, int position, DATA data, SingleItemState state);

  public void onHolderAttached(RecyclerView.ViewHolder holder) {}

  public void onHolderDetached(RecyclerView.ViewHolder holder) {}

  /**
   * Built once in the constructor and handed to every holder, so every holder routes into the same
   * onItemSelected and onItemDeselected.
   */
  public final Function3<DATA, Integer, SelectionState, Unit> selectHandler;
  public final Function3<DATA, Integer, SelectionState, Unit> unselectHandler;

  public final void onItemSelected(DATA data, int position, SelectionState changedState) {
    // The position arrives in outer adapter coordinates; clampPosition removes the header slot
    // before it is published.
    int currentPosition = clampPosition(position);
    eventSubject.onNext(new MaterialEvent.MaterialClick<>(data, currentPosition, changedState));
  }

  public final void onItemDeselected(DATA data, int position, SelectionState changedState) {
    // The event is published first and the manager deselects afterwards, so subscribers see the
    // cancel before the selected list changes.
    int currentPosition = clampPosition(position);
    eventSubject.onNext(new MaterialEvent.MaterialCanceled<>(data, currentPosition, changedState));
    MediaSelectionManager<DATA> mediaSelectionManager = dataSource;
    if (mediaSelectionManager != null) {
      mediaSelectionManager.deselect(data);
    }
  }

  public final void onItemSwapped(ItemEvent.ItemReleased released) {
    // Republished before the manager moves anything, with the raw outer positions.
    selectionSubject.onNext(released);

    int currentFrom = clampPosition(released.from);
    int currentTo = clampPosition(released.to);

    MediaSelectionManager<DATA> mediaSelectionManager = dataSource;
    if (mediaSelectionManager != null) {
      // mask 4: the third flag keeps its default value
      MediaSelectionManager.SelectionManagerDefaults.moveSelection(mediaSelectionManager, currentFrom, currentTo, false, config.moveOnRelease, 4, null);
    }
  }

  public final void onItemDrag(ItemEvent.ItemDrag drag) {
    // Only republishes; the selection itself is not touched during a drag.
    selectionSubject.onNext(drag);
  }

  public final void onItemMoved(ItemEvent.ItemMoved moved) {
    selectionSubject.onNext(moved);

    // With moveOnRelease off, each intermediate swap is applied to the manager as it happens, not
    // once at release.
    if (!config.moveOnRelease) {
      int currentFrom = clampPosition(moved.from);
      int currentTo = clampPosition(moved.to);

      MediaSelectionManager<DATA> mediaSelectionManager = dataSource;
      if (mediaSelectionManager != null) {
        // mask 8: the fourth flag keeps its default value
        MediaSelectionManager.SelectionManagerDefaults.moveSelection(mediaSelectionManager, currentFrom, currentTo, true, false, 8, null);
      }
    }
  }

  @Override
  public Observable<MaterialEvent<DATA>> getItems() {
    // hide() keeps callers from casting the result back to a Subject and pushing events into it.
    return eventSubject.hide();
  }

  @Override
  public Observable<ItemEvent> getViewState() {
    return selectionSubject.hide();
  }

  @Override
  public SimpleListAdapter<DATA> createAdapter() {
    // An inner class, so the adapter reaches this panel's createViewHolder, handlers and
    // createBindState.
    return new BaseMediaAdapter.DataAdapter();
  }

  @Override
  public void start() {
    // The superclass starts first. The item animator and drag helper are then set on its
    // RecyclerView, and observation begins on lifecycleOwner.
    super.start();
    setupItemAnimations();
    observe(lifecycleOwner);
  }

  @Override
  public LiveData<List<DATA>> getDataLiveData() {
    MediaSelectionManager<DATA> mediaSelectionManager = dataSource;
    // The selected items are the list data. With no manager there is none.
    return mediaSelectionManager != null ? mediaSelectionManager.getSelectedItems() : null;
  }

  public final void initRecycler() {
    // Posted so the scroll runs after pending layout. For example, with 3 items selected the
    // target is toItemPosition(2), the last item shifted past any header; with 0 selected nothing
    // scrolls.
    getRecyclerView().post(new Runnable() {
      @Override
      public final void run() {
        MediaSelectionManager<DATA> mediaSelectionManager = dataSource;
        if (mediaSelectionManager != null) {
          int startPosition = mediaSelectionManager.getSelectedCount();
          // With nothing selected the scroll is left alone; otherwise it goes to the end of the list.
          if (startPosition > 0) {
            int scrollTarget = toItemPosition(startPosition - 1);
            scrollToPosition(scrollTarget);
          }
        }

      }
    });
  }

  public ItemDragController createSelector() {
    // The three options are read when this is called, so they must be set before start().
    boolean animateEnabled = config.animateEnabled;
    Function2 addAnimator = config.addAnimator;
    Function2 removeAnimator = config.removeAnimator;
    return new ItemDragController(animateEnabled, addAnimator, removeAnimator);
  }

  private final void setupItemAnimations() {
    // Runs on every start(). Drag support is added only when dragEnabled is true, which is the
    // default.
    getRecyclerView().setItemAnimator(config.itemAnimator);
    if (config.dragEnabled) {
      ItemDragController selectionController = createSelector();
      selectionController.observeEvents().subscribe(new io.reactivex.functions.Consumer() {
        @Override
        public void accept(Object value) {
          onEvent((ItemEvent) value);
        }

        public final void onEvent(ItemEvent event) {
          // Null events and event types other than the three handled here are ignored.
          if (event != null) {
            if (event instanceof ItemEvent.ItemMoved) {
              onItemMoved((ItemEvent.ItemMoved) event);
            } else if (event instanceof ItemEvent.ItemReleased) {
              onItemSwapped((ItemEvent.ItemReleased) event);
            } else if (event instanceof ItemEvent.ItemDrag) {
              onItemDrag((ItemEvent.ItemDrag) event);
            }
          }
        }
      });

      androidx.recyclerview.widget.ItemTouchHelper.Callback touchCallback = selectionController.getItemTouchCallback();
      // ItemTouchHelper turns touch drags on the RecyclerView into calls on the controller's
      // callback, which produces the events routed above.
      new androidx.recyclerview.widget.ItemTouchHelper(touchCallback).attachToRecyclerView(getRecyclerView());
    }

  }

  @Override
  public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter() {
    // Wraps from the inside out: the header adapter wraps the data adapter, and the footer adapter
    // wraps that. Each call creates new wrappers and replaces the stored fields.
    RecyclerView.Adapter adapter = super.getAdapter();
    if (config.headerEnabled) {
      adapter = headerAdapter = new HeaderAdapter(adapter);
    }

    return config.footerEnabled ? (footerAdapter = new FooterAdapter(adapter)) : adapter;
  }

  @Override
  public RecyclerView.LayoutManager createLayoutManager(RecyclerView container) {
    // The container argument is not used; the layout manager always uses the panel's context.
    return new CenterLayoutManager(this.context);
  }

  public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
    // Fallback used when config.headerCreator is null or returns null.
    return new PlaceholderViewHolder(parent);
  }

  public RecyclerView.ViewHolder createFooterHolder(ViewGroup parent) {
    // Fallback used when config.footerCreator is null or returns null.
    return new PlaceholderViewHolder(parent);
  }

  public final void setHeaderVisible(boolean isVisible) {
    com.ss.android.ugc.tools.view.widget.adapter.HeaderAdapter adapter = headerAdapter;
    if (adapter != null) {
      adapter.setShowHeader(isVisible);
    }
  }

  public final void setFooterVisible(boolean isVisible) {
    com.ss.android.ugc.tools.view.widget.adapter.FooterAdapter adapter = footerAdapter;
    if (adapter != null) {
      adapter.setShowFooter(isVisible);
    }
  }

  @Override
  public View inflateRoot(ViewGroup parent) {
    return LayoutInflater.from(this.context).inflate(2131494039, parent, true);
  }

  private final void observe(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    MediaSelectionManager<DATA> mediaSelectionManager = dataSource;
    if (mediaSelectionManager != null) {
      // Both observers are tied to lifecycleOwner. The first hides the list when the selection is
      // empty; the second scrolls to the end when something is selected.
      mediaSelectionManager.getSelectedItems().observe(lifecycleOwner, new Observer() {
        public final void onItems(List<? extends DATA> items) {
          // A null or empty list hides the RecyclerView (GONE), and any non-empty list shows it
          // again.
          setEmptyState(items == null || items.isEmpty());
        }

        @Override
        public void onChanged(Object value) {
          onItems((List) value);
        }
      });
      mediaSelectionManager.getSelectionUpdates().observe(lifecycleOwner, new Observer() {
        public final void onSelection(Pair<? extends List<? extends DATA>, ? extends SelectionState> change) {
          // Only the state half of the pair is used; the list half is ignored here.
          SelectionState selectionState = change.component2();
          if (selectionState.isSelected()) {
            // A selection scrolls to the newest selected item. A deselect leaves the scroll where
            // it is.
            initRecycler();
          }

        }

        @Override
        public void onChanged(Object value) {
          onSelection((Pair) value);
        }
      });
    }
  }

  @Override
  public int toItemPosition(int position) {
    // Inverse of clampPosition: the data index becomes an outer adapter position by adding the
    // header's offset.
    int currentPosition = super.toItemPosition(position);
    if (config.headerEnabled) {
      com.ss.android.ugc.tools.view.widget.adapter.HeaderAdapter adapter = headerAdapter;
      currentPosition = adapter != null ? adapter.toOuterPosition(currentPosition) : currentPosition;
    }

    return currentPosition;
  }

  @Override
  public int clampPosition(int position) {
    int currentPosition = position;
    // With headerEnabled set but no header adapter built yet, the position passes through
    // unchanged before the superclass clamps it.
    if (config.headerEnabled) {
      com.ss.android.ugc.tools.view.widget.adapter.HeaderAdapter adapter = headerAdapter;
      currentPosition = adapter != null ? adapter.toInnerPosition(currentPosition) : currentPosition;
    }

    return super.clampPosition(currentPosition);
  }

  public SelectionState getDefaultSelectState(DATA data) {
    return SelectionState.NON_SELECTED;
  }

  public SingleItemState createBindState(DATA data, int position, boolean isPayload) {
    // The default comes from an overridable hook. The changed state falls back to NON_SELECTED
    // when there is no manager or it reports no state.
    SelectionState defaultState = getDefaultSelectState(data);
    MediaSelectionManager<DATA> mediaSelectionManager = dataSource;
    SelectionState changedState;
    if (mediaSelectionManager == null || (changedState = mediaSelectionManager.getSelectStateOf(data)) == null) {
      changedState = SelectionState.NON_SELECTED;
    }

    return new SingleItemState.DefaultSingleItemState(defaultState, changedState, isPayload);
  }

  public void setEmptyState(boolean isEmpty) {
    boolean isVisible = !isEmpty;
    // Hidden as GONE, not INVISIBLE, so the list takes no space while empty.
    ViewVisibilityKt.setVisibleOrGone(getRecyclerView(), isVisible);
  }

  @Override
  public StateView<ViewState> createStateView(View view) {
    // Returns a no-op state view, so page states are not drawn by this panel.
    return NoopStateListener.INSTANCE;
  }

  public BaseMediaAdapter(Context context, androidx.lifecycle.LifecycleOwner lifecycleOwner, MediaSelectionManager<DATA> dataSource, ViewGroup root, boolean attachImmediately, Function1<? super Config2, Unit> configFn) {
    // No ListStateSource is passed; this class overrides getDataLiveData to return the manager's
    // selected items.
    super(context, lifecycleOwner, (ListStateSource<DATA>) null, root, attachImmediately);
    this.dataSource = dataSource;
    // 4095 is bits 1 through 2048 all set, so all twelve masked arguments take their defaults: a
    // DefaultItemAnimator with 250 ms timings, dragEnabled true, the other flags false, and every
    // creator, binder and animator null. The two visibility callbacks are not masked.
    this.config = new Config2((RecyclerView.ItemAnimator) null, false, false, false, (Function1) null, (Function1) null, false, (Function1) null, (Function1) null, false, (Function2) null, (Function2) null, new BaseMediaAdapter.HeaderVisibilityFn(), new BaseMediaAdapter.FooterVisibilityFn(), 4095, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    this.selectHandler = new BaseMediaAdapter.SelectFn();
    this.unselectHandler = new BaseMediaAdapter.DeselectFn();
    // Runs last, after the handlers and config exist. It can change the mutable fields, but
    // itemAnimator and the visibility callbacks are final.
    if (configFn != null) {
      configFn.invoke(this.config);
    }

  }


  /**
   * Holds the panel's options. start(), getAdapter() and createSelector() copy some of them out,
   * while moveOnRelease and the header and footer creators and binders are read again at each use.
   */
  @Metadata
  public static class Config2 {
    public final RecyclerView.ItemAnimator itemAnimator;
    public boolean dragEnabled;
    public boolean moveOnRelease;
    public boolean headerEnabled;
    public Function1<? super ViewGroup, ? extends RecyclerView.ViewHolder> headerCreator;
    public Function1<? super RecyclerView.ViewHolder, Boolean> headerBinder;
    public boolean footerEnabled;
    public Function1<? super ViewGroup, ? extends RecyclerView.ViewHolder> footerCreator;
    public Function1<? super RecyclerView.ViewHolder, Boolean> footerBinder;
    public boolean animateEnabled;
    public Function2<? super RecyclerView.ViewHolder, ? super Long, ? extends ViewPropertyAnimator> addAnimator;
    public Function2<? super RecyclerView.ViewHolder, ? super Long, ? extends ViewPropertyAnimator> removeAnimator;
    public final Function1<Boolean, Unit> onHeaderVisibility;
    public final Function1<Boolean, Unit> onFooterVisibility;

    public Config2(RecyclerView.ItemAnimator itemAnimator, boolean dragEnabled, boolean moveOnRelease, boolean headerEnabled, Function1<? super ViewGroup, ? extends RecyclerView.ViewHolder> headerCreator, Function1<? super RecyclerView.ViewHolder, Boolean> headerBinder, boolean footerEnabled, Function1<? super ViewGroup, ? extends RecyclerView.ViewHolder> footerCreator, Function1<? super RecyclerView.ViewHolder, Boolean> footerBinder, boolean animateEnabled, Function2<? super RecyclerView.ViewHolder, ? super Long, ? extends ViewPropertyAnimator> addAnimator, Function2<? super RecyclerView.ViewHolder, ? super Long, ? extends ViewPropertyAnimator> removeAnimator, Function1<? super Boolean, Unit> onHeaderVisibility, Function1<? super Boolean, Unit> onFooterVisibility) {
      super();
      this.itemAnimator = itemAnimator;
      this.dragEnabled = dragEnabled;
      this.moveOnRelease = moveOnRelease;
      this.headerEnabled = headerEnabled;
      this.headerCreator = headerCreator;
      this.headerBinder = headerBinder;
      this.footerEnabled = footerEnabled;
      this.footerCreator = footerCreator;
      this.footerBinder = footerBinder;
      this.animateEnabled = animateEnabled;
      this.addAnimator = addAnimator;
      this.removeAnimator = removeAnimator;
      this.onHeaderVisibility = (Function1<Boolean, Unit>) onHeaderVisibility;
      this.onFooterVisibility = (Function1<Boolean, Unit>) onFooterVisibility;
    }

    // each set bit in mask replaces the matching argument with its default
    public Config2(RecyclerView.ItemAnimator itemAnimator, boolean dragEnabled, boolean moveOnRelease, boolean headerEnabled, Function1 headerCreator, Function1 headerBinder, boolean footerEnabled, Function1 footerCreator, Function1 footerBinder, boolean animateEnabled, Function2 addAnimator, Function2 removeAnimator, Function1 onHeaderVisibility, Function1 onFooterVisibility, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
      // Example: mask 6 (2 and 4) forces dragEnabled true and moveOnRelease false, whatever values
      // were passed.
      this((mask & 1) != 0 ? defaultItemAnimator() : itemAnimator,
        (mask & 2) != 0 ? true : dragEnabled,
        (mask & 4) != 0 ? false : moveOnRelease,
        (mask & 8) != 0 ? false : headerEnabled,
        (mask & 16) != 0 ? null : headerCreator,
        (mask & 32) != 0 ? null : headerBinder,
        (mask & 64) != 0 ? false : footerEnabled,
        (mask & 128) != 0 ? null : footerCreator,
        (mask & 256) != 0 ? null : footerBinder,
        (mask & 512) != 0 ? false : animateEnabled,
        (mask & 1024) != 0 ? null : addAnimator,
        (mask & 2048) != 0 ? null : removeAnimator,
        onHeaderVisibility, onFooterVisibility);
    }

    private static RecyclerView.ItemAnimator defaultItemAnimator() {
      // All four animation durations are set to the same 250 ms.
      RecyclerView.ItemAnimator animator = new androidx.recyclerview.widget.DefaultItemAnimator();
      animator.setAddDuration(250L);
      animator.setMoveDuration(250L);
      animator.setRemoveDuration(250L);
      animator.setChangeDuration(250L);
      return animator;
    }
  }

  /**
   * Builds the header holder from config.headerCreator when it returns one, else from the panel's
   * createHeaderHolder. Binding delegates to config.headerBinder.
   */
  @Metadata
  public final class HeaderAdapter extends com.ss.android.ugc.tools.view.widget.adapter.HeaderAdapter {

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
      Function1<? super ViewGroup, ? extends RecyclerView.ViewHolder> creator = config.headerCreator;
      if (creator != null) {
        RecyclerView.ViewHolder holder = creator.invoke(parent);
        if (holder != null) {
          return holder;
        }
      }

      return createHeaderHolder(parent);
    }

    @Override
    public void bindHeaderViewHolder(RecyclerView.ViewHolder holder) {
      // The binder's Boolean result is ignored; a null binder leaves the holder unbound.
      Function1<? super RecyclerView.ViewHolder, Boolean> binder = config.headerBinder;
      if (binder != null) {
        binder.invoke(holder);
      }

    }

    public HeaderAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
      super(adapter, false, 2, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }
  }

  /**
   * Same holder-creation and binding rules as HeaderAdapter, using the footer options and
   * createFooterHolder.
   */
  @Metadata
  public final class FooterAdapter extends com.ss.android.ugc.tools.view.widget.adapter.FooterAdapter {

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
      Function1<? super ViewGroup, ? extends RecyclerView.ViewHolder> creator = config.footerCreator;
      if (creator != null) {
        RecyclerView.ViewHolder holder = creator.invoke(parent);
        if (holder != null) {
          return holder;
        }
      }

      return createFooterHolder(parent);
    }

    @Override
    public void bindFooterViewHolder(RecyclerView.ViewHolder holder) {
      Function1<? super RecyclerView.ViewHolder, Boolean> binder = config.footerBinder;
      if (binder != null) {
        binder.invoke(holder);
      }

    }

    public FooterAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
      super(adapter, false, 2, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }
  }


  /**
   * Creates item holders through the panel and binds each one with data from the list adapter and
   * a state built by createBindState.
   */
  @Metadata
  public final class DataAdapter extends SimpleListAdapter<DATA> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return BaseMediaAdapter.this.createViewHolder(parent, viewType, selectHandler, unselectHandler);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindItem(holder, position, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
      // An empty payload list means a full rebind (isPayload false); any payload marks a partial
      // rebind.
      bindItem(holder, position, !payloads.isEmpty());
    }

    private void bindItem(RecyclerView.ViewHolder holder, int position, boolean isPayload) {
      // The position here is the inner data position, since the header and footer wrappers sit
      // outside this adapter.
      DATA data = getListAdapter().getItem(position);
      SingleItemState state = createBindState(data, position, isPayload);
      BaseMediaAdapter.this.bindViewHolder(holder, position, data, state);
    }
  }


  /**
   * Adapts the untyped Kotlin Function3 call from a holder to onItemSelected, unboxing the
   * position through Number.
   */
  @Metadata
  final class SelectFn extends kotlin.jvm.internal.Lambda implements Function3 {
    public final void apply(DATA data, int position, SelectionState stateNow) {
      onItemSelected(data, position, stateNow);
    }

    @Override
    public Object invoke(Object data, Object position, Object stateNow) {
      apply((DATA) data, ((Number) position).intValue(), (SelectionState) stateNow);
      return Unit.INSTANCE;
    }

    SelectFn() {
      super(3);
    }
  }

  /**
   * Same adapter as SelectFn, routed to onItemDeselected.
   */
  @Metadata
  final class DeselectFn extends kotlin.jvm.internal.Lambda implements Function3 {
    public final void apply(DATA data, int position, SelectionState stateNow) {
      onItemDeselected(data, position, stateNow);
    }

    @Override
    public Object invoke(Object data, Object position, Object stateNow) {
      apply((DATA) data, ((Number) position).intValue(), (SelectionState) stateNow);
      return Unit.INSTANCE;
    }

    DeselectFn() {
      super(3);
    }
  }

  /**
   * Used as config.onHeaderVisibility; it forwards to setHeaderVisible, which does nothing until a
   * header adapter exists.
   */
  @Metadata
  final class HeaderVisibilityFn extends kotlin.jvm.internal.Lambda implements Function1 {
    public final void apply(boolean isVisible) {
      setHeaderVisible(isVisible);
    }

    @Override
    public Object invoke(Object isVisible) {
      apply((Boolean) isVisible);
      return Unit.INSTANCE;
    }

    HeaderVisibilityFn() {
      super(1);
    }
  }

  /**
   * Used as config.onFooterVisibility; it forwards to setFooterVisible, which does nothing until a
   * footer adapter exists.
   */
  @Metadata
  final class FooterVisibilityFn extends kotlin.jvm.internal.Lambda implements Function1 {
    public final void apply(boolean isVisible) {
      setFooterVisible(isVisible);
    }

    @Override
    public Object invoke(Object isVisible) {
      apply((Boolean) isVisible);
      return Unit.INSTANCE;
    }

    FooterVisibilityFn() {
      super(1);
    }
  }
}
