/*
 * Marker interface with no methods, used as the bound for a presenter's view type.
 */
package com.ss.android.ugc.sicily.publish.baseui;

public abstract interface BaseView {}
