/*
 * Pairs two lookup tables of IdlParamField, one keyed by reflective Method and one by String, and
 * compares instances by the contents of both maps.
 */
package com.bytedance.sdk.xbridge.cn.registry.core;

import java.lang.reflect.Method;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IdlAnnotationModel {

  public final HashMap<Method, IdlParamField> methodModel;

  public final HashMap<String, IdlParamField> stringModel;

  public IdlAnnotationModel(
      HashMap<Method, IdlParamField> methodModel,
      HashMap<String, IdlParamField> stringModel) {
    this.methodModel = methodModel;
    this.stringModel = stringModel;
  }

  /**
   * Kotlin default-argument constructor: bit 1 of index replaces methodModel and bit 2 replaces
   * stringModel with a fresh empty HashMap; a clear bit keeps the map that was passed.
   */
  public  IdlAnnotationModel(
      HashMap methodModel,
      HashMap stringModel,
      int index,
      DefaultConstructorMarker constructorMarker
      ) {
    this((index & 1) != 0 ? new HashMap() : methodModel, (index & 2) != 0 ? new HashMap() : stringModel);
  }

  public IdlAnnotationModel() {
    // Mask 3 sets both bits, so this form always starts with two empty, non-null maps.
    this(null, null, 3, null);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof IdlAnnotationModel)) return false;

    IdlAnnotationModel other = (IdlAnnotationModel) o;
    // HashMap equality is by entries, not identity.
    if (!Intrinsics.areEqual(methodModel, other.methodModel)) return false;
          return Intrinsics.areEqual(stringModel, other.stringModel);
  }

  @Override
  public int hashCode() {
    int result = methodModel != null ? methodModel.hashCode() : 0;
        result = 31 * result + (stringModel != null ? stringModel.hashCode() : 0);
        return result;
  }

  @Override
  public String toString() {
    return "IDLAnnotationModel(" + "methodModel=" + methodModel + ", " + "stringModel=" + stringModel + ")";
  }
}
