package com.ss.android.ugc.aweme.shortvideo;

import java.io.Serializable;

/**
 * Other facts about an MV kept with the draft's MV model.
 */
public class MiscInfo implements Serializable {
}
