/*
 * Singleton registry that maps font slots to font names and resolves those names to Typeface and
 * FontModel pairs through the shared FontCache maps. Slots 1–3 have their own names, and every
 * other type number uses the default name. getFontList checks which cached models have a loadable
 * typeface, and applyFontForType uses that list to pick a slot's font. getTypeface loads typeface
 * files on demand and stores them back into the cache. setup must run before loadFontEffect or
 * fetchFonts do anything. Each proxied method first calls PatchProxy.proxy and returns its result
 * when it reports isSupported.
 */
package com.ss.android.ugc.aweme.editSticker.text.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sysoptimizer.TypeFaceLancet;
import com.bytedance.sysoptimizer.TypeFaceOptimizer;
import com.ss.android.ugc.aweme.editSticker.StickerFontConfig;
import com.ss.android.ugc.aweme.editSticker.StickerPreferences;
import com.ss.android.ugc.effectmanager.effect.listener.FetchEffectListener;
import com.ss.android.ugc.effectmanager.effect.listener.FetchEffectListListener;
import com.ss.android.ugc.tools.effect.fetch.EffectFetcher;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;

/**
 * 字体管理类
 */
public class FontManager {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile FontManager instance;

    /**
     * Supplies the last selected font name that applyFontForType tries to keep.
     */
    public final StickerPreferences fontState = new StickerPreferences();

    /**
     * Every slot starts as "default", the same value as DEFAULT_FONT_NAME, so isDefaultFont is
     * true for any type until setFontName changes it.
     */
    public String defaultFontName = "default";  // 默认
    public String slot1FontName = "default";
    public String slot2FontName = "default";
    public String slot3FontName = "default";

    /**
     * Set only by setup; loadFontEffect and fetchFonts return early while it is false.
     */
    public boolean initialized = false;

    public EffectFetcher effectManager;
    public StickerFontConfig stickerConfig;

    /**
     * Makes fetchFonts use fetchEffectById when true and fetchEffectList when false.
     */
    public boolean isCacheFirst;

    /**
     * No argument is checked here; a null fetcher or config only makes the fetch methods skip
     * their work, and calling setup again replaces all three values.
     */
    public void setup(StickerFontConfig stickerConfig, EffectFetcher effectFetcher, boolean isCacheFirst) {
        this.stickerConfig = stickerConfig;
        this.effectManager = effectFetcher;
        this.isCacheFirst = isCacheFirst;
        this.initialized = true;
    }

    /**
     * Typeface.createFromFile can throw on unreadable font data; loadTypeface catches such
     * exceptions.
     */
    public static Typeface createTypeface(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, quickRedirect, true, 5339);
        if (result.isSupported) {
            return (Typeface) result.result;
        }
        return Typeface.createFromFile(path);
    }

    // Reuses typefaces from the optimizer's cache when it is switched on
    public static Typeface createTypefaceWithCache(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, quickRedirect, true, 5316);
        if (result.isSupported) {
            return (Typeface) result.result;
        }
        // When the optimizer switch is on and a path is given, a hit in the shared cache is
        // returned, and a newly created non-null typeface is stored under its path. All other
        // cases create a typeface without caching.
        if (TypeFaceOptimizer.getSwitch() && path != null) {
            if (TypeFaceLancet.cache.contains(path)) {
                return TypeFaceLancet.cache.get(path);
            }
            Typeface typeface = createTypeface(path);
            if (typeface != null) {
                TypeFaceLancet.cache.put(path, typeface);
                return typeface;
            }
        }
        return createTypeface(path);
    }

    public static FontManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 5335);
        if (result.isSupported) {
            return (FontManager) result.result;
        }
        if (instance == null) {
            synchronized (FontManager.class) {

                // The second check inside the lock stops two threads that both saw null from
                // creating separate instances.
                if (instance == null) {
                    instance = new FontManager();
                }
            }
        }
        return instance;
    }

    public Typeface getDefaultTypeface() {
        return Typeface.DEFAULT_BOLD;
    }

    /**
     * Compares the slot's name, not its typeface; for example, type 7 checks defaultFontName.
     */
    public boolean isDefaultFont(int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type)}, this, quickRedirect, false, 5344);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return FontManager.DEFAULT_FONT_NAME.equals(getFontNameByType(type));
    }

    public static final String DEFAULT_FONT_NAME = "default";

    private boolean isType1(int type) {
        return type == 1;
    }

    private boolean isType2(int type) {
        return type == 2;
    }

    private boolean isType3(int type) {
        return type == 3;
    }

    /**
     * Types 1, 2 and 3 set their own slots, and any other value, including 0 and negatives,
     * overwrites defaultFontName.
     */
    public void setFontName(String fontName, int type) {
        if (PatchProxy.proxy(new Object[]{fontName, new Integer(type)}, this, quickRedirect, false, 5332).isSupported) {
            return;
        }
        if (isType1(type)) {
            slot1FontName = fontName;
        } else if (isType2(type)) {
            slot2FontName = fontName;
        } else if (isType3(type)) {
            slot3FontName = fontName;
        } else {
            defaultFontName = fontName;
        }
    }

    public void loadFontEffect(Context context, FontModel fontModel, FontLoadCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, fontModel, callback}, this, quickRedirect, false, 5346).isSupported) {
            return;
        }
        // Without a context or a prior setup call nothing is fetched.
        if (context == null || !initialized) {
            return;
        }

        if (effectManager != null) {
            // fontModel is dereferenced without a null check once effectManager is set.
            effectManager.notifyEffectResult(fontModel.effect, new FetchEffectListener() {
            });
        }
    }


    /**
     * The model half is null, so callers such as applyFont must treat the second value as
     * optional.
     */
    public Pair<Typeface, FontModel> getDefaultFontPair() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5336);
        if (result.isSupported) {
            return (Pair) result.result;
        }
        Typeface typeface = getDefaultTypeface();
        return new Pair<>(typeface, null);
    }

    /**
     * Returns a fresh list of every cached model and updates each model's status as a side effect;
     * an empty model cache yields an empty list.
     */
    public List<FontModel> getFontList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5322);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (FontCache.getFontModels().size() == 0) {
            return new ArrayList<>();
        }
        for (FontModel model : FontCache.getFontModels().values()) {
            if (model == null) {
                continue;
            }

            // A model counts as ready when a typeface is already cached under its fontFileName.
            // Otherwise its localPath file is loaded: success caches the typeface and sets status
            // 1, and failure sets status 2.
            if (isFontDownloaded(model)) {
                model.status = 1;
            } else {
                Typeface typeface = loadTypeface(model.localPath);
                if (typeface != null) {
                    FontCache.getFontTypefaces().put(model.fontFileName, typeface);
                    model.status = 1;
                } else {
                    model.status = 2;
                }
            }
        }
        Collection<FontModel> collection = FontCache.getFontModels().values();
        // List order follows ConcurrentHashMap iteration, which is not insertion order, so "first"
        // in applyFirstAvailable is not a fixed choice.
        return new ArrayList<>(collection);
    }

    /**
     * Reads the flag from the model named by defaultFontName, and gives false when no such model
     * is cached.
     */
    public boolean isMaskBlurEnabled() {
        boolean z = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5318);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (getDefaultFont() != null) {
            z = getDefaultFont().isEnableMaskBlurLightColor();
        }
        return z;
    }

    private FontModel getDefaultFont() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5345);
        if (result.isSupported) {
            return (FontModel) result.result;
        }
        return FontCache.getFontModels().get(this.defaultFontName);
    }

    /**
     * Returns null for an empty path, for a file that does not exist, or when typeface creation
     * throws, in which case the stack trace is printed.
     */
    private Typeface loadTypeface(String fontPath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fontPath}, this, quickRedirect, false, 5319);
        if (result.isSupported) {
            return (Typeface) result.result;
        }
        Typeface resTypeface = null;
        if (TextUtils.isEmpty(fontPath)) {
            return null;
        }
        File file = new File(fontPath);
        if (!file.exists()) {
            return null;
        }
        try {
            resTypeface = createTypefaceWithCache(fontPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resTypeface;
    }

    /**
     * Empty or null names return null before the map lookup, which matters because
     * ConcurrentHashMap rejects null keys.
     */
    public FontModel getFontByName(String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, quickRedirect, false, 5329);
        if (result.isSupported) {
            return (FontModel) result.result;
        } else if (TextUtils.isEmpty(name)) {
            return null;
        } else {
            return FontCache.getFontModels().get(name);
        }
    }

    /**
     * Returns the defaultFontSize of the model named by the slot, or 0 when no model matches.
     */
    public int getLineSpacing(int fontType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(fontType)}, this, quickRedirect, false, 5325);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getFontSize(getFontNameByType(fontType));
    }

    public FontModel getFontModelByType(int fontType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(fontType)}, this, quickRedirect, false, 5321);
        if (result.isSupported) {
            return (FontModel) result.result;
        }
        return FontCache.getFontModels().get(getFontNameByType(fontType));
    }

    /**
     * The inverse of setFontName's mapping: 1, 2 and 3 read their slots, and any other value reads
     * defaultFontName.
     */
    public String getFontNameByType(int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type)}, this, quickRedirect, false, 5337);
        if (result.isSupported) {
            return (String) result.result;
        } else if (isType1(type)) {
            return slot1FontName;
        } else {
            if (isType2(type)) {
                return slot2FontName;
            }
            if (isType3(type)) {
                return slot3FontName;
            }
        }
        return defaultFontName;
    }

    /**
     * Returns null unless both a model and a typeface resolve for the name; applyFont depends on
     * this null to try its fallbacks.
     */
    public Pair<Typeface, FontModel> getFontPair(String fontName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fontName}, this, quickRedirect, false, 5331);
        if (result.isSupported) {
            return (Pair) result.result;
        }
        FontModel fontModel = getFontByName(fontName);
        if (fontModel == null) {
            return null;
        }
        Typeface typeface = getTypeface(fontName);
        if (typeface == null) {
            return null;
        }
        return new Pair<>(typeface, fontModel);
    }

    public Typeface getTypeface(String fontName) {
        Typeface resTypeface;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fontName}, this, quickRedirect, false, 5347);
        if (result.isSupported) {
            return (Typeface) result.result;
        } else if (TextUtils.isEmpty(fontName)) {
            return null;
        } else {
            // While the typeface cache is completely empty, this returns null even when a model
            // with a valid localPath exists, so lazy loading only starts after some typeface has
            // been cached, for example by getFontList.
            if (FontCache.getFontTypefaces().size() == 0) {
                return null;
            }

            resTypeface = FontCache.getFontTypefaces().get(fontName);
            FontModel fontModel = FontCache.getFontModels().get(fontName);
            // A cache miss for a known model loads the file once and stores the result under
            // fontName, so later calls hit the cache.
            if (resTypeface == null && fontModel != null) {
                resTypeface = loadTypeface(fontModel.localPath);
                if (resTypeface != null) {
                    FontCache.getFontTypefaces().put(fontName, resTypeface);
                }
            }
        }
        return resTypeface;
    }

    /**
     * Checks only the in-memory typeface cache keyed by fontFileName, not whether the file exists
     * on disk.
     */
    private boolean isFontDownloaded(FontModel fontModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fontModel}, this, quickRedirect, false, 5317);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (fontModel == null) {
            return false;
        } else {
            if (TextUtils.isEmpty(fontModel.fontFileName)) {
                return false;
            }
            return FontCache.getFontTypefaces().get(fontModel.fontFileName) != null;
        }
    }

    public int getFontSize(String fontName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fontName}, this, quickRedirect, false, 5341);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null fontName throws here, since ConcurrentHashMap.get rejects null keys; an unknown
        // name gives 0.
        FontModel fontModel = FontCache.getFontModels().get(fontName);
        if (fontModel != null) {
            return fontModel.defaultFontSize;
        }
        return 0;
    }

    public String getFontNameByTypeface(Typeface typeface) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{typeface}, this, quickRedirect, false, 5340);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Linear scan that returns the first key whose typeface is equal, in map iteration order.
        // A null typeface or no match returns DEFAULT_FONT_NAME.
        for (String fontName : FontCache.getFontTypefaces().keySet()) {
            if (typeface != null && typeface.equals(FontCache.getFontTypefaces().get(fontName))) {
                return fontName;
            }
        }
        // 默认字体的name
        return DEFAULT_FONT_NAME;
    }

    /**
     * Requests the font panel's effects only when there is a context, setup has run, and both the
     * fetcher and config are set.
     */
    public void fetchFonts(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 5328).isSupported) {
            return;
        }
        if (context == null || !this.initialized) {
            return;
        }

        if (effectManager != null) {
            if (stickerConfig != null) {
                // fetchEffectById is used when cached results are preferred, and fetchEffectList
                // otherwise, both with the configured fontPanel.
                if (isCacheFirst) {
                    effectManager.fetchEffectById(stickerConfig.fontPanel, false, new FetchEffectListListener() {
                    });
                } else {
                    effectManager.fetchEffectList(stickerConfig.fontPanel, false, false, new FetchEffectListListener() {
                    });
                }
            }
        }
    }

    /**
     * Only the first list entry is checked: if it is not ready, the slot gets DEFAULT_FONT_NAME
     * even when later entries are ready. For example, with statuses [2, 1] the slot becomes
     * "default".
     */
    private void applyFirstAvailable(int pos, List<FontModel> fontList) {
        if (PatchProxy.proxy(new Object[]{new Integer(pos), fontList}, this, quickRedirect, false, 5348).isSupported) {
            return;
        }
        if (fontList.isEmpty() || !fontList.get(0).isReady()) {
            setFontName(FontManager.DEFAULT_FONT_NAME, pos);
        } else {
            setFontName(fontList.get(0).fontFileName, pos);
        }
    }

    public void applyFontForType(int type, boolean keepLastSelected) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), new Byte(keepLastSelected ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 5333).isSupported) {
            return;
        }
        // getFontList runs first so the readiness checks below see freshly updated status values.
        List<FontModel> fontList = getFontList();
        if (!keepLastSelected) {
            applyFirstAvailable(type, fontList);
            return;
        }
        // A null or unmatched last selection never equals a fontFileName, so the loop falls
        // through to applyFirstAvailable.
        String lastFont = this.fontState.getLastSelectedFontType();
        for (FontModel model : fontList) {
            // A match only needs the file name to be present in the list, not a ready status. For
            // example, a last selection "A" whose model has status 2 is still kept.
            if (model.fontFileName != null && model.fontFileName.equals(lastFont)) {
                setFontName(lastFont, type);
                return;
            }
        }
        applyFirstAvailable(type, fontList);
    }

}
