/*
 * Starts follow requests on a FollowPresenter and passes the outcome to a callback supplied by the
 * caller. The four-argument send forwards to sendWithRange, and both sendWithRange and the
 * five-argument send build a FollowParam, create a new presenter and attach an anonymous
 * FollowView. That view's success and failure methods hand a FollowStatusUser or an exception on
 * to the callback. The send methods and sendWithRange first ask PatchProxy and return at once,
 * sending no request, when the result reports isSupported.
 */
package com.ss.android.ugc.aweme.services;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.friends.presenter.IFollowPresenter;
import com.ss.android.ugc.aweme.profile.follow.FollowParam;
import com.ss.android.ugc.aweme.profile.follow.FollowPresenter;
import com.ss.android.ugc.aweme.profile.follow.FollowView;
import com.ss.android.ugc.aweme.userservice.FollowStatusUser;

import imsaas.com.ss.android.ugc.aweme.host.service.IProfileUpdateService;

public class ProfileUpdateService implements IProfileUpdateService {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ProfileUpdateService() {
    }

    @Override
    public void send(String id, String type, int profileFrom, IProfileUpdateService.Callback listener) {
        if (PatchProxy.proxy(new Object[]{id, type, profileFrom, listener}, this, changeQuickRedirect, false, 36727).isSupported) {
            return;
        }
        // Fills the two extra values with defaults, so a call with profileFrom 2 becomes
        // sendWithRange(id, type, 2, 0, -1, listener).
        this.sendWithRange(id, type, profileFrom, 0, -1, listener);
    }

    @Override
    public void send(String sourceId, String id, String type, int followType, final Callback callback) {
        if (PatchProxy.proxy(new Object[]{sourceId, id, type, followType, callback}, this, changeQuickRedirect, false, 36729).isSupported) {
            return;
        }
        // A new presenter is made for each call.
        IFollowPresenter b = new FollowPresenter();
        // The type argument is stored as the secUid and followType as the follow type; only this
        // path sets a source id.
        b.isValidParam(new FollowParam.Builder().setSourceId(sourceId).setUid(id).setSecUid(type).setFollowType(followType).build());
        b.setView(new FollowView() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFollowSuccess(FollowStatusUser followStatus) {
                if (PatchProxy.proxy(new Object[]{followStatus}, this, changeQuickRedirect, false, 36726).isSupported) {
                    return;
                }
                // A null callback is allowed, and the outcome is then dropped.
                if (callback != null) {
                    callback.onSuccess(followStatus);
                }
            }

            @Override
            public void onFollowFailed(Exception e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 36725).isSupported) {
                    return;
                }
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    // A view is attached here so the listener is told of the outcome.
    public void sendWithRange(String id, String type, int profileFrom, int fromEntrance, int fromGroup, final Callback listener) {
        if (PatchProxy.proxy(new Object[]{id, type, profileFrom, fromEntrance, fromGroup, listener}, this, changeQuickRedirect, false, 36728).isSupported) {
            return;
        }
        // profileFrom becomes the follow type, fromEntrance the from value and fromGroup the
        // previous-page value; no source id is set here.
        FollowParam followParam = new FollowParam.Builder().setUid(id).setSecUid(type).setFollowType(profileFrom).setFrom(fromEntrance).setFromPreviousPage(fromGroup).build();
        FollowPresenter mFollowPresenter = new FollowPresenter();
        mFollowPresenter.setView(new FollowView() {
            @Override
            public void onFollowSuccess(FollowStatusUser followStatus) {
                // With a null listener, both outcomes do nothing.
                if (listener != null) {
                    listener.onSuccess(followStatus);
                }
            }

            @Override
            public void onFollowFailed(Exception e) {
                if (listener != null) {
                    listener.onFailure(e);
                }
            }
        });
        // The parameters are handed over only after the view is attached.
        mFollowPresenter.isValidParam(followParam);
    }
}
