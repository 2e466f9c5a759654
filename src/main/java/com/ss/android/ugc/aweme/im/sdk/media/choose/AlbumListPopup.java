/*
 * Shows an album picker as a full-width PopupWindow, filled from the album list held in a
 * MediaAlbumViewModel obtained from the owning fragment. The constructor inflates the content
 * view, applies the caller's height and wires a vertical RecyclerView whose AlbumListAdapter calls
 * back into openAlbum through a function reference. showAlbumPopup loads the current album list
 * into the adapter, shows the window and slides it in. Picking an album writes it to the model's
 * selected-album value and slides the window out, and dismiss runs only after that hide animation
 * ends. Most methods first ask PatchProxy and return early, with the patch's result where there is
 * one, when the call is reported supported.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.uikit.statusbar.StatusBarUtils;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.fragment.BaseFragment;
import com.ss.android.ugc.aweme.im.sdk.media.compile.MediaThumbnailLoader;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.MediaAlbum2;
import com.ss.android.ugc.aweme.im.sdk.media.choose.viewmodel.MediaAlbumViewModel;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

@Metadata
public final class AlbumListPopup
  extends PopupWindow
{
  /**
   * Static hook passed to the PatchProxy.proxy calls of this class's own methods; when a call is
   * reported supported, the method skips its own body.
   */
  public static ChangeQuickRedirect quickRedirect;
  /**
   * Created once in initRecyclerView; showAlbumPopup replaces its items on every successful show.
   */
  public AlbumListAdapter adapter;
  /**
   * Set in initRecyclerView from the fragment; the popup reads the album list from it and writes
   * the chosen album back to it.
   */
  public MediaAlbumViewModel albumModel;
  /**
   * Last animator started by animatePopup, kept so that a later slide can cancel one that is still
   * running.
   */
  public Animator animator;
  /**
   * Supplies the context, resources and isViewValid check for the popup's whole life.
   */
  public final BaseFragment fragment;
  public RecyclerView recyclerView;
  
  /**
   * initRecyclerView must run after setContentView, because it looks up the list inside the
   * inflated content view.
   */
  public AlbumListPopup(BaseFragment paramBaseFragment, int paramInt)
  {
    fragment = paramBaseFragment;
    // Inflated with no parent and not attached, so the view exists only as this popup's content.
    setContentView(LayoutInflater.from(fragment.getContext()).inflate(2131493546, null, false));
    setWidth(-1);
    setHeight(paramInt);
    initRecyclerView();
  }
  
  /**
   * true slides in from -height to 0 and false slides out from 0 to -height, over 300 ms with the
   * MediaThumbnailLoader curve. For example, with height 900 a show runs -900 → 0. Only the hide
   * direction dismisses.
   */
  private final void animatePopup(boolean paramBoolean)
  {
    if (PatchProxy.proxy(new Object[] { new Byte(paramBoolean ? (byte)1 : (byte)0) }, this, quickRedirect, false, 21192).isSupported) {
      return;
    }
    // Cancels a slide still in flight so that two animators never drive translationY at once.
    // Cancelling an Animator still fires its end listener, and that listener dismisses only if its
    // own slide was a hide.
    Animator localAnimator = animator;
    if ((localAnimator != null) && (localAnimator.isRunning()))
    {
      localAnimator = animator;
      if (localAnimator != null) {
        localAnimator.cancel();
      }
    }
    float f2 = 0.0F;
    float f1;
    if (paramBoolean) {
      f1 = -getHeight();
    } else {
      f1 = 0.0F;
    }
    if (!paramBoolean) {
      f2 = -getHeight();
    }
    localAnimator = ObjectAnimator.ofFloat(getContentView(), "translationY", new float[] { f1, f2 });
    localAnimator.addListener(new AnimatorListenerAdapter()
    {
      public static ChangeQuickRedirect quickRedirect;
      
      public void onAnimationEnd(Animator paramAnonymousAnimator)
      {
        if (PatchProxy.proxy(new Object[] { paramAnonymousAnimator }, this, quickRedirect, false, 21184).isSupported) {
          return;
        }
        View localView = AlbumListPopup.this.getContentView();
        // A null content view or a show slide ends here with nothing to do. A hide posts dismiss
        // 10 ms later instead of calling it inside the animator callback.
        if ((!paramBoolean) && (localView != null)) {
          localView.postDelayed(new Runnable()
          {
            public static ChangeQuickRedirect quickRedirect;
            
            public final void run()
            {
              if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21183).isSupported) {
                return;
              }
              AlbumListPopup.this.dismiss();
            }
          }, 10L);
        }
      }
    });
    localAnimator.setInterpolator(MediaThumbnailLoader.INSTANCE.createDefaultCrop());
    localAnimator.setDuration(300L);
    localAnimator.start();
    // Stored after start so that the next animatePopup call can find this animator and cancel it.
    animator = localAnimator;
  }
  
  private final void initRecyclerView()
  {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21189).isSupported) {
      return;
    }
    albumModel = MediaAlbumViewModel.Companion.fromFragment(fragment);
    // Function reference to openAlbum, used by the adapter as its click callback.
    @Metadata
    final class OpenAlbumReference
      extends FunctionReference
      implements Function1
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      public Object invoke(Object paramObject)
      {
        invoke((MediaAlbum2)paramObject);
        return Unit.INSTANCE;
      }
      
      public final void invoke(MediaAlbum2 paramMediaAlbum)
      {
        if (PatchProxy.proxy(new Object[] { paramMediaAlbum }, this, changeQuickRedirect, false, 21187).isSupported) {
          return;
        }
        // receiver is the popup passed to the constructor. The static access$ bridge is what lets
        // this nested class reach the private openAlbum.
        AlbumListPopup.access$openAlbum((AlbumListPopup)receiver, paramMediaAlbum);
      }
      
      public OpenAlbumReference(AlbumListPopup paramAlbumListPopup)
      {
        super(1, paramAlbumListPopup);
      }
      
      /**
       * getName, getSignature and getOwner describe openAlbum(MediaAlbum2) on AlbumListPopup for
       * Kotlin reflection, so they must change with that method's name or parameter type.
       */
      public final String getName()
      {
        return "openAlbum";
      }
      
      public final KDeclarationContainer getOwner()
      {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21188);
        if (localPatchProxyResult.isSupported) {
          return (KDeclarationContainer)localPatchProxyResult.result;
        }
        return Reflection.getOrCreateKotlinClass(AlbumListPopup.class);
      }
      
      public final String getSignature()
      {
        return "openAlbum(Lcom/ss/android/ugc/aweme/im/sdk/media/choose/model/MediaAlbum2;)V";
      }
    }
    OpenAlbumReference localOpenAlbumReference = new OpenAlbumReference(this);
    adapter = new AlbumListAdapter(localOpenAlbumReference);
    // This lookup depends on the content view set in the constructor; the layout manager is set
    // before the adapter.
    recyclerView = ((RecyclerView)getContentView().findViewById(2131297821));
    RecyclerView localRecyclerView = recyclerView;
    Context localContext = fragment.getContext();
    localRecyclerView.setLayoutManager(new LinearLayoutManager(localContext, RecyclerView.VERTICAL, false));
    recyclerView.setAdapter(adapter);
  }
  
  private final void openAlbum(MediaAlbum2 paramMediaAlbum)
  {
    if (PatchProxy.proxy(new Object[] { paramMediaAlbum }, this, quickRedirect, false, 21193).isSupported) {
      return;
    }
    // The choice is published before the hide starts, so observers of the selected album get it
    // while the popup is still sliding out.
    albumModel.getSelectedAlbum().setValue(paramMediaAlbum);
    dismissWithAnimation();
  }
  
  /**
   * Plays a separate exit that runs a view Animation loaded from slide_out_bottom, not the
   * translationY animator. It neither cancels nor replaces the animator field. dismiss runs 10 ms
   * after this animation ends.
   */
  public final void playDismissAnimation()
  {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21195).isSupported) {
      return;
    }
    View localView = getContentView();
    Animation localAnimation = AnimationUtils.loadAnimation(getContentView().getContext(), R.anim.slide_out_bottom);
    localAnimation.setAnimationListener(new Animation.AnimationListener()
    {
      public static ChangeQuickRedirect quickRedirect;
      
      public void onAnimationEnd(Animation paramAnonymousAnimation)
      {
        if (PatchProxy.proxy(new Object[] { paramAnonymousAnimation }, this, quickRedirect, false, 21186).isSupported) {
          return;
        }
        AlbumListPopup.this.getContentView().postDelayed(new Runnable()
        {
          public static ChangeQuickRedirect quickRedirect;
          
          public final void run()
          {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21185).isSupported) {
              return;
            }
            AlbumListPopup.this.dismiss();
          }
        }, 10L);
      }
      
      public void onAnimationRepeat(Animation paramAnonymousAnimation) {}
      
      public void onAnimationStart(Animation paramAnonymousAnimation) {}
    });
    localView.startAnimation(localAnimation);
  }
  
  /**
   * Closes the popup with the slide-up. The window stays showing for the 300 ms slide plus the 10
   * ms post before dismiss.
   */
  public final void dismissWithAnimation()
  {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21194).isSupported) {
      return;
    }
    animatePopup(false);
  }
  
  /**
   * Returns true only when the fragment's view is valid, the popup is not already showing, and the
   * model's album list is non-null and non-empty. A null or empty list shows a toast and returns
   * false. An invalid view or an already-showing popup returns false with no toast.
   */
  public final boolean showAlbumPopup(View paramView)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramView }, this, quickRedirect, false, 21190);
    if (localPatchProxyResult.isSupported) {
      return (Boolean)localPatchProxyResult.result;
    }
    if ((fragment.isViewValid()) && (!isShowing()))
    {
      AlbumListAdapter localAdapter = adapter;
      Object localObject = albumModel.getAlbumList().getValue();
      if (localObject != null)
      {
        List localList = (List)localObject;
        if (!localList.isEmpty())
        {
          localAdapter.setItems(localList);
          // The popup is anchored at x 0. Its y is a dimension resource plus the status bar
          // height; for example, 132 px plus a 72 px status bar places it at y 204.
          showAtLocation(paramView, 8388659, 0, fragment.getResources().getDimensionPixelSize(2131165484) + StatusBarUtils.getStatusBarHeight(fragment.getContext()));
          // Started after showAtLocation so that the content view begins at -height and slides
          // down into place.
          animatePopup(true);
          return true;
        }
      }
      DmtToast.makeToast(fragment.getContext(), 2131755951).show();
      return false;
    }
    return false;
  }
  
  /**
   * Static bridge from OpenAlbumReference into the private openAlbum; it passes the album through
   * unchanged.
   */
  public static final void access$openAlbum(AlbumListPopup paramAlbumListPopup, MediaAlbum2 paramMediaAlbum)
  {
    if (PatchProxy.proxy(new Object[] { paramAlbumListPopup, paramMediaAlbum }, null, quickRedirect, true, 21191).isSupported) {
      return;
    }
    paramAlbumListPopup.openAlbum(paramMediaAlbum);
  }
}
