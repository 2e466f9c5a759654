package com.ss.android.ugc.aweme.mvtheme

import java.io.Serializable

/**
 * The parameters of a birthday blessing MV, kept with the draft's MV model.
 */
class BirthdayBlessMvParam : Serializable
