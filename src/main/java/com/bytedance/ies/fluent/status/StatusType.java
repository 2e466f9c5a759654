/*
 * Abstract base for request statuses, each of which reports the load type it belongs to. Its
 * toString builds a label from the subtype, the load type name and, for errors, the throwable's
 * localized message.
 */
package com.bytedance.ies.fluent.status;

import com.bytedance.ies.fluent.c.LoadType;

import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class StatusType {
  public abstract LoadType getRequestType();

  public StatusType() {
  }

  public StatusType(DefaultConstructorMarker marker) {
    this();
  }

  @Override
  public String toString() {
    String label;
    String message = "";
    if (this instanceof LoadingStatus) {
      label = "request: loading";
    } else if (this instanceof SuccessStatus) {
      label = "request: success";
    } else if (this instanceof EmptyStatus) {
      label = "request: empty";
    } else if (this instanceof ErrorStatus) {
      Throwable throwable = ((ErrorStatus) this).throwable;
      String localizedMessage = throwable == null ? null : throwable.getLocalizedMessage();
      if (localizedMessage != null) {
        message = localizedMessage;
      }
      label = "request: error";
    } else {
      // A subtype outside these four throws here.
      throw new NoWhenBranchMatchedException();
    }
    // The parts are joined with no separator; a LoadingStatus of INIT gives "request:
    // loadingINIT".
    return label + getRequestType().name() + message;
  }
}
