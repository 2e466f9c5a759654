/*
 * Status reporting that a request of some load type came back empty, with realEmpty telling the
 * two empty cases apart; equality covers both fields.
 */
package com.bytedance.ies.fluent.status;

import com.bytedance.ies.fluent.c.LoadType;

import kotlin.Metadata;

@Metadata
public final class EmptyStatus extends StatusType {
  public final LoadType requestType;

  @Override
  public LoadType getRequestType() {
    return this.requestType;
  }

  public EmptyStatus(LoadType loadType, boolean realEmpty) {
    super(null);
    this.requestType = loadType;
    this.realEmpty = realEmpty;
  }

  public final boolean realEmpty;

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof EmptyStatus)) {
      return false;
    }
    EmptyStatus emptyStatus = (EmptyStatus) obj;
    // LoadType is an enum, as the switches on it show, so comparing by identity is enough.
    if (getRequestType() != emptyStatus.getRequestType()) {
      return false;
    }
    return this.realEmpty == emptyStatus.realEmpty;
  }

  @Override
  public int hashCode() {
    // Throws NullPointerException if requestType is null; a type hashing to h with realEmpty true
    // gives h*31+1.
    int hashCode = getRequestType().hashCode() * 31;
    boolean empty = this.realEmpty;
    int i = empty ? 1 : 0;
    return hashCode + i;
  }

  @Override
  public String toString() {
    return "EmptyStatus(requestType=" + getRequestType() + ", realEmpty=" + this.realEmpty + ')';
  }
}
