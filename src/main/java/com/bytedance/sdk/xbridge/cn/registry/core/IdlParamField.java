/*
 * Mutable description of one annotated field: whether it is required, its key path, its nested
 * model or primitive type, enum constraints as string or int lists, a getter flag, a default value
 * and the Java return type. equals compares all ten fields null-safely, and hashCode mixes them in
 * the same order.
 */
package com.bytedance.sdk.xbridge.cn.registry.core;

import com.bytedance.sdk.xbridge.cn.registry.core.model.idl.XBaseModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class IdlParamField {

  public boolean required;
  public String keyPath;
  public KClass<? extends XBaseModel> nestedClassType;
  public KClass<? extends Object> primitiveClassType;
  public boolean isEnum;
  public boolean isGetter;
  public IdlDefaultValue defaultValue;
  public Class<?> returnType;
  public List<String> stringEnum;
  public List<Integer> intEnum;

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof IdlParamField)) return false;

    IdlParamField other = (IdlParamField) o;
    if (required != other.required) return false;
          // The casts to Object select the general null-safe overload, so two null key paths
          // compare equal.
          if (!Intrinsics.areEqual((Object) keyPath, (Object) other.keyPath)) return false;
          if (!Intrinsics.areEqual(nestedClassType, other.nestedClassType)) return false;
          if (!Intrinsics.areEqual(primitiveClassType, other.primitiveClassType)) return false;
          if (isEnum != other.isEnum) return false;
          if (isGetter != other.isGetter) return false;
          if (!Intrinsics.areEqual(defaultValue, other.defaultValue)) return false;
          if (!Intrinsics.areEqual(returnType, other.returnType)) return false;
          if (!Intrinsics.areEqual(stringEnum, other.stringEnum)) return false;
          return Intrinsics.areEqual(intEnum, other.intEnum);
  }

  @Override
  public int hashCode() {
    // This uses the usual multiplier of 31, but multiplies after each add. A required field whose
    // other fields are all null or false hashes to 31^9, which overflows int and wraps in the way
    // Java defines, so the result is still deterministic.
    int result = required ? 1 : 0;
    result = result * 31;
    String str = this.keyPath;
    result = (result + (str != null ? str.hashCode() : 0)) * 31;
    KClass<? extends XBaseModel> nestedType = this.nestedClassType;
    result = (result + (nestedType != null ? nestedType.hashCode() : 0)) * 31;
    KClass<? extends Object> primitiveType = this.primitiveClassType;
    result = (result + (primitiveType != null ? primitiveType.hashCode() : 0)) * 31;
    result = (result + (isEnum ? 1 : 0)) * 31;
    result = (result + (isGetter ? 1 : 0)) * 31;
    IdlDefaultValue value = this.defaultValue;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    Class<?> cls = this.returnType;
    result = (result + (cls != null ? cls.hashCode() : 0)) * 31;
    List<String> list = this.stringEnum;
    result = (result + (list != null ? list.hashCode() : 0)) * 31;
    List<Integer> list2 = this.intEnum;
    return result + (list2 != null ? list2.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "IDLParamField(" +
        "required=" + required + ", " +
        "keyPath=" + keyPath + ", " +
        "nestedClassType=" + nestedClassType + ", " +
        "primitiveClassType=" + primitiveClassType + ", " +
        "isEnum=" + isEnum + ", " +
        "isGetter=" + isGetter + ", " +
        "defaultValue=" + defaultValue + ", " +
        "returnType=" + returnType + ", " +
        "stringEnum=" + stringEnum + ", " +
        "intEnum=" + intEnum +
        ")";
  }
}
