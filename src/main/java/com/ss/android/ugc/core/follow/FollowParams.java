/*
 * Carries the values of one follow request: strings for source tag, enter-from, page name, event
 * name and request id, plus a free-form extras map. The constructor is private, so only Builder
 * creates instances. Builder setters write into its public params object and return the builder
 * for chaining, and callers read the result through params.
 */
package com.ss.android.ugc.core.follow;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

public class FollowParams {
    /**
     * Starts as an empty HashMap, so it is non-null on every new instance; the builder offers no
     * setter for it.
     */
    public Map<String, String> extras = new HashMap();
    public String sourceTag;
    public String enterFrom;
    public String pageName;
    public String eventName;
    public String requestId;

    private FollowParams() {
    }

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Each Builder owns one FollowParams created up front. Setters change it in place, so
         * calling one twice keeps the last value.
         */
        public FollowParams params = new FollowParams();

        /**
         * Each setter first consults PatchProxy and returns its result when supported; otherwise
         * it stores the value, null included, and returns this.
         */
        public Builder enterFrom(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 42424);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.params.enterFrom = str;
            return this;
        }

        public Builder pageName(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 42430);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.params.pageName = str;
            return this;
        }

        public Builder eventName(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 42427);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.params.eventName = str;
            return this;
        }

        public Builder sourceTag(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 42429);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.params.sourceTag = str;
            return this;
        }

        public Builder requestId(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 42425);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.params.requestId = str;
            return this;
        }
    }
}
