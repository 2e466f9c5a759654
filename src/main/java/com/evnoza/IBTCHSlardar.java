package com.evnoza;

/**
 * The host's side of the performance monitor (Slardar) for this package, looked up by this class in
 * ServiceLocator. No caller uses a member of it.
 */
public interface IBTCHSlardar {
}
