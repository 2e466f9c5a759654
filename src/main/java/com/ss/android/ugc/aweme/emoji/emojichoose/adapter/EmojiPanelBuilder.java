/*
 * Builds and caches the page view for each position of a swipeable emoji pager. getEmojiView takes
 * the EmojiChooseManager from the given EmojiDataHolder and looks up the section at the position.
 * It then picks one view: a guide page, a shared Lottie footer, a blank EmojiPanelView2 while a
 * list is loading, an EmojiChooseItem, or an EmojiChoosePanel. The EmojiChoosePanel is created
 * once per position and reused through cachedPageViews. Each view chosen by getEmojiView's own
 * logic is added to the given ViewGroup unless it is already a child. setFooterVisible either
 * drives the existing footer or sets pendingFooterVisible so that the footer can read it when it
 * is built.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.emoji.cache.EmojiListPage;
import com.ss.android.ugc.aweme.emoji.cache.GuideViewFactory;
import com.ss.android.ugc.aweme.emoji.page.trending.EmojiCacheManager;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiCallbackRegistry;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiChooseBaseHolder;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiChooseConfig;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiChooseItem;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiChooseListener;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiChooseManager;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiDataCallback;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiLottieHolder;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiPanelView2;
import com.ss.android.ugc.aweme.emoji.listener.EmojiListManager;
import com.ss.android.ugc.aweme.emoji.base.EmojiDataHolder;
import com.ss.android.ugc.aweme.emoji.base.EmojiInputListener;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.emoji.base.EmojiItem2;
import com.ss.android.ugc.aweme.emoji.base.EmojiSection;
import com.ss.android.ugc.aweme.emoji.panel.EmojiPanelList;
import com.ss.android.ugc.aweme.emoji.utils.EmojiStateChecks;
import com.ss.android.ugc.aweme.emoji.views.SwipeControlledViewPager;
import com.ss.android.ugc.aweme.emoji.xmoji.XmojiLimitConfig;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class EmojiPanelBuilder {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Panels keyed by pager position. Entries are only ever added, so each position's panel is
     * built once and later calls refresh and reuse it.
     */
    public HashMap<Integer, EmojiChoosePanel> cachedPageViews;
    /**
     * When this implements EmojiCallbackRegistry and XmojiLimitConfig.isStatusMatched holds,
     * getEmojiView registers a data-ready callback on it.
     */
    public ViewGroup container;
    /**
     * Replaced on every getEmojiView call. The data-ready callback reads it when it runs, so it
     * sees the latest manager, not the one present at registration.
     */
    public EmojiChooseManager emojiData;
    public final EmojiChooseConfig emojiParams;
    public final EmojiInputListener emojiSource;
    /**
     * The single footer holder for type 7 sections, created on first use and reused for every
     * later type 7 position.
     */
    public EmojiLottieHolder footerFactory;
    /**
     * Read only when the footer holder is constructed, as its initial visibility argument.
     */
    public boolean pendingFooterVisible;

    public final void setFooterVisible(boolean visible) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 5978).isSupported) {
            // Once the footer exists, the request goes straight to its delayed animation.
            if (this.footerFactory != null) {
                EmojiLottieHolder emojiLottieHolder = this.footerFactory;
                if (emojiLottieHolder == null) {
                    Intrinsics.throwNpe();
                }
                emojiLottieHolder.playAnimationDelayed(visible);
                return;
            }
            // The footer is not created yet; remember the request for its construction.
            this.pendingFooterVisible = true;
        }
    }

    public EmojiPanelBuilder(EmojiInputListener emojiInputListener, EmojiChooseConfig emojiChooseConfig) {
        this.emojiSource = emojiInputListener;
        this.emojiParams = emojiChooseConfig;
        // Insertion order is kept, though lookups are only done by position.
        this.cachedPageViews = new LinkedHashMap();
    }

    /**
     * Asks the holder for its view and adds it only when it is not already a child, so a repeat
     * call that returns the same view does not add it twice.
     */
    private final <T extends EmojiChooseBaseHolder> View inflateAndAttach(ViewGroup viewGroup, T t) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, t}, this, quickRedirect, false, 5977);
        if (result.isSupported) {
            return (View) result.result;
        }
        // A null holder throws a NullPointerException here instead of inside createView.
        if (t == null) {
            Intrinsics.throwNpe();
        }
        View createView = t.createView(viewGroup);
        if (viewGroup.indexOfChild(createView) < 0) {
            viewGroup.addView(createView);
        }
        return createView;
    }

    /**
     * Returns null unless the section is a type 6 EmojiListPage whose page state is GUIDE. On
     * null, getEmojiView carries on to the other cases.
     */
    private final View createGuideView(EmojiItem2 emojiItem2, ViewGroup viewGroup) {
        EmojiInputListener.EmojiSelectionListener selectionListener = null;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{emojiItem2, viewGroup}, this, quickRedirect, false, 5980);
        if (result.isSupported) {
            return (View) result.result;
        } else if (emojiItem2.getType() != 6 || !(emojiItem2 instanceof EmojiListPage) || EmojiListPage.PageState.GUIDE != EmojiListPage.Companion.getPageState((EmojiListPage) emojiItem2)) {
            return null;
        } else {
            String str = ((EmojiListPage) emojiItem2).title;
            // The source label is "im_input" when EmojiStateChecks.isZero accepts the source type,
            // "comment" when isOne does, and empty otherwise.
            String source = EmojiStateChecks.isZero(this.emojiParams.sourceType) ? "im_input" : EmojiStateChecks.isOne(this.emojiParams.sourceType) ? "comment" : "";
            EmojiInputListener emojiInputListener2 = this.emojiSource;
            // The guide gets a selection listener only when the input listener also implements
            // EmojiSelectionListener, and null otherwise.
            if (emojiInputListener2 instanceof EmojiInputListener.EmojiSelectionListener) {
                selectionListener = (EmojiInputListener.EmojiSelectionListener) emojiInputListener2;
            }
            return inflateAndAttach(viewGroup, new GuideViewFactory(source, str, selectionListener));
        }
    }

    /**
     * Chooses and returns the view for pager position i. The cases are checked in order: guide,
     * footer, loading placeholder, EmojiChooseItem, cached or new panel, and finally a blank
     * EmojiPanelView2.
     */
    public final View getEmojiView(ViewGroup viewGroup, SwipeControlledViewPager swipeControlledViewPager, final int i, EmojiDataHolder emojiDataHolder, EmojiChooseListener emojiChooseListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, swipeControlledViewPager, Integer.valueOf(i), emojiDataHolder, emojiChooseListener}, this, quickRedirect, false, 5979);
        if (result.isSupported) {
            return (View) result.result;
        }
        List<EmojiItem> emojis = null;
        View view = null;
        // Stored in the field so that both the callback below and later calls use this holder's
        // manager.
        this.emojiData = emojiDataHolder.getChooseManager();
        boolean z = false;
        if (this.emojiData != null) {
            EmojiItem2 findSectionByPosition = this.emojiData.findSectionByPosition(i);
            if (findSectionByPosition instanceof EmojiListPage) {
                // A null result means the page is not in the guide state, so the same section goes
                // on to the checks below.
                View createGuideView = createGuideView(findSectionByPosition, viewGroup);
                if (createGuideView != null) {
                    return createGuideView;
                }
            }
            // Every type 7 position shares one footer holder, whose first construction takes the
            // pending visibility request.
            if (findSectionByPosition != null && findSectionByPosition.getType() == 7) {
                if (this.footerFactory == null) {
                    EmojiInputListener emojiInputListener = this.emojiSource;
                    boolean z2 = this.pendingFooterVisible;
                    this.footerFactory = new EmojiLottieHolder(emojiInputListener, z2);
                }
                EmojiLottieHolder emojiLottieHolder2 = this.footerFactory;
                if (emojiLottieHolder2 == null) {
                    Intrinsics.throwNpe();
                }
                return inflateAndAttach(viewGroup, emojiLottieHolder2);
            }
            // Only sections that report items and have a non-empty item list at getSectionAt reach
            // the panel logic. Any other case falls through to the blank view at the end.
            if (findSectionByPosition != null && findSectionByPosition.hasItems()) {
                EmojiChooseManager emojiChooseManager = this.emojiData;
                EmojiSection section;
                List<EmojiItem> sectionEmojis;
                if (emojiChooseManager != null && (section = emojiChooseManager.getSectionAt(i)) != null) {
                    sectionEmojis = section.getItems();
                } else {
                    sectionEmojis = null;
                }
                if (!com.bytedance.common.utility.collection.CollectionUtils.isEmpty(sectionEmojis)) {
                    // Type 3 gets a blank panel while EmojiListManager's loadState is 0. With a
                    // subtype of 0 it gets an EmojiChooseItem instead of a grid panel.
                    if (findSectionByPosition.getType() == 3) {
                        if (EmojiListManager.getInstance().loadState == 0) {
                            return inflateAndAttach(viewGroup, new EmojiPanelView2());
                        }
                        if (findSectionByPosition.getSubType() == 0) {
                            int i2 = this.emojiParams.sourceType;
                            Boolean bool = this.emojiParams.autoScroll;
                            return inflateAndAttach(viewGroup, new EmojiChooseItem(i2, bool));
                        }
                    }
                    // Type 4 shows a blank panel while EmojiCacheManager's loadState is 0.
                    if (findSectionByPosition.getType() == 4 && EmojiCacheManager.getInstance().loadState == 0) {
                        return inflateAndAttach(viewGroup, new EmojiPanelView2());
                    }
                    ViewGroup containerView = this.container;
                    // When the Xmoji status matches, panel data is refreshed through this callback
                    // instead of on every getEmojiView call.
                    if (containerView != null && XmojiLimitConfig.isStatusMatched() && (containerView instanceof EmojiCallbackRegistry)) {
                        ((EmojiCallbackRegistry) containerView).registerCallback(new EmojiDataCallback() {
                            public static ChangeQuickRedirect quickRedirect;

                            @Override
                            public void onDataReady() {
                                boolean selectable = false;
                                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5976).isSupported) {
                                    return;
                                }
                                // Runs after registration, using the captured position. It
                                // refreshes only a panel already cached for that position and does
                                // nothing otherwise.
                                EmojiChoosePanel emojiChoosePanel = EmojiPanelBuilder.this.cachedPageViews.get(Integer.valueOf(i));
                                if (emojiChoosePanel != null) {
                                    EmojiChooseManager emojiChooseManager = EmojiPanelBuilder.this.emojiData;
                                    EmojiSection sectionForList;
                                    List<EmojiItem> readyEmojis;
                                    if (emojiChooseManager != null && (sectionForList = emojiChooseManager.getSectionAt(i)) != null) {
                                        readyEmojis = sectionForList.getItems();
                                    } else {
                                        readyEmojis = null;
                                    }
                                    EmojiChooseManager emojiChooseManager2 = EmojiPanelBuilder.this.emojiData;
                                    if (emojiChooseManager2 != null) {
                                        EmojiItem2 sectionForFlag = emojiChooseManager2.getSectionAt(i);
                                        if (sectionForFlag != null) {
                                            // Items are selectable only when the section is an
                                            // EmojiPanelList whose getHasNamed is true.
                                            selectable = sectionForFlag instanceof EmojiPanelList && ((EmojiPanelList) sectionForFlag).getHasNamed();
                                        }
                                    }
                                    emojiChoosePanel.setDataSelectable(readyEmojis, selectable);
                                }
                            }
                        });
                    }
                    if (this.cachedPageViews.get(Integer.valueOf(i)) != null) {
                        // Without a status match, no callback was registered, so the cached panel
                        // gets its current items and selectable flag right away.
                        if (!XmojiLimitConfig.isStatusMatched()) {
                            EmojiChoosePanel emojiChoosePanel = this.cachedPageViews.get(Integer.valueOf(i));
                            if (emojiChoosePanel != null) {
                                EmojiChooseManager emojiChooseManager2 = this.emojiData;
                                EmojiSection cachedSection;
                                List<EmojiItem> cachedEmojis;
                                if (emojiChooseManager2 != null && (cachedSection = emojiChooseManager2.getSectionAt(i)) != null) {
                                    cachedEmojis = cachedSection.getItems();
                                } else {
                                    cachedEmojis = null;
                                }
                                EmojiChooseManager emojiChooseManager3 = this.emojiData;
                                if (emojiChooseManager3 != null) {
                                    EmojiItem2 sectionAt = emojiChooseManager3.getSectionAt(i);
                                    if (sectionAt != null) {
                                        z = sectionAt instanceof EmojiPanelList && ((EmojiPanelList) sectionAt).getHasNamed();
                                    }
                                }
                                emojiChoosePanel.setDataSelectable(cachedEmojis, z);
                            }
                        }
                        // The cached panel's root view is returned. A panel without a root view
                        // throws a NullPointerException.
                        EmojiChoosePanel emojiChoosePanel2 = this.cachedPageViews.get(Integer.valueOf(i));
                        if (emojiChoosePanel2 != null) {
                            view = emojiChoosePanel2.getRootView();
                            if (view == null) {
                                Intrinsics.throwNpe();
                            }
                        } else {
                            Intrinsics.throwNpe();
                        }
                    } else {
                        // The new panel gets the section type, the pager, the choose listener and
                        // the shared configuration. Its data is set before bindView produces the
                        // view.
                        EmojiChoosePanel emojiChoosePanel3 = new EmojiChoosePanel(viewGroup.getContext(), viewGroup, swipeControlledViewPager, findSectionByPosition.getType(), emojiChooseListener, this.emojiParams);
                        EmojiChooseManager emojiChooseManager5 = this.emojiData;
                        if (emojiChooseManager5 != null) {
                            EmojiSection sectionAt2 = emojiChooseManager5.getSectionAt(i);
                            if (sectionAt2 != null) {
                                emojis = sectionAt2.getItems();
                            }
                        }
                        EmojiChooseManager emojiChooseManager4 = this.emojiData;
                        if (emojiChooseManager4 != null) {
                            EmojiItem2 sectionAt3 = emojiChooseManager4.getSectionAt(i);
                            if (sectionAt3 != null) {
                                z = sectionAt3 instanceof EmojiPanelList && ((EmojiPanelList) sectionAt3).getHasNamed();
                            }
                        }
                        emojiChoosePanel3.setDataSelectable(emojis, z);
                        view = emojiChoosePanel3.bindView();
                        // Cached after binding, so the next call for this position takes the reuse
                        // branch above.
                        this.cachedPageViews.put(Integer.valueOf(i), emojiChoosePanel3);
                    }
                    // A reused root view may already be attached, so it is added only when absent.
                    if (viewGroup.indexOfChild(view) < 0) {
                        viewGroup.addView(view);
                    }
                    return view;
                }
            }
        }
        // The fallback when there is no manager, no section, no items, or an empty item list.
        return inflateAndAttach(viewGroup, new EmojiPanelView2());
    }
}
