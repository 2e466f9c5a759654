/*
 * An empty class that declares no fields or methods.
 */
package com.bytedance.android.placeholder;

public class Placeholder {
}
