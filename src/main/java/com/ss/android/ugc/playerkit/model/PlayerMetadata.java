package com.ss.android.ugc.playerkit.model;

/**
 * What a player knows of the source it plays, kept with its state.
 */
public class PlayerMetadata {
}
