package com.bytedance.ies.xbridge.model.idl;

/**
 * The typed result of a bridge method.
 */
public interface XBaseResultModel extends XBaseModel {
}
