package com.ss.android.ugc.aweme.staticimage;

import java.io.Serializable;

/**
 * How a static image is turned into a video, kept in the draft's import data.
 */
public class StaticImageVideoContext implements Serializable {
}
