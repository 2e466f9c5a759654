/*
 * Checks RedPacketAmountValidator.checkAmountAndCount against the group rules: the packet count,
 * the per-packet minimum and the per-packet maximum. Each case reads the warning flags, the
 * warning text and whether confirm is enabled. Expected texts come from the app's own strings,
 * formatted with the limit.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ss.android.ugc.aweme.im.sdk.redpacket.enums.RedPacketType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The group red packet's send check: 1 to 100 packets, each of 0.01 to 200; a fixed packet's
 * amount is per packet, a random one's is the total, and each rule names its limit.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketAmountValidatorTest {
    /**
     * The application context resolves the expected warning strings from the same resources the
     * validator uses.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final RedPacketAmountValidator validator = RedPacketAmountValidator.INSTANCE;

    @Test
    public void groupPacketChecksCountAndAmount() {
        ShadowChoreographer.setPaused(true);
        // A count of 0 trips the count rule.
        GroupCheckResult none = validator.checkAmountAndCount(1.0, 0, RedPacketType.GROUP_RANDOM);
        assertTrue(none.countWarning);
        assertEquals(app.getString(2131756841), none.warningText);
        // A count of 101 is one over the limit of 100, which the warning text is formatted with.
        GroupCheckResult many = validator.checkAmountAndCount(1.0, 101, RedPacketType.GROUP_RANDOM);
        assertEquals(app.getString(2131756840, 100), many.warningText);
        // A random packet's amount is the total: 0.05 shared among 10 packets gives 0.005 each,
        // which is below 0.01.
        GroupCheckResult thin = validator.checkAmountAndCount(0.05, 10, RedPacketType.GROUP_RANDOM);
        assertTrue(thin.amountWarning);
        assertEquals(app.getString(2131756843, "0.01"), thin.warningText);
        // A fixed packet's amount is per packet, so the same 0.05 with 10 packets passes.
        assertTrue(validator.checkAmountAndCount(0.05, 10, RedPacketType.GROUP_FIXED).confirmEnabled);
        // With a null count the amount is still checked: 250 is over the 200 cap.
        GroupCheckResult rich = validator.checkAmountAndCount(250.0, null, RedPacketType.GROUP_FIXED);
        assertEquals(app.getString(2131756842, "200"), rich.warningText);
        assertFalse(rich.confirmEnabled);
    }
}
