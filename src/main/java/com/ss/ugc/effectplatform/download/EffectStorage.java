package com.ss.ugc.effectplatform.download;

/**
 * Where the platform keeps the effects it has downloaded.
 */
public class EffectStorage {
}
