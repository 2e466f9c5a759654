package com.evnoza;

/**
 * The downgraded bridge ServiceLocator hands out when the host binds none: it reports nothing.
 */
public final class BTCHConfigDowngrade implements IBTCHConfiguration {
}
