package com.ss.android.ugc.aweme.mvtheme

import java.io.Serializable

/**
 * One source item of an MV, kept in the draft's MV model list.
 */
class SourceItem : Serializable
