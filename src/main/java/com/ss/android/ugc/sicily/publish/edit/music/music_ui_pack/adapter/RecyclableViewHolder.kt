package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.adapter

/**
 * Marks a music list holder that has something to release when its row is recycled.
 */
interface RecyclableViewHolder
