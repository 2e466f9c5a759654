/*
 * Mutable pair of a name and an untyped value, both starting null.
 */
package com.bytedance.ies.xbridge.base.runtime.depend;

public final class EventPayload {
    public String name;
    public Object value;
}
