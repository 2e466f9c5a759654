package com.ss.android.ugc.aweme.im.sdk.module.emoji;

import java.io.Serializable;

/**
 * What every emoji shows: its name and its icon.
 */
public class BaseEmoji implements Serializable {
    public String name;
    public String iconUrl;
}
