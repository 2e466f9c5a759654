/*
 * Lays out one page of the emoji picker as a GridView. The constructor picks column counts from
 * isLarge, setupGridView inflates and sizes the grid by mode, and setEmojiList pushes items into
 * the inner adapter. For each position, the adapter picks a row layout from mode and scene.
 * getView reuses rows through two view tags: one holds the EmojiViewHolder and one holds the item
 * the row last showed. EmojiViewHolder.bindItem resets the row, sends the item to a preview-text,
 * sticker, placeholder or plain-image binding, and then sets the hint. Each method first offers
 * the call to PatchProxy, and the body runs only when that result is not supported.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.emoji.base.EmojiBaseViewHolder;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.emoji.xmoji.EmojiAbTest;
import com.ss.android.ugc.aweme.emoji.xmoji.XmojiEntryConfig;
import com.ss.android.ugc.aweme.emoji.display.EmojiNamesKt;
import com.ss.android.ugc.aweme.emoji.panel.EmojiResourceProviderImpl;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.emoji.preview.PreviewEmojiModel;
import com.ss.android.ugc.aweme.emoji.utils.EmojiFileNames;
import com.ss.android.ugc.aweme.emoji.utils.EmojiImageLoader;
import com.ss.android.ugc.aweme.emoji.utils.EmojiViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A helper class to lay out an emoji page as a grid.
 */
public class EmojiGridPanel {
  /**
   * Handed to PatchProxy at the top of each method to decide whether the body below runs.
   */
  public static ChangeQuickRedirect redirect;
  public GridView gridView;
  /**
   * Tested for the values 1, 2, 4 and 5. It picks grid geometry in setupGridView, row layouts in
   * the adapter and hint visibility in the holder.
   */
  public int mode;
  public Context context;
  /**
   * Column count for modes 1 and 5, set by the constructor: 12 when isLarge, otherwise 7.
   */
  public int columnsLarge;
  /**
   * Column count for every mode except 1 and 5: 8 when isLarge, otherwise 4.
   */
  public int columnsSmall;
  public EmojiGridAdapter adapter;
  public ViewGroup parent;
  /**
   * When true, the grid uses the larger counts and dimensions, and rows hide an empty hint instead
   * of keeping its space.
   */
  public boolean isLarge;
  /**
   * Passed with an icon resource to XmojiEntryConfig.isIconMatch. In mode 4 that match decides the
   * special layout, hint and resource icon.
   */
  public int scene;
  public View rootView;

  /**
   * Inner class, so binding reads the panel's current mode, scene and isLarge.
   */
  public final class EmojiViewHolder extends
      EmojiBaseViewHolder<EmojiItem> {
    public static ChangeQuickRedirect redirect;
    public RemoteImageView imageView;
    public DmtTextView previewText;
    public TextView hintText;

    @Override
    public void recycle() {
    }

    @Override
    public void findViews() {
      // A layout may lack one of these ids, which is why most bind steps check the view for null
      // before using it.
      if (PatchProxy.proxy(new Object[0], this, redirect, false, 5822).isSupported) {
        return;
      }
      previewText = itemView.findViewById(R.id.cav);
      imageView = itemView.findViewById(R.id.ca0);
      hintText = itemView.findViewById(R.id.vf);
    }

    private void loadResourceImage(Context context, int drawable) {
      if (PatchProxy.proxy(new Object[]{context, new Integer(drawable)}, this, redirect, false, 5823).isSupported) {
        return;
      }
      String uri = "res://" + context.getPackageName() + "/" + drawable;
      EmojiImageLoader.loadImageUrl(imageView, uri);
    }

    private void bindPreviewText(Context context, EmojiItem item) {
      if (PatchProxy.proxy(new Object[]{context, item}, this, redirect, false, 5825).isSupported) {
        return;
      }
      if (previewText == null) return;
      previewText.setVisibility(View.VISIBLE);
      // The cast holds because bindItem only calls this when the model is a PreviewEmojiModel.
      PreviewEmojiModel emojiModel = (PreviewEmojiModel) item.model;
      previewText.setText(emojiModel.getPreviewEmoji());
      previewText.setContentDescription(
          context.getString(R.string.a_v, item.name));
    }

    private void bindStickerImage(Context context, EmojiItem item) {
      if (PatchProxy.proxy(new Object[]{context, item}, this, redirect, false, 5830).isSupported) {
        return;
      }
      if (imageView == null) return;
      imageView.setVisibility(View.VISIBLE);
      // The resource provider chooses the image. This is used for preview stickers that have an
      // icon and for non-sticker items that have a name, icon or code.
      EmojiResourceProviderImpl.getInstance(imageView.getContext()).bindImage(imageView, item);
      imageView.setContentDescription(item.name);
    }

    @Override
    public void bindItem(EmojiItem item, int position) {
      if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, redirect, false, 5824).isSupported) {
        return;
      }
      if (item == null) {
        return;
      }
      // Runs first so a reused row does not keep hint text or placeholder images from the item it
      // showed before.
      resetViews(item);
      Context context = itemView.getContext();
      // Branch order matters: preview stickers are caught before the general sticker branch, and
      // the placeholder test applies only to non-stickers. For example, a sticker with a
      // PreviewEmojiModel and iconRes 0 is shown as text.
      if (item.isSticker() && item.model instanceof PreviewEmojiModel) {
        if (item.iconRes > 0) {
          bindStickerImage(context, item);
        } else {
          bindPreviewText(context, item);
        }
      } else if (item.isSticker()) {// sticker image.
        bindSticker(context, item, position);
      } else if (TextUtils.isEmpty(item.name) && item.iconRes <= 0 && TextUtils
          .isEmpty(item.code)) {
        // this is a placeholder item
        if (imageView != null) imageView.setVisibility(View.GONE);
        if (hintText != null) hintText.setVisibility(View.GONE);
        if (previewText != null) previewText.setVisibility(View.GONE);
      } else {
        bindStickerImage(context, item);
      }
      // Runs after every branch, including placeholders, so it sets the hint's final text and
      // visibility.
      bindHint(item);
    }

    private void bindSticker(Context context, EmojiItem item, int position) {
      if (PatchProxy.proxy(new Object[]{context, item, new Integer(position)}, this, redirect, false, 5826).isSupported) {
        return;
      }
      if (imageView == null) {
        return;
      }
      imageView.setVisibility(View.VISIBLE);
      imageView.setDrawingCacheEnabled(true);
      // For type 2, the two recent-use drawables load from resources and any other icon loads from
      // the local emoji directory.
      if (item.model.getStickerType() == 2) {
        if (item.iconRes == R.drawable.ic_emoji_recently_31 || item.iconRes == R.drawable.ic_emoji_recently_dark_31) {
          loadResourceImage(context, item.iconRes);
        } else {
          loadLocalImage(item);
        }
        // A null or non-empty name gets the fixed description. Only an empty name gets the indexed
        // one, so at position 3 the string has 3 appended.
        if (item.name == null || !item.name.isEmpty()) {
          EmojiViewUtils.INSTANCE
              .setContentDescription(imageView, context.getResources().getString(R.string.a_x));
        } else {
          imageView.setContentDescription(
              context.getString(R.string.a_z) + position);
        }
      } else if (item.model.getStickerType() == 10) {
        // When the icon matches the scene's entry icon, the row loads that drawable. Otherwise it
        // falls back to the model's static URL.
        if (XmojiEntryConfig.isIconMatch(item.iconRes, scene)) {
          loadResourceImage(context, item.iconRes);
          hintText.setText(item.name);
          imageView.setContentDescription(
              context.getString(R.string.a_w));
        } else {
          loadStaticImage(item);
          imageView.setContentDescription(context.getString(R.string.a_t));
        }
      } else {
        // Other sticker types use the file on disk when it exists, loading it as static or
        // animated according to the model, and otherwise fall back to the static URL.
        String targetPath = EmojiFileNames.getFilePath(item.model);
        File file = new File(targetPath);
        if (file.exists()) {
          final boolean isStaticImage = EmojiNamesKt.isStatic(item.model);
          loadImageFromPath(targetPath, isStaticImage);
        } else {
          loadStaticImage(item);
        }
        if (!TextUtils.isEmpty(item.name)) {
          imageView.setContentDescription(
              context.getString(R.string.a_v, item.name));
        } else {
          imageView.setContentDescription(null);
        }
      }
    }

    /**
     * Same fallback as the last sticker branch, but the path is built from the shared directory
     * plus the model's file name.
     */
    private void loadLocalImage(EmojiItem item) {
      if (PatchProxy.proxy(new Object[]{item}, this, redirect, false, 5832).isSupported) {
        return;
      }
      String folder = EmojiFileNames.getDirectory();
      String fileName = EmojiFileNames.getFileName(item.model);
      File animationFile = new File(folder, fileName);
      if (animationFile.exists()) {
        boolean isStaticImage = EmojiNamesKt.isStatic(item.model);
        loadImageFromPath(animationFile.getAbsolutePath(), isStaticImage);
      } else {
        loadStaticImage(item);
      }
    }

    private void loadImageFromPath(String path, boolean staticImage) {
      if (PatchProxy.proxy(new Object[]{path, new Byte(staticImage ? (byte) 1 : (byte) 0)}, this, redirect, false, 5831).isSupported) {
        return;
      }
      String url = "file://" + path;
      if (staticImage) {
        EmojiImageLoader.showImageUrl(imageView, url);
      } else { //display animation emoji
        EmojiImageLoader.loadImageUrl(imageView, url);
      }
    }

    /**
     * Only stickers get a hint: every sticker in mode 2, and in mode 4 only a sticker whose icon
     * matches the scene's entry icon.
     */
    private boolean isHintVisible(EmojiItem item) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, redirect, false, 5833);
      if (result.isSupported) {
        return (Boolean) result.result;
      }
      return item.isSticker() && (mode == 2 ||
          (mode == 4 && XmojiEntryConfig
              .isIconMatch(item.iconRes, scene)));
    }

    private void loadStaticImage(EmojiItem item) {
      if (PatchProxy.proxy(new Object[]{item}, this, redirect, false, 5828).isSupported) {
        return;
      }
      final EmojiModel model = item.model;
      // Static models go through showImage and animated ones through loadImage, both with the
      // model's static URL.
      if (EmojiNamesKt.isStatic(model)) {
        EmojiImageLoader.showImage(imageView, model.getStaticUrl());
      } else {
        EmojiImageLoader.loadImage(imageView, model.getStaticUrl());
      }
    }

    private void bindHint(EmojiItem item) {
      if (PatchProxy.proxy(new Object[]{item}, this, redirect, false, 5827).isSupported) {
        return;
      }
      if (hintText == null) {
        return;
      }
      // The hint is made visible first, and the else branch hides it again only on large panels.
      // Small panels therefore keep an empty hint that still takes up space.
      hintText.setVisibility(View.VISIBLE);
      if (isHintVisible(item)) {
        hintText.setVisibility(View.VISIBLE);
        hintText.setText(EmojiNamesKt.getLocalizedName(item.model));
      } else {
        if (isLarge) {
          hintText.setVisibility(View.GONE);
        }
        hintText.setText("");
      }
    }

    private void resetViews(EmojiItem item) {
      if (PatchProxy.proxy(new Object[]{item}, this, redirect, false, 5829).isSupported) {
        return;
      }
      if (hintText != null) {
        hintText.setText("");
        if (isLarge) {
          hintText.setVisibility(View.GONE);
        }
      }
      if (imageView != null) {
        // Stickers with a static URL get a dark placeholder and failure image while loading. Other
        // items clear both, so a reused row drops a previous sticker's images.
        if (item.isSticker() && item.model.getStaticUrl() != null) {
          imageView.getHierarchy().setFailureImage(R.drawable.almostblack);
          imageView.getHierarchy().setPlaceholderImage(R.drawable.almostblack);
        } else {
          imageView.getHierarchy().setFailureImage((Drawable) null);
          imageView.getHierarchy().setPlaceholderImage((Drawable) null);
        }
      }
    }

    public EmojiViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Keeps its own list; setItems refills it, and the caller must then call notifyDataSetChanged,
   * as setEmojiList does.
   */
  public final class EmojiGridAdapter extends BaseAdapter {
    public static ChangeQuickRedirect redirect;
    public List<EmojiItem> items = new ArrayList<>();

    @Override
    public int getCount() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 5819);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      return items.size();
    }

    public void setItems(List<EmojiItem> emojiItems) {
      if (PatchProxy.proxy(new Object[]{emojiItems}, this, redirect, false, 5818).isSupported) {
        return;
      }
      // Refilling the adapter's own list means later edits to the caller's list do not reach the
      // grid, and a null argument throws from addAll.
      items.clear();
      items.addAll(emojiItems);
    }

    @Override
    public Object getItem(int position) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{ new Integer(position)}, this, redirect, false, 5817);
      if (result.isSupported) {
        return result.result;
      }
      return items.get(position);
    }

    @Override
    public long getItemId(int position) {
      // Positions serve as ids, so an id refers to a different item after setItems.
      return position;
    }

    @Override
    public int getViewTypeCount() {
      // Must cover every value getItemViewType returns, which are 0 and 1.
      return 2;
    }

    @Override
    public int getItemViewType(int position) {
      // Type 1 marks the positions that getLayoutResId gives a separate layout in modes 5 and 4.
      if (mode == 5 && position == items.size() - 1) {
        return 1;
      }
      if (mode == 4 && XmojiEntryConfig.isIconMatch(items.get(position).iconRes, scene)) {
        return 1;
      }
      return 0;
    }

    /**
     * Mode 1 picks a layout by EmojiAbTest.isEnabled(). In mode 5 the last cell has its own
     * layout. In mode 4 the scene's entry icon has its own layout. All other cells share the
     * default.
     */
    public int getLayoutResId(int position) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{ new Integer(position)}, this, redirect, false, 5821);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (mode == 1) {
        return EmojiAbTest.INSTANCE.isEnabled() ?
            2131493082 : 2131493081;
      } else if (mode == 5) {
        if (position == items.size() - 1) {
          return 2131493081;
        }
        return 2131493085;
      } else if (mode == 4 && XmojiEntryConfig
          .isIconMatch(items.get(position).iconRes, scene)) {
        return 2131493080;
      } else {
        return 2131493074;
      }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{ new Integer(position), convertView, parent}, this, redirect, false, 5820);
      if (result.isSupported) {
        return (View) result.result;
      }
      final EmojiItem item = items.get(position);
      // the view already shows this item
      if (convertView != null && item != null &&
          item.equals(convertView.getTag(R.id.bsq))) {
        // Skips rebinding when the reused view already shows an equal item, which avoids reloading
        // its image.
        return convertView;
      }
      EmojiViewHolder holder;
      // Only a new view is inflated with this position's layout; a reused view keeps the holder
      // stored under the bsp tag.
      if (convertView == null) {
        convertView = LayoutInflater.from(parent.getContext())
            .inflate(getLayoutResId(position), parent, false);
        holder = new EmojiViewHolder(convertView);
        convertView.setTag(R.id.bsp, holder);
      } else {
        holder = (EmojiViewHolder) convertView.getTag(R.id.bsp);
      }
      // Recording the item under the bsq tag lets the early return above recognise it next time.
      convertView.setTag(R.id.bsq, item);
      holder.bindItem(item, position);
      return convertView;
    }

  }

  /**
   * Needs the adapter that the constructor creates through setupGridView; the refresh call makes
   * the GridView rebind its rows.
   */
  public void setEmojiList(List<EmojiItem> items) {
    if (PatchProxy.proxy(new Object[]{items}, this, redirect, false, 5834).isSupported) {
      return;
    }
    adapter.setItems(items);
    adapter.notifyDataSetChanged();
  }

  /**
   * The fields must be set before setupGridView, which reads context, parent, mode and isLarge.
   * For example, isLarge true gives 12 and 8 columns, and false gives 7 and 4.
   */
  public EmojiGridPanel(ViewGroup parent, int mode, int scene, boolean isLarge) {
    this.isLarge = isLarge;
    this.context = parent.getContext();
    this.mode = mode;
    this.parent = parent;
    this.scene = scene;
    columnsLarge = this.isLarge ? 12 : 7;
    columnsSmall = this.isLarge ? 8 : 4;
    setupGridView();
  }

  private void setupGridView() {
    if (PatchProxy.proxy(new Object[0], this, redirect, false, 5835).isSupported) {
      return;
    }
    // With attachToRoot false, parent only supplies layout params, and rootView is not added to it
    // here.
    rootView = LayoutInflater.from(context)
        .inflate(R.layout.ajt, parent, false);
    gridView = rootView.findViewById(R.id.bp1);
    gridView.setSelector(android.R.color.transparent);
    // Extra width goes into the gaps between columns, so cells keep the column width set below.
    gridView.setStretchMode(android.widget.GridView.STRETCH_SPACING);
    gridView.setGravity(Gravity.CENTER);
    Resources resources = context.getResources();
    // Modes 1 and 5 use columnsLarge with their own column width and padding. Every other mode
    // uses columnsSmall.
    if (mode == 1 ||
        mode == 5) {
      gridView.setNumColumns(columnsLarge);
      gridView
          .setColumnWidth(resources.getDimensionPixelSize(isLarge ?
              2131165394 : 2131165393));
      int padding = resources.getDimensionPixelSize(R.dimen.alw);
      int paddingV = 0;
      // Vertical spacing is set only while the flag is off; with it on, the grid keeps the spacing
      // it was inflated with.
      if (!EmojiAbTest.INSTANCE.isEnabled()) {
        gridView.setVerticalSpacing(resources.getDimensionPixelSize(isLarge ?
            2131165398 : 2131165397));
      }
      gridView.setPadding(padding, paddingV, padding, paddingV);
    } else {
      int padding = 0;
      gridView.setNumColumns(columnsSmall);
      gridView.setColumnWidth(resources.getDimensionPixelSize(isLarge ? R.dimen.b0x : R.dimen.b0w));
      gridView.setVerticalSpacing(
          resources.getDimensionPixelSize(isLarge ? R.dimen.b20 : R.dimen.b1z));
      int paddingH = resources.getDimensionPixelSize(R.dimen.avj);
      gridView.setPadding(paddingH, padding, paddingH, padding);
    }
    // Created last, after the geometry is set; setEmojiList depends on it existing.
    adapter = new EmojiGridAdapter();
    gridView.setAdapter(adapter);
  }
}
