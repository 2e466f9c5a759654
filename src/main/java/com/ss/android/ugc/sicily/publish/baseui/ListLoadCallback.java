/*
 * Subtype of LoadCallback that adds no methods; ListPresenter implements it.
 */
package com.ss.android.ugc.sicily.publish.baseui;

public abstract interface ListLoadCallback
  extends LoadCallback
{}
