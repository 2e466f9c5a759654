/*
 * Holds a single stateless instance with no fields or behaviour.
 */
package com.ss.android.ugc.aweme.notice2;

public final class EmptyHolder {
  public static final EmptyHolder INSTANCE = new EmptyHolder();
}
