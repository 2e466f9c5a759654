/*
 * Uses the notch check inherited unchanged from HuaweiNotchChecker, under a separate type.
 */
package com.ss.android.ugc.sicily.common.utils.notch;

public class HuaweiNotchCompatChecker extends HuaweiNotchChecker {
}
