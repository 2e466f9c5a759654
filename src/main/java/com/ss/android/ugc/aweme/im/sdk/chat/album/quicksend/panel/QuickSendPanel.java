/*
 * Shows the picked media in a horizontal strip that opens and closes under a view stub. bindView,
 * when a chooser view model has already been set, builds the RecyclerView with a
 * SelectedMediaAdapter, and setItems and scrollToItem then feed and move that list. show inflates
 * the stub and animates alpha and height from zero up to panelHeight over 250 ms. hide plays the
 * reverse, then reset clears the chooser's selection and the list, hides the view and runs the
 * caller's callback. isAnimating marks the panel as opened, and currentAnimator holds the last
 * animation so a new one can end it or wait for it.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.panel;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaChooseViewModel;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;
import com.ss.android.ugc.exview.ExPanel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Panel displays the selected medias.
 */
@Metadata
public final class QuickSendPanel extends ExPanel
{
  public static final QuickSendPanel.Companion Companion;
  /**
   * Open height in pixels, converted from 86 dp once at class load; show grows the panel up to it
   * and hide shrinks it back to 0.
   */
  public static final int panelHeight;
  /**
   * Source of the selection. It must be set through setChooser before bindView runs, otherwise no
   * list or adapter is built.
   */
  public MediaChooseViewModel chooser;
  /**
   * Last animation started by show or hide. hide ends it if it is still running, and show refuses
   * to start while it runs.
   */
  public Animator currentAnimator;
  public SelectedMediaAdapter adapter;
  public RecyclerView recyclerView;
  /**
   * Set to true when show begins opening and to false when hide begins closing, so it reads as
   * whether the panel is open. show is skipped while it is true, hide while it is false.
   */
  public boolean isAnimating;
  /**
   * Run after every height step of the opening animation only; the closing animation never calls
   * it.
   */
  public Function0<Unit> updateCallback;
  public static ChangeQuickRedirect changeQuickRedirect;
  
  static
  {
    Companion = new QuickSendPanel.Companion(null);
    panelHeight = DisplayUtils.dpToPx(86);
  }
  
  /**
   * Clears only the chooser's selection. Unlike reset, it leaves the list contents and scroll
   * position alone, and it does nothing when no chooser was set.
   */
  public final void clearSelection()
  {
    // When PatchProxy reports the call as supported, the body is skipped; the same guard opens
    // most methods here.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12167).isSupported) {
      return;
    }
    MediaChooseViewModel localMediaChooseViewModel = this.chooser;
    if (localMediaChooseViewModel != null) {
      localMediaChooseViewModel.clearSelectedMedia();
    }
  }
  
  @Override
  public void bindView(View paramView)
  {
    // The panel view is expected to be inflated already. The list is built only when a chooser
    // exists, because the adapter hands that chooser to every holder it creates.
    if (PatchProxy.proxy(new Object[] { paramView }, this, changeQuickRedirect, false, 12173).isSupported) {
      return;
    }
    MediaChooseViewModel localMediaChooseViewModel = this.chooser;
    if (localMediaChooseViewModel != null)
    {
      // The strip is looked up by resource id inside the panel. If it is not found, the null view
      // is tolerated and only the adapter is created and stored.
      this.recyclerView = ((RecyclerView)paramView.findViewById(2131298487));
      RecyclerView localRecyclerView = this.recyclerView;
      if (localRecyclerView != null) {
        // Horizontal and not reversed, so position 0 sits at the start edge and the scroll to 0 in
        // reset shows the first item.
        localRecyclerView.setLayoutManager(new LinearLayoutManager(paramView.getContext(), RecyclerView.HORIZONTAL, false));
      }
      SelectedMediaAdapter localSelectedMediaAdapter = new SelectedMediaAdapter(localMediaChooseViewModel);
      localRecyclerView = this.recyclerView;
      if (localRecyclerView != null) {
        localRecyclerView.setAdapter(localSelectedMediaAdapter);
      }
      // Stored so setItems, scrollToItem and reset all reach the adapter this strip displays.
      this.adapter = localSelectedMediaAdapter;
    }
  }
  
  /**
   * Closes the panel with a 250 ms fade and height collapse, then clears everything and runs
   * callback. When the panel is not marked open, it returns at once and callback is never called.
   */
  public final void hide(final Function0<Unit> callback)
  {
    if (PatchProxy.proxy(new Object[] { callback }, this, changeQuickRedirect, false, 12168).isSupported) {
      return;
    }
    if (!this.isAnimating) {
      return;
    }
    // Cleared before the animation is posted, so repeated hide calls return at once.
    this.isAnimating = false;
    final View panel = getContentView();
    if (panel != null) {
      // Posted to the view's queue, so the animation is built and started on the UI thread after
      // work already queued there.
      panel.post((Runnable)new Runnable()
      {
        public static ChangeQuickRedirect changeQuickRedirect;
        
        @Override
        public final void run()
        {
          if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12162).isSupported) {
            return;
          }
          ObjectAnimator localObjectAnimator = ObjectAnimator.ofFloat(panel, "alpha", new float[] { 1.0F, 0.0F });
          // Height falls from panelHeight to 0 in whole pixels, and each step is written into the
          // layout params below.
          ValueAnimator localValueAnimator = ValueAnimator.ofInt(new int[] { QuickSendPanel.panelHeight, 0 });
          localValueAnimator.addUpdateListener((ValueAnimator.AnimatorUpdateListener)new ValueAnimator.AnimatorUpdateListener()
          {
            public static ChangeQuickRedirect changeQuickRedirect;
            
            @Override
            public final void onAnimationUpdate(ValueAnimator paramAnonymousValueAnimator)
            {
              if (PatchProxy.proxy(new Object[] { paramAnonymousValueAnimator }, this, changeQuickRedirect, false, 12160).isSupported) {
                return;
              }
              // If the panel has no layout params, the step is skipped rather than failing.
              ViewGroup.LayoutParams localLayoutParams = panel.getLayoutParams();
              if (localLayoutParams != null)
              {
                Object localAnimatedValue = paramAnonymousValueAnimator.getAnimatedValue();
                if (localAnimatedValue != null)
                {
                  localLayoutParams.height = ((Integer)localAnimatedValue).intValue();
                  panel.setLayoutParams(localLayoutParams);
                  return;
                }
                // Reached only if the animator reports no value for a step.
                throw new TypeCastException("null cannot be cast to non-null type");
              }
            }
          });
          // A still-running earlier animation, such as an unfinished opening, is ended first, so
          // its final height and alpha are applied before the close begins.
          Animator localAnimator = QuickSendPanel.this.currentAnimator;
          if ((localAnimator != null) && (localAnimator.isRunning()))
          {
            localAnimator = QuickSendPanel.this.currentAnimator;
            if (localAnimator != null) {
              localAnimator.end();
            }
          }
          AnimatorSet localAnimatorSet = new AnimatorSet();
          // Each playTogether call adds its animator to start with the set, so the fade and the
          // collapse run side by side.
          localAnimatorSet.playTogether(new Animator[] { (Animator)localObjectAnimator });
          localAnimatorSet.playTogether(new Animator[] { (Animator)localValueAnimator });
          // Duration set on the set applies to both children, so each lasts 250 ms.
          localAnimatorSet.setDuration(250L);
          localAnimatorSet.addListener((Animator.AnimatorListener)new Animator.AnimatorListener()
          {
            @Override
            public void onAnimationCancel(Animator paramAnonymousAnimator) {}
            
            public static ChangeQuickRedirect changeQuickRedirect;
            
            @Override
            public void onAnimationEnd(Animator paramAnonymousAnimator)
            {
              if (PatchProxy.proxy(new Object[] { paramAnonymousAnimator }, this, changeQuickRedirect, false, 12161).isSupported) {
                return;
              }
              // reset runs before the view is hidden and before callback, so the selection and
              // list are already empty when the caller's callback runs.
              QuickSendPanel.this.reset();
              panel.setVisibility(View.GONE);
              callback.invoke();
            }
            
            @Override
            public void onAnimationRepeat(Animator paramAnonymousAnimator) {}
            
            @Override
            public void onAnimationStart(Animator paramAnonymousAnimator) {}
          });
          localAnimatorSet.start();
          // Recorded after start, so show can see this close still running and decline to reopen
          // until it finishes.
          QuickSendPanel.this.currentAnimator = ((Animator)localAnimatorSet);
        }
      });
    }
  }
  
  /**
   * Returns the panel to an empty state: it clears the chooser's selection, scrolls the strip back
   * to the start and gives the adapter an empty list. Each step is skipped when its object is
   * absent, so it is harmless before bindView.
   */
  public final void reset()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12170).isSupported) {
      return;
    }
    MediaChooseViewModel localMediaChooseViewModel = this.chooser;
    if (localMediaChooseViewModel != null) {
      localMediaChooseViewModel.clearSelectedMedia();
    }
    Object localObject = this.recyclerView;
    if (localObject != null) {
      ((RecyclerView)localObject).scrollToPosition(0);
    }
    localObject = this.adapter;
    // An empty list makes the adapter clear its own list and notify the RecyclerView, so no old
    // thumbnails stay bound.
    if (localObject != null) {
      ((SelectedMediaAdapter)localObject).setItems((List)new ArrayList());
    }
  }
  
  /**
   * Must be called before bindView. A chooser set later is still used by clearSelection and reset,
   * but no list is built for it.
   */
  public final void setChooser(MediaChooseViewModel paramMediaChooseViewModel)
  {
    if (PatchProxy.proxy(new Object[] { paramMediaChooseViewModel }, this, changeQuickRedirect, false, 12171).isSupported) {
      return;
    }
    this.chooser = paramMediaChooseViewModel;
  }
  
  /**
   * Scrolls only when paramInt is a valid index into the current items. For example, with 3 items,
   * 0 to 2 scroll, while 3 or -1 are ignored. A missing adapter or a null list counts as 0 items,
   * so nothing happens.
   */
  public final void scrollToItem(int paramInt)
  {
    if (PatchProxy.proxy(new Object[] { new Integer(paramInt) }, this, changeQuickRedirect, false, 12172).isSupported) {
      return;
    }
    int j = 0;
    SelectedMediaAdapter localSelectedMediaAdapter = this.adapter;
    if (localSelectedMediaAdapter != null)
    {
      List<MediaItem2> localList = localSelectedMediaAdapter.getItems();
      if (localList != null) {
        j = localList.size();
      }
    }
    if ((j > 0) && (paramInt >= 0) && (paramInt < j))
    {
      RecyclerView localRecyclerView = this.recyclerView;
      if (localRecyclerView != null) {
        localRecyclerView.scrollToPosition(paramInt);
      }
      localSelectedMediaAdapter = this.adapter;
      if (localSelectedMediaAdapter != null) {
        // Every visible item is then rebound after the jump.
        localSelectedMediaAdapter.notifyDataSetChanged();
      }
    }
  }
  
  /**
   * Forwards the list to the adapter, which copies its elements into its own list. Before bindView
   * has created an adapter, the call is dropped.
   */
  public final void setItems(List<MediaItem2> paramList)
  {
    if (PatchProxy.proxy(new Object[] { paramList }, this, changeQuickRedirect, false, 12166).isSupported) {
      return;
    }
    SelectedMediaAdapter localSelectedMediaAdapter = this.adapter;
    if (localSelectedMediaAdapter != null) {
      localSelectedMediaAdapter.setItems(paramList);
    }
  }
  
  /**
   * Opens the panel with a 250 ms fade-in while its height grows from 0 to panelHeight. It does
   * nothing when the panel is already marked open or a previous animation, such as a close, is
   * still running.
   */
  public final void show()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12169).isSupported) {
      return;
    }
    // The stub is inflated first so that getContentView can return the panel.
    inflate();
    final View panel = getContentView();
    if (panel != null)
    {
      // These checks come after inflate, so the stub is inflated even when opening is skipped.
      if (this.isAnimating) {
        return;
      }
      Object localObject = this.currentAnimator;
      if ((localObject != null) && (((Animator)localObject).isRunning())) {
        return;
      }
      this.isAnimating = true;
      // Kept gone until the animation's start callback makes it visible, so no frame shows it
      // before the fade and growth begin.
      panel.setVisibility(View.GONE);
      panel.post((Runnable)new Runnable()
      {
        public static ChangeQuickRedirect changeQuickRedirect;
        
        @Override
        public final void run()
        {
          if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12165).isSupported) {
            return;
          }
          float f = QuickSendPanel.panelHeight;
          Object localObject = ObjectAnimator.ofFloat(panel, "alpha", new float[] { 0.0F, 1.0F });
          // Height rises from 0 to panelHeight; each integer step goes into the layout params, and
          // then updateCallback runs.
          ValueAnimator localValueAnimator = ValueAnimator.ofInt(new int[] { 0, (int)f });
          localValueAnimator.addUpdateListener((ValueAnimator.AnimatorUpdateListener)new ValueAnimator.AnimatorUpdateListener()
          {
            public static ChangeQuickRedirect changeQuickRedirect;
            
            @Override
            public final void onAnimationUpdate(ValueAnimator paramAnonymousValueAnimator)
            {
              if (PatchProxy.proxy(new Object[] { paramAnonymousValueAnimator }, this, changeQuickRedirect, false, 12163).isSupported) {
                return;
              }
              ViewGroup.LayoutParams localLayoutParams = panel.getLayoutParams();
              if (localLayoutParams != null)
              {
                Object localAnimatedValue = paramAnonymousValueAnimator.getAnimatedValue();
                if (localAnimatedValue != null)
                {
                  localLayoutParams.height = ((Integer)localAnimatedValue).intValue();
                  panel.setLayoutParams(localLayoutParams);
                  // Runs after the new height is applied, so the hook sees the updated layout
                  // params.
                  Function0<Unit> localCallback = QuickSendPanel.this.updateCallback;
                  if (localCallback != null) {
                    localCallback.invoke();
                  }
                  return;
                }
                throw new TypeCastException("null cannot be cast to non-null type");
              }
            }
          });
          AnimatorSet localAnimatorSet = new AnimatorSet();
          localAnimatorSet.playTogether(new Animator[] { (Animator)localObject });
          localAnimatorSet.playTogether(new Animator[] { (Animator)localValueAnimator });
          localAnimatorSet.setDuration(250L);
          // Only the start callback acts here. Nothing is reset at the end, and isAnimating stays
          // true until hide.
          localAnimatorSet.addListener((Animator.AnimatorListener)new Animator.AnimatorListener()
          {
            @Override
            public void onAnimationCancel(Animator paramAnonymousAnimator) {}
            
            public static ChangeQuickRedirect changeQuickRedirect;
            
            @Override
            public void onAnimationEnd(Animator paramAnonymousAnimator) {}
            
            @Override
            public void onAnimationRepeat(Animator paramAnonymousAnimator) {}
            
            @Override
            public void onAnimationStart(Animator paramAnonymousAnimator)
            {
              if (PatchProxy.proxy(new Object[] { paramAnonymousAnimator }, this, changeQuickRedirect, false, 12164).isSupported) {
                return;
              }
              panel.setVisibility(View.VISIBLE);
            }
          });
          localAnimatorSet.start();
          // Recorded so another show can see it running and a later hide can end it first.
          QuickSendPanel.this.currentAnimator = ((Animator)localAnimatorSet);
        }
      });
    }
  }
  
  public QuickSendPanel(ViewStub paramViewStub)
  {
    super(paramViewStub);
  }
  
  @Metadata
  public static final class Companion
  {
    public Companion() {}
    
    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
  }
}
