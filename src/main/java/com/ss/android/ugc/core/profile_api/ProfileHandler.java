/*
 * Marker interface that makes profile handlers usable as WeakHandler message targets and adds no
 * methods.
 */
package com.ss.android.ugc.core.profile_api;

import com.bytedance.common.utility.collection.WeakHandler;

public interface ProfileHandler extends WeakHandler.IHandler {
}
