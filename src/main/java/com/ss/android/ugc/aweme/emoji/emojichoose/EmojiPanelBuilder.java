/*
 * Builds the page views of an emoji panel's pager. For each pager position it picks a view from
 * the section's type and load state: a placeholder panel, a text notice, a guide view, a shared
 * Lottie holder, or a grid of emoji items. Grid pages are kept in a small LRU cache keyed by
 * section type key and item offset, and each reuse is moved into the container and rebound. On
 * some grid types a touch listener follows each press from ACTION_DOWN to ACTION_UP and posts a
 * 500 ms check on the main handler. When the finger rests on a sticker, the listener locks pager
 * swiping and shows an anchored preview popup. The fields selectedIndex, swipeAllowed,
 * holdStartTime and pressDuration hold that gesture state between events, and ACTION_UP or
 * ACTION_CANCEL resets them.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.emoji.cache.EmojiListPage;
import com.ss.android.ugc.aweme.emoji.cache.GuideViewFactory;
import com.ss.android.ugc.aweme.emoji.listener.EmojiListManager;
import com.ss.android.ugc.aweme.emoji.base.EmojiDataHolder;
import com.ss.android.ugc.aweme.emoji.base.EmojiInputListener;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.emoji.base.EmojiItem2;
import com.ss.android.ugc.aweme.emoji.preview.PreviewEmojiModel;
import com.ss.android.ugc.aweme.emoji.page.EmojiPagerSource;
import com.ss.android.ugc.aweme.emoji.display.EmojiNamesKt;
import com.ss.android.ugc.aweme.emoji.page.trending.EmojiCacheManager;
import com.ss.android.ugc.aweme.emoji.utils.EmojiFileNames;
import com.ss.android.ugc.aweme.emoji.utils.EmojiImageLoader;
import com.ss.android.ugc.aweme.emoji.utils.EmojiStateChecks;
import com.ss.android.ugc.aweme.emoji.utils.EmojiTypeUtils;
import com.ss.android.ugc.aweme.emoji.utils.LruMap;
import com.ss.android.ugc.aweme.emoji.views.AnchoredPopupWindow;
import com.ss.android.ugc.aweme.emoji.views.SwipeControlledViewPager;
import com.ss.android.ugc.aweme.emoji.xmoji.XmojiEntryConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EmojiPanelBuilder {

    /**
     * Each method passes this field and its own number to PatchProxy.proxy. When the returned
     * result reports isSupported, the method returns that result, or returns at once, and its own
     * body does not run.
     */
    public static ChangeQuickRedirect patchRedirect;

    public EmojiChooseConfig config;
    /**
     * Runs the delayed long-press check. Every removeCallbacksAndMessages(null) on it clears all
     * pending work, so anything else posted here would be cancelled by the touch handling too.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public EmojiInputListener emojiProvider;
    public AnchoredPopupWindow popupWindow;
    /**
     * Created on the first type 7 page and reused for every later type 7 page, so all such pages
     * share one holder.
     */
    public EmojiLottieHolder emojiAdapter;
    /**
     * Sized with 5. It holds grid panels under keys built from cacheKeyFormat and the guide view
     * under the fixed key "xemoji_cache_key".
     */
    public LruMap<String, Object> viewCache = new LruMap<>(5);
    /**
     * Time of the last ACTION_DOWN. pressDuration is measured from it when the gesture ends.
     */
    public long downTime;
    /**
     * Set to 0 on ACTION_DOWN and set to the elapsed press time only on ACTION_UP or
     * ACTION_CANCEL. Inside a gesture the 500 ms checks therefore see 0 until the gesture ends.
     */
    public long pressDuration;
    /**
     * startX and startY record the down point, which checkLongPress replays as a hover when no
     * move has arrived.
     */
    public float startX;
    public float startY;
    /**
     * Set to true by setAnimating when no Lottie holder exists yet, and handed to the holder's
     * constructor when it is created.
     */
    public boolean pendingFlag;
    /**
     * X position at ACTION_DOWN. The hover lock needs the finger to stay within 20 px of it
     * horizontally.
     */
    public float touchX;
    /**
     * Down time used by the hover lock, which needs more than 500 ms since it. ACTION_UP or
     * ACTION_CANCEL resets it to 0.
     */
    public long holdStartTime;
    /**
     * False only while a preview is locked in, and mirrored into the pager's swipe setting each
     * time it changes.
     */
    public boolean swipeAllowed = true;
    /**
     * Index into the snapshot of grid children for the item that is highlighted and previewed, or
     * -1 when none is.
     */
    public int selectedIndex = -1;
    /**
     * Read from resources once per instance. It is formatted with a section type key and an offset
     * to build grid cache keys.
     */
    public String cacheKeyFormat = AppContextManager.INSTANCE.getApplicationContext().getString(R.string.xmoji_cache_key_format);

    public EmojiPanelBuilder(EmojiInputListener emojiProvider, EmojiChooseConfig config) {
        this.config = config;
        this.emojiProvider = emojiProvider;
    }

    public View getView(ViewGroup container, SwipeControlledViewPager swipeControlledViewPager, int position,
                 EmojiDataHolder dataHolder, EmojiChooseListener emojiChooseListener) {
        // Through the chooser manager, position maps to a section, the emoji list for the page,
        // and the page offset inside that section.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{container, swipeControlledViewPager, Integer.valueOf(position), dataHolder, emojiChooseListener}, this, patchRedirect, false, 5859);
        if (result.isSupported) {
            return (View) result.result;
        }
        final EmojiChooseManager emojiChooseManager = dataHolder.getChooseManager();

        EmojiItem2 emojiItem2 = emojiChooseManager.findSectionByPosition(position);

        // Guide pages are checked first. A guide view found here is cached under the fixed key, so
        // later guide pages reuse the same view.
        if (emojiItem2 != null) {
            View guideView = getGuideView(emojiItem2, container);
            if (guideView != null) {
                viewCache.put("xemoji_cache_key", guideView);
                return guideView;
            }
        }


        EmojiChooseBaseHolder holder;

        // A missing or empty section gets the generic placeholder panel.
        if (emojiItem2 == null || !emojiItem2.hasItems()) {
            holder = new EmojiPanelView2();
            return inflateAndAdd(container, holder);
        } else if (emojiItem2.getType() == 3) {
            // Type 3 shows the placeholder while the list manager's loadState is 0. For subtype 0
            // it shows a text notice when the source type is isOne, or an EmojiChooseItem when it
            // is isZero. Any other case falls through to the grid path below.
            if (EmojiListManager.getInstance().loadState == 0) {
                holder = new EmojiPanelView2();
                return inflateAndAdd(container, holder);
            }

            if (emojiItem2.getSubType() == 0) {
                if (EmojiStateChecks.isOne(config.sourceType)) {
                    String title = container.getContext().getString(R.string.identifier_internet_emoji);
                    holder = new EmojiTextHolder(title, true);
                    return inflateAndAdd(container, holder);
                } else if (EmojiStateChecks.isZero(config.sourceType)) {
                    holder = new EmojiChooseItem(config.sourceType, config.autoScroll);
                    return inflateAndAdd(container, holder);
                }
            }
        } else if (emojiItem2.getType() == 7) {
            // Type 7 pages always return the shared Lottie holder's view.
            if (emojiAdapter == null) {
                emojiAdapter = new EmojiLottieHolder(emojiProvider, pendingFlag);
            }
            holder = emojiAdapter;
            return inflateAndAdd(container, holder);
        }

        final List<EmojiItem> emojis = emojiChooseManager.getEmojisAt(position);

        // Offset of this page's first item within its section. Together with the type key it tells
        // pages of one section apart in the cache.
        int offset = emojiChooseManager.getItemOffsetInSection(position);

        if (emojiItem2.getType() == 4) {
            // Type 4 shows the placeholder while the cache manager's loadState is 0. The section
            // is then cast to EmojiPagerSource, so a type 4 section of another class would throw
            // ClassCastException here.
            if (EmojiCacheManager.getInstance().loadState == 0) {
                holder = new EmojiPanelView2();
                return inflateAndAdd(container, holder);
            }

            EmojiPagerSource pagerSource = (EmojiPagerSource) emojiItem2;

            // Only the section's first page, and only when it holds the placeholder list, becomes
            // the "no list" text. Later pages of the same section still render as grids.
            if (pagerSource.isFirstPage(offset) && pagerSource.isPlaceholderList(emojis)) {
                String emptyText = container.getContext().getString(R.string.emoji_no_list);
                holder = new EmojiTextHolder(emptyText, EmojiStateChecks.isOne(config.sourceType));
                return inflateAndAdd(container, holder);
            }
        }

        // Pages with the same type key and offset resolve to the same key, so revisiting a page
        // reuses its panel.
        String itemCacheKey = String.format(cacheKeyFormat, emojiItem2.getTypeKey(), String.valueOf(offset));
        // The entry is taken out and put back under the same key. A miss, or a value that is not a
        // panel, leaves the key unset until a new panel is stored below.
        Object cachedItem = viewCache.remove(itemCacheKey);
        if (cachedItem instanceof EmojiGridPanel) {
            EmojiGridPanel emojiGridPanel = (EmojiGridPanel) cachedItem;
            viewCache.put(itemCacheKey, emojiGridPanel);

            View cachedView = emojiGridPanel.rootView;
            // The cached view may still be attached to the container it was last shown in. Android
            // throws IllegalStateException when addView gets a view that already has a parent, so
            // it is detached first.
            ViewParent viewParent = cachedView.getParent();
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(cachedView);
            }
            if (container.indexOfChild(cachedView) < 0) {
                container.addView(cachedView);
            }

            // Rebinding on every reuse makes the grid's data and listeners follow the current
            // position, emojis and chooser listener rather than the ones captured when the panel
            // was built.
            bindGridView(emojiGridPanel, emojis, emojiItem2, emojiChooseListener, swipeControlledViewPager, emojiChooseManager, position);

            return cachedView;
        }
        // The panel is cached before binding, so the next call for this key takes the reuse
        // branch.
        EmojiGridPanel emojiGridPanel = new EmojiGridPanel(container, emojiItem2.getType(), config.sourceType, config.showTitle);
        viewCache.put(itemCacheKey, emojiGridPanel);
        View view = emojiGridPanel.rootView;

        if (container.indexOfChild(view) < 0) {
            container.addView(view);
        }

        bindGridView(emojiGridPanel, emojis, emojiItem2, emojiChooseListener, swipeControlledViewPager, emojiChooseManager, position);
        return view;
    }

    private void bindGridView(EmojiGridPanel emojiGridPanel, List<EmojiItem> emojis, EmojiItem2 emojiItem2, EmojiChooseListener emojiChooseListener, SwipeControlledViewPager swipeControlledViewPager, EmojiChooseManager emojiChooseManager, int position) {
        if (PatchProxy.proxy(new Object[]{emojiGridPanel, emojis, emojiItem2, emojiChooseListener, swipeControlledViewPager, emojiChooseManager, Integer.valueOf(position)}, this, patchRedirect, false, 5863).isSupported) {
            return;
        }
        // The list passed here is the same one the click and touch listeners index into, which
        // keeps grid cells and items aligned by index.
        emojiGridPanel.setEmojiList(emojis);

        // Only types 2, 3, 4 and 6 get a transparent selector and the long-press preview. Every
        // other grid type gets only the click listener.
        if (emojiItem2.getType() == 2 || emojiItem2.getType() == 4 || emojiItem2.getType() == 3 || emojiItem2.getType() == 6) {
            emojiGridPanel.gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            setupTouchListener(emojiGridPanel.gridView, swipeControlledViewPager, emojis);
        }

        setItemClickListener(emojiGridPanel, emojis, emojiChooseListener, emojiChooseManager, position);
    }

    public void setAnimating(boolean animating) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(animating ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 5858).isSupported) {
            return;
        }
        // When no Lottie holder exists yet, the call is remembered as pendingFlag = true whatever
        // the argument was, and the holder receives it when it is created.
        if (emojiAdapter != null) {
            emojiAdapter.playAnimationDelayed(animating);
        } else {
            pendingFlag = true;
        }
    }

    private void setItemClickListener(EmojiGridPanel emojiGridPanel, List<EmojiItem> emojis, EmojiChooseListener emojiChooseListener, EmojiChooseManager emojiChooseManager, int position) {
        if (PatchProxy.proxy(new Object[]{emojiGridPanel, emojis, emojiChooseListener, emojiChooseManager, Integer.valueOf(position)}, this, patchRedirect, false, 5853).isSupported) {
            return;
        }

        // The lambda captures the page position, which onItemClick uses for the emoji type,
        // separately from the tapped cell index position1.
        emojiGridPanel.gridView.setOnItemClickListener((parent, view, position1, id) -> onItemClick(emojis, emojiChooseListener, emojiChooseManager, position, parent, view, position1, id));
    }

    private void onItemClick(List<EmojiItem> emojis, EmojiChooseListener emojiChooseListener, EmojiChooseManager emojiChooseManager, int position, AdapterView<?> parent, View view, int position1, long id) {
        if (PatchProxy.proxy(new Object[]{emojis, emojiChooseListener, emojiChooseManager, Integer.valueOf(position), parent, view, Integer.valueOf(position1), Long.valueOf(id)}, this, patchRedirect, false, 5850).isSupported) {
            return;
        }
        // position1 is the adapter cell index and is used directly as the index into emojis.
        EmojiItem item = emojis.get(position1);
        if (item == null) {
            return;
        }
        // Either the light or the dark variant of this icon opens emoji management.
        if (item.iconRes == R.drawable.ic_emoji_recently_31 || item.iconRes == R.drawable.ic_emoji_recently_dark_31) {
            // In a group chat with stickers enabled, tapping the manage icon shows a toast instead.
            if (!(EmojiListManager.getInstance().isGroupEmoji() && EmojiListManager.getInstance().isStickerEnabled())) {
                emojiChooseListener.onManageClick();
            } else {
                DmtToast.makeText(view.getContext(), R.string.emoji_in_group_tip).show();
            }
        } else if (XmojiEntryConfig.isIconMatch(item.iconRes, config.sourceType)) {
            emojiChooseListener.onMoreClick();
        } else if (item.iconRes == R.drawable.ic_add_emoji) {
            emojiChooseListener.onDeleteClick();
        } else if (item.isSticker()) {
            if (item.model instanceof PreviewEmojiModel) {
                emojiChooseListener.onEmojiSelected(item);
                return;
            }

            View clickedEmojiView = view.findViewById(R.id.emoji);
            // The type comes from the page position, not the cell, so every cell on one page
            // shares it.
            int type = EmojiTypeUtils.getEmojiType(emojiChooseManager, position);

            // Only type 2 stickers are held back in a group chat with stickers enabled.
            if (type == 2 && EmojiListManager.getInstance().isGroupEmoji() && EmojiListManager.getInstance().isStickerEnabled()) {
                DmtToast.makeText(view.getContext(), R.string.ayg).show();
            } else {
                emojiChooseListener.onEmojiClick(clickedEmojiView, item, type);
            }
        } else {
            // A plain emoji with an empty or null name is ignored.
            if (TextUtils.isEmpty(item.name)) {
                return;
            }
            emojiChooseListener.onEmojiSelected(item);
        }
    }

    private void setupTouchListener(GridView gridView, SwipeControlledViewPager swipeControlledViewPager, List<EmojiItem> emojis) {
        if (PatchProxy.proxy(new Object[]{gridView, swipeControlledViewPager, emojis}, this, patchRedirect, false, 5860).isSupported) {
            return;
        }
        // A snapshot of the grid's children for each listener. onTouch and the delayed
        // checkLongPress share it, and each ACTION_DOWN refills it.
        List<View> currentDisplayedViews = new ArrayList<>();
        gridView.setOnTouchListener((v, event) -> onTouch(currentDisplayedViews, gridView, emojis, swipeControlledViewPager, v, event));
    }

    private boolean onTouch(List<View> currentDisplayedViews, GridView gridView, List<EmojiItem> emojis, SwipeControlledViewPager swipeControlledViewPager, View touchedView, MotionEvent event) {
        Object[] args = new Object[]{currentDisplayedViews, gridView, emojis, swipeControlledViewPager, touchedView, event};
        boolean handled = false;
        PatchProxyResult result = PatchProxy.proxy(args, this, patchRedirect, false, 5849);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // getAction is not masked, so multi-touch pointer actions land in the default branch and
        // change no state.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                pressDuration = 0L;
                holdStartTime = System.currentTimeMillis();
                touchX = event.getX();

                // The snapshot records the children visible at ACTION_DOWN. Hover hit-testing and
                // unhighlighting use these views and their indexes until the next down.
                currentDisplayedViews.clear();
                startX = event.getX();
                startY = event.getY();
                for (int i = 0; i < gridView.getChildCount(); i++) {
                    View view = gridView.getChildAt(i);
                    currentDisplayedViews.add(view);
                }

                // Show the preview if the finger is still held down after 500 ms
                mainHandler.removeCallbacksAndMessages(null);
                mainHandler.postDelayed(() ->
                        checkLongPress(currentDisplayedViews, emojis, touchedView, swipeControlledViewPager), 500);
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move re-runs hit-testing. It can lock swiping, switch the highlight and
                // show a new preview while the finger slides across items.
                updateHoverItem(event.getX(), event.getY(), currentDisplayedViews, emojis, touchedView, swipeControlledViewPager);
                if (pressDuration < 500) {
                    return false;
                }
                return true;
            case MotionEvent.ACTION_UP:
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Ending the gesture cancels any pending check, closes the popup, clears the
                // highlighted item and restores pager swiping.
                mainHandler.removeCallbacksAndMessages(null);
                dismissPopup();

                if (selectedIndex >= 0) {
                    View targetEmojiView = currentDisplayedViews.get(selectedIndex).findViewById(R.id.emoji);
                    if (targetEmojiView != null) {
                        targetEmojiView.setBackground(new ColorDrawable(Color.TRANSPARENT));
                    }
                }
                selectedIndex = -1;
                swipeAllowed = true;
                swipeControlledViewPager.setSwipeEnabled(swipeAllowed);
                holdStartTime = 0;
                // Written after the resets, so the check below sees how long this whole press
                // lasted.
                pressDuration = System.currentTimeMillis() - downTime;
                break;
            default:
                break;
        }
        // A press of 500 ms or more consumes the final event, so the grid's own item click never
        // fires. For example, down at t=0 and up at t=700 gives 700, which returns true and sends
        // no click. Up at t=300 returns false, and the tap goes through as a click.
        if (pressDuration >= 500) {
            handled = true;
        }
        return handled;
    }

    private void checkLongPress(List<View> currentDisplayedViews, List<EmojiItem> emojis, View touchedView, SwipeControlledViewPager swipeControlledViewPager) {
        if (PatchProxy.proxy(new Object[]{currentDisplayedViews, emojis, touchedView, swipeControlledViewPager}, this, patchRedirect, false, 5861).isSupported) {
            return;
        }
        // Replays the down point, so a finger held still without moving can still reach the
        // preview.
        updateHoverItem(startX, startY, currentDisplayedViews, emojis, touchedView, swipeControlledViewPager);
    }

    private boolean isSpecialItem(EmojiItem item, int sourceType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item, Integer.valueOf(sourceType)}, this, patchRedirect, false, 5862);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // The management and xmoji entry icons are not stickers to preview, so hover skips them.
        return item.iconRes == R.drawable.ic_emoji_recently_31 ||
                item.iconRes == R.drawable.ic_emoji_recently_dark_31 ||
                XmojiEntryConfig.isIconMatch(item.iconRes, sourceType);
    }

    private void dismissPopup() {
        // Dismisses only when a popup exists and is showing. The popup object is kept for reuse.
        if (!(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5854).isSupported) && popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void moveViewTo(View view, ViewGroup container) {
        if (PatchProxy.proxy(new Object[]{view, container}, this, patchRedirect, false, 5852).isSupported) {
            return;
        }
        // Same detach-then-add step as the cached grid path. It keeps addView from being given a
        // view that still has a parent.
        ViewParent guideViewParent = view.getParent();
        if (guideViewParent instanceof ViewGroup) {
            ((ViewGroup) guideViewParent).removeView(view);
        }
        if (container.indexOfChild(view) < 0) {
            container.addView(view);
        }
    }

    private View getGuideView(EmojiItem2 emojiItem2, ViewGroup container) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{emojiItem2, container}, this, patchRedirect, false, 5857);
        if (result.isSupported) {
            return (View) result.result;
        }

        // Only a type 6 EmojiListPage in the GUIDE state yields a guide view. Any other case
        // returns null, and getView goes on to the normal layouts.
        if (emojiItem2.getType() == 6 && emojiItem2 instanceof EmojiListPage) {
            if (EmojiListPage.Companion.getPageState((EmojiListPage) emojiItem2) == EmojiListPage.PageState.GUIDE) {
                Object cachedGuideView = viewCache.get("xemoji_cache_key");
                // An earlier guide view is moved into this container instead of creating a new
                // one.
                if (cachedGuideView instanceof View) {
                    View view = (View) cachedGuideView;
                    moveViewTo(view, container);
                    return view;
                }
                String title = ((EmojiListPage) emojiItem2).title;
                // enterFrom is "im_input" for source type isZero, "comment" for isOne, and empty
                // otherwise.
                String enterFrom = EmojiStateChecks.isZero(config.sourceType) ? "im_input" : EmojiStateChecks.isOne(config.sourceType) ? "comment" : "";
                EmojiInputListener.EmojiSelectionListener selectionListener = null;
                // The provider is passed as a selection listener only when it implements that
                // interface. Otherwise the guide gets null.
                if (emojiProvider instanceof EmojiInputListener.EmojiSelectionListener) {
                    selectionListener = (EmojiInputListener.EmojiSelectionListener) emojiProvider;
                }
                // The new view is not cached here. getView stores it under the fixed key after
                // this returns.
                return inflateAndAdd(container, new GuideViewFactory(enterFrom, title, selectionListener));
            }
        }
        return null;
    }

    private void updateHoverItem(float touchX, float touchY, List<View> itemList, List<EmojiItem> emojis, View anchor, SwipeControlledViewPager swipeControlledViewPager) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(touchX), Float.valueOf(touchY), itemList, emojis, anchor, swipeControlledViewPager}, this, patchRedirect, false, 5851).isSupported) {
            return;
        }
        int currentIndex = 0;
        // Finds the first snapshot child whose bounds strictly contain the point. A point exactly
        // on an edge matches no child.
        for (View child : itemList) {
            if (touchX > child.getLeft() && touchX < child.getRight() && touchY < child.getBottom() && touchY > child.getTop()) {
                // This item is currently hovered
                if (selectedIndex != currentIndex && System.currentTimeMillis() - holdStartTime > 500 && Math.abs(touchX - this.touchX) < 20) {
                    // Disable scrolling when it's long hovering
                    swipeAllowed = false;
                    swipeControlledViewPager.setSwipeEnabled(swipeAllowed);
                    // Remove long pressing callback
                    mainHandler.removeCallbacksAndMessages(null);
                }

                // Moving onto another item clears the background of the previously highlighted
                // one.
                if (selectedIndex >= 0 && currentIndex != selectedIndex) { // This item has changed, so unselect previous item
                    View prevEmojiView = itemList.get(selectedIndex).findViewById(R.id.emoji);
                    if (prevEmojiView != null) {
                        prevEmojiView.setBackground(new ColorDrawable(Color.TRANSPARENT));
                    }
                }

                // A preview is shown only while swiping is locked and the index falls within
                // emojis, so the snapshot cannot overrun the data list.
                if (!swipeAllowed && currentIndex < emojis.size()) {
                    View targetEmojiView = itemList.get(currentIndex).findViewById(R.id.emoji);
                    EmojiItem item = emojis.get(currentIndex);
                    if (item.isSticker() && !isSpecialItem(item, config.sourceType) && targetEmojiView != null) {
                        if (item.model.getStickerType() == 1) {
                            String localPath = EmojiFileNames.getFilePath(item.model);
                            String mAnimUrl = "file://" + localPath;
                            UrlModel animateUrl = item.model.getAnimateUrl();
                            if (localPath != null && new File(localPath).exists()) {
                                animateUrl = new UrlModel();
                                animateUrl.setUri(mAnimUrl);
                                animateUrl.setUrlList(
                                        Collections.singletonList(mAnimUrl)
                                );
                            }
                            showPopup(currentIndex, animateUrl, targetEmojiView, anchor.getContext(), EmojiNamesKt.isAnimated(item.model));
                        } else {
                            showPopup(currentIndex, item.model.getAnimateUrl(), targetEmojiView, anchor.getContext(), EmojiNamesKt.isAnimated(item.model));
                        }
                    }
                }
                break;
            }
            currentIndex += 1;
        }
    }

    private void showPopup(int position, UrlModel urlModel, View anchor, Context context, boolean shouldAnimate) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), urlModel, anchor, context, Byte.valueOf(shouldAnimate ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 5856).isSupported) {
            return;
        }
        // A repeated hover on the same item returns early, so moves within one cell do not rebuild
        // the popup.
        if (selectedIndex == position) {
            return;
        }

        anchor.setBackgroundResource(R.drawable.ani_bg_transparent);

        selectedIndex = position;

        // The sizes scale with screen width. At 1080 px: columnWidth is 345, arrowHeight 345*9/120
        // = 25, arrowWidth 25*56/27 = 51, arrowTopMargin (int)(345 - 25*1.42/9) = 341, and popup
        // height 366.
        final int columnWidth = (int) (UIUtils2.getScreenWidth(context) * 0.32f);
        final int arrowHeight = columnWidth * 9 / 120;
        final int arrowWidth = arrowHeight * 56 / 27;
        final int arrowTopMargin = (int) (columnWidth - arrowHeight * 1.42f / 9.0f);
        final int popupWindowHeight = arrowTopMargin + arrowHeight;

        int arrowLeftMargin = 0;
        int offset = 0;
        // The item's column within a row of four sets the alignment. Column 0 aligns the popup's
        // left edge with the anchor. Columns 1 and 2 center it. Column 3 aligns right edges. For
        // example, with a 200 px anchor at 1080 px, offset is -72 for columns 1 and 2. For column
        // 3, offset is -145 and the arrow margin is 345-51-74 = 220, which puts the arrow over the
        // anchor's center.
        final int remain = position % 4;

        // Align the popup and its arrow with the item's column in a row of four
        switch (remain) {
            case 0:
                arrowLeftMargin = (anchor.getWidth() - arrowWidth) / 2;
                offset = 0;
                break;
            case 1:
            case 2:
                arrowLeftMargin = (columnWidth - arrowWidth) / 2;
                offset = -(columnWidth - anchor.getWidth()) / 2;
                break;
            case 3:
                arrowLeftMargin = columnWidth - arrowWidth - (anchor.getWidth() - arrowWidth) / 2;
                offset = -(columnWidth - anchor.getWidth());
                break;
            default:
                arrowLeftMargin = (columnWidth - arrowWidth) / 2;
                offset = 0;
                break;
        }

        final View popUpView = LayoutInflater.from(context).inflate(R.layout.popup_view_emoji_choose, null);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = columnWidth;
        params.height = popupWindowHeight;
        popUpView.setLayoutParams(params);

        // A showing popup is dismissed and its object reused. Otherwise a fresh
        // AnchoredPopupWindow replaces it. Either way it is re-initialized with the new view.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow = new AnchoredPopupWindow();
        }
        popupWindow.init(popUpView, context);
        popupWindow.gravity = Gravity.NO_GRAVITY;

        RemoteImageView emojiView = (RemoteImageView) popUpView.findViewById(R.id.emoji_preview);
        ViewGroup.LayoutParams emojiViewParams = emojiView.getLayoutParams();
        emojiViewParams.width = columnWidth;
        emojiViewParams.height = columnWidth;
        int padding = (int) UIUtils2.dip2Px(context, 10f);
        emojiView.setPadding(padding, padding, padding, padding);
        emojiView.setLayoutParams(emojiViewParams);

        ImageView arrowView = (ImageView) popUpView.findViewById(R.id.arrow);
        ViewGroup.MarginLayoutParams arrowViewParams = (ViewGroup.MarginLayoutParams) arrowView.getLayoutParams();
        arrowViewParams.width = arrowWidth;
        arrowViewParams.height = arrowHeight;
        arrowViewParams.setMargins(arrowLeftMargin, arrowTopMargin, 0, 0);
        arrowView.setLayoutParams(arrowViewParams);

        // Shown at the computed x offset and 2 dp upward relative to the anchor.
        popupWindow.showAt(anchor, offset, -(int) UIUtils2.dip2Px(context, 2f));

        // Animated stickers go through loadImage, the others through showImage.
        if (shouldAnimate) {
            EmojiImageLoader.loadImage(emojiView, urlModel);
        } else {
            EmojiImageLoader.showImage(emojiView, urlModel);
        }

        // Sizes are applied again after showing, so the window matches the computed column width
        // and height.
        popupWindow.update(columnWidth, popupWindowHeight);
    }

    private <T extends EmojiChooseBaseHolder> View inflateAndAdd(ViewGroup container, T holder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{container, holder}, this, patchRedirect, false, 5848);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The holder builds the view. It is added only if it is not already a child of this
        // container.
        View view = holder.createView(container);
        if (container.indexOfChild(view) < 0) {
            container.addView(view);
        }
        return view;
    }
}
