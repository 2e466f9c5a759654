/*
 * Holds an immutable description of a deferred job: a label, the Runnable to run, a timeout and
 * the ExecuteMode that picks where it runs. Equality and hashing are by value over all four
 * fields, so two tasks built from the same parts are interchangeable as set members or map keys.
 */
package com.bytedance.ies.im.core.check;

import com.bytedance.im.core.internal.task.ExecuteMode;
import kotlin.jvm.internal.Intrinsics;

public final class DelayTask {
  public final String name;
  
  public final Runnable task;
  
  public final long timeout;
  
  public final ExecuteMode executorType;
  
  public DelayTask(String name, Runnable task, long timeout, ExecuteMode executorType) {
    this.name = name;
    this.task = task;
    this.timeout = timeout;
    this.executorType = executorType;
  }
  
  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof DelayTask) {
        DelayTask other = (DelayTask) obj;
        if (Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.task, other.task) && this.timeout == other.timeout && Intrinsics.areEqual(this.executorType, other.executorType))
          return true; 
      } 
      return false;
    } 
    return true;
  }
  
  @Override
  public int hashCode() {
    String str = this.name;
    int i = ((str != null) ? str.hashCode() : 0) * 31;
    Runnable runnable = this.task;
    int j = (i + ((runnable != null) ? runnable.hashCode() : 0)) * 31;
    long time = this.timeout;
    ExecuteMode executeMode = this.executorType;
    // The 64-bit timeout is folded into an int by XOR of its high and low halves, as Long.hashCode
    // does; a null name, task or mode contributes 0.
    return (j + (int)(time ^ time >>> 32L)) * 31 + ((executeMode != null) ? executeMode.hashCode() : 0);
  }
  
  @Override
  public String toString() {
    return "DelayTask(name=" + this.name + ", task=" + this.task + ", timeout=" + this.timeout + ", executorType=" + this.executorType + ")";
  }
}
