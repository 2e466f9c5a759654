/*
 * Empty class with no state or behavior of its own.
 */
package com.bytedance.bus;

public class Token {
}
