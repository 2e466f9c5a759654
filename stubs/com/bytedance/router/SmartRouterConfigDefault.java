// Stand-in for the maker's routing SDK (SmartRouter): the fallback configuration ServiceLocator
// hands out when none is bound.
package com.bytedance.router;

public final class SmartRouterConfigDefault implements ISmartRouterConfig {
}
