/*
 * Styles an EditText so it previews a text sticker. Font size, typeface, alignment and color mode
 * are set independently. setColorMode clears any earlier shadow and background first, so the modes
 * can be switched in any order without leftovers.
 */
package com.ss.android.ugc.aweme.editSticker.text.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;

import com.ss.android.ugc.aweme.editSticker.text.font.FontManager;

/**
 * The edit box of a text sticker: the text is drawn in the chosen color mode, alignment, font and
 * size as the sticker will show it.
 */
public class TextStickerEditText extends EditText {

    /**
     * How the chosen color is applied to the text.
     */
    public enum TextEditMode {
        MODE_TEXT_NONE(0),
        MODE_TEXT_COLOR(1),
        MODE_TEXT_STROKE_COLOR(2),
        MODE_TEXT_BG_COLOR(3),
        MODE_TEXT_RECTANGLE_BG_COLOR(4),
        MODE_TEXT_ALPHA_BG_COLOR(5);

        private final int flag;

        TextEditMode(int flag) {
            this.flag = flag;
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The size last set through setFontSize, in sp; 0 until then.
     */
    private int editFontSize;

    public TextStickerEditText(Context context) {
        super(context);
    }

    public TextStickerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextStickerEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getEditFontSize() {
        return editFontSize;
    }

    /**
     * Keeps the sp value itself, because getTextSize would report pixels. At density 3, for
     * example, 28 is stored as 28 while getTextSize gives 84.
     */
    public void setFontSize(int size) {
        editFontSize = size;
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setFontType(String fontName) {
        // Any name the font manager cannot resolve falls back to the system default typeface.
        Typeface typeface = FontManager.getInstance().getTypeface(fontName);
        setTypeface(typeface != null ? typeface : Typeface.DEFAULT);
    }

    /**
     * 1 right, 2 center, 3 left.
     */
    public void setAligin(int align) {
        // Any value other than 1 or 3 centres the text, including 2. The text is always centred
        // vertically.
        int horizontal = align == 1 ? Gravity.END : align == 3 ? Gravity.START : Gravity.CENTER_HORIZONTAL;
        setGravity(horizontal | Gravity.CENTER_VERTICAL);
    }

    public void setColorMode(TextEditMode mode, int color) {
        // Density turns the dp constants into pixels. For example, a 3dp glow at density 3 has a
        // 9px radius.
        float density = getResources().getDisplayMetrics().density;
        // Clears the glow and background of a previous mode, so that switching from stroke to
        // plain color leaves no outline.
        setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT);
        setBackground(null);
        switch (mode) {
            case MODE_TEXT_STROKE_COLOR:
                // White text with an outline glow in the color.
                setTextColor(Color.WHITE);
                setShadowLayer(3f * density, 0f, 0f, color);
                break;
            case MODE_TEXT_BG_COLOR:
            case MODE_TEXT_RECTANGLE_BG_COLOR:
            case MODE_TEXT_ALPHA_BG_COLOR:
                GradientDrawable background = new GradientDrawable();
                // The plain background mode gets 6dp rounded corners. The rectangle and alpha
                // modes get square corners.
                background.setCornerRadius(mode == TextEditMode.MODE_TEXT_BG_COLOR ? 6f * density : 0f);
                // The alpha mode keeps the color's RGB but forces alpha to 128 of 255, about half
                // opaque.
                int fill = mode == TextEditMode.MODE_TEXT_ALPHA_BG_COLOR
                        ? Color.argb(128, Color.red(color), Color.green(color), Color.blue(color)) : color;
                background.setColor(fill);
                setBackground(background);
                // Text on a half-transparent background is always white. On a solid fill, text is
                // white when the fill is dark and black otherwise.
                setTextColor(mode == TextEditMode.MODE_TEXT_ALPHA_BG_COLOR || isDark(color) ? Color.WHITE : Color.BLACK);
                break;
            // Covers MODE_TEXT_NONE and MODE_TEXT_COLOR: the text itself takes the color.
            default:
                setTextColor(color);
                break;
        }
    }

    private static boolean isDark(int color) {
        // Weighted RGB brightness on a 0 to 255 scale, with 160 as the cut-off. Pure blue gives
        // 29.1, so it is dark and gets white text. Pure yellow gives 225.9, so it is light and
        // gets black text.
        double luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return luminance < 160;
    }
}
