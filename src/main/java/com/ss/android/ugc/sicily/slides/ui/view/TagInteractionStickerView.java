/*
 * Draws a tag label pinned to a fractional point (bean.x, bean.y) of a container. The label has a
 * rounded background, an optional type icon, a one-line ellipsized title and a ringed dot on the
 * pinned point. Orientation 0 puts the dot at the left end; otherwise the dot sits at the right
 * end and the label extends leftwards. Four inner helpers own the background, title, icon and dot.
 * The view measures and places their children by hand, onDraw paints the background and then the
 * dot, and the edge methods turn the fractional point into pixel bounds from the measured size.
 */
package com.ss.android.ugc.sicily.slides.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.TagInteractionStickerStruct;
import com.ss.android.ugc.sicily.gateway.sicily.TagInteractionType;
import com.ss.android.ugc.sicily.slides.R;
import com.ss.android.ugc.sicily.slides.model.TagBean;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class TagInteractionStickerView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final TagInteractionStickerView.Companion Companion = new TagInteractionStickerView.Companion(null);
    /**
     * Multiplier applied in every dp conversion; at 1, sizes are plain density-scaled dp.
     */
    public final int scale = 1;
    public final TagInteractionStickerView.EndDotDrawer dot;
    public final TagBean bean;
    public final BackgroundDrawer background;
    public boolean mirrored;
    public final TagInteractionStickerView.TitleLabel title;
    public final TagInteractionStickerView.IconHolder iconHolder;
    /**
     * True only for a type whose value is above 1; it picks the width formula, the title start and
     * whether the icon gets a non-empty frame.
     */
    public boolean hasIcon;

    public final TagBean getBean() {
        return this.bean;
    }

    private final int getOffsetX() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67852);
        if (result.isSupported) {
            return (int) result.result;
        } else {
            // Shifting left by the dot's x puts the dot centre, not the view's left edge, on the
            // anchor point.
            return -((int) this.dot.dotX());
        }
    }

    private final int getOffsetY() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67851);
        if (result.isSupported) {
            return (int) result.result;
        } else {
            // Moves the view up by half its measured height, so its vertical centre lands on
            // bean.y.
            return -this.getMeasuredHeight() / 2;
        }
    }

    private final float dpToPx(float dpValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dpValue}, this, changeQuickRedirect, false, 67844);
        if (result.isSupported) {
            return (float) result.result;
        } else {
            // Example: at density 3, 18 dp becomes 54 px.
            return this.getContext().getResources().getDisplayMetrics().density * dpValue * this.scale;
        }
    }

    public final int rightEdge(int containerWidth) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{containerWidth}, this, changeQuickRedirect, false, 67843);
        if (result.isSupported) {
            return (int) result.result;
        } else {
            return this.leftEdge(containerWidth) + this.getMeasuredWidth();
        }
    }

    public final int topEdge(int containerHeight) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{containerHeight}, this, changeQuickRedirect, false, 67850);
        if (result.isSupported) {
            return (int) result.result;
        } else {
            // Example: y 0.25 in a 1440 px container with a 72 px measured height gives 360 − 36 =
            // 324.
            return (int)(this.bean.y * (float) containerHeight + (float) this.getOffsetY());
        }
    }

    public final int bottomEdge(int containerHeight) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{containerHeight}, this, changeQuickRedirect, false, 67841);
        if (result.isSupported) {
            return (int) result.result;
        } else {
            return this.topEdge(containerHeight) + this.getMeasuredHeight();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 67849).isSupported) {
            return;
        }
        // The background is painted first so the dot lands on top; the title and icon children are
        // drawn by the framework after onDraw.
        if (canvas != null) {
            this.background.draw(canvas);
            this.dot.draw(canvas);
        }
    }

    public final int leftEdge(int containerWidth) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{containerWidth}, this, changeQuickRedirect, false, 67848);
        if (result.isSupported) {
            return (int) result.result;
        } else {
            // Example at density 3, not mirrored: dotX is 18 px, so x 0.5 in a 1080 px container
            // gives 540 − 18 = 522. When mirrored, dotX is the measured width minus 18, so the
            // view lies to the left of the point.
            return (int)(this.bean.x * (float) containerWidth + (float) this.getOffsetX());
        }
    }

    public TagInteractionStickerView(Context context, TagBean bean) {
        super(context);
        // The bean must be set before the helpers are created, because TitleLabel and IconHolder
        // read it in their constructors. The title is added as a child before the icon.
        this.bean = bean;
        this.dot = new TagInteractionStickerView.EndDotDrawer();
        this.background = new BackgroundDrawer();
        this.title = new TagInteractionStickerView.TitleLabel();
        this.iconHolder = new TagInteractionStickerView.IconHolder();
        TagInteractionStickerStruct struct = this.bean.tagInteractStruct;
        Integer orientation;
        if (struct != null) {
            orientation = struct.getOrientation();
        } else {
            orientation = null;
        }

        boolean showIcon = true;
        // Mirrored unless the struct gives orientation 0; a missing struct or orientation also
        // counts as mirrored. The helpers read this only later, during measure, layout and draw.
        this.mirrored = orientation == null || orientation != 0;
        struct = this.bean.tagInteractStruct;
        TagInteractionType type;
        // No struct, no type, or a type value of 1 or less means no icon.
        if (struct == null || (type = struct.getType()) == null || type.getValue() <= 1) {
            showIcon = false;
        }

        this.hasIcon = showIcon;
        // FrameLayout skips onDraw by default; this enables it so the background and dot get
        // painted.
        this.setWillNotDraw(false);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 67842).isSupported) {
            return;
        }
        int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
        int availableHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The icon is always measured at its fixed square size, even when hasIcon is false.
        this.iconHolder.measureIcon();
        // The text width is capped by the title's own width, by 180 dp and by the room left
        // towards the container edge. The TextView is then forced to that exact width, so longer
        // titles ellipsize.
        int maxTextWidth = this.title.maxTextWidth(availableWidth);
        this.title.textView.measure(MeasureSpec.makeMeasureSpec(maxTextWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.AT_MOST));
        // The width adds the background inset on the dot side. With an icon, the text starts after
        // a 22 dp margin and ends 8 dp before the edge; without one, 8 dp is used on both sides.
        // Example at density 3 with an icon and 150 px of text: 54 + 66 + 150 + 24 = 294.
        availableWidth = this.hasIcon ? this.background.inset + this.title.startMarginWithIcon + maxTextWidth + this.title.endMargin : this.background.inset + this.title.startMarginNoIcon + maxTextWidth + this.title.startMarginNoIcon;
        // The height is the text height plus 4 dp above and below, e.g. 48 + 2 × 12 = 72 at
        // density 3. super.onMeasure is not called.
        this.setMeasuredDimension(availableWidth, this.title.textView.getMeasuredHeight() + this.title.spacing * 2);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{w, h, oldw, oldh}, this, changeQuickRedirect, false, 67847).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // The background rectangle is recomputed only here, so it follows each size change.
        this.background.updateBounds();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), l, t, r, b}, this, changeQuickRedirect, false, 67846).isSupported) {
            return;
        }
        // Children are placed by hand and super.onLayout is not called, so their FrameLayout
        // params have no effect.
        this.title.layoutText();
        this.iconHolder.layoutIcon();
    }

    /**
     * Static bridge that the inner helper classes use to reach the private dp conversion of their
     * outer view.
     */
    public static final float dpToPxOf(TagInteractionStickerView view, float dpValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, dpValue}, null, changeQuickRedirect, true, 67853);
        if (result.isSupported) {
            return (float) result.result;
        } else {
            return view.dpToPx(dpValue);
        }
    }

    /**
     * Owns the rounded background rectangle; its bounds stay all zero until the first
     * onSizeChanged.
     */
    @Metadata
    public final class BackgroundDrawer {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Reserved strip on the dot side. The rounded background leaves it out and the dot is
         * drawn inside it; when not mirrored, the title and icon are also shifted past it.
         */
        public final int inset = (int) TagInteractionStickerView.dpToPxOf(TagInteractionStickerView.this, 18.0F);
        public final RectF bounds = new RectF();
        public final Paint paint;
        public final float radius;

        public final void updateBounds() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67833).isSupported) {
                return;
            }
            // Mirrored: the background spans 0 to width − inset, leaving the right strip for the
            // dot. Otherwise it spans inset to width.
            if (TagInteractionStickerView.this.mirrored) {
                this.bounds.left = 0.0F;
                this.bounds.right = (float) TagInteractionStickerView.this.getWidth() - (float) this.inset;
            } else {
                this.bounds.left = (float) this.inset;
                this.bounds.right = (float) TagInteractionStickerView.this.getWidth();
            }

            this.bounds.top = 0.0F;
            this.bounds.bottom = (float) TagInteractionStickerView.this.getHeight();
        }

        public final void draw(Canvas canvas) {
            if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 67832).isSupported) {
                return;
            }
            canvas.drawRoundRect(this.bounds, this.radius, this.radius, this.paint);
        }

        public BackgroundDrawer() {
            Paint backgroundPaint = new Paint();
            backgroundPaint.setAntiAlias(true);
            backgroundPaint.setColor(ContextCompat.getColor(TagInteractionStickerView.this.getContext(), R.color.tag_sticker_bg));
            backgroundPaint.setStyle(Paint.Style.FILL);
            this.paint = backgroundPaint;
            // A 6 dp corner radius is used for both axes of the rounded rectangle.
            this.radius = TagInteractionStickerView.dpToPxOf(TagInteractionStickerView.this, 6.0F);
        }
    }

    /**
     * Owns the title TextView and its margins, and computes how wide the text may be.
     */
    @Metadata
    public final class TitleLabel {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Vertical padding above and below the text; onMeasure uses it for the view's height.
         */
        public final int spacing = (int) TagInteractionStickerView.dpToPxOf(TagInteractionStickerView.this, 4.0F);
        /**
         * Lifts the text 0.5 dp above exact centring; at density 3 it truncates to 1 px.
         */
        public final int baselineOffset = (int) TagInteractionStickerView.dpToPxOf(TagInteractionStickerView.this, 0.5F);
        public final TextView textView;
        public final int startMarginNoIcon;
        public final int startMarginWithIcon;
        public final int endMargin;
        public final int maxWidth;

        public final void layoutText() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67838).isSupported) {
                return;
            }
            if (TagInteractionStickerView.this.mirrored) {
                int left = TagInteractionStickerView.this.hasIcon ? this.startMarginWithIcon : this.startMarginNoIcon;
                // Mirrored: the background starts at 0, so the text starts at its margin alone.
                // Vertical example: height 72, text 48 and offset 1 give top 11 and bottom 59.
                this.textView.layout(left, (TagInteractionStickerView.this.getHeight() - this.textView.getMeasuredHeight()) / 2 - this.baselineOffset, left + this.textView.getMeasuredWidth(), (TagInteractionStickerView.this.getHeight() + this.textView.getMeasuredHeight()) / 2 - this.baselineOffset);
            } else {
                // Not mirrored: the inset strip sits on the left, so the margin is added to it.
                int left = TagInteractionStickerView.this.hasIcon ? TagInteractionStickerView.this.background.inset + this.startMarginWithIcon : TagInteractionStickerView.this.background.inset + this.startMarginNoIcon;
                this.textView.layout(left, (TagInteractionStickerView.this.getHeight() - this.textView.getMeasuredHeight()) / 2 - this.baselineOffset, left + this.textView.getMeasuredWidth(), (TagInteractionStickerView.this.getHeight() + this.textView.getMeasuredHeight()) / 2 - this.baselineOffset);
            }

        }

        public final int maxTextWidth(int availableWidth) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{availableWidth}, this, changeQuickRedirect, false, 67839);
            if (result.isSupported) {
                return (int) result.result;
            } else {
                TextPaint textPaint = this.textView.getPaint();
                TagInteractionStickerStruct struct = TagInteractionStickerView.this.getBean().tagInteractStruct;
                // A missing title is measured as an empty string, width 0.
                int textWidth = (int)textPaint.measureText(struct != null && struct.getTitle() != null ? struct.getTitle() : "");
                int widthLimit = this.maxWidth;
                Number spaceLeft;
                if (TagInteractionStickerView.this.hasIcon) {
                    if (TagInteractionStickerView.this.mirrored) {
                        // Mirrored: the label grows leftwards from the point, so the room is the
                        // point's distance from the container's left edge minus half the inset and
                        // the margins.
                        spaceLeft = TagInteractionStickerView.this.getBean().x * (float)availableWidth - (float)(TagInteractionStickerView.this.background.inset / 2) - (float)this.startMarginWithIcon - (float)this.endMargin;
                    } else {
                        // Not mirrored: the room runs to the container's right edge. leftEdge can
                        // be used during measuring because its non-mirrored dot offset is a fixed
                        // 6 dp, independent of the measured width.
                        spaceLeft = availableWidth - (TagInteractionStickerView.this.leftEdge(availableWidth) + TagInteractionStickerView.this.background.inset + this.startMarginWithIcon + this.endMargin);
                    }
                } else if (TagInteractionStickerView.this.mirrored) {
                    spaceLeft = TagInteractionStickerView.this.getBean().x * (float)availableWidth - (float)(TagInteractionStickerView.this.background.inset / 2) - (float)(this.startMarginNoIcon * 2);
                } else {
                    // Example at density 3, width 1080, x 0.5, no icon: 1080 − (522 + 54 + 48) =
                    // 456 px of room.
                    spaceLeft = availableWidth - (TagInteractionStickerView.this.leftEdge(availableWidth) + TagInteractionStickerView.this.background.inset + this.startMarginNoIcon * 2);
                }

                // With 200 px of text, a 540 px cap and 456 px of room, the result is 200.
                return Math.min(Math.min(textWidth, widthLimit), spaceLeft.intValue());
            }
        }

        public TitleLabel() {
            Context context = TagInteractionStickerView.this.getContext();
            TextView label = new TextView(context);
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the size is 12 dp, not sp.
            label.setTextSize(1, 12.0F);
            label.setTextColor(ContextCompat.getColor(label.getContext(), R.color.follow_button_unfollow_text));
            label.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            label.setEllipsize(TextUtils.TruncateAt.END);
            label.setMaxLines(1);
            this.textView = label;
            this.startMarginNoIcon = (int)TagInteractionStickerView.dpToPxOf(TagInteractionStickerView.this, 8.0F);
            // 22 dp equals the 4 dp icon margin plus the 16 dp icon plus a 2 dp gap, so the text
            // starts just after the icon.
            this.startMarginWithIcon = (int)TagInteractionStickerView.dpToPxOf(TagInteractionStickerView.this, 22.0F);
            this.endMargin = (int)TagInteractionStickerView.dpToPxOf(TagInteractionStickerView.this, 8.0F);
            this.maxWidth = (int)TagInteractionStickerView.dpToPxOf(TagInteractionStickerView.this, 180.0F);
            TagInteractionStickerStruct struct = TagInteractionStickerView.this.getBean().tagInteractStruct;
            this.textView.setText((CharSequence)(struct != null ? struct.getTitle() : null));
            TagInteractionStickerView.this.addView((View)this.textView);
        }
    }

    /**
     * Owns the type icon view, a fixed 16 dp square placed 4 dp in from the label's start.
     */
    @Metadata
    public final class IconHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ImageView iconView;
        public final int iconSize;
        public final int iconMargin;

        public final void measureIcon() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67835).isSupported) {
                return;
            }
            this.iconView.measure(MeasureSpec.makeMeasureSpec(this.iconSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(this.iconSize, MeasureSpec.EXACTLY));
        }

        public final void layoutIcon() {
            int left;
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67834).isSupported) {
                return;
            }
            if (TagInteractionStickerView.this.hasIcon) {
                if (TagInteractionStickerView.this.mirrored) {
                    left = this.iconMargin;
                    // Mirrored: the icon starts 4 dp from the left edge and is centred vertically;
                    // at density 3 a 72 px height gives top 12 and bottom 60.
                    this.iconView.layout(left, (TagInteractionStickerView.this.getHeight() - this.iconSize) / 2, left + this.iconSize, (TagInteractionStickerView.this.getHeight() + this.iconSize) / 2);
                } else {
                    left = TagInteractionStickerView.this.background.inset + this.iconMargin;
                    this.iconView.layout(left, (TagInteractionStickerView.this.getHeight() - this.iconSize) / 2, left + this.iconSize, (TagInteractionStickerView.this.getHeight() + this.iconSize) / 2);
                }
            } else {
                // Without an icon it gets an empty frame at the origin, so it takes no space even
                // if a drawable was set.
                this.iconView.layout(0, 0, 0, 0);
            }
        }

        public IconHolder() {
            Context context = TagInteractionStickerView.this.getContext();

            this.iconView = new ImageView(context);
            this.iconSize = (int)TagInteractionStickerView.dpToPxOf(TagInteractionStickerView.this, 16.0F);
            this.iconMargin = (int)TagInteractionStickerView.dpToPxOf(TagInteractionStickerView.this, 4.0F);
            TagInteractionStickerStruct struct = TagInteractionStickerView.this.getBean().tagInteractStruct;
            TagInteractionType type;
            if (struct != null) {
                type = struct.getType();
            } else {
                type = null;
            }
            if (type != null) {
                // Only the user, POI and product types get a drawable; any other type, or none,
                // hides the icon.
                switch (type) {
                    case TAG_INTERACTION_USER:
                        this.iconView.setImageResource(R.drawable.tag_sticker_user_icon);
                        break;
                    case TAG_INTERACTION_POI:
                        this.iconView.setImageResource(R.drawable.tag_sticker_poi_icon);
                        break;
                    case TAG_INTERACTION_PRODUCT:
                        this.iconView.setImageResource(R.drawable.tag_sticker_product_icon);
                        break;
                    default:
                        this.iconView.setVisibility(View.GONE);
                }
            } else {
                this.iconView.setVisibility(View.GONE);
            }
            TagInteractionStickerView.this.addView((View)this.iconView);
        }
    }

    /**
     * Paints the marker on the pinned point: a 12 dp ring with a 6 dp dot inside it.
     */
    @Metadata
    public final class EndDotDrawer {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final float dotSize = TagInteractionStickerView.dpToPxOf(TagInteractionStickerView.this, 6.0F);
        public final Paint dotPaint;
        public final float ringSize;
        public final Paint ringPaint;

        public final float dotX() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67837);
            if (result.isSupported) {
                return (float) result.result;
            } else {
                // The centre sits 6 dp in from the dot-side end, half the ring's diameter, so the
                // ring touches that edge. At density 3 the ring spans 0 to 36 px inside the 54 px
                // inset strip. The mirrored case reads the measured width, so it needs onMeasure
                // to have run first.
                return TagInteractionStickerView.this.mirrored ? (float)TagInteractionStickerView.this.getMeasuredWidth() - TagInteractionStickerView.dpToPxOf(TagInteractionStickerView.this, 6.0F) : TagInteractionStickerView.dpToPxOf(TagInteractionStickerView.this, 6.0F);
            }
        }

        public final void draw(Canvas canvas) {
            if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 67836).isSupported) {
                return;
            }
            // The ring is drawn first and the smaller dot over it, both centred on the view's
            // vertical middle.
            canvas.drawCircle(this.dotX(), (float)TagInteractionStickerView.this.getHeight() / 2.0F, this.ringSize / 2.0F, this.ringPaint);
            canvas.drawCircle(this.dotX(), (float)TagInteractionStickerView.this.getHeight() / 2.0F, this.dotSize / 2.0F, this.dotPaint);
        }

        public EndDotDrawer() {
            Paint innerPaint = new Paint();
            innerPaint.setAntiAlias(true);
            innerPaint.setColor(ContextCompat.getColor(TagInteractionStickerView.this.getContext(), R.color.follow_button_unfollow_text));
            innerPaint.setStyle(Paint.Style.FILL);
            this.dotPaint = innerPaint;
            this.ringSize = TagInteractionStickerView.dpToPxOf(TagInteractionStickerView.this, 12.0F);
            Paint outerPaint = new Paint();
            outerPaint.setAntiAlias(true);
            outerPaint.setColor(ContextCompat.getColor(TagInteractionStickerView.this.getContext(), R.color.tag_sticker_outer));
            outerPaint.setStyle(Paint.Style.FILL);
            this.ringPaint = outerPaint;
        }
    }

    /**
     * Empty companion holder; the marker-taking constructor only delegates to the no-argument one.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
