/*
 * Lists the two combined page kinds and their type names, which the fragment's type argument and
 * the controller's pageType are compared against.
 */
package com.ss.android.ugc.sicily.combinepage.impl;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum CombinePageType {
  TOPIC("topic"),
  POI("poi");

  public static ChangeQuickRedirect changeQuickRedirect;

  public final String typeName;

  public final String getTypeName() {
    return this.typeName;
  }

  CombinePageType(String typeName) {
    this.typeName = typeName;
  }
}
