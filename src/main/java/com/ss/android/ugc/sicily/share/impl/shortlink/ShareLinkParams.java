/*
 * Holds share options copied field by field from a mutable builder; ShareLinkManager reads these
 * fields to build, shorten, format and deliver the link. The builder starts with defaults, and its
 * setters return the builder for chaining. build creates the params from the builder's current
 * values.
 */
package com.ss.android.ugc.sicily.share.impl.shortlink;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.share.api.SharePlatform;

import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.MapsKt;

@Metadata
public final class ShareLinkParams {
    public final String channel;
    public final boolean copyToClipboard;
    public final Map<String, String> extraParams;
    public final String link;
    public final boolean showDialog;
    public final String template;
    public final String text;
    public final Integer toastResId;
    public final boolean useUtm;
    public final String utmSource;

    public ShareLinkParams(ShareLinkParamsBuilder builder) {
        this.link = builder.link;
        this.channel = builder.channel;
        // The builder's map is assigned by reference, not copied, so later changes to that map
        // show through these params.
        this.extraParams = builder.extraParams;
        this.showDialog = builder.showDialog;
        this.text = builder.text;
        this.copyToClipboard = builder.copyToClipboard;
        this.toastResId = builder.toastResId;
        this.useUtm = builder.useUtm;
        this.utmSource = builder.utmSource;
        this.template = builder.template;
    }

    @Metadata
    public static final class ShareLinkParamsBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Defaults: the same channel string ShareLinkManager falls back to, clipboard copy on, no
         * extra parameters, empty link and text, no dialog, no template, the default toast, and
         * the LINK platform's key name as utm_source.
         */
        public String channel = "kesong";
        public boolean copyToClipboard = true;
        public Map<String, String> extraParams = MapsKt.emptyMap();
        public String link = "";
        public boolean showDialog;
        public String template;
        public String text = "";
        public Integer toastResId;
        public boolean useUtm = true;
        public String utmSource = SharePlatform.LINK.getKeyName();

        /**
         * Sets the -1 marker that showToast treats as no toast.
         */
        public final ShareLinkParamsBuilder hideToast() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66958);
            if (result.isSupported) {
                return (ShareLinkParamsBuilder) result.result;
            }
            this.toastResId = -1;
            return this;
        }

        public final ShareLinkParamsBuilder setLink(String link) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{link}, this, changeQuickRedirect, false, 66961);
            if (result.isSupported) {
                return (ShareLinkParamsBuilder) result.result;
            }
            this.link = link;
            return this;
        }

        /**
         * A null map is ignored, and the previous map is kept; it is empty by default.
         */
        public final ShareLinkParamsBuilder setExtraParams(Map<String, String> map) {
            if (map != null) {
                this.extraParams = map;
            }
            return this;
        }

        public final ShareLinkParamsBuilder setTemplate(String str) {
            this.template = str;
            return this;
        }

        /**
         * When the proxy hook marks the call as supported, its params are returned instead of a
         * new instance.
         */
        public final ShareLinkParams build() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66968);
            if (result.isSupported) {
                return (ShareLinkParams) result.result;
            }
            return new ShareLinkParams(this);
        }
    }
}
