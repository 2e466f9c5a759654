/*
 * Empty interface with no members; it declares no behavior of its own.
 */
package com.ss.android.ugc.sicily.compliance.api;

import kotlin.Metadata;

@Metadata
public interface ComplianceTag {
}
