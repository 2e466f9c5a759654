/*
 * Stores one user's FriendBean as a JSON file named by uid, inside a directory named by the
 * version number under a fixed base path. The constructor builds both paths and tries to create
 * the directory. readFriends parses the file synchronously, writeFriends serializes on an io
 * thread and reports on the main thread through WriteCallback, and deleteFile removes the file.
 * Gson from JsonUtils handles both directions, with FriendsTypeToken naming the target type.
 */
package com.ss.android.ugc.sicily.mention.summon.api;

import bytedance.io.StorageFile;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.JsonParseException;
import com.ss.android.ugc.aweme.friends.bean.FriendBean;
import com.ss.android.ugc.sicily.common.utils.StorageUtils;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class FriendsCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion companion = new Companion(null);
    public final StorageFile directory;
    /**
     * Per-uid file inside directory; for example, uid 42 with version 3 gives the canonical
     * directory path followed by /3/42.
     */
    public final StorageFile file;
    public final String uid;
    public final int version;

    public final void deleteFile() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53668).isSupported) {
            return;
        }
        // Any failure while deleting is swallowed, so callers get no signal whether the file is
        // gone.
        if (this.file.exists()) {
            try {
                this.file.delete();
            } catch (Exception ignored) {
            }
        }
    }

    public final FriendBean readFriends() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53670);
        if (proxy.isSupported) {
            return (FriendBean) proxy.result;
        }
        // Returns null for a missing file, empty content, JSON that Gson rejects, or a null parse
        // result, so callers treat null as no cache.
        if (!this.file.exists()) {
            return null;
        }
        String content = StorageUtils.readFileToString(this.file, "UTF-8");
        if (content == null || content.length() == 0) {
            return null;
        }
        try {
            Object parsed = JsonUtils.INSTANCE.getGson().fromJson(content, new FriendsTypeToken().getType());
            if (parsed != null) {
                return (FriendBean) parsed;
            }
            return null;
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void writeFriends(final FriendBean friendBean, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        if (PatchProxy.proxy(new Object[]{friendBean, onSuccess, onFailure}, this, changeQuickRedirect, false, 53669).isSupported) {
            return;
        }
        // The file work runs on Schedulers.io and results arrive on the Android main thread.
        // WriteCallback takes onFailure first and onSuccess second, so onSuccess runs on
        // completion and onFailure on error. The method returns as soon as the work is scheduled.
        Observable.create(new ObservableOnSubscribe<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void subscribe(ObservableEmitter<Object> emitter) throws FileNotFoundException {
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 53663).isSupported) {
                    return;
                }
                // If the directory is missing, the stream completes without writing, and that
                // still triggers onSuccess.
                if (!FriendsCache.this.directory.exists()) {
                    emitter.onComplete();
                    return;
                }
                StorageFile target = FriendsCache.this.file;
                // Opening the stream replaces any earlier file content; a FileNotFoundException
                // thrown here escapes subscribe, and RxJava routes it to onError.
                FileOutputStream stream = new FileOutputStream(target);
                OutputStreamWriter writer = new OutputStreamWriter(stream);
                try {
                    writer.write(JsonUtils.INSTANCE.getGson().toJson(friendBean));
                    // Closing the writer flushes the buffered JSON and closes the underlying
                    // stream before completion is signalled.
                    writer.close();
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Both closes are tried separately, so an exception from one does not skip the
                    // other; the error then goes to onFailure.
                    try {
                        writer.close();
                    } catch (Exception ignored) {
                    }
                    try {
                        stream.close();
                    } catch (Exception ignored) {
                    }
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WriteCallback(onFailure, onSuccess));
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public FriendsCache(String uid, int version) {
        // getCanonicalPath can throw a checked IOException, so this catch rethrows any Throwable
        // unchanged through sneakyThrow and the constructor needs no throws clause.
        try {
            this.uid = uid;
            this.version = version;
            int currentVersion = this.version;
            StorageFile cacheDirectory = new StorageFile("y+2X0bfqfIqkZDbYHfFiN/8XI5L6pbEB5c+baWVP2GFA7LLg5kfm", String.valueOf(currentVersion));
            this.directory = cacheDirectory;
            this.file = new StorageFile(cacheDirectory.getCanonicalPath() + File.separator + this.uid);
            // Errors while creating the directory are ignored; writeFriends later skips writing if
            // the directory still does not exist.
            if (!this.directory.exists()) {
                try {
                    this.directory.mkdirs();
                } catch (Exception ignored) {
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
