/*
 * Measures how much of a LynxView's page area shows content by walking its Lynx UI tree from the
 * root. checkView starts traverseUi, which clips each child's on-screen rectangle to its parent's
 * bounds and recurses. Each leaf, and each container's own background, is classified as 0 (nothing
 * drawn), 1 (content) or 2 (near-white), and that code is passed to the BlankRegionRecorder for
 * its rectangle. Non-zero regions and invisible UIs are also stored as BlockInfo entries in the
 * shared SnapshotRegistry, which keeps them only for a view that captureView registered
 * beforehand.
 */
package com.bytedance.android.monitorV2.lynx.blank;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.android.monitorV2.lynx.blank.ViewSnapshot.BlockInfo;
import com.bytedance.android.monitorV2.lynx.blank.detector.BlankDetector.BlankVisitor;
import com.bytedance.android.monitorV2.lynx.blank.detector.BlankRegionRecorder;
import com.bytedance.android.monitorV2.exception.ErrorReporter;
import com.bytedance.android.monitorV2.util.ReflectUtils;
import com.lynx.tasm.LynxView;
import com.lynx.tasm.behavior.ui.LynxBaseUI;
import com.lynx.tasm.behavior.ui.LynxFlattenUI;
import com.lynx.tasm.behavior.ui.LynxUI;
import com.lynx.tasm.behavior.ui.text.AndroidText;
import com.lynx.tasm.behavior.ui.text.FlattenUIText;
import com.lynx.tasm.behavior.ui.text.UIText;
import com.lynx.tasm.behavior.ui.utils.BackgroundDrawable;
import com.lynx.tasm.ui.image.FlattenUIImage;
import com.lynx.tasm.ui.image.FrescoImageView;
import com.lynx.tasm.ui.image.UIImage;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import kotlin.Metadata;
import kotlin.TypeCastException;

@Metadata
public final class BlankChecker extends BlankVisitor {

    /**
     * Shared instance with no per-instance state; BlankCheckerHolder hands out this same object.
     */
    public static final BlankChecker INSTANCE = new BlankChecker();
    public static final String TAG = "LynxViewBlankChecker";
    // non-null when the Lynx UI exposes origin coordinates
    public static final Method originLeftMethod = ReflectUtils.findMethod(LynxBaseUI.class, "getOriginLeft", null);

    // 0: transparent, 1: has content, 2: near-white
    private final int classifyColor(int color) {
        // An int color of 0 is fully transparent and maps straight to 0.
        if (color == 0) {
            return 0;
        } else {
            // Alpha below 5 out of 255 counts as not drawn, e.g. 0x04FF0000 has alpha 4 and
            // returns 0.
            if (Color.alpha(color) < 5) {
                return 0;
            } else {
                int r = Color.red(color);
                int g = Color.green(color);
                int b = Color.blue(color);
                // Every channel must exceed 240 for near-white: 0xFFFAFAFA (250,250,250) returns
                // 2, while 0xFFF0FAFA fails on red (240 is not above 240) and returns 1.
                if (r > 240 && g > 240 && b > 240) {
                    return 2;
                } else {
                    return 1;
                }
            }
        }
    }

    private final int classifyDrawable(Drawable originDrawable) {
        Drawable drawable = originDrawable;

        // Unwraps nested StateListDrawables to the drawable for the current state; getCurrent may
        // yield null, which is classified below as transparent.
        while(drawable instanceof StateListDrawable) {
            drawable = ((StateListDrawable)drawable).getCurrent();

        }

        int color;
        if (drawable == null) {
            color = 0;
        } else if (drawable instanceof ColorDrawable) {
            color = this.classifyColor(((ColorDrawable)drawable).getColor());
        } else if (drawable instanceof BackgroundDrawable) {
            // Reads BackgroundDrawable's declared field v by reflection; any exception, including
            // a failed cast, is swallowed and leaves null, so the color branch decides.
            com.lynx.tasm.behavior.ui.a.d_2 backgroundImage = (com.lynx.tasm.behavior.ui.a.d_2) null;
            try {
                Field field = BackgroundDrawable.class.getDeclaredField("v");
                field.setAccessible(true);
                Object value = field.get(drawable);
                backgroundImage = (com.lynx.tasm.behavior.ui.a.d_2)value;
            } catch (Exception e) {
            }

            // A non-null value whose b() is true counts as content outright; otherwise the
            // drawable's field a is classified as a color.
            if (backgroundImage != null && backgroundImage.b()) {
                color = 1;
            } else {
                color = this.classifyColor(((BackgroundDrawable)drawable).a);
            }
        } else {
            // Any other drawable type is assumed to draw content.
            color = 1;
        }

        return color;
    }

    /**
     * Returns true when the traversal should skip this UI. Native-view UIs are invisible if not
     * VISIBLE, if alpha is below 0.05, or if either scale is below 0.01; flatten UIs only compare
     * their a value with 0.05. Invisible UIs get a BlockInfo built from the UI's own
     * getLeft/getTop and size, not from the clipped traversal bounds.
     */
    private final boolean recordInvisible(LynxView view, LynxBaseUI ui) {
        boolean invisible;
        if (ui instanceof LynxUI) {
            View uiView = ((LynxUI)ui).mView;
            if (uiView.getVisibility() == View.VISIBLE && !((double)uiView.getAlpha() < 0.05D) && !((double)uiView.getScaleX() < 0.01D) && !((double)uiView.getScaleY() < 0.01D)) {
                invisible = false;
            } else {
                invisible = true;
            }
        } else {
            if (!(ui instanceof LynxFlattenUI)) {
                // A UI that is neither LynxUI nor LynxFlattenUI is skipped with no block and no
                // marked region.
                return true;
            }

            if (!((double)((LynxFlattenUI)ui).a < 0.05D)) {
                invisible = false;
            } else {
                invisible = true;
            }
        }

        if (invisible) {
            BlockInfo block = new BlockInfo();
            block.left = ui.getLeft();
            block.right = ui.getLeft() + ui.getWidth();
            block.top = ui.getTop();
            block.bottom = ui.getTop() + ui.getHeight();
            if (ui instanceof LynxUI) {
                LynxUI lynxUi = (LynxUI)ui;
                View uiView = lynxUi.mView;
                block.className = lynxUi.mView.getClass().getName();
                block.visibility = uiView.getVisibility();
                block.alpha = uiView.getAlpha();
                block.scaleX = uiView.getScaleX();
                block.scaleY = uiView.getScaleY();
            } else {
                // Flatten UIs have no View, so visibility is recorded as INVISIBLE and the scales
                // stay 0.
                block.visibility = View.INVISIBLE;
                if (ui instanceof LynxFlattenUI) {
                    block.alpha = ((LynxFlattenUI)ui).a;
                }

                block.className = ui.getClass().getName();
            }

            SnapshotRegistry.INSTANCE.addBlock(view, block);
        }

        return invisible;
    }

    /**
     * Handles only LynxView pages and returns false for any other view. The four ints after
     * offsetY become traverseUi's starting clip bounds in the order left, top, right, bottom, and
     * the root is named "-". A throwable anywhere in the walk marks that whole starting area with
     * code 1 and is reported.
     */
    @Override
    public boolean checkView(BlankRegionRecorder regionRecorder, View pageView, int offsetX, int offsetY, int targetArea, int filledArea, int emptyArea, int leftMargin, BlankVisitor blankVisitor) {
        if (pageView instanceof LynxView) {
            try {
                this.traverseUi((LynxView)pageView, regionRecorder, ((LynxView)pageView).getLynxUIRoot(), offsetX, offsetY, targetArea, filledArea, emptyArea, leftMargin, blankVisitor, "-");
            } catch (Throwable throwable) {
                regionRecorder.markRegion(targetArea, filledArea, emptyArea, leftMargin, 1);
                ErrorReporter.report(throwable);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * offsetX and offsetY are the UI's on-screen origin. The four bounds are its rectangle,
     * already clipped to every ancestor.
     */
    private final void traverseUi(LynxView view, BlankRegionRecorder recorder, LynxBaseUI ui, int offsetX, int offsetY, int leftBound, int topBound, int rightBound, int bottomBound, BlankVisitor blankVisitor, String name) {
        //handle invisible ui as blank
        if (this.recordInvisible(view, ui)) {
            return;
        }

        int uiRuleCode;
        label56: {
            int result;
            LynxUI lynxUi;
            Object viewObject;
            // A UI with children is treated as a container. Its own background is classified and
            // marked for its full clipped rectangle first, and each child is visited afterward, so
            // child regions are marked after their parent's.
            if (ui.getChildren().size() > 0) {
                result = this.classifyColor(ui.mLynxBackground.c);
                recorder.markRegion(leftBound, topBound, rightBound, bottomBound, result);
                if (result != 0) {
                    BlockInfo block = new BlockInfo();
                    block.left = leftBound;
                    block.right = rightBound;
                    block.top = topBound;
                    block.bottom = bottomBound;
                    block.className = ui.getClass().getName();
                    block.backgroundColor = result;
                    SnapshotRegistry.INSTANCE.addBlock(view, block);
                }

                for(uiRuleCode = 0; uiRuleCode < ui.getChildren().size(); ++uiRuleCode) {
                    LynxBaseUI child = ui.getChildAt(uiRuleCode);
                    if (null != child) {
                        int left = child.getLeft();
                        int top = child.getTop();
                        // When the static lookup found getOriginLeft, origin coordinates replace
                        // getLeft/getTop for every child.
                        if (originLeftMethod != null) {
                            left = child.getOriginLeft();
                            top = child.getOriginTop();
                        }
                        int childLeft = left + offsetX;
                        int childTop = top + offsetY;
                        // Subtracts the parent's scroll and adds the child's translation. Example:
                        // offsetX 10, child left 20, parent scrollX 5 and translationX 0 give
                        // visibleLeft 25; a width of 100 gives visibleRight 125; with parent
                        // bounds 0..100, the child is visited with bounds 25..100.
                        int visibleLeft = childLeft - ui.getScrollX() + (int)child.getTranslationX();
                        int visibleTop = childTop - ui.getScrollY() + (int)child.getTranslationY();
                        int visibleBottom = childTop + (int)child.getHeight() - ui.getScrollY() + (int)child.getTranslationY();
                        int visibleRight = childLeft + (int)child.getWidth() - ui.getScrollX() + (int)child.getTranslationX();
                        // Children wholly outside the parent's bounds, or with zero or negative
                        // visible width or height, are not visited.
                        if (visibleLeft < rightBound &&
                                visibleTop < bottomBound &&
                                visibleRight > leftBound &&
                                visibleBottom > topBound &&
                                visibleLeft < visibleRight &&
                                visibleTop < visibleBottom) {
                            this.traverseUi(view, recorder, child, visibleLeft, visibleTop,
                                    Math.max(leftBound, visibleLeft),
                                    Math.max(topBound, visibleTop),
                                    Math.min(rightBound, visibleRight),
                                    Math.min(bottomBound, visibleBottom),
                                    blankVisitor, name + '-');
                        }
                    }
                }

                // Containers stop here, so the classification below applies only to UIs without
                // children.
                return;
            }

            if (ui instanceof UIText) {
                viewObject = ((LynxUI)ui).mView;
                // Text with any characters counts as content, and empty text gets code 2 rather
                // than 0.
                uiRuleCode = ((AndroidText)viewObject).getText().length() > 0 ? 1 : 2;
                break label56;
            }

            if (ui instanceof FlattenUIText) {
                uiRuleCode = ((FlattenUIText)ui).b().length() > 0 ? 1 : 2;
                break label56;
            }

            if (ui instanceof UIImage) {
                lynxUi = (LynxUI)ui;
                // An image with no source falls back to the UI's background color.
                if (TextUtils.isEmpty(((FrescoImageView)lynxUi.mView).getSrc())) {
                    uiRuleCode = this.classifyColor(lynxUi.mLynxBackground.c);
                    break label56;
                }

                // Height goes into result and width into uiRuleCode. Both start at 0, so a failed
                // reflective read leaves the image classified as 2.
                result = 0;
                uiRuleCode = result;

                try {
                    Field field_h = ((FrescoImageView)((UIImage)ui).mView).getClass().getDeclaredField("mSourceImageHeight");
                    Field field_w = ((FrescoImageView)((UIImage)ui).mView).getClass().getDeclaredField("mSourceImageWidth");
                    field_h.setAccessible(true);
                    field_w.setAccessible(true);
                    viewObject = field_h.get(((UIImage)ui).mView);
                    if (viewObject == null) {
                        throw new TypeCastException("null cannot be cast to non-null type");
                    }

                    result = ((Integer)viewObject).intValue();
                    viewObject = field_w.get(((UIImage)ui).mView);
                    if (viewObject == null) {
                        throw new TypeCastException("null cannot be cast to non-null type");
                    }

                    uiRuleCode = ((Integer)viewObject).intValue();
                } catch (Exception e) {
                }

                // Only a source size with positive width and height counts as content: 300x200
                // gives 1, while 0x200 gives 2.
                uiRuleCode = result > 0 && uiRuleCode > 0 ? 1 : 2;
                break label56;
            }

            if (ui instanceof FlattenUIImage) {

                String src = (String)null;
                try {
                    // The source string comes from declared field f by reflection; on failure src
                    // stays null and the background branch is taken.
                    Field field_src = FlattenUIImage.class.getDeclaredField("f");
                    field_src.setAccessible(true);
                    Object srcValue = field_src.get(ui);
                    src = (String)srcValue;
                } catch (Exception e) {
                }
                if (!TextUtils.isEmpty(src)) {
                    // When a source is present, the color classified is the UI's own field c, not
                    // the background's.
                    uiRuleCode = this.classifyColor(((FlattenUIImage)ui).c);
                    break label56;
                }

                uiRuleCode = this.classifyColor(ui.mLynxBackground.c);
                break label56;
            }

            if (ui instanceof LynxUI) {
                LynxUI ele = (LynxUI)ui;
                // For other native-view UIs, an ImageView is judged by its drawable, a TextView by
                // its text length, and anything else by its background drawable, where no
                // background gives 0.
                if (ele.mView instanceof ImageView) {
                    viewObject = ele.mView;
                    if (viewObject == null) {
                        throw new TypeCastException("null cannot be cast to non-null type");
                    }

                    uiRuleCode = this.classifyDrawable(((ImageView)viewObject).getDrawable());
                    break label56;
                }

                if (ele.mView instanceof TextView) {
                    viewObject = ele.mView;
                    if (viewObject == null) {
                        throw new TypeCastException("null cannot be cast to non-null type");
                    }

                    uiRuleCode = ((TextView)viewObject).getText().length() > 0 ? 1 : 2;
                    break label56;
                }

                uiRuleCode = ele.mView.getBackground() != null ? this.classifyDrawable(ele.mView.getBackground()) : 0;
                break label56;
            }
            if (ui instanceof LynxFlattenUI) {
                uiRuleCode =  ui.mLynxBackground != null ? this.classifyColor(ui.mLynxBackground.c) : 0;
                break label56;
            }

            // Any other UI type contributes nothing visible.
            uiRuleCode = 0;
        }

        // The leaf's code is marked for its clipped rectangle. Only non-zero codes also add a
        // BlockInfo, whose backgroundColor then holds the code 1 or 2 rather than an ARGB color.
        recorder.markRegion(leftBound, topBound, rightBound, bottomBound, uiRuleCode);
        if (uiRuleCode != 0) {
            BlockInfo block = new BlockInfo();
            block.left = leftBound;
            block.right = rightBound;
            block.top = topBound;
            block.bottom = bottomBound;
            block.className = ui.getClass().getName();
            block.backgroundColor = uiRuleCode;
            SnapshotRegistry.INSTANCE.addBlock(view, block);
        }
    }
}
