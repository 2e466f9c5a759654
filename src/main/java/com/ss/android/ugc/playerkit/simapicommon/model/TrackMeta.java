package com.ss.android.ugc.playerkit.simapicommon.model;

/**
 * Meta data of a player track.
 */
public class TrackMeta {
}
