package com.ss.android.ugc.aweme.common;

/**
 * A view that a presenter reports its load results to; each kind of view adds its own callbacks.
 */
public interface BaseView {
}
