/*
 * Serializable Gson model of a boxed income amount and a schema string.
 */
package com.ss.ugc.aweme;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class IncomeInfo implements Serializable {
  public static final long serialVersionUID = 0L;

  @SerializedName("income")
  public Double income;

  @SerializedName("schema")
  public String schema;

  /**
   * Defaults to an income of 0.0 and an empty schema rather than nulls.
   */
  public IncomeInfo() {
    this(Double.valueOf(0), "");
  }

  public IncomeInfo(Double income, String schema) {
    this.income = income;
    this.schema = schema;
  }
}
