package com.bytedance.ies.xbridge.model.idl;

import java.util.Map;

/**
 * A typed bridge model: an interface of accessors whose values ModelCreator keeps in a map, by
 * the key each accessor's ParamOption names.
 */
public interface XBaseModel {
    Map<String, Object> toMap();
}
