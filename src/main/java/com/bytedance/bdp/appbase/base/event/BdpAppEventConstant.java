package com.bytedance.bdp.appbase.base.event;

/**
 * Values the mini-app events carry in "_param_for_special": which kind of mini program sent them.
 */
public final class BdpAppEventConstant {
    public static final BdpAppEventConstant INSTANCE = new BdpAppEventConstant();

    private static final String MICRO_APP = "micro_app";
    private static final String MICRO_GAME = "micro_game";

    private BdpAppEventConstant() {
    }

    public String getMICRO_APP() {
        return MICRO_APP;
    }

    public String getMICRO_GAME() {
        return MICRO_GAME;
    }
}
