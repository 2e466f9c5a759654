/*
 * Adapts a Lynx ReadableMapKeySetIterator to the shouldReCreateStream interface, turning
 * hasNextKey and nextKey into the hasNext and next calls used by callers of
 * LynxMap.keySetIterator.
 */
package com.bytedance.ies.xbridge.platform.lynx.value;

import com.bytedance.ies.xbridge.shouldReCreateStream;
import com.lynx.react.bridge.ReadableMapKeySetIterator;

import kotlin.Metadata;

@Metadata
final public class LynxMapKeyIterator implements shouldReCreateStream {

	final public ReadableMapKeySetIterator iterator;

	@Override
	public final boolean hasNext() {
		return this.iterator.hasNextKey();
	}

	@Override
	public final String next() {
		return this.iterator.nextKey();
	}

	public LynxMapKeyIterator(ReadableMapKeySetIterator iterator) {
		this.iterator = iterator;
	}
}
