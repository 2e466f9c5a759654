/*
 * One-argument callback that sets the border color of a Fresco RoundingParams to the
 * selected-checkbox color. The color is resolved from the held view holder's item view context.
 */
package com.bytedance.creativex.mediaimport.preview.internal.media;

import com.bytedance.creativex.mediaimport.R;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.RoundingParams;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ThemeColorSetter extends Lambda implements Function1 {

	public final RecyclerView.ViewHolder holder;

	public final void applyThemeColor(RoundingParams target) {
		// The color is looked up on every call, so it follows the context's current resources.
		target.setBorderColor(androidx.core.content.ContextCompat.getColor(holder.itemView.getContext(), R.color.media_picker_gird_checkbox_select));
	}

	@Override
	public Object invoke(Object value) {
		// An argument that is not a RoundingParams throws ClassCastException.
		this.applyThemeColor((RoundingParams) value);
		return Unit.INSTANCE;
	}

	public ThemeColorSetter(RecyclerView.ViewHolder holder) {
		super(1);
		this.holder = holder;
	}
}
