/*
 * Process-wide static map from string keys to CapturedImage values, shared by all callers.
 */
package com.ss.android.bytedcert.registry;

import com.ss.android.bytedcert.model.CapturedImage;

import java.util.HashMap;
import java.util.Map;

public class ListenerRegistry {
	/**
	 * A plain HashMap, not synchronized.
	 */
	public static Map<String, CapturedImage> listeners = new HashMap<>();

	public ListenerRegistry() {
	}
}
