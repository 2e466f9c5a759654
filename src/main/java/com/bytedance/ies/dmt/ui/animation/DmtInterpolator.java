package com.bytedance.ies.dmt.ui.animation;

import android.view.animation.DecelerateInterpolator;

/**
 * The UI kit's ease-out curve for show and hide animations: fast at first, slowing to the end.
 */
public class DmtInterpolator extends DecelerateInterpolator {
}
