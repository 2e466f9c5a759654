/*
 * Produces the text configuration for ImGroupTextAbTest by asking AbTestClient for the config
 * value registered under ImGroupTextAbTest, falling back to the all-empty default.
 * ImGroupTextAbTest caches the outcome in configLazy, so a successful run happens at most once.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImGroupTextAbTest$ConfigLazy extends Lambda<ImGroupLiveAndWorksTextConfig> implements Function0<ImGroupLiveAndWorksTextConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImGroupTextAbTest$ConfigLazy INSTANCE = new ImGroupTextAbTest$ConfigLazy();

    public ImGroupTextAbTest$ConfigLazy() {
        super(0);
    }

    @Override
    public final ImGroupLiveAndWorksTextConfig invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10392);
        if (proxy.isSupported) {
            return (ImGroupLiveAndWorksTextConfig) proxy.result;
        }
        // The fetch and cast are not wrapped in a try, so an exception here leaves the lazy
        // uninitialized and reaches the caller of getConfig.
        ImGroupLiveAndWorksTextConfig imGroupLiveAndWorksTextConfig = (ImGroupLiveAndWorksTextConfig) AbTestClient.getInstance().getConfigValue(ImGroupTextAbTest.class);
        // Null means no config was delivered, so the shared default instance is returned instead
        // and the lazy never stores null from this path.
        if (imGroupLiveAndWorksTextConfig == null) {
            imGroupLiveAndWorksTextConfig = ImGroupTextAbTest.INSTANCE.getDefaultConfig();
        }
        return imGroupLiveAndWorksTextConfig;
    }
}
