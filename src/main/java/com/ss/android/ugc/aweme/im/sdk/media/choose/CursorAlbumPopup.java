/*
 * Shows an album picker as a full-width PopupWindow over a FragmentActivity, filled from a Cursor
 * held in a MediaViewModel obtained from that activity. The constructor inflates the content view
 * and wires a vertical RecyclerView whose MediaAlbumAdapter calls back into openAlbum through a
 * function reference. showAlbumPopup hands the current cursor to the adapter, shows the window and
 * slides it down. Choosing an album goes through selectAlbum, which slides the window up; once
 * that animation ends, it writes the album into the model's album list value and then dismisses.
 * The two $default methods turn omitted Kotlin default arguments into null, using a bit mask,
 * before calling the real methods.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.database.Cursor;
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
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaViewModel;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

@Metadata
public final class CursorAlbumPopup
  extends PopupWindow
{
  /**
   * Static hook passed to the PatchProxy.proxy calls of this class's own methods; a supported call
   * skips the method's body.
   */
  public static ChangeQuickRedirect quickRedirect;
  public MediaAlbumAdapter adapter;
  /**
   * Set in initRecyclerView from the activity. Its cursorLiveData feeds the list, and its
   * getAlbumList value receives the chosen album.
   */
  public MediaViewModel albumModel;
  /**
   * Last animator started by animatePopup, kept so that a new slide can cancel one still running.
   */
  public Animator animator;
  /**
   * Supplies the context, resources and isFinishing check for the popup's whole life.
   */
  public final FragmentActivity activity;
  public RecyclerView recyclerView;
  
  /**
   * initRecyclerView needs the content view set just before it, because it finds the RecyclerView
   * inside that view.
   */
  public CursorAlbumPopup(FragmentActivity paramFragmentActivity, int paramInt)
  {
    activity = paramFragmentActivity;
    setContentView(LayoutInflater.from(activity).inflate(2131493546, null, false));
    setWidth(-1);
    setHeight(paramInt);
    initRecyclerView();
  }
  
  /**
   * Lets the anonymous animator listener read albumModel; when PatchProxy supports the call, it
   * returns the patch's result instead.
   */
  public static final MediaViewModel access$getAlbumModel(CursorAlbumPopup paramCursorAlbumPopup)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramCursorAlbumPopup }, null, quickRedirect, true, 21181);
    if (localPatchProxyResult.isSupported) {
      return (MediaViewModel)localPatchProxyResult.result;
    }
    return paramCursorAlbumPopup.albumModel;
  }
  
  /**
   * Slides the content view between -height and 0 over 200 ms with an accelerate-decelerate curve:
   * true slides in, and false slides out and then dismisses. A non-null album is written to the
   * model only when the animation ends, in either direction. For example, with height 600 a hide
   * runs 0 → -600, then stores the album and posts dismiss.
   */
  private final void animatePopup(boolean paramBoolean, final MediaAlbum2 paramMediaAlbum2)
  {
    if (PatchProxy.proxy(new Object[] { new Byte(paramBoolean ? (byte)1 : (byte)0), paramMediaAlbum2 }, this, quickRedirect, false, 21180).isSupported) {
      return;
    }
    // Cancelling an Animator still fires its end listener, so a cancelled slide still stores its
    // album and, if it was a hide, still dismisses.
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
        if (PatchProxy.proxy(new Object[] { paramAnonymousAnimator }, this, quickRedirect, false, 21171).isSupported) {
          return;
        }
        // With a null album, as on every show from showAlbumPopup, the model is left unchanged.
        if (paramMediaAlbum2 != null) {
          CursorAlbumPopup.access$getAlbumModel(CursorAlbumPopup.this).getAlbumList().setValue(paramMediaAlbum2);
        }
        View localView = CursorAlbumPopup.this.getContentView();
        // Only a hide dismisses, and it does so 10 ms later through the content view's post queue,
        // not inside this callback.
        if ((!paramBoolean) && (localView != null)) {
          localView.postDelayed(new Runnable()
          {
            public static ChangeQuickRedirect quickRedirect;
            
            public final void run()
            {
              if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21170).isSupported) {
                return;
              }
              CursorAlbumPopup.this.dismiss();
            }
          }, 10L);
        }
      }
    });
    localAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    localAnimator.setDuration(200L);
    localAnimator.start();
    // Stored after start so that the next animatePopup call can find this animator and cancel it.
    animator = localAnimator;
  }
  
  private final void initRecyclerView()
  {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21174).isSupported) {
      return;
    }
    // Taken from the activity, so the cursor shown here and the album written back both live in
    // that activity's MediaViewModel.
    albumModel = MediaViewModel.Companion.getViewModel(activity);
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
      
      public final void invoke(MediaAlbum2 paramMediaAlbum2)
      {
        if (PatchProxy.proxy(new Object[] { paramMediaAlbum2 }, this, changeQuickRedirect, false, 21172).isSupported) {
          return;
        }
        // receiver is the popup given to the constructor. The static access$ bridge reaches the
        // private openAlbum.
        CursorAlbumPopup.access$openAlbum((CursorAlbumPopup)receiver, paramMediaAlbum2);
      }
      
      public OpenAlbumReference(CursorAlbumPopup paramCursorAlbumPopup)
      {
        super(1, paramCursorAlbumPopup);
      }
      
      /**
       * getName, getSignature and getOwner describe openAlbum(MediaAlbum2) on CursorAlbumPopup for
       * Kotlin reflection, so they must follow any rename or parameter change.
       */
      public final String getName()
      {
        return "openAlbum";
      }
      
      public final KDeclarationContainer getOwner()
      {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21173);
        if (localPatchProxyResult.isSupported) {
          return (KDeclarationContainer)localPatchProxyResult.result;
        }
        return Reflection.getOrCreateKotlinClass(CursorAlbumPopup.class);
      }
      
      public final String getSignature()
      {
        return "openAlbum(Lcom/ss/android/ugc/aweme/im/sdk/media/choose/model/MediaAlbum2;)V";
      }
    }
    OpenAlbumReference localOpenAlbumReference = new OpenAlbumReference(this);
    adapter = new MediaAlbumAdapter(localOpenAlbumReference);
    // Found inside the inflated content view, so the constructor's setContentView must come first.
    recyclerView = ((RecyclerView)getContentView().findViewById(2131297821));
    recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
    recyclerView.setAdapter(adapter);
  }
  
  /**
   * Adapter click path. The tapped album goes to selectAlbum, so it is stored only after the 200
   * ms hide ends.
   */
  private final void openAlbum(MediaAlbum2 paramMediaAlbum2)
  {
    if (PatchProxy.proxy(new Object[] { paramMediaAlbum2 }, this, quickRedirect, false, 21176).isSupported) {
      return;
    }
    selectAlbum(paramMediaAlbum2);
  }
  
  public static final void access$openAlbum(CursorAlbumPopup paramCursorAlbumPopup, MediaAlbum2 paramMediaAlbum2)
  {
    if (PatchProxy.proxy(new Object[] { paramCursorAlbumPopup, paramMediaAlbum2 }, null, quickRedirect, true, 21178).isSupported) {
      return;
    }
    paramCursorAlbumPopup.openAlbum(paramMediaAlbum2);
  }
  
  /**
   * Bit 0x1 of paramInt marks the album argument as omitted and turns it into null. For example,
   * mask 1 calls selectAlbum(null) whatever album was passed, and the popup then closes without
   * storing anything.
   */
  public static void selectAlbum$default(CursorAlbumPopup paramCursorAlbumPopup, MediaAlbum2 paramMediaAlbum2, int paramInt, Object paramObject)
  {
    if (PatchProxy.proxy(new Object[] { paramCursorAlbumPopup, paramMediaAlbum2, new Integer(paramInt), paramObject }, null, quickRedirect, true, 21177).isSupported) {
      return;
    }
    if ((paramInt & 0x1) != 0) {
      paramMediaAlbum2 = null;
    }
    paramCursorAlbumPopup.selectAlbum(paramMediaAlbum2);
  }
  
  /**
   * Bit 0x2 marks the second argument, the album, as omitted and replaces it with null. Bit 0x1 is
   * not checked, so the direction flag is used exactly as passed.
   */
  public static void animatePopup$default(CursorAlbumPopup paramCursorAlbumPopup, boolean paramBoolean, MediaAlbum2 paramMediaAlbum2, int paramInt, Object paramObject)
  {
    if (PatchProxy.proxy(new Object[] { paramCursorAlbumPopup, new Byte(paramBoolean ? (byte)1 : (byte)0), paramMediaAlbum2, new Integer(paramInt), paramObject }, null, quickRedirect, true, 21179).isSupported) {
      return;
    }
    if ((paramInt & 0x2) != 0) {
      paramMediaAlbum2 = null;
    }
    paramCursorAlbumPopup.animatePopup(paramBoolean, paramMediaAlbum2);
  }
  
  /**
   * Public hide that can carry a choice: a non-null album lands in getAlbumList after the slide
   * ends, while null only closes the popup.
   */
  public final void selectAlbum(MediaAlbum2 paramMediaAlbum2)
  {
    if (PatchProxy.proxy(new Object[] { paramMediaAlbum2 }, this, quickRedirect, false, 21182).isSupported) {
      return;
    }
    animatePopup(false, paramMediaAlbum2);
  }
  
  /**
   * Returns true only when the activity is not finishing, the popup is not showing, and the cursor
   * has at least one row. A null cursor counts as zero rows and, like an empty cursor, shows a
   * toast and returns false. A finishing activity or a showing popup returns false with no toast.
   */
  public final boolean showAlbumPopup(View paramView)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramView }, this, quickRedirect, false, 21175);
    if (localPatchProxyResult.isSupported) {
      return (Boolean)localPatchProxyResult.result;
    }
    if ((!activity.isFinishing()) && (!isShowing()))
    {
      Cursor localCursor = albumModel.cursorLiveData.getValue();
      int i;
      if (localCursor != null) {
        i = localCursor.getCount();
      } else {
        i = 0;
      }
      if (i > 0)
      {
        adapter.changeCursor(localCursor);
        // The popup is anchored at x 0. Its y is a dimension resource plus the status bar height;
        // for example, 132 px plus 72 px gives y 204.
        showAtLocation(paramView, 8388659, 0, activity.getResources().getDimensionPixelSize(2131165484) + StatusBarUtils.getStatusBarHeight(activity));
        // Mask 2 marks the album as omitted, so this runs animatePopup(true, null): the popup
        // slides in, no album is stored and nothing is dismissed.
        animatePopup$default(this, true, null, 2, null);
        return true;
      }
      DmtToast.makeToast(activity, 2131755951).show();
      return false;
    }
    return false;
  }
}
