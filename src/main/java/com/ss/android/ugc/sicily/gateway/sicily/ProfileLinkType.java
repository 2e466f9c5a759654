/*
 * Maps each link constant to an integer code returned by getValue; WEBSITE through QUALIFICATION
 * take codes 1 to 11 in declaration order.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum ProfileLinkType {
    WEBSITE(1),
    DOWNLOAD_LINK(2),
    PHONE(3),
    ADDRESS(4),
    MICRO_APP(5),
    MICRO_GAME(6),
    OPEN_URL(7),
    POI_BOOKING(8),
    LOCATION(9),
    OPEN_TIME(10),
    QUALIFICATION(11),
    /**
     * EMPLOYEE_CERT starts a second block at 101, so from this constant on, getValue no longer
     * equals ordinal plus one.
     */
    EMPLOYEE_CERT(101),
    ENTERPRISE_NAME_CARD(102);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    ProfileLinkType(int i) {
        this.value = i;
    }
}
