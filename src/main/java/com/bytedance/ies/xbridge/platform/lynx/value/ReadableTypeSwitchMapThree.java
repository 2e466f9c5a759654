/*
 * Fills a static int table, indexed by ReadableType ordinal, with codes 1 to 7 for Null, Array,
 * Boolean, Map, Number, String and Int in that order. Any constant not listed keeps 0.
 */
package com.bytedance.ies.xbridge.platform.lynx.value;

import com.lynx.react.bridge.ReadableType;

import kotlin.Metadata;

// Ordinal lookup table for switches over ReadableType.
@Metadata
public final class ReadableTypeSwitchMapThree {

	public static final int[] $SwitchMap$com$lynx$react$bridge$ReadableType;

	static {
		// Sizing by values().length keeps every ordinal in range, whatever the number of
		// constants.
		int[] mapping = new int[ReadableType.values().length];
		mapping[ReadableType.Null.ordinal()] = 1;
		mapping[ReadableType.Array.ordinal()] = 2;
		mapping[ReadableType.Boolean.ordinal()] = 3;
		mapping[ReadableType.Map.ordinal()] = 4;
		mapping[ReadableType.Number.ordinal()] = 5;
		mapping[ReadableType.String.ordinal()] = 6;
		mapping[ReadableType.Int.ordinal()] = 7;
		$SwitchMap$com$lynx$react$bridge$ReadableType = mapping;

	}
}
