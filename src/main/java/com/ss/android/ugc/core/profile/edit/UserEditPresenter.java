/*
 * Tracks in-flight profile updates with one boolean per field and turns their replies into
 * EditListener callbacks. updateAvatar sets its flag, which blocks repeats, and hands the request
 * to UserUpdater. Replies reach handleMsg with the update type in msg.what and a UserStruct or an
 * Exception in msg.obj. Types 4 and 112 clear their flag before the listener hears success or
 * error. onUpdatingChanged(false) fires once none of the nine checked flags is set, and a success
 * at that point also broadcasts the avatar URL as a bridge event.
 */
package com.ss.android.ugc.core.profile.edit;

import android.os.Message;

import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.event.BridgeEvent;
import com.bytedance.ies.xbridge.event.BridgeEventDispatcher;
import com.bytedance.ies.xbridge.platform.lynx.value.MapBridgeConverter;
import com.ss.android.ugc.core.profile.avatar.AvatarHandler;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.aweme.base.utils.CollectionUtils;
import com.ss.android.ugc.sicily.common.utils.LogUtils;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import java.util.HashMap;

public class UserEditPresenter implements WeakHandler.IHandler {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Passed to UserUpdater as the position argument of each avatar update; the no-argument
     * constructor uses 0.
     */
    public int requestType;
    public boolean avatarUpdating;
    public boolean bannerUpdating;
    /**
     * Created on the first avatar update around weakHandler and reused for every later one.
     */
    public AvatarHandler avatarHandler;
    public boolean bioUpdating;
    public boolean birthdayUpdating;
    public boolean coverUpdating;
    public EditListener editListener;
    public boolean genderUpdating;
    public boolean linkUpdating;
    public boolean locationUpdating;
    public boolean nicknameUpdating;
    public boolean privacyUpdating;
    public boolean schoolUpdating;
    public boolean signatureUpdating;
    public boolean storyUpdating;
    public boolean tagsUpdating;
    public WeakHandler weakHandler;


    private void resetFlags() {
        this.avatarUpdating = false;
        this.bannerUpdating = false;
        this.storyUpdating = false;
        this.nicknameUpdating = false;
        this.bioUpdating = false;
        this.locationUpdating = false;
        this.genderUpdating = false;
        this.birthdayUpdating = false;
        this.schoolUpdating = false;
        this.privacyUpdating = false;
        this.linkUpdating = false;
        this.signatureUpdating = false;
        this.tagsUpdating = false;
    }

    public void setEditListener(EditListener editListener) {
        this.editListener = editListener;
    }

    public void updateAvatar(String uri) {
        if (PatchProxy.proxy(new Object[]{uri}, this, patchRedirect, false, 42956).isSupported) {
            return;
        }
        // A call made while an avatar update is pending is dropped; only a type-4 reply, success
        // or error, clears the flag again.
        if (!this.avatarUpdating) {
            this.avatarUpdating = true;
            if (this.avatarHandler == null) {
                this.avatarHandler = new AvatarHandler(this.weakHandler);
            }
            UserUpdater.getInstance().updateAvatar(this.avatarHandler, uri, this.requestType);
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 42957).isSupported) {
            return;
        }
        // Any other obj, including a Throwable that is not an Exception, matches neither branch
        // and is ignored.
        if (msg.obj instanceof Exception) {
            handleUpdateError((Exception) msg.obj, msg.what);
        } else if (msg.obj instanceof UserStruct) {
            // The flag is cleared before the success callback, so the all-idle check in
            // handleUpdateSuccess treats this update as finished.
            updateLocalUserInfo((UserStruct) msg.obj, msg.what);
            handleUpdateSuccess((UserStruct) msg.obj, msg.what);
        }
    }

    private void updateLocalUserInfo(UserStruct user, int type) {
        if (PatchProxy.proxy(new Object[]{user, new Integer(type)}, this, patchRedirect, false, 42955).isSupported || user == null) {
            return;
        }
        LogUtils.logWithLevel(3, "UserPresenter", "updateLocalUserInfo after update user, uid is " + user.getUid() + ", type is " + type);
        // Only types 4 and 112 clear a flag here; any other type leaves every flag as it was.
        switch (type) {
            case 4:
                this.avatarUpdating = false;
                return;
            case 112:
                this.nicknameUpdating = false;
                return;
        }
    }

    public void handleUpdateError(Exception e, int type) {
        if (PatchProxy.proxy(new Object[]{e, new Integer(type)}, this, patchRedirect, false, 42954).isSupported) {
            return;
        }
        switch (type) {
            case 4:
                this.avatarUpdating = false;
                break;
            case 112:
                this.nicknameUpdating = false;
                break;
        }
        // With no listener or a null exception nothing is reported, though the flag above has
        // already been cleared.
        if (this.editListener != null && e != null) {
            this.editListener.onUpdateError(e, type);
            // Nine flags are checked; banner, story, privacy, link and tags never hold back the
            // idle callback.
            if (!this.avatarUpdating && !this.genderUpdating && !this.birthdayUpdating && !this.signatureUpdating && !this.schoolUpdating && !this.coverUpdating && !this.nicknameUpdating && !this.bioUpdating && !this.locationUpdating) {
                this.editListener.onUpdatingChanged(false);
            }
        }
    }

    public void handleUpdateSuccess(UserStruct user, int type) {
        if (PatchProxy.proxy(new Object[]{user, new Integer(type)}, this, patchRedirect, false, 42959).isSupported || user == null) {
            return;
        }
        LogUtils.logWithLevel(3, "UserPresenter", "handleUpdateSuccess after update user, uid is " + user.getUid() + ", type is " + type);
        if (this.editListener != null) {
            this.editListener.onUpdateSuccess(user, type);
            if (!this.avatarUpdating && !this.genderUpdating && !this.birthdayUpdating && !this.signatureUpdating && !this.schoolUpdating && !this.coverUpdating && !this.nicknameUpdating && !this.bioUpdating && !this.locationUpdating) {
                HashMap<String, String> paramsMap = new HashMap<>();
                // Empty string when the medium avatar has no URLs; otherwise the first one, so a
                // list [a, b] sends a.
                String uri = "";
                if (!CollectionUtils.isEmpty(user.getAvatarMedium().getUrlList())) {
                    uri = user.getAvatarMedium().getUrlList().get(0);
                }
                paramsMap.put("avatarUrl", uri);
                MapBridgeConverter xBridgeParamsCreate = MapBridgeConverter.instance;
                BridgeParams params = xBridgeParamsCreate.toBridgeValue(paramsMap);
                // The event carries the current wall-clock time in milliseconds and the map
                // converted to bridge params.
                long time = System.currentTimeMillis();
                BridgeEvent eventValue = new BridgeEvent("avatarUpdated", time, params);
                BridgeEventDispatcher.dispatch(eventValue);
                // This event is logged for any success that leaves all checked flags clear,
                // whatever its type.
                EventLogger.newEvent().send("edit_profile_avatar_success");
                // The success path reports false here, as the error path does.
                this.editListener.onUpdatingChanged(false);
            }
        }
    }

    public UserEditPresenter(int requestType) {
        this.requestType = requestType;
        resetFlags();
        // Built last around this presenter; updateAvatar relies on it already existing when it
        // creates the AvatarHandler.
        this.weakHandler = new WeakHandler(this);
    }

    public UserEditPresenter() {
        this(0);
    }
}
