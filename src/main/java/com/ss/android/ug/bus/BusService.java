package com.ss.android.ug.bus;

/**
 * A service registered on the EventBus under its own class.
 */
public interface BusService {
}
