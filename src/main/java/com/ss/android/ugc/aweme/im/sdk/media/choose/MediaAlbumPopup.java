/*
 * Shows an album picker as a full-width PopupWindow over a FragmentActivity, filled from the album
 * list in a MediaAlbumViewModel taken from that activity. The constructor inflates the content
 * view, applies the caller's height and wires a vertical RecyclerView whose AlbumListAdapter calls
 * openAlbum through a function reference. showAlbumPopup loads the current list into the adapter,
 * shows the window and slides it in. Choosing an album sets the model's selected album at once and
 * slides the window out, and dismiss runs 10 ms after that hide animation ends.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.uikit.statusbar.StatusBarUtils;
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
public final class MediaAlbumPopup
  extends PopupWindow
{
  /**
   * Static hook passed to the PatchProxy.proxy calls of this class's own methods; a supported call
   * skips the method's body.
   */
  public static ChangeQuickRedirect quickRedirect;
  public AlbumListAdapter adapter;
  /**
   * Set in initRecyclerView from the activity; it is both the source of the album list and the
   * target of the selected album.
   */
  public MediaAlbumViewModel albumModel;
  /**
   * Last animator started by animatePopup, kept so that a new slide can cancel one still running.
   */
  public Animator animator;
  public final FragmentActivity activity;
  public RecyclerView recyclerView;
  
  /**
   * initRecyclerView must follow setContentView, because it looks up the list inside the inflated
   * view.
   */
  public MediaAlbumPopup(FragmentActivity paramFragmentActivity, int paramInt)
  {
    activity = paramFragmentActivity;
    setContentView(LayoutInflater.from(activity).inflate(2131493546, null, false));
    setWidth(-1);
    setHeight(paramInt);
    initRecyclerView();
  }
  
  /**
   * true slides the content view from -height to 0, and false slides it from 0 to -height, both
   * over 500 ms with an accelerate-decelerate curve. For example, with height 800 a hide runs 0 →
   * -800. Only the hide leads to dismiss.
   */
  private final void animatePopup(boolean paramBoolean)
  {
    if (PatchProxy.proxy(new Object[] { new Byte(paramBoolean ? (byte)1 : (byte)0) }, this, quickRedirect, false, 21166).isSupported) {
      return;
    }
    // Cancelling still fires the old animator's end listener, which dismisses only if its own
    // slide was a hide.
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
        if (PatchProxy.proxy(new Object[] { paramAnonymousAnimator }, this, quickRedirect, false, 21161).isSupported) {
          return;
        }
        View localView = MediaAlbumPopup.this.getContentView();
        // A show slide or a null content view ends here. A hide posts dismiss 10 ms later rather
        // than calling it inside the callback.
        if ((!paramBoolean) && (localView != null)) {
          localView.postDelayed(new Runnable()
          {
            public static ChangeQuickRedirect quickRedirect;
            
            public final void run()
            {
              if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21160).isSupported) {
                return;
              }
              MediaAlbumPopup.this.dismiss();
            }
          }, 10L);
        }
      }
    });
    localAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    localAnimator.setDuration(500L);
    localAnimator.start();
    // Stored after start so that the next animatePopup call can cancel it.
    animator = localAnimator;
  }
  
  private final void initRecyclerView()
  {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21164).isSupported) {
      return;
    }
    // Taken from the activity; the popup reads the album list from this model and writes the
    // selected album back to it.
    albumModel = MediaAlbumViewModel.Companion.fromActivity(activity);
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
        if (PatchProxy.proxy(new Object[] { paramMediaAlbum }, this, changeQuickRedirect, false, 21162).isSupported) {
          return;
        }
        // receiver is this popup. The static access$ bridge is what reaches the private openAlbum.
        MediaAlbumPopup.access$openAlbum((MediaAlbumPopup)receiver, paramMediaAlbum);
      }
      
      /**
       * Arity 1 with this popup as the bound receiver. invoke casts the receiver back to
       * MediaAlbumPopup, and getName and getSignature must keep matching openAlbum(MediaAlbum2).
       */
      public OpenAlbumReference(MediaAlbumPopup paramMediaAlbumPopup)
      {
        super(1, paramMediaAlbumPopup);
      }
      
      public final String getName()
      {
        return "openAlbum";
      }
      
      public final KDeclarationContainer getOwner()
      {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21163);
        if (localPatchProxyResult.isSupported) {
          return (KDeclarationContainer)localPatchProxyResult.result;
        }
        return Reflection.getOrCreateKotlinClass(MediaAlbumPopup.class);
      }
      
      public final String getSignature()
      {
        return "openAlbum(Lcom/ss/android/ugc/aweme/im/sdk/media/choose/model/MediaAlbum2;)V";
      }
    }
    OpenAlbumReference localOpenAlbumReference = new OpenAlbumReference(this);
    adapter = new AlbumListAdapter(localOpenAlbumReference);
    // This lookup depends on the content view set in the constructor; the layout manager is set
    // before the adapter is attached.
    recyclerView = ((RecyclerView)getContentView().findViewById(2131297821));
    RecyclerView localRecyclerView = recyclerView;
    FragmentActivity localFragmentActivity = activity;
    localRecyclerView.setLayoutManager(new LinearLayoutManager(localFragmentActivity, RecyclerView.VERTICAL, false));
    recyclerView.setAdapter(adapter);
  }
  
  private final void openAlbum(MediaAlbum2 paramMediaAlbum)
  {
    if (PatchProxy.proxy(new Object[] { paramMediaAlbum }, this, quickRedirect, false, 21167).isSupported) {
      return;
    }
    // Set before the hide starts, so observers get the choice while the popup is still on screen
    // for its 500 ms slide.
    albumModel.getSelectedAlbum().setValue(paramMediaAlbum);
    dismissWithAnimation();
  }
  
  /**
   * Closes with the slide-up. The window stays showing for the 500 ms slide plus the 10 ms post
   * before dismiss.
   */
  public final void dismissWithAnimation()
  {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21169).isSupported) {
      return;
    }
    animatePopup(false);
  }
  
  /**
   * Returns true only when the activity is not finishing, the popup is not showing, and the album
   * list is non-null and non-empty. A null or empty list shows a toast and returns false. A
   * finishing activity or an already-showing popup returns false with no toast.
   */
  public final boolean showAlbumPopup(View paramView)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramView }, this, quickRedirect, false, 21165);
    if (localPatchProxyResult.isSupported) {
      return (Boolean)localPatchProxyResult.result;
    }
    if ((!activity.isFinishing()) && (!isShowing()))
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
          // height; for example, 132 px plus 72 px gives y 204.
          showAtLocation(paramView, 8388659, 0, activity.getResources().getDimensionPixelSize(2131165484) + StatusBarUtils.getStatusBarHeight(activity));
          animatePopup(true);
          return true;
        }
      }
      DmtToast.makeToast(activity, 2131755951).show();
      return false;
    }
    return false;
  }
  
  /**
   * Static bridge from OpenAlbumReference into the private openAlbum; it passes the album through
   * unchanged.
   */
  public static final void access$openAlbum(MediaAlbumPopup paramMediaAlbumPopup, MediaAlbum2 paramMediaAlbum)
  {
    if (PatchProxy.proxy(new Object[] { paramMediaAlbumPopup, paramMediaAlbum }, null, quickRedirect, true, 21168).isSupported) {
      return;
    }
    paramMediaAlbumPopup.openAlbum(paramMediaAlbum);
  }
}
