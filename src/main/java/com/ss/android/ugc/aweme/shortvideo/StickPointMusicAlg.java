package com.ss.android.ugc.aweme.shortvideo;

import java.io.Serializable;

/**
 * The stick point algorithm data that goes with a chosen music.
 */
public class StickPointMusicAlg implements Serializable {
}
