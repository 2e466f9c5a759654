package com.ss.android.ugc.sicily.account.impl.result;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class AccountErrorResult extends AccountResult {
  public AccountErrorResult(final int errorCode, final String description) {
    super(errorCode, description);
  }

  // Defaults the description to "" when bit 2 of the mask is set.
  public AccountErrorResult(final int errorCode, final String description, final int defaultsMask, final DefaultConstructorMarker marker) {
    this(errorCode, (defaultsMask & 2) != 0 ? "" : description);
  }
}
