/*
 * Immutable pair of an emoji's drawable resource id and its text label, both fixed at
 * construction.
 */
package com.ss.android.ugc.sicily.emoji.model;

import kotlin.Metadata;

@Metadata
public final class EmojiItem {

	/**
	 * 表情resId
	 */
	public final int iconRes;

	/**
	 * 表情的文字标识
	 */
	public final String label;

	public EmojiItem(int iconRes, String label) {
		this.iconRes = iconRes;
		this.label = label;
	}
}
