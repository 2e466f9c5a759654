package com.ss.android.ugc.playerkit.model;

/**
 * One player model the preloader may use.
 */
public class PlayerKitModel {
}
