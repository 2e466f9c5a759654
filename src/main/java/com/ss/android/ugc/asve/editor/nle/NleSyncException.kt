package com.ss.android.ugc.asve.editor.nle

/**
 * VE 拒绝同步某个 NLE 节点时抛出，message 带 VE 的返回值
 */
class NleSyncException(message: String) : Exception(message)
