/*
 * Runtime exception that wraps a cause together with a CacheChange, which stays readable and
 * replaceable through getEvent and setEvent.
 */
package com.bytedance.ies.fluent.cache;

import kotlin.Metadata;

@Metadata
public class CacheEventException extends RuntimeException {
    public CacheChange<?> event;

    public CacheEventException(Exception exc, CacheChange<?> action) {
        super(exc);
        this.event = action;
    }

    public CacheChange<?> getEvent() {
        return this.event;
    }

    public void setEvent(CacheChange<?> action) {
        this.event = action;
    }
}
