/*
 * Builds a SheetDialog that shows a title, a close button and one row per item, each row inflated
 * from the same layout. The caller sets context, title, items, row layout and callbacks through
 * the chained setters, then calls createDialog. createDialog stores the dialog in a field and
 * gives SheetDialog.Builder an initializer. That initializer fills the title, wires the close
 * button and calls populate, which inflates the rows. Clicking a row calls itemCallback with false
 * for every row, then with true for the clicked row, so itemCallback draws the selection. Items,
 * layout and callbacks are read when rows are built, not when they are set.
 */
package com.ss.android.ugc.sicily.settingpage.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.ui.dialog.SheetDialog;
import com.ss.android.ugc.sicily.common.utils.DebugUtils;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SettingDialogs {

  /**
   * Builds a sheet dialog that shows one inflated row per item.
   */
  @Metadata
  public static final class DialogBuilder2<T> {

    /**
     * Shared by all builders and read by every PatchProxy.proxy call below; when a call reports
     * isSupported, the method skips its own body and returns the proxy result or nothing.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Used by LayoutInflater for each row and by SheetDialog.Builder.
     */
    public Context context;
    /**
     * Row layout inflated once per item; it stays 0 unless setLayoutRes is called.
     */
    public int layoutRes;
    public String title;

    /**
     * Assigned by createDialog; the close button reads it at click time, so it dismisses the
     * dialog created most recently.
     */
    public SheetDialog dialog;

    /**
     * Must be set before rows are populated, because both loops iterate it directly; row i and
     * child i of the container match item i.
     */
    public T[] items;
    /**
     * Optional; when null, rows keep whatever the inflated layout shows.
     */
    public Function2<? super View, ? super T, Unit> bindCallback;

    /**
     * The Boolean is true for the row just clicked and false for each row in the reset pass.
     */
    public Function3<? super View, ? super T, ? super Boolean, Unit> itemCallback;

    public DialogBuilder2(Context context) {
      this.context = context;
    }

    /**
     * Appends rows to the container; with three items, three children are added in array order,
     * after any children it already has.
     */
    private final void populateItems(final ViewGroup group) {
      if (PatchProxy.proxy(new Object[]{group}, this, quickRedirect, false, 66361)
        .isSupported) {
        return;
      }
      // An empty array adds no rows; each item is captured separately, so every listener reports
      // its own item.
      for (final T item : items) {
        // Passing the group with attachToRoot false gives the row the group's layout params; the
        // addView on the next line attaches it.
        final View view = LayoutInflater.from(context).inflate(layoutRes, group, false);
        group.addView(view);
        if (bindCallback != null) {
          bindCallback.invoke(view, item);
        }
        // The trailing 1 is the Kotlin default-argument mask, so the null in the first optional
        // position is replaced by its default.
        ViewClickKt.setDebouncedClickListener$default(view, null, new View.OnClickListener() {

          public static ChangeQuickRedirect quickRedirect;

          @Override
          public final void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 66352)
              .isSupported) {
              return;
            }
            // The reset pass runs first, so after a click the clicked row is the last one given
            // true.
            verify(DialogBuilder2.this, group);
            if (itemCallback != null) {
              itemCallback.invoke(view, item, true);
            }
          }

        }, 1, null);
      }
    }

    // Resets every row to the unselected state before the clicked one is marked.
    private final void verifyChildCount(ViewGroup group) {
      if (PatchProxy.proxy(new Object[]{group}, this, quickRedirect, false, 66355).isSupported) {
        return;
      }
      // Example: with 4 items and 5 children, a debug build throws; other builds skip the reset,
      // and the click handler still marks the clicked row.
      if (group.getChildCount() != items.length) {
        if (DebugUtils.isDebug()) {
          throw new IllegalStateException(group + " child count != " + items.length +
            "  size");
        }
        return;
      }

      // The count check above keeps index within the child range, so ViewGroupKt.get never goes
      // out of bounds.
      int i = 0;
      for (T t : items) {
        int index = i++;
        if (itemCallback != null) {
          itemCallback.invoke(ViewGroupKt.get(group, index), t, false);
        }
      }
    }

    /**
     * Each setter returns this so calls can be chained; when the proxy handles the call, its
     * result is returned in place of this.
     */
    public final DialogBuilder2<T> setTitle(String title) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{title}, this, quickRedirect, false, 66356);
      if (proxy.isSupported) {
        return (DialogBuilder2<T>) proxy.result;
      }
      this.title = title;
      return this;
    }

    public final DialogBuilder2<T> setItems(T[] items) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{items}, this, quickRedirect, false, 66364);
      if (proxy.isSupported) {
        return (DialogBuilder2<T>) proxy.result;
      }
      this.items = items;
      return this;
    }

    /**
     * Unlike the other setters, this one does not go through PatchProxy.
     */
    public final DialogBuilder2<T> setLayoutRes(int layoutRes) {
      this.layoutRes = layoutRes;
      return this;
    }

    public final DialogBuilder2<T> setBindCallback(Function2<? super View, ? super T, Unit> callback) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{callback}, this, quickRedirect, false, 66359);
      if (proxy.isSupported) {
        return (DialogBuilder2<T>) proxy.result;
      }
      this.bindCallback = callback;
      return this;
    }

    public final DialogBuilder2<T> setItemCallback(Function3<? super View, ? super T, ? super
    Boolean, Unit> itemCallback) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{itemCallback}, this, quickRedirect, false, 66362);
      if (proxy.isSupported) {
        return (DialogBuilder2<T>) proxy.result;
      }
      this.itemCallback = itemCallback;
      return this;
    }

    /**
     * Each call builds a new SheetDialog and overwrites the dialog field.
     */
    public final SheetDialog createDialog() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 66363);
      if (proxy.isSupported) {
        return (SheetDialog) proxy.result;
      }

      // Binds the title, the close button and the item rows once the dialog's view exists.
      final class DialogInitializer extends Lambda implements Function2 {

        public static ChangeQuickRedirect changeQuickRedirect;

        DialogInitializer() {
          super(2);
        }

        @Override
        public Object invoke(Object o, Object o2) {
          // Bridge for the untyped Function2 call; it casts to SheetDialog and View and returns
          // Unit.
          invoke((SheetDialog) o, (View) o2);
          return Unit.INSTANCE;
        }

        public final void invoke(SheetDialog dialog, final View contentView) {
          if (PatchProxy.proxy(new Object[]{dialog, contentView}, this, changeQuickRedirect, false, 66354)
            .isSupported) {
            return;
          }
          ((TextView) contentView.findViewById(R.id.dialog_title)).setText(title);
          ViewClickKt.setDebouncedClickListener$default(contentView.findViewById(R.id.dialog_close), null,
            new View.OnClickListener() {
              public static ChangeQuickRedirect quickRedirect;

              @Override
              public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 66353)
                  .isSupported) {
                  return;
                }
                SheetDialog dialog1 = DialogBuilder2.this.dialog;
                if (dialog1 != null) {
                  dialog1.dismiss();
                }
              }

            }, 1, null);
          // The dialog_items view must be a ViewGroup, or this cast throws.
          populate(DialogBuilder2.this, (ViewGroup) contentView.findViewById(R.id.dialog_items));
        }
      }

      // dialog_setting_sheet must contain a dialog_title TextView, a dialog_close view and a
      // dialog_items ViewGroup, which the initializer looks up.
      dialog = new SheetDialog.Builder(context, R.layout.dialog_setting_sheet)
        .setInitializer(new DialogInitializer())
        .build();
      return dialog;
    }

    /**
     * Static entry points that let the inner initializer and click listener reach the private
     * populateItems and verifyChildCount; the proxy call passes a null receiver and true for a
     * static method.
     */
    public static final void populate(DialogBuilder2 builder, ViewGroup group) {
      if (PatchProxy.proxy(new Object[]{builder, group}, null, quickRedirect, true, 66360).isSupported) {
        return;
      }
      builder.populateItems(group);
    }

    public static final void verify(DialogBuilder2 builder, ViewGroup group) {
      if (PatchProxy.proxy(new Object[]{builder, group}, null, quickRedirect, true, 66358).isSupported) {
        return;
      }
      builder.verifyChildCount(group);
    }
  }
}
