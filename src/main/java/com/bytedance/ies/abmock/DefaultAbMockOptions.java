/*
 * Empty AbMockOptions implementation that AbMockSdk assigns as its initial options.
 */
package com.bytedance.ies.abmock;

public class DefaultAbMockOptions implements AbMockOptions {
}
