package com.ss.android.ugc.playerkit.model;

/**
 * One bitrate a url was chosen at.
 */
public class BitRate {
}
