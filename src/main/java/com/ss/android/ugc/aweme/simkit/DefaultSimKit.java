/*
 * An empty ISimKit implementation, which SimKitService holds as its delegate.
 */
package com.ss.android.ugc.aweme.simkit;

public class DefaultSimKit implements ISimKit {}
