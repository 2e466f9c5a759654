/*
 * Supplies the emoji picker's ViewPager pages and builds each one through one of two builders,
 * chosen by chooseConfig.autoScroll. The page count comes from the choose manager in the shared
 * data holder. Because getItemPosition returns POSITION_NONE, every page is rebuilt on
 * notifyDataSetChanged. One listener, created in the constructor, is handed to every page. It
 * turns delete, manage, more, select and click events into calls on the input listener and records
 * recent emojis along the way.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.emoji.base.EmojiDataHolder;
import com.ss.android.ugc.aweme.emoji.base.EmojiInputListener;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.emoji.page.EmojiPagerSource;
import com.ss.android.ugc.aweme.emoji.display.EmojiTasks;
import com.ss.android.ugc.aweme.emoji.emojichoose.adapter.EmojiPanelBuilder;
import com.ss.android.ugc.aweme.emoji.preview.PreviewEmojiModel;
import com.ss.android.ugc.aweme.emoji.utils.EmojiStateChecks;
import com.ss.android.ugc.aweme.emoji.views.SwipeControlledViewPager;

import imsaas.com.bytedance.router.PrivacySettingsRouter;

public class EmojiPagerAdapter extends PagerAdapter {
  public static ChangeQuickRedirect redirect;
  public EmojiChooseConfig chooseConfig;
  /**
   * Receives every event that callback forwards.
   */
  public EmojiInputListener emojiManager;
  public SwipeControlledViewPager viewPager;
  public EmojiDataHolder emojiPanelConfig;
  /**
   * Builds the pages when autoScroll is true and is the only builder that receives a container
   * from setContainer.
   */
  public EmojiPanelBuilder gridPanel;
  /**
   * Has the same simple name as gridPanel's type but comes from this package, hence the full name.
   * Builds the pages when autoScroll is false.
   */
  public com.ss.android.ugc.aweme.emoji.emojichoose.EmojiPanelBuilder listPanel;
  public EmojiChooseListener callback;

  @Override
  public int getCount() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 5844);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    return emojiPanelConfig.getChooseManager().getTotalItemCount();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  public void setContainer(ViewGroup viewGroup) {
    if (PatchProxy.proxy(new Object[]{viewGroup}, this, redirect, false, 5847).isSupported) {
      return;
    }
    if (gridPanel != null) {
      gridPanel.container = viewGroup;
    }
  }

  /**
   * Sends the flag to whichever builder createPageView uses, tested with the same autoScroll
   * check.
   */
  public void setSwipeEnabled(boolean enable) {
    if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, redirect, false, 5845).isSupported) {
      return;
    }
    if (chooseConfig.autoScroll) {
      gridPanel.setFooterVisible(enable);
    } else {
      listPanel.setAnimating(enable);
    }
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    return createPageView(container, position);
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, redirect, false, 5843).isSupported) {
      return;
    }
    // The page object is the view itself, as isViewFromObject assumes, so it can be removed
    // directly.
    container.removeView((View) object);
  }

  @Override
  public int getItemPosition(Object object) {
    // Marks every page as changed, so the pager destroys and recreates all pages on
    // notifyDataSetChanged.
    return POSITION_NONE;
  }

  public EmojiPagerAdapter(EmojiInputListener emojiManager,
                           EmojiDataHolder emojiResources,
                           SwipeControlledViewPager viewPager,
                           EmojiChooseConfig config) {
    this.emojiManager = emojiManager;
    this.emojiPanelConfig = emojiResources;
    this.chooseConfig = config;
    this.viewPager = viewPager;
    gridPanel = new EmojiPanelBuilder(emojiManager, config);
    listPanel = new com.ss.android.ugc.aweme.emoji.emojichoose.EmojiPanelBuilder(emojiManager, config);
    callback = new EmojiChooseListener() {
      public static ChangeQuickRedirect redirect;

      @Override
      public void onDeleteClick() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 5838).isSupported) {
          return;
        }
        // Delete is forwarded as key code 67, the value of Android's KeyEvent.KEYCODE_DEL.
        EmojiPagerAdapter.this.emojiManager.onKeyPressed(67);
      }

      @Override
      public void onManageClick() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 5839).isSupported) {
          return;
        }
        final Context context = EmojiPagerAdapter.this.viewPager.getContext();
        if (context == null) {
          return;
        }
        PrivacySettingsRouter.open(context, "//emoji_manager");
      }

      @Override
      public void onEmojiSelected(EmojiItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, redirect, false, 5842).isSupported) {
          return;
        }
        // Preview stickers insert their preview text instead of the item name. A null preview
        // becomes empty, and an empty result inserts and records nothing.
        String emoji = item.name;
        if (item.isSticker() && item.model instanceof PreviewEmojiModel) {
          PreviewEmojiModel emojiModel = (PreviewEmojiModel) item.model;
          if (emojiModel.getPreviewEmoji() == null) {
            emoji = "";
          } else {
            emoji = emojiModel.getPreviewEmoji();
          }
        }
        if (!TextUtils.isEmpty(emoji)) {
          EmojiTasks.recordRecentKeyword(emoji);
          EmojiPagerAdapter.this.emojiManager.onEmojiSelected(emoji, 1);
          // An action is reported only when sourceType passes isOne: labelled recent for source 2
          // and all for source 4. Any other source reports none.
          if (EmojiStateChecks.isOne(chooseConfig.sourceType)) {
            if (item.source == 2) {
              EmojiPagerAdapter.this.emojiManager.onEmojiAction(emoji, "recent");
            } else if (item.source == 4) {
              EmojiPagerAdapter.this.emojiManager.onEmojiAction(emoji, "all");
            }
          }
        }
      }

      @Override
      public void onMoreClick() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 5840).isSupported) {
          return;
        }
        EmojiPagerAdapter.this.emojiManager.onMoreClick();
      }

      @Override
      public void onEmojiClick(View v, EmojiItem item, int pos) {
        if (PatchProxy.proxy(new Object[]{v, item, new Integer(pos)}, this, redirect, false, 5841).isSupported) {
          return;
        }
        // Outside the isOne source type, the click is recorded as recent and sent with index -1.
        // Inside it, position 4 sends the model's index in the current section, which indexOf
        // gives as -1 when the model is absent.
        if (!EmojiStateChecks.isOne(config.sourceType)) {
          EmojiTasks.recordRecentEmoji(item.model);
          EmojiPagerAdapter.this.emojiManager.onEmojiViewClick(v, item, pos, -1);
        } else if (pos == 4) {
          EmojiPagerSource source = (EmojiPagerSource) emojiPanelConfig
              .getChooseManager().currentSection;
          final int index = source.emojis.indexOf(item.model);
          EmojiPagerAdapter.this.emojiManager.onEmojiViewClick(v, item, pos, index);
        } else {
          EmojiPagerAdapter.this.emojiManager.onEmojiViewClick(v, item, pos, -1);
        }
      }
    };
  }

  /**
   * Both builders get the same container, pager, position, data holder and shared callback.
   */
  public View createPageView(ViewGroup container, int position) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, redirect, false, 5846);
    if (result.isSupported) {
      return (View) result.result;
    }
    if (chooseConfig.autoScroll) {
      return gridPanel.getEmojiView(container, viewPager, position, emojiPanelConfig, callback);
    }
    return listPanel.getView(container, viewPager, position, emojiPanelConfig, callback);
  }
}
