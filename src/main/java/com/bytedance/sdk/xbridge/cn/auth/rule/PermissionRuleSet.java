package com.bytedance.sdk.xbridge.cn.auth.rule;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The permission configs of one bridge, tried in order against a page URL; the first whose
 * pattern is found in the URL gives the rule. A URL that none matches gets the default rule:
 * public access, no methods included or excluded.
 */
public final class PermissionRuleSet {
    public final List<PermissionConfig> configs = new ArrayList<>();

    public PermissionRule getRule(String url) {
        if (url != null) {
            for (PermissionConfig config : configs) {
                if (config != null && config.pattern != null && config.pattern.matcher(url).find()) {
                    return new PermissionRule(
                            config.access != null ? config.access : com.bytedance.sdk.xbridge.cn.auth.MethodPermissions.Access.PUBLIC,
                            config.includedMethods != null ? new LinkedHashSet<>(config.includedMethods) : new LinkedHashSet<String>(),
                            config.excludedMethods != null ? new LinkedHashSet<>(config.excludedMethods) : new LinkedHashSet<String>());
                }
            }
        }
        return new PermissionRule();
    }
}
