// Stand-in for the maker's routing SDK (SmartRouter): the router's configuration service, looked
// up by this class in ServiceLocator. No caller uses a member of it.
package com.bytedance.router;

public interface ISmartRouterConfig {
}
