/*
 * Holds one profile screen's user state: the ids of the shown user, the loaded user, and the
 * LiveData that publishes it. fetchUser picks a repository once, runs the request on the io
 * scheduler and delivers the user on the main thread through setCurrentUser, which keeps uid,
 * secUid and currentUser in step. refreshIfNeeded and reload decide when a fetch happens.
 * Key/value edits are applied in place by updateUserField and broadcast to the account service.
 * observeUserUpdates reloads the signed-in user whenever the account service reports a change.
 */
package com.ss.android.ugc.core.profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.xbridge.BridgeValue;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.base.DisposableViewModel;
import com.ss.android.ugc.sicily.cache_api.IUserCenter;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import java.util.HashSet;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class UserProfileViewModel extends DisposableViewModel {

    public static ChangeQuickRedirect changeRedirect;

    /**
     * Emits each user accepted by setCurrentUser, and the edited current user from
     * saveCurrentUser. It uses setValue, so writes must happen on the main thread.
     */
    public final MutableLiveData<UserStruct> userLiveData = new MutableLiveData();
    /**
     * Ids of the shown user. fetchUser does nothing while uid is empty, and setCurrentUser or
     * updateIds overwrite both ids together.
     */
    public String uid = "";
    public String secUid = "";
    /**
     * Only when true does fetchUser stamp lastRefreshTime and refreshIfNeeded apply its time
     * check.
     */
    public boolean timedRefresh;
    /**
     * Starts true so the first refreshIfNeeded fetches. fetchUser clears it before the request,
     * and updateUser sets it again when handed a different user.
     */
    public boolean needsRefresh = true;
    /**
     * Wall-clock millis when the last timed fetch started. It stays 0 until then, so the first
     * time check always passes.
     */
    public long lastRefreshTime;
    public int retryCount;
    public boolean pendingRefresh;
    /**
     * Chosen on the first getRepository call; getRepository never replaces it once set.
     */
    public ProfileRepository repository;
    public final MutableLiveData<Integer> countLiveData = new MutableLiveData();
    /**
     * User last accepted by setCurrentUser. updateUserField mutates this same object in place.
     */
    public UserStruct currentUser;
    public static final Companion Companion = new Companion(null);

    @Metadata
    public static final class Companion {

        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }


    public final LiveData<UserStruct> getUserLiveData() {
        return this.userLiveData;
    }

    // The signed-in user's own profile is loaded by RemoteUserRepository, others by ProfileRepositoryImpl
    private final ProfileRepository getRepository() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 42531);
        if (result.isSupported) {
            return (ProfileRepository) result.result;
        }
        ProfileRepository profileRepository = this.repository;
        if (profileRepository != null) {
            return profileRepository;
        }
        // The choice depends on isCurrentUser at the moment of the first fetch, so ids must be set
        // first. For example, with uid equal to the signed-in uid and no user loaded yet,
        // RemoteUserRepository is picked.
        this.repository = isCurrentUser() ? new RemoteUserRepository() : new ProfileRepositoryImpl();
        return this.repository;
    }

    /**
     * On every update from the account service, the shown user is replaced by the account's
     * current user. Each subscription is registered through addDisposable.
     */
    public final void observeUserUpdates() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 42539).isSupported) {
            return;
        }
        addDisposable(AccountProxy2.shared.observeUserUpdate().subscribe(new Consumer() {

            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void accept(Object obj) {
                handleUserUpdate((UserStruct) obj);
            }

            public final void handleUserUpdate(UserStruct userStruct) {
                if (PatchProxy.proxy(new Object[]{userStruct}, this, changeRedirect, false, 42529).isSupported) {
                    return;
                }
                // The emitted struct is not used. If currentUser() gives null or a user without a
                // uid, setCurrentUser leaves the state unchanged.
                UserProfileViewModel.this.setCurrentUser(AccountProxy2.shared.currentUser());
            }

        }, ObserveErrorConsumer.instance));
    }


    /**
     * Republishes currentUser to observers and to the user cache after in-place edits. Unlike
     * setCurrentUser, it has no null check, so a null currentUser is passed on as is.
     */
    public final void saveCurrentUser() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 42538).isSupported) {
            return;
        }
        this.userLiveData.setValue(this.currentUser);
        IUserCenter.Companion.getInstance().update(this.currentUser);
    }

    // With timed refresh on, the profile is fetched again at most every two minutes
    public final void refreshIfNeeded() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 42532).isSupported) {
            return;
        }
        // Example: with needsRefresh false, timedRefresh true and lastRefreshTime 100000, a call
        // at 219999 skips (119999 ms elapsed) and a call at 220000 fetches. With timedRefresh
        // false, only needsRefresh can trigger a fetch.
        if (this.needsRefresh || (this.timedRefresh && System.currentTimeMillis() - this.lastRefreshTime >= 120000)) {
            fetchUser();
        }
    }

    /**
     * Compares against the account's current uid. It uses the loaded user's uid when a user is
     * loaded, otherwise the uid field. areEqual treats two nulls as equal.
     */
    public final boolean isCurrentUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 42535);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        UserStruct user = this.currentUser;
        return user != null
                ? Intrinsics.areEqual((Object) (user != null ? user.getUid() : null), (Object) AccountProxy2.shared.currentUid())
                : Intrinsics.areEqual((Object) this.uid, (Object) AccountProxy2.shared.currentUid());
    }

    /**
     * needsRefresh is cleared before the request. If the fetch fails, FetchErrorConsumer drops the
     * error, and refreshIfNeeded does not retry until the timer expires or updateUser asks again.
     */
    private final void fetchUser() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 42540).isSupported) {
            return;
        }
        CharSequence uidText = this.uid;
        // Without a uid there is nothing to request, and needsRefresh keeps its value.
        if (uidText == null || uidText.length() == 0) {
            return;
        }
        if (this.timedRefresh) {
            // Stamped when the request starts, not when it succeeds, so the two-minute window runs
            // from the attempt.
            this.lastRefreshTime = System.currentTimeMillis();
        }
        this.needsRefresh = false;
        // Zeros go in for the two int parameters. The request runs on the io scheduler, and the
        // result is handled on the main thread, where LiveData.setValue is allowed.
        addDisposable(getRepository().fetchUser(this.uid, this.secUid, 0, 0).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer() {

            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void accept(Object obj) {
                handleUser((UserStruct) obj);
            }

            public final void handleUser(UserStruct userStruct) {
                if (PatchProxy.proxy(new Object[]{userStruct}, this, changeRedirect, false, 42527).isSupported) {
                    return;
                }
                // setCurrentUser may reassign uid and secUid from the response. The cache update
                // still runs if setCurrentUser rejected the user for lacking a uid.
                UserProfileViewModel.this.setCurrentUser(userStruct);
                IUserCenter.Companion.getInstance().update(userStruct);
            }

        }, FetchErrorConsumer.instance));
    }

    // Fetches the profile again now, whatever needsRefresh and the refresh timer say
    public final void reload() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 42536).isSupported) {
            return;
        }
        // Still does nothing while uid is empty, and it clears needsRefresh like any fetch.
        fetchUser();
    }

    /**
     * Shows a user handed in from outside; null is ignored. If its uid differs from the current
     * uid (for example "" versus "42"), needsRefresh is set so the next refreshIfNeeded loads the
     * full profile.
     */
    public final void updateUser(UserStruct userStruct) {
        if (PatchProxy.proxy(new Object[]{userStruct}, this, changeRedirect, false, 42537).isSupported) {
            return;
        }
        if (userStruct == null) {
            return;
        }
        if (!Intrinsics.areEqual((Object) userStruct.getUid(), (Object) this.uid)) {
            this.needsRefresh = true;
        }
        setCurrentUser(userStruct);
    }

    /**
     * Users that are null or lack a uid are dropped, leaving uid, secUid, currentUser and the
     * LiveData unchanged. secUid can become null here although it starts as an empty string.
     */
    public final void setCurrentUser(UserStruct userStruct) {
        if (PatchProxy.proxy(new Object[]{userStruct}, this, changeRedirect, false, 42533).isSupported) {
            return;
        }
        if (userStruct == null || userStruct.getUid() == null) {
            return;
        }
        this.uid = userStruct.getUid();
        this.secUid = userStruct != null ? userStruct.getSecUid() : null;
        this.currentUser = userStruct;
        this.userLiveData.setValue(userStruct);
    }

    /**
     * Wraps the single changed key in a one-element set and sends it with the user to the account
     * service.
     */
    public final void notifyUserUpdate(UserStruct userStruct, String key) {
        if (PatchProxy.proxy(new Object[]{userStruct, key}, this, changeRedirect, false, 42542).isSupported) {
            return;
        }
        HashSet<String> hashSet = new HashSet<>();
        hashSet.add(key);
        AccountProxy2.shared.notifyUserUpdate(userStruct, hashSet);
    }

    /**
     * Sets the ids to load before a fetch. A null or empty uid is ignored so a known uid is not
     * wiped, while secUid is taken as given, null included.
     */
    public final void updateIds(String uid, String secUid) {
        if (PatchProxy.proxy(new Object[]{uid, secUid}, this, changeRedirect, false, 42534).isSupported) {
            return;
        }
        if (uid == null || uid.length() == 0) {
            return;
        }
        this.uid = uid;
        this.secUid = secUid;
    }

    // Applies a single field change to the current user when it belongs to userId
    public final void updateUserField(String userId, String key, BridgeValue value) {
        if (PatchProxy.proxy(new Object[]{userId, key, value}, this, changeRedirect, false, 42541).isSupported) {
            return;
        }
        // Proceeds only when userId equals the loaded user's uid. With no user loaded, only a null
        // userId passes.
        if (!Intrinsics.areEqual((Object) userId, (Object) (this.currentUser != null ? this.currentUser.getUid() : null))) {
            return;
        }
        if (key != null) {
            // A key is selected by its hashCode first and then confirmed with equals. An unknown
            // key, or a different string with the same hash, changes nothing.
            switch (key.hashCode()) {
                case -1401557392:
                    if (key.equals("iso_country_code")) {
                        UserStruct user = this.currentUser;
                        if (user != null) {
                            // A null value clears the field, and the notification is sent either
                            // way.
                            user.setIsoCountryCode(value != null ? value.asString() : null);
                        }
                        notifyUserUpdate(this.currentUser, key);
                        return;
                    }
                    return;
                case -1249512767:
                    // Integer.valueOf never yields null, so only a non-null value is required. A
                    // null value leaves gender unchanged and sends no notification.
                    if (key.equals("gender") && value != null && Integer.valueOf(value.asInt()) != null) {
                        UserStruct user = this.currentUser;
                        if (user != null) {
                            user.setGender(value.asInt());
                        }
                        notifyUserUpdate(this.currentUser, key);
                        return;
                    }
                    return;
                default:
                    return;
                case 458536417:
                    if (key.equals("following_count")) {
                        UserStruct user = this.currentUser;
                        if (user != null) {
                            // A null value sets the count to null rather than zero.
                            user.setFollowingCount(value != null ? Integer.valueOf(value.asInt()) : null);
                        }
                        notifyUserUpdate(this.currentUser, key);
                        return;
                    }
                    return;
                case -538310583:
                    if (key.equals("unique_id")) {
                        if (value != null) {
                            CharSequence text = value.asString();
                            // Null or empty strings are ignored, so unique_id and nickname cannot
                            // be blanked here, unlike city or country.
                            if (text != null && text.length() > 0) {
                                UserStruct user = this.currentUser;
                                if (user != null) {
                                    user.setUniqueId(value.asString());
                                }
                                notifyUserUpdate(this.currentUser, key);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                case 3053931:
                    if (key.equals("city")) {
                        UserStruct user = this.currentUser;
                        if (user != null) {
                            user.setCity(value != null ? value.asString() : null);
                        }
                        notifyUserUpdate(this.currentUser, key);
                        return;
                    }
                    return;
                case 70690926:
                    if (key.equals("nickname")) {
                        if (value != null) {
                            CharSequence text = value.asString();
                            if (text != null && text.length() > 0) {
                                UserStruct user = this.currentUser;
                                if (user != null) {
                                    user.setNickname(value.asString());
                                }
                                notifyUserUpdate(this.currentUser, key);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                case 288961422:
                    if (key.equals("district")) {
                        UserStruct user = this.currentUser;
                        if (user != null) {
                            user.setDistrict(value != null ? value.asString() : null);
                        }
                        notifyUserUpdate(this.currentUser, key);
                        return;
                    }
                    return;
                case -2107390546:
                    if (key.equals("follower_count")) {
                        UserStruct user = this.currentUser;
                        if (user != null) {
                            user.setFollowerCount(value != null ? Integer.valueOf(value.asInt()) : null);
                        }
                        notifyUserUpdate(this.currentUser, key);
                        return;
                    }
                    return;
                case 957831062:
                    if (key.equals("country")) {
                        UserStruct user = this.currentUser;
                        if (user != null) {
                            user.setCountry(value != null ? value.asString() : null);
                        }
                        notifyUserUpdate(this.currentUser, key);
                        return;
                    }
                    return;
                case -1526868663:
                    if (key.equals("birthday_hide_level")) {
                        UserStruct user = this.currentUser;
                        // Needs both a loaded user and a value. If either is missing, nothing is
                        // changed and no notification goes out.
                        if (user != null && value != null) {
                            user.setBirthdayHideLevel(value.asInt());
                            notifyUserUpdate(user, key);
                            return;
                        }
                        return;
                    }
                    return;
                case 1069376125:
                    if (key.equals("birthday")) {
                        UserStruct user = this.currentUser;
                        if (user != null && value != null) {
                            String birthday = value.asString();
                            // A null string leaves birthday unchanged and sends nothing.
                            if (birthday != null) {
                                user.setBirthday(birthday);
                                notifyUserUpdate(user, key);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                case 1073584312:
                    if (key.equals("signature")) {
                        UserStruct user = this.currentUser;
                        if (user != null) {
                            String signature;
                            // A missing value becomes an empty signature, so this field is never
                            // set to null.
                            if (value == null || (signature = value.asString()) == null) {
                                signature = "";
                            }
                            user.setSignature(signature);
                        }
                        notifyUserUpdate(this.currentUser, key);
                        return;
                    }
                    return;
                case 1993449450:
                    if (key.equals("remark_name")) {
                        UserStruct user = this.currentUser;
                        if (user != null) {
                            user.setRemarkName(value != null ? value.asString() : null);
                        }
                        // Remark name is the one key not broadcast to the account service. It is
                        // republished locally and written to the user cache instead.
                        saveCurrentUser();
                        return;
                    }
                    return;
            }
        }
    }


}
