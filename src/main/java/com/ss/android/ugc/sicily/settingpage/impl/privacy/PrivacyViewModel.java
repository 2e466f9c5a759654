/*
 * Backs the privacy settings screen with three LiveData holders: a map from row view ids to the
 * text each row shows, a loading flag, and the last request error. fetchPages requests the
 * private-settings and user-settings data together and merges them into that map. setChatPrivacy
 * and setFollowingFollowerPermission each send one change and, on success, rewrite only their own
 * row in a copy of the map. All three run the call on the io scheduler, deliver results on the
 * main thread, raise loading on subscribe and clear it in doFinally.
 */
package com.ss.android.ugc.sicily.settingpage.impl.privacy;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.base.DisposableViewModel;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.gateway.RxCallAdapter;
import com.ss.android.ugc.sicily.gateway.sicily.PrivateListSettings;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.api.NetworkDelegate;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.collections.MapsKt;

@Metadata
public final class PrivacyViewModel extends DisposableViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One client, created with the view model and shared by every request below.
     */
    public final SicilyBffBasicClient client = (SicilyBffBasicClient) INetwork.NetworkDefaults.createService2(NetworkDelegate.INSTANCE, SicilyBffBasicClient.class, null, 2, null);
    /**
     * NONE means no locking on first access. That relies on all access coming from one thread,
     * which the main-thread-only LiveData.setValue calls in this class already assume.
     */
    public final Lazy pages$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, PagesLiveDataFactory.INSTANCE);
    public final Lazy loading$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, BooleanLiveDataFactory.INSTANCE);
    public final Lazy error$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, ErrorLiveDataFactory.INSTANCE);

    /**
     * Must be called on the main thread: doOnSubscribe sits downstream of subscribeOn, so its
     * setValue runs on the calling thread at subscription time.
     */
    public final void fetchPages() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66530).isSupported) {
            return;
        }
        // combineLatest waits until both calls have emitted and then applies the BiFunction to
        // their latest responses. An error from either call ends the whole stream, so no map is
        // built.
        addDisposable(Observable.combineLatest(RxCallAdapter.toObservable(SicilyBffBasicClient.DefaultImpls.invokeSicilyV1UserPrivateSettings$default(this.client, true, 0, null)), RxCallAdapter.toObservable(SicilyBffBasicClient.DefaultImpls.invokeSicilyV1UserSettings$default(this.client, 0, null)), new BiFunction<SicilyBffBasicClient.UserPrivateSettingsResponse, SicilyBffBasicClient.UserSettingsResponse, Map<Integer, ? extends String>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Map<Integer, String> apply(SicilyBffBasicClient.UserPrivateSettingsResponse userPrivateSettingsResponse, SicilyBffBasicClient.UserSettingsResponse userSettingsResponse) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userPrivateSettingsResponse, userSettingsResponse}, this, changeQuickRedirect, false, 66511);
                if (proxy.isSupported) {
                    return (Map) proxy.result;
                }
                // Chat privacy row: description of the option matching the current setting, or empty
                String chatDesc = null;
                // The first constant whose value equals chatSet wins. An unmatched value leaves
                // chatDesc null, and it falls through to the empty-string default below.
                for (MessagePrivacy messagePrivacy : MessagePrivacy.values()) {
                    if (userSettingsResponse.chatSet == messagePrivacy.getValue()) {
                        chatDesc = messagePrivacy.getDesc();
                        break;
                    }
                }
                if (chatDesc == null) {
                    chatDesc = "";
                }
                // Following/follower list visibility row
                String visibilityDesc = null;
                for (VisibilityOption visibilityOption : VisibilityOption.values()) {
                    // followingFollowerPermission is a nullable Integer. When it is null no option
                    // can match, so the visibility row text ends up empty.
                    Integer permission = userSettingsResponse.followingFollowerPermission;
                    if (permission != null && visibilityOption.getValue() == permission.intValue()) {
                        visibilityDesc = visibilityOption.getDesc();
                        break;
                    }
                }
                if (visibilityDesc == null) {
                    visibilityDesc = "";
                }
                // Private list row: formatted total count
                PrivateListSettings blockListSettings = userPrivateSettingsResponse.blockListSettings;
                // A missing blockListSettings and a null total both reach formatTotal as null and
                // yield an empty string.
                String total = PrivacyViewModel.this.formatTotal(blockListSettings != null ? blockListSettings.getTotal() : null);
                // The setters below overwrite entries under the same chat and visibility ids, so a
                // later setter result replaces exactly one of these texts.
                return MapsKt.mapOf(new Pair[]{new Pair<>(R.id.privacy_chat_item, chatDesc), new Pair<>(R.id.privacy_visibility_item, visibilityDesc), new Pair<>(R.id.setting_item_blacklist, total)});
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Disposable disposable) {
                onSubscribe(disposable);
            }

            public final void onSubscribe(Disposable disposable) {
                if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 66512).isSupported) {
                    return;
                }
                PrivacyViewModel.this.getLoading().setValue(true);
            }
        }).doFinally(new Action() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66513).isSupported) {
                    return;
                }
                // doFinally runs after success, error or disposal, so loading is cleared on every
                // path that ends the stream, including a failure swallowed by IgnoreErrorConsumer.
                PrivacyViewModel.this.getLoading().setValue(false);
            }
        }).subscribe(new Consumer<Map<Integer, ? extends String>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Map<Integer, ? extends String> map) {
                onSuccess((Map) map);
            }

            public final void onSuccess(Map<Integer, String> map) {
                if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 66514).isSupported) {
                    return;
                }
                // Replaces the whole map in one step, so the rows only get their text once both
                // responses have arrived.
                PrivacyViewModel.this.getPages().setValue(map);
            }
        }, IgnoreErrorConsumer.INSTANCE));
    }

    /**
     * Returns an empty string for null; otherwise it fills the privacy_count_format resource with
     * the number. For example, a total of 12 gives that resource's text formatted with 12, while a
     * missing total gives an empty row.
     */
    public final String formatTotal(Integer num) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 66527);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (num != null) {
            return DisplayUtils.getFormattedString(R.string.privacy_count_format, num);
        }
        return "";
    }

    /**
     * Sends the chosen option's value to the chat-privacy endpoint. The chat row only shows the
     * new option on success; a failure keeps the previous text and posts the throwable to error.
     * Like fetchPages, it must be called on the main thread.
     */
    public final void setChatPrivacy(final MessagePrivacy messagePrivacy) {
        if (PatchProxy.proxy(new Object[]{messagePrivacy}, this, changeQuickRedirect, false, 66528).isSupported) {
            return;
        }
        appendDisposable(RxCallAdapter.toObservable(this.client.sicilyV1ImSetChatpriv(messagePrivacy.getValue())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Disposable disposable) {
                onSubscribe(disposable);
            }

            public final void onSubscribe(Disposable disposable) {
                if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 66518).isSupported) {
                    return;
                }
                PrivacyViewModel.this.getLoading().setValue(true);
            }
        }).doFinally(new Action() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66519).isSupported) {
                    return;
                }
                PrivacyViewModel.this.getLoading().setValue(false);
            }
        }).subscribe(new Consumer<SicilyBffBasicClient.CommentUpdatePermissionResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(SicilyBffBasicClient.CommentUpdatePermissionResponse commentUpdatePermissionResponse) {
                onSuccess(commentUpdatePermissionResponse);
            }

            public final void onSuccess(SicilyBffBasicClient.CommentUpdatePermissionResponse commentUpdatePermissionResponse) {
                if (PatchProxy.proxy(new Object[]{commentUpdatePermissionResponse}, this, changeQuickRedirect, false, 66520).isSupported) {
                    return;
                }
                // A fresh HashMap is filled from the current value, so the map already delivered
                // to observers is not mutated and setValue gets a new instance. If fetchPages has
                // not produced a map yet, the result holds only the chat entry.
                HashMap hashMap = new HashMap();
                Map<Integer, String> current = PrivacyViewModel.this.getPages().getValue();
                if (current != null) {
                    hashMap.putAll(current);
                }
                // Overwrites only the chat row; the other rows keep whatever text the last map
                // held.
                hashMap.put(R.id.privacy_chat_item, messagePrivacy.getDesc());
                PrivacyViewModel.this.getPages().setValue(hashMap);
            }
        }, new Consumer<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Throwable throwable) {
                onError(throwable);
            }

            public final void onError(Throwable throwable) {
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 66521).isSupported) {
                    return;
                }
                // Each failure replaces the previous error value, and loading is still cleared by
                // doFinally.
                PrivacyViewModel.this.getError().setValue(throwable);
            }
        }));
    }

    /**
     * Stores the option's integer value under the following_follower_permission settings key.
     * After that it works like setChatPrivacy: on success the visibility row gets the option's
     * desc, and on failure error receives the throwable.
     */
    public final void setFollowingFollowerPermission(final VisibilityOption visibilityOption) {
        if (PatchProxy.proxy(new Object[]{visibilityOption}, this, changeQuickRedirect, false, 66531).isSupported) {
            return;
        }
        appendDisposable(RxCallAdapter.toObservable(SicilyBffBasicClient.DefaultImpls.invokeSicilyV1UserSetSettings$default(this.client, "following_follower_permission", Integer.valueOf(visibilityOption.getValue()), 0, null)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Disposable disposable) {
                onSubscribe(disposable);
            }

            public final void onSubscribe(Disposable disposable) {
                if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 66522).isSupported) {
                    return;
                }
                PrivacyViewModel.this.getLoading().setValue(true);
            }
        }).doFinally(new Action() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66523).isSupported) {
                    return;
                }
                PrivacyViewModel.this.getLoading().setValue(false);
            }
        }).subscribe(new Consumer<SicilyBffBasicClient.SicilyUserSetSettingsResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(SicilyBffBasicClient.SicilyUserSetSettingsResponse sicilyUserSetSettingsResponse) {
                onSuccess(sicilyUserSetSettingsResponse);
            }

            public final void onSuccess(SicilyBffBasicClient.SicilyUserSetSettingsResponse sicilyUserSetSettingsResponse) {
                if (PatchProxy.proxy(new Object[]{sicilyUserSetSettingsResponse}, this, changeQuickRedirect, false, 66524).isSupported) {
                    return;
                }
                // Same copy-then-overwrite as the chat setter. For example, with a current map of
                // three entries, the new map keeps the chat and blacklist texts and replaces only
                // the visibility text.
                HashMap hashMap = new HashMap();
                Map<Integer, String> current = PrivacyViewModel.this.getPages().getValue();
                if (current != null) {
                    hashMap.putAll(current);
                }
                hashMap.put(R.id.privacy_visibility_item, visibilityOption.getDesc());
                PrivacyViewModel.this.getPages().setValue(hashMap);
            }
        }, new Consumer<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Throwable throwable) {
                onError(throwable);
            }

            public final void onError(Throwable throwable) {
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 66525).isSupported) {
                    return;
                }
                PrivacyViewModel.this.getError().setValue(throwable);
            }
        }));
    }

    /**
     * Returns the lazily created holder unless a supported PatchProxy result supplies another. Its
     * value stays null until the first successful fetch or setter.
     */
    public final MutableLiveData<Map<Integer, String>> getPages() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66526);
        return (MutableLiveData) (proxy.isSupported ? proxy.result : this.pages$delegate.getValue());
    }

    /**
     * Loading flag: true from subscription until the request ends, on the main thread.
     */
    public final MutableLiveData<Boolean> getLoading() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66529);
        return (MutableLiveData) (proxy.isSupported ? proxy.result : this.loading$delegate.getValue());
    }

    /**
     * Holds the last error from either setter; fetchPages failures never reach it.
     */
    public final MutableLiveData<Throwable> getError() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66532);
        return (MutableLiveData) (proxy.isSupported ? proxy.result : this.error$delegate.getValue());
    }
}
