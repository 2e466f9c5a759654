/*
 * An empty final class with no fields or methods; only its type can be used.
 */
package com.bytedance.lifecycle.fragment;

import kotlin.Metadata;

@Metadata
public final class LogicMarker {
}
