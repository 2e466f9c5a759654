/*
 * Sets up a fragment with an input field that watches the soft keyboard, closes it on outside taps
 * and pops the parent's child back stack on the back key. onViewCreated runs the subclass hooks
 * initViews and initListeners first, then builds an InputViewBuilder on the root view and installs
 * the touch listener. Keyboard shown and hidden events from the builder's listener go to the
 * overridable hooks adjustPosition, onInputPositionChanged and onInputDismissed, then to the
 * ActionCallback, and update inputVisible. The root view must be a ViewGroup, and subclasses
 * supply the layout and the edit field.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.sugar.input.KeyboardHeightPopup;
import com.ss.android.ugc.aweme.base.fragment.BaseFragment;
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.im.sdk.detail.api.ActionCallback;
import com.ss.android.ugc.aweme.im.sdk.detail.api.Closer;
import com.ss.android.ugc.image.ImageModuleProvider;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public abstract class BaseInputFragment extends BaseFragment {
   public static ChangeQuickRedirect changeRedirect;
   public static final Companion companion = new Companion((DefaultConstructorMarker) null);
   /**
    * Set true when the keyboard is reported shown and false when hidden; it only mirrors the last
    * callback and is not read here.
    */
   public boolean inputVisible;
   /**
    * Rebuilt on each onViewCreated and released in onDestroy; holds the keyboard listener built in
    * setupInputView.
    */
   public InputViewBuilder inputHelper;
   /**
    * Read when each keyboard callback fires, not when it is registered, so replacing it later
    * redirects events; if it is null at setup, no keyboard tracking is installed.
    */
   public ActionCallback listener;
   public final Closer sessionParams;
   /**
    * Lazily created map from view id to the looked-up View; emptied when the view hierarchy is
    * destroyed.
    */
   public HashMap viewCache;

   public BaseInputFragment(Closer sessionParams, ActionCallback listener) {
      this.sessionParams = sessionParams;
      this.listener = listener;
   }

   // True when the touch ends outside the given edit field.
   private final boolean isTouchOutsideEdit(View view, MotionEvent event) {
      // Each method first asks PatchProxy; when the result reports isSupported, the proxy's result
      // is returned and the body below is skipped.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event}, this, changeRedirect, false, 18259);
      if (result.isSupported) {
         return (Boolean) result.result;
      }
      float rawX = event.getRawX();
      float rawY = event.getRawY();
      // Uses raw screen coordinates and counts only ACTION_UP, so a gesture counts only once it
      // ends; a null or non-EditText view always gives false, e.g. with the default
      // getEditTargetView returning null, taps never close the keyboard.
      return view != null && view instanceof EditText && event.getAction() == MotionEvent.ACTION_UP
            && !ImageModuleProvider.getViewHelper().isPointInView(view, (int) rawX, (int) rawY);
   }

   /**
    * Static bridge used by the root touch listener to reach the private check on a given fragment.
    */
   public static final boolean callIsTouchOutsideEdit(BaseInputFragment fragment, View view, MotionEvent event) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment, view, event}, null, changeRedirect, true, 18254);
      if (result.isSupported) {
         return (Boolean) result.result;
      }
      return fragment.isTouchOutsideEdit(view, event);
   }

   private final void setupInputView() {
      if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 18252).isSupported) {
         return;
      }
      if (this.listener == null) {
         return;
      }
      // Releases any builder left from an earlier view before replacing it, so a recreated view
      // does not keep an old keyboard listener attached.
      if (this.inputHelper != null) {
         this.inputHelper.release();
      }
      this.inputHelper = new InputViewBuilder();
      InputViewBuilder helper = this.inputHelper;
      if (helper != null) {
         Context context = this.getContext();
         if (context == null) {
            // A fragment without a context at this point fails here rather than building the input
            // view.
            Intrinsics.throwNpe();
         }
         InputViewBuilder builder = helper.setContext(context);
         if (builder != null) {
            View root = this.getView();
            if (root == null) {
               // The root view is cast to ViewGroup below, so a missing view is reported as a
               // failed cast.
               throw new TypeCastException("null cannot be cast to non-null type");
            }
            builder.build((ViewGroup) root, new KeyboardHeightPopup.KeyboardListener() {
               public static ChangeQuickRedirect changeRedirect;

               @Override
               public void onKeyboardHidden() {
                  if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 18248).isSupported) {
                     return;
                  }
                  // Hook runs before the callback's onDone, so subclasses update their own state
                  // first; the visibility flag is cleared last.
                  BaseInputFragment.this.onInputDismissed();
                  ActionCallback callback = BaseInputFragment.this.listener;
                  if (callback != null) {
                     callback.onDone();
                  }
                  BaseInputFragment.this.inputVisible = false;
               }

               @Override
               public void onKeyboardShown(int height) {
                  if (PatchProxy.proxy(new Object[]{new Integer(height)}, this, changeRedirect, false, 18249).isSupported) {
                     return;
                  }
                  // Keyboard height goes through adjustPosition; with the default identity, a 600
                  // px keyboard gives position 600 to both the hook and onSelect.
                  int position = BaseInputFragment.this.adjustPosition(height);
                  BaseInputFragment.this.onInputPositionChanged(position);
                  ActionCallback callback = BaseInputFragment.this.listener;
                  if (callback != null) {
                     callback.onSelect(position);
                  }
                  BaseInputFragment.this.inputVisible = true;
               }
            });
         }
      }
   }

   private final void setupTouchListener() {
      if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 18258).isSupported) {
         return;
      }
      View root = this.getView();
      if (root != null) {
         root.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final boolean onTouch(View view, MotionEvent event) {
               PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event}, this, changeRedirect, false, 18250);
               if (result.isSupported) {
                  return (Boolean) result.result;
               }
               // Asked on every touch event, so a subclass can return a different field over time.
               View editView = BaseInputFragment.this.getEditTargetView();
               if (BaseInputFragment.callIsTouchOutsideEdit(BaseInputFragment.this, editView, event)) {
                  // Consumes the release that ended outside the field after hiding the keyboard
                  // for the touched view.
                  KeyboardUtils.hideSoftInput(view);
                  return true;
               }
               // Claiming ACTION_DOWN keeps the rest of the gesture coming to this listener, so
               // the later ACTION_UP can be checked; moves and other events return false.
               return event.getAction() == MotionEvent.ACTION_DOWN;
            }
         });
      }
   }

   /**
    * Override to map keyboard height in pixels to the position passed on; the default returns it
    * unchanged.
    */
   public int adjustPosition(int height) {
      return height;
   }

   /**
    * Returns null when the fragment has no view yet; the map is created on the first call.
    */
   public View findCachedViewById(int id) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeRedirect, false, 18256);
      if (result.isSupported) {
         return (View) result.result;
      }
      if (this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }
      View view = (View) this.viewCache.get(id);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }
         view = root.findViewById(id);
         // A missing id stores null, which the next call treats as a miss and looks up again.
         this.viewCache.put(id, view);
      }
      return view;
   }

   public abstract int getLayoutResId();

   public View getEditTargetView() {
      return null;
   }

   public abstract void initListeners();

   public abstract void initViews();

   public void onInputPositionChanged(int position) {
   }

   /**
    * Must run when the view is destroyed, or later lookups would return views from the old
    * hierarchy.
    */
   public void clearViewCache() {
      if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 18253).isSupported) {
         return;
      }
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }
   }

   @Override
   public void onDestroy() {
      if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 18260).isSupported) {
         return;
      }
      super.onDestroy();
      // Releases the keyboard builder only when the fragment itself is destroyed; view destruction
      // alone leaves it in place until the next onViewCreated replaces it.
      InputViewBuilder helper = this.inputHelper;
      if (helper != null) {
         helper.release();
      }
   }

   @Override
   public void onDestroyView() {
      if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 18262).isSupported) {
         return;
      }
      super.onDestroyView();
      this.clearViewCache();
   }

   public void onInputDismissed() {
   }

   @Override
   public void onResume() {
      if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 18255).isSupported) {
         return;
      }
      super.onResume();
      View root = this.getView();
      if (root != null) {
         // Lets the root view take focus so the key listener below can receive the back key.
         root.setFocusableInTouchMode(true);
      }
      View keyRoot = this.getView();
      if (keyRoot != null) {
         keyRoot.setOnKeyListener(new View.OnKeyListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final boolean onKey(View view, int keyCode, KeyEvent event) {
               PatchProxyResult result = PatchProxy.proxy(new Object[]{view, new Integer(keyCode), event}, this, changeRedirect,
                     false, 18251);
               if (result.isSupported) {
                  return (Boolean) result.result;
               }
               // Back key released.
               if (event.getAction() == KeyEvent.ACTION_UP && keyCode == 4) {
                  // Consumes the back release so it does not also reach the default handling.
                  BaseInputFragment.this.popChildFragments();
                  return true;
               }
               return false;
            }
         });
      }
   }

   public void popChildFragments() {
      if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 18257).isSupported) {
         return;
      }
      // Pops the parent fragment's child back stack; with no parent fragment nothing happens.
      Fragment parent = this.getParentFragment();
      if (parent != null) {
         FragmentManager childFragmentManager = parent.getChildFragmentManager();
         if (childFragmentManager != null) {
            childFragmentManager.popBackStack();
         }
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeRedirect, false, 18263);
      if (result.isSupported) {
         return (View) result.result;
      }
      // attachToRoot is false because the fragment framework adds the returned view to the
      // container itself.
      return inflater.inflate(this.getLayoutResId(), container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeRedirect, false, 18261).isSupported) {
         return;
      }
      super.onViewCreated(view, savedInstanceState);
      // The subclass views and listeners are set up before the input builder and touch listener
      // use the root view and getEditTargetView.
      this.initViews();
      this.initListeners();
      this.setupInputView();
      this.setupTouchListener();
   }

   @Metadata
   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
