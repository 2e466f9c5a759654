package com.evnoza;

/**
 * The host's side of the configuration for this package, looked up by this class in
 * ServiceLocator. No caller uses a member of it.
 */
public interface IBTCHConfiguration {
}
