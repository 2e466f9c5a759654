package com.bytedance.ies.uikit.base;

/**
 * A screen that can tell whether it is active, i.e. resumed and showing, so that dialogs are only
 * shown on an active one.
 */
public interface ActiveAware {
    boolean isActive();
}
