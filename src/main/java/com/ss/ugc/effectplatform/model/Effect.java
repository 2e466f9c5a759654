package com.ss.ugc.effectplatform.model;

/**
 * One effect of the effect platform, as its category and panel lists send it.
 */
public class Effect {
}
