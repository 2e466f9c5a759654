/*
 * Declares no constants or members; it is an empty final class.
 */
package com.ss.android.ugc.aweme.location;

public final class LocationConstants {
}
