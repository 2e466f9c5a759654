package com.ss.android.ugc.playerkit.model;

/**
 * What a player reports about its rendering.
 */
public class RenderInfo {
}
