/*
 * Builds a selectable item with an image, an optional caption, a small dot and an indicator, plus
 * a border frame over the image that changes with selection. Construction runs parseAttributes,
 * which reads XML attributes into the fields, then initChildViews, which builds the view tree from
 * those sizes and flags, then applyStyle, which makes the rounding, placeholders and border
 * drawables. That order matters because each step reads fields the step before it set. Later calls
 * such as setSelectedState, setText and setImageUrl change the existing children, and
 * setRoundRadius reruns applyStyle without rebuilding them. Each method first asks PatchProxy
 * whether the call is handled elsewhere and returns at once if it is.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.Lighten;
import com.bytedance.lighten.loader.SmartImageView;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.ss.android.ugc.sicily.publish.data.DensityUtils;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.R;
import com.ss.android.ugc.tools.utils.DisplayUtils;
import com.ss.android.ugc.tools.view.DrawableFactory;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class MusicUIPackImageTextView extends FrameLayout {
    public LinearLayout container;
    public SmartImageView imageView;
    public TextView textView;
    public LinearLayout textContainer;
    public ImageView iconView;
    public View backgroundView;
    public FrameLayout indicatorContainer;
    public ImageView indicatorImage;
    /**
     * Image size in pixels, read from the attributes and zero when there are none. The text row
     * and the indicator row take the same width, and setText measures the caption against it.
     */
    public int width;
    public int height;
    /**
     * Rounds the image as a circle; when false, roundRadius rounds its corners instead.
     */
    public boolean circle;
    public boolean selected;
    /**
     * Draws the border and image backgrounds as ovals even when the image itself is not a circle.
     * Its attribute defaults to the value of circle.
     */
    public boolean uniformRadius;
    public int roundRadius;
    /**
     * When false, setSelectedState leaves the border alone and the border frame takes the plain
     * image size.
     */
    public boolean hasBorder;
    public boolean textVisible;
    public boolean indicatorVisible;
    /**
     * Infinite rotation loaded in parseAttributes and started on the icon by setIconVisible(true).
     */
    public Animation iconAnimation;
    /**
     * The two border drawables and the image background are rebuilt on every applyStyle run from
     * the current shape flags and border widths.
     */
    public Drawable selectedBackground;
    public Drawable unselectedBackground;
    public Drawable imageBackground;
    public Drawable imageDrawable;
    /**
     * Comes from an attribute, or else applyStyle builds it once for the shape in force at that
     * call. It serves as both the placeholder and the failure image.
     */
    public Drawable placeholderDrawable;
    /**
     * Colour of the generated placeholder and image background. It falls back to
     * DEFAULT_LIGHT_COLOR when the attribute is missing and stays 0, which is transparent, when
     * there are no attributes.
     */
    public int fillColor;
    /**
     * Set in parseAttributes to 2 dp and 0.5 dp in pixels, truncated to int. The selected width
     * also sets the image frame size in initChildViews.
     */
    public int selectedBorderWidth;
    public int unselectedBorderWidth;
    /**
     * Compared in setImageUrl so the same url is not loaded again. Cleared when a bitmap or
     * drawable replaces the image.
     */
    public String currentUrl = "";
    public boolean autoSelect;
    /**
     * Read once in initChildViews to choose where the dot is placed, so changing it after
     * construction moves nothing.
     */
    public boolean dotInFrame = true;
    public boolean marqueeEnabled = true;
    public boolean shadowEnabled;
    public int imagePadding;
    public int textTopMargin;
    public int indicatorTopMargin;
    public View dotView;
    public String text;
    public boolean showImageBackground;
    public boolean highlightSelectedText = true;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Fallback for fillColor in parseAttributes.
     */
    public static final int DEFAULT_LIGHT_COLOR = Color.parseColor("#26FFFFFF");
    public static final int DEFAULT_DARK_COLOR = Color.parseColor("#80000000");

    /**
     * Keeps the caption on one line with a 4 dp fading edge. The scrolling itself is only switched
     * on in setSelectedState, which sets the MARQUEE ellipsize.
     */
    public final void initMarquee() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60095).isSupported) {
            return;
        }
        marqueeEnabled = true;
        textView.setSingleLine();
        textView.setHorizontalFadingEdgeEnabled(true);
        textView.setFadingEdgeLength((int) DisplayUtils.dpToPx(getContext(), 4.0F));
    }

    /**
     * Applies shape, colours and initial visibility to the children built by initChildViews, so it
     * must run after them. It creates a new Fresco hierarchy each time and sets it on imageView.
     */
    private final void applyStyle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60096).isSupported) {
            return;
        }
        RoundingParams roundingParams = new RoundingParams();
        Resources resources = getResources();
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(resources).build();
        int placeholderColor = fillColor;
        int selectedColor = getResources().getColor(R.color.music_ui_pack_selected);
        int dotColor = getResources().getColor(R.color.music_ui_pack_dot);
        int unselectedColor = getResources().getColor(R.color.music_ui_pack_unselected);
        // circle chooses the image clipping and the generated placeholder shape; uniformRadius,
        // checked separately below, chooses the shape of the borders.
        if (circle) {
            roundingParams.setRoundAsCircle(true);
            hierarchy.setRoundingParams(roundingParams);
            // The placeholder is only made when none exists, so a later setRoundRadius keeps the
            // placeholder built for the earlier shape.
            if (placeholderDrawable == null) {
                placeholderDrawable = DrawableFactory.createOval(placeholderColor, placeholderColor, 0);
            }
        } else {
            roundingParams.setRoundAsCircle(false);
            roundingParams.setCornersRadius((float) roundRadius);
            if (placeholderDrawable == null) {
                placeholderDrawable = DrawableFactory.createRoundRect(placeholderColor, placeholderColor, 0, roundRadius);
            }
        }
        if (uniformRadius) {
            selectedBackground = DrawableFactory.createOval(selectedColor, 0, selectedBorderWidth);
            unselectedBackground = DrawableFactory.createOval(unselectedColor, 0, unselectedBorderWidth);
            imageBackground = DrawableFactory.createOval(placeholderColor, placeholderColor, 0);
        } else {
            int radius = roundRadius;
            selectedBackground = DrawableFactory.createRoundRect(selectedColor, 0, selectedBorderWidth, radius);
            unselectedBackground = DrawableFactory.createRoundRect(unselectedColor, 0, unselectedBorderWidth, radius);
            imageBackground = DrawableFactory.createRoundRect(placeholderColor, placeholderColor, 0, roundRadius);
        }
        hierarchy.setRoundingParams(roundingParams);
        hierarchy.setPlaceholderImage(placeholderDrawable);
        hierarchy.setFailureImage(placeholderDrawable);
        imageView.setHierarchy(hierarchy);
        SmartImageView image = imageView;
        int padding = imagePadding;
        image.setPadding(padding, padding, padding, padding);
        // The image background is only shown up front when the flag asks for it; an image drawable
        // from the attributes sets it further down in any case.
        if (showImageBackground) {
            imageView.setBackground(imageBackground);
        }
        // The view starts unselected: unselected border drawable, thin-border frame size and
        // offset.
        backgroundView.setBackground(unselectedBackground);
        updateImageBorder(false);
        iconView.setVisibility(View.GONE);
        textContainer.setVisibility(textVisible ? View.VISIBLE : View.GONE);
        textView.setVisibility(textVisible ? View.VISIBLE : View.GONE);
        if (marqueeEnabled) {
            initMarquee();
        }
        textView.setTextColor(getResources().getColor(R.color.button_text));
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the caption is 11 dp; style 0 is
        // Typeface.NORMAL.
        textView.setTextSize(1, 11.0F);
        textView.setTypeface(Typeface.defaultFromStyle(0));
        // The dot is filled and outlined in the same colour, then hidden until
        // setDotVisible(true).
        Drawable dotDrawable = DrawableFactory.createOval(dotColor, dotColor, selectedBorderWidth);
        dotView.setBackground(dotDrawable);
        setDotVisible(false);
        // A drawable given by attribute is shown centre-cropped at once, with the image background
        // behind it whatever showImageBackground says.
        if (imageDrawable != null) {
            imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            imageView.setImageDrawable(imageDrawable);
            imageView.setBackground(imageBackground);
        }
        // Goes through setText so the gravity choice based on the caption width applies to the
        // attribute text too.
        if (!TextUtils.isEmpty(text)) {
            setText(text);
        }
        setIndicatorVisible(indicatorVisible);
    }

    /**
     * When shown, the icon's animation is cleared before it starts, so the rotation always begins
     * again from its start instead of carrying on an earlier run.
     */
    public final void setIconVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 60087).isSupported) {
            return;
        }
        if (visible) {
            iconView.clearAnimation();
            iconView.setVisibility(View.VISIBLE);
            iconView.startAnimation(iconAnimation);
        } else {
            iconView.setVisibility(View.GONE);
            iconView.clearAnimation();
        }
    }

    /**
     * Caption changes happen only when textVisible and border changes only when hasBorder. The
     * selected field is updated inside updateTextColor, so it only tracks calls made while the
     * caption is visible.
     */
    public final void setSelectedState(boolean selectedState) {
        if (PatchProxy.proxy(new Object[]{new Byte(selectedState ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 60097).isSupported) {
            return;
        }
        if (textVisible) {
            textView.setSelected(selectedState);
            updateTextColor(selectedState);
        }
        if (hasBorder) {
            backgroundView.setBackground(selectedState ? selectedBackground : unselectedBackground);
            updateImageBorder(selectedState);
        }
        // Only a selected item scrolls its text
        if (selectedState && marqueeEnabled) {
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        } else {
            textView.setEllipsize(null);
        }
    }

    public final void setIndicatorVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 60091).isSupported) {
            return;
        }
        indicatorContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setDotVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 60092).isSupported) {
            return;
        }
        dotView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces the border drawable with one stroked in the given colour at the selected width; the
     * shape follows circle. The next setSelectedState with hasBorder swaps it back to the selected
     * or unselected drawable.
     */
    public final void setClickStatusColor(int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 60093).isSupported) {
            return;
        }
        Drawable drawable;
        if (circle) {
            drawable = DrawableFactory.createOval(color, 0, selectedBorderWidth);
        } else {
            int radius = roundRadius;
            drawable = DrawableFactory.createRoundRect(color, 0, selectedBorderWidth, radius);
        }
        backgroundView.setBackground(drawable);
    }

    /**
     * Clearing both flags makes the image clipping and the borders rounded rectangles with the new
     * radius. applyStyle then rebuilds the hierarchy and backgrounds on the existing children.
     */
    public final void setRoundRadius(int roundRadius) {
        if (PatchProxy.proxy(new Object[]{new Integer(roundRadius)}, this, changeQuickRedirect, false, 60100).isSupported) {
            return;
        }
        circle = false;
        uniformRadius = false;
        this.roundRadius = roundRadius;
        applyStyle();
        invalidate();
    }

    // Sizes the border frame around the image and shifts the thinner unselected border so both stay centred
    private final void updateImageBorder(boolean selectedState) {
        if (PatchProxy.proxy(new Object[]{new Byte(selectedState ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 60090).isSupported) {
            return;
        }
        int borderWidth = selectedState ? selectedBorderWidth : unselectedBorderWidth;
        // Example with selectedBorderWidth 6 and unselectedBorderWidth 1: the selected frame is
        // width+12 minus 1 dp at offset 0, and the unselected frame is width+2 minus 1 dp at
        // offset 5. Since 5 is half of the 10 px size difference, the thinner frame stays centred
        // in the image frame that initChildViews sized for the selected border.
        Number margin = selectedState ? (Number) Float.valueOf(0.0F) : Integer.valueOf(selectedBorderWidth - unselectedBorderWidth);
        int frameWidth;
        int frameHeight;
        if (hasBorder) {
            int doubleBorder = borderWidth * 2;
            frameWidth = width + doubleBorder - DensityUtils.dpToPx(1.0);
            frameHeight = doubleBorder + height - DensityUtils.dpToPx(1.0);
        } else {
            frameWidth = width;
            frameHeight = height;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(frameWidth, frameHeight);
        params.leftMargin = margin.intValue();
        params.topMargin = margin.intValue();
        backgroundView.setLayoutParams(params);
    }

    /**
     * With highlightSelectedText false, a selected caption keeps whatever colour it had. An
     * unselected caption always gets the button_text colour.
     */
    private final void updateTextColor(boolean selectedState) {
        if (PatchProxy.proxy(new Object[]{new Byte(selectedState ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 60101).isSupported) {
            return;
        }
        selected = selectedState;
        if (selectedState) {
            if (highlightSelectedText) {
                textView.setTextColor(getResources().getColor(R.color.music_ui_pack_text));
            }
        } else {
            textView.setTextColor(getResources().getColor(R.color.button_text));
        }
    }

    /**
     * Null or empty text is ignored, which leaves the previous caption and its visibility as they
     * were.
     */
    public final void setText(CharSequence text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 60105).isSupported) {
            return;
        }
        if (text != null && text.length() != 0) {
            // Text wider than the item starts aligned so the marquee can scroll it
            if ((int) textView.getPaint().measureText(text, 0, text.length()) > width) {
                if (marqueeEnabled) {
                    textView.setGravity(Gravity.START);
                } else {
                    textView.setGravity(Gravity.CENTER);
                }
            } else {
                textView.setGravity(Gravity.CENTER);
            }
            // Setting any text shows the caption row even when textVisible was false.
            textContainer.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * Builds a centred vertical column of three rows: the image frame, the caption row and the
     * indicator row. Within the image frame, children added later draw on top, so the border view
     * covers the image and the loading icon covers both.
     */
    private final void initChildViews(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 60089).isSupported) {
            return;
        }
        container = new LinearLayout(context);
        // -2 is WRAP_CONTENT and -1 further down is MATCH_PARENT.
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(-2, -2);
        containerParams.gravity = Gravity.CENTER;
        container.setLayoutParams(containerParams);
        container.setOrientation(LinearLayout.VERTICAL);
        imageView = new SmartImageView(context);
        textView = new TextView(context);
        backgroundView = new View(context);
        FrameLayout imageFrame = new FrameLayout(context);
        int frameWidth;
        int frameHeight;
        // The frame is sized for the thicker selected border, so both border states fit inside it.
        // Example: width 150, selectedBorderWidth 6 gives 162 minus 1 dp.
        if (hasBorder) {
            frameWidth = selectedBorderWidth * 2 + width - DensityUtils.dpToPx(1.0);
            frameHeight = selectedBorderWidth * 2 + height - DensityUtils.dpToPx(1.0);
        } else {
            frameWidth = width;
            frameHeight = height;
        }
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(frameWidth, frameHeight);
        frameParams.gravity = Gravity.CENTER_HORIZONTAL;
        imageFrame.setLayoutParams(frameParams);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(width, height);
        imageParams.gravity = Gravity.CENTER;
        imageView.setLayoutParams(imageParams);
        FrameLayout.LayoutParams backgroundParams = new FrameLayout.LayoutParams(frameWidth, frameHeight);
        backgroundView.setLayoutParams(backgroundParams);
        iconView = new ImageView(context);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(-2, -2);
        iconParams.gravity = Gravity.CENTER;
        iconView.setImageDrawable(getResources().getDrawable(R.drawable.music_ui_pack_icon));
        iconView.setLayoutParams(iconParams);
        imageFrame.addView(imageView);
        imageFrame.addView(backgroundView);
        imageFrame.addView(iconView);
        LinearLayout.LayoutParams textContainerParams = new LinearLayout.LayoutParams(width, -2);
        textContainerParams.gravity = Gravity.CENTER_HORIZONTAL;
        textContainerParams.topMargin = textTopMargin;
        textContainer = new LinearLayout(context);
        textContainer.setLayoutParams(textContainerParams);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-1, -2);
        // Weight 1 lets the caption take the row's remaining width, while a dot added after it
        // with weight 0 keeps its 6 dp.
        textParams.weight = 1.0F;
        textParams.gravity = Gravity.CENTER_HORIZONTAL;
        textView.setLayoutParams(textParams);
        textView.setGravity(Gravity.CENTER);
        textContainer.addView(textView);
        dotView = new View(context);
        int dotSize = (int) DisplayUtils.dpToPx(context, 6.0F);
        // The dot sits either on the image corner or after the text
        if (dotInFrame) {
            FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dotSize, dotSize);
            dotParams.gravity = Gravity.TOP | Gravity.END;
            dotView.setLayoutParams(dotParams);
            imageFrame.addView(dotView);
        } else {
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotSize, dotSize);
            dotParams.gravity = Gravity.TOP | Gravity.END;
            dotParams.weight = 0.0F;
            dotView.setLayoutParams(dotParams);
            textContainer.addView(dotView);
        }
        LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(width, -2);
        indicatorParams.gravity = Gravity.CENTER_HORIZONTAL;
        indicatorParams.topMargin = indicatorTopMargin;
        indicatorContainer = new FrameLayout(context);
        indicatorContainer.setLayoutParams(indicatorParams);
        indicatorImage = new ImageView(context);
        indicatorImage.setImageResource(R.drawable.music_ui_pack_indicator);
        int indicatorSize = (int) DisplayUtils.dpToPx(context, 4.0F);
        FrameLayout.LayoutParams indicatorImageParams = new FrameLayout.LayoutParams(indicatorSize, indicatorSize);
        indicatorImageParams.gravity = Gravity.CENTER_HORIZONTAL;
        indicatorImage.setLayoutParams(indicatorImageParams);
        indicatorContainer.addView(indicatorImage);
        container.addView(imageFrame);
        container.addView(textContainer);
        container.addView(indicatorContainer);
        addView(container);
    }

    /**
     * Empty URLs and a repeat of the last URL are skipped, so rebinding the same item does not
     * reload the image. currentUrl is updated as soon as the load is started, whatever its
     * outcome.
     */
    public final void setImageUrl(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 60086).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(url) && !TextUtils.equals(currentUrl, url)) {
            Lighten.load(Uri.parse(url)).intoTarget(imageView).display();
            currentUrl = url;
        }
    }

    /**
     * The border widths and icon animation are set before the attributes check, so they exist even
     * without attributes. Without attributes every size is 0, and hasBorder and textVisible are
     * false, which differs from their attribute defaults of true. The numbers passed to the
     * getters are positions in the attribute array.
     */
    private final void parseAttributes(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 60104).isSupported) {
            return;
        }
        selectedBorderWidth = (int) DisplayUtils.dpToPx(context, 2.0F);
        unselectedBorderWidth = (int) DisplayUtils.dpToPx(context, 0.5F);
        iconAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_infinite);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs,
                    new int[]{2130968686, 2130968706, 2130968785, 2130968863, 2130969004, 2130969074, 2130969108,
                    2130969191, 2130969192, 2130969193, 2130969194, 2130969198, 2130969199, 2130969200, 2130969201,
                    2130969202, 2130969203, 2130969204, 2130969205, 2130969217, 2130969218, 2130969219, 2130969230,
                    2130969248, 2130969324, 2130969344, 2130969445, 2130969456, 2130969462, 2130969466, 2130969490,
                    2130969491, 2130969610, 2130969634, 2130969636, 2130969661, 2130969662, 2130969798, 2130969870,
                    2130969879, 2130969883, 2130969887, 2130969888, 2130969890, 2130969897, 2130969917, 2130969934,
                    2130969980, 2130969988, 2130969989});
            width = (int) array.getDimension(20, 0.0F);
            height = (int) array.getDimension(19, 0.0F);
            circle = array.getBoolean(9, false);
            // uniformRadius takes the circle value just read as its default.
            uniformRadius = array.getBoolean(10, circle);
            roundRadius = (int) array.getDimension(32, 0.0F);
            hasBorder = array.getBoolean(13, true);
            textVisible = array.getBoolean(17, true);
            indicatorVisible = array.getBoolean(14, false);
            autoSelect = array.getBoolean(16, true);
            dotInFrame = array.getBoolean(15, true);
            text = array.getString(45);
            imageDrawable = array.getDrawable(25);
            imagePadding = (int) array.getDimension(29, 0.0F);
            shadowEnabled = array.getBoolean(28, false);
            marqueeEnabled = array.getBoolean(39, true);
            showImageBackground = array.getBoolean(36, false);
            placeholderDrawable = array.getDrawable(30);
            fillColor = array.getColor(31, DEFAULT_LIGHT_COLOR);
            textTopMargin = (int) array.getDimension(40, DisplayUtils.dpToPx(context, 4.0F));
            indicatorTopMargin = (int) array.getDimension(2, DisplayUtils.dpToPx(context, 4.0F));
            // The TypedArray is recycled before the views are built, and everything it supplied
            // has already been copied into fields.
            array.recycle();
        }
        // initChildViews reads the sizes, margins and dotInFrame set above, and applyStyle then
        // styles the views it created.
        initChildViews(context);
        applyStyle();
    }

    /**
     * A null bitmap changes nothing. Otherwise the padding replaces imagePadding, and clearing
     * currentUrl lets a later setImageUrl load the previous URL again.
     */
    public final void setBitmapWithPadding(Bitmap bitmap, boolean selectedState, int padding) {
        if (PatchProxy.proxy(new Object[]{bitmap, new Byte(selectedState ? (byte) 1 : (byte) 0), new Integer(padding)}, this, changeQuickRedirect, false,
                60102).isSupported) {
            return;
        }
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            imageView.setPadding(padding, padding, padding, padding);
            currentUrl = "";
        }
    }

    /**
     * Same rules as setBitmapWithPadding: null is ignored, the padding replaces imagePadding, and
     * currentUrl is cleared.
     */
    public final void setDrawableWithPadding(Drawable drawable, boolean selectedState, int padding) {
        if (PatchProxy.proxy(new Object[]{drawable, new Byte(selectedState ? (byte) 1 : (byte) 0), new Integer(padding)}, this, changeQuickRedirect, false,
                60109).isSupported) {
            return;
        }
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
            imageView.setPadding(padding, padding, padding, padding);
            currentUrl = "";
        }
    }

    public MusicUIPackImageTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // All construction paths end here, so parseAttributes and the view building run exactly
        // once for each instance.
        parseAttributes(context, attrs);
    }

    // Default-argument constructor: bits in mask mark which arguments take their defaults
    public MusicUIPackImageTextView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public MusicUIPackImageTextView(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyle becomes 0.
        this(context, null, 0, 6, null);
    }

    public MusicUIPackImageTextView(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and only defStyle takes its default of 0.
        this(context, attrs, 0, 4, null);
    }

    @Metadata
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
