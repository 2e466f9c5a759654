package com.evnoza;

/**
 * The host's side of the event log (applog) for this package, looked up by this class in
 * ServiceLocator. No caller uses a member of it.
 */
public interface IBTCHApplog {
}
