/*
 * Declares an empty class with no fields, methods or declared constructor.
 */
package com.ss.android.vesdk;

public class EmptyPlaceholder {
}
