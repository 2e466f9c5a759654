package com.ss.android.common.applog;

/**
 * The region whose log servers the legacy client reports to; a is the default one.
 */
public enum ag {
    a
}
