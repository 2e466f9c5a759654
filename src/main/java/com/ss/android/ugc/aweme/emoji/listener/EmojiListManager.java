/*
 * Holds the signed-in user's collected emoji list as a single shared instance, keeps a per-user
 * file cache of it, and passes every outcome on to registered EmojiListener objects. Loads run as
 * bolts Task chains: a request to EmojiService, parsing on the background executor, then a
 * UI-thread step that updates loadState and loading and notifies listeners. Adding, collecting and
 * removing emojis replace the in-memory emojis field, rewrite the cache file and show a toast. The
 * class implements EmojiListener itself, so each callback method loops over the listeners. Each
 * method first calls PatchProxy.proxy with changeQuickRedirect and a per-method integer, and
 * returns the proxy's result instead of running its body when isSupported is true.
 */
package com.ss.android.ugc.aweme.emoji.listener;

import android.content.Context;
import android.text.TextUtils;

import bolts.Task;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import com.bytedance.common.utility.e;
import com.bytedance.common.utility.m;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiCallback;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiChooseConfig;
import com.ss.android.ugc.aweme.emoji.emojichoose.model.EmojiCollectResponse;
import com.ss.android.ugc.aweme.emoji.emojichoose.model.EmojiImageInfo;
import com.ss.android.ugc.aweme.emoji.emojichoose.model.EmojiPackage;
import com.ss.android.ugc.aweme.emoji.emojichoose.model.EmojiResourcesResponse;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.emoji.utils.EmojiAccount;
import com.ss.android.ugc.aweme.emoji.utils.EmojiFileNames;
import com.ss.android.ugc.aweme.emoji.utils.EmojiService;
import com.ss.android.ugc.aweme.emoji.utils.FileHelperKt;
import com.ss.android.ugc.aweme.emoji.utils.MediaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EmojiListManager implements EmojiListener {

    /**
     * Static and shared by every PatchProxy.proxy call in this class, both instance and static
     * ones.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily by getInstance. It is public and non-final, so code can also read or assign
     * it directly.
     */
    public static EmojiListManager instance;

    /**
     * 记录是否加载成功的状态：0 加载中，1 加载失败，2 无数据，3 加载成功
     **/
    public int loadState;
    /**
     * Set true by loadSelfEmojis and cleared only in onLoadTaskDone when the load failed and no
     * cached list was found. After a load with data, or an empty load, it stays true, so later
     * fetchEmojis calls serve the cache instead of refetching. loadSelfEmojis(true) ignores it.
     */
    public boolean loading;

    /**
     * Plain ArrayList walked by for-each loops in the callbacks. A listener that adds or removes
     * listeners from inside a callback would cause a ConcurrentModificationException.
     */
    public List<EmojiListener> listeners = new ArrayList<>();
    /**
     * In-memory list of collected emojis. Callers replace it with new lists and never change it in
     * place. When it is null or empty, getEmojis and getCachedEmojis reload it from the cache
     * file.
     */
    public List<EmojiModel> emojis;
    /**
     * Read only by isGroupEmoji in this class.
     */
    public EmojiChooseConfig chooseModel;

    public boolean isGroupEmoji() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6178);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Case-sensitive match on the title, and false when no config is set.
        return chooseModel != null && "group".equals(chooseModel.title);
    }

    public static boolean isFeatureEnabled() {
        // Constant true, so the feature checks in addListener, removeListener, loadSelfEmojis and
        // fetchEmojis always pass.
        return true;
    }

    /**
     * 全量更新表情列表
     */
    @Override
    public void onListUpdated(List<EmojiModel> emojis) {
        if (PatchProxy.proxy(new Object[]{emojis}, this, changeQuickRedirect, false, 6174).isSupported) {
            return;
        }
        // Listeners are notified in registration order, and all of them receive the same list
        // reference.
        for (EmojiListener listener : listeners) {
            listener.onListUpdated(emojis);
        }
    }

    @Override
    public void onLoadResult(List<EmojiModel> emojis, boolean suc, String statusMsg) {
        if (PatchProxy.proxy(new Object[]{emojis, new Byte(suc ? (byte) 1 : (byte) 0), statusMsg}, this, changeQuickRedirect, false, 6185).isSupported) {
            return;
        }
        // Reached from handleResult and onLoadError, so listeners hear about both Rx collect
        // outcomes here.
        for (EmojiListener listener : listeners) {
            listener.onLoadResult(emojis, suc, statusMsg);
        }
    }

    /**
     * 添加表情加载监听器
     */
    public void addListener(EmojiListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 6166).isSupported) {
            return;
        }
        // contains uses equals, so registering the same listener twice leaves it in the list only
        // once.
        if (isFeatureEnabled() && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 移除
     */
    public void removeListener(EmojiListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 6187).isSupported) {
            return;
        }
        if (isFeatureEnabled()) {
            listeners.remove(listener);
        }
    }

    public static EmojiListManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6175);
        if (proxyResult.isSupported) {
            return (EmojiListManager) proxyResult.result;
        }
        // Double-checked locking. The unsynchronized outer check skips the lock once the instance
        // exists.
        if (instance == null) {
            synchronized (EmojiListManager.class) {
                if (instance == null) {
                    instance = new EmojiListManager();
                }
            }
        }
        return instance;
    }

    private String getCacheKey() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6163);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The user id is appended to the key, so each account has its own cache file. For example,
        // user 123 uses "SELF_EMOJIS123".
        return "SELF_EMOJIS" + EmojiAccount.getCurrentUserId();
    }

    private Context getContext() {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6154);
        if (proxyResult.isSupported) {
            return (Context) proxyResult.result;
        }
        // The current activity is preferred so that toasts and getString use it. When no activity
        // is available, the application context is used.
        Context context = AppContextManager.getCurrentActivity();
        return context == null ? AppContextManager.INSTANCE.getApplicationContext() : context;

    }

    /**
     * 加载当前自己收藏的表情
     */
    public void loadSelfEmojis(boolean isEdit) {
        if (PatchProxy.proxy(new Object[]{new Byte(isEdit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6183).isSupported) {
            return;
        }
        if (!EmojiAccount.isLoggedIn() || !isFeatureEnabled()) {
            return;
        }
        // An edit reload (isEdit true) skips the in-flight guard and may start a second request
        // while one is running.
        if (!isEdit && loading) {
            return;
        }

        loading = true;
        // Reset before the request. parseEmojiResources may set loadState to 1 on the background
        // thread, and onLoadTaskDone reads it afterwards on the UI thread. The continueWith chain
        // makes sure parsing finishes first.
        loadState = 0;
        // The response is parsed and cached off the main thread. The resulting list then goes to
        // onLoadTaskDone on the UI thread, whatever the outcome.
        EmojiService.getInstance().getSelfEmojis().continueWith(task -> parseEmojiResources(task), Task.BACKGROUND_EXECUTOR)
                .continueWith(task -> onLoadTaskDone(task), Task.UI_THREAD_EXECUTOR);
    }

    private List getCachedEmojis() {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6155);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Returns the live field itself, not a copy, when it has entries. Otherwise it reads the
        // cache file and stores the result in emojis.
        if (!CollectionUtils.isEmpty(emojis)) {
            return emojis;
        }

        return emojis = FileHelperKt.readSerializableList(getCacheKey(), EmojiModel.class);

    }

    public List<EmojiModel> getEmojis() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6192);
        if (proxyResult.isSupported) {
            return (List<EmojiModel>) proxyResult.result;
        }
        // A fresh copy each call, so callers such as parseCollectResult and the add paths can
        // change it without touching the field.
        List<EmojiModel> list = new ArrayList<>();

        if (!CollectionUtils.isEmpty(emojis)) {
            list.addAll(emojis);
        } else {
            emojis = FileHelperKt.readSerializableList(getCacheKey(), EmojiModel.class);
            list.addAll(emojis);
        }
        return list;
    }

    public int getEmojiCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6188);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Counts only the in-memory list and never reads the cache, so it is 0 until some load or
        // getEmojis call has filled emojis.
        return CollectionUtils.isEmpty(emojis) ? 0 : emojis.size();
    }

    public void fetchEmojis() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6160).isSupported) {
            return;
        }
        if (!isFeatureEnabled()) {
            return;
        }
        // If a load is marked as running or m.b returns false, the cached list is read on a
        // background thread and sent through onListUpdated. Otherwise a full network load starts.
        if (loading || !m.b(AppContextManager.INSTANCE.getApplicationContext())) {
            Task.call(() -> getCachedEmojis(), Task.BACKGROUND_EXECUTOR).continueWith(task -> onListTaskDone(task), Task.UI_THREAD_EXECUTOR);
        } else {
            loadSelfEmojis(false);
        }
    }

    private void handleResult(EmojiListResult result) {

        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 6181).isSupported) {
            return;
        }
        // Unlike onLoadTaskDone, this path also shows a toast, chosen by showResultToast from the
        // same result.
        onLoadResult(result.emojis, result.success, result.statusMsg);
        showResultToast(result);

    }

    private Void onListTaskDone(Task ret) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ret}, this, changeQuickRedirect, false, 6180);
        if (proxyResult.isSupported) {
            return (Void) proxyResult.result;
        }
        // The result can be null when no cache entry exists, and listeners then receive null.
        onListUpdated((List<EmojiModel>) ret.getResult());
        return null;
    }

    private Void onLoadTaskDone(Task task) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 6165);
        if (proxyResult.isSupported) {
            return (Void) proxyResult.result;
        }
        List<EmojiModel> list = null;
        // A task that is not completed, or is null, gives a null list, which the empty branch
        // below handles.
        if (task != null && task.isCompleted()) {
            list = (List<EmojiModel>) task.getResult();
        }
        /**
         * 根据加载结果更新状态
         */
        if (CollectionUtils.isEmpty(list)) {
            // Example: the request fails (loadState 1). With an empty cache, loading is cleared so
            // a new fetch can run. With a cached list, the else branch sets loadState to 3 and
            // loading stays true.
            if (loadState == 1) {
                loading = false; // 如果加载失败，重置状态
            } else {
                loadState = 2; // 加载成功，但没有数据，此时仍然保留loading状态
            }
        } else {
            loadState = 3; // 加载成功
        }
        onListUpdated(list); // 刷新列表
        return null;

    }

    /**
     * Runs on the background executor after collectEmoji returns. success needs status_code 0 and
     * a non-empty echoed list. Otherwise emojis stays null and neither the field nor the cache
     * changes.
     */
    private EmojiListResult parseCollectResult(Task task) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 6167);
        if (proxyResult.isSupported) {
            return (EmojiListResult) proxyResult.result;
        }
        EmojiCollectResponse response = null;
        if (task != null && task.isCompleted()) {
            response = (EmojiCollectResponse) task.getResult();
        }
        EmojiListResult result = new EmojiListResult();
        if (response != null) {
            result.statusMsg = response.status_msg;
            result.success = response.status_code == 0 && !CollectionUtils.isEmpty(response.emojis);
            if (result.success) {
                // The emojis the server echoes back are removed from a copy of the current list,
                // so this path shrinks the list. Entries match by id.
                List<EmojiModel> newEmojis = getEmojis();
                for (EmojiModel removed : response.emojis) {
                    // Walks backwards so that removing index i does not skip the entry that moves
                    // into its place. Every entry sharing the id is removed, duplicates included.
                    for (int i = newEmojis.size() - 1; i >= 0; i--) {
                        if (newEmojis.get(i).getId() == removed.getId()) {
                            newEmojis.remove(i);
                        }
                    }
                }
                // The cache is rewritten before the field, both from the same new list.
                FileHelperKt.writeSerializableList(getCacheKey(), newEmojis);
                result.emojis = newEmojis;
                this.emojis = result.emojis;
            }
        }
        return result;

    }

    /**
     * 收藏表情
     */
    public void collectEmojiModels(final EmojiModel... collections) {
        if (PatchProxy.proxy(new Object[]{collections}, this, changeQuickRedirect, false, 6153).isSupported) {
            return;
        }
        // The context is captured here and passed to onCollectTaskDone, so the toast uses the
        // context taken at call time.
        final Context context = getContext();
        // 1) no network?
        if (!m.b(context)) {
            DmtToast.makeNegativeToast(context, 2131755804).show();
            return;
        }

        String ids = buildEmojiIdsString(collections);
        // When every argument is null or has no usable id, the method returns with no toast and no
        // callback.
        if (TextUtils.isEmpty(ids)) {
            return;
        }
        // Example: ids 12 and 34 are sent as "[12,34]".
        ids = "[" + ids + "]";

        // The first argument is 0 here, while collectEmojiInternal passes 1 to rxCollectEmoji.
        EmojiService.getInstance().collectEmoji(0, ids).continueWith(task -> parseCollectResult(task), Task.BACKGROUND_EXECUTOR)
                .continueWith(task -> onCollectTaskDone(context, task), Task.UI_THREAD_EXECUTOR);
    }

    private Void onCollectTaskDone(Context context, Task task) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, task}, this, changeQuickRedirect, false, 6169);
        if (proxyResult.isSupported) {
            return (Void) proxyResult.result;
        }
        // A faulted or cancelled bolts task has a null result. A default result is then used, with
        // success false and emojis null.
        EmojiListResult result = task.getResult() == null ? new EmojiListResult() : (EmojiListResult) task.getResult();
        if (result.success) {
            DmtToast.makeText(context, TextUtils.isEmpty(result.statusMsg) ? context.getString(2131755806) : result.statusMsg).show();
        } else {
            // The failure fallback uses the same string resource as the m.b check at the start of
            // collectEmojiModels.
            DmtToast.makeNegativeToast(context, TextUtils.isEmpty(result.statusMsg) ? context.getString(2131755804) : result.statusMsg).show();
        }
        // This path reports through onSyncResult rather than onLoadResult.
        onSyncResult(result.emojis, result.success, result.statusMsg);
        return null;
    }

    private String buildEmojiIdsString(EmojiModel... emojis) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{emojis}, this, changeQuickRedirect, false, 6184);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuilder ids = new StringBuilder();
        for (EmojiModel collection : emojis) {
            if (collection == null) {
                continue;
            }
            // An id of zero or below is looked up in the current list with indexOf, which relies
            // on EmojiModel equality, and the matched entry's id is used instead.
            long id = collection.getId();
            if (id <= 0) {
                List<EmojiModel> emojis1 = getEmojis();
                int index = emojis1.indexOf(collection);
                if (index >= 0 && index < emojis1.size()) {
                    id = emojis1.get(index).getId();
                }
            }
            if (id <= 0) {
                continue;
            }
            ids.append(id);
            ids.append(",");
        }
        // Drops the trailing comma. Example: ids 5, 0 (no match) and 9 build "5,9," and return
        // "5,9". With no ids, lastIndexOf gives -1 and "" is returned.
        String fixIds = ids.toString();
        int index = fixIds.lastIndexOf(",");
        if (index >= 0) {
            fixIds = fixIds.substring(0, index);
        }
        return fixIds;
    }

    /**
     * 解析表情资源响应，取出收藏的表情列表
     */
    private List parseEmojiResources(Task task) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 6161);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<EmojiModel> list = null;
        if (task != null && task.isCompleted()) {
            try {
                EmojiResourcesResponse response = (EmojiResourcesResponse) task.getResult();
                // stickerEnableStatus is updated only when status_code is 0. A non-zero status or
                // a null response marks the load as failed.
                if (response != null && response.status_code == 0) {
                    stickerEnableStatus = response.getStickerEnableStatus();
                    if (!CollectionUtils.isEmpty(response.getResources())) {
                        for (EmojiPackage pack : response.getResources()) {
                            // Only the first package of type 1 is used. Its stickers are written
                            // to the cache even when empty, which clears the cached list.
                            if (1 == pack.getPackageType()) {
                                list = pack.getStickers();
                                FileHelperKt.writeSerializableList(getCacheKey(), list); // 缓存
                                break;
                            }
                        }
                    }
                } else {
                    // A null or unfinished task leaves loadState at 0, so onLoadTaskDone may then
                    // treat the load as empty rather than failed.
                    loadState = 1;
                }
            } catch (Exception e) {
                loadState = 1;
                e.printStackTrace();
            }
        }

        // Falls back to the cache when the response gave no list. After the cache was just
        // overwritten with an empty list, this read also finds nothing.
        if (CollectionUtils.isEmpty(list)) {
            list = FileHelperKt.readSerializableList(getCacheKey(), EmojiModel.class); // 使用缓存
        }
        // Assigned on the background thread before the UI-thread continuation runs.
        emojis = list;
        return list;

    }

    private void subscribeResult(final Observable<EmojiCollectResponse> result) {

        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 6191).isSupported) {
            return;
        }
        // subscribeOn moves only the subscription to the io scheduler. Because observeOn comes
        // before map, parseEmojiResponse and its cache write run on the main thread.
        result.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(response -> parseEmojiResponse(response))
                .subscribe((Consumer<EmojiListResult>) emojiListResult -> {
                    handleResult(emojiListResult);
                }, (Consumer<Throwable>) throwable -> {
                    // Errors from the source, and exceptions thrown inside parseEmojiResponse,
                    // both end up here.
                    onLoadError(throwable);
                });
    }

    /**
     * Inner non-static class with a private constructor, so only this manager creates it. success
     * defaults to false, emojis to null and statusCode to 0.
     */
    public class EmojiListResult {
        public boolean success;
        public List<EmojiModel> emojis;
        public int statusCode;
        public String statusMsg;

        private EmojiListResult() {
        }
    }

    public class AddEmojiResult extends EmojiListResult {
        /**
         * The single emoji the server returns for an upload. It is taken from the first echoed
         * entry.
         */
        public EmojiModel emoji;

        private AddEmojiResult() {
            super();
        }
    }

    /**
     * Runs on the background executor from addSelfEmoji2 and blocks on the request with get(). Any
     * exception is printed and swallowed, and the result is returned as far as it was filled in.
     */
    private AddEmojiResult uploadSelfEmoji(String filename, String uri, String sourceType) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{filename, uri, sourceType}, this, changeQuickRedirect, false, 6157);
        if (proxyResult.isSupported) {
            return (AddEmojiResult) proxyResult.result;
        }
        AddEmojiResult result = new AddEmojiResult();
        try {
            final String md5;
            // Local paths are passed to e.a as a File. Other values go to MediaUtils.md5OfUri.
            // Both results are sent as the md5 argument.
            if (MediaUtils.isLocalPath(filename)) {
                // build md5 name
                File file = new File(filename);
                md5 = e.a(file);
            } else {
                md5 = MediaUtils.md5OfUri(filename);
            }
            EmojiImageInfo info = EmojiImageInfo.obtain(uri, sourceType);
            // When obtain returns null, no request is made and the default failed result is
            // returned.
            if (info != null) {
                EmojiCollectResponse response = EmojiService.getInstance().addSelfEmoji(md5,
                        info.getAnimateUrl(), info.getStaticUrl(),
                        info.getAnimateType(), info.getStaticType(),
                        info.getWidth(), info.getHeight()).get();
                if (response != null) {
                    result.statusMsg = response.status_msg;
                    result.statusCode = response.status_code;
                    result.success = response.status_code == 0 && !CollectionUtils.isEmpty(response.emojis);
                    if (result.success) {
                        result.emoji = response.emojis.get(0);
                        if (result.emoji != null) {
                            // copy file
                            if (MediaUtils.isLocalPath(uri)) {
                                com.bytedance.common.utility.c.a_2.a(uri, EmojiFileNames.getAnimateDir(), EmojiFileNames.getAnimateFileName(result.emoji));
                                com.bytedance.common.utility.c.a_2.a(uri, EmojiFileNames.getStaticDir(), EmojiFileNames.getStaticFileName(result.emoji));
                            } else {
                                MediaUtils.copyUriToFile(uri, EmojiFileNames.getAnimateDir(), EmojiFileNames.getAnimateFileName(result.emoji));
                                MediaUtils.copyUriToFile(uri, EmojiFileNames.getStaticDir(), EmojiFileNames.getStaticFileName(result.emoji));
                            }
                        }
                        if (result.emoji != null) {
                            EmojiModel newEmoji = result.emoji;
                            List<EmojiModel> newEmojis = new ArrayList<>();
                            newEmojis.add(newEmoji);
                            // The new emoji is placed first. Example: a current list [A, B] plus
                            // upload C gives [C, A, B].
                            newEmojis.addAll(getEmojis());
                            FileHelperKt.writeSerializableList(getCacheKey(), newEmojis); //缓存本地
                            result.emojis = newEmojis;
                            this.emojis = result.emojis;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return result;

    }

    private void onLoadError(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 6171).isSupported) {
            return;
        }
        EmojiListResult result = new EmojiListResult();
        // The error result carries an empty list rather than null. Only ApiCallback
        // supplies a message and code. Other errors fall back to the default failure text in
        // showResultToast.
        result.emojis = Collections.emptyList();
        result.success = false;
        // Only ApiCallback errors give statusCode a value here. Its value 7279 or 7280 then
        // selects a specific fallback text in showResultToast.
        if (throwable instanceof ApiCallback) {
            ApiCallback exception = (ApiCallback) throwable;
            result.statusMsg = exception.getErrorMsg();
            result.statusCode = exception.getErrorCode();
        }

        onLoadResult(result.emojis, result.success, result.statusMsg);
        showResultToast(result);
    }

    /**
     * 解析收藏表情响应
     */
    private EmojiListResult parseEmojiResponse(EmojiCollectResponse response) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6162);
        if (proxyResult.isSupported) {
            return (EmojiListResult) proxyResult.result;
        }
        // Called inside map, so it runs on the main thread. Only the first echoed emoji is added
        // to the front of a copy of the list. The cache and the field are updated together only on
        // success.
        EmojiListResult result = new EmojiListResult();
        if (response != null) {
            result.statusMsg = response.status_msg;
            result.statusCode = response.status_code;
            result.success = response.status_code == 0 && !CollectionUtils.isEmpty(response.emojis);
            if (result.success) {
                EmojiModel emoji = response.emojis.get(0);
                List<EmojiModel> newEmojis = new ArrayList<>();
                newEmojis.add(emoji);
                newEmojis.addAll(getEmojis());
                FileHelperKt.writeSerializableList(getCacheKey(), newEmojis); //缓存本地
                result.emojis = newEmojis;
                this.emojis = result.emojis;
            }
        }
        return result;
    }

    /**
     * 当前表情状态
     */
    public int stickerEnableStatus = -1;

    /**
     *
     * @return 表情是否可用
     */
    public boolean isStickerEnabled() {
        //当无法获取表情数据不可用
        return stickerEnableStatus == 1;
    }

    /**
     * 对外收藏表情的开放能力
     */
    public void collectEmoji2(final long emojiId, final String animateUrl, final String staticUrl,
                              final long animate, final int quicken) {
        if (PatchProxy.proxy(new Object[]{new Long(emojiId), animateUrl, staticUrl, new Long(animate), new Integer(quicken)}, this, changeQuickRedirect, false, 6176).isSupported) {
            return;
        }
        // The collect request runs only if runIfAvailable's checks pass. Otherwise a toast is
        // shown and nothing is sent.
        runIfAvailable(() -> collectEmojiInternal(emojiId, animateUrl, staticUrl, animate, quicken));
    }

    private void collectEmojiInternal(final long emojiId, final String animateUrl, final String staticUrl,
                                      final long animate, final int quicken) {
        if (PatchProxy.proxy(new Object[]{new Long(emojiId), animateUrl, staticUrl, new Long(animate), new Integer(quicken)}, this, changeQuickRedirect, false, 6179).isSupported) {
            return;
        }
        // Example: id 42 is sent as "[42]". The result is handled by subscribeResult.
        subscribeResult(EmojiService.getInstance().rxCollectEmoji(1, "[" + emojiId + "]", animateUrl, staticUrl, animate, quicken));
    }

    /**
     * 对外收藏自定义表情的开放能力
     *
     * @return 加入失败 返回false
     */
    public boolean addSelfEmoji2(final String filename, final String uri, final String type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{filename, uri, type}, this, changeQuickRedirect, false, 6173);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;

        }
        // Uses the same checks as runIfAvailable, but returns false when one fails so the caller
        // can react.
        final Context context = getContext();
        // 判断网络
        if (!m.b(context)) {
            DmtToast.makeNegativeToast(context, 2131755804).show();
            return false;
        }
        // 判断表情数量
        if (getEmojiCount() >= 79) {
            DmtToast.makeNegativeToast(context, 2131755802).show();
            return false;
        }

        // Returning true only means the upload was queued. The outcome comes later through
        // onEmojiAdded and a toast.
        Task.call(() -> uploadSelfEmoji(filename, uri, type), Task.BACKGROUND_EXECUTOR).continueWith(ret -> onAddEmojiFinished(ret), Task.UI_THREAD_EXECUTOR);
        return true;
    }

    /**
     * 最多截取前80个表情
     */
    public List<EmojiModel> trimEmojiList(List<EmojiModel> mEmoticonModelList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mEmoticonModelList}, this, changeQuickRedirect, false, 6182);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<EmojiModel> rst = mEmoticonModelList;
        // Example: a 95-item list returns its first 80 entries. subList is a view backed by the
        // input list, so later changes to one show in the other. Lists of 80 or fewer, and null,
        // are returned unchanged.
        if (mEmoticonModelList != null && mEmoticonModelList.size() > 80) {
            rst = mEmoticonModelList.subList(0, 80);
        }
        return rst;
    }

    private void runIfAvailable(final Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 6194).isSupported) {
            return;
        }
        final Context context = getContext();
        // 判断网络
        if (!m.b(context)) {
            DmtToast.makeNegativeToast(context, 2131755804).show();
            return;
        }
        // 判断表情数量
        if (getEmojiCount() >= 79) {
            DmtToast.makeNegativeToast(context, 2131755802).show();
            return;
        }
        // A null runnable is skipped silently after the checks have already run.
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * 根据结果弹出提示
     */
    private void showResultToast(EmojiListResult result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 6158).isSupported) {
            return;
        }
        Context context = getContext();
        if (result.success) {
            // A non-empty server message always takes precedence. Otherwise the fixed success
            // string is shown.
            DmtToast.makeText(context, TextUtils.isEmpty(result.statusMsg) ? context.getString(2131755790) : result.statusMsg).show();
        } else {
            // Failure with an empty message: code 7279 picks the same string as the count-limit
            // toast, 7280 picks 2131755792, and any other code picks 2131755804.
            String msg = TextUtils.isEmpty(result.statusMsg) ? result.statusCode == 7279 ?
                    context.getString(2131755802) :
                    result.statusCode == 7280 ? context.getString(2131755792) : context.getString(2131755804)
                    : result.statusMsg;
            DmtToast.makeNegativeToast(context, msg).show();
        }
    }

    @Override
    public void onEmojiAdded(List<EmojiModel> emojis, EmojiModel addedEmoji, boolean suc, String statusMsg) {
        if (PatchProxy.proxy(new Object[]{emojis, addedEmoji, new Byte(suc ? (byte) 1 : (byte) 0), statusMsg}, this, changeQuickRedirect, false, 6159).isSupported) {
            return;
        }
        // Reached only from onAddEmojiFinished in this class.
        for (EmojiListener listener : listeners) {
            listener.onEmojiAdded(emojis, addedEmoji, suc, statusMsg);
        }
    }

    @Override
    public void onSyncResult(List<EmojiModel> emojis, boolean suc, String statusMsg) {

        if (PatchProxy.proxy(new Object[]{emojis, new Byte(suc ? (byte) 1 : (byte) 0), statusMsg}, this, changeQuickRedirect, false, 6164).isSupported) {
            return;
        }
        // Reached only from onCollectTaskDone in this class.
        for (EmojiListener listener : listeners) {
            listener.onSyncResult(emojis, suc, statusMsg);
        }

    }

    private Void onAddEmojiFinished(Task task) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 6190);
        if (proxyResult.isSupported) {
            return (Void) proxyResult.result;
        }
        // A faulted task gives a null result. A default AddEmojiResult is then used, so listeners
        // receive null for both emojis and emoji, success is false, and the generic failure toast
        // is shown.
        AddEmojiResult result = task.getResult() == null ? new AddEmojiResult() : (AddEmojiResult) task.getResult();
        onEmojiAdded(result.emojis, result.emoji, result.success, result.statusMsg);
        showResultToast(result);
        return null;
    }
}
