/*
 * Carries the title, subtitle, image URL and confirm callback for a tip dialog, filled in through
 * the nested Builder. Builder owns one DialogParams created up front; each setter writes a single
 * field of it and returns the same builder for chaining, and the filled object is read from the
 * public config field. Each setter first gives PatchProxy the chance to handle the call and
 * returns its result instead when it does.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.widget.dialog;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DialogParams {
    public Function0<Void> onConfirm;
    public String subtitle;
    public String title;
    public String imageUrl;

    public DialogParams() {
    }

    /**
     * The marker argument is ignored; this only delegates to the no-argument constructor and is
     * the one Builder uses.
     */
    public DialogParams(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Builder {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Shared by every setter on this builder; calling a setter again overwrites the earlier
         * value, and null is stored as given.
         */
        public DialogParams config = new DialogParams(null);

        public final Builder setTitle(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 16307);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.config.title = str;
            return this;
        }

        public final Builder setSubtitle(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 16305);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.config.subtitle = str;
            return this;
        }

        public final Builder setImageUrl(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 16306);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.config.imageUrl = str;
            return this;
        }

        public final Builder setOnConfirm(Function0<Void> function0) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{function0}, this, patchRedirect, false, 16308);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.config.onConfirm = function0;
            return this;
        }
    }
}
