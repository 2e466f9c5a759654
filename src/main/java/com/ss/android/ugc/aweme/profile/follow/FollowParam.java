/*
 * Holds the arguments of one follow request and is assembled through the nested Builder. Every
 * setter writes into one FollowParam instance owned by the builder, and build hands back that same
 * instance, so calling setters after build still changes the built object. The three id setters
 * for uid, secUid and sourceId turn null into an empty string. enterMethod is stored as given.
 * build refuses to return a param whose followType was never set.
 */
package com.ss.android.ugc.aweme.profile.follow;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Metadata;

@Metadata
public final class FollowParam {
    public String sourceId;
    public int position;
    public String secUid = "";
    public int fromPreviousPage;
    public int from;
    /**
     * -1 marks the action as unset; build throws while it stays -1.
     */
    public int followType = -1;
    public String extraData;
    public String uid = "";
    public Aweme aweme;
    /**
     * -1 means unknown. In that case the presenter's background task fills it in from the IM user
     * before the request is sent.
     */
    public int followerStatus = -1;
    public String enterMethod;

    @Metadata
    public static final class Builder {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * The single instance that every setter mutates and build returns.
         */
        public final FollowParam params = new FollowParam();

        public final Builder setSecUid(String str) {
            if (str == null) {
                str = "";
            }
            this.params.secUid = str;
            return this;
        }

        public final Builder setSourceId(String str) {
            if (str == null) {
                str = "";
            }
            this.params.sourceId = str;
            return this;
        }

        public final Builder setEnterMethod(String str) {
            this.params.enterMethod = str;
            return this;
        }

        public final Builder setFollowerStatus(int i) {
            this.params.followerStatus = i;
            return this;
        }

        public final Builder setFrom(int i) {
            this.params.from = i;
            return this;
        }

        public final Builder setFollowType(int i) {
            this.params.followType = i;
            return this;
        }

        public final Builder setPosition(int i) {
            this.params.position = i;
            return this;
        }

        public final Builder setUid(String str) {
            if (str == null) {
                str = "";
            }
            this.params.uid = str;
            return this;
        }

        public final Builder setFromPreviousPage(int i) {
            this.params.fromPreviousPage = i;
            return this;
        }

        // A follow type (the action) is required before building.
        public final FollowParam build() {
            // If the patch redirect reports support, its result is returned in place of the check
            // below.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36555);
            if (proxy.isSupported) {
                return (FollowParam) proxy.result;
            }
            if (this.params.followType != -1) {
                return this.params;
            }
            throw new IllegalStateException("You must set an action.".toString());
        }
    }
}
