package com.bytedance.sdk.xbridge.cn.registry.core.model.idl;

/**
 * A typed model of bridge params or results: an interface of accessors whose values come from
 * the call's JSON.
 */
public interface XBaseModel {

    /** The type of a param kept as plain data (JSON object or array) rather than a nested model. */
    interface Plain extends XBaseModel {
    }
}
