/*
 * Holds two int tables, one for PlaySource and one for Resolution, each filled once when the class
 * is initialised. Each table maps an enum constant's ordinal to a fixed case number from 1 to 20,
 * so switch code that reads table[value.ordinal()] gets a number that does not depend on the
 * constants' declaration order. Both enums list the same twenty names in the same order, so a
 * given case number stands for the same-named constant in either table.
 */
package com.ss.android.ugc.aweme.player.sdk.adapter;

import com.ss.android.ugc.aweme.player.sdk.model.PlaySource;
import com.ss.engine.Resolution;

import kotlin.Metadata;

@Metadata
public final class BitrateSwitchMap {
    /**
     * Sized to PlaySource.values().length; any constant not listed below keeps the default 0,
     * outside the 1 to 20 range assigned here.
     */
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$player$sdk$model$PlaySource = new int[PlaySource.values().length];
    /**
     * Not assigned in the declaration; the static block creates it after the PlaySource table is
     * filled.
     */
    public static final int[] $SwitchMap$com$ss$engine$Resolution;

    // Ordinal lookup tables used when switching over the two resolution enums.
    static {
        // Case numbers follow the listing order: Undefine is 1, Standard is 2 and so on, so
        // PlaySource.High maps to 3 whatever its ordinal is.
        $SwitchMap$com$ss$android$ugc$aweme$player$sdk$model$PlaySource[PlaySource.Undefine.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$aweme$player$sdk$model$PlaySource[PlaySource.Standard.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$aweme$player$sdk$model$PlaySource[PlaySource.High.ordinal()] = 3;
        $SwitchMap$com$ss$android$ugc$aweme$player$sdk$model$PlaySource[PlaySource.SuperHigh.ordinal()] = 4;
        $SwitchMap$com$ss$android$ugc$aweme$player$sdk$model$PlaySource[PlaySource.ExtremelyHigh.ordinal()] = 5;
        $SwitchMap$com$ss$android$ugc$aweme$player$sdk$model$PlaySource[PlaySource.FourK.ordinal()] = 6;
        $SwitchMap$com$ss$android$ugc$aweme$player$sdk$model$PlaySource[PlaySource.HDR.ordinal()] = 7;
        $SwitchMap$com$ss$android$ugc$aweme$player$sdk$model$PlaySource[PlaySource.Auto.ordinal()] = 8;
        $SwitchMap$com$ss$android$ugc$aweme$player$sdk$model$PlaySource[PlaySource.L_Standard.ordinal()] = 9;
        $SwitchMap$com$ss$android$ugc$aweme$player$sdk$model$PlaySource[PlaySource.H_High.ordinal()] = 10;
        $SwitchMap$com$ss$android$ugc$aweme$player$sdk$model$PlaySource[PlaySource.TwoK.ordinal()] = 11;
        $SwitchMap$com$ss$android$ugc$aweme$player$sdk$model$PlaySource[PlaySource.ExtremelyHigh_50F.ordinal()] = 12;
        $SwitchMap$com$ss$android$ugc$aweme$player$sdk$model$PlaySource[PlaySource.TwoK_50F.ordinal()] = 13;
        $SwitchMap$com$ss$android$ugc$aweme$player$sdk$model$PlaySource[PlaySource.FourK_50F.ordinal()] = 14;
        $SwitchMap$com$ss$android$ugc$aweme$player$sdk$model$PlaySource[PlaySource.ExtremelyHigh_60F.ordinal()] = 15;
        $SwitchMap$com$ss$android$ugc$aweme$player$sdk$model$PlaySource[PlaySource.TwoK_60F.ordinal()] = 16;
        $SwitchMap$com$ss$android$ugc$aweme$player$sdk$model$PlaySource[PlaySource.FourK_60F.ordinal()] = 17;
        $SwitchMap$com$ss$android$ugc$aweme$player$sdk$model$PlaySource[PlaySource.ExtremelyHigh_120F.ordinal()] = 18;
        $SwitchMap$com$ss$android$ugc$aweme$player$sdk$model$PlaySource[PlaySource.TwoK_120F.ordinal()] = 19;
        $SwitchMap$com$ss$android$ugc$aweme$player$sdk$model$PlaySource[PlaySource.FourK_120F.ordinal()] = 20;
        // Same sizing rule as the PlaySource table, using Resolution.values().
        $SwitchMap$com$ss$engine$Resolution = new int[Resolution.values().length];
        // The numbers mirror the PlaySource table name for name, so Resolution.FourK and
        // PlaySource.FourK both map to 6.
        $SwitchMap$com$ss$engine$Resolution[Resolution.Undefine.ordinal()] = 1;
        $SwitchMap$com$ss$engine$Resolution[Resolution.Standard.ordinal()] = 2;
        $SwitchMap$com$ss$engine$Resolution[Resolution.High.ordinal()] = 3;
        $SwitchMap$com$ss$engine$Resolution[Resolution.SuperHigh.ordinal()] = 4;
        $SwitchMap$com$ss$engine$Resolution[Resolution.ExtremelyHigh.ordinal()] = 5;
        $SwitchMap$com$ss$engine$Resolution[Resolution.FourK.ordinal()] = 6;
        $SwitchMap$com$ss$engine$Resolution[Resolution.HDR.ordinal()] = 7;
        $SwitchMap$com$ss$engine$Resolution[Resolution.Auto.ordinal()] = 8;
        $SwitchMap$com$ss$engine$Resolution[Resolution.L_Standard.ordinal()] = 9;
        $SwitchMap$com$ss$engine$Resolution[Resolution.H_High.ordinal()] = 10;
        $SwitchMap$com$ss$engine$Resolution[Resolution.TwoK.ordinal()] = 11;
        $SwitchMap$com$ss$engine$Resolution[Resolution.ExtremelyHigh_50F.ordinal()] = 12;
        $SwitchMap$com$ss$engine$Resolution[Resolution.TwoK_50F.ordinal()] = 13;
        $SwitchMap$com$ss$engine$Resolution[Resolution.FourK_50F.ordinal()] = 14;
        $SwitchMap$com$ss$engine$Resolution[Resolution.ExtremelyHigh_60F.ordinal()] = 15;
        $SwitchMap$com$ss$engine$Resolution[Resolution.TwoK_60F.ordinal()] = 16;
        $SwitchMap$com$ss$engine$Resolution[Resolution.FourK_60F.ordinal()] = 17;
        $SwitchMap$com$ss$engine$Resolution[Resolution.ExtremelyHigh_120F.ordinal()] = 18;
        $SwitchMap$com$ss$engine$Resolution[Resolution.TwoK_120F.ordinal()] = 19;
        // FourK_120F takes the highest case number, 20, in both tables.
        $SwitchMap$com$ss$engine$Resolution[Resolution.FourK_120F.ordinal()] = 20;
    }
}
