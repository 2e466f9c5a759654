/*
 * Draws a sticky section title at the top of a RecyclerView. counts holds how many items each
 * section has, and headers holds the matching header keys. getTitleForPosition maps a position
 * counted from sectionStart to a section and turns its key into display text. onDrawOver paints
 * that text for the first visible item on a bar, slides the bar up as the next section arrives,
 * and adds an icon beside the friend title. getItemOffsets and onDraw only defer to the base
 * class, so items get no extra spacing.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.config.ImConfig2;

import java.util.List;

public class SectionHeaderDecoration extends RecyclerView.ItemDecoration {
   public static ChangeQuickRedirect quickRedirect;
   /**
    * Bar height, 32dp converted to pixels.
    */
   public float headerHeight;
   /**
    * Indexed in step with counts, so it must be at least as long as counts or headers.get throws.
    */
   public List<String> headers;
   /**
    * Reset to false at the start of each onDrawOver and set true only once a non-empty title is
    * found.
    */
   public boolean headerVisible;
   /**
    * Full font box height, bottom minus top, truncated to whole pixels.
    */
   public int textHeight;
   public int textDescent;
   public float textPadding;
   public Paint backgroundPaint;
   public Paint textPaint;
   public Rect textBounds;
   public List<Integer> counts;
   /**
    * Adapter position where sections begin; while the first visible item is before it, no header
    * is drawn.
    */
   public int sectionStart;
   public Context context;
   public Resources resources;
   public Bitmap icon;
   public Rect iconBounds;
   public float iconSize;
   public float iconSpacing;
   /**
    * Display text from the latest lookup, including a null result. Both lookups in onDrawOver
    * update it, so after the position + 1 checks it holds the next item's title.
    */
   public String lastTitle;
   public boolean showIcon;
   /**
    * Defaults to -1, which takes the invite title at position 0.
    */
   public int listType = -1;

   public SectionHeaderDecoration(Context context, List<String> headers, List<Integer> counts) {
      this.context = context;
      this.resources = this.context.getResources();
      this.headerHeight = UIUtils2.dip2Px(this.context, 32.0F);
      this.backgroundPaint = new Paint();
      this.backgroundPaint.setColor(this.resources.getColor(2131099806));
      this.textPaint = new Paint();
      this.textPaint.setColor(this.resources.getColor(R.color.notice_sub_tab_text));
      this.textPaint.setTextSize(UIUtils2.dip2Px(this.context, 13.0F));
      Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
      this.textHeight = (int) (fontMetrics.bottom - fontMetrics.top);
      this.textDescent = (int) fontMetrics.bottom;
      this.textPadding = UIUtils2.dip2Px(this.context, 16.0F);
      this.textBounds = new Rect();
      this.iconSpacing = UIUtils2.dip2Px(this.context, 2.0F);
      // Requires the drawable to be a BitmapDrawable, or the cast throws.
      this.icon = ((BitmapDrawable) this.resources.getDrawable(2131232335)).getBitmap();
      this.iconSize = UIUtils2.dip2Px(this.context, 16.0F);
      float size = this.iconSize;
      this.iconBounds = new Rect(0, 0, (int) size, (int) size);
      this.headers = headers;
      this.counts = counts;
   }

   private String getTitleForPosition(int position) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, quickRedirect, false, 26072);
      if (result.isSupported) {
         return (String) result.result;
      } else {
         int total = 0;
         int index = 0;

         // Find the section that contains the position
         while (true) {
            // Walks cumulative counts. With counts [2, 3], positions 0-1 give section 0, positions
            // 2-4 give section 1, and position 5 runs past the end and gives -1.
            if (index >= this.counts.size()) {
               index = -1;
               break;
            }

            total += this.counts.get(index);
            if (position < total) {
               break;
            }

            ++index;
         }

         String header;
         if (index != -1) {
            header = this.headers.get(index);
         } else {
            header = null;
         }

         String title = header;
         // A null or empty key falls back to lastTitle when lastTitle is non-empty. That fallback
         // also covers positions past the last section.
         if (TextUtils.isEmpty(header)) {
            title = header;
            if (!TextUtils.isEmpty(this.lastTitle)) {
               title = this.lastTitle;
            }
         }

         // The fallback value is display text, so it matches none of these keys and is kept
         // unchanged unless position is 0.
         if ("recent".equals(title)) {
            title = this.context.getString(R.string.im_member_status_request);
         } else if ("live_admin".equals(title)) {
            title = this.context.getString(R.string.im_chat_room_in_room);
         } else if ("inRoom".equals(title)) {
            // A null title makes onDrawOver draw nothing, and it also clears lastTitle.
            title = null;
         } else if ("active".equals(title)) {
            title = this.context.getString(R.string.active_now);
         } else if ("Friend".equals(title)) {
            // listType 8, or 0 with the new friend list style, gives the friend text; every other
            // listType gives the follow text.
            if (this.listType != 8 && (this.listType != 0 || !ImConfig2.isNewFriendListStyle())) {
               title = this.context.getString(R.string.im_member_status_follow);
            } else {
               title = this.context.getString(R.string.im_member_status_friend);
            }
         } else if (position == 0) {
            index = this.listType;
            if (index == 0) {
               title = this.context.getString(R.string.im_member_status_follow);
            } else if (index == -1 || index == 1 || index == 20) {
               title = this.context.getString(R.string.im_member_status_invite);
            }
         }

         this.lastTitle = title;
         return title;
      }
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, quickRedirect, false, 26071).isSupported) {
         return;
      }

      super.getItemOffsets(outRect, view, parent, state);
   }

   @Override
   public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
      if (PatchProxy.proxy(new Object[]{canvas, parent, state}, this, quickRedirect, false, 26070).isSupported) {
         return;
      }

      super.onDraw(canvas, parent, state);
   }

   @Override
   public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
      if (PatchProxy.proxy(new Object[]{canvas, parent, state}, this, quickRedirect, false, 26073).isSupported) {
         return;
      }

      super.onDrawOver(canvas, parent, state);
      this.headerVisible = false;
      // The layout manager must be a LinearLayoutManager or a subclass of it, or the cast throws.
      LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
      if (layoutManager == null) {
         return;
      }

      // -1 means no item is visible.
      int firstVisible = layoutManager.findFirstVisibleItemPosition();
      if (firstVisible == -1) {
         return;
      }

      if (firstVisible >= this.sectionStart) {
         byte hidesAtSectionStart;
         // For listTypes 10, 11 and 12, and for 0 with the new style, no header is drawn while the
         // section's first item is the first completely visible one.
         if (this.listType != 11 && this.listType != 10 && (this.listType != 0 || !ImConfig2.isNewFriendListStyle()) && this.listType != 12) {
            hidesAtSectionStart = 0;
         } else {
            hidesAtSectionStart = 1;
         }

         if (hidesAtSectionStart != 0 && layoutManager.findFirstCompletelyVisibleItemPosition() == this.sectionStart) {
            return;
         }

         RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(firstVisible);
         if (holder == null) {
            return;
         }

         // Makes the position section-relative; for example, sectionStart 1 and firstVisible 4
         // give position 3.
         int position = firstVisible - this.sectionStart;
         View itemView = holder.itemView;
         String title = this.getTitleForPosition(position);
         StringBuilder debugText = new StringBuilder("title:   ");
         debugText.append(title);
         if (TextUtils.isEmpty(title)) {
            return;
         }

         this.headerVisible = true;
         this.showIcon = false;
         // The icon is tied to the exact friend text, so a title that comes from any other key
         // gets no icon.
         if (TextUtils.equals(this.context.getString(R.string.im_member_status_friend), title)) {
            this.showIcon = true;
         }

         // Push the header up when the next section's header reaches it
         boolean translated = false;
         // Slides the bar up when the next item has a different title and the current item's
         // bottom is above the bar's bottom. For example, with headerHeight 96, top -60 and height
         // 100, the bottom is 40 and the bar shifts by -56.
         if (this.getTitleForPosition(position + 1) != null && !TextUtils.equals(this.getTitleForPosition(position + 1), title) && itemView.getHeight() + itemView.getTop() < this.headerHeight) {
            canvas.save();
            canvas.translate(0.0F, itemView.getHeight() + itemView.getTop() - this.headerHeight);
            translated = true;
         }

         this.textBounds.set(0, 0, parent.getRight() - parent.getPaddingRight(), (int) (parent.getPaddingTop() + this.headerHeight));
         // Replaces the constructor's background color on every draw.
         this.backgroundPaint.setColor(this.resources.getColor(R.color.status_bar_bg));
         canvas.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + this.headerHeight, this.backgroundPaint);
         // Baseline centres the font box in the bar and then lifts it by the descent. For example,
         // paddingTop 0, headerHeight 96, textHeight 40 and descent 10 give 96 - 28 - 10 = 58.
         canvas.drawText(title, itemView.getPaddingLeft() + this.textPadding, parent.getPaddingTop() + this.headerHeight - (this.headerHeight - this.textHeight) / 2.0F - this.textDescent, this.textPaint);
         if (this.listType != 8 && this.showIcon) {
            // Overwrites the textBounds set above with the measured title width, which then places
            // the icon just past the text plus iconSpacing.
            this.textPaint.getTextBounds(title, 0, title.length(), this.textBounds);
            float iconLeft = parent.getPaddingLeft() + this.textPadding + this.textBounds.width() + this.iconSpacing;
            float iconTop = parent.getPaddingTop() + (this.headerHeight - this.textHeight) / 2.0F + this.textDescent - this.iconSpacing;
            Rect bounds = this.iconBounds;
            float size = this.iconSize;
            bounds.set((int) iconLeft, (int) iconTop, (int) (iconLeft + size), (int) (iconTop + size));
            canvas.drawBitmap(this.icon, null, this.iconBounds, this.textPaint);
         }

         // Restores the canvas only when it was saved, keeping save and restore balanced.
         if (translated) {
            canvas.restore();
         }
      }

   }
}
