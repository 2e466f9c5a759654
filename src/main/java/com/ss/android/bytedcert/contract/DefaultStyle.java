/*
 * Style settings that keep one mutable state value, while every other getter returns a fixed
 * constant whatever that state is.
 */
package com.ss.android.bytedcert.contract;

import android.graphics.drawable.Drawable;

public class DefaultStyle implements DetectionSettings {
	/**
	 * Public, so callers can write it directly as well as through setState; getState returns
	 * whatever was last stored.
	 */
	public int state;

	public DefaultStyle() {
	}

	@Override
	public int getState() {
		return this.state;
	}

	@Override
	public void setState(int state) {
		this.state = state;
	}

	@Override
	public int getTextColor() {
		return -13987625;
	}

	@Override
	public int getHintColor() {
		return -3355444;
	}

	@Override
	public float getCornerRadius() {
		return -1.0F;
	}

	@Override
	public float getStrokeWidth() {
		return -1.0F;
	}

	@Override
	public int getGravity() {
		return -1;
	}

	/**
	 * No icon or background is supplied; getIcon and getBackground both return null, so callers
	 * must handle null drawables.
	 */
	@Override
	public Drawable getIcon() {
		return null;
	}

	@Override
	public int getBorderColor() {
		return -16777216;
	}

	@Override
	public int getFillColor() {
		return -1;
	}

	@Override
	public boolean isVisible() {
		return true;
	}

	@Override
	public Drawable getBackground() {
		return null;
	}
}
