/*
 * Hosts the media chooser panel. onCreateView copies the caller's ChooseParameters into a lazily
 * created MediaChooseViewModel, inflates the layout and slides it in, and the end of that slide-in
 * starts deferred loading of the child picker fragments. onViewCreated wires the album header, the
 * send-raw toggle and the send button, which observe the view model's selected album and selected
 * media list. Finishing builds a ChooseResult from the view model and hands it to resultCallback
 * with a confirmed flag, then dismisses: this closes the album popup, leaves the chat panel
 * registry and removes the fragment in a transaction. Views are found through a per-view cache
 * that onDestroyView clears, and most methods first ask PatchProxy and return its result instead
 * when it reports isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtButton;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.common.utility.UIUtils2;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.fragment.BaseFragment;
import com.ss.android.ugc.aweme.im.config.ImConfig2;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatPanelCallback;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatPanelCallbackRegistry;
import com.ss.android.ugc.aweme.im.sdk.media.compile.MediaChooseTracker;
import com.ss.android.ugc.aweme.im.sdk.media.compile.MediaThumbnailLoader;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.AlbumData;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.ChooseParameters;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.ChooseResult;
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaChooseViewModel;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.TouchFeedbackUtils;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * 图片选择器
 */
public final class MixMediaChooseFragment extends BaseFragment implements ChatPanelCallback {
  /**
   * Static hook passed to PatchProxy at the start of most methods; when the proxy reports support,
   * the method body is skipped.
   */
  public static ChangeQuickRedirect quickRedirect;
  public static final Companion companion = new Companion(null);
  public static final String TAG_CONTAINER = "TAG_CONTAINER";

  /**
   * 选择器窗体入场动画结束后才能延迟执行媒体加载工作
   */
  public boolean childrenRefreshed;
  /**
   * Created on the first toggle of the album list and reused for later toggles; dismissChooser
   * closes it when present.
   */
  public AlbumListPopup popup;
  /**
   * When set, onViewCreated registers this fragment with it and dismissChooser removes it again.
   */
  public ChatPanelCallbackRegistry chatPanelCallbackRegistry;
  /**
   * Kept so onDestroyView can cancel a slide-in that is still running.
   */
  public Animation enterAnimation;
  /**
   * Receives (confirmed, result) once per finishChoose call, before the fragment is dismissed.
   */
  public Function2<? super Boolean, ? super ChooseResult, Unit> resultCallback;
  /**
   * Copied into the view model by applyChooseParameters during onCreateView; when it is null, the
   * view model keeps its own values.
   */
  public ChooseParameters chooseParameters;
  public View rootView;
  /**
   * Together with scene 2, decides whether onCreateView pushes the root down by the status bar
   * height.
   */
  public boolean isTopMarginEnabled;
  /**
   * First access builds the view model and marks it animation-loading until onEnterAnimationEnd
   * clears the flag.
   */
  public final Lazy viewModelDelegate = LazyKt.lazy(new ViewModelInitializer());
  /**
   * Id-to-view cache filled by getViewById and emptied in onDestroyView.
   */
  public HashMap viewCache;

  @Override
  public boolean canShow() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 21296);
    if (proxy.isSupported) {
      return ((Boolean) proxy.result).booleanValue();
    }
    // Answering a show request closes this chooser. Mask 1 turns the passed false into an animated
    // dismissal, and true is returned.
    dismissChooserWithDefaults(this, false, 1, null);
    return true;
  }

  /**
   * Runs before inflation, so the view model already holds the parameters, the send-raw flag and
   * the preselected items when onViewCreated wires the views that read them.
   */
  private final void applyChooseParameters() {
    if (PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 21291).isSupported) {
      return;
    }
    ChooseParameters parameters = chooseParameters;
    if (parameters != null) {
      getViewModel().setChooseParameters(parameters);
      getViewModel().isSendRaw = parameters.getSendRaw();
      // Seeding the selected list lets the confirm button show the preselected count, because the
      // observer attached later receives the current value.
      getViewModel().getSelectedMediaList().setValue(parameters.getSelectedList());
    }
  }

  @Override
  public void onDestroyView() {
    if (PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 21317).isSupported) {
      return;
    }
    super.onDestroyView();
    // Stops a slide-in that is still running when the view goes away; the reference is dropped
    // afterwards.
    Animation animation = this.enterAnimation;
    if (animation != null) {
      animation.cancel();
    }
    this.enterAnimation = null;
    // Matches registerSafely in onViewCreated, so StickyCancelEvent is not delivered to a fragment
    // without a view.
    EventBusUtils.unregisterIfRegistered(this);
    // Cached views belong to the destroyed hierarchy and must not be returned once a new view is
    // created.
    clearViewCache();
  }

  private final void refreshChildFragments() {
    if (PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 21313).isSupported) {
      return;
    }
    // The flag makes the child refresh run once per created view. onViewCreated resets it, and
    // either onViewCreated (when no album is selected yet) or onEnterAnimationEnd triggers the
    // refresh first.
    if (this.childrenRefreshed) {
      return;
    }
    this.childrenRefreshed = true;
    FragmentManager fragmentManager = getChildFragmentManager();
    if (fragmentManager != null) {
      List<Fragment> fragments = fragmentManager.getFragments();
      if (fragments != null) {
        if (!fragments.isEmpty()) {
          for (Fragment fragment : fragments) {
            if (fragment instanceof MixMediaChooseFragmentOpt) {
              MixMediaChooseFragmentOpt mixMediaChooseFragmentOpt = (MixMediaChooseFragmentOpt) fragment;
              // Only children whose data has not loaded yet are refreshed, so a child that already
              // loaded keeps its data.
              if (!mixMediaChooseFragmentOpt.dataLoaded) {
                mixMediaChooseFragmentOpt.refreshData();
              }
            }
          }
        }
      }
    }
  }

  private final void setupListeners() {
    if (PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 21312).isSupported) {
      return;
    }
    // Cancel finishes without confirmation. Mask 2 sets the result to null, so finishChoose builds
    // it from the current selection.
    ViewUtils.setClickListener(getViewById(R.id.tv_cancel), new Function1<View, Unit>() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final Unit invoke(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21284).isSupported) {
          return Unit.INSTANCE;
        }
        MixMediaChooseFragment.finishChooseWithDefaults(MixMediaChooseFragment.this, false, null, 2, null);
        return Unit.INSTANCE;
      }
    });
    // Taps on the album header are throttled to one per 500 ms, so a quick double tap does not
    // show the popup and then hide it at once.
    ViewUtils.setThrottledClickListener(getViewById(R.id.ll_all_albums), 500L, new Function1<View, Unit>() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final Unit invoke(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21285).isSupported) {
          return Unit.INSTANCE;
        }
        MixMediaChooseFragment.toggleAlbumPopupOf(MixMediaChooseFragment.this);
        return Unit.INSTANCE;
      }
    });
    // Keeps the header title in step with the selected album, including the re-emit done in
    // onEnterAnimationEnd.
    getViewModel().getSelectedAlbum().observe(this, new Observer<AlbumData>() {
      public static ChangeQuickRedirect quickRedirect;

      @Override
      public void onChanged(AlbumData data) {
        applySelectedAlbum(data);
      }

      public final void applySelectedAlbum(AlbumData data) {
        if (PatchProxy.proxy(new Object[]{data}, this, quickRedirect, false, 21286).isSupported) {
          return;
        }
        // A null album leaves the title unchanged.
        if (data == null) {
          return;
        }
        String string;
        DmtTextView tvAlbumName = (DmtTextView) getViewById(R.id.tv_album_name);
        if (data.isAllAlbum) {
          string = getResources().getString(R.string.album_recent);
        } else {
          // The format only turns the name into text, e.g. a name "Camera" shows as "Camera"; a
          // null name would show as "null".
          String format = String.format(Locale.ENGLISH, "%1$s", Arrays.copyOf(new Object[]{data.name}, 1));
          string = format;
        }
        tvAlbumName.setText(string);
        // Once the popup exists, picking an album plays the arrow's 180-to-0 degree turn back to
        // its collapsed position.
        if (popup != null) {
          MixMediaChooseFragment.setArrowRotated(MixMediaChooseFragment.this, false);
        }
      }
    });
    TouchFeedbackUtils.PressFeedbackListener.create().attach(getViewById(R.id.tv_cancel), getViewById(R.id.ll_all_albums));
  }

  private final void toggleAlbumPopup() {
    if (PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 21292).isSupported) {
      return;
    }
    // When the album list is null or empty, the popup is neither created nor toggled.
    List<AlbumData> value = getViewModel().getAlbumList().getValue();
    if (value == null) {
      return;
    }
    if (value.isEmpty()) {
      return;
    }
    if (popup == null) {
      // The popup height is the tab frame plus rootFrameLayout, e.g. 1200 px plus 150 px gives
      // 1350 px. It is measured only once, when the popup is first created.
      int i = ((FrameLayout) getViewById(R.id.tabFrameLayout)).getHeight();
      AlbumListPopup albumListPopup = new AlbumListPopup(this, i + ((FrameLayout) getViewById(R.id.rootFrameLayout)).getHeight());
      popup = albumListPopup;
    }
    AlbumListPopup albumListPopup2 = popup;
    // Each tap flips the popup and rotates the arrow to match: showing turns it up, and dismissing
    // turns it back down.
    if (albumListPopup2.isShowing()) {
      AlbumListPopup albumListPopup3 = popup;
      albumListPopup3.dismissWithAnimation();
      animateArrow(false);
    } else {
      AlbumListPopup albumListPopup4 = popup;
      albumListPopup4.showAlbumPopup((ConstraintLayout) getViewById(R.id.rootConstraintLayout));
      animateArrow(true);
    }
  }

  private final void setupBottomBar() {
    if (PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 21314).isSupported) {
      return;
    }
    // With GIF support, rootFrameLayout is hidden.
    if (getViewModel().chooseParameters.supportGif()) {
      getViewById(R.id.rootFrameLayout).setVisibility(View.GONE);
    }
    // The new style only swaps the send-raw icon and the send button background.
    if (ImConfig2.isNewStyleEnabled()) {
      ((DmtTextView) getViewById(R.id.tv_send_raw)).setCompoundDrawablesWithIntrinsicBounds(2131232377, 0, 0, 0);
      getViewById(R.id.btn_send).setBackgroundResource(2131232360);
    }
    // The initial selected state comes from the view model, so a preset send-raw flag shows as
    // checked.
    getViewById(R.id.tv_send_raw).setSelected(getViewModel().isSendRaw);
    getViewById(R.id.tv_send_raw).setOnClickListener(new View.OnClickListener() {
      public static ChangeQuickRedirect quickRedirect;

      @Override
      public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 21281).isSupported) {
          return;
        }
        // The view's selected state is the toggle itself, and the view model's copy is updated
        // from it after each click.
        view.setSelected(!view.isSelected());
        getViewModelOf(MixMediaChooseFragment.this).isSendRaw = view.isSelected();
      }
    });
    ViewUtils.setClickListener(getViewById(R.id.btn_send), new Function1<View, Unit>() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final Unit invoke(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21282).isSupported) {
          return Unit.INSTANCE;
        }
        // Send finishes with confirmed true. As with cancel, the result is built from the current
        // selection.
        MixMediaChooseFragment.finishChooseWithDefaults(MixMediaChooseFragment.this, true, null, 2, null);
        return Unit.INSTANCE;
      }
    });
    TouchFeedbackUtils.PressFeedbackListener.create().attach(getViewById(R.id.tv_send_raw), getViewById(R.id.btn_send));
    // Every change to the selected list relabels the confirm button and enables or disables it.
    getViewModel().getSelectedMediaList().observe(this, new Observer<List<? extends MediaItem2>>() {
      public static ChangeQuickRedirect quickRedirect;

      @Override
      public void onChanged(List<? extends MediaItem2> list) {
        onSelectedMediaChanged(list);
      }

      public final void onSelectedMediaChanged(List<? extends MediaItem2> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 21283).isSupported) {
          return;
        }
        refreshConfirmButton(MixMediaChooseFragment.this);
      }
    });
    // The first update covers the state before any change has been observed.
    updateConfirmButton();
  }

  private final void updateConfirmButton() {
    if (PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 21308).isSupported) {
      return;
    }
    if (!isViewValid()) {
      return;
    }
    List<MediaItem2> value = getViewModel().getSelectedMediaList().getValue();
    // An empty or missing selection disables sending and shows the plain label. Otherwise the
    // label is formatted with the count (three selected items pass 3 into the string), and the
    // button is enabled with the active text colour.
    if (value == null || value.isEmpty()) {
      ((DmtButton) getViewById(R.id.btn_send)).setText(getResources().getString(2131756901));
      getViewById(R.id.btn_send).setEnabled(false);
      ((DmtButton) getViewById(R.id.btn_send)).setTextColor(ContextCompat.getColor(AppContextManager.INSTANCE.getApplicationContext(), R.color.im_sheet_button_text));
    } else {
      ((DmtButton) getViewById(R.id.btn_send)).setText(getResources().getString(2131756902, Integer.valueOf(value.size())));
      getViewById(R.id.btn_send).setEnabled(true);
      ((DmtButton) getViewById(R.id.btn_send)).setTextColor(ContextCompat.getColor(AppContextManager.INSTANCE.getApplicationContext(), 2131099706));
    }
  }

  public final void onEnterAnimationEnd() {
    if (PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 21306).isSupported) {
      return;
    }
    // With no host, the fragment is no longer attached, so the work deferred until after the
    // slide-in is skipped.
    if (getHost() == null) {
      return;
    }
    MediaChooseTracker.markRenderStage(1);
    // Clears the flag that was set when the view model was lazily created.
    getViewModel().isAnimLoading = false;
    AlbumData value = getViewModel().getSelectedAlbum().getValue();
    // Setting the same album again makes LiveData notify its observers a second time, now that
    // animation loading is over.
    if (value != null) {
      getViewModel().getSelectedAlbum().setValue(value);
    }
    // Starts loading the child pickers if onViewCreated has not already done so.
    refreshChildFragments();
    ConstraintLayout constraintLayout = (ConstraintLayout) getViewById(R.id.rootConstraintLayout);
    if (constraintLayout != null) {
      constraintLayout.requestFocus();
    }
  }

  /**
   * Default-argument helper: bit 0 of mask replaces animate with true, so a call with mask 1
   * always animates, whatever animate was passed.
   */
  public static void dismissChooserWithDefaults(MixMediaChooseFragment fragment, boolean animate, int mask, Object marker) {
    if (PatchProxy.proxy(new Object[]{fragment, new Byte((byte) (animate ? 1 : 0)), new Integer(mask), marker}, null, quickRedirect, true, 21315).isSupported) {
      return;
    }
    if ((mask & 1) != 0) {
      animate = true;
    }
    fragment.dismissChooser(animate);
  }

  /**
   * Default-argument helper: bit 1 of mask replaces result with null. The calls in this class pass
   * 2, so finishChoose builds the result itself.
   */
  public static void finishChooseWithDefaults(MixMediaChooseFragment fragment, boolean confirmed, ChooseResult result, int mask, Object marker) {
    if (PatchProxy.proxy(new Object[]{fragment, new Byte((byte) (confirmed ? 1 : 0)), result, new Integer(mask), marker}, null, quickRedirect, true, 21302).isSupported) {
      return;
    }
    if ((mask & 2) != 0) {
      result = null;
    }
    fragment.finishChoose(confirmed, result);
  }

  private final void finishChoose(boolean confirmed, ChooseResult result) {
    if (PatchProxy.proxy(new Object[]{new Byte(confirmed ? (byte) 1 : (byte) 0), result}, this, quickRedirect, false, 21316).isSupported) {
      return;
    }
    // Without a given result, the selection is copied into a new list, so the result does not hold
    // the view model's own list, and it is paired with the send-raw flag.
    if (result == null) {
      ArrayList list = new ArrayList();
      List<MediaItem2> value = getViewModel().getSelectedMediaList().getValue();
      if (value != null) {
        list.addAll(value);
      }
      boolean isSendRaw = getViewModel().isSendRaw;
      result = new ChooseResult(isSendRaw, list);
    }
    // Only a confirmed choice is logged as complete.
    if (confirmed) {
      ChatLogUtils.logAlbumChooseComplete();
    }
    Function2<? super Boolean, ? super ChooseResult, Unit> callback = this.resultCallback;
    if (callback != null) {
      callback.invoke(Boolean.valueOf(confirmed), result);
    }
    // The callback runs before the dismissal, and mask 1 makes that dismissal animated.
    dismissChooserWithDefaults(this, false, 1, null);
  }

  public static String describeFragment(MixMediaChooseFragment fragment) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 21301);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    // defaultToString is used here because calling toString would come back to this method.
    String defaultToString = fragment.defaultToString();
    FragmentActivity host = fragment.getActivity();
    String name = host != null ? host.getClass().getName() : "null";
    // e.g. with no activity attached, the text reads fragment(<class name>), activity(null),
    // toString(<inherited text>).
    return "fragment(" + fragment.getClass().getName() + "), activity(" + name + "), toString(" + defaultToString + ")";
  }

  public final void dismissChooser(boolean animate) {
    if (PatchProxy.proxy(new Object[]{animate ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 21299).isSupported) {
      return;
    }
    // An animated dismissal plays the popup's own exit animation; otherwise the popup is closed at
    // once.
    AlbumListPopup albumListPopup = popup;
    if (albumListPopup != null) {
      if (animate) {
        albumListPopup.playDismissAnimation();
      } else {
        albumListPopup.dismiss();
      }
    }
    // Removes the callback that onViewCreated added.
    ChatPanelCallbackRegistry chatPanelCallbackRegistry = this.chatPanelCallbackRegistry;
    if (chatPanelCallbackRegistry != null) {
      chatPanelCallbackRegistry.removeCallback(this);
    }
    FragmentManager mFragmentManager = getFragmentManager();
    if (mFragmentManager != null) {
      FragmentTransaction transaction = mFragmentManager.beginTransaction();
      if (transaction != null) {
        // With animation, the transaction uses hold as the enter animation and slide_out_bottom as
        // the exit animation.
        if (animate) {
          transaction.setCustomAnimations(R.anim.hold, R.anim.slide_out_bottom);
        }
        if (transaction != null) {
          FragmentTransaction fragmentTransaction = transaction.remove(this);
          if (fragmentTransaction != null) {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, where commit would throw.
            fragmentTransaction.commitAllowingStateLoss();
          }
        }
      }
    }
  }

  private final void animateArrow(boolean up) {
    if (PatchProxy.proxy(new Object[]{up ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 21295).isSupported) {
      return;
    }
    // Up turns the arrow from 0 to 180 degrees, and down turns it from 180 back to 0, around its
    // own centre (relative-to-self pivot at 0.5 on both axes).
    float fromDegrees = up ? 0.0F : 180.0F;
    float toDegrees = up ? 180.0F : 0.0F;
    RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, 1, 0.5F, 1, 0.5F);
    animation.setDuration(300L);
    // fillAfter keeps the final angle after the 300 ms run, so the arrow stays where it was
    // turned.
    animation.setFillAfter(true);
    animation.setInterpolator(MediaThumbnailLoader.INSTANCE.createDefaultCrop());
    getViewById(R.id.arrow_expand_albums).startAnimation(animation);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, bundle}, this, quickRedirect, false, 21294);
    if (proxy.isSupported) {
      return (View) proxy.result;
    }
    // Parameters go into the view model before inflation. This is also the first view model
    // access, so it triggers the lazy creation.
    applyChooseParameters();
    View view = inflater.inflate(2131493158, container, false);
    // The root consumes clicks so that taps on empty panel space do not reach views beneath it.
    view.setOnClickListener(NoOpClickListener.INSTANCE);
    ChooseParameters parameters = this.chooseParameters;
    // The cast needs the container to give the inflated root margin layout params. The top margin
    // becomes the status bar height when the flag is set or the scene is 2.
    if (this.isTopMarginEnabled || (parameters != null && parameters.getScene() == 2)) {
      ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = UIUtils2.getStatusBarHeight(view.getContext());
    }
    Animation enterAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_in_bottom);
    this.enterAnimation = enterAnimation;
    enterAnimation.setInterpolator(MediaThumbnailLoader.INSTANCE.createDefaultCrop());
    // The listener calls onEnterAnimationEnd after the slide-in, which starts the deferred
    // loading.
    enterAnimation.setAnimationListener(new EnterAnimationListener(view, this));
    view.startAnimation(enterAnimation);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, quickRedirect, false, 21305).isSupported) {
      return;
    }
    super.onViewCreated(view, savedInstanceState);
    this.rootView = view;
    // Reset for each new view, so the child refresh can run once for that view.
    this.childrenRefreshed = false;
    setupListeners();
    setupBottomBar();
    ChatPanelCallbackRegistry chatPanelCallbackRegistry = this.chatPanelCallbackRegistry;
    if (chatPanelCallbackRegistry != null) {
      chatPanelCallbackRegistry.addCallback(this);
    }
    // Paired with the unregister call in onDestroyView.
    EventBusUtils.registerSafely(this);
    // With no album selected yet, the children load now instead of waiting for the enter
    // animation.
    if (getViewModel().getSelectedAlbum().getValue() == null) {
      refreshChildFragments();
    }
  }

  /**
   * Static bridge that lets the inner listener classes reach the private getter; the other static
   * helpers below forward to private methods in the same way.
   */
  public static final MediaChooseViewModel getViewModelOf(MixMediaChooseFragment fragment) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 21293);
    return result.isSupported ? (MediaChooseViewModel) result.result : fragment.getViewModel();
  }

  private final MediaChooseViewModel getViewModel() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21303);
    // Backed by viewModelDelegate, so every call after the first returns the same instance.
    return result.isSupported ? (MediaChooseViewModel) result.result : (MediaChooseViewModel) this.viewModelDelegate.getValue();
  }

  public static final void toggleAlbumPopupOf(MixMediaChooseFragment fragment) {
    if (PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 21309).isSupported) {
      return;
    }
    fragment.toggleAlbumPopup();
  }

  public static final void refreshConfirmButton(MixMediaChooseFragment fragment) {
    if (PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 21319).isSupported) {
      return;
    }
    fragment.updateConfirmButton();
  }

  public static final void setArrowRotated(MixMediaChooseFragment fragment, boolean up) {
    if (PatchProxy.proxy(new Object[]{fragment, up ? (byte) 1 : (byte) 0}, null, quickRedirect, true, 21307).isSupported) {
      return;
    }
    fragment.animateArrow(up);
  }

  @Subscribe
  public final void onEvent(StickyCancelEvent e) {
    if (PatchProxy.proxy(new Object[]{e}, this, quickRedirect, false, 21318).isSupported) {
      return;
    }
    // A StickyCancelEvent closes the chooser at once, with no animation and no result callback.
    dismissChooser(false);
  }

  /**
   * Lazy initializer: gets the view model for this fragment from MediaChooseViewModel.Companion
   * and marks it as loading while the enter animation runs.
   */
  private final class ViewModelInitializer extends Lambda<MediaChooseViewModel> implements Function0<MediaChooseViewModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final MediaChooseViewModel invoke() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 21289);
      if (proxy.isSupported) {
        return (MediaChooseViewModel) proxy.result;
      }
      MediaChooseViewModel viewModel = MediaChooseViewModel.Companion.obtainFromFragment(MixMediaChooseFragment.this);
      viewModel.isAnimLoading = true;
      return viewModel;
    }

    ViewModelInitializer() {
      super(0);
    }
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }

  public View getViewById(int id) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, this, quickRedirect, false, 21297);
    if (result.isSupported) {
      return (View) result.result;
    }
    // The cache is created on the first lookup.
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    HashMap viewCache = this.viewCache;
    View view = (View) viewCache.get(id);
    if (view == null) {
      View view2 = this.getView();
      // Without a view there is nothing to search, so nothing is cached.
      if (view2 == null) {
        return null;
      }
      view = view2.findViewById(id);
      // A null result is stored too, but the get above treats a stored null as a miss, so the id
      // is searched again next time.
      viewCache.put(id, view);
    }
    return view;
  }

  public void clearViewCache() {
    if (PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 21300).isSupported) {
      return;
    }
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  /**
   * Exposes the inherited toString for describeFragment.
   */
  public String defaultToString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21310);
    return result.isSupported ? (String) result.result : super.toString();
  }

  @Override
  public String toString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21311);
    // Delegates to describeFragment, which adds the class name and the host activity's name.
    return result.isSupported ? (String) result.result : describeFragment(this);
  }
}
