package com.ss.android.ugc.tools.sticker.handler;

import kotlin.Metadata;

/**
 * @see com.ss.android.ugc.tools.sticker.handler.ChainHandler
 *
 * handler chain 的 head 哨兵节点
 */
@Metadata
public final class HeadHandler extends ChainHandler {
}
