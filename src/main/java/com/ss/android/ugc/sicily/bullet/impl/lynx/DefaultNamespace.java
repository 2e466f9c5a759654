/*
 * Supplies the fixed tag DEFAULT that BridgeRegistryProvider puts into its host context model.
 */
package com.ss.android.ugc.sicily.bullet.impl.lynx;

import com.bytedance.ies.xbridge.api.TagProvider;

import kotlin.Metadata;

@Metadata
public final class DefaultNamespace implements TagProvider {
    @Override
    public String getTag() {
        return "DEFAULT";
    }
}
