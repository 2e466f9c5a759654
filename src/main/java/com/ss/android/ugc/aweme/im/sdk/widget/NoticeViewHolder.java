/*
 * Fills the notice area of a session row using an icon view and two text views that are inflated
 * from stubs on demand. bind resets all three, then shows one of them by priority: the session's
 * tag text, then the secondary text, then a verification badge queried asynchronously from the
 * session's peer user. boundSession remembers the last bound session. A late query result always
 * stores its verify type on its own session, but updates the icon only if that session is still
 * bound. bindUser sets the badge straight from a user and clears boundSession, so pending results
 * leave the icon alone.
 */
package com.ss.android.ugc.aweme.im.sdk.widget;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.BaseSession;
import com.ss.android.ugc.aweme.im.sdk.utils.VerifyBadgeUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

public class NoticeViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until textStub is inflated and its root turns out to be a DmtTextView.
     */
    public DmtTextView textView;
    public DmtTextView secondaryTextView;
    public ImageView iconView;
    public ViewStub textStub;
    public ViewStub secondaryStub;
    /**
     * The session last passed to bind, or null after bindUser; asynchronous results are checked
     * against it.
     */
    private SessionRequest boundSession;

    private void inflateText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30535).isSupported) {
            return;
        }
        // Already inflated, so there is nothing to do.
        if (this.textView != null) {
            return;
        }
        // A ViewStub loses its parent once inflated, and inflating it again throws, so this guard
        // allows only one inflation.
        if (textStub != null && textStub.getParent() != null) {
            View view = textStub.inflate();
            // Any other root type leaves textView null, and callers check for that.
            if (view instanceof DmtTextView) {
                textView = (DmtTextView) view;
            }
        }
    }

    private void inflateSecondaryText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30531).isSupported) {
            return;
        }
        if (this.secondaryTextView != null) {
            return;
        }
        // Same single-inflation guard as for the main text stub.
        if (secondaryStub != null && secondaryStub.getParent() != null) {
            View view = secondaryStub.inflate();
            if (view instanceof DmtTextView) {
                secondaryTextView = (DmtTextView) view;
            }
        }
    }

    public boolean isTextVisible() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30533);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return textView.getVisibility() == View.VISIBLE;
    }

    public void bind(SessionRequest sessionRequest) {
        if (PatchProxy.proxy(new Object[] {sessionRequest}, this, changeQuickRedirect, false, 30536).isSupported) {
            return;
        }
        // Recorded before the asynchronous query so its callback can tell whether it is stale.
        boundSession = sessionRequest;
        // Hiding everything first keeps a reused holder from showing the previous session's state.
        iconView.setVisibility(View.GONE);
        if (secondaryTextView != null) {
            secondaryTextView.setVisibility(View.GONE);
        }
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }

        // A non-empty tag takes priority and ends the method, so no badge query is made.
        if (!TextUtils.isEmpty(sessionRequest.getTag())) {
            inflateText();
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(sessionRequest.getTag());
            }
            return;
        }

        // A flags value of 1 or the session's showSecondaryText field shows the secondary text;
        // its content is not set here.
        if (sessionRequest.getFlags() == 1
                || (sessionRequest instanceof BaseSession && ((BaseSession) sessionRequest).showSecondaryText)) {
            inflateSecondaryText();
            if (secondaryTextView != null) {
                secondaryTextView.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Only BaseSession instances with a positive peer uid are queried; otherwise the row shows
        // nothing.
        if (!(sessionRequest instanceof BaseSession)
                || ((BaseSession) sessionRequest).getPeerUid() <= 0) {
            return;
        }
        ((BaseSession) sessionRequest).queryUser(
                new UserQueryCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onQueryResult(IMUser imUser) {
                        if (PatchProxy.proxy(new Object[] {imUser}, this, changeQuickRedirect, false, 30527).isSupported) {
                            return;
                        }
                        // The result goes through the static bridge to the private updateUserType.
                        updateUserTypeOf(NoticeViewHolder.this, sessionRequest, imUser);
                    }

                    @Override
                    public void onQueryError(Throwable e) {
                        if (PatchProxy.proxy(new Object[] {e}, this, changeQuickRedirect, false, 30528).isSupported) {
                            return;
                        }
                        // On error a null user is passed, so updateUserType still runs and still
                        // applies the boundSession check.
                        updateUserTypeOf(NoticeViewHolder.this, sessionRequest, null);
                        ImLog.logError("NoticeView", "bind onQueryError: " + e.getMessage());
                    }
                }

        );
    }

    /**
     * Static bridge that lets the anonymous callback reach the private instance method.
     */
    public static void updateUserTypeOf(NoticeViewHolder self, SessionRequest sessionRequest,
                                        IMUser imUser) {
        if (PatchProxy.proxy(new Object[] {self, sessionRequest, imUser}, null, changeQuickRedirect, true, 30530).isSupported) {
            return;
        }
        self.updateUserType(sessionRequest, imUser);
    }

    public void bindUser(IMUser imUser) {
        if (PatchProxy.proxy(new Object[] {imUser}, this, changeQuickRedirect, false, 30529).isSupported) {
            return;
        }
        // Clearing the bound session keeps any query still running from an earlier bind from
        // overwriting this badge.
        boundSession = null;
        setUserBadge(iconView, imUser);
    }

    /**
     * Picks the badge by priority, musician first, then enterprise, then custom, then none, and
     * the first check that matches wins.
     */
    public static void setUserBadge(ImageView imageView, IMUser imUser) {
        if (PatchProxy.proxy(new Object[] {imageView, imUser}, null, changeQuickRedirect, true, 30532).isSupported) {
            return;
        }
        BaseSession.VerifyType verifyType;
        if (VerifyBadgeUtils.isMusicianVerified(imUser)) {
            verifyType = BaseSession.VerifyType.MUSICIAN;
        } else if (VerifyBadgeUtils.isEnterpriseVerified(imUser)) {
            verifyType = BaseSession.VerifyType.ENTERPRISE;
        } else if (VerifyBadgeUtils.isCustomVerified(imUser)) {
            verifyType = BaseSession.VerifyType.OTHER;
        } else {
            verifyType = BaseSession.VerifyType.NONE;
        }
        VerifyBadgeUtils.setVerifyIcon(imageView, verifyType);
    }

    private void updateUserType(SessionRequest sessionRequest, IMUser imUser) {
        if (PatchProxy.proxy(new Object[] {sessionRequest, imUser}, this, changeQuickRedirect, false, 30534).isSupported) {
            return;
        }
        // Same priority as setUserBadge, but the result is stored on the session; bind only
        // queries for BaseSession instances, so the cast holds.
        if (VerifyBadgeUtils.isMusicianVerified(imUser)) {
            ((BaseSession) sessionRequest).verifyType = BaseSession.VerifyType.MUSICIAN;
        } else if (VerifyBadgeUtils.isEnterpriseVerified(imUser)) {
            ((BaseSession) sessionRequest).verifyType = BaseSession.VerifyType.ENTERPRISE;
        } else if (VerifyBadgeUtils.isCustomVerified(imUser)) {
            ((BaseSession) sessionRequest).verifyType = BaseSession.VerifyType.OTHER;
        } else {
            ((BaseSession) sessionRequest).verifyType = BaseSession.VerifyType.NONE;
        }
        // A stale result stays cached on its session, but the icon is left alone once another
        // session or a user has been bound.
        if (boundSession != sessionRequest) {
            return;
        }
        VerifyBadgeUtils.setVerifyIcon(iconView, ((BaseSession) sessionRequest).verifyType);
    }

    /**
     * The stubs are only stored here and are inflated later, on the first bind that needs them.
     */
    public NoticeViewHolder(ImageView imageView, ViewStub viewStub, ViewStub viewStub2) {
        this.iconView = imageView;
        this.textStub = viewStub;
        this.secondaryStub = viewStub2;
    }
}
