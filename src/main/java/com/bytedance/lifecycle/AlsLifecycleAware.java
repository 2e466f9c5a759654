/*
 * A marker interface that adds nothing to androidx Observer, so implementers supply only
 * onChanged.
 */
package com.bytedance.lifecycle;

import androidx.lifecycle.Observer;

public interface AlsLifecycleAware extends Observer {
}
