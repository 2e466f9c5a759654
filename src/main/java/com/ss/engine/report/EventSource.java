package com.ss.engine.report;

/**
 * Where a reported engine event comes from.
 */
public enum EventSource {
    ENGINE,
    APP
}
