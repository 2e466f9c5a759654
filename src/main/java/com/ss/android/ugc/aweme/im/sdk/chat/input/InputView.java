/*
 * Contract for the chat input bar: text entry, audio mode, a panel area below the input,
 * conversation binding and height reporting, combined with emoji input and input events. It
 * extends LifecycleObserver and annotates its resume, pause, destroy and any-event hooks, so an
 * implementation added to a Lifecycle with addObserver gets those calls from the lifecycle
 * library. Many methods have no-op, zero or null defaults, so callers of getToolbar and
 * getEditText must handle null.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input;

import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.im.core.model.Message2;
import com.bytedance.im.sugar.input.PanelHost;
import com.ss.android.ugc.aweme.emoji.base.EmojiInputListener;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.im.sdk.chat.ReadStateViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.audio.widget.AudioRecordBar;
import com.ss.android.ugc.aweme.im.sdk.chat.input.listener.InputListener;

public interface InputView extends LifecycleObserver, EmojiInputListener, InputListener {
  /**
   * ON_ANY matches every lifecycle event, so this runs in addition to onResume, onPause and
   * onDestroy below.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
  default void onAnyLifecycle() {
  }

  boolean hasContent();

  int getInputMode();

  boolean isAudioMode();

  default int getMaxLength() {
    return 0;
  }

  boolean isKeyboardShown();

  void setWindow(Window window);

  default void setChangeListener(ToggleListener listener) {
  }

  default void setReadStateViewModel(ReadStateViewModel model) {
  }

  AudioRecordBar getAudioRecordBar();

  default void onHeightChanged(int height) {
  }

  /**
   * Overrides the EmojiInputListener method with a no-op, so implementations that ignore emoji
   * clicks need not define it.
   */
  @Override
  default void onEmojiClick(EmojiItem emoji, int action, int keyCode) {
  }

  void insertText(String input, String reportName);

  void hideInput();

  void show();

  void clearInput();

  void refresh();

  default View getToolbar() {
    return null;
  }

  View getRootView();

  /** The panel (emoji, channels) below the input, or null before one is first opened. */
  View getPanelView();

  void setSizeListener(SizeListener sizeListener);

  /**
   * Takes a raw Kotlin Function0, so any no-argument lambda fits whatever it returns;
   * setOnHeightChangedAction accepts the same.
   */
  void setCallback(kotlin.jvm.functions.Function0 callback);

  default void setMessageProvider(Guard provider) {
  }

  default void setOnPanelChangeListener(PanelHost.OnPanelChangeListener listener) {
  }

  default void setSelectionListener(Selectable selectable) {
  }

  void setAction(DismissListener dismissPanel);

  default void setInputListener(InputListener listener) {
  }

  void bindConversation(Message2 conversation);

  void removeConversation(Message2 conversation);

  void updateConversation(Message2 conversation);

  void setController(InputController controller);

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  default void onResume() {
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  default void onPause() {
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  default void onDestroy() {
  }

  default EditText getEditText() {
    return null;
  }

  /**
   * The default returns 0 whatever keyboard height is passed.
   */
  default int getOffset(int keyboardHeight) {
    return 0;
  }

  default void onStatusUpdate(int statusBarHeight, String subject) {
  }

  void setPanelVisible(int force, boolean killKeyboard);

  boolean isInflated();

  void inflate();

  View getView();

  void insertMention(String name, String uid);

  void setInputVisibility(int visibility, boolean animate);

  void changeState(int state, String reason);

  void setMode(int mode);

  int getInputHeight();

  int getPanelHeight(int panel);

  void setOnHeightChangedAction(kotlin.jvm.functions.Function0 action);

  void setOnHeightChangeListener(OnHeightChangeListener listener);

  void setBackInterceptor(BackInterceptor interceptor);

  void setOnInputClickListener(InputClickListener listener);

  /**
   * OnHeightChangeListener and SizeListener have the same single int method but are distinct
   * types, passed to setOnHeightChangeListener and setSizeListener respectively, so a lambda must
   * target one or the other.
   */
  public static interface OnHeightChangeListener {
    void onHeightChange(int height);
  }

  public static interface BackInterceptor {
    boolean intercept();
  }

  public static interface DismissListener {
    void onDismiss();
  }

  public static interface Guard {
    boolean isAllowed();
  }

  public static interface Selectable {
    boolean isChecked();

    void reset();
  }

  public static interface SizeListener {
    void onHeightChange(int height);
  }

  public static interface ToggleListener {
    void onToggle(boolean status);
  }
}
