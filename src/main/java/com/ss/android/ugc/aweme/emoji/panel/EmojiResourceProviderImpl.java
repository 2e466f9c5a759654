/*
 * Serves emoji items and drawables from a string-array resource whose entries read
 * "<index>|<name>". The constructor only stores the raw entries; loadEmojis parses them lazily,
 * once, into an ordered name list and a name-to-drawable-id map, resolving each id by reflection
 * on the R.drawable field im_e<index>. Public lookups call loadEmojis, directly or through
 * getResIdByName or getNameAt, before reading that state, so no separate init call is needed.
 * getEmojiRange instead derives ids from positions. getInstance keeps one instance per process,
 * and most methods first call PatchProxy and return its result when isSupported is set.
 */
package com.ss.android.ugc.aweme.emoji.panel;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.im.saas.pack.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class EmojiResourceProviderImpl implements EmojiResourceProvider {
    public static ChangeQuickRedirect quickRedirect;
    public static final EmojiResourceProviderImpl.Companion companion = new EmojiResourceProviderImpl.Companion();
    /**
     * Unparsed "<index>|<name>" entries from the resource array, set by the constructor.
     */
    public String[] rawEntries;
    /**
     * Stays null until loadEmojis has parsed rawEntries; a non-null map is what stops parsing a
     * second time. Values are 0 where the reflection lookup failed.
     */
    public Map<String, Integer> resIdMap;
    /**
     * Names in resource order; getNameAt reads it by 0-based position.
     */
    public List<String> emojiNames;

    @Override
    public boolean hasEmoji(String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, quickRedirect, false, 6218);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // True only for a positive id, so unknown names, and names whose drawable field lookup
            // failed and gave 0, count as absent.
            return name == null ? false : this.getResIdByName(name) > 0;
        }
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6213);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            this.loadEmojis();
            List<String> names = this.emojiNames;

            return names.size();
        }
    }

    /**
     * Parses only when rawEntries is non-empty and resIdMap is still null; empty entries and
     * entries without a '|' are skipped, and a non-numeric index makes Integer.parseInt throw
     * NumberFormatException.
     */
    private final void loadEmojis() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6216).isSupported) {
            String[] entries = this.rawEntries;
            if (entries != null) {
                if (entries.length != 0 && this.resIdMap == null) {
                    this.emojiNames = new ArrayList<>();

                    int rawEntriesLength = entries.length;
                    this.resIdMap = new HashMap<>(rawEntriesLength);

                    for (String emojiDesc : entries) {
                        if (!TextUtils.isEmpty(emojiDesc)) {

                            // each entry is "<index>|<name>", the index picks the drawable im_e<index>
                            String[] info = emojiDesc.split("\\|", 2);
                            if (info != null && info.length >= 2) {
                                // Because split is limited to 2 parts, a name may itself contain
                                // '|'; for example "5|abc" maps "abc" to the id of im_e5.
                                int index = Integer.parseInt(info[0]);
                                String resName = String.format(Locale.ENGLISH, "im_e%d", Arrays.copyOf(new Object[]{index}, 1));
                                this.resIdMap.put(info[1], this.lookupDrawableId(resName));

                                // When the list already holds index names, the name replaces the
                                // one at index-1 instead of being appended; for example "1|a" then
                                // "1|c" leaves "c" in position 0.
                                if (this.emojiNames.size() == index) {
                                    this.emojiNames.set(index - 1, info[1]);
                                } else {
                                    this.emojiNames.add(info[1]);
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Positions are 0-based and drawable names 1-based, so position 0 resolves im_e1; this path
     * never loads or reads resIdMap.
     */
    private final int getResIdAt(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, quickRedirect, false, 6207);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            String resName = String.format(Locale.ENGLISH, "im_e%d", Arrays.copyOf(new Object[]{position + 1}, 1));
            return this.lookupDrawableId(resName);
        }
    }

    /**
     * Null or empty names give 0 without loading; a name missing from the map also gives 0.
     */
    private final int getResIdByName(String name) {
        int resId;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, quickRedirect, false, 6214);
        if (result.isSupported) {
            resId = (Integer) result.result;
        } else if (TextUtils.isEmpty(name)) {
            resId = 0;
        } else {
            this.loadEmojis();
            Integer found = this.resIdMap.get(name);
            resId = (found != null) ? found : 0;
        }

        return resId;
    }

    // resolves a drawable id from its field name in R.drawable by reflection
    private final int lookupDrawableId(String resName) {
        // The field is static, so getInt ignores its object argument. Exceptions are printed and
        // give 0, and only a null name gives -1; callers treat anything not above 0 as no
        // drawable.
        int resId;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resName}, this, quickRedirect, false, 6208);
        if (result.isSupported) {
            resId = (Integer) result.result;
        } else if (resName != null) {
            int res = 0;

            try {
                res = R.drawable.class.getField(resName).getInt(R.drawable.class);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            }

            resId = res;
        } else {
            resId = -1;
        }

        return resId;
    }

    /**
     * Returns "" for a position at or past the end of the name list.
     */
    private final String getNameAt(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, quickRedirect, false, 6219);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            this.loadEmojis();
            List<String> list = this.emojiNames;
            if (list != null && position < list.size()) {
                return list.get(position);
            }
        }
        return "";
    }

    @Override
    public Drawable getDefaultDrawable(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 6210);
        if (result.isSupported) {
            return (Drawable) result.result;
        } else {
            // Returns null when there is no context or no Resources; otherwise returns the fixed
            // default drawable.
            Drawable drawable;
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    drawable = resources.getDrawable(2131231195);
                    return drawable;
                }
            }

            drawable = null;
            return drawable;
        }
    }

    @Override
    public Drawable getEmojiDrawable(Context context, String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, name}, this, quickRedirect, false, 6211);
        if (result.isSupported) {
            return (Drawable) result.result;
        } else if (context != null && name != null && name.length() != 0) {
            int resId = this.getResIdByName(name);
            Drawable drawable;
            if (resId > 0) {
                drawable = context.getResources().getDrawable(resId);
            } else {
                drawable = null;
            }

            return drawable;
        } else {
            return null;
        }
    }

    @Override
    public List<EmojiItem> getEmojiRange(int position, int length) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, length}, this, quickRedirect, false, 6212);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            // Builds length items starting at position: position 8 with length 3 gives positions
            // 8, 9 and 10 with drawables im_e9 to im_e11. Names past the list are "", and a length
            // of zero or less gives an empty list.
            List<EmojiItem> ret = new ArrayList<>();
            int end = length + position;

            int index;
            for (index = position; index < end; ++index) {
                EmojiItem item = new EmojiItem();
                item.name = this.getNameAt(index);
                item.iconRes = this.getResIdAt(index);
                ret.add(item);
            }

            return ret;
        }
    }

    @Override
    public List<EmojiItem> getEmojiList(List<String> items, int limit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{items, limit}, this, quickRedirect, false, 6215);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            ArrayList<EmojiItem> ret;
            if (items != null) {
                this.loadEmojis();


                // Keeps the given names that have a positive id, in their given order and with
                // repeats.
                ArrayList<String> sortList = new ArrayList<>();
                Iterator<String> itemIterator = items.iterator();

                while (itemIterator.hasNext()) {
                    String item = itemIterator.next();
                    if (getResIdByName(item) > 0) {
                        sortList.add(item);
                    }
                }

                // Tops up from the table order, skipping names already present, until limit is
                // reached. With items ["x", "q"], where "q" has no drawable, limit 3 and table [a,
                // b, c, x], the result is [x, a, b]. If the given names alone exceed limit,
                // nothing is trimmed.
                if (sortList.size() < limit) {
                    Iterator<String> nameIterator = this.emojiNames.iterator();

                    while (nameIterator.hasNext()) {
                        String namePut = nameIterator.next();
                        if (!sortList.contains(namePut)) {
                            sortList.add(namePut);
                        }

                        if (sortList.size() >= limit) {
                            break;
                        }
                    }
                }


                ret = new ArrayList<>();
                Iterator<String> iterator = sortList.iterator();

                while (iterator.hasNext()) {
                    String name = iterator.next();
                    EmojiItem e = new EmojiItem();
                    e.name = name;
                    e.iconRes = getResIdByName(name);
                    ret.add(e);
                }
            } else {
                // A null input list yields an empty list, not null.
                ret = new ArrayList<>();
            }

            return ret;
        }
    }

    @Override
    public void bindImage(RemoteImageView imageView, EmojiItem item) {
        if (PatchProxy.proxy(new Object[]{imageView, item}, this, quickRedirect, false, 6217).isSupported) {
            return;
        } else if (imageView != null && item != null && item.iconRes > 0 && item != null) {
            imageView.setImageResource(item.iconRes);
        }

    }

    @Override
    public String getKey() {
        // This provider supplies no key; callers receive null.
        return null;
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile EmojiResourceProviderImpl instance;

    /**
     * One provider for the process, built on the application context.
     */
    public static EmojiResourceProviderImpl getInstance(Context context) {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each building one. The context passed to later calls is
        // ignored.
        if (instance == null) {
            synchronized (EmojiResourceProviderImpl.class) {
                if (instance == null) {
                    instance = new EmojiResourceProviderImpl(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public EmojiResourceProviderImpl(Context context) {
        String[] entries = this.rawEntries;
        if (entries == null || entries.length == 0) {
            // Only loads the array here; parsing waits for the first lookup through loadEmojis.
            this.rawEntries = context.getResources().getStringArray(R.array.im_emoji_entries);
        }

    }


    @Metadata
    public static final class Companion {
        public Companion() {
        }
    }
}
