/*
 * A bottom-sheet dialog fragment for GIF search that cannot be cancelled by the back key or by
 * outside taps, dismisses itself on a back-key release or a tap on a close view, and docks its
 * window at the bottom of the screen. onCreate sets the style, and onCreateDialog builds the
 * dialog and installs its show and key listeners. When the dialog is shown, bindCloseButton finds
 * the close view in the container above the sheet. getBehavior finds the sheet's
 * BottomSheetBehavior and caches it in behavior, and dismiss uses it to change the sheet state
 * before dismissing. isCanceled is set in onCancel and decides in onStop whether window animations
 * are switched off.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ss.android.ugc.aweme.R;

import java.util.HashMap;

import kotlin.Metadata;

@Metadata
public class GifSearchDialog extends BottomSheetDialogFragment {
  /**
   * Each method of this class passes this field and its own number to PatchProxy.proxy first; when
   * the result reports isSupported, the method returns that result, or just returns, and its own
   * body does not run.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Set by getBehavior; a failed lookup stores null, so the lookup is tried again on the next
   * call.
   */
  public BottomSheetBehavior<View> behavior;
  
  public boolean isAnimating;
  
  /**
   * Set only in onCancel and never reset; onStop reads it.
   */
  public boolean isCanceled;
  
  /**
   * Id-to-View map, created on first use by _$_findCachedViewById and emptied in onDestroyView so
   * views of a destroyed hierarchy are not returned.
   */
  public HashMap viewCache;
  
  /**
   * A null window is ignored, so callers may pass the result of getWindow directly.
   */
  private final void applyWindowStyle(Window window) {
    if (PatchProxy.proxy(new Object[] { window }, this, changeQuickRedirect, false, 13246).isSupported)
      return; 
    if (window == null)
      return; 
    window.clearFlags(201326592);
    window.addFlags(-2147483648);
    window.setStatusBarColor(0);
  }
  
  /**
   * The walk is content view, then its parent (the sheet), then the sheet's parent (the
   * container). A null or non-View parent at any step leaves the close view without a listener and
   * reports nothing.
   */
  private final void bindCloseButton() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13245).isSupported)
      return; 
    // The close button sits in the container two levels above the content view.
    View contentView = getView();
    ViewParent parent;
    if (contentView != null) {
      parent = contentView.getParent();
    } else {
      parent = null;
    } 
    View sheetView = (parent instanceof View) ? (View)parent : null;
    ViewParent sheetParent;
    if (sheetView != null) {
      sheetParent = sheetView.getParent();
    } else {
      sheetParent = null;
    } 
    View containerView = (sheetParent instanceof View) ? (View)sheetParent : null;
    if (containerView != null) {
      View closeView = containerView.findViewById(R.id.sheet_close);
      if (closeView != null) {
        // The click goes through the overridden dismiss, so the sheet state change and the
        // state-loss fallback also apply here.
        closeView.setOnClickListener(new View.OnClickListener() {
              public static ChangeQuickRedirect changeQuickRedirect;
              
              public final void onClick(View view) {
                if (!PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 13241).isSupported)
                  GifSearchDialog.this.dismiss(); 
              }
            });
      } 
    } 
  }
  
  /**
   * Called from the show listener, so the parent lookup in bindCloseButton runs once the dialog
   * has been shown.
   */
  public static final void onDialogShown(GifSearchDialog dialog) {
    if (PatchProxy.proxy(new Object[] { dialog }, null, changeQuickRedirect, true, 13249).isSupported)
      return; 
    dialog.bindCloseButton();
  }
  
  /**
   * Does nothing if the map was never created.
   */
  public void _$_clearFindViewByIdCache() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13243).isSupported || this.viewCache == null)
      return; 
    this.viewCache.clear();
  }
  
  /**
   * The first call for an id looks the view up under getView and stores it; later calls return the
   * stored view. With no root view it returns null and stores nothing. An id that is not found
   * stores null, so it is looked up again next time.
   */
  public View _$_findCachedViewById(int id) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { new Integer(id) }, this, changeQuickRedirect, false, 13250);
    if (result.isSupported)
      return (View)result.result; 
    if (this.viewCache == null)
      this.viewCache = new HashMap<Object, Object>(); 
    View view = (View)this.viewCache.get(Integer.valueOf(id));
    if (view == null) {
      View rootView = getView();
      if (rootView == null)
        return null; 
      view = rootView.findViewById(id);
      this.viewCache.put(Integer.valueOf(id), view);
    } 
    return view;
  }
  
  /**
   * A cached behavior is returned as is. Otherwise the content view's parent must have
   * CoordinatorLayout.LayoutParams whose behavior is a BottomSheetBehavior; any other case yields
   * null.
   */
  public final BottomSheetBehavior<View> getBehavior() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13248);
    if (result.isSupported)
      return (BottomSheetBehavior<View>)result.result; 
    if (this.behavior != null)
      return this.behavior; 
    View contentView = getView();
    ViewParent parent;
    if (contentView != null) {
      parent = contentView.getParent();
    } else {
      parent = null;
    } 
    View sheetView = (parent instanceof View) ? (View)parent : null;
    ViewGroup.LayoutParams layoutParams;
    if (sheetView != null) {
      layoutParams = sheetView.getLayoutParams();
    } else {
      layoutParams = null;
    } 
    CoordinatorLayout.LayoutParams coordinatorParams = (layoutParams instanceof CoordinatorLayout.LayoutParams) ? (CoordinatorLayout.LayoutParams)layoutParams : null;
    CoordinatorLayout.Behavior sheetBehavior;
    if (coordinatorParams != null) {
      sheetBehavior = coordinatorParams.getBehavior();
    } else {
      sheetBehavior = null;
    } 
    this.behavior = (sheetBehavior instanceof BottomSheetBehavior) ? (BottomSheetBehavior<View>)sheetBehavior : null;
    return this.behavior;
  }
  
  @Override
  public void dismiss() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13253).isSupported)
      return; 
    // The sheet state is changed before the fragment is dismissed; when no behavior is found, the
    // method only dismisses.
    BottomSheetBehavior<View> bottomSheetBehavior = getBehavior();
    if (bottomSheetBehavior != null)
      bottomSheetBehavior.setState(4); 
    try {
      super.dismiss();
    } catch (IllegalStateException illegalStateException) {
      // Falls back when the regular dismiss is rejected.
      super.dismissAllowingStateLoss();
    } 
  }
  
  public void onCancel(DialogInterface dialogInterface) {
    if (PatchProxy.proxy(new Object[] { dialogInterface }, this, changeQuickRedirect, false, 13247).isSupported)
      return; 
    // Recorded before super.onCancel, so the flag is already set by the time onStop runs.
    this.isCanceled = true;
    super.onCancel(dialogInterface);
  }
  
  public void onCreate(Bundle bundle) {
    if (PatchProxy.proxy(new Object[] { bundle }, this, changeQuickRedirect, false, 13244).isSupported)
      return; 
    super.onCreate(bundle);
    // Called in onCreate so the style is in place before onCreateDialog builds the dialog.
    setStyle(1, R.style.ImBottomDialog);
  }
  
  @Override
  public Dialog onCreateDialog(Bundle bundle) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { bundle }, this, changeQuickRedirect, false, 13251);
    if (result.isSupported)
      return (Dialog)result.result; 
    Dialog dialog = super.onCreateDialog(bundle);
    // With cancelling turned off, neither the back key nor an outside tap cancels the dialog. The
    // key listener below dismisses instead, so a back press never reaches onCancel or sets
    // isCanceled.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          public final void onShow(DialogInterface dialogInterface) {
            if (!PatchProxy.proxy(new Object[] { dialogInterface }, this, changeQuickRedirect, false, 13239).isSupported)
              GifSearchDialog.onDialogShown(GifSearchDialog.this); 
          }
        });
    dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
            PatchProxyResult keyResult = PatchProxy.proxy(new Object[] { dialogInterface, new Integer(keyCode), event }, this, changeQuickRedirect, false, 13240);
            if (keyResult.isSupported)
              return ((Boolean)keyResult.result).booleanValue(); 
            // The listener returns true for both the down and the up event of the back key, so
            // neither reaches default handling; it returns false for every other key.
            boolean handled = true;
            // The back key is consumed and dismisses the dialog when released.
            if (event.getKeyCode() == 4) {
              if (event.getAction() == KeyEvent.ACTION_UP)
                GifSearchDialog.this.dismiss(); 
            } else {
              handled = false;
            } 
            return handled;
          }
        });
    // The window may be null; each setting is skipped in that case.
    Window window = dialog.getWindow();
    if (window != null) {
      window.setLayout(-1, -2);
      window.setGravity(Gravity.BOTTOM);
      window.setSoftInputMode(16);
    } 
    // Fetches the window again; the null check inside applyWindowStyle covers a missing window.
    applyWindowStyle(dialog.getWindow());
    return dialog;
  }
  
  public void onDestroyView() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13252).isSupported)
      return; 
    super.onDestroyView();
    // Runs after super.onDestroyView so later cache lookups start from an empty map.
    _$_clearFindViewByIdCache();
  }
  
  public void onStop() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13242).isSupported)
      return; 
    // Without a cancel, the window animation is switched off before stopping.
    if (!this.isCanceled)
      try {
        Window window;
        // A missing dialog or window just skips the step, and any exception is swallowed so
        // super.onStop always runs.
        Dialog dialog = getDialog();
        if (dialog != null) {
          window = dialog.getWindow();
        } else {
          window = null;
        } 
        if (window != null)
          window.setWindowAnimations(0); 
      } catch (Exception exception) {} 
    super.onStop();
  }
}
