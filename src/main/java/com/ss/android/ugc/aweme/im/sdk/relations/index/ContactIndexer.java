/*
 * Maps contact names to section labels and to sort keys through one Indexer, chosen once for the
 * device locale and the Android API level. Above API 24, the chosen indexer builds an ICU
 * AlphabeticIndex and encodes each of the first 12 characters as a two-digit code. A character's
 * code is its bucket index if it falls in a normal bucket, and otherwise a value from getOffset()
 * upward by character class, so key strings compare like the names. On older APIs, FallbackIndexer
 * hands both questions to RelationSearchUtils. The locale is read only when the singleton is
 * built, so a later locale change does not reach getInstance callers.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.index;

import android.icu.text.AlphabeticIndex;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ContactIndexer {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * volatile is needed for the double-checked locking in getInstance, so that another thread
     * never sees a partly built object.
     */
    public static volatile ContactIndexer instance;

    /**
     * Captured once in initIndexer; it is not refreshed afterwards.
     */
    public Locale locale;

    /**
     * Assigned once in initIndexer; getLabel and getSortKey only delegate to it.
     */
    public Indexer indexer;

    public ContactIndexer() {
        initIndexer();
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static ContactIndexer getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 27474);
        if (proxyResult.isSupported) {
            return (ContactIndexer) proxyResult.result;
        }
        if (instance == null) {
            synchronized (ContactIndexer.class) {
                if (instance == null) {
                    instance = new ContactIndexer();
                }
            }
        }
        return instance;
    }

    private void initIndexer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27476).isSupported) {
            return;
        }

        locale = LocaleUtils.getLocale();

        List<Locale> locales = new ArrayList<>();
        locales.add(locale);

        // API 24 itself goes to FallbackIndexer; only API 25 and above use AlphabeticIndex.
        if (Build.VERSION.SDK_INT > 24) {
            // Chinese uses the same indexer as English.
            if (locale.getLanguage().equals(Locale.CHINESE.getLanguage())) {
                indexer = new EnglishIndexer(locales);
            } else if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
                indexer = new EnglishIndexer(locales);
            } else if (locale.getLanguage().equals(Locale.JAPANESE.getLanguage())) {
                // Chinese labels are added after the Japanese ones, so the index also has buckets
                // for the Chinese locale.
                locales.add(Locale.CHINESE);
                indexer = new JapaneseIndexer(locales);
            } else if (locale.getLanguage().equals(Locale.KOREAN.getLanguage())) {
                indexer = new KoreanIndexer(locales);
            } else {
                // Any other language gets the plain bucket behavior with only its own locale's
                // labels.
                indexer = new BaseIndexer(locales);
            }
        } else {
            indexer = new FallbackIndexer();
        }
    }

    public String getLabel(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 27478);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return indexer.getLabel(text);
    }

    public String getSortKey(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 27477);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return indexer.getSortKey(text);
    }

    /**
     * Builds one immutable AlphabeticIndex from the first locale plus the labels of every locale
     * in the list. Bucket indices 0 to bucketCount-1 are codes for letters; fallback codes start
     * at getOffset(), above all of them.
     */
    public static class BaseIndexer implements Indexer {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final AlphabeticIndex.ImmutableIndex immutableIndex;

        public final int bucketCount;

        /**
         * Base of the fallback codes. For example, 28 buckets give indices 0 to 27 and fallback
         * codes from 29.
         */
        public int getOffset() {
            return bucketCount + 1;
        }

        public BaseIndexer(List<Locale> locales) {
            Locale locale = locales.get(0);
            AlphabeticIndex index = new AlphabeticIndex(locale);
            // Caps the number of bucket labels the index may create at 100.
            index.setMaxLabelCount(100);
            for (Locale temp : locales) {
                index.addLabels(temp);
            }
            immutableIndex = index.buildImmutableIndex();
            bucketCount = immutableIndex.getBucketCount();
        }

        /**
         * A negative index, which getBucketIndex returns for empty or unindexed text, yields the
         * "#" section.
         */
        public String getBucketLabel(int bucketIndex) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(bucketIndex)}, this,
                    changeQuickRedirect, false, 27468);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            if (bucketIndex < 0 || bucketIndex >= getOffset()) {
                return "#";
            }
            return immutableIndex.getBucket(bucketIndex).getLabel();
        }

        public AlphabeticIndex.Bucket getBucket(int bucketIndex) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(bucketIndex)}, this,
                    changeQuickRedirect, false, 27467);
            if (proxyResult.isSupported) {
                return (AlphabeticIndex.Bucket) proxyResult.result;
            }
            return immutableIndex.getBucket(bucketIndex);
        }

        /**
         * Returns -1 for empty text and for text that lands in an underflow, overflow or inflow
         * bucket. Only letters of a real alphabet bucket count as indexed, and the caller then
         * takes the "#" or fallback path.
         */
        public int getBucketIndex(String text) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 27470);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            if (TextUtils.isEmpty(text)) {
                return -1;
            }

            int bucketIndex = immutableIndex.getBucketIndex(text);
            if (getBucket(bucketIndex).getLabelType() != AlphabeticIndex.Bucket.LabelType.NORMAL) {
                return -1;
            }
            return bucketIndex;
        }

        @Override
        public String getLabel(String text) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 27472);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }

            // Text judged a symbol goes to "#" before the index is consulted.
            if (RelationSearchUtils.isSymbol(text)) {
                return "#";
            }

            int bucketIndex = getBucketIndex(text);
            return getBucketLabel(bucketIndex);
        }

        @Override
        public String getSortKey(String text) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 27469);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            if (TextUtils.isEmpty(text)) {
                return "0";
            }
            StringBuilder key = new StringBuilder();

            int n = 0;
            // n counts output slots and p is the character position. Exactly 12 slots are written,
            // so characters beyond them never affect the key.
            for (int p = 0; n < 12; n++) {
                int idx = 0;
                if (p < text.length()) {
                    idx = getCharIndex(text, p);
                    if (idx < 10) {
                        key.append("0");
                    }
                } else {
                    // Together with appending idx, which is 0 here, this writes "00" for a slot
                    // past the end of the text.
                    key.append("0");
                }
                // a code of 99 covers two chars, so the next one is skipped
                if (idx == 99) {
                    p++;
                }
                key.append(idx);
                p++;
            }
            return key.toString();
        }

        /**
         * Returns the bucket index when the single character is indexed. Otherwise it returns a
         * code by class: uppercase offset+0 to 25, lowercase offset+26 to 51, digits offset+52 to
         * 61, special characters offset+62, others offset+63. It returns 99 when the rest of the
         * text from this position is a symbol. Example with offset 29: an unindexed 'c' gives 29 +
         * 2 + 26 = 57.
         */
        public int getCharIndex(String text, int index) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text, new Integer(index)}, this,
                    changeQuickRedirect, false, 27471);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            int charIdx = getBucketIndex(text.substring(index, index + 1));
            if (charIdx == -1) {
                char ch = text.charAt(index);
                if (Character.isUpperCase(ch)) {
                    charIdx = ch - 'A' + getOffset();
                } else if (Character.isLowerCase(ch)) {
                    charIdx = ch - 'a' + getOffset() + 26;
                } else if (RelationSearchUtils.isDigit(ch)) {
                    // digits sort after upper- and lowercase letters
                    charIdx = (ch - '0') + getOffset() + 26 + 26;
                } else if (RelationSearchUtils.isSpecialChar(ch)) {
                    charIdx = getOffset() + 62;
                } else {
                    // isSymbol is asked about the whole remainder from this position, not just
                    // this one character.
                    if (RelationSearchUtils.isSymbol(text.substring(index))) {
                        charIdx = 99;
                    } else {
                        charIdx = getOffset() + 63;
                    }
                }
            }
            return charIdx;
        }

    }

    /**
     * Used below API 25 and needs no ICU index. pinyinEnabled is read once, when the object is
     * created.
     */
    public static class FallbackIndexer implements Indexer {
        public static ChangeQuickRedirect changeQuickRedirect;

        public boolean pinyinEnabled = LocaleUtils.isChineseOrEnglish();

        @Override
        public String getLabel(String text) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 27465);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            return RelationSearchUtils.getLabelText(text, pinyinEnabled);
        }

        @Override
        public String getSortKey(String text) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 27464);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            return RelationSearchUtils.getSortKeyText(text);
        }
    }

    /**
     * Letter buckets ignore case, so lowercase letters after the first character get 26 added,
     * placing "AB" before "Ab" while the first character stays case-insensitive. With no separate
     * case ranges, unindexed digits start at offset+26, special characters get offset+36 and
     * others offset+37, or 99 for a symbol remainder.
     */
    public static class EnglishIndexer extends BaseIndexer {
        public static ChangeQuickRedirect changeQuickRedirect;

        public EnglishIndexer(List<Locale> locales) {
            super(locales);
        }

        @Override
        public int getCharIndex(String text, int index) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text, new Integer(index)}, this,
                    changeQuickRedirect, false, 27461);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }

            int charIdx = getBucketIndex(text.substring(index, index + 1));

            char ch = text.charAt(index);

            // index != 0 keeps the first character's code equal for both cases, so names group by
            // letter regardless of case.
            if (charIdx != -1 && index != 0 && Character.isLowerCase(ch)) {
                charIdx += 26;
            }

            if (charIdx == -1) {
                if (RelationSearchUtils.isDigit(ch)) {
                    charIdx = (ch - '0') + getOffset() + 26;
                } else if (RelationSearchUtils.isSpecialChar(ch)) {
                    charIdx = getOffset() + 36;
                } else {
                    if (RelationSearchUtils.isSymbol(text.substring(index))) {
                        charIdx = 99;
                    } else {
                        charIdx = getOffset() + 37;
                    }
                }
            }
            return charIdx;
        }
    }

    /**
     * Retries an unindexed character through its pinyin, so that a character outside the Japanese
     * labels can still reach a lettered bucket.
     */
    public static class JapaneseIndexer extends BaseIndexer {
        public static ChangeQuickRedirect changeQuickRedirect;

        public JapaneseIndexer(List<Locale> locales) {
            super(locales);
        }

        @Override
        public int getBucketIndex(String text) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 27473);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }

            if (TextUtils.isEmpty(text)) {
                return -1;
            }

            int bucketIndex = super.getBucketIndex(text);
            if (bucketIndex == -1) {
                // Only the pinyin form is tried again; if it is also unindexed, -1 is returned as
                // before.
                text = RelationSearchUtils.getPinyin(text);
                bucketIndex = super.getBucketIndex(text);
            }
            return bucketIndex;
        }
    }

    /**
     * Adds no behavior of its own; Korean text follows BaseIndexer.
     */
    public static class KoreanIndexer extends BaseIndexer {

        public KoreanIndexer(List<Locale> locales) {
            super(locales);
        }
    }

}
