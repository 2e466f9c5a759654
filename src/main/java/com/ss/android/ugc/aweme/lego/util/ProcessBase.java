/*
 * Empty public class with no fields or methods of its own.
 */
package com.ss.android.ugc.aweme.lego.util;

public class ProcessBase {
}
