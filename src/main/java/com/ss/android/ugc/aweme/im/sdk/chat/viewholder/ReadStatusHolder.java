/*
 * Extends the status icon with a text label and with read-state tracking. Sending, failure and
 * hiding also update the label, and a matching read state from ReadStateViewModel hides both the
 * icon and the label. When a handler exists, the sending state is not shown at once: both views go
 * invisible and a delayed message with what 1 later calls showSendingText. onPrepare and hideIcon
 * cancel that message, so a stale delay never shows sending after the status has moved on.
 * Observation of the view model follows the label's attach and detach.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.ImPlatform;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbTestSwitch;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImRetryPolicy;
import com.ss.android.ugc.aweme.im.sdk.chat.ReadStateListener;
import com.ss.android.ugc.aweme.im.sdk.chat.ReadStateViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.SpotReadState;

import java.util.Set;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ReadStatusHolder extends MessageStatusHolder implements View.OnAttachStateChangeListener, ReadStateListener {
  public static ChangeQuickRedirect redirect4;
  public static final Companion Companion = new Companion(null);
  /**
   * Main-thread handler, or null unless ImRetryPolicy.instance.isFirstThreeModes() holds; a null
   * handler turns off the delayed sending indicator.
   */
  public final Handler handler;
  /**
   * May be null; the label updates check it before use.
   */
  public final DmtTextView statusText;

  @Metadata
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  @Override
  public void onPrepare() {
    if (!PatchProxy.proxy(new Object[0], this, redirect4, false, 15769).isSupported) {
      super.onPrepare();
      Handler handler = this.handler;
      if (handler != null) {
        // Drops any pending delayed refresh, so it cannot show the sending text after the status
        // has changed.
        handler.removeMessages(1);
      }
    }
  }

  private final FragmentActivity getFragmentActivity() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect4, false, 15766);
    if (proxy.isSupported) {
      return (FragmentActivity) proxy.result;
    }
    Activity activity = ActivityUtils.getActivity(statusText);
    // A host that is not a FragmentActivity yields null, which also makes getReadStateViewModel
    // return null.
    if (!(activity instanceof FragmentActivity)) {
      activity = null;
    }
    return (FragmentActivity) activity;
  }

  private final ReadStateViewModel getReadStateViewModel() {
    ReadStateViewModel viewModel;
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect4, false, 15775);
    if (proxy.isSupported) {
      return (ReadStateViewModel) proxy.result;
    }
    FragmentActivity fragmentActivity = getFragmentActivity();
    if (fragmentActivity != null) {
      viewModel = ReadStateViewModel.Companion.get(fragmentActivity);
    } else {
      viewModel = null;
    }
    return viewModel;
  }

  private final Handler createHandler() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect4, false, 15771);
    if (proxy.isSupported) {
      return (Handler) proxy.result;
    }
    Handler handler3 = null;
    if (ImRetryPolicy.instance.isFirstThreeModes()) {
      Looper mainLooper = Looper.getMainLooper();
      handler3 = new Handler(mainLooper) {
        public static ChangeQuickRedirect redirect;
        @Override
        public void handleMessage(Message message) {
          if (!PatchProxy.proxy(new Object[]{message}, this, redirect, false, 15763).isSupported) {
            super.handleMessage(message);
            int what = message.what;
            if (what == 1) {
              ReadStatusHolder.handleRefresh(ReadStatusHolder.this);
            } else {
              // Only what 1 is ever posted; any other message is rejected with an exception.
              throw new IllegalArgumentException("msg is illegal:" + message);
            }
          }
        }
      };
    }
    return handler3;
  }

  private final void showSendingText() {
    if (!PatchProxy.proxy(new Object[0], this, redirect4, false, 15773).isSupported) {
      // Calls the base showSending rather than this class's override, so the spinner starts
      // directly without going back into the delay logic.
      super.showSending();
      Message2 message2 = this.message;
      // The label appears only while the status is still below 2. A message that moved on during
      // the delay gets the spinner but no text.
      if (message2 == null || message2.getMsgStatus() >= 2) {
        return;
      }
      DmtTextView dmtTextView = this.statusText;
      if (dmtTextView != null) {
        dmtTextView.setText(dmtTextView.getResources().getString(2131756967));
        dmtTextView.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void hideIcon() {
    if (!PatchProxy.proxy(new Object[0], this, redirect4, false, 15768).isSupported) {
      super.hideIcon();
      Handler handler2 = this.handler;
      if (handler2 != null) {
        // Once the icon is hidden, a delayed sending indicator must not appear later.
        handler2.removeMessages(1);
      }
      DmtTextView dmtTextView = this.statusText;
      if (dmtTextView != null) {
        dmtTextView.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void showFailure() {
    if (!PatchProxy.proxy(new Object[0], this, redirect4, false, 15776).isSupported) {
      // The label shows the same string resource that the base sets as the icon's content
      // description.
      super.showFailure();
      DmtTextView dmtTextView = this.statusText;
      if (dmtTextView != null) {
        dmtTextView.setText(dmtTextView.getResources().getString(2131755524));
        dmtTextView.setVisibility(View.VISIBLE);
      }
    }
  }

  // With a handler the sending indicator is shown only after a delay.
  @Override
  public void showSending() {
    if (!PatchProxy.proxy(new Object[0], this, redirect4, false, 15764).isSupported) {
      Handler handler1 = this.handler;
      if (handler1 != null) {
        ImageView imageView = this.imageView;
        if (imageView != null) {
          // INVISIBLE rather than GONE keeps the space of both views reserved during the delay.
          imageView.setVisibility(View.INVISIBLE);
        }
        DmtTextView dmtTextView = this.statusText;
        if (dmtTextView != null) {
          dmtTextView.setVisibility(View.INVISIBLE);
        }
        // While the platform is not initialized, the indicator is always delayed by the policy
        // interval.
        if (!ImPlatform.getPlatformService().isInitialized()) {
          handler1.sendMessageDelayed(Message.obtain(handler1, 1), ImRetryPolicy.instance.getIntervalMillis());
          return;
        } else if (this.message != null) {
          ReadStateViewModel readStateViewModel = getReadStateViewModel();
          if (readStateViewModel != null) {
            Set<String> pendingUuids = readStateViewModel.getPendingUuids();
            // A uuid still in the pending set is delayed once and removed from it. For example, if
            // uuid "a" is pending, the first showSending delays, and the next one for "a" shows
            // the text immediately.
            if (pendingUuids != null && pendingUuids.remove(this.message.getUuid())) {
              handler1.sendMessageDelayed(Message.obtain(handler1, 1), ImRetryPolicy.instance.getIntervalMillis());
              return;
            }
          }
        }
      }
      // Reached without a handler, without a view model, or when the uuid was not pending; the
      // spinner and text then show at once.
      showSendingText();
    }
  }

  @Override
  public void onChanged(Object obj) {
    // Unchecked cast: any value other than a SpotReadState or null fails with ClassCastException.
    onMessageUpdate((SpotReadState) obj);
  }

  /**
   * Static bridge that the handler uses to reach the private showSendingText.
   */
  public static final void handleRefresh(ReadStatusHolder readStatusHolder) {
    if (!PatchProxy.proxy(new Object[]{readStatusHolder}, null, redirect4, true, 15774).isSupported) {
      readStatusHolder.showSendingText();
    }
  }

  @Override
  public void onSpotReadStateChanged(SpotReadState spotReadState) {
    if (!PatchProxy.proxy(new Object[]{spotReadState}, this, redirect4, false, 15767).isSupported && spotReadState != null) {
      String str = spotReadState.message.getUuid();
      Message2 message2 = this.message;
      // Null-safe uuid comparison. For example, a readState of 0 for this message hides the icon,
      // while a negative readState or another message's uuid changes nothing.
      if (Intrinsics.areEqual((Object) str, message2 != null ? (Object) message2.getUuid() : (Object) null) && spotReadState.readState >= 0) {
        hideIcon();
      }
    }
  }

  public void onMessageUpdate(SpotReadState spotReadState) {
    if (!PatchProxy.proxy(new Object[]{spotReadState}, this, redirect4, false, 15772).isSupported) {
      ReadStateListener.DefaultImpls.onChanged(this, spotReadState);
    }
  }

  @Override
  public void onViewAttachedToWindow(View view) {
    if (!PatchProxy.proxy(new Object[]{view}, this, redirect4, false, 15765).isSupported) {
      FragmentActivity fragmentActivity = getFragmentActivity();
      if (fragmentActivity != null) {
        // Observing starts on attach and is paired with removeObserver on detach, so a detached
        // label receives no read-state updates.
        ReadStateViewModel.Companion.get(fragmentActivity).observe(fragmentActivity, this, true);
      }
    }
  }

  @Override
  public void onViewDetachedFromWindow(View view) {
    if (!PatchProxy.proxy(new Object[]{view}, this, redirect4, false, 15770).isSupported) {
      FragmentActivity fragmentActivity = getFragmentActivity();
      if (fragmentActivity != null) {
        ReadStateViewModel.Companion.get(fragmentActivity).removeObserver(this);
      }
    }
  }

  public ReadStatusHolder(ImageView imageView, DmtTextView dmtTextView) {
    super(imageView);
    this.statusText = dmtTextView;
    // Assigned after super returns, so it is still null during the base constructor; that
    // constructor only registers a listener and does not refresh.
    this.handler = createHandler();
    // The label's attach listener, and with it read-state observation, is registered only when
    // ImAbTestSwitch.instance.allowFirst() holds.
    if (ImAbTestSwitch.instance.allowFirst()) {
      DmtTextView dmtTextView2 = this.statusText;
      if (dmtTextView2 != null) {
        dmtTextView2.addOnAttachStateChangeListener(this);
      }
    }
  }
}
