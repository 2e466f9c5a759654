package com.ss.android.ugc.effectmanager.effect.model;

import java.io.Serializable;

/**
 * An effect served by a third-party sticker provider rather than by the effect platform itself,
 * as listed in the provider's trending and search lists.
 */
public class ProviderEffect implements Serializable {
}
