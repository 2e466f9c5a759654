/*
 * Adapter for the fans notification list, whose single items list mixes several kinds of entry: an
 * optional unseen-count header (CompleteProfile), notice rows, a LoadFooterNotice loading row, and
 * a recommend section that starts with a RecommendTitleUser followed by users. setNotices,
 * appendNotices, appendUsers and insertUsers splice incoming data into items. removeUnwantedTail
 * drops recommended users already shown in leading follow notices, and updateUnseenBadge rebuilds
 * the header at index 0. During binding, shouldShowItem counts notices in position order against
 * unseenCount to pick the flag each notice row gets. A long-press calls onDeleteRequested, which
 * opens a dialog whose DeleteClickListener sends the delete request, logs it and removes the row.
 */
package com.ss.android.ugc.aweme.notification.interactive.holder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.base.utils.MainThreadUtils;
import com.ss.android.ugc.aweme.common.AsyncRequest;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.common.d.AlertDialogHelper;
import com.ss.android.ugc.aweme.common.loadmore.EmojiSectionAdapter;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.friends.model.RecommendContactUser;
import com.ss.android.ugc.aweme.friends.model.RecommendTitleUser;
import com.ss.android.ugc.aweme.friends.viewholder.ContactEntryViewHolder;
import com.ss.android.ugc.aweme.friends.viewholder.RecommendUserViewHolder;
import com.ss.android.ugc.aweme.notice.api.abtest.FollowTabFlags;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.FollowNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.LoadFooterNotice;
import com.ss.android.ugc.aweme.notification.api.NoticeApiManager;
import com.ss.android.ugc.aweme.notification.notice.BaseNoticeHolder;
import com.ss.android.ugc.aweme.notification.notice.NoticeActionListener;
import com.ss.android.ugc.aweme.notification.interactive.helper.FollowUserFilter;
import com.ss.android.ugc.aweme.notification.interactive.helper.InteractiveExperiment;
import com.ss.android.ugc.aweme.notification.interactive.loader.CompleteProfile;
import com.ss.android.ugc.aweme.notification.interactive.presenter.NoticeFetchPresenter;
import com.ss.android.ugc.aweme.notification.interactive.ui.FansDetailActivity;
import com.ss.android.ugc.aweme.profile.info.PageInfo;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.recommend.users.DependentServiceProxy;
import com.ss.android.ugc.aweme.userservice.config.UserServiceConfig;
import com.ss.android.ugc.aweme.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FansAdapter
  extends EmojiSectionAdapter<Object>
  implements NoticeActionListener
{
  public static ChangeQuickRedirect quickRedirect;
  public static final FansAdapter.Companion Companion = new FansAdapter.Companion(null);
  public final Activity activity;
  /**
   * Last dialog built by showDeleteDialog; while it is showing, further delete requests are
   * ignored so dialogs do not stack.
   */
  public Dialog deleteDialog;
  public final String enterFrom;
  /**
   * True from construction until resetState; while it is true, setNotices keeps the constructor's
   * unseen count instead of taking the count passed with each page.
   */
  public boolean isFirstPage;
  /**
   * Cursor stored by updateCursor and handed to every notice row in onBindBasicViewHolder; null
   * until the first update.
   */
  public String lastCursor;
  /**
   * Null until updateUnseenBadge first runs and defaults it to true; the header is only built
   * while it is true.
   */
  public Boolean loadingEnabled;
  /**
   * One object passed, together with userFlags and pendingFollowUids, to every NoticeViewHolder
   * this adapter creates, so all rows share the same instances.
   */
  public final Object lock;
  public final Set<String> pendingFollowUids;
  /**
   * Maps an adapter position to the zero-based ordinal of the last notice row at or before it, as
   * filled in by shouldShowItem. It is seeded with -1 mapped to -1, so a notice at position 0 gets
   * ordinal 0.
   */
  public final HashMap<Integer, Integer> positionCounts;
  public final String pageType;
  public final RecyclerView recyclerView;
  public final Function0<Unit> onRetry;
  /**
   * Uids of notice rows attached at least once; it gates the one-time shouldShowItem call in
   * onViewAttachedToWindow and is never cleared here.
   */
  public final Set<String> shownUids;
  /**
   * Uids of bound user rows and attached recommend rows. setNotices clears it, so the first attach
   * after that triggers the recommend-row service call again.
   */
  public final Set<String> boundUids;
  /**
   * Uid of each plain User item, mapped to its offset after the recommend title and written by
   * rebuildUidPositions; entries are only added or overwritten.
   */
  public final Map<String, Integer> uidPositions;
  public final Map<String, Boolean> userFlags;
  /**
   * Number of unseen notices at the top of the list; every assignment clamps it at zero.
   */
  public int unseenCount;
  /**
   * Notices keyed by nid and passed to each notice row on bind; shouldShowItem gives an unseen
   * notice the true flag only when its nid is present here.
   */
  public final Map<String, BaseNotice> noticesByNid;
  /**
   * When true, updateUnseenBadge removes the unseen header whatever unseenCount is.
   */
  public boolean hideUnseenHeader;

  /**
   * Appends the entries of list that do not repeat, by uid, a user already present, then
   * normalizes with removeUnwantedTail, notifies the inserted range and refreshes uidPositions. A
   * null list is ignored, and a null items list is created first because filterNewUsers reads it.
   */
  private final void addItems(List<? extends Object> list)
  {
    // Most methods here first offer the call to PatchProxy; when the result is supported, the
    // method returns that result, or nothing, instead of running its own body.
    if (PatchProxy.proxy(new Object[] { list }, this, quickRedirect, false, 34402).isSupported) {
      return;
    }
    if (list == null) {
      return;
    }
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
    // The old size is the first new position. With the footer showing, that slot held the footer,
    // so it is reported as changed and the rest as inserted after it. Example: size 5 and 3 new
    // items give a change at 5 and inserts at 6..8.
    int size = this.items.size();
    List<Object> newItems = filterNewUsers(list);
    this.items.addAll(newItems);
    this.items = removeUnwantedTail(this.items);
    if (showFooter)
    {
      notifyItemChanged(size);
      notifyItemRangeInserted(size + 1, newItems.size());
    }
    else
    {
      notifyItemRangeInserted(size, newItems.size());
    }
    rebuildUidPositions();
  }

  /**
   * Static bridges that let the nested listener and callback classes reach this adapter's private
   * members.
   */
  public static final void dismissNoticeFor(FansAdapter adapter, BaseNotice notice)
  {
    if (PatchProxy.proxy(new Object[] { adapter, notice }, null, quickRedirect, true, 34403).isSupported) {
      return;
    }
    adapter.dismissNotice(notice);
  }

  public static final void deleteNoticeFor(FansAdapter adapter, BaseNotice notice)
  {
    if (PatchProxy.proxy(new Object[] { adapter, notice }, null, quickRedirect, true, 34436).isSupported) {
      return;
    }
    adapter.deleteNotice(notice);
  }

  /**
   * Writes state into the first LoadFooterNotice and redraws it; onLoadMore passes 1 and
   * onLoadMoreFailed passes 3. Without a footer item, nothing happens.
   */
  private final void setFooterState(int state)
  {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(state) }, this, quickRedirect, false, 34430).isSupported) {
      return;
    }
    int index = findSectionIndex();
    if (index >= 0)
    {
      ((LoadFooterNotice) this.items.get(index)).state = state;
      notifyItemChanged(index);
    }
  }

  /**
   * Computes the flag a notice row is bound with and records positionCounts as a side effect.
   * Positions must be visited in order, because each entry is built from the entry at position -
   * 1. A missing previous entry gives ordinal 0 to the row, whether or not it is a notice.
   */
  private final boolean shouldShowItem(int position, Object item)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { Integer.valueOf(position), item }, this, quickRedirect, false, 34441);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // Non-notice rows carry the previous ordinal forward and return false.
    if (getBasicItemViewType(position) != 10002)
    {
      Integer previous = this.positionCounts.get(position - 1);
      this.positionCounts.put(position, previous == null ? Integer.valueOf(0) : previous);
      return false;
    }
    // Example with unseenCount 2: notices at positions 1, 2 and 4 get ordinals 0, 1 and 2. The
    // first two are within the unseen range and the third is beyond it.
    Integer previous = this.positionCounts.get(position - 1);
    this.positionCounts.put(position, (previous == null ? Integer.valueOf(-1) : previous).intValue() + 1);
    // Items past the unseen count are shown as already read
    boolean beyondUnseen = ((Number) MapsKt.getValue(this.positionCounts, Integer.valueOf(position))).intValue() > this.unseenCount - 1;
    if (item instanceof BaseNotice)
    {
      BaseNotice notice = (BaseNotice) item;
      notice.setShowingPosition(position);
      // Within the unseen range, a notice is flagged true only when its nid is in noticesByNid;
      // otherwise it gets false.
      if (!beyondUnseen && noticesByNid.get(notice.getNid()) != null) {
        return true;
      }
    }
    return beyondUnseen;
  }

  /**
   * Returns, in their original order, the elements of list whose uid does not match a User already
   * in items. Non-User elements and users with a null uid are always kept, because null uids never
   * enter existingUids. Duplicates inside list itself are not removed. Requires items to be
   * non-null.
   */
  private final List<Object> filterNewUsers(List<? extends Object> list)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { list }, this, quickRedirect, false, 34440);
    if (result.isSupported) {
      return (List) result.result;
    }
    Iterable items = this.items;
    Collection users = new ArrayList<>();
    for (Object item : items) {
      if (item instanceof User) {
        users.add(item);
      }
    }
    Iterable userIterable = (List) users;
    Collection uids = new ArrayList<>();
    for (User user : (Iterable<User>) userIterable) {
      String uid = user.getUid();
      if (uid != null) {
        uids.add(uid);
      }
    }
    List existingUids = (List) uids;
    Collection<Object> newItems = new ArrayList<>();
    for (Object item : list) {
      String uid = null;
      User user = (item instanceof User) ? (User) item : null;
      if (user != null) {
        uid = user.getUid();
      }
      if (!CollectionsKt.contains((Iterable) existingUids, (Object) uid)) {
        newItems.add(item);
      }
    }
    return (List) newItems;
  }

  /**
   * Reports a fans-notice delete with the row position as client_order. Optional keys are added
   * only when their source exists: fresh_tag when the at-me label type is 11, rule_id when the
   * activity intent carries a non-empty extra, and is_raised when the notice's mob params hold
   * "1".
   */
  private final void logNoticeDelete(BaseNotice notice, int position)
  {
    if (PatchProxy.proxy(new Object[] { notice, Integer.valueOf(position) }, this, quickRedirect, false, 34424).isSupported) {
      return;
    }
    Map<String, String> params = new HashMap<>();
    params.put("scene_id", "1005");
    params.put("account_type", "fans");
    params.put("client_order", String.valueOf(position));
    params.put("action_type", "delete");
    if ((notice.getAtMe() != null) && (notice.getAtMe().getLabelType() == 11)) {
      params.put("fresh_tag", "tongxiang");
    }
    if (activity.getIntent() != null)
    {
      String ruleId = activity.getIntent().getStringExtra("rule_id");
      if ((ruleId != null) && (!TextUtils.isEmpty(ruleId))) {
        params.put("rule_id", ruleId);
      }
    }
    if (Intrinsics.areEqual((Object) notice.getMobParams().get("is_raised"), (Object) "1")) {
      params.put("is_raised", "1");
    }
    EventReporter.onEvent("notification_message_inner_message", params);
  }

  public static final void logNoticeDeleteFor(FansAdapter adapter, BaseNotice notice, int position)
  {
    if (PatchProxy.proxy(new Object[] { adapter, notice, Integer.valueOf(position) }, null, quickRedirect, true, 34420).isSupported) {
      return;
    }
    adapter.logNoticeDelete(notice, position);
  }

  /**
   * CloseUnseenCallback passes null here to drop the header.
   */
  public static final void prependUnseenFor(FansAdapter adapter, CompleteProfile profile)
  {
    if (PatchProxy.proxy(new Object[] { adapter, profile }, null, quickRedirect, true, 34446).isSupported) {
      return;
    }
    adapter.prependUnseenItem(profile);
  }

  /**
   * Works on a copy of items: it removes every CompleteProfile, then puts profile at index 0 when
   * one is given, so at most one header exists and it comes first. setItems runs only when
   * something changed; passing null when no header exists leaves the adapter untouched.
   */
  private final void prependUnseenItem(CompleteProfile profile)
  {
    if (PatchProxy.proxy(new Object[] { profile }, this, quickRedirect, false, 34410).isSupported) {
      return;
    }
    List<Object> items = this.items;
    List list;
    if (items == null || (list = CollectionsKt.toMutableList((Collection) items)) == null) {
      list = new ArrayList<>();
    }
    boolean removed = CollectionsKt.removeAll(list, FollowNoticeFilter.INSTANCE);
    if (profile != null) {
      list.add(0, profile);
    }
    if (removed || profile != null) {
      setItems(list);
    }
  }

  /**
   * Normalizes a list in two steps. First it drops any User whose uid equals the user of a follow
   * notice in the list's leading run. Then it drops a RecommendTitleUser left as the last element.
   * Example: [F(a), F(b), N, Title, User a, User c] becomes [F(a), F(b), N, Title, User c]. If
   * every user after Title is dropped, Title goes too.
   */
  private final List<Object> removeUnwantedTail(List<? extends Object> list)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { list }, this, quickRedirect, false, 34435);
    if (result.isSupported) {
      return (List) result.result;
    }
    // Leading follow notices; users already shown in them are dropped below
    ArrayList leadingFollowNotices = new ArrayList<>();
    for (Object item : list) {
      if (!(item instanceof BaseNotice) || ((BaseNotice) item).getFollowNotice() == null) {
        // The run ends at the first item that is not a BaseNotice with a follow notice, so follow
        // notices further down do not count.
        break;
      }
      leadingFollowNotices.add(item);
    }
    Collection collection = new ArrayList<>();
    outer:
    for (Object item : list) {
      if (item instanceof User && !leadingFollowNotices.isEmpty()) {
        Iterator iterator = leadingFollowNotices.iterator();
        while (iterator.hasNext()) {
          if (Intrinsics.areEqual((Object) ((BaseNotice) iterator.next()).getFollowNotice().getUser().getUid(),
                  (Object) ((User) item).getUid())) {
            continue outer;
          }
        }
      }
      collection.add(item);
    }
    List normalized = (List) collection;
    if (CollectionsKt.lastOrNull(normalized) instanceof RecommendTitleUser) {
      // Returns a subList view of the new list rather than a copy.
      return normalized.subList(0, normalized.size() - 1);
    }
    return normalized;
  }

  /**
   * Clears unseenCount and isFirstPage, then updateUnseenBadge removes the header; from then on,
   * setNotices takes the count it is given.
   */
  public final void resetState()
  {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34438).isSupported) {
      return;
    }
    this.unseenCount = 0;
    this.isFirstPage = false;
    updateUnseenBadge();
  }

  /**
   * Builds a list dialog whose only entry is the delete string; the DeleteClickListener keeps the
   * position from the long-press.
   */
  private final void showDeleteDialog(int position)
  {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(position) }, this, quickRedirect, false, 34404).isSupported) {
      return;
    }
    Dialog dialog = deleteDialog;
    if (dialog != null && dialog.isShowing()) {
      return;
    }
    AlertDialogHelper helper = new AlertDialogHelper(activity);
    helper.setItems(new String[] { activity.getResources().getString(R.string.common_delete) }, new DeleteClickListener(this, position));
    deleteDialog = helper.createDialog();
    Dialog shownDialog = deleteDialog;
    if (shownDialog != null) {
      shownDialog.show();
    }
  }

  /**
   * Subtracts read notices from unseenCount, clamped at zero (5 unseen and 8 read gives 0), and
   * stores the cursor for later binds. The header is not rebuilt here; it shows the new count only
   * after updateUnseenBadge runs.
   */
  public final void updateCursor(int readCount, String cursor)
  {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(readCount), cursor }, this, quickRedirect, false, 34431).isSupported) {
      return;
    }
    this.unseenCount = Math.max(0, this.unseenCount - readCount);
    this.lastCursor = cursor;
  }

  /**
   * Replaces the footer's empty view with a centred 13sp text, using the colour also stored in
   * headerColor.
   */
  @Override
  public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { parent }, this, quickRedirect, false, 34427);
    if (result.isSupported) {
      return (RecyclerView.ViewHolder) result.result;
    }
    int textColor = headerColor = ContextCompat.getColor(parent.getContext(), R.color.text_primary);
    DmtStatusView statusView = new DmtStatusView(parent.getContext());
    // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the status view.
    RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(statusView) {};
    DmtStatusView.Builder builder = statusView.newBuilder();
    Context context = parent.getContext();
    DmtTextView textView = new DmtTextView(context);
    textView.setGravity(Gravity.CENTER);
    textView.setTextColor(textColor);
    textView.setTextSize(13.0F);
    textView.setText(R.string.notice_list_no_more);
    statusView.setBuilder(builder.setEmptyView(textView));
    return holder;
  }

  /**
   * Adds a page of notices just before the recommend title, or at index 0 when there is no
   * RecommendTitleUser, then normalizes and rebuilds the header. Example: [Title, U1] with notices
   * [N1, N2] becomes [N1, N2, Title, U1]. Null or empty notices change nothing, not even
   * unseenCount.
   */
  public final void setNotices(List<? extends BaseNotice> notices, int newUnseenCount)
  {
    if (PatchProxy.proxy(new Object[] { notices, Integer.valueOf(newUnseenCount) }, this, quickRedirect, false, 34443).isSupported) {
      return;
    }
    if (notices != null && !notices.isEmpty())
    {
      List<Object> items = this.items;
      List newItems;
      if (items == null || (newItems = CollectionsKt.toMutableList((Collection) items)) == null) {
        newItems = new ArrayList<>();
      }
      // Clearing boundUids makes recommend rows report again on their next attach.
      this.boundUids.clear();
      newItems.addAll(Math.max(findRecommendIndex(), 0), notices);
      setItems(removeUnwantedTail(newItems));
      if (!this.isFirstPage) {
        this.unseenCount = Math.max(0, newUnseenCount);
      }
      // Needed even when the count is unchanged: with no title, notices inserted at index 0 land
      // before the old header, and updateUnseenBadge moves it back to the front.
      updateUnseenBadge();
    }
  }

  /**
   * Appends a later page of notices. With neither a footer item nor a recommend title, the notices
   * go through addItems. Otherwise items are cut just before the title or the end, where the
   * footer item is expected, dropping that element and everything after it, and the notices are
   * appended without normalizing. Requires items to be non-null.
   */
  public final void appendNotices(List<? extends BaseNotice> notices)
  {
    if (PatchProxy.proxy(new Object[] { notices }, this, quickRedirect, false, 34421).isSupported) {
      return;
    }
    if (notices != null && !notices.isEmpty())
    {
      int oldSize = this.items.size();
      int insertIndex = findRecommendIndex();
      int footerIndex = findSectionIndex();
      if (insertIndex < 0 && footerIndex < 0)
      {
        addItems(notices);
      }
      else
      {
        if (insertIndex < 0) {
          insertIndex = this.items.size();
        }
        // Example: in [H, N1, N2, Footer, Title, U1] the title is at 4 and a footer is present, so
        // the cut is at 3 and [H, N1, N2] is kept; with 4 notices the size goes from 6 to 7.
        if (footerIndex >= 0) {
          insertIndex--;
        }
        // If the decrement gives -1 (a title at 0 with a footer), nothing is cut and the notices
        // go after the whole list.
        if (insertIndex >= 0) {
          this.items = CollectionsKt.toMutableList((Collection) CollectionsKt.take((Iterable) this.items, insertIndex));
        }
        this.items.addAll(notices);
        int newSize = this.items.size();
        int difference = Math.abs(newSize - oldSize);
        // Rows from the cut to the old end are redrawn, and growth or shrinkage is reported at the
        // tail; in the example, positions 3..5 change and one row is inserted at 6.
        if (newSize > oldSize)
        {
          notifyItemRangeChanged(insertIndex, oldSize - insertIndex);
          notifyItemRangeInserted(oldSize, difference);
        }
        else if (newSize == oldSize)
        {
          notifyItemRangeChanged(insertIndex, oldSize - insertIndex);
        }
        else
        {
          notifyItemRangeChanged(insertIndex, newSize - insertIndex);
          notifyItemRangeRemoved(newSize, difference);
        }
      }
    }
  }

  /**
   * Null is ignored; other lists go through addItems, so users already listed are skipped by uid.
   */
  public final void appendUsers(List<? extends User> users)
  {
    if (PatchProxy.proxy(new Object[] { users }, this, quickRedirect, false, 34433).isSupported) {
      return;
    }
    if (users == null) {
      return;
    }
    addItems(users);
  }

  public final void onLoadMoreFailed()
  {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34414).isSupported) {
      return;
    }
    setFooterState(3);
  }

  /**
   * Used for type 33 notices. On the legacy follow tab it calls NoticeApiManager.deleteNotice
   * without using a result. Otherwise the asynchronous delete is chained to
   * FollowRefreshContinuation, which posts NoticeChangedEvent on success.
   */
  private final void dismissNotice(BaseNotice notice)
  {
    if (PatchProxy.proxy(new Object[] { notice }, this, quickRedirect, false, 34426).isSupported) {
      return;
    }
    if (FollowTabFlags.isLegacyFollowTab()) {
      NoticeApiManager.deleteNotice(notice.getNid());
    } else {
      NoticeApiManager.deleteNoticeAsync(notice.getNid()).continueWith(FollowRefreshContinuation.INSTANCE);
    }
  }

  /**
   * Starts a NoticeFetchPresenter load with the nid between two 1 arguments; its view is a
   * DeleteResultListener, which posts NoticeChangedEvent on success and ignores errors.
   */
  private final void deleteNotice(BaseNotice notice)
  {
    Integer one = 1;
    if (PatchProxy.proxy(new Object[] { notice }, this, quickRedirect, false, 34412).isSupported) {
      return;
    }
    AsyncRequest request = new NoticeFetchPresenter();
    request.view = new DeleteResultListener();
    request.load(one, notice.getNid(), one);
  }

  /**
   * Adds users just after the footer item, or at the end when there is none, then normalizes and
   * refreshes uidPositions. Unlike appendUsers, it does not filter out users already in the list
   * unless removeUnwantedTail drops them. Null or empty input is ignored.
   */
  public final void insertUsers(List<? extends User> users)
  {
    if (PatchProxy.proxy(new Object[] { users }, this, quickRedirect, false, 34417).isSupported) {
      return;
    }
    if (users != null && !users.isEmpty())
    {
      // While recyclerView computes a layout, the insert is posted to run later instead of changing items
      // now.
      if (recyclerView.isComputingLayout())
      {
        // RecyclerView rejects adapter change notifications while it computes a layout, so the
        // whole call is retried from the view's message queue.
        recyclerView.post(new InsertUsersRunnable(this, users));
        return;
      }
      List<Object> items = this.items;
      List newItems;
      if (items == null || (newItems = CollectionsKt.toMutableList((Collection) items)) == null) {
        newItems = new ArrayList<>();
      }
      if (findSectionIndex() >= 0) {
        newItems.addAll(findSectionIndex() + 1, users);
      } else {
        newItems.addAll(users);
      }
      List<Object> normalized = removeUnwantedTail(newItems);
      List<Object> currentItems = this.items;
      int size;
      if (currentItems != null) {
        size = currentItems.size();
      } else {
        size = -1;
      }
      // Assumes normalization keeps the first size items as they were, so only the tail past the
      // old size is appended. Without a list, or when users went in before the end, setData is
      // used instead.
      if (size >= 0 && findSectionIndex() < 0)
      {
        this.items.addAll(normalized.subList(size, normalized.size()));
        if (showFooter)
        {
          notifyItemChanged(size);
          notifyItemRangeInserted(size + 1, normalized.size() - size);
        }
        else
        {
          notifyItemRangeInserted(size, normalized.size() - size);
        }
      }
      else
      {
        setItems(normalized);
      }
      rebuildUidPositions();
    }
  }

  @Override
  public int getItemCount()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34422);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // Adds one slot for the footer when showFooter is set.
    return showFooter ? getBasicItemCount() + 1 : getBasicItemCount();
  }

  /**
   * Maps each item to a view type code: 10000 for CompleteProfile, 10001 for LoadFooterNotice,
   * 10003 for RecommendTitleUser, 10005 for RecommendContactUser, 10004 for any other User and
   * 10002 for everything else. The checks run in that order, so an item matching several types
   * takes the first code.
   */
  @Override
  public int getBasicItemViewType(int position)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { Integer.valueOf(position) }, this, quickRedirect, false, 34413);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    Object item = this.items.get(position);
    if (item instanceof CompleteProfile) {
      return 10000;
    }
    if (item instanceof LoadFooterNotice) {
      return 10001;
    }
    if (item instanceof RecommendTitleUser) {
      return 10003;
    }
    if (item instanceof RecommendContactUser) {
      return 10005;
    }
    if (item instanceof User) {
      return 10004;
    }
    return 10002;
  }

  /**
   * With a footer item, returns true only when it sits at index 0, so any item before it counts as
   * content. Without one, returns true when items is null or holds no BaseNotice. Example:
   * [CompleteProfile, Footer] gives false, and [Title, U1] gives true.
   */
  public final boolean hasNoNotices()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34445);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    int footerIndex = findSectionIndex();
    int noticeIndex = -1;
    if (footerIndex != -1)
    {
      if (footerIndex != 0) {
        return false;
      }
    }
    else
    {
      List<Object> items = this.items;
      if (items != null)
      {
        int index = 0;
        for (Object item : items) {
          if (item instanceof BaseNotice) {
            noticeIndex = index;
            break;
          }
          index++;
        }
      }
      if (noticeIndex >= 0) {
        return false;
      }
    }
    return true;
  }

  public final boolean hasLoadFooter()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34437);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    return findSectionIndex() >= 0;
  }

  /**
   * Puts CompleteProfile(unseenCount) at index 0 when the header is not hidden, loading is enabled
   * and the count is positive; otherwise it removes any header. Example: unseenCount 4 puts
   * CompleteProfile(4) first, replacing an older one.
   */
  public final void updateUnseenBadge()
  {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34428).isSupported) {
      return;
    }
    if (loadingEnabled == null) {
      loadingEnabled = true;
    }
    if (!hideUnseenHeader)
    {
      Boolean enabled = loadingEnabled;
      if (enabled)
      {
        int count = unseenCount;
        if (count > 0)
        {
          prependUnseenItem(new CompleteProfile(count));
          return;
        }
      }
    }
    prependUnseenItem((CompleteProfile) null);
  }

  /**
   * Records an offset past the recommend title for each item whose class is exactly User;
   * subclasses are skipped. Example: a title at 4 and a user at 6 give 1. Without a title,
   * findRecommendIndex returns -1, so the offset equals the item index.
   */
  private final void rebuildUidPositions()
  {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34442).isSupported) {
      return;
    }
    int size = this.items.size();
    for (int i = 0; i < size; i++)
    {
      Object item = this.items.get(i);
      User user = (item instanceof User) ? (User) item : null;
      if (user != null && Intrinsics.areEqual(user.getClass(), User.class))
      {
        String uid = user.getUid();
        if (uid != null) {
          uidPositions.put(uid, i - findRecommendIndex() - 1);
        }
      }
    }
  }

  /**
   * Index of the first LoadFooterNotice in items, or -1 when there is none or items is null.
   */
  public final int findSectionIndex()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34419);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    List<Object> items = this.items;
    if (items != null)
    {
      int index = 0;
      for (Object item : items) {
        if (item instanceof LoadFooterNotice) {
          return index;
        }
        index++;
      }
    }
    return -1;
  }

  /**
   * Takes the items from the recommend title to the end and keeps those that are Users. Example:
   * [N1, Title, U1, U2] takes the last 3 and filters them. With no title, the result is empty.
   */
  public final List<User> getRecommendUsers()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34409);
    if (result.isSupported) {
      return (List) result.result;
    }
    int recommendIndex = findRecommendIndex();
    List list;
    if (recommendIndex >= 0)
    {
      Iterable tail = CollectionsKt.takeLast(this.items, this.items.size() - recommendIndex);
      Collection users = new ArrayList<>();
      for (Object item : tail) {
        if (item instanceof User) {
          users.add(item);
        }
      }
      list = (List) users;
    }
    else
    {
      list = CollectionsKt.emptyList();
    }
    return list;
  }

  /**
   * Removes the row at position. When that empties items, two positions starting at position are
   * reported removed (the row and the footer slot), the footer is hidden and a FansDetailActivity
   * host is told the list is empty. Otherwise, only the one row is reported.
   */
  public final void removeItem(int position)
  {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(position) }, this, quickRedirect, false, 34407).isSupported) {
      return;
    }
    this.items.remove(position);
    if (this.items.size() == 0)
    {
      notifyItemRangeRemoved(position, 2);
      setShowFooter(false);
      Activity currentActivity = this.activity;
      if (currentActivity instanceof FansDetailActivity) {
        ((FansDetailActivity) currentActivity).onFansListEmpty();
      }
    }
    else
    {
      notifyItemRemoved(position);
    }
  }

  /**
   * Called by holders that support long click, which onCreateBasicViewHolder registers; opens the
   * delete dialog for the pressed position.
   */
  @Override
  public void onDeleteRequested(int position)
  {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(position) }, this, quickRedirect, false, 34418).isSupported) {
      return;
    }
    showDeleteDialog(position);
  }

  public final void onLoadMore()
  {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34415).isSupported) {
      return;
    }
    setFooterState(1);
  }

  /**
   * Writes the new follow status into every follow notice whose user uid matches user and redraws
   * each such row; all matches are updated, not just the first.
   */
  public final void updateFollowStatus(User user, int followStatus)
  {
    if (PatchProxy.proxy(new Object[] { user, Integer.valueOf(followStatus) }, this, quickRedirect, false, 34423).isSupported) {
      return;
    }
    Iterator iterator = CollectionsKt.getIndices(this.items).iterator();
    while (iterator.hasNext())
    {
      int position = ((IntIterator) iterator).nextInt();
      Object item = this.items.get(position);
      if (item instanceof BaseNotice)
      {
        FollowNotice followNotice = ((BaseNotice) item).getFollowNotice();
        if (followNotice != null && followNotice.getUser() != null
                && TextUtils.equals(followNotice.getUser().getUid(), user.getUid()))
        {
          followNotice.getUser().setFollowStatus(followStatus);
          notifyItemChanged(position);
        }
      }
    }
  }

  /**
   * Only page info of type 2 is handled. The first follow notice whose user uid matches gets the
   * new not-see value at once, and its row is redrawn through ItemRefreshTask on the main thread;
   * later matches are left unchanged.
   */
  public final void onUserNotSeeChanged(PageInfo pageInfo)
  {
    if (PatchProxy.proxy(new Object[] { pageInfo }, this, quickRedirect, false, 34439).isSupported) {
      return;
    }
    if (pageInfo.type != 2) {
      return;
    }
    Iterator iterator = CollectionsKt.getIndices(this.items).iterator();
    while (iterator.hasNext())
    {
      int position = ((IntIterator) iterator).nextInt();
      Object item = this.items.get(position);
      if (!(item instanceof BaseNotice)) {
        continue;
      }
      FollowNotice followNotice = ((BaseNotice) item).getFollowNotice();
      if (followNotice != null && followNotice.getUser() != null
              && TextUtils.equals(followNotice.getUser().getUid(), pageInfo.uid))
      {
        followNotice.getUser().setUserNotSee(pageInfo.userNotSee);
        MainThreadUtils.runOnMainThread(new ItemRefreshTask(position, this, pageInfo));
        break;
      }
    }
  }

  @Override
  public void onBindBasicViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    if (PatchProxy.proxy(new Object[] { holder, Integer.valueOf(position) }, this, quickRedirect, false, 34416).isSupported) {
      return;
    }
    int viewType = getBasicItemViewType(position);
    Object item = this.items.get(position);
    // shouldShowItem runs for every row before the switch, not only for notices, because each
    // positionCounts entry is built from the one before it.
    boolean showing = shouldShowItem(position, item);
    switch (viewType)
    {
      case 10000:
        ((UnseenViewHolder) holder).bind((CompleteProfile) item);
        break;
      case 10001:
        LoadingViewHolder.bind$default((LoadingViewHolder) holder, (BaseNotice) item, 0, 2, null);
        break;
      case 10002:
        ((BaseNoticeHolder) holder).bind(noticesByNid, (BaseNotice) item, showing, enterFrom, lastCursor);
        break;
      case 10003:
        ((SectionHeaderViewHolder) holder).bind(position, enterFrom);
        break;
      case 10005:
        break;
      default:
      {
        // Reached for plain User rows (10004); records the uid in boundUids.
        User user = (User) item;
        boundUids.add(user.getUid());
        uidPositions.get(user.getUid());
        break;
      }
    }
  }

  /**
   * Creates a holder for each view type. Types without their own case, 10004 and 10005 among them,
   * get a NoticeViewHolder just as notices do. Every NoticeViewHolder shares userFlags,
   * pendingFollowUids and lock with the adapter.
   */
  @Override
  public RecyclerView.ViewHolder onCreateBasicViewHolder(ViewGroup parent, int viewType)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { parent, Integer.valueOf(viewType) }, this, quickRedirect, false, 34411);
    if (result.isSupported) {
      return (RecyclerView.ViewHolder) result.result;
    }
    RecyclerView.ViewHolder holder;
    switch (viewType)
    {
      case 10000:
      {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131492961, parent, false);
        UnseenViewHolder profileHolder = new UnseenViewHolder(view);
        holder = profileHolder;
        // Closing the header through CloseUnseenCallback removes it without changing unseenCount.
        profileHolder.setCallback(new CloseUnseenCallback(this));
        break;
      }
      case 10001:
      {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131492964, parent, false);
        Function0<Unit> retry = onRetry;
        holder = new LoadingViewHolder(view, retry);
        break;
      }
      case 10002:
        holder = new NoticeViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131492962, parent, false), activity, userFlags, pendingFollowUids, lock);
        break;
      case 10003:
      {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131492963, parent, false);
        holder = new SectionHeaderViewHolder(view);
        break;
      }
      default:
        holder = new NoticeViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131492962, parent, false), activity, userFlags, pendingFollowUids, lock);
        break;
    }
    // Holders that support long click report to this adapter, which handles onDeleteRequested.
    if (holder instanceof BaseNoticeHolder)
    {
      BaseNoticeHolder noticeHolder = (BaseNoticeHolder) holder;
      if (noticeHolder.supportsLongClick()) {
        noticeHolder.longClickListener = this;
      }
    }
    return holder;
  }

  /**
   * Runs on every attach. A recommend row calls the contact util service only when its uid first
   * enters boundUids. A notice row runs shouldShowItem once per uid, for the holder's current
   * position. After that, under the raise-follow-back experiment, every attach records the uid of
   * a type 33 row with followStatus 0 and followerStatus 1.
   */
  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder holder)
  {
    if (PatchProxy.proxy(new Object[] { holder }, this, quickRedirect, false, 34432).isSupported) {
      return;
    }
    super.onViewAttachedToWindow(holder);
    if (holder instanceof ContactEntryViewHolder) {
      return;
    }
    if (holder instanceof RecommendUserViewHolder)
    {
      User user = ((RecommendUserViewHolder) holder).getUser();
      if (user != null && this.boundUids.add(user.getUid())) {
        DependentServiceProxy.INSTANCE.contactUtilService();
      }
    }
    else if (holder instanceof NoticeViewHolder)
    {
      NoticeViewHolder noticeHolder = (NoticeViewHolder) holder;
      User user = noticeHolder.getUser();
      if (user != null)
      {
        String uid = user.getUid();
        if (uid != null)
        {
          if (!this.shownUids.contains(uid))
          {
            int adapterPosition = noticeHolder.getAdapterPosition();
            // getAdapterPosition returns -1 when the holder has no position, so out-of-range
            // values are logged instead of indexing items; the uid is still marked as shown.
            if (adapterPosition >= 0 && adapterPosition < this.items.size()) {
              shouldShowItem(adapterPosition, this.items.get(adapterPosition));
            } else {
              AppLogger.log(4, "FansAdapter",
                      "adapterPosition index out of bounds, adapterPosition is " + adapterPosition
                      + ", items size is " + this.items.size());
            }
            this.shownUids.add(uid);
          }
          if (InteractiveExperiment.isRaiseFollowBackEnabled() && noticeHolder.noticeType == 33)
          {
            User currentUser = noticeHolder.getUser();
            if (currentUser != null && currentUser.getFollowStatus() == 0)
            {
              User follower = noticeHolder.getUser();
              if (follower != null && follower.getFollowerStatus() == 1) {
                FollowUserFilter.INSTANCE.record(uid);
              }
            }
          }
        }
      }
    }
  }

  /**
   * Index of the first RecommendTitleUser, where the recommend section starts, or -1 when there is
   * none.
   */
  public final int findRecommendIndex()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34434);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    List<Object> items = this.items;
    if (items != null)
    {
      int index = 0;
      for (Object item : items) {
        if (item instanceof RecommendTitleUser) {
          return index;
        }
        index++;
      }
    }
    return -1;
  }

  /**
   * Clamps the initial unseen count at zero, sizes noticesByNid by it and seeds positionCounts. It
   * also registers OwnerConfigCallback with UserServiceConfig, so the activity becomes the owner
   * when it is a LifecycleOwner.
   */
  public FansAdapter(Activity activity, RecyclerView recyclerView, int unseenCount, Function0<Unit> onRetry, String enterFrom, String pageType)
  {
    this.activity = activity;
    this.recyclerView = recyclerView;
    this.onRetry = onRetry;
    this.enterFrom = enterFrom;
    this.pageType = pageType;
    this.positionCounts = new HashMap<>();
    this.shownUids = new HashSet<>();
    this.boundUids = new LinkedHashSet<>();
    this.pendingFollowUids = new HashSet<>();
    this.lock = new Object();
    this.userFlags = new LinkedHashMap<>();
    this.isFirstPage = true;
    this.uidPositions = new LinkedHashMap<>();
    this.unseenCount = Math.max(0, unseenCount);
    Integer start = -1;
    this.positionCounts.put(start, start);
    this.noticesByNid = new HashMap<>(this.unseenCount);
    this.hideUnseenHeader = false;
    UserServiceConfig.INSTANCE.configure(new OwnerConfigCallback(this));
  }

  /**
   * Close action of the unseen header: drops the CompleteProfile item. unseenCount is kept, so the
   * next updateUnseenBadge call with a positive count shows the header again.
   */
  static final class CloseUnseenCallback extends Lambda implements Function1
  {
    public static ChangeQuickRedirect quickRedirect;
    private final FansAdapter adapter;

    CloseUnseenCallback(FansAdapter adapter)
    {
      super(1);
      this.adapter = adapter;
    }

    @Override
    public Object invoke(Object value)
    {
      handleClose(value);
      return Unit.INSTANCE;
    }

    public final void handleClose(Object value)
    {
      if (PatchProxy.proxy(new Object[] { value }, this, quickRedirect, false, 34397).isSupported) {
        return;
      }
      FansAdapter.prependUnseenFor(adapter, (CompleteProfile) null);
    }
  }

  static final class DeleteClickListener implements DialogInterface.OnClickListener
  {
    public static ChangeQuickRedirect quickRedirect;
    private final FansAdapter adapter;
    private final int position;

    DeleteClickListener(FansAdapter adapter, int position)
    {
      this.adapter = adapter;
      this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
      if (PatchProxy.proxy(new Object[] { dialog, Integer.valueOf(which) }, this, quickRedirect, false, 34401).isSupported) {
        return;
      }
      // The position was captured when the dialog opened, so it is checked against the current
      // size; out-of-range clicks only dismiss the dialog.
      int size = adapter.items.size();
      if (size > 0 && position >= 0 && position < size)
      {
        Object item = adapter.items.get(position);
        if (item != null && item instanceof BaseNotice)
        {
          BaseNotice notice = (BaseNotice) item;
          // Type 33 notices go through dismissNotice and others through the presenter-based
          // deleteNotice. Either request is sent before the row is removed locally, whatever its
          // outcome.
          if (notice.getType() == 33) {
            FansAdapter.dismissNoticeFor(adapter, notice);
          } else {
            FansAdapter.deleteNoticeFor(adapter, notice);
          }
          FansAdapter.logNoticeDeleteFor(adapter, notice, position);
        }
        // A non-notice item at a valid position is removed too, without a request or a log.
        adapter.removeItem(position);
      }
      dialog.dismiss();
    }
  }

  /**
   * Deferred insertUsers call; if the RecyclerView is still computing a layout when it runs,
   * insertUsers posts another one.
   */
  static final class InsertUsersRunnable implements Runnable
  {
    public static ChangeQuickRedirect quickRedirect;
    private final FansAdapter adapter;
    private final List<? extends User> users;

    InsertUsersRunnable(FansAdapter adapter, List<? extends User> users)
    {
      this.adapter = adapter;
      this.users = users;
    }

    @Override
    public final void run()
    {
      if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34400).isSupported) {
        return;
      }
      adapter.insertUsers(users);
    }
  }

  /**
   * Fills UserServiceConfig params: owner becomes the activity when it implements LifecycleOwner
   * and is left as it was otherwise.
   */
  static final class OwnerConfigCallback extends Lambda implements Function1
  {
    public static ChangeQuickRedirect quickRedirect;
    private final FansAdapter adapter;

    OwnerConfigCallback(FansAdapter adapter)
    {
      super(1);
      this.adapter = adapter;
    }

    @Override
    public Object invoke(Object params)
    {
      invoke((UserServiceConfig.Params) params);
      return Unit.INSTANCE;
    }

    public final void invoke(UserServiceConfig.Params params)
    {
      if (PatchProxy.proxy(new Object[] { params }, this, quickRedirect, false, 34399).isSupported) {
        return;
      }
      Activity currentActivity = adapter.activity;
      LifecycleOwner owner = (currentActivity instanceof LifecycleOwner) ? (LifecycleOwner) currentActivity : null;
      if (owner != null) {
        params.owner = owner;
      }
    }
  }

  @Metadata
  public static final class Companion
  {
    public Companion() {}

    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
  }
}
