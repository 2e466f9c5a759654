/*
 * Seven tags: Null, Boolean, Number, Int, String, Map and Array.
 */
package com.bytedance.sdk.xbridge.cn.registry.core;

public enum ParamType {
  Null,
  Boolean,
  Number,
  Int,
  String,
  Map,
  Array;
}
