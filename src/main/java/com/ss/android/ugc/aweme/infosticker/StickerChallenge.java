package com.ss.android.ugc.aweme.infosticker;

import java.io.Serializable;

/**
 * The challenges that come with the info stickers put on a work, kept in the draft's challenge
 * bundle.
 */
public class StickerChallenge implements Serializable {
}
