package com.bytedance.ies.bullet.core.bridge.node;

/**
 * A bridge call on its way to a handler: the chain of registry processors is given the name of the
 * called function.
 */
public final class FooterViewHolder {
    public String funcName;
}
