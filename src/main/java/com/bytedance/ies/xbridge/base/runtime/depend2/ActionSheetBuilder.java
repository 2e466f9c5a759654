package com.bytedance.ies.xbridge.base.runtime.depend2;

/**
 * An action sheet a page asks the host to show.
 */
public final class ActionSheetBuilder {
}
