package com.ss.android.ugc.aweme.emoji.minipanel;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.ss.android.ugc.aweme.emoji.model.EmojiItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * The recent-emoji bar: without enough keywords it shows the default recent emojis; known keywords
 * come first, unknown ones are dropped and the rest is topped up from the emoji list, each emoji
 * with its drawable.
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiListProviderTest {
    @Test
    public void recentBarResolvesKeywordsAndDefaults() {
        Application app = RuntimeEnvironment.getApplication();
        EmojiListProvider provider = new EmojiListProvider(app);
        assertEquals(8, provider.fetchEmojis(null, 8).size());

        List<EmojiItem> items = provider.fetchEmojis(Arrays.asList("[e5]", "[none]"), 2);
        assertEquals("[e5]", items.get(0).name);
        assertEquals(app.getResources().getIdentifier("im_e5", "drawable", app.getPackageName()), items.get(0).iconRes);
        assertEquals("[e1]", items.get(1).name);
    }
}
