/*
 * A selectable font tile that shows a font's title, applies the loaded typeface, and shows a
 * loading icon that is hidden, static or spinning depending on the model's status. bindFontData
 * stores the FontModel, styles the text and refreshes the icon, and later calls read the same
 * fontData field. A click handler calls tryApplyOrDownload: it returns true only for a ready font,
 * and otherwise may start a FontManager load with this view as the callback. setBackground(int)
 * swaps between two rounded drawables on the inner background view.
 */
package com.ss.android.ugc.aweme.editSticker.text.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.editSticker.accessibility.StickerAccessibility;
import com.ss.android.ugc.aweme.editSticker.text.font.FontLoadCallback;
import com.ss.android.ugc.aweme.editSticker.text.font.FontManager;
import com.ss.android.ugc.aweme.editSticker.text.font.FontModel;
import com.ss.android.ugc.aweme.shortvideo.network.NetworkChecker;
import com.ss.android.ugc.tools.utils.DisplayUtils;
import com.ss.android.ugc.tools.view.DrawableFactory;
import com.ss.android.ugc.tools.view.widget.ToastHelper;

/**
 * Each public method first asks PatchProxy; when the result is supported, that result is returned
 * or the method exits and the body below is skipped.
 */
public class FontStyleItemView extends FrameLayout implements FontLoadCallback {
    public static ChangeQuickRedirect patchRedirect;

    public ImageView loadingIcon;
    public View backgroundView;
    public MaskBlurLightTextView textView;

    public Drawable selectedBackground;
    public Drawable normalBackground;

    public FontLoadCallback downloadCallback;
    public FontModel fontData;

    public ObjectAnimator rotationAnimator;

    public FontStyleItemView(Context context, int radius) {
        this(context, null, radius);
    }

    public FontModel getFontData() {
        return fontData;
    }

    /**
     * Inflates the item layout into this FrameLayout. Both background drawables use the given
     * radius and are built once, so selection changes only swap them and never allocate.
     */
    public FontStyleItemView(Context context, AttributeSet attrs, int radius) {
        super(context, attrs);
        View itemView = LayoutInflater.from(context).inflate(R.layout.abt_view_font_item, this);
        textView = itemView.findViewById(R.id.text);
        loadingIcon = itemView.findViewById(R.id.loading_icon);
        backgroundView = itemView.findViewById(R.id.background);

        // Create rounded background style (selected state)
        selectedBackground = DrawableFactory.createRoundRect(Color.WHITE, 0x00FFFFFF, (int) DisplayUtils.dpToPx(getContext(), 2.0F), radius);

        // Create rounded background style (normal state)
        normalBackground = DrawableFactory.createRoundRect(0x34FFFFFF, 0x00FFFFFF, 1, radius);

        StickerAccessibility.setButtonAccessibility(textView);
    }

    /**
     * Reset loading icon to download state and stop animation.
     */
    private void resetLoadingIcon() {
        // Cancels the animator before dropping it, because the animation repeats forever and would
        // keep turning the icon. The rotation is set back to 0 because cancel leaves the icon at
        // whatever angle it had reached.
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 5515).isSupported) {
            return;
        }
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        rotationAnimator = null;

        loadingIcon.setRotation(0);
        loadingIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.abt_ic_reverse_lyrics_add));
    }

    /**
     * Apply downloaded font to text view.
     */
    private void applyFontToText() {
        // Does nothing until a model is bound. If FontManager has no typeface for the file name,
        // the text keeps its current typeface and the layout is not adjusted.
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 5512).isSupported) {
            return;
        }
        if (fontData == null) {
            return;
        }
        FontManager fontManager = FontManager.getInstance();
        Typeface font = fontManager.getTypeface(fontData.fontFileName);
        if (font != null) {
            textView.setTypeface(font);
            updateTextLayout();
        }

        // The mask blur color is set only when the model enables it; nothing here clears a color
        // set earlier.
        if (fontData.isEnableMaskBlurLightColor()) {
            final int maskBlur = 0xFFFFE700;
            textView.setMaskBlurColor(maskBlur);
        }
    }

    /**
     * Check if font is downloaded and ready.
     */
    public boolean isFontDownloaded() {
        // Returns false when no model is bound; otherwise it reports the model's isReady().
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 5510);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return fontData != null && fontData.isReady();
    }

    /**
     * Update icon state based on font status.
     */
    public void updateIconState() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 5519).isSupported) {
            return;
        }
        // Status 1 hides the icon, status 2 shows the static icon, and status 3 (the value set
        // after a load starts) shows the spinning icon. Any other status leaves the icon as it is.
        if (fontData == null) {
            return;
        }

        switch (fontData.status) {
            case 1:
                loadingIcon.setVisibility(INVISIBLE);
                break;
            case 2:
                loadingIcon.setVisibility(VISIBLE);
                resetLoadingIcon();
                break;
            case 3:
                // Download in progress
                loadingIcon.setVisibility(VISIBLE);
                startLoadingAnimation();
                break;
        }
    }

    /**
     * Start rotating loading animation.
     */
    private void startLoadingAnimation() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 5518).isSupported) {
            return;
        }
        // Any running animator is cancelled first so repeated calls do not stack two animators on
        // the same rotation property. Each full turn takes 800 ms and restarts with no end.
        loadingIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.abt_ic_rotating));
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        rotationAnimator = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0f, 360f);
        rotationAnimator.setDuration(800);
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.start();
    }

    /**
     * Adjust text view layout based on font metrics.
     */
    private void updateTextLayout() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 5513).isSupported) {
            return;
        }
        // Text taller than 28 dp is pinned to the top and shifted up by half the overflow. Example
        // at 3x density: the limit is 84 px, so a text height of 100 gives a topMargin of (84 -
        // 100) / 2 = -8. In the centered branch the topMargin is left as it was.
        float maxTextHeight = DisplayUtils.dpToPx(getContext(), 28.0F);
        final Paint.FontMetrics fontMetrics = textView.getPaint().getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;

        LayoutParams params = (LayoutParams) textView.getLayoutParams();
        if (textHeight <= maxTextHeight) {
            params.gravity = Gravity.CENTER;
        } else {
            params.gravity = Gravity.TOP;
            params.topMargin = (int) ((maxTextHeight - textHeight) / 2);
        }
        textView.setLayoutParams(params);
    }

    /**
     * Try to apply font if downloaded, otherwise start download.
     */
    public boolean tryApplyOrDownload() {
        // True means the font can be applied now. False covers four cases: no model, a failed load
        // (only the icon is refreshed and no retry is made), no network (a toast is shown), and a
        // newly started load.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 5511);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (fontData == null) {
            return false;
        }
        if (fontData.isReady()) {
            return true;  // Font already downloaded
        } else if (fontData.isFailed()) {
            updateIconState();
            return false;
        }

        if (!NetworkChecker.isNetworkAvailable(getContext())) {
            ToastHelper.makeText(getContext(), R.string.no_internet, 1).show();
            return false;
        }

        // Start downloading if not downloaded
        FontManager.getInstance().loadFontEffect(getContext(), fontData, this);
        fontData.status = 3;
        updateIconState();
        return false;
    }

    public void setDownloadCallback(FontLoadCallback callback) {
        downloadCallback = callback;
    }

    /**
     * Bind font data to item view.
     */
    public void bindFontData(FontModel fontData) {
        // A null model is ignored and the earlier binding stays. setFontData must run first
        // because applyFontToText and updateIconState both read fontData.
        if (PatchProxy.proxy(new Object[]{fontData}, this, patchRedirect, false, 5514).isSupported) {
            return;
        }
        if (fontData == null) {
            return;
        }
        setFontData(fontData);
        applyFontToText();
        updateIconState();
    }

    private void setFontData(FontModel fontData) {
        if (PatchProxy.proxy(new Object[]{fontData}, this, patchRedirect, false, 5516).isSupported) {
            return;
        }

        if (fontData == null) {
            return;
        }

        this.fontData = fontData;

        // An empty title leaves the text view's current text in place.
        if (!TextUtils.isEmpty(fontData.title)) {
            textView.setText(fontData.title);
        }
    }

    /**
     * Update background based on selection state.
     */
    public void setBackground(int selectedState) {
        if (PatchProxy.proxy(new Object[]{selectedState}, this, patchRedirect, false, 5508).isSupported) {
            return;
        }
        Drawable selectedDrawable;
        // Only the value 1 selects the tile. Every other value shows the normal drawable and
        // clears the text view's selected state.
        if (selectedState != 1) {
            selectedDrawable = normalBackground;
            textView.setSelected(false);
        } else {
            selectedDrawable = selectedBackground;
            textView.setSelected(true);
        }
        backgroundView.setBackground(selectedDrawable);
    }

    /**
     * Ignore drawables set on the item itself; the inner background view shows the background.
     */
    @Override
    public void setBackground(Drawable drawable) {
    }
}
