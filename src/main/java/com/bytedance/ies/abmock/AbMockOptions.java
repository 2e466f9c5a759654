/*
 * Empty marker type for SDK options; DefaultAbMockOptions is the one AbMockSdk starts with.
 */
package com.bytedance.ies.abmock;

public interface AbMockOptions {
}
