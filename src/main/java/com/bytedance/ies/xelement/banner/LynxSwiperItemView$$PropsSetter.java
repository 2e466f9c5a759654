/*
 * Adds nothing, so props of LynxSwiperItemView go through the inherited UIView setter.
 */
package com.bytedance.ies.xelement.banner;

import com.lynx.tasm.behavior.ui.view.UIView$$PropsSetter;

public class LynxSwiperItemView$$PropsSetter extends UIView$$PropsSetter
{
}
