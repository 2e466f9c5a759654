package com.bytedance.ies.xbridge.model.idl;

/**
 * A bridge value whose type is known only at run time: a map, a list or a plain value.
 */
public interface IDLXDynamic {
    Object getValue();
}
