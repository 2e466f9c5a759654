/*
 * Holds one participant's identity and display data and refreshes it from the relation service.
 * fetchUserInfo queries by uid and secondary id and copies name, avatar and follow status onto
 * this same object when a user comes back. On every outcome, errors included, it reports the
 * object to the callback.
 */
package com.ss.android.ugc.aweme.im.sdk.group.xr;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.providedservices.ProvidedServices;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class XrUserModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public UrlModel avatar;
    public String displayName;
    public Integer followStatus;
    public final String secondaryId;
    public final String uid;

    public XrUserModel(String str, String str2, String str3, UrlModel urlModel, Integer num) {
        this.uid = str;
        this.secondaryId = str2;
        this.displayName = str3;
        this.avatar = urlModel;
        this.followStatus = num;
    }

    /**
     * Default-argument constructor: bits 4, 8 and 16 of i null out displayName, avatar and
     * followStatus. The helper passes 28, which sets all three, leaving only uid and secondary id.
     */
    public XrUserModel(String str, String str2, String str3, UrlModel urlModel, Integer num, int i, DefaultConstructorMarker marker) {
        this(str, str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : urlModel, (i & 16) != 0 ? null : num);
    }

    public final void fetchUserInfo(final Function1<? super XrUserModel, Unit> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 20799).isSupported) {
            return;
        }
        ProvidedServices.INSTANCE.getRelationService().queryIMUser(this.uid, this.secondaryId, new UserQueryCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onQueryError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 20798).isSupported) {
                    return;
                }
                // On a query error the model is still reported, so the collector receives the user
                // with whatever data it already held.
                if (callback != null) {
                    callback.invoke(XrUserModel.this);
                }
            }

            @Override
            public void onQueryResult(IMUser user) {
                if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 20797).isSupported) {
                    return;
                }
                // A null user leaves the earlier fields in place; a non-null user overwrites all
                // three, even with null values.
                if (user != null) {
                    XrUserModel.this.displayName = user.getDisplayName();
                    XrUserModel.this.avatar = user.getDisplayAvatar();
                    XrUserModel.this.followStatus = user.getFollowStatus();
                }
                if (callback != null) {
                    callback.invoke(XrUserModel.this);
                }
            }
        });
    }
}
