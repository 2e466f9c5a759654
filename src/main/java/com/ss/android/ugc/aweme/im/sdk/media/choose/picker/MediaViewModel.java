/*
 * Shared state of the media picker: the selected items, the album list, and cached Cursors keyed
 * by album id. getSelectedList and getAlbumList create their VersionedLiveData lazily through the
 * two provider objects. updateSelection checks an item with validateItem, then either removes it
 * or lets MediaSelector check it and adds it, and reports the result through a callback. Cursors
 * enter the cache through putCursor, are read through getCursor and getMediaList, and are closed
 * when evicted or by closeCursors. Companion.getViewModel returns the instance scoped to a
 * FragmentActivity, so every screen of that activity shares this state.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.picker;

import android.content.Context;
import android.database.Cursor;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.im.sdk.chat.net.PhotoEncodeManager;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.ChooseParameters;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.MediaAlbum2;
import com.ss.android.ugc.aweme.im.sdk.media.choose.data.CursorUtils;
import com.ss.android.ugc.aweme.im.sdk.media.choose.data.EvictingLruCache;
import com.ss.android.ugc.aweme.im.sdk.media.compile.MediaSelector;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 媒体选择的数据：已选列表、相册列表以及按相册缓存的 Cursor
 */
public class MediaViewModel extends ViewModel {

    public static ChangeQuickRedirect patchRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Starts as ChooseParameters' default and is replaced only through setRepository.
     */
    public ChooseParameters repository;
    public VersionedLiveData<Cursor> cursorLiveData;
    public boolean isAllowed;
    public final Lazy mediaListLiveData$delegate;
    public final Lazy albumListLiveData$delegate;
    /**
     * Album id to cached cursor entry; the listener registered in the constructor handles evicted
     * entries.
     */
    public final EvictingLruCache<String, CacheEntry> cursorCache;
    public final VersionedLiveData<Boolean> loadingStatus;
    public boolean isLoaded;

    /**
     * 将所有缓存的查询置为非活跃
     */
    public final void deactivateAllCursors() {
        // When PatchProxy reports a call as handled, this method and the others below return its
        // result, or return early, instead of running their own body.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21697).isSupported) {
            return;
        }
        // Only the flags change: the cursors stay open and cached, but getCursor returns null for
        // each entry until a new entry replaces it.
        for (Map.Entry<String, CacheEntry> entry : cursorCache.snapshot().entrySet()) {
            entry.getValue().isActive = false;
        }
    }

    /**
     * 关闭所有的查询
     */
    public final void closeCursors() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21698).isSupported) {
            return;
        }
        // Each cursor that is still open is closed, but the entries stay in the cache; getCursor
        // then returns null for them because it checks isClosed.
        Iterator<Map.Entry<String, CacheEntry>> iterator = cursorCache.snapshot().entrySet().iterator();

        do {
            if (!iterator.hasNext()) {
                return;
            }

            Map.Entry<String, CacheEntry> entry = iterator.next();
            Cursor cursor = entry.getValue().cursor;
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } while (true);
    }

    public final Cursor getCursor(String albumId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{albumId}, this,
            patchRedirect, false, 21700);
        if (proxyResult.isSupported) {
            return (Cursor) proxyResult.result;
        }
        // A cursor is returned only when its entry exists, is active, and holds a non-null open
        // cursor; a missing, deactivated or closed entry gives null.
        CacheEntry entry = cursorCache.get(albumId);
        if (entry != null && entry.isActive) {
            Cursor cursor = entry.cursor;
            if (cursor != null && !cursor.isClosed()) {
                return cursor;
            }
        }
        return null;
    }

    public final List<MediaItem2> getMediaList(String albumId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{albumId}, this,
            patchRedirect, false, 21703);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // A null id gives null; for any other id the entry is read straight from the cache, so
        // putCursor must already have stored one under that id.
        if (albumId != null) {
            // Rows are converted with CursorUtils' mapper; unlike getCursor, this does not check
            // the active flag or whether the cursor is closed.
            return CursorUtils.mapCursor(cursorCache.get(albumId).cursor,
                    CursorUtils.getCursorMapper());
        }
        return null;
    }

    public final void setRepository(ChooseParameters chooseParameters) {
        if (PatchProxy.proxy(new Object[]{chooseParameters}, this, patchRedirect, false, 21701).isSupported) {
            return;
        }
        repository = chooseParameters;
    }

    public final int validateItem(MediaItem2 item) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item}, this,
            patchRedirect, false, 21699);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // A missing selection is treated as empty; the fallback list is not stored back.
        List list = (List) getSelectedList().getValue();
        if (list == null) {
            list = new ArrayList();
        }

        // With 9 items selected, a new item returns -1, but an item already in the list passes
        // this check, which updateSelection relies on before removing it.
        if (!list.contains(item) && list.size() >= 9) {
            return -1;
        } else {
            // Only videos have a length limit: a duration of 300001 returns -2 and exactly 300000
            // returns 0.
            if (item.isVideo()) {
                if (item.getDuration() > 300000) {
                    return -2;
                }
            }
            return 0;
        }
    }

    public final boolean isSelected(MediaItem2 item) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item}, this,
            patchRedirect, false, 21694);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        // A null selection is replaced by a published empty list, so this call writes to LiveData
        // and must run on the main thread.
        if (getSelectedList().getValue() == null) {
            getSelectedList().setValue(new ArrayList());
        }

        return getSelectedList().getValue().contains(item);
    }

    public final void putCursor(String albumId, Cursor cursor) {
        if (PatchProxy.proxy(new Object[]{albumId, cursor}, this, patchRedirect, false, 21693).isSupported) {
            return;
        }
        // Null or already closed cursors are ignored.
        if (cursor != null && !cursor.isClosed()) {
            Iterator<Map.Entry<String, CacheEntry>> iterator = cursorCache.snapshot().entrySet().iterator();

            do {
                if (!iterator.hasNext()) {
                    // Mask 1 makes the new entry active even though false is passed, so getCursor
                    // can return it at once.
                    cursorCache.put(albumId, new CacheEntry(false, cursor, 1, null));
                    return;
                }

                Map.Entry<String, CacheEntry> entry = iterator.next();
                // 同一个 Cursor 已经缓存过
                if (Intrinsics.areEqual(entry.getValue().cursor, cursor)) {
                    return;
                }
            } while (true);
        }
    }

    public void updateSelection(final MediaItem2 item, boolean select, final Function1<? super Integer, Unit> callback) {
        if (PatchProxy.proxy(new Object[]{item, Byte.valueOf(select ? (byte) 1 : (byte) 0), callback}, this,
                patchRedirect, false, 21702).isSupported) {
            return;
        }
        final Context context = AppContextManager.INSTANCE.getApplicationContext();
        // Validation runs for removals as well as additions.
        int validate = this.validateItem(item);
        String string;
        switch (validate) {
            // Both failure codes show a toast and report -1 to the callback without touching the
            // selection; the -1 message is formatted with the limit 9.
            case -2:
                DmtToast.makeToast(context, 2131756053).show();
                callback.invoke(-1);
                return;
            case -1:
                string = context.getString(2131755526, 9);
                DmtToast.makeToast(context, string).show();
                callback.invoke(-1);
                return;
            default:
        }

        List list;
        // The current list object is reused and changed in place; when there is none, a new list
        // is made and becomes visible only once it is published.
        if ((List) getSelectedList().getValue() == null) {
            list = new ArrayList();
        } else {
            list = (List) getSelectedList().getValue();
        }

        final List selectedItems = list;
        // A removal publishes the list and reports -1 rather than the new count.
        if (!select) {
            selectedItems.remove(item);
            getSelectedList().setValue(selectedItems);
            callback.invoke(-1);
        } else {
            // Handles the code that MediaSelector.check passes back: 0 adds the item, code 2 shows
            // one message, and any other code shows another; each failure reports -1.
            final class AddMediaCallback extends Lambda implements Function1 {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Object invoke(Object value) {
                    invoke(((Number) value).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(int code) {
                    if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 21690).isSupported) {
                        return;
                    }
                    switch (code) {
                        case 0: {
                            // For example, with 3 items selected a successful add publishes 4
                            // items and passes 4 to the callback.
                            selectedItems.add(item);
                            if (item.isImage()) {
                                // 触发编码
                                PhotoEncodeManager.getInstance().enqueueEncode(item.getFilePath());
                            }
                            MediaViewModel.this.getSelectedList().setValue(selectedItems);
                            callback.invoke(MediaViewModel.this.getSelectedList().getValue().size());
                            break;
                        }
                        default: {
                            if (code == 2) {
                                DmtToast.makeToast(context, 2131756158).show();
                                callback.invoke(-1);
                            } else {
                                DmtToast.makeToast(context, 2131756052).show();
                                callback.invoke(-1);
                            }
                        }
                    }

                }

                AddMediaCallback() {
                    super(1);
                }
            }

            // The selection does not change until MediaSelector.check calls this callback with a
            // code.
            MediaSelector.INSTANCE.check(item, new AddMediaCallback());
        }
    }

    public final VersionedLiveData<List<MediaItem2>> getSelectedList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
            patchRedirect, false, 21696);
        if (proxyResult.isSupported) {
            return (VersionedLiveData) proxyResult.result;
        } else {

            // The Lazy delegate creates the LiveData through MediaListLiveDataProvider on the
            // first call and returns the same instance after that.
            return (VersionedLiveData) mediaListLiveData$delegate.getValue();
        }
    }

    public final VersionedLiveData<MediaAlbum2> getAlbumList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
            patchRedirect, false, 21704);
        if (proxyResult.isSupported) {
            return (VersionedLiveData) proxyResult.result;
        } else {

            // The Lazy delegate creates the LiveData through AlbumLiveDataProvider on the first
            // call and returns the same instance after that.
            return (VersionedLiveData) albumListLiveData$delegate.getValue();
        }
    }

    public MediaViewModel() {
        super();
        repository = ChooseParameters.Companion.getDefault();
        cursorLiveData = new VersionedLiveData();
        isAllowed = true;
        // Only the Lazy wrappers are created here; the LiveData objects themselves are created on
        // first access.
        mediaListLiveData$delegate = LazyKt.lazy(MediaListLiveDataProvider.INSTANCE);
        albumListLiveData$delegate = LazyKt.lazy(AlbumLiveDataProvider.INSTANCE);
        // The cache is created with 3, and the listener registered next receives the key, the old
        // entry and the new one.
        cursorCache = new EvictingLruCache(3);
        // 被移出缓存的 Cursor 需要关闭
        cursorCache.setEvictionListener(new EvictingLruCache.EvictionListener<String, CacheEntry>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onEntryEvicted(String key, CacheEntry oldValue, CacheEntry newValue) {
                if (PatchProxy.proxy(new Object[]{key, oldValue, newValue}, this, patchRedirect, false, 21682).isSupported) {
                    return;
                }
                MediaViewModel.CacheEntry oldEntry = oldValue;
                // Only the old entry's cursor is closed, and only if it is still open, so a cursor
                // already closed by closeCursors is not closed again; newValue is ignored.
                if (oldEntry != null) {
                    Cursor oldCursor = oldEntry.cursor;
                    if (oldCursor != null && !oldCursor.isClosed()) {
                        oldCursor.close();
                    }
                }
            }
        });
        loadingStatus = new VersionedLiveData();
    }

    /**
     * Cache value that pairs a cursor with an isActive flag; equals and hashCode use both fields,
     * so the hash of an entry changes when its flag is switched.
     */
    @Metadata
    public static final class CacheEntry {
        public static ChangeQuickRedirect patchRedirect;
        public final Cursor cursor;
        public boolean isActive;

        public CacheEntry(boolean isActive, Cursor cursor) {
            this.isActive = isActive;
            this.cursor = cursor;
        }

        /**
         * For example, (false, c, 1, null) yields an active entry, while mask 0 keeps the flag
         * that was passed.
         */
        public CacheEntry(boolean isActive, Cursor cursor, int mask, DefaultConstructorMarker marker) {
            // mask 的第 1 位为 1 时 isActive 取默认值 true
            this((mask & 1) != 0 ? true : isActive, cursor);
        }

        @Override
        public boolean equals(Object other) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{other}, this,
                patchRedirect, false, 21684);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
            // The same reference is equal; otherwise only another CacheEntry with the same flag
            // and an equal cursor is equal, and two null cursors count as equal.
            if (this != other) {
                if (other instanceof CacheEntry) {
                    CacheEntry cv = (CacheEntry) other;
                    if (this.isActive == cv.isActive && Intrinsics.areEqual(this.cursor, cv.cursor)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
                patchRedirect, false, 21683);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            int activeHash = this.isActive ? 1 : 0;

            // For example, an active entry whose cursor hashes to 10 gives 1 * 31 + 10 = 41, the
            // inactive one gives 10, and a null cursor adds 0.
            return (activeHash * 31 + (this.cursor != null ? this.cursor.hashCode() : 0));
        }

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
                patchRedirect, false, 21686);
            // Produces text such as CacheCursor(isActive=true, cursor=...), using the cursor's own
            // toString.
            return proxyResult.isSupported ? (String) proxyResult.result : "CacheCursor(isActive=" + this.isActive +
                ", cursor=" + this.cursor + ")";
        }
    }

    @Metadata
    public static final class Companion {

        public static ChangeQuickRedirect patchRedirect;

        public Companion() {
        }

        public final MediaViewModel getViewModel(FragmentActivity activity) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, this,
                patchRedirect, false, 21689);
            if (proxyResult.isSupported) {
                return (MediaViewModel) proxyResult.result;
            }
            // ViewModelProviders keeps one instance per activity, so callers with the same
            // activity share one selection and one cursor cache.
            return ViewModelProviders.of(activity).get(MediaViewModel.class);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
