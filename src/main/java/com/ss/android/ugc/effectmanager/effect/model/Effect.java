package com.ss.android.ugc.effectmanager.effect.model;

/**
 * One effect of the effect platform's panels, as the fetchers hand it to the tools.
 */
public class Effect {
}
