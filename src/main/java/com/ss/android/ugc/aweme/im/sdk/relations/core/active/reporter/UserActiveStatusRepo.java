/*
 * Keeps in-memory caches of user and group active status and fills them from the network. Callers
 * reach the private workers through the async entry points, which hop onto the UI thread and
 * forward via the static ...For helpers. The one-shot fetch serves fresh cache hits, sends the
 * rest in batches of 50 through concatEager, stores each result in the caches and per-call maps,
 * then reports once. The group poller repeats a member request every five minutes until
 * cancelPolling disposes it. Both workers need setInternalConfig first.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.reporter;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.callback.ReportCallback;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.ActiveUserInfo;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.ActiveUsersResponse;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.ConvActiveStatus;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.FriendActiveInfo;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.FriendsActiveResponse;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.UserActiveGlobalConfig;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.UserActiveStatus;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;
import com.ss.android.ugc.aweme.im.service.model.EmptyModel;
import com.ss.android.ugc.aweme.im.service.qos.ImTaskExecutor;
import com.ss.android.ugc.aweme.im.service.activestatus.PullScene;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

/**
 * Repository for user active status.
 */
public final class UserActiveStatusRepo {

  public static final class KeyBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public KeyBuilder() {
    }

    /**
     * SHARE_PULL gives "share_" + id, and every other scene, null included, gives "chat_" + id.
     * For example, SHARE_PULL with id 42 yields "share_42".
     */
    public final String buildKey(PullScene scene, String id) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { scene, id }, this, changeQuickRedirect, false, 26971);
      if (proxyResult.isSupported) return (String) proxyResult.result;
      return (scene == PullScene.SHARE_PULL ? "share" : "chat") + "_" + id;
    }
  }

  public static final KeyBuilder Companion = new KeyBuilder();
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Returns true for every name, so each isEnabled-or-feature guard below passes.
   */
  private final boolean isFeatureEnabled(String feature) {
    return true;
  }

  /**
   * Created on first access through getUserActiveCache. It is keyed by secUid and holds last
   * active time and fetch time in milliseconds.
   */
  public final Lazy userActiveCache = LazyKt.lazy(UserCacheFactory.INSTANCE);
  /**
   * Holds KeyBuilder keys from the fetch path, or the raw id passed to putGroupActiveStatus.
   */
  public final Lazy groupActiveCache = LazyKt.lazy(GroupCacheFactory.INSTANCE);
  /**
   * Must be set through setInternalConfig before fetching or polling. Its parameters.activeDelay,
   * in seconds, sets the recent-activity window of the cache check.
   */
  public UserActiveGlobalConfig internalConfig;
  /**
   * Holds the current poll subscription. After pollGroupActiveStatus it is a composite of the
   * interval and the in-flight member request.
   */
  public Disposable disposable;
  /**
   * Runs the worker on the UI thread executor, so its maps and the shared disposable are touched
   * on the main thread. The returned Task is not kept.
   */
  public final void fetchUserActiveStatusAsync(PullScene scene, Set<ReportKey> keys, ReportCallback
      callback) {
    if (PatchProxy.proxy(new Object[]{scene, keys, callback}, this, changeQuickRedirect, false, 26995).isSupported) {
      return;
    }
    Task.call(new Callable() {
      public static ChangeQuickRedirect changeQuickRedirect;
      public final void runFetch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26981).isSupported) {
          return;
        }
        UserActiveStatusRepo.fetchUserActiveStatusFor(UserActiveStatusRepo.this, scene, keys, callback);
      }
      @Override
      public Object call() {
        runFetch();
        return Unit.INSTANCE;
      }
    }, Task.UI_THREAD_EXECUTOR);
  }

  /**
   * Schedules the poll on the UI thread executor, in the same way as fetchUserActiveStatusAsync.
   */
  public final void pollGroupActiveStatusAsync(final String groupId, final ReportCallback
      callback, final boolean isFirstTime) {
    if (PatchProxy.proxy(new Object[]{groupId, callback, isFirstTime ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 27009).isSupported) {
      return;
    }
    Task.call(new Callable() {
      public static ChangeQuickRedirect changeQuickRedirect;
      public final void runPoll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26972).isSupported) {
          return;
        }
        UserActiveStatusRepo.pollGroupActiveStatusFor(UserActiveStatusRepo.this, groupId, callback, isFirstTime);
      }
      @Override
      public Object call() {
        runPoll();
        return Unit.INSTANCE;
      }
    }, Task.UI_THREAD_EXECUTOR);
  }

  /**
   * Overwrites any entry for secUid. fetchTime becomes lastFetchTime in the 10 s freshness check
   * of the fetch path.
   */
  public final void putUserActiveStatus(String secUid, long lastActiveTime, long
      fetchTime) {
    if (PatchProxy.proxy(new Object[]{secUid, lastActiveTime, fetchTime}, this, changeQuickRedirect, false, 27007).isSupported) {
      return;
    }
    if (ImTaskExecutor.isEnabled() || isFeatureEnabled("updateCacheOfUserActive")) {
      getUserActiveCache().put(secUid, new UserActiveStatus(lastActiveTime, fetchTime));
    }
  }

  /**
   * The key is stored exactly as given, with no scene prefix.
   */
  public final void putGroupActiveStatus(String groupId, ConvActiveStatus status) {
    if (PatchProxy.proxy(new Object[]{groupId, status}, this, changeQuickRedirect, false, 27003).isSupported) {
      return;
    }
    if (ImTaskExecutor.isEnabled() || isFeatureEnabled("updateCacheOfGroupActive")) {
      getGroupActiveCache().put(groupId, status);
    }
  }

  /**
   * Disposing the composite stops both the interval and any in-flight member request. Later calls
   * see null and do nothing.
   */
  public final void cancelPolling() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26998).isSupported) {
      return;
    }
    final Disposable d = disposable;
    if (d != null) {
      d.dispose();
    }
    disposable = (Disposable) null;
  }

  /**
   * Static accessors let the anonymous callbacks reach the private lazy getters.
   */
  public static final ConcurrentHashMap userCacheOf(UserActiveStatusRepo $this) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { $this }, null, changeQuickRedirect, true, 27001);
    if (proxyResult.isSupported) return (ConcurrentHashMap) proxyResult.result;
    return $this.getUserActiveCache();
  }

  public static final ConcurrentHashMap groupCacheOf(UserActiveStatusRepo $this) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { $this }, null, changeQuickRedirect, true, 27000);
    if (proxyResult.isSupported) return (ConcurrentHashMap) proxyResult.result;
    return $this.getGroupActiveCache();
  }

  public final void removeUserActiveStatus(String secUid) {
    if (PatchProxy.proxy(new Object[]{secUid}, this, changeQuickRedirect, false, 26993).isSupported) {
      return;
    }
    if (ImTaskExecutor.isEnabled() || isFeatureEnabled("clear")) {
      getUserActiveCache().remove(secUid);
    }
  }

  /**
   * Looks up convId exactly as given, while the fetch path stores entries under a scene prefix, so
   * those match only if convId includes it. Returns null when absent.
   */
  public final ConvActiveStatus getGroupActiveStatus(String convId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { convId }, this, changeQuickRedirect, false, 27005);
    if (proxyResult.isSupported) return (ConvActiveStatus) proxyResult.result;
    return (ImTaskExecutor.isEnabled() || isFeatureEnabled("getLocalGroupActiveStatusByGroupId"))? getGroupActiveCache().get(convId): null;
  }

  /**
   * Posts an EmptyModel event only for long-press and share pulls, so listeners can refresh.
   */
  private final void notifyActiveStatusRefresh(PullScene scene) {
    if (PatchProxy.proxy(new Object[]{scene}, this, changeQuickRedirect, false, 27006).isSupported) {
      return;
    }
    if (scene != null && (scene == PullScene.LONG_PRESS_PULL || scene == PullScene.SHARE_PULL)) {
      EventBusUtils.postEvent(new EmptyModel());
    }
  }

  /**
   * Returns the cached time without any freshness check, or null when the user has no entry.
   */
  public final Long getLastActiveTime(String secUid) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { secUid }, this, changeQuickRedirect, false, 26999);
    if (proxyResult.isSupported) return (Long) proxyResult.result;
    UserActiveStatus cacheItem = getUserActiveCache().get(secUid);
    return cacheItem != null ? Long.valueOf(cacheItem.lastActiveTime) : null;
  }

  public final void setInternalConfig(UserActiveGlobalConfig config) {
    if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 26992).isSupported) {
      return;
    }
    // A null config throws NullPointerException here.
    internalConfig = config.copy();
  }

  private final void pollGroupActiveStatus(String groupId, ReportCallback callback, boolean
      isFirstTime) {
    if (PatchProxy.proxy(new Object[]{groupId, callback, isFirstTime ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 26996).isSupported) {
      return;
    }
    // Empty or null ids and a missing config are reported through onError, leaving any running
    // poll untouched.
    if (groupId == null || groupId.length() == 0) {
      callback.onError(new IllegalArgumentException("groupId cannot be empty"));
      return;
    }
    if (internalConfig == null) {
      callback.onError(new IllegalStateException("internalConfig invalid"));
      return;
    }
    final Map convMap = new LinkedHashMap();
    final Map userMap = new LinkedHashMap();
    final Ref.LongRef groupIdRef = new Ref.LongRef();
    // A non-numeric groupId throws NumberFormatException here, before any callback runs.
    groupIdRef.element = Long.parseLong(groupId);
    // Any earlier poll is stopped first, so one repository runs only one poll at a time.
    if (disposable != (Disposable) null) disposable.dispose();
    // Setting a new request into the SerialDisposable disposes the previous one, so a request
    // still pending at the next tick is dropped.
    final SerialDisposable innerPoll = new SerialDisposable();
    // Ticks at 0, 5, 10 minutes and so on. With isFirstTime it keeps ticking until disposed;
    // otherwise take(1) allows only the immediate tick.
    disposable = Observable.interval((long) 0, (long) 5, TimeUnit.MINUTES).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).take(isFirstTime? Long.MAX_VALUE: (long) 1).subscribe(new Consumer<Long>() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void accept(Long it) {
        this.onPoll(it);
      }
      public final void onPoll(Long it) {
        if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 26980).isSupported) {
          return;
        }
        // Member times are scaled by 1000 before caching. The same userMap accumulates across
        // ticks, so each report also includes members from earlier polls.
        innerPoll.set(ImApiUtil.fetchGroupMemberActiveStatus(Long.valueOf(groupIdRef.element)).subscribeOn(Schedulers.io()).map(FriendsActiveTimeMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<FriendsActiveResponse>() {
          public static ChangeQuickRedirect changeQuickRedirect;
          @Override
          public void accept(FriendsActiveResponse it) {
            this.fetchFriends(it);
          }
          public final void fetchFriends(FriendsActiveResponse it) {
            if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 26977).isSupported) {
              return;
            }
            long fetchTime = System.currentTimeMillis();
            Iterable friends = it.friends;
            if (friends != null) {
              for (final Object element : friends) {
                final FriendActiveInfo obj = (FriendActiveInfo) element;
                String key = obj.getSecUid();
                // Entries without a secUid are skipped.
                if (key != null && key.length() > 0) {
                  userCacheOf(UserActiveStatusRepo.this).put(key, new UserActiveStatus(obj.getLastActiveTime(), fetchTime));
                  userMap.put(key, obj.getLastActiveTime());
                }
              }
            }
        }}, new Consumer<Throwable>() {
          public static ChangeQuickRedirect changeQuickRedirect;
          @Override
          public void accept(Throwable it) {
            this.onError(it);
          }
          public final void onError(Throwable it) {
            if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 26978).isSupported) {
              return;
            }
            // A failed request still reports what was collected. convMap stays empty on this path
            // because nothing fills it.
            callback.onReport(userMap, convMap);
        }}, new Action() {
          public static ChangeQuickRedirect changeQuickRedirect;
          @Override
          public final void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26979).isSupported) {
              return;
            }
            // Every completed request reports, so an open-ended poll calls onReport once per tick.
            callback.onReport(userMap, convMap);
        }}));
      }
    });
    // Wrapping both lets cancelPolling stop the interval and the current request together.
    disposable = new CompositeDisposable(disposable, innerPoll);
  }

  private final void fetchUserActiveStatusInternal(final PullScene scene, Set<ReportKey> keys, ReportCallback
      callback) {
    if (PatchProxy.proxy(new Object[]{scene, keys, callback}, this, changeQuickRedirect, false, 27010).isSupported) {
      return;
    }
    // A null or empty set and a missing config fail fast through onError.
    if (keys == null || keys.isEmpty()) {
      callback.onError(new IllegalArgumentException("Friend list cannot be empty"));
      return;
    }
    if (internalConfig == null) {
      callback.onError(new IllegalStateException("internalConfig invalid"));
      return;
    }
    // Every cache check in the loop compares against this one timestamp.
    final long currentTime = System.currentTimeMillis();
    final Map userStatusMap = new LinkedHashMap();
    final Map convStatusMap = new LinkedHashMap();
    List leftKeys = new ArrayList();
    Iterator keyIterator = keys.iterator();
    String target;
    UserActiveStatus cached;
    while (keyIterator.hasNext()) {
      ReportKey key = (ReportKey) keyIterator.next();
      // Second-type keys bypass the cache and are always requested.
      if (key.isSecondType()) {
        leftKeys.add(key);
      } else {
        target = key.uid;
        cached = getUserActiveCache().get(target);
        // An entry is refetched only when it is older than 10 s and its last activity is outside
        // the recent-active window. For example, with activeDelay=300, an entry fetched 15
        // s ago whose user was active 200 s ago is still served from the cache.
        if (cached == null || currentTime - cached.lastFetchTime >= 10000L && currentTime - cached.lastActiveTime >= internalConfig.parameters.activeDelay * 1000L) {
          leftKeys.add(key);
        } else {
          userStatusMap.put(target, cached.lastActiveTime);
        }
      }
    }
    // A null scene throws NullPointerException at scene.getValue().
    AppLogger.log("UserActiveStatusRepo fetchUserActiveStatusInternal scene=" + scene.getValue() + ": " + leftKeys.size() + ", " + userStatusMap.size() + ", " + convStatusMap.size());
    // When every key is served from cache, the report happens synchronously and no refresh event
    // is posted.
    if (leftKeys.isEmpty()) {
      callback.onReport(userStatusMap, convStatusMap);
      return;
    }
    List observableList = new ArrayList();
    int size;
    // Request in batches of at most 50 keys
    while ((size = Math.min(leftKeys.size(), 50)) > 0) {
      List userIds = new ArrayList();
      ArrayList convIds = new ArrayList();
      Iterator batchIterator = leftKeys.subList(0, size).iterator();
      while (batchIterator.hasNext()) {
        ReportKey batchKey = (ReportKey) batchIterator.next();
        // A batch may mix both kinds of key; they go out as separate id lists in one request.
        if (batchKey.isSecondType()) {
          convIds.add(batchKey.uid);
        } else {
          userIds.add(batchKey.uid);
        }
      }
      observableList.add(ImApiUtil.fetchUserActiveStatus(scene.getValue(), userIds, convIds).subscribeOn(Schedulers.io()));
      if (size == leftKeys.size()) {
        break;
      }
      // subList returns a view, so each new leftKeys stays backed by the original list.
      leftKeys = leftKeys.subList(size, leftKeys.size());
    }
    AppLogger.log("UserActiveStatusRepo fetchUserActiveStatusInternal observableList=" + observableList.size());
    // concatEager subscribes to all batches at once but emits their responses in batch order. Each
    // response is scaled by 1000 and then handled on the main thread.
    Observable.concatEager(observableList).subscribeOn(Schedulers.io()).map(TimeToMillisMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ActiveUsersResponse>() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void accept(ActiveUsersResponse it) {
        this.onBatch(it);
      }
      public final void onBatch(ActiveUsersResponse it) {
        if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 26986).isSupported) {
          return;
        }
        AppLogger.log("UserActiveStatusRepo fetchUserActiveStatusInternal onNext: " + (it.users != (List) null ? it.users.size() : null));
        long fetchTime = System.currentTimeMillis();
        Iterable users = it.users;
        if (users != null) {
          for (final Object element : users) {
            ActiveUserInfo user = (ActiveUserInfo) element;
            String secUid = user.getSecUid();
            // Users without a secUid are skipped, so they reach neither the cache nor the report.
            if (secUid != null && secUid.length() != 0) {
              userCacheOf(UserActiveStatusRepo.this).put(user.getSecUid(), new UserActiveStatus(user.getLastActiveTime(), fetchTime));
              userStatusMap.put(user.getSecUid(), user.getLastActiveTime());
            }
          }
        }
        Iterable convs = it.convData;
        if (convs != null) {
          for (final Object element : convs) {
            ConvActiveStatus conv = (ConvActiveStatus) element;
            // The cache key carries the scene prefix, while the reported map uses the bare
            // conversation id.
            groupCacheOf(UserActiveStatusRepo.this).put(Companion.buildKey(scene, conv.getConvId()), conv);
            convStatusMap.put(conv.getConvId(), conv);
          }
        }
    }}, new FetchErrorHandler(userStatusMap, convStatusMap, callback), new Action() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26988).isSupported) {
          return;
        }
        AppLogger.log("UserActiveStatusRepo fetchUserActiveStatusInternal onComplete: " + userStatusMap.size() + " " + convStatusMap.size());
        // onReport runs once, after the last batch, and the refresh event follows it; the error
        // path posts no event.
        callback.onReport(userStatusMap, convStatusMap);
        refreshOnPull(UserActiveStatusRepo.this, scene);
    }});
  }

  /**
   * Static bridge through which the completion action reaches the private notifier.
   */
  public static final void refreshOnPull(UserActiveStatusRepo $this, PullScene scene) {
    if (PatchProxy.proxy(new Object[] { $this, scene }, null, changeQuickRedirect, true, 27004).isSupported) return;
    $this.notifyActiveStatusRefresh(scene);
  }

  /**
   * Called from the fetch Task's callable to reach the private worker.
   */
  public static final void fetchUserActiveStatusFor(UserActiveStatusRepo $this, PullScene scene, Set keys, ReportCallback callback
      ) {
    if (PatchProxy.proxy(new Object[] { $this, scene, keys, callback }, null, changeQuickRedirect, true, 27008).isSupported) return;
    $this.fetchUserActiveStatusInternal(scene, keys, callback);
  }

  /**
   * Called from the poll Task's callable to reach the private worker.
   */
  public static final void pollGroupActiveStatusFor(UserActiveStatusRepo $this, String groupId, ReportCallback callback
      , boolean isFirstTime) {
    if (PatchProxy.proxy(new Object[] { $this, groupId, callback, isFirstTime ? (byte) 1 : (byte) 0 }, null, changeQuickRedirect, true, 26994).isSupported) return;
    $this.pollGroupActiveStatus(groupId, callback, isFirstTime);
  }

  /**
   * Both getters force their Lazy on the first call and return the same map afterwards.
   */
  private final ConcurrentHashMap<String, UserActiveStatus> getUserActiveCache() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26991);
    if (proxyResult.isSupported) return (ConcurrentHashMap) proxyResult.result;
    return (ConcurrentHashMap) userActiveCache.getValue();
  }

  private final ConcurrentHashMap<String, ConvActiveStatus> getGroupActiveCache() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27002);
    if (proxyResult.isSupported) return (ConcurrentHashMap) proxyResult.result;
    return (ConcurrentHashMap) groupActiveCache.getValue();
  }
}
