/*
 * A horizontal strip of font tiles for one font type, placed inside a StickerScrollView.
 * setFontDataList builds one FontStyleItemView per non-null model, tags each tile with its font
 * file name and marks the preselected tile. A click records the key and asks the tile to apply or
 * download its font. When the font is ready, the listener is notified and refreshSelection
 * highlights and centers the tile whose tag matches FontManager's current font name for this type.
 */
package com.ss.android.ugc.aweme.editSticker.text.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.editSticker.text.font.FontLoadCallback;
import com.ss.android.ugc.aweme.editSticker.text.font.FontManager;
import com.ss.android.ugc.aweme.editSticker.text.font.FontModel;
import com.ss.android.ugc.tools.utils.DisplayUtils;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.util.ListUtils2;

import java.util.ArrayList;
import java.util.List;

public class FontStyleListView extends FrameLayout {
    public static ChangeQuickRedirect patchRedirect;

    public List<FontModel> fontDataList = new ArrayList<>();
    public String selectedFontKey;
    public LinearLayout itemContainer;
    public StickerScrollView scrollView;
    public List<FontStyleItemView> itemViews = new ArrayList<>();
    public int fontType;
    /**
     * Field initializers run after the FrameLayout constructor, so getContext() is available here.
     * Only tiles created after setItemRadius use a changed value.
     */
    public int itemRadius = (int) DisplayUtils.dpToPx(getContext(), 4.0F);
    public OnFontStyleClickListener clickListener;

    public FontStyleListView(Context context, AttributeSet attrs, int fontType) {
        super(context, attrs);
        initViews(fontType);
    }

    public interface OnFontStyleClickListener {
        void click(FontModel item);
    }

    /**
     * Create and initialize a new FontStyleListView instance.
     */
    public static FontStyleListView create(Context context, int fontType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, fontType}, null, patchRedirect, true, 5521);
        if (result.isSupported) {
            return (FontStyleListView)result.result;
        }
        FontStyleListView view = new FontStyleListView(context, null, fontType);
        // The layout params are LinearLayout params that wrap content in both directions.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Set font data list and update UI
     * @return true if the list was set and its items were created, false otherwise.
     */
    public boolean setFontDataList(List<FontModel> fontDataList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fontDataList}, this, patchRedirect, false, 5525);
        if (result.isSupported) {
            return (Boolean)result.result;
        }
        // Only the first non-empty list is accepted; any later call returns false and builds
        // nothing. An empty input asks FontManager to fetch fonts instead.
        if (!ListUtils2.isEmpty(this.fontDataList)) {
            return false;
        }

        if (ListUtils2.isEmpty(fontDataList)) {
            FontManager.getInstance().fetchFonts(getContext());
            return false;
        }
        this.fontDataList = fontDataList;
        // Null entries are skipped, but the loop index still counts them, so index 0 is always the
        // first list position. If that entry is null, no default tile is selected.
        for (int i = 0; i < this.fontDataList.size(); i++) {
            if (this.fontDataList.get(i) != null) {
                FontStyleItemView itemView = createItemView(this.fontDataList.get(i), i);
                itemViews.add(itemView);
                itemContainer.addView(itemView);
            }
        }
        return true;
    }

    /**
     *  Refresh highlight and center currently selected font
     */
    public void refreshSelection() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 5526).isSupported) {
            return;
        }
        String fontName = FontManager.getInstance().getFontNameByType(fontType);

        // Tiles that do not match are set to normal. A matching tile whose font is not yet
        // downloaded keeps its current background and is not centered.
        for (FontStyleItemView itemView : itemViews) {
            if (!TextUtils.isEmpty(fontName) && fontName.equals(itemView.getTag())) {
                if (itemView.isFontDownloaded()) {
                    itemView.setBackground(1);
                    itemView.updateIconState();
                    scrollView.centerViewWhenLaidOut(itemView);
                }
            } else {
                itemView.setBackground(0);
            }
        }
    }

    public void setClickFontStyleListener(OnFontStyleClickListener listener) {
        clickListener = listener;
    }

    public void setItemRadius(int radius) {
        itemRadius = radius;
    }

    /**
     * Handle font item click event and trigger callback
     */
    private void handleItemClick(FontModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 5523).isSupported) {
            return;
        }
        // refreshSelection runs after the listener, so it reads whatever font name FontManager
        // holds once the listener returns.
        if (clickListener != null) {
            clickListener.click(model);
        }
        refreshSelection();
    }

    /**
     * 初始化字体列表的控件
     */
    private void initViews(int fontType) {
        if (PatchProxy.proxy(new Object[]{fontType}, this, patchRedirect, false, 5522).isSupported) {
            return;
        }
        this.fontType = fontType;

        // The item container lives inside the scroll view, and only its left edge is padded (12
        // dp).
        itemContainer = new LinearLayout(getContext());
        scrollView = new StickerScrollView(getContext(), null);

        LayoutParams itemContainerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        int leftPadding = (int)DisplayUtils.dpToPx(getContext(), 12.0F);
        int topPadding = 0;
        int rightPadding = 0;
        int bottomPadding = 0;
        itemContainer.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        scrollView.addView(itemContainer, itemContainerLayoutParams);
        scrollView.setHorizontalScrollBarEnabled(false);

        LayoutParams scrollViewLayoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(scrollView, scrollViewLayoutParam);
    }

    /**
     * Create and bind view for single font item
     */
    private FontStyleItemView createItemView(FontModel data, int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data, index}, this, patchRedirect, false, 5530);
        if (result.isSupported) {
            return (FontStyleItemView)result.result;
        }
        FontStyleItemView itemView = new FontStyleItemView(getContext(), itemRadius);
        itemView.bindFontData(data);
        // Every tile starts unselected. It is selected only if its font is already downloaded.
        itemView.setBackground(0);

        // For the default font type, the first downloaded tile becomes the current font and is
        // also written into FontManager. Otherwise the stored font name decides which tile is
        // selected.
        if (FontManager.getInstance().isDefaultFont(fontType)) {
            // Select the first font by default if it is ready
            if (index == 0) {
                if (data != null) {
                    if (itemView.isFontDownloaded()) {
                        FontManager.getInstance().setFontName(data.fontFileName, fontType);
                        itemView.setBackground(1);
                    }
                }
            }
        } else {
            String fontName = FontManager.getInstance().getFontNameByType(fontType);
            if (!TextUtils.isEmpty(fontName) && fontName.equals(data.fontFileName)) {
                if (itemView.isFontDownloaded()) {
                    itemView.setBackground(1);
                }
            }
        }

        // refreshSelection compares against this tag, so it must equal the font file name.
        itemView.setTag(data.fontFileName);
        itemView.setOnClickListener(v -> onItemViewClick(itemView, v));
        itemView.setDownloadCallback(new FontLoadCallback() {
        });
        return itemView;
    }

    /**
     * Handle font item click event
     */
    private void onItemViewClick(FontStyleItemView itemView, View view) {
        if (PatchProxy.proxy(new Object[]{itemView, view}, this, patchRedirect, false, 5528).isSupported) {
            return;
        }
        // The key is recorded on every click, even when the click only starts a download. The
        // listener fires only when tryApplyOrDownload reports the font as ready.
        if (itemView.getFontData() != null) {
            selectedFontKey = itemView.getFontData().fontFileName;
        }
        if (itemView.tryApplyOrDownload()) {
            // Font already downloaded, apply directly
            handleItemClick(itemView.getFontData());
        }
    }
}
