package com.bytedance.ies.xbridge.base.runtime.depend2;

/**
 * A dialog a page asks the host to show.
 */
public final class DialogBuilder {
}
