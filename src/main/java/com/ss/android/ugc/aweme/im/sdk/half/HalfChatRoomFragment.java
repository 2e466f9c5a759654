/*
 * Hosts a chat conversation inside a bottom sheet that slides up over the current screen, and
 * removes itself once the sheet is dismissed. Factory.create builds ChatParams from room
 * parameters, then either shows the fragment already tagged "chat_room_fragment" in the parent's
 * child manager or adds a new one, passing the params as arguments. In initViews the fragment
 * records the keyboard state and focused view of the activity beneath, swaps the window's soft
 * input mode, and posts setupBottomSheet so the root view is measured before the sheet offset is
 * computed. Sheet scroll and back callbacks drive setChatPanelVisible, which hides the sheet or
 * removes the fragment, notifies PanelCallback and posts ConfigFlags events; onDestroy restores
 * the saved soft input mode. Most methods first offer the call to PatchProxy and return the
 * proxy's result instead of running their body whenever it reports isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.half;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.ImPlatform;
import com.bytedance.ies.im.core.api.entry.EntryScenes;
import com.bytedance.im.sugar.input.ImDensityUtils;
import com.bytedance.common.utility.UIUtils2;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.AppStateCallback;
import com.ss.android.ugc.aweme.base.activity.ActivityResultDispatcher;
import com.ss.android.ugc.aweme.base.ui.callback.PageController;
import com.ss.android.ugc.aweme.im.config.ImConfig2;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbTestSettings;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImHalfChatLiteSettings;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImHalfChatSettings;
import com.ss.android.ugc.aweme.im.sdk.chat.BaseChatFragment;
import com.ss.android.ugc.aweme.im.sdk.chat.BaseChatPanel;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatConversation;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatGroupState;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.DouYinBaseChatPanel;
import com.ss.android.ugc.aweme.im.sdk.chat.HalfChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.service.INotificationManager;
import com.ss.android.ugc.aweme.im.service.model.ConfigFlags;
import com.ss.android.ugc.aweme.im.service.model.ExtraData;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.utils.ActivityStack;
import com.ss.android.ugc.aweme.utils.EventBusUtils;
import com.ss.android.ugc.aweme.R;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;
import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.TuplesKt;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class HalfChatRoomFragment extends BaseChatFragment implements AppStateCallback {
   /**
    * Redirect handed to every PatchProxy.proxy call made by the fragment's own methods; it is
    * static, so all instances share it.
    */
   public static ChangeQuickRedirect patchRedirect;
   /**
    * Single Factory instance through which callers create or reuse the fragment.
    */
   public static final HalfChatRoomFragment.Factory Companion = new HalfChatRoomFragment.Factory((DefaultConstructorMarker)null);
   /**
    * Looked up in setupBottomSheet, so it is null until that posted step runs or when rootView is
    * null; every use null-checks it.
    */
   public BottomSheetNestedLayout bottomSheetLayout;
   /**
    * Pixel offset from calculatePanelHeight, used both as the height of the sheet's child view and
    * as the sheet's starting translation.
    */
   public float bottomSheetTranslationY;
   /**
    * Optional listener; each use null-checks it, so the fragment works when none is set.
    */
   public HalfChatRoomFragment.PanelCallback callback;
   public FrameLayout contentContainer;
   /**
    * View that held focus in the activity beneath when onCreateView ran; it gets focus and the
    * keyboard back when the sheet finishes hiding and keyboardShown is true.
    */
   public View focusedView;
   /**
    * Last closing flag passed to onPanelStateChanged; while true, onDestroy skips its ImConfig2
    * state report.
    */
   public boolean isClosing;
   /**
    * Starts true and is replaced by the result of hideKeyboard in saveKeyboardStatus; when no
    * previous activity is found it keeps its initial true.
    */
   public boolean keyboardShown = true;
   /**
    * Soft input mode the host window had before initViews changed it, restored in onDestroy; 18 is
    * both the initial value and the fallback when the window cannot be read.
    */
   public int softInputMode = 18;
   /**
    * Emptied by clearViewCache from onDestroyView; while null, clearing does nothing.
    */
   public HashMap viewCache;
   /**
    * Returned as is by the getWindow override.
    */
   public Window window;

   /**
    * Static bridge that lets the anonymous close-button listener in initViews reach the private
    * closeBottomSheet.
    */
   public static final void accessCloseBottomSheet(HalfChatRoomFragment fragment) {
      if (!PatchProxy.proxy(new Object[]{fragment}, null, patchRedirect, true, 20968).isSupported) {
         fragment.closeBottomSheet();
      }
   }

   /**
    * Static bridge used by the Runnable that initViews posts to run the private setupBottomSheet.
    */
   public static final void accessSetupBottomSheet(HalfChatRoomFragment fragment) {
      if (!PatchProxy.proxy(new Object[]{fragment}, null, patchRedirect, true, 20970).isSupported) {
         fragment.setupBottomSheet();
      }
   }

   /**
    * Asks the sheet to animate away with the reason "close"; does nothing if setupBottomSheet has
    * not yet found the sheet.
    */
   private final void closeBottomSheet() {
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20957).isSupported) {
         BottomSheetNestedLayout layout = this.bottomSheetLayout;
         if (layout != null) {
            // Slides the sheet out.
            layout.hide("close");
         }
      }

   }

   /**
    * Computes the sheet offset in pixels from the root view's measured height, so it only gives a
    * useful value after layout. A bias strictly between 0 and 1 in chatParams wins: a 2000 px
    * height with bias 0.3 gives 600. Otherwise the configured window height is subtracted.
    */
   private final float calculatePanelHeight() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20953);
      if (result.isSupported) {
         return (Float)result.result;
      } else {
         // A root view that has not been measured yet reports 0 here, which makes every branch
         // below return 0 or less.
         float measuredHeight = (float)this.rootView.getMeasuredHeight();
         ChatParams params = this.chatParams;
         float windowHeight = 0.0F;
         // The bounds are exclusive, so a bias of exactly 0 or 1 falls through to the settings
         // branch.
         if (params != null && this.chatParams.getFloatPageHeightBias() > 0.0F && this.chatParams.getFloatPageHeightBias() < 1.0F) {
            return measuredHeight * this.chatParams.getFloatPageHeightBias();
         } else {
            // The full half-chat setting takes precedence over the lite one; with neither enabled
            // windowHeight stays 0 and the whole measured height is returned.
            if (ImHalfChatSettings.instance.isEnabled()) {
               windowHeight = ImHalfChatSettings.instance.getChatWindowHeight();
            } else if (ImHalfChatLiteSettings.instance.isEnabled()) {
               windowHeight = ImHalfChatLiteSettings.instance.getChatWindowHeight();
            }

            // Falls back to the application context when the fragment is detached, so the dp
            // conversion still has a context.
            Context context = this.getActivity();
            if (context == null) {
               context = AppContextManager.INSTANCE.getApplicationContext();
            }

            // The window height is in dp and is converted with UIUtils2.dip2Px. For a measured
            // height of 2000 px, if the conversion yields 1500 px, the offset is 500.
            return measuredHeight - (int) UIUtils2.dip2Px(context, windowHeight);
         }
      }
   }

   /**
    * Returns the activity beneath the host, but only when the host is a HalfChatRoomActivity; for
    * any other host, or when no activity is attached, it returns null and the keyboard and focus
    * capture steps do nothing. Any exception is logged and also yields null.
    */
   private final Activity getPreviousActivity() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20966);
      if (result.isSupported) {
         return (Activity)result.result;
      } else if (this.getActivity() == null) {
         return null;
      } else {
         Activity previousActivity = null;

         try {
            FragmentActivity activity = this.getActivity();
            if (activity == null) {
               // Covers the activity becoming null after the earlier check; the exception is
               // caught below and null is returned.
               throw new TypeCastException("null cannot be cast to non-null type");
            }

            if (activity instanceof HalfChatRoomActivity) {
               previousActivity = ActivityStack.getPreviousActivity();
            }

            StringBuilder builder = new StringBuilder();
            builder.append("getPreviousPage ");
            // Logs the local class name, or "null" when no previous activity was found.
            builder.append(previousActivity != null ? previousActivity.getLocalClassName() : null);
            ImLog.logInfo("HalfChatRoomFragment", builder.toString());
         } catch (Exception e) {
            ImLog.logErrorWithTrace("HalfChatRoomFragment", "getPreviousPage", e);
         }

         return previousActivity;
      }
   }

   /**
    * Asks InputMethodManager to hide the soft input bound to the given view's window and returns
    * the manager's boolean result; a missing service throws TypeCastException.
    */
   private final boolean hideKeyboard(Context context, View view) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{context, view}, this, patchRedirect, false, 20975);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else {
         Object service = context.getSystemService("input_method");
         if (service == null) {
            throw new TypeCastException("null cannot be cast to non-null type");
         } else {
            return ((InputMethodManager)service).hideSoftInputFromWindow(view.getWindowToken(), 0);
         }
      }
   }

   /**
    * When the host activity is an ActivityResultDispatcher, adds a listener that forwards each
    * result to this fragment's onActivityResult; other hosts get no forwarding. Each call adds one
    * more listener.
    */
   private final void registerActivityResultListener() {
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20967).isSupported) {
         if (this.getActivity() instanceof ActivityResultDispatcher) {
            FragmentActivity activity = this.getActivity();
            ActivityResultDispatcher dispatcher = (ActivityResultDispatcher)activity;
            if (dispatcher != null) {
               dispatcher.addActivityResultListener(new ActivityResultDispatcher.ActivityResultListener() {
                  public static ChangeQuickRedirect changeQuickRedirect;

                  @Override
                  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
                     if (!PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 20939).isSupported) {
                        HalfChatRoomFragment.this.onActivityResult(requestCode, resultCode, data);
                     }

                  }
               });
            }
         }

      }
   }

   /**
    * Hides the keyboard of the activity beneath through its decor view and stores the outcome in
    * keyboardShown, which later decides whether the keyboard is reopened on the focused view when
    * the sheet closes.
    */
   private final void saveKeyboardStatus() {
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20952).isSupported) {
         Activity activity = this.getPreviousActivity();
         if (activity != null) {
            this.keyboardShown = this.hideKeyboard(activity, activity.getWindow().getDecorView());
            StringBuilder builder = new StringBuilder();
            builder.append("tryGetPreviousViewKeyboardStatus ");
            builder.append(this.keyboardShown);
            builder.toString();
         }
      }

   }

   /**
    * Captures the currently focused view in the previous activity's decor view; findFocus gives
    * null when nothing has focus, which leaves nothing to restore later.
    */
   private final void savePreviousFocus() {
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20976).isSupported) {
         Activity activity = this.getPreviousActivity();
         if (activity != null) {
            Window activityWindow = activity.getWindow();
            if (activityWindow != null) {
               View decorView = activityWindow.getDecorView();
               if (decorView != null) {
                  this.focusedView = decorView.findFocus();
                  StringBuilder builder = new StringBuilder();
                  builder.append("tryGetPreviousViewFocusedChildView ");
                  builder.append(this.focusedView);
                  builder.toString();
               }
            }
         }
      }

   }

   /**
    * Sizes the sheet, places it below the screen by the computed offset, makes it visible and
    * wires its listeners, then after 300 ms calls show("click_show"), the same reason onScrollEnd
    * tests for. It reads the measured root view, which is why initViews posts it instead of
    * calling it directly.
    */
   private final void setupBottomSheet() {
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20979).isSupported) {
         this.bottomSheetTranslationY = this.calculatePanelHeight();
         if (this.rootView != null) {
            this.bottomSheetLayout = (BottomSheetNestedLayout)this.rootView.findViewById(R.id.half_chat_bottom_sheet);
         } else {
            this.bottomSheetLayout = null;
         }

         BottomSheetNestedLayout layout = this.bottomSheetLayout;
         if (layout != null) {
            // Child height and translation share one value: with a 2000 px root and bias 0.3, the
            // child is 600 px tall and starts 600 px down.
            layout.setChildHeight(R.id.half_chat_sheet_child, (int)this.bottomSheetTranslationY);
         }

         layout = this.bottomSheetLayout;
         if (layout != null) {
            layout.setTranslationY(this.bottomSheetTranslationY);
         }

         layout = this.bottomSheetLayout;
         if (layout != null) {
            layout.setVisibility(View.VISIBLE);
         }

         // The chat input view is handed to the sheet as its input layout only while the isFlagC
         // setting is on.
         if (ImAbTestSettings.instance.isFlagC()) {
            layout = this.bottomSheetLayout;
            if (layout != null) {
               layout.setInputLayout(this.chatPanel.getInputView());
            }
         }

         layout = this.bottomSheetLayout;
         if (layout != null) {
            layout.setOnScrollAnimationListener(new BottomSheetNestedLayout.OnScrollAnimationListener() {
               public static ChangeQuickRedirect changeQuickRedirect;

               @Override
               public void onScrollEnd(boolean visible, String reason) {
                  if (PatchProxy.proxy(new Object[]{visible ? (byte)1 : 0, reason}, this, changeQuickRedirect, false, 20943).isSupported) {
                     return;
                  }
                  // Stays empty for group chats, or when the sender or its uid is missing.
                  String uid = "";
                  if (!visible) {
                     HalfChatRoomFragment.this.setChatPanelVisible(false);
                     View focusedView = HalfChatRoomFragment.this.focusedView;
                     if (focusedView != null) {
                        if (HalfChatRoomFragment.this.keyboardShown && focusedView != null) {
                           focusedView.requestFocus();
                           ImDensityUtils.INSTANCE.showSoftInput(focusedView, 1);
                        }
                     }
                     String conversationId = HalfChatRoomFragment.this.chatParams.getConversationId();
                     // For non-group chats the params are read as a ChatConversation to get the
                     // sender's uid.
                     if (!HalfChatRoomFragment.this.chatParams.isGroupChat()) {
                        ChatParams params = HalfChatRoomFragment.this.chatParams;
                        if (params == null) {
                           throw new TypeCastException("null cannot be cast to non-null type");
                        }
                        IMUser fromUser = ((ChatConversation)params).getFromUser();
                        if (fromUser != null) {
                           String fromUid = fromUser.getUid();
                           if (fromUid != null) {
                              uid = fromUid;
                           }
                        }
                     }
                     // The chat type is "group" or "private"; the reason "click_outside" is logged
                     // as "click_blank" and any other reason as "slide_down".
                     ImEventTracker.logHalfChatClose(conversationId, uid, HalfChatRoomFragment.this.chatParams.isGroupChat() ? "group" : "private", Intrinsics.areEqual(reason, "click_outside") ? "click_blank" : "slide_down");
                     ChatParams sceneParams = HalfChatRoomFragment.this.chatParams;
                     // Only scene 24 posts the event, and only for the reasons "click_outside" and
                     // "im_search_slide"; both report the refer value "slide".
                     if (sceneParams != null && sceneParams.getScene() == 24 && (Intrinsics.areEqual(reason, "click_outside") || Intrinsics.areEqual(reason, "im_search_slide"))) {
                        ExtraData extra = new ExtraData();
                        extra.text = "event_closed";
                        extra.extras = MapsKt.hashMapOf(TuplesKt.to("refer", "slide"));
                        EventBusUtils.postEvent(extra);
                     }
                  } else {
                     if (!Intrinsics.areEqual(reason, "click_show")) {
                        return;
                     }
                     // Marks the end of the opening scroll: enabled is true and count is 1, while
                     // the start callback posts count 0.
                     ConfigFlags flags = new ConfigFlags();
                     flags.enabled = visible;
                     flags.count = 1;
                     EventBusUtils.postEvent(flags);
                     // With the mask setting on, the input panel is set to -2 and hidden 50 ms
                     // after opening.
                     if (ImHalfChatSettings.instance.isMaskEnabled()) {
                        BottomSheetNestedLayout sheetLayout = HalfChatRoomFragment.this.bottomSheetLayout;
                        if (sheetLayout != null) {
                           sheetLayout.postDelayed(new Runnable() {
                              public static ChangeQuickRedirect changeQuickRedirect;

                              @Override
                              public final void run() {
                                 if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20941).isSupported) {
                                    HalfChatRoomFragment.this.chatPanel.getInputView().setPanelVisible(-2, false);
                                 }

                              }
                           }, 50L);
                        }
                     }
                  }

               }

               @Override
               public void onScrollStart(boolean visible, String reason) {
                  // Before a hide scroll begins, the keyboard is closed and the input panel is set
                  // to -1 and hidden; in both directions a ConfigFlags event with count 0 is
                  // posted.
                  if (!PatchProxy.proxy(new Object[]{visible ? (byte)1 : 0, reason}, this, changeQuickRedirect, false, 20942).isSupported) {
                     if (!visible) {
                        ImDensityUtils.INSTANCE.hideSoftInput(HalfChatRoomFragment.this.getActivity(), HalfChatRoomFragment.this.bottomSheetLayout);
                        HalfChatRoomFragment.this.chatPanel.getInputView().setPanelVisible(-1, false);
                     }

                     ConfigFlags flags = new ConfigFlags();
                     flags.enabled = visible;
                     flags.count = 0;
                     EventBusUtils.postEvent(flags);
                  }
               }
            });
         }

         layout = this.bottomSheetLayout;
         if (layout != null) {
            @Metadata
            final class ScrollCloseStartLambda extends Lambda implements Function0 {
               public static ChangeQuickRedirect changeQuickRedirect;

               public ScrollCloseStartLambda() {
                  super(0);
               }

               @Override
               public Object invoke() {
                  onInvoke();
                  return Unit.INSTANCE;
               }

               public final void onInvoke() {
                  if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20944).isSupported) {
                     HalfChatRoomFragment.this.chatPanel.changeInputState(0, "chatNestedLayout");
                  }

               }
            }
            layout.setNotifyScrollCloseStartListener(new ScrollCloseStartLambda());
         }

         layout = this.bottomSheetLayout;
         if (layout != null) {
            @Metadata
            final class BackPressedLambda extends Lambda implements Function0 {
               public static ChangeQuickRedirect changeQuickRedirect;

               public BackPressedLambda() {
                  super(0);
               }

               @Override
               public Object invoke() {
                  onInvoke();
                  return Unit.INSTANCE;
               }

               public final void onInvoke() {
                  if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20945).isSupported) {
                     BottomSheetNestedLayout sheetLayout = HalfChatRoomFragment.this.bottomSheetLayout;
                     if (sheetLayout != null) {
                        if (sheetLayout.getOpenScroll()) {
                           HalfChatRoomFragment.this.setChatPanelVisible(true);
                        } else {
                           HalfChatRoomFragment.this.setChatPanelVisible(false);
                        }
                     }

                  }
               }
            }
            layout.setOnBackPressedListener(new BackPressedLambda());
         }

         layout = this.bottomSheetLayout;
         if (layout != null) {
            // The chat input view is also registered as the sheet's white view layout.
            layout.setMWhiteViewLayout(this.chatPanel.getInputView());
         }

         // The opening show is posted on the main thread 300 ms after setup; the sheet is
         // null-checked again when it runs.
         Looper mainLooper = Looper.getMainLooper();
         (new Handler(mainLooper)).postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
               if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20946).isSupported) {
                  BottomSheetNestedLayout sheetLayout = HalfChatRoomFragment.this.bottomSheetLayout;
                  if (sheetLayout != null) {
                     sheetLayout.show("click_show");
                  }

               }
            }
         }, 300L);
      }

   }

   /**
    * Clears the view cache if one exists; called from onDestroyView.
    */
   public void clearViewCache() {
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20969).isSupported) {
         HashMap cache = this.viewCache;
         if (cache != null) {
            cache.clear();
         }

      }
   }

   @Override
   public BaseChatPanel createChatPanel() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20981);
      if (result.isSupported) {
         return (BaseChatPanel)result.result;
      } else {
         HalfChatController controller = new HalfChatController(this.rootView, this.chatParams, this.getActivity(), this, new PageController() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadStart() {
            }

            @Override
            public void onLoadFinish() {
               // After the chat has loaded, clears guideBannerHidden, which makes isChatPanelShown
               // return false, rebuilds the push guide, title bar and banners, and marks
               // half-screen loading done.
               if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20940).isSupported) {
                  BaseChatPanel panel = HalfChatRoomFragment.this.chatPanel;
                  if (panel != null) {
                     panel.guideBannerHidden = false;
                  }

                  panel = HalfChatRoomFragment.this.chatPanel;
                  if (panel != null) {
                     panel.showPushGuide();
                  }

                  panel = HalfChatRoomFragment.this.chatPanel;
                  if (panel != null) {
                     panel.setupTitleBar(HalfChatRoomFragment.this.chatPanel.titleBar);
                  }

                  panel = HalfChatRoomFragment.this.chatPanel;
                  if (panel != null) {
                     panel.initBanners();
                  }

                  ChatParams params = HalfChatRoomFragment.this.chatParams;
                  if (params != null) {
                     params.setLoadingByHalfScreen(false);
                  }

                  BottomSheetNestedLayout layout = HalfChatRoomFragment.this.bottomSheetLayout;
                  if (layout != null) {
                     // With openScroll off, a later back press on the sheet removes the fragment
                     // directly instead of animating the sheet away.
                     layout.setOpenScroll(false);
                  }

                  HalfChatRoomFragment.PanelCallback panelCallback = HalfChatRoomFragment.this.callback;
                  if (panelCallback != null) {
                     panelCallback.onPanelReset();
                  }

               }
            }
         });
         ChatParams params = this.chatParams;
         Integer chatType;
         if (params != null) {
            chatType = params.getChatType();
         } else {
            chatType = null;
         }

         DouYinBaseChatPanel panel;
         // A null chat type fails every comparison and falls to the base panel.
         if (chatType != null && chatType == 0 || chatType != null && chatType == 1 || chatType != null && chatType == 2 || chatType != null && chatType == 4) {
            panel = new HalfSingleChatPanel(this, this.rootView, (ChatConversation)this.chatParams, controller);
         } else if (chatType != null && chatType == 3) {
            panel = new HalfGroupChatPanel(this, this.rootView, (ChatGroupState)this.chatParams, controller);
         } else {
            panel = new DouYinBaseChatPanel(this, this.rootView, this.chatParams);
         }

         return panel;
      }
   }

   /**
    * Produces "fragment(class), activity(class or null), toString(default)"; it takes the default
    * string from getDefaultString so that the overridden toString, which calls this method, is not
    * entered again.
    */
   public static String describeFragment(HalfChatRoomFragment fragment) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, patchRedirect, true, 20950);
      if (result.isSupported) {
         return (String)result.result;
      } else {
         String defaultString = fragment.getDefaultString();
         FragmentActivity activity = fragment.getActivity();
         String activityName = activity != null ? activity.getClass().getName() : "null";
         StringBuilder builder = new StringBuilder();
         builder.append("fragment(");
         builder.append(fragment.getClass().getName());
         builder.append("), activity(");
         builder.append(activityName);
         builder.append("), toString(");
         builder.append(defaultString);
         builder.append(')');
         return builder.toString();
      }
   }

   @Override
   public int getLayoutId() {
      // The ids looked up in initViews and setupBottomSheet come from this layout; each lookup
      // result is null-checked.
      return R.layout.dm_half_chat_room_layout;
   }

   /**
    * Uses super.toString() because this.toString() calls describeFragment, which calls this
    * method.
    */
   public String getDefaultString() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20971);
      if (result.isSupported) {
         return (String)result.result;
      } else {
         return super.toString();
      }
   }

   /**
    * Returns the window field unchanged.
    */
   @Override
   public Window getWindow() {
      return this.window;
   }

   /**
    * Passes isChatPanelShown to setChatPanelVisible: true animates the sheet away, false removes
    * the fragment at once. Scene 24 also posts event_closed with the refer value "back".
    */
   public final void handleBackPressed() {
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20949).isSupported) {
         this.setChatPanelVisible(this.isChatPanelShown());
         ChatParams params = this.chatParams;
         if (params != null && params.getScene() == 24) {
            ExtraData extra = new ExtraData();
            extra.text = "event_closed";
            extra.extras = MapsKt.hashMapOf(TuplesKt.to("refer", "back"));
            EventBusUtils.postEvent(extra);
         }
      }
   }

   @Override
   public void initViews() {
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20955).isSupported) {
         super.initViews();
         this.registerActivityResultListener();
         View closeView = this.rootView.findViewById(R.id.half_chat_close);
         if (closeView != null) {
            closeView.setOnClickListener(new View.OnClickListener() {
               public static ChangeQuickRedirect changeQuickRedirect;

               @Override
               public final void onClick(View view) {
                  if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20947).isSupported) {
                     HalfChatRoomFragment.accessCloseBottomSheet(HalfChatRoomFragment.this);
                  }

               }
            });
         }

         View root = this.rootView;
         FrameLayout container;
         if (root != null) {
            container = (FrameLayout)root.findViewById(R.id.half_chat_content_container);
         } else {
            container = null;
         }

         this.contentContainer = container;
         this.saveKeyboardStatus();
         FragmentActivity activity = this.getActivity();
         Window activityWindow;
         WindowManager.LayoutParams attributes;
         int mode;
         // Any missing link among activity, window or attributes falls back to mode 18.
         if (activity != null && (activityWindow = activity.getWindow()) != null && (attributes = activityWindow.getAttributes()) != null) {
            mode = attributes.softInputMode;
         } else {
            mode = 18;
         }

         this.softInputMode = mode;
         activity = this.getActivity();
         if (activity != null) {
            Window currentWindow = activity.getWindow();
            if (currentWindow != null) {
               currentWindow.setSoftInputMode(48);
            }
         }

         // Posting defers sheet setup until after layout, so calculatePanelHeight reads a measured
         // height.
         this.rootView.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
               if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20948).isSupported) {
                  HalfChatRoomFragment.accessSetupBottomSheet(HalfChatRoomFragment.this);
               }

            }
         });
      }

   }

   /**
    * True only when a panel exists and its guideBannerHidden flag is set; handleBackPressed uses
    * this to choose between hiding the sheet and removing the fragment.
    */
   public final boolean isChatPanelShown() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20958);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else {
         BaseChatPanel panel = this.chatPanel;
         boolean shown = false;
         if (panel != null && panel.guideBannerHidden) {
            shown = true;
         }

         return shown;
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 20951).isSupported) {
         super.onCreate(savedInstanceState);
         // Keeps the same instance across configuration changes, so fields such as softInputMode
         // and focusedView survive.
         this.setRetainInstance(true);
      }

   }

   @Override
   public void onDestroy() {
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20962).isSupported) {
         super.onDestroy();
         FragmentActivity activity = this.getActivity();
         if (activity != null) {
            Window activityWindow = activity.getWindow();
            if (activityWindow != null) {
               activityWindow.setSoftInputMode(this.softInputMode);
            }
         }

         if (!this.isClosing) {
            ImConfig2.onHalfChatStateChanged(0, this.getActivity());
         }
      }

   }

   @Override
   public void onDestroyView() {
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20982).isSupported) {
         super.onDestroyView();
         // Notifies the notification manager with null when the fragment's view is torn down, then
         // clears the view cache.
         ServiceLocator.getInstance().getService(INotificationManager.class).onHalfChatOnPaused(null);
         this.clearViewCache();
      }

   }

   @Override
   public void onDetach() {
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20964).isSupported) {
         super.onDetach();
      }

   }

   @Override
   public void onHiddenChanged(boolean hidden) {
      if (!PatchProxy.proxy(new Object[]{hidden ? (byte)1 : 0}, this, patchRedirect, false, 20974).isSupported) {
         super.onHiddenChanged(hidden);
         StringBuilder builder = new StringBuilder();
         builder.append("onHiddenChanged hidden = ");
         builder.append(hidden);
         ImLog.logInfo("HalfChatRoomFragment", builder.toString());
      }

   }

   @Override
   public void onPanelStateChanged(boolean state, boolean closing) {
      if (!PatchProxy.proxy(new Object[]{state ? (byte)1 : 0, closing ? (byte)1 : 0}, this, patchRedirect, false, 20956).isSupported) {
         super.onPanelStateChanged(state, closing);
         this.isClosing = closing;
      }

   }

   @Override
   public void onPause() {
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20980).isSupported) {
         super.onPause();
         ImConfig2.onHalfChatStateChanged(1, this.getActivity());
      }

   }

   @Override
   public void onResume() {
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20977).isSupported) {
         super.onResume();
         ImConfig2.onHalfChatStateChanged(2, this.getActivity());
         // On each resume, posts ConfigFlags with enabled true and count 0.
         ConfigFlags flags = new ConfigFlags();
         flags.enabled = true;
         flags.count = 0;
         EventBusUtils.postEvent(flags);
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 20959);
      if (result.isSupported) {
         return (View)result.result;
      } else {
         this.savePreviousFocus();
         return super.onCreateView(inflater, container, savedInstanceState);
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      if (!PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 20973).isSupported) {
         super.onViewCreated(view, savedInstanceState);
      }

   }

   @Override
   public void setChatPanelVisible(boolean visible) {
      if (!PatchProxy.proxy(new Object[]{visible ? (byte)1 : 0}, this, patchRedirect, false, 20965).isSupported) {
         HalfChatRoomFragment.PanelCallback panelCallback = this.callback;
         if (panelCallback != null) {
            panelCallback.onPanelOpening();
         }

         if (visible) {
            this.closeBottomSheet();
         } else {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
               FragmentManager manager = activity.getSupportFragmentManager();
               if (manager != null) {
                  FragmentTransaction transaction = manager.beginTransaction();
                  if (transaction != null) {
                     transaction = transaction.remove(this);
                     if (transaction != null) {
                        transaction.commitAllowingStateLoss();
                     }
                  }
               }
            }

            panelCallback = this.callback;
            if (panelCallback != null) {
               panelCallback.onPanelClosed();
            }

            ConfigFlags flags = new ConfigFlags();
            flags.enabled = false;
            flags.count = 1;
            EventBusUtils.postEvent(flags);
         }

      }
   }

   @Override
   public String toString() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20978);
      if (result.isSupported) {
         return (String)result.result;
      } else {
         return describeFragment(this);
      }
   }

   @Metadata
   public interface PanelCallback {
      void onPanelClosed();

      void onPanelOpening();

      void onPanelReset();
   }

   @Metadata
   public static final class Factory {
      public static ChangeQuickRedirect changeQuickRedirect;

      public Factory() {
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Registers a connection listener, makes sure the IM SDK is initialised and builds
       * ChatParams, then looks for a fragment tagged "chat_room_fragment" in the parent's child
       * manager. Either way the fragment's arguments are replaced by a new Bundle holding the
       * params under "key_session_info". A found fragment is shown; a new one replaces
       * half_chat_fragment_container, gets a back stack entry and transition 4099, and is
       * committed with state loss allowed.
       */
      public final HalfChatRoomFragment create(ChatRoomParams roomParams, Fragment parent) {
         boolean found = false;
         PatchProxyResult result = PatchProxy.proxy(new Object[]{roomParams, parent}, this, changeQuickRedirect, false, 20938);
         if (result.isSupported) {
            return (HalfChatRoomFragment)result.result;
         } else {
            ImPlatform.getPlatformService().addConnectionListener(EntryScenes.EntryScene.ENTER_CHAT_ROOM);
            ImSdkCore.ensureInit();
            ChatParams chatParams = ChatParams.Companion.create(roomParams);
            FragmentManager manager = parent.getChildFragmentManager();
            // Lookup by one fixed tag keeps at most one fragment per parent; repeated calls reuse
            // it with new params.
            Fragment fragment = manager.findFragmentByTag("chat_room_fragment");
            if (fragment == null) {
               fragment = new HalfChatRoomFragment();
            } else {
               found = true;
            }

            Bundle arguments = new Bundle();
            arguments.putSerializable("key_session_info", chatParams);
            fragment.setArguments(arguments);
            FragmentTransaction transaction = manager.beginTransaction();
            StringBuilder builder = new StringBuilder();
            builder.append("fragment has been found :");
            builder.append(found);
            builder.toString();
            if (found) {
               transaction.show(fragment).commitAllowingStateLoss();
            } else {
               // The parent's view must contain half_chat_fragment_container for the fragment to
               // attach.
               transaction.replace(R.id.half_chat_fragment_container, fragment, "chat_room_fragment");
               transaction.addToBackStack("chat_room_fragment");
               transaction.setTransition(4099);
               transaction.commitAllowingStateLoss();
            }

            return (HalfChatRoomFragment)fragment;
         }
      }
   }
}
