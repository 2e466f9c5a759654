package com.bytedance.ies.xbridge.model.idl;

/**
 * The typed params of a bridge method.
 */
public interface XBaseParamModel extends XBaseModel {
}
