package com.ss.android.ugc.aweme.sticker;

import java.io.Serializable;

/**
 * The sticker a work was shot with, kept in the draft's prop model.
 */
public class StickerInfo implements Serializable {
}
