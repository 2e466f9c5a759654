/*
 * Contract for an emoji source: drawables by name, items by position range, item lists built from
 * names up to a limit, image binding, a count and a key.
 */
package com.ss.android.ugc.aweme.emoji.panel;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface EmojiResourceProvider {
    Drawable getDefaultDrawable(Context context);

    Drawable getEmojiDrawable(Context context, String name);

    List<EmojiItem> getEmojiRange(int position, int length);

    void bindImage(RemoteImageView imageView, EmojiItem item);

    int getCount();

    boolean hasEmoji(String name);

    List<EmojiItem> getEmojiList(List<String> names, int limit);

    String getKey();
}
