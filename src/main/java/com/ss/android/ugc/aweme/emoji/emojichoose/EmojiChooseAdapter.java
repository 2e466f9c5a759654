/*
 * Feeds a RecyclerView of emoji choices from the choose manager that pageManager holds, and picks
 * one of three item layouts: a text cell for view type 5, or, for any other type, one of two image
 * layouts chosen by tabAdapter.autoScroll. Image holders load their picture from a URL, a resource
 * id or a drawable, set the image padding by item type, and show a HiEmojiGuide for type 7 items.
 * That guide lives in the shared emojiHelper field until reset() unregisters it. A cell counts as
 * selected if its position matches the manager's selectedIndex at bind time. Clicking an
 * unselected cell calls pageManager.onPageSelected with the bound position. Most methods first ask
 * PatchProxy whether a replacement handles the call, and if so they return its result without
 * running their own body.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.emoji.base.EmojiBaseViewHolder;
import com.ss.android.ugc.aweme.emoji.base.EmojiDataHolder;
import com.ss.android.ugc.aweme.emoji.base.EmojiItem2;
import com.ss.android.ugc.aweme.emoji.cache.EmojiSizes;
import com.ss.android.ugc.aweme.emoji.hiemoji.HiEmojiGuide;
import com.ss.android.ugc.aweme.emoji.utils.EmojiImageLoader;

/**
 * Shows the items of pageManager's child manager. Item count, view types, items and the selected
 * index all come from there, so pageManager must be non-null before the RecyclerView lays out.
 * Clicks only forward the tab's position to pageManager's onPageSelected; the adapter keeps no
 * selection of its own.
 */
public class EmojiChooseAdapter extends RecyclerView.Adapter {
  /**
   * Passed to each PatchProxy.proxy call of this class; each method passes its own distinct number
   * alongside it.
   */
  public static ChangeQuickRedirect redirect;
  
  /**
   * Created by the first type 7 item that binds and then shared by all holders; it stays null
   * until then.
   */
  public HiEmojiGuide emojiHelper;
  
  /**
   * Supplies the sections, the selected index and the onPageSelected callback; every count, type
   * and bind call reads it, so it must be set.
   */
  public EmojiDataHolder pageManager;
  
  /**
   * Only its autoScroll flag is read here. It picks the image layout, decides which view carries
   * the selected state, and decides whether image holders run the base recycle step.
   */
  public EmojiChooseConfig tabAdapter;
  
  /**
   * Unregisters the guide but keeps the reference, so a later type 7 bind calls show on the same
   * instance again.
   */
  public void reset() {
    if (PatchProxy.proxy(new Object[0], this, redirect, false, 5923).isSupported)
      return; 
    HiEmojiGuide hiEmojiGuide = this.emojiHelper;
    if (hiEmojiGuide != null)
      hiEmojiGuide.unregister(); 
  }
  
  @Override
  public int getItemCount() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 5922);
    if (result.isSupported)
      return ((Integer) result.result).intValue(); 
    // The list length follows the manager's section count, so the adapter has no list of its own
    // to keep in sync.
    return this.pageManager.getChooseManager().getSectionCount();
  }
  
  @Override
  public int getItemViewType(int position) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { new Integer(position) }, this, redirect, false, 5921);
    if (result.isSupported)
      return ((Integer) result.result).intValue(); 
    // The section's own type becomes the view type, which createEmojiHolder maps to a layout; type
    // 5 gives a text cell.
    return this.pageManager.getChooseManager().getSectionAt(position).getType();
  }
  
  public EmojiChooseAdapter(EmojiDataHolder pageManager, EmojiChooseConfig config) {
    this.pageManager = pageManager;
    this.tabAdapter = config;
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because createEmojiHolder only returns EmojiBaseViewHolder subclasses.
    bindEmojiHolder((EmojiBaseViewHolder) holder, position);
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createEmojiHolder(parent, viewType);
  }
  
  public void bindEmojiHolder(EmojiBaseViewHolder holder, int position) {
    if (PatchProxy.proxy(new Object[] { holder, new Integer(position) }, this, redirect, false, 5924).isSupported)
      return; 
    // Uses the same section lookup as getItemViewType, so the holder's layout matches the item it
    // receives.
    holder.bindItem(this.pageManager.getChooseManager().getSectionAt(position), position);
  }
  
  public EmojiBaseViewHolder<EmojiItem2> createEmojiHolder(ViewGroup parent, int viewType) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { parent, new Integer(viewType) }, this, redirect, false, 5920);
    if (result.isSupported)
      return (EmojiBaseViewHolder<EmojiItem2>) result.result; 
    // View type 5 is a text entry, everything else shows an image
    if (viewType == 5) {
      View view = LayoutInflater.from(parent.getContext()).inflate(2131493090, parent, false);
      return new TextViewHolder(view);
    } 
    View view;
    // When autoScroll is on, bindItem calls checkImage.setSelected, so the layout inflated in that
    // case has to contain the check view.
    if (this.tabAdapter.autoScroll) {
      view = LayoutInflater.from(parent.getContext()).inflate(2131493088, parent, false);
    } else {
      view = LayoutInflater.from(parent.getContext()).inflate(2131493087, parent, false);
    } 
    return new EmojiViewHolder(view);
  }
  
  /**
   * Image cell. It keeps the image's inflated padding so that each bind rebuilds padding from
   * those values rather than from whatever an earlier bind left behind.
   */
  public class EmojiViewHolder extends EmojiBaseViewHolder<EmojiItem2> {
    public static ChangeQuickRedirect redirect;
    
    public ImageView checkImage;
    
    public RemoteImageView image;
    
    /**
     * Captured in findViews. The padding methods read it but never write it, so shifts made for
     * one item do not build up on a reused holder.
     */
    public Rect padding;
    
    /**
     * Used for type 7 items: it keeps the side padding and sets the top and bottom padding to
     * zero.
     */
    private void applyHorizontalPadding() {
      if (PatchProxy.proxy(new Object[0], this, redirect, false, 5914).isSupported)
        return; 
      this.image.setPadding(this.padding.left, 0, this.padding.right, 0);
    }
    
    @Override
    public void recycle() {
      if (PatchProxy.proxy(new Object[0], this, redirect, false, 5912).isSupported)
        return; 
      // With autoScroll on, the base recycle step is skipped for image cells.
      if (!EmojiChooseAdapter.this.tabAdapter.autoScroll)
        super.recycle(); 
    }
    
    /**
     * Restores the full captured padding, which undoes any shift that centerImage or
     * applyHorizontalPadding made while the holder showed another item.
     */
    private void applyFullPadding() {
      if (PatchProxy.proxy(new Object[0], this, redirect, false, 5909).isSupported)
        return; 
      this.image.setPadding(this.padding.left, this.padding.top, this.padding.right, this.padding.bottom);
    }
    
    @Override
    public void findViews() {
      if (PatchProxy.proxy(new Object[0], this, redirect, false, 5908).isSupported)
        return; 
      this.image = (RemoteImageView)this.itemView.findViewById(2131298839);
      this.checkImage = (ImageView)this.itemView.findViewById(2131298833);
      // Has to run before any bind, because every padding method dereferences the padding field.
      savePadding();
    }
    
    private void savePadding() {
      if (PatchProxy.proxy(new Object[0], this, redirect, false, 5913).isSupported)
        return; 
      // Reuses one Rect, so repeated calls overwrite the values instead of allocating a new Rect.
      if (this.padding == null)
        this.padding = new Rect(); 
      this.padding.left = this.image.getPaddingLeft();
      this.padding.top = this.image.getPaddingTop();
      this.padding.right = this.image.getPaddingRight();
      this.padding.bottom = this.image.getPaddingBottom();
    }
    
    // Shifts the padding so the image content sits centred in a cell of the shared emoji size
    private void centerImage() {
      if (PatchProxy.proxy(new Object[0], this, redirect, false, 5911).isSupported)
        return; 
      // Assumes the layout params hold fixed pixel sizes. A MATCH_PARENT or WRAP_CONTENT value
      // would yield a meaningless content size.
      int contentWidth = this.image.getLayoutParams().width - this.padding.left - this.padding.right;
      int contentHeight = this.image.getLayoutParams().height - this.padding.top - this.padding.bottom;
      // Example: a width of 40 with side padding of 4 and 4 gives contentWidth 32. With itemSize
      // 36 the offset is 2, so the side padding becomes 2 and 2 and the content widens to 36.
      // Integer division drops an odd pixel, and content wider than itemSize gives a negative
      // offset, which adds padding instead.
      int horizontalOffset = (EmojiSizes.itemSize - contentWidth) / 2;
      int verticalOffset = (EmojiSizes.itemSize - contentHeight) / 2;
      this.image.setPadding(this.padding.left - horizontalOffset, this.padding.top - verticalOffset, this.padding.right - horizontalOffset, this.padding.bottom - verticalOffset);
    }
    
    public EmojiViewHolder(View view) {
      super(view);
    }
    
    @Override
    public void bindItem(EmojiItem2 item, int position) {
      if (PatchProxy.proxy(new Object[] { item, new Integer(position) }, this, redirect, false, 5915).isSupported)
        return; 
      // Types 2 and 6 load from a URL. Other types use the resource id when it is positive, or
      // else the drawable; when neither exists, setImage is not called.
      if (item.getType() == 2 || item.getType() == 6) {
        EmojiImageLoader.showImageUrl(this.image, item.getIconUrl());
      } else if (item.getIconResId() > 0) {
        this.image.setImageResource(item.getIconResId());
      } else {
        Drawable drawable = item.getIcon();
        if (drawable != null)
          this.image.setImageDrawable(drawable); 
      } 
      if (item.getType() == 7) {
        if (EmojiChooseAdapter.this.emojiHelper == null)
          EmojiChooseAdapter.this.emojiHelper = new HiEmojiGuide(); 
        // The guide is attached to this cell's view every time a type 7 item binds.
        EmojiChooseAdapter.this.emojiHelper.show(this.itemView);
      } 
      // Type 6 is centred to itemSize, type 7 keeps only side padding, and every other type gets
      // the full captured padding.
      if (item.getType() == 6) {
        centerImage();
      } else if (item.getType() == 7) {
        applyHorizontalPadding();
      } else {
        applyFullPadding();
      } 
      // The delegate is installed only when a title exists. It keeps the framework's node info and
      // then adds the description and the Button class.
      if (!TextUtils.isEmpty(item.getTitle()))
        androidx.core.view.ViewCompat.setAccessibilityDelegate(this.image, new androidx.core.view.AccessibilityDelegateCompat() { @Override public void onInitializeAccessibilityNodeInfo(View view, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) { super.onInitializeAccessibilityNodeInfo(view, info); applyAccessibility(item, view, info); } }); 
      boolean selected;
      // The selected state is fixed at bind time from the manager's index, so it changes only when
      // the item is bound again.
      if (position == EmojiChooseAdapter.this.pageManager.getChooseManager().selectedIndex) {
        selected = true;
      } else {
        selected = false;
      } 
      if (EmojiChooseAdapter.this.tabAdapter.autoScroll) {
        this.checkImage.setSelected(selected);
      } else {
        this.image.setSelected(selected);
      } 
      this.image.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect redirect;
            
            @Override
            public void onClick(View view) {
              if (PatchProxy.proxy(new Object[] { view }, this, redirect, false, 5907).isSupported)
                return; 
              // Clicks on an already selected cell are ignored. Both views are checked because,
              // depending on autoScroll, either one may carry the selected state.
              if ((EmojiViewHolder.this.image != null && EmojiViewHolder.this.image.isSelected()) || (EmojiViewHolder.this.checkImage != null && EmojiViewHolder.this.checkImage.isSelected()))
                return; 
              // onPageSelected receives the tab position captured when this holder was bound.
              EmojiChooseAdapter.this.pageManager.onPageSelected(position);
            }
          });
    }
    
    /**
     * Sets the non-empty title as the content description and reports the node to accessibility
     * services as a Button.
     */
    public static void applyAccessibility(EmojiItem2 item, View view, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
      if (PatchProxy.proxy(new Object[] { item, view, info }, null, redirect, true, 5910).isSupported)
        return; 
      if (!TextUtils.isEmpty(item.getTitle()))
        view.setContentDescription(item.getTitle()); 
      info.setClassName(Button.class.getName());
    }
  }
  
  /**
   * Text cell for view type 5. Its selected state and click handling match the image holder, but
   * they always use the text view itself.
   */
  public class TextViewHolder extends EmojiBaseViewHolder<EmojiItem2> {
    public static ChangeQuickRedirect redirect;
    
    public DmtTextView textView;
    
    @Override
    public void findViews() {
      if (PatchProxy.proxy(new Object[0], this, redirect, false, 5917).isSupported)
        return; 
      this.textView = (DmtTextView)this.itemView.findViewById(2131298839);
    }
    
    public TextViewHolder(View view) {
      super(view);
    }
    
    @Override
    public void bindItem(EmojiItem2 item, int position) {
      if (PatchProxy.proxy(new Object[] { item, new Integer(position) }, this, redirect, false, 5919).isSupported)
        return; 
      // Clears the padding on every bind so the text fills the whole cell.
      this.textView.setPadding(0, 0, 0, 0);
      // Text is set only for type 5. The adapter creates this holder only for view type 5, so in
      // practice each bound item passes this check.
      if (item.getType() == 5)
        this.textView.setText(item.getTitle()); 
      if (!TextUtils.isEmpty(item.getTitle()))
        androidx.core.view.ViewCompat.setAccessibilityDelegate(this.textView, new androidx.core.view.AccessibilityDelegateCompat() { @Override public void onInitializeAccessibilityNodeInfo(View view, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) { super.onInitializeAccessibilityNodeInfo(view, info); applyAccessibility(item, view, info); } }); 
      boolean selected = false;
      int selectedIndex = EmojiChooseAdapter.this.pageManager.getChooseManager().selectedIndex;
      DmtTextView dmtTextView = this.textView;
      if (position == selectedIndex)
        selected = true; 
      dmtTextView.setSelected(selected);
      this.textView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect redirect;
            
            @Override
            public void onClick(View view) {
              if (PatchProxy.proxy(new Object[] { view }, this, redirect, false, 5916).isSupported)
                return; 
              // A click on the selected tab's text does nothing.
              if (TextViewHolder.this.textView.isSelected())
                return; 
              EmojiChooseAdapter.this.pageManager.onPageSelected(position);
            }
          });
    }
    
    public static void applyAccessibility(EmojiItem2 item, View view, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
      if (PatchProxy.proxy(new Object[] { item, view, info }, null, redirect, true, 5918).isSupported)
        return; 
      if (!TextUtils.isEmpty(item.getTitle()))
        view.setContentDescription(item.getTitle()); 
      info.setClassName(Button.class.getName());
    }
  }
}
