package com.ss.ugc.effectplatform.model.net;

/**
 * An info sticker entry of the effect platform, handed between the sticker lists and the fetcher.
 */
public class InfoStickerEffect {
}
