/*
 * Mutable holder for one bridge method's parameter and result classes, their annotation models,
 * and one model for each nested XBaseModel class. equals, hashCode and toString all cover the same
 * five fields, and a null field equals only another null.
 */
package com.bytedance.sdk.xbridge.cn.registry.core;

import com.bytedance.sdk.xbridge.cn.registry.core.model.idl.XBaseModel;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class IdlAnnotationData {

  public Class<?> paramClass;
  public Class<?> resultClass;

  public IdlAnnotationModel xBridgeParamModel;
  public IdlAnnotationModel xBridgeResultModel;

  // 每个 model 类对应的注解模型
  public Map<Class<? extends XBaseModel>, IdlAnnotationModel> models;

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof IdlAnnotationData)) return false;

    IdlAnnotationData other = (IdlAnnotationData) o;
    // Intrinsics.areEqual is null-safe, so two instances whose fields are all null are equal.
    if (!Intrinsics.areEqual(paramClass, other.paramClass)) return false;
          if (!Intrinsics.areEqual(resultClass, other.resultClass)) return false;
          if (!Intrinsics.areEqual(xBridgeParamModel, other.xBridgeParamModel)) return false;
          if (!Intrinsics.areEqual(xBridgeResultModel, other.xBridgeResultModel)) return false;
          return Intrinsics.areEqual(models, other.models);
  }

  @Override
  public int hashCode() {
    // Fields are folded in declaration order as 31*result + hash, with 0 for null; with only
    // paramClass set to a class with hash h, the result is h*31^4, wrapping on int overflow.
    int result = paramClass != null ? paramClass.hashCode() : 0;
        result = 31 * result + (resultClass != null ? resultClass.hashCode() : 0);
        result = 31 * result + (xBridgeParamModel != null ? xBridgeParamModel.hashCode() : 0);
        result = 31 * result + (xBridgeResultModel != null ? xBridgeResultModel.hashCode() : 0);
        result = 31 * result + (models != null ? models.hashCode() : 0);
        return result;
  }

  @Override
  public String toString() {
    return "IDLAnnotationData(" +
        "paramClass=" + paramClass + ", " +
        "resultClass=" + resultClass + ", " +
        "xBridgeParamModel=" + xBridgeParamModel + ", " +
        "xBridgeResultModel=" + xBridgeResultModel + ", " +
        "models=" + models +
        ")";
  }
}
