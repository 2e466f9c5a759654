/*
 * Single wake() callback; TaskDispatcher implements it to start its task loop.
 */
package com.ss.android.ugc.executor.impl;

public interface Wakeable {

    void wake();
}
