package com.bytedance.helios.api.config;

import java.util.List;

/**
 * A type by class names: the raw class, the owner class of a nested type, and the type arguments
 * of a generic one (e.g. java.util.List with one argument java.lang.String).
 */
public class TypeInfo {
    public String rawTypeName;
    public String ownerTypeName;
    public List<TypeInfo> argumentTypeNames;

    @Override
    public String toString() {
        return "TypeInfo(rawTypeName=" + rawTypeName + ", ownerTypeName=" + ownerTypeName + ", argumentTypeNames="
                + argumentTypeNames + ")";
    }
}
