/*
 * Drives a paged comment list in a RecyclerView and keeps it in step with comment events from
 * shared view models. onInitialized builds the paged list, its item factories and a nested reply
 * list, then publishes the list; onStructReady relies on that list and subscribes to load states,
 * refresh results, delete, like and reply events and input results. Each handler finds the
 * affected item with a cid matcher, edits a snapshot of the expanded list or of a root's reply
 * sub-list and commits it, sometimes followed by a scroll. Load outcomes toggle the item animator,
 * and scrollOffset stores a reply scroll so it can be undone.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.quick;

import android.graphics.Rect;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.fluent.CachedItemList;
import com.bytedance.ies.fluent.ConfigBuilder;
import com.bytedance.ies.fluent.FluentBinderKt;
import com.bytedance.ies.fluent.FluentFactory;
import com.bytedance.ies.fluent.FluentList;
import com.bytedance.ies.fluent.item.AdapterConfig;
import com.bytedance.ies.fluent.item.DelegateList;
import com.bytedance.ies.fluent.cache.Editor;
import com.bytedance.ies.fluent.status.EmptyStatus;
import com.bytedance.ies.fluent.status.StatusType;
import com.bytedance.ies.fluent.status.SuccessStatus;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.base.LiveEventViewModel;
import com.ss.android.ugc.sicily.comment.api.CommentStatusManager;
import com.ss.android.ugc.sicily.comment.api.model.CommentItem;
import com.ss.android.ugc.sicily.comment.api.model.CommentListRequest;
import com.ss.android.ugc.sicily.comment.api.model.CommentListResponse;
import com.ss.android.ugc.sicily.comment.api.model.DiggInfo;
import com.ss.android.ugc.sicily.comment.api.model.FirstDeleteInfo;
import com.ss.android.ugc.sicily.comment.api.model.ReplyComment;
import com.ss.android.ugc.sicily.comment.api.model.ReplyCommentPager;
import com.ss.android.ugc.sicily.comment.api.model.ReplyDeleteInfo;
import com.ss.android.ugc.sicily.comment.api.request.CommentRequestBuilder;
import com.ss.android.ugc.sicily.comment.panel.comment.holder2.AppendActionHolder;
import com.ss.android.ugc.sicily.comment.panel.comment.holder2.CommentItemFactory;
import com.ss.android.ugc.sicily.comment.panel.comment.holder2.ExpandItemFactory;
import com.ss.android.ugc.sicily.comment.panel.comment.holder2.LikeCommentHolder;
import com.ss.android.ugc.sicily.comment.panel.comment.holder2.NoteItemFactory;
import com.ss.android.ugc.sicily.comment.panel.comment.holder2.RefreshActionHolder;
import com.ss.android.ugc.sicily.comment.panel.comment.list.CommentListController;
import com.ss.android.ugc.sicily.comment.panel.comment.list.CommentListDataSource;
import com.ss.android.ugc.sicily.comment.panel.comment.list.ReplyCommentFilter;
import com.ss.android.ugc.sicily.comment.panel.comment.list.ReplyListDataSource;
import com.ss.android.ugc.sicily.comment.repository.CommentStatsRepository;
import com.ss.android.ugc.sicily.comment.tracking.CommentPermissionHelper;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentInputViewModel;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentPostViewModel;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.RecyclerViewUtils;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.gateway.sicily.CommentStruct;
import com.ss.android.ugc.sicily.comment.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QuickCommentPanel extends BaseCommentPresenter {
  /**
   * Holds one DefaultItemAnimator created on first read; NONE mode does no locking, so the first
   * read must come from a single thread.
   */
  public final Lazy animatorLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, DefaultAnimatorFactory.INSTANCE);
  /**
   * Resolves the CommentPostViewModel through the helper only when first needed, using the same
   * unsynchronized lazy mode.
   */
  public final Lazy commentViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new com.ss.android.ugc.sicily.comment.panel.comment.quick.QuickCommentPanel
      .CommentPostViewModelFactory());
  /**
   * Paged list that owns the adapter data; it stays null until setupEventFlow runs, so every
   * observer registered in onStructReady depends on onInitialized having run first.
   */
  public FluentList<CommentItem, CommentListResponse, CommentRequestBuilder> eventManager;
  public RecyclerView recyclerView;
  /**
   * Pixel distance of the last scroll toward a reply; the next scroll back uses its negation and
   * then resets it to zero.
   */
  public int scrollOffset;

  @Override
  public void onInitialized() {
    recyclerView = (RecyclerView) findView(R.id.comment_list);
    recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
    recyclerView.addItemDecoration(new TopSpacingDecoration());
    // The list starts with no item animator; the load-state observer in onStructReady later turns
    // animation on or off according to each load result.
    disableItemAnimator();
    // Must come after the layout manager and decoration are set, because the paged list is built
    // on this RecyclerView.
    setupEventFlow();
  }

  /**
   * A null animator makes adapter changes apply without any animation.
   */
  private void disableItemAnimator() {
    recyclerView.setItemAnimator(null);
  }

  /**
   * Reuses the single lazily created animator instead of building a new one on each enable.
   */
  private void enableItemAnimator() {
    recyclerView.setItemAnimator(getItemAnimator());
  }

  private void setupEventFlow() {
    FluentFactory.Companion factory = FluentFactory.Companion;
    RecyclerView view = recyclerView;
    ViewModelHolder holder = getHelper();
    // Top-level paged list fed by CommentListDataSource with CommentListController as callback,
    // tied to the lifecycle owner, using a page size of 20 and a prefetch distance of 5.
    eventManager = factory.createPaged(view, new CommentListDataSource(holder))
        .lifecycleOwner(getLifecycleOwner())
        .setPageSize(20)
        .setPrefetchDistance(5)
        .addCallbacks(CollectionsKt.listOf(new CommentListController(getHelper())))
        .configure(new Function1<AdapterConfig.AdapterConfigBuilder<CommentItem>, Unit>() {
          @Override
          public Unit invoke(AdapterConfig.AdapterConfigBuilder<CommentItem> receiver) {
            // The refresh action holder is added as a static factory, apart from the per-item
            // factories added below.
            receiver.addStaticFactory(new RefreshActionHolder());
            // The note and comment factories both receive the view model helper that addDisposable
            // returns.
            receiver.add(new NoteItemFactory(addDisposable(QuickCommentPanel.this)));
            receiver.add(new CommentItemFactory(addDisposable(QuickCommentPanel.this)));
            receiver.addFactory(new AppendActionHolder());
            return Unit.INSTANCE;
          }
        })
        .pagingProvider(new ConfigBuilder(new ReplyCommentFilter(),
            new ReplyListDataSource())
            .configure(new Function1<DelegateList.DelegateListBuilder<CommentItem>, Unit>() {
              @Override
              public Unit invoke(DelegateList.DelegateListBuilder<CommentItem> receiver) {
                // Rows of the nested reply lists, which come from ReplyCommentFilter and
                // ReplyListDataSource, are built by the expand and like factories registered here.
                receiver.add(new ExpandItemFactory(addDisposable(QuickCommentPanel.this)));
                receiver.addFactory(new LikeCommentHolder(addDisposable(QuickCommentPanel.this)));
                return Unit.INSTANCE;
              }
            }))
        .build();
    // Stores the built list under the cmt_list_fluent_manager key of the shared
    // LiveEventViewModel, so code holding the same helper can read it from there.
    getHelper().getViewModel(LiveEventViewModel.class).putValue("cmt_list_fluent_manager",
        eventManager);
  }

  @Override
  public void onStructReady() {
    super.onStructReady();
    // Load states are reduced to their StatusType and handled on the main thread, since the
    // handler changes the RecyclerView's animator.
    FluentBinderKt.bind(
        eventManager.getLoadStates()
            .map(EventExtractor.INSTANCE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<StatusType>() {
              @Override
              public void accept(StatusType statusType) {
                // For INIT and REFRESH a success or empty result enables animation and any other
                // result keeps the current setting; for LOAD_MORE a success or empty result
                // enables it and any other result disables it. Other request types change nothing.
                switch (statusType.getRequestType()) {
                  case INIT:
                  case REFRESH:
                    if (isInsertEventOf(QuickCommentPanel.this, statusType)) {
                      enableItemAnimatorOf(QuickCommentPanel.this);
                    }
                    break;
                  case LOAD_MORE:
                    if (isInsertEventOf(QuickCommentPanel.this, statusType)) {
                      enableItemAnimatorOf(QuickCommentPanel.this);
                    } else {
                      disableItemAnimatorOf(QuickCommentPanel.this);
                    }
                    break;
                  default:
                    break;
                }
              }
            }),
        eventManager
    );
    // Refresh results are subscribed on an IO scheduler, and only success or empty results pass
    // the filter; each passing result checks whether the comment named by insertCid is now in the
    // list.
    FluentBinderKt.bind(
        ViewUtilsKt.subscribeOnIo(eventManager.observeRefresh())
            .filter(ShouldHandlePredicate.INSTANCE)
            .subscribe(new Consumer<StatusType>() {
              @Override
              public void accept(StatusType statusType) {
                showInsertErrorOf(QuickCommentPanel.this);
              }
            }),
        eventManager
    );

    // A refresh signal clears the post view model and stops further paging; the animator is
    // switched off first so the clearing is not animated. The Boolean value itself is not read.
    getCommentViewModel().getRefreshSignal()
        .observe(getLifecycleOwner(), new Observer<Boolean>() {
          @Override
          public void onChanged(Boolean reset) {
            disableItemAnimatorOf(QuickCommentPanel.this);
            getCommentViewModelOf(QuickCommentPanel.this).clearAll();
            getEventManager(QuickCommentPanel.this).setHasMore(false);
          }
        });

    // Mask 4 leaves the boolean argument at its declared default.
    CommentStatusManager.StatusManagerDefaults.observeFirstDeleteWithDefaults(CommentStatsRepository.instance,
        getLifecycleOwner(), new Function0<String>() {
          // The sid is read from the request parameters each time this supplier is called, not
          // captured once.
          @Override
          public String invoke() {
            return getCommentApi(QuickCommentPanel.this).getSid();
          }
        }, false, new Observer<FirstDeleteInfo>() {
          @Override
          public void onChanged(final FirstDeleteInfo info) {
            // A first-level delete is searched only in the expanded list; when no item has the
            // deleted cid the event is dropped, otherwise the item is removed through a snapshot
            // committed without a completion callback.
            CachedItemList pageCache = getEventManager(QuickCommentPanel.this)
                .getExpandedList();
            final Object comment = pageCache.findFirst(new CommentIdMatcher(info));
            if (comment == null) {
              return;
            }
            Editor.EditorDefaults.commitWithDefaults(pageCache.createSnapshot()
                .delete(comment), null, 1, null);
          }
        }, 4, null);

    CommentStatusManager.StatusManagerDefaults.observeReplyDeleteWithDefaults(CommentStatsRepository.instance,
        getLifecycleOwner(), new Function0<String>() {
          @Override
          public String invoke() {
            return getCommentApi(QuickCommentPanel.this).getSid();
          }
        }, false, new Observer<ReplyDeleteInfo>() {
          @Override
          public void onChanged(final ReplyDeleteInfo info) {
            // Reply deletes take two lookups: the root comment by originalCid in the expanded
            // list, then the reply by cid inside that root's sub-list; a miss at either step drops
            // the event.
            final CommentItem rootComment = (CommentItem) getEventManager(
                QuickCommentPanel.this).getExpandedList().findFirst(new DeletedCommentMatcher(info));

            if (rootComment == null) {
              return;
            }

            CachedItemList list = getEventManager(
                QuickCommentPanel.this).requestSubList(rootComment);
            final Object replyComment = list.findFirst(new DeletedCommentIdMatcher(info));

            if (replyComment == null) {
              return;
            }

            // Only after the deletion is committed is the root comment posted as the view model's
            // current comment.
            list.createSnapshot()
                .delete(replyComment)
                .commit(new Function0<Unit>() {
                  @Override
                  public Unit invoke() {
                    removeCommentOf(QuickCommentPanel.this, rootComment);
                    return Unit.INSTANCE;
                  }
                });
          }
        }, 4, null);

    CommentStatusManager.StatusManagerDefaults.observeDiggWithDefaults(CommentStatsRepository.instance,
        getLifecycleOwner(), new Function0<String>() {
          @Override
          public String invoke() {
            return getCommentApi(QuickCommentPanel.this).getSid();
          }
        }, false, new Observer<DiggInfo>() {
          @Override
          public void onChanged(DiggInfo diggInfo) {
            // Like events look the item up directly in eventManager by the event's cid; an item
            // with no comment struct is skipped because there is no flag to change.
            CommentItem comment = (CommentItem) getEventManager(QuickCommentPanel.this)
                .findFirst(new CommentInsertMatcher(diggInfo));
            if (comment == null) {
              return;
            }
            CommentStruct struct = comment.getComment();
            if (struct == null) {
              return;
            }
            // The like flag is changed in place on the struct, not through a snapshot edit; the
            // (cid, true) pair set next is the only signal this handler emits.
            CommentPermissionHelper.setDigged(struct, diggInfo.digg);
            getCommentViewModel().getCommentLoadState()
                .setValue(TuplesKt.to(diggInfo.cid, Boolean.valueOf(true)));
          }
        }, 4, null);

    CommentPostViewModel.observeLikes$default(getPostViewModel(), getLifecycleOwner(),
        new Function0<String>() {
          @Override
          public String invoke() {
            return getCommentApi(QuickCommentPanel.this).getSid();
          }
        }, false, new Observer<ReplyCommentPager>() {
          @Override
          public void onChanged(ReplyCommentPager replyCommentPager) {
            // Each posted ReplyCommentPager is inserted at index 0 of the expanded list, and the
            // scroll to position 0 runs from the commit callback, after the insert has been
            // applied.
            CachedItemList pageCache = getEventManager(QuickCommentPanel.this).getExpandedList();

            pageCache.createSnapshot()
                .insert(0, replyCommentPager)
                .commit(new Function0<Unit>() {
                  @Override
                  public Unit invoke() {
                    getRecyclerView(QuickCommentPanel.this).scrollToPosition(0);

                    return Unit.INSTANCE;
                  }
                });
          }
        }, 4, null);

    CommentPostViewModel.observeReplies$default(getPostViewModel(), getLifecycleOwner(),
        new Function0<String>() {
          @Override
          public String invoke() {
            return getCommentApi(QuickCommentPanel.this).getSid();
          }
        }, false, new Observer<ReplyComment>() {
          @Override
          public void onChanged(final ReplyComment reply) {
            // A new reply is matched to its parent by the reply's replyId equal to the parent's
            // cid; if the parent is not in the expanded list the reply is not added anywhere.
            final CommentItem comment = (CommentItem) getEventManager(QuickCommentPanel.this)
                .getExpandedList().findFirst(new ReplyIdMatcher(reply));
            if (comment == null) {
              return;
            }

            CachedItemList subCache = getEventManager(
                QuickCommentPanel.this).requestSubList(comment);

            // The reply goes into the parent's sub-list with position -1 passed to the snapshot
            // insert; everything else waits for the commit callback.
            subCache.createSnapshot()
                .insert(-1, reply)
                .commit(new Function0<Unit>() {
                  @Override
                  public Unit invoke() {
                    removeCommentOf(QuickCommentPanel.this, comment);

                    // After posting the parent as current comment, the list scrolls to one past
                    // the reply's index, for example index 7 scrolls to position 8; a negative
                    // index means the reply was not found and no scroll happens.
                    int index = getEventManager(QuickCommentPanel.this).indexOf(reply);
                    if (index < 0) {
                      return Unit.INSTANCE;
                    }
                    getRecyclerView(QuickCommentPanel.this).scrollToPosition(index + 1);
                    return Unit.INSTANCE;
                  }
                });
          }
        }, 4, null);

    // The input result pair holds whether to scroll toward a reply first and the comment to scroll
    // to second.
    getViewModelHolder().get(CommentInputViewModel.class).commentResult.observe(getLifecycleOwner(),
        new Observer<Pair<Boolean, CommentItem>>() {
          @Override
          public void onChanged(Pair<Boolean, CommentItem> pair) {
            scrollToCommentOf(QuickCommentPanel.this, pair.getFirst().booleanValue(),
                pair.getSecond());
          }
        });
  }

  /**
   * Success and empty count as completed loads; this is the same test ShouldHandlePredicate
   * applies.
   */
  private boolean isInsertEvent(StatusType statusType) {
    return statusType instanceof SuccessStatus || statusType instanceof EmptyStatus;
  }

  private void showInsertCommentError() {
    // A null or empty insertCid means no comment was meant to be inserted, so nothing is checked;
    // otherwise the toast appears only when no item in eventManager has that cid.
    final String insertCid = getParam().getInsertCid();
    if (insertCid == null || insertCid.length() == 0) {
      return;
    }

    if (eventManager.findFirst(new CidMatcher(insertCid)) == null) {
      ToastUtils.show(getHostContext(), R.string.status_comment_send_failed);
    }
  }

  /**
   * Posts the comment as the post view model's current comment; postValue hands the value to the
   * main thread later rather than setting it immediately.
   */
  private void getRootView(CommentItem comment) {
    getCommentViewModel().getCurrentComment().postValue(comment);
  }

  /**
   * Returns null when the comment is null, the visible range lacks either bound, the comment is
   * not in eventManager, or no holder is laid out at its adapter position.
   */
  private RecyclerView.ViewHolder findViewHolder(CommentItem comment) {
    if (comment == null) {
      return null;
    }

    androidx.core.util.Pair range = RecyclerViewUtils.getVisibleRange(recyclerView);
    if (range.first == null || range.second == null) {
      return null;
    }

    int index = eventManager.indexOf(comment);
    if (index < 0) {
      return null;
    }

    return recyclerView.findViewHolderForAdapterPosition(index);
  }

  /**
   * With scrollToReply true, moves the comment's item toward the top of the list and remembers the
   * distance; with false, undoes the last such move. Does nothing while the list is not shown.
   */
  private void scrollToComment(boolean scrollToReply, CommentItem comment) {
    if (!recyclerView.isShown()) {
      return;
    }

    int offset;
    if (scrollToReply) {
      RecyclerView.ViewHolder holder = findViewHolder(comment);
      if (holder == null) {
        return;
      }

      Rect itemRect = RecyclerViewUtils.getItemRect(holder);
      if (itemRect == null) {
        return;
      }

      int[] location = new int[2];
      recyclerView.getLocationOnScreen(location);

      // Distance from the list's top on screen to the item's top, for example item top 900 and
      // list top 100 give 800.
      offset = itemRect.top - location[1];
      // Remaining distance the list can still scroll down, floored at zero: a range of 3000,
      // current offset 1500 and height 1000 give 500.
      int maxOffset = Math.max(
          0,
          recyclerView.computeVerticalScrollRange() -
              recyclerView.computeVerticalScrollOffset() -
              recyclerView.getHeight()
      );

      // When the item is farther than the list can scroll, the view itself is shifted up by the
      // surplus over 300 ms: 800 against 500 gives a translation of -300, and the scroll is capped
      // at 500.
      if (offset > maxOffset) {
        recyclerView.animate()
            .translationY(maxOffset - offset)
            .setDuration(300L)
            .start();

        offset = maxOffset;
      }

      // Saved so the false branch can scroll back by exactly the same distance.
      scrollOffset = offset;
    } else {
      // Reverses both moves: the translation animates back to zero and the list scrolls back by
      // the stored distance, which is then cleared, so a second false call scrolls by zero.
      recyclerView.animate()
          .translationY(0f)
          .setDuration(300L)
          .start();

      offset = -scrollOffset;
      scrollOffset = 0;
    }

    recyclerView.smoothScrollBy(0, offset);
  }

  /**
   * Initializer for the commentViewModel lazy; the view model is fetched from the helper on first
   * access, not when the panel is constructed.
   */
  private final class CommentPostViewModelFactory extends Lambda<CommentPostViewModel> implements
      Function0<CommentPostViewModel> {
    CommentPostViewModelFactory() {
      super(0);
    }

    @Override
    public CommentPostViewModel invoke() {
      return addDisposable(QuickCommentPanel.this).getViewModel(CommentPostViewModel.class);
    }
  }

  /**
   * Gap in pixels above the first row, read from the dp_2 dimension once when the class is loaded.
   */
  public static final int topSpacing = DisplayUtils.getDimensionPx(R.dimen.dp_2);

  private DefaultItemAnimator getItemAnimator() {
    return (DefaultItemAnimator) animatorLazy.getValue();
  }

  private CommentPostViewModel getPostViewModel() {
    return (CommentPostViewModel) commentViewModel.getValue();
  }

  /**
   * These static accessors let the anonymous observers reach the panel's private members; each
   * forwards to exactly one member or field.
   */
  public static final void disableItemAnimatorOf(QuickCommentPanel panel) {
    panel.disableItemAnimator();
  }

  public static final void enableItemAnimatorOf(QuickCommentPanel panel) {
    panel.enableItemAnimator();
  }

  public static final void showInsertErrorOf(QuickCommentPanel panel) {
    panel.showInsertCommentError();
  }

  public static final void removeCommentOf(QuickCommentPanel panel, CommentItem comment) {
    panel.getRootView(comment);
  }

  public static final ViewModelHolder addDisposable(QuickCommentPanel panel) {
    return panel.getHelper();
  }

  public static final RecyclerView getRecyclerView(QuickCommentPanel panel) {
    return panel.recyclerView;
  }

  public static final CommentPostViewModel getCommentViewModelOf(QuickCommentPanel panel) {
    return panel.getPostViewModel();
  }

  public static final boolean isInsertEventOf(QuickCommentPanel panel, StatusType type) {
    return panel.isInsertEvent(type);
  }

  public static final void scrollToCommentOf(QuickCommentPanel panel, boolean scrollToReply,
      CommentItem item) {
    panel.scrollToComment(scrollToReply, item);
  }

  public static final CommentListRequest getCommentApi(QuickCommentPanel panel) {
    return panel.getParam();
  }

  public static final FluentList getEventManager(QuickCommentPanel panel) {
    return panel.eventManager;
  }
}
