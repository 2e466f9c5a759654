/*
 * Hosts a test screen for the IM module, and its buttons are wired only when the launching intent
 * carries a user session. onCreate reads that session and binds six buttons through a per-activity
 * view cache. The run-test button initialises the IM with the session, then opens the conversation
 * list once init reports completion. Stopping goes through a static helper that calls the
 * framework onStop and then forces a pre-draw pass. Almost every method first asks PatchProxy
 * whether the call is redirected and, if so, skips its own body.
 */
package com.ss.android.ugc.aweme.im.saas;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.saas.host_interface.Constant;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.InitParams;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.InnerPushModel;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasMessage;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.UserSession;
import com.ss.android.ugc.aweme.notice.api.NoticeCountManager;
import com.ss.android.ugc.trigger.TriggerTask;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.text.CharsKt;

import org.json.JSONObject;

@Metadata
public final class IMBootActivity extends Activity {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Lazily created map from view id to the view found for it; findCachedViewById fills it and
   * clearFindViewByIdCache empties it.
   */
  public HashMap viewCache;
  
  /**
   * Starts the IM with this activity as context and the given session; the anonymous proxy
   * receives the module's callbacks, and onInitFinished is where the next screen is opened.
   */
  private final void doSomeTest(UserSession session) {
    if (PatchProxy.proxy(new Object[] { session }, this, changeQuickRedirect, false, 9633).isSupported)
      return; 
    DouyinIm.INSTANCE.initIm(new InitParams((Context)this, session), new com.ss.android.ugc.aweme.im.saas.host_interface.IDouyinImProxy() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          public void onInitFinished() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9619).isSupported) {
              // Opening the list waits for this callback instead of following initIm directly.
              DouyinIm.INSTANCE.startConversationListActivity(IMBootActivity.this);
              // Then asks the notice count manager to refresh, passing a trigger whose type is 0
              // together with the arguments false and 4.
              NoticeCountManager.updateState(new TriggerTask() {
                    public int triggerType() {
                      return 0;
                    }
                  }, false, 4);
            } 
          }
          
          public void onGetNewMessage(SaasMessage message) {
            if (!PatchProxy.proxy(new Object[] { message }, this, changeQuickRedirect, false, 9616).isSupported) {
              String str = "onGetNewMessage: msg = " + message;
            } 
          }
          
          public void onGetUnreadCount(int count) {
            if (!PatchProxy.proxy(new Object[] { Integer.valueOf(count) }, this, changeQuickRedirect, false, 9618).isSupported) {
              String str = "onGetUnreadCount: count = " + count;
            } 
          }
          
          public void onGetInnerPush(InnerPushModel model) {
            // A null model is ignored, and a model with a null msgList leads to no per-message
            // work.
            if (!PatchProxy.proxy(new Object[] { model }, this, changeQuickRedirect, false, 9621).isSupported && model != null) {
              List<SaasMessage> msgList = model.msgList;
              if (msgList != null)
                for (SaasMessage message : msgList) {
                  String str = "onInnerPushComing: message = " + message + " ,count = " + model.msgCount;
                }  
            } 
          }
          
          public void onDouyinImEntranceStateChanged(boolean visible) {}
          
          public void onEvent(String event, JSONObject params) {}
          
          public void onQueryAwemeVideo(List<String> awemeIds) {}
          
          public void openAwemeDetailPage(Context context, String awemeId, int index, Map<String, String> extras) {
            if (!PatchProxy.proxy(new Object[] { context, awemeId, Integer.valueOf(index), extras }, this, changeQuickRedirect, false, 9620).isSupported);
          }
          
          public void openUrl(Context context, String url) {
            if (!PatchProxy.proxy(new Object[] { context, url }, this, changeQuickRedirect, false, 9622).isSupported);
          }
          
          public void openUserProfilePage(Context context, String uid, String secUid, Map<String, String> extras) {
            if (!PatchProxy.proxy(new Object[] { context, uid, secUid, extras }, this, changeQuickRedirect, false, 9617).isSupported);
          }
          
          public void syncAuthIfTokenExpired() {}
        });
  }
  
  /**
   * Static so onStop can route through it; it calls superOnStop first, letting the framework
   * finish stopping, and only then triggers the pre-draw dispatch.
   */
  public static void onStopWithPreDraw(IMBootActivity activity) {
    if (!PatchProxy.proxy(new Object[] { activity }, null, changeQuickRedirect, true, 9631).isSupported) {
      activity.superOnStop();
      // Force a pre-draw pass once stopped while the transition optimizer is active.
      if (EnterTransitionCrashOptimizer.getContext() != null)
        try {
          // Any Throwable from this dispatch is swallowed, so the extra pass can never make
          // stopping the activity fail.
          activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        } catch (Throwable throwable) {}  
    } 
  }
  
  /**
   * Empties the view cache so later lookups go back to findViewById; a cache that was never
   * created stays null and nothing happens.
   */
  public void clearFindViewByIdCache() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9626).isSupported) {
      HashMap hashMap = this.viewCache;
      if (hashMap != null)
        hashMap.clear(); 
    } 
  }
  
  /**
   * Looks the view up with findViewById only on a miss and stores the result. A null lookup is
   * stored too, but a null entry reads as a miss, so the next call for that id searches again.
   * Example: two calls for R.id.im_boot_action_one do one findViewById and one map hit.
   */
  public View findCachedViewById(int id) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(id) }, this, changeQuickRedirect, false, 9629);
    if (patchProxyResult.isSupported)
      return (View)patchProxyResult.result; 
    // The map is created on first use, which is why clearFindViewByIdCache has to tolerate a null
    // field.
    if (this.viewCache == null)
      this.viewCache = new HashMap<Object, Object>(); 
    View cachedView = (View)this.viewCache.get(Integer.valueOf(id));
    View view = cachedView;
    if (cachedView == null) {
      view = findViewById(id);
      this.viewCache.put(Integer.valueOf(id), view);
    } 
    return view;
  }
  
  public void onCreate(Bundle bundle) {
    if (PatchProxy.proxy(new Object[] { bundle }, this, changeQuickRedirect, false, 9627).isSupported)
      return; 
    super.onCreate(bundle);
    setContentView(R.layout.activity_im_boot);
    // The session must arrive as a Serializable extra under Constant.USER_SESSION; without it,
    // onCreate sets the layout and then ends in a TypeCastException.
    Serializable serializable = getIntent().getSerializableExtra(Constant.USER_SESSION);
    if (serializable != null) {
      // Captured as final so the run-test listener can hand it to doSomeTest on every click.
      final UserSession userSession = (UserSession)serializable;
      ((AppCompatButton)findCachedViewById(R.id.im_boot_run_test)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            
            public final void onClick(View view) {
              // Each click re-runs doSomeTest with the same captured session, so IM init is
              // requested again on every click.
              if (!PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 9623).isSupported)
                doSomeTest(userSession); 
            }
          });
      ((AppCompatButton)findCachedViewById(R.id.im_boot_action_one)).setOnClickListener(IMBootActivity$onCreate$2.INSTANCE);
      ((AppCompatButton)findCachedViewById(R.id.im_boot_open_chat_room)).setOnClickListener((View.OnClickListener)IMBootActivity$onCreate$3.INSTANCE);
      ((AppCompatButton)findCachedViewById(R.id.im_boot_action_two)).setOnClickListener(IMBootActivity$onCreate$4.INSTANCE);
      ((AppCompatButton)findCachedViewById(R.id.im_boot_action_three)).setOnClickListener((View.OnClickListener)IMBootActivity$onCreate$5.INSTANCE);
      ((AppCompatButton)findCachedViewById(R.id.im_boot_action_four)).setOnClickListener(IMBootActivity$onCreate$6.INSTANCE);
      // This early return keeps a successful setup from reaching the exception below.
      return;
    } 
    // Reached only when the extra is missing, which also leaves every button without a listener.
    throw new TypeCastException("null cannot be cast to non-null type");
  }
  
  public void onResume() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9628).isSupported) {
      super.onResume();
      Drawable drawable = getWindow().getDecorView().getBackground();
      // Any background that is not a ColorDrawable becomes null here, so the cast below cannot
      // throw and the colour read is skipped.
      if (!(drawable instanceof ColorDrawable))
        drawable = null; 
      ColorDrawable colorDrawable = (ColorDrawable)drawable;
      if (colorDrawable != null) {
        int color = colorDrawable.getColor();
        int radix = CharsKt.checkRadix(16);
        // The colour int is written in base 16 with its sign kept. For example, opaque white,
        // 0xFFFFFFFF, is -1 as an int and comes out as "-1".
        String str = Integer.toString(color, radix);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("window.decorView.background = ");
        stringBuilder.append(str);
      } 
    } 
  }
  
  public void onStop() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9625).isSupported)
      return; 
    // Goes through the static helper instead of calling super.onStop here, so the pre-draw pass
    // runs after the framework stop.
    onStopWithPreDraw(this);
  }
  
  /**
   * Exposes super.onStop to onStopWithPreDraw, which cannot call super itself because it is
   * static.
   */
  public void superOnStop() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9632).isSupported)
      super.onStop(); 
  }
}
