package com.ss.android.ugc.aweme.im.sdk.chat.model;

import java.io.Serializable;

/**
 * The mini app a push action opens, as the server sends it under "micro_app_info". Nothing reads
 * its fields yet; it is kept so the action parses whole.
 */
public class MicroAppInfo2 implements Serializable {
}
