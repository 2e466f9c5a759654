package com.ss.android.ugc.playerkit.model;

/**
 * One media track (video or audio) of a play item as the preloader holds it.
 */
public class Track {
}
