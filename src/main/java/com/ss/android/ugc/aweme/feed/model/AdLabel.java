package com.ss.android.ugc.aweme.feed.model;

import java.io.Serializable;

/**
 * The label an ad shows ("label"). No field of it is read yet, so Gson keeps none of its keys.
 */
public class AdLabel implements Serializable {
}
