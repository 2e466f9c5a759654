/*
 * Empty marker type passed as configuration to Player.setDataSource and
 * PlayerController.setOptions.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

public interface PlayerConfig {
}
