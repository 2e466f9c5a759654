/*
 * Provides the base screen for in-chat search. A subclass supplies only the layout id. onCreate
 * inflates that layout, reads a serialized SearchParams from the "params" intent extra, builds an
 * ImSearchViewModel for the search type, wires the views and reports an entry event. View
 * references are resolved lazily through Lazy fields whose providers call _$_findCachedViewById,
 * so every view getter depends on setContentView having run first. Typing flows from
 * SearchTextWatcher into the view model's keyword and toggles the clear button. Enter, taps on the
 * result list and touches on the overlay only hide the soft keyboard, while back and cancel finish
 * the activity. Most methods first ask PatchProxy whether a redirect is supported and, if so,
 * return its result instead of running their own body.
 */
package com.ss.android.ugc.aweme.im.search.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.widget.AutoRTLImageView;
import com.bytedance.ies.dmt.ui.widget.DmtEditText;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.conversation.ChatHistoryManager;
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatActivity2;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.helpers.ImmersiveHelper;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.exview.ExConstraintLayout;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Subclasses must supply getLayoutId, and the layout it names must contain every view id the
 * providers below look up, or the matching getter yields null.
 */
@Metadata
public abstract class AbsChatSearchActivity extends ChatActivity2 {

  /**
   * Passed to this class's PatchProxy calls; each nested type holds its own such static field and
   * passes it to its own calls.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Carries the search setup as a Serializable intent extra that onCreate reads back: type, from,
   * keys and conversationId.
   */
  @Metadata
  public static final class SearchParams implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * activity and view are transient, so Java serialization skips them and a copy read back with
     * getSerializableExtra holds null in both.
     */
    public transient Activity activity;
    /**
     * 搜索的类型
     */
    public int type;
    /**
     * 页面来源路径
     */
    public String from;
    /**
     * 搜索关键字
     */
    public String keys;
    /**
     * 搜索的会话ID
     */
    public String conversationId;

    public transient View view;

    public final Activity getActivity() {
      return this.activity;
    }

    public final String getConversationId() {
      return this.conversationId;
    }

    public final String getFrom() {
      return this.from;
    }

    public final String getKeys() {
      return this.keys;
    }

    /**
     * Type codes as this class uses them: 0 gets the general hint and the "general" event name, 1
     * the contact hint and "person", 2 the group hint and "group", 3 and 4 both the message hint,
     * with "history" and "history_detail".
     */
    public final int getType() {
      return this.type;
    }

    public final View getView() {
      return this.view;
    }

    public final void setActivity(Activity activity) {
      // When the redirect hook reports support, the assignment is skipped; setConversationId,
      // setType and setView have no such check and always assign.
      if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 30832).isSupported) {
        return;
      }
      this.activity = activity;
    }

    public final void setConversationId(String str) {
      this.conversationId = str;
    }

    public final void setFrom(String str) {
      if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 30833).isSupported) {
        return;
      }
      this.from = str;
    }

    public final void setKeys(String str) {
      if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 30834).isSupported) {
        return;
      }
      this.keys = str;
    }

    public final void setType(int i) {
      this.type = i;
    }

    public final void setView(View view) {
      this.view = view;
    }

    /**
     * from and keys start as empty strings rather than null, while conversationId, type and view
     * keep their defaults of null, 0 and null until set, so an untouched type means the general
     * search.
     */
    public SearchParams(Activity activity2) {
      this.activity = activity2;
      this.from = "";
      this.keys = "";
    }
  }

  /**
   * Holds no members; the marker constructor only delegates to the no-argument one.
   */
  public static final Companion companion = new Companion(null);

  /**
   * Assigned in onCreate and null until then; setupViews hands it to the adapter, so it must be
   * set before setupViews runs.
   */
  public ImSearchViewModel viewModel;

  /**
   * 搜索界面参数
   */
  public SearchParams params;

  /**
   * Built in setupViews around the view model and this activity.
   */
  public SearchResultAdapter adapter;

  /**
   * Created on first lookup; maps a view id to the view found for it.
   */
  public HashMap viewCache;

  /**
   * Each Lazy below computes its view once through a provider and keeps it. Kotlin's lazy stores a
   * null result too, so reading a getter before setContentView would pin null for the activity's
   * lifetime.
   */
  public final Lazy constraintLayout = LazyKt.lazy(new ConstraintLayoutProvider(this));

  public final Lazy backView = LazyKt.lazy(new BackViewProvider(this));

  public final Lazy cancelText = LazyKt.lazy(new CancelTextProvider(this));

  public final Lazy searchLayout = LazyKt.lazy(new SearchLayoutProvider(this));

  public final Lazy searchIcon = LazyKt.lazy(new SearchIconProvider(this));

  public final Lazy searchInput = LazyKt.lazy(new SearchInputProvider(this));

  public final Lazy clearButton = LazyKt.lazy(new ClearButtonProvider(this));

  public final Lazy resultList = LazyKt.lazy(new ResultListProvider(this));

  /**
   * Looked up by the half_chat_close id; in this class its only use is hiding the keyboard when it
   * is touched.
   */
  public final Lazy touchOverlay = LazyKt.lazy(new TouchOverlayProvider(this));

  public final Lazy titleText = LazyKt.lazy(new TitleTextProvider(this));

  /**
   * Built on first use with a main-looper Handler, so the detector's delayed tap and long-press
   * messages run on the UI thread.
   */
  public final Lazy gestureDetector = LazyKt.lazy(new GestureDetectorProvider(this));

  @Metadata
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  /**
   * Returns the field directly, so it is null if called before onCreate assigns it;
   * SearchTextWatcher reads the view model through here.
   */
  public final ImSearchViewModel getViewModel() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30868);
    return (ImSearchViewModel) (proxy.isSupported ? proxy.result : this.viewModel);
  }

  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30873).isSupported) {
      return;
    }
    super.onResume();
    // Drops the shared chat history cache every time the screen resumes, including the first
    // resume after onCreate.
    ChatHistoryManager.Companion.getInstance().clearCache();
  }

  @Override
  public void onStop() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30858).isSupported) {
      return;
    }
    super.onStop();
  }

  @Override
  public void setStatusBarColor() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30870).isSupported) {
      return;
    }
    // Makes sure the IM core is initialized before the status bar is styled with the status_bar_bg
    // color and fitsSystemWindows.
    ImSdkCore.ensureInit();
    com.gyf.barlibrary.ImmersionBar.with(this).statusBarColor(R.color.status_bar_bg).fitsSystemWindows(true).init();
  }

  @Metadata
  static final class SearchGestureListener extends GestureDetector.SimpleOnGestureListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AbsChatSearchActivity activity;

    SearchGestureListener(AbsChatSearchActivity absChatSearchActivity) {
      this.activity = absChatSearchActivity;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent, motionEvent2, Float.valueOf(f), Float.valueOf(f2)}, this,
          changeQuickRedirect, false, 30848);
      if (proxy.isSupported) {
        return ((Boolean) proxy.result).booleanValue();
      }
      return super.onScroll(motionEvent, motionEvent2, f, f2);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 30847);
      if (proxy.isSupported) {
        return ((Boolean) proxy.result).booleanValue();
      }
      // Hides the keyboard, then returns the base onSingleTapConfirmed value, which is false, so
      // the tap is not reported as consumed.
      KeyboardUtils.hideSoftInput(this.activity.getSearchInput());
      return super.onSingleTapConfirmed(motionEvent);
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent, motionEvent2, Float.valueOf(f), Float.valueOf(f2)}, this,
          changeQuickRedirect, false, 30849);
      if (proxy.isSupported) {
        return ((Boolean) proxy.result).booleanValue();
      }
      return super.onFling(motionEvent, motionEvent2, f, f2);
    }
  }

  /**
   * Wires the result list, buttons, text input and overlay, then fills the input from params.
   * Order matters: the text watcher is attached before setText, so setting the initial keys
   * already pushes them to the view model and sets the clear button once. Needs viewModel and the
   * content view to exist first.
   */
  public void setupViews() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30857).isSupported) {
      return;
    }
    getResultList().setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    this.adapter = new SearchResultAdapter(this.viewModel, this);
    getResultList().setAdapter(this.adapter);
    // The list forwards every touch to the gesture detector; see ResultListTouchListener.
    getResultList().setOnTouchListener(new ResultListTouchListener(this));
    ViewUtils.setClickListener(getBackView(), new BackClickAction(this));
    ViewUtils.setClickListener(getCancelText(), new CancelClickAction(this));
    ViewUtils.setClickListener(getClearButton(), new ClearClickAction(this));
    getSearchInput().addTextChangedListener(new SearchTextWatcher(this));
    getSearchInput().setOnKeyListener(new SearchKeyListener(this));
    // Picks hint and icon by search type. Types 3 and 4 share the message resources, and any other
    // value, or missing params, leaves the layout's own hint and icon.
    if (this.params != null && this.params.getType() == 1) {
      getSearchInput().setHint(getString(R.string.im_search_hint_contact));
      getSearchIcon().setImageResource(R.drawable.im_search_icon_contact);
    } else if (this.params != null && this.params.getType() == 2) {
      getSearchInput().setHint(getString(R.string.im_search_hint_group));
      getSearchIcon().setImageResource(R.drawable.im_search_icon_group);
    } else if (this.params != null && this.params.getType() == 3) {
      getSearchInput().setHint(getString(R.string.im_search_hint_message));
      getSearchIcon().setImageResource(R.drawable.im_search_icon_message);
    } else if (this.params != null && this.params.getType() == 4) {
      getSearchInput().setHint(getString(R.string.im_search_hint_message));
      getSearchIcon().setImageResource(R.drawable.im_search_icon_message);
    } else if (this.params != null && this.params.getType() == 0) {
      getSearchInput().setHint(getString(R.string.im_search_hint_all));
      getSearchIcon().setImageResource(R.drawable.im_search_icon_all);
    }
    DmtEditText searchInput11 = getSearchInput();
    SearchParams searchParams11 = this.params;
    // With params present, keys is non-null by default; setText triggers
    // SearchTextWatcher.afterTextChanged, which sets the keyword from the new text.
    searchInput11.setText(searchParams11 != null ? searchParams11.getKeys() : null);
    DmtEditText searchInput12 = getSearchInput();
    SearchParams searchParams12 = this.params;
    String keys;
    int length;
    // Puts the cursor at the end of the keys: keys "abc" gives length 3 and setSelection(3), while
    // missing params or keys give 0.
    if (searchParams12 != null && (keys = searchParams12.getKeys()) != null) {
      length = keys.length();
    } else {
      length = 0;
    }
    searchInput12.setSelection(length);
    // Shows the clear button only when the input holds text; empty keys hide it.
    if (TextUtils.isEmpty(getSearchInput().getText())) {
      getClearButton().setVisibility(View.GONE);
    } else {
      getClearButton().setVisibility(View.VISIBLE);
    }
    getTouchOverlay().setOnTouchListener(new TouchOverlayTouchListener(this));
  }

  /**
   * Bridge that lets ResultListTouchListener reach the private getGestureDetector.
   */
  public static final GestureDetector access$getGestureDetector(AbsChatSearchActivity absChatSearchActivity) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{absChatSearchActivity}, null, changeQuickRedirect, true, 30871);
    if (proxy.isSupported) {
      return (GestureDetector) proxy.result;
    }
    return absChatSearchActivity.getGestureDetector();
  }

  /**
   * Order: inflate the layout before any view getter, read params, build the view model, run
   * setupViews, then set the keyword and report the entry event.
   */
  @Override
  public void onCreate(Bundle bundle) {
    String str;
    if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 30862).isSupported) {
      return;
    }
    super.onCreate(bundle);
    ImmersiveHelper.INSTANCE.applyImmersive(this);
    setContentView(getLayoutId());
    // A deserialized copy, so its activity and view fields are null here because they are
    // transient.
    this.params = (SearchParams) getIntent().getSerializableExtra("params");
    SearchParams searchParams = this.params;
    // A missing "params" extra throws a NullPointerException here, so every launch must supply it.
    if (searchParams == null) {
      Intrinsics.throwNpe();
    }
    // The factory passes the type to the view model's constructor. ViewModelProviders keeps one
    // instance per activity scope, so a recreated activity gets the existing model back and the
    // factory is not called again.
    this.viewModel = ViewModelProviders.of(this, new SearchViewModelFactory(searchParams.getType())).get(ImSearchViewModel.class);
    ImSearchViewModel viewModel2 = this.viewModel;
    SearchParams searchParams2 = this.params;
    viewModel2.conversationId = searchParams2 != null ? searchParams2.getConversationId() : null;
    setupViews();
    ImSearchViewModel viewModel3 = this.viewModel;
    SearchParams searchParams3 = this.params;
    // Sets the keyword again, after setupViews already pushed the same keys through the text
    // watcher.
    viewModel3.setKeyword(searchParams3 != null ? searchParams3.getKeys() : null);
    HashMap<String, String> hashMap = new HashMap<>();
    SearchParams searchParams4 = this.params;
    // A null from becomes an empty enter_method value.
    if (searchParams4 == null || (str = searchParams4.getFrom()) == null) {
      str = "";
    }
    hashMap.put("enter_method", str);
    SearchParams searchParams5 = this.params;
    String searchType;
    // Maps type to the reported search_type, e.g. 2 becomes "group"; values outside 0 to 4 report
    // "unknown".
    if (searchParams5 != null) {
      Integer type = searchParams5.getType();
      if (type != null && type.intValue() == 0) {
        searchType = "general";
      } else if (type != null && type.intValue() == 1) {
        searchType = "person";
      } else if (type != null && type.intValue() == 2) {
        searchType = "group";
      } else if (type != null && type.intValue() == 3) {
        searchType = "history";
      } else if (type != null && type.intValue() == 4) {
        searchType = "history_detail";
      } else {
        searchType = "unknown";
      }
    } else {
      searchType = "unknown";
    }
    hashMap.put("search_type", searchType);
    EventReporter.report("im_enter_search", hashMap);
  }

  /**
   * Layout resource inflated in onCreate; it must hold the ids the view providers look up.
   */
  public abstract int getLayoutId();

  private final GestureDetector getGestureDetector() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30875);
    return (GestureDetector) (proxy.isSupported ? proxy.result : this.gestureDetector.getValue());
  }

  public final View getBackView() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30865);
    return (View) (proxy.isSupported ? proxy.result : this.backView.getValue());
  }

  /**
   * Looks up a view id once and caches it in viewCache. A null lookup is stored too, but since get
   * then returns null, the next call searches again.
   */
  public View _$_findCachedViewById(int i) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 30874);
    if (proxy.isSupported) {
      return (View) proxy.result;
    }
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(Integer.valueOf(i));
    if (view != null) {
      return view;
    }
    View findViewById = findViewById(i);
    this.viewCache.put(Integer.valueOf(i), findViewById);
    return findViewById;
  }

  public final DmtTextView getCancelText() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30861);
    return (DmtTextView) (proxy.isSupported ? proxy.result : this.cancelText.getValue());
  }

  public final AutoRTLImageView getSearchIcon() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30863);
    return (AutoRTLImageView) (proxy.isSupported ? proxy.result : this.searchIcon.getValue());
  }

  public final DmtEditText getSearchInput() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30866);
    return (DmtEditText) (proxy.isSupported ? proxy.result : this.searchInput.getValue());
  }

  public final ImageButton getClearButton() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30877);
    return (ImageButton) (proxy.isSupported ? proxy.result : this.clearButton.getValue());
  }

  public final RecyclerView getResultList() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30878);
    return (RecyclerView) (proxy.isSupported ? proxy.result : this.resultList.getValue());
  }

  public final View getTouchOverlay() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30869);
    return (View) (proxy.isSupported ? proxy.result : this.touchOverlay.getValue());
  }

  public final DmtTextView getTitleText() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30876);
    return (DmtTextView) (proxy.isSupported ? proxy.result : this.titleText.getValue());
  }

  @Metadata
  static final class TouchOverlayTouchListener implements View.OnTouchListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AbsChatSearchActivity activity;

    TouchOverlayTouchListener(AbsChatSearchActivity absChatSearchActivity) {
      this.activity = absChatSearchActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, 30845);
      if (proxy.isSupported) {
        return ((Boolean) proxy.result).booleanValue();
      }
      KeyboardUtils.hideSoftInput(this.activity.getSearchInput());
      return false;
    }
  }

  @Metadata
  static final class BackClickAction extends Lambda implements Function1 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AbsChatSearchActivity activity;

    BackClickAction(AbsChatSearchActivity absChatSearchActivity) {
      super(1);
      this.activity = absChatSearchActivity;
    }

    @Override
    public Object invoke(Object obj) {
      invoke((View) obj);
      return Unit.INSTANCE;
    }

    public final void invoke(View view) {
      if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30840).isSupported) {
        return;
      }
      this.activity.finish();
    }
  }

  @Metadata
  static final class ResultListTouchListener implements View.OnTouchListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AbsChatSearchActivity activity;

    ResultListTouchListener(AbsChatSearchActivity absChatSearchActivity) {
      this.activity = absChatSearchActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, 30839);
      return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : AbsChatSearchActivity.access$getGestureDetector(this.activity).onTouchEvent(motionEvent);
    }
  }

  @Metadata
  static final class CancelClickAction extends Lambda implements Function1 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AbsChatSearchActivity activity;

    CancelClickAction(AbsChatSearchActivity absChatSearchActivity) {
      super(1);
      this.activity = absChatSearchActivity;
    }

    @Override
    public Object invoke(Object obj) {
      invoke((View) obj);
      return Unit.INSTANCE;
    }

    public final void invoke(View view) {
      if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30841).isSupported) {
        return;
      }
      this.activity.finish();
    }
  }

  @Metadata
  static final class SearchTextWatcher implements TextWatcher {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AbsChatSearchActivity activity;

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    SearchTextWatcher(AbsChatSearchActivity absChatSearchActivity) {
      this.activity = absChatSearchActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
      if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 30843).isSupported) {
        return;
      }
      // String.valueOf turns the edited text into the keyword, so every edit, including clearing,
      // reaches the view model.
      String valueOf = String.valueOf(editable);
      this.activity.getViewModel().setKeyword(valueOf);
      // The clear button follows the text: empty hides it with GONE, anything else shows it.
      if (TextUtils.isEmpty(valueOf)) {
        this.activity.getClearButton().setVisibility(View.GONE);
      } else {
        this.activity.getClearButton().setVisibility(View.VISIBLE);
      }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
  }

  @Metadata
  static final class SearchKeyListener implements View.OnKeyListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AbsChatSearchActivity activity;

    SearchKeyListener(AbsChatSearchActivity absChatSearchActivity) {
      this.activity = absChatSearchActivity;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, Integer.valueOf(i), keyEvent}, this, changeQuickRedirect, false, 30844);
      if (proxy.isSupported) {
        return ((Boolean) proxy.result).booleanValue();
      }
      // 66: KeyEvent.KEYCODE_ENTER
      if (i != 66) {
        // Any key other than Enter returns false, so the edit text handles it as usual.
        return false;
      }
      // Enter only hides the keyboard and returns true, consuming the key. onKey fires for both
      // press and release, so both are swallowed and no search is started here.
      KeyboardUtils.hideSoftInput(this.activity.getSearchInput());
      return true;
    }
  }

  @Metadata
  static final class ClearClickAction extends Lambda implements Function1 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AbsChatSearchActivity activity;

    ClearClickAction(AbsChatSearchActivity absChatSearchActivity) {
      super(1);
      this.activity = absChatSearchActivity;
    }

    @Override
    public Object invoke(Object obj) {
      invoke((View) obj);
      return Unit.INSTANCE;
    }

    public final void invoke(View view) {
      if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30842).isSupported) {
        return;
      }
      this.activity.getSearchInput().setText("");
    }
  }

  @Metadata
  static final class ConstraintLayoutProvider extends Lambda<ConstraintLayout> implements Function0<ConstraintLayout> {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AbsChatSearchActivity activity;

    ConstraintLayoutProvider(AbsChatSearchActivity absChatSearchActivity) {
      super(0);
      this.activity = absChatSearchActivity;
    }

    @Override
    public final ConstraintLayout invoke() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30853);
      if (proxy.isSupported) {
        return (ConstraintLayout) proxy.result;
      }
      return (ConstraintLayout) this.activity._$_findCachedViewById(R.id.im_search_root);
    }
  }

  @Metadata
  static final class BackViewProvider extends Lambda<View> implements Function0<View> {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AbsChatSearchActivity activity;

    BackViewProvider(AbsChatSearchActivity absChatSearchActivity) {
      super(0);
      this.activity = absChatSearchActivity;
    }

    @Override
    public final View invoke() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30835);
      return (View) (proxy.isSupported ? proxy.result : this.activity._$_findCachedViewById(R.id.back_button));
    }
  }

  @Metadata
  static final class CancelTextProvider extends Lambda<DmtTextView> implements Function0<DmtTextView> {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AbsChatSearchActivity activity;

    CancelTextProvider(AbsChatSearchActivity absChatSearchActivity) {
      super(0);
      this.activity = absChatSearchActivity;
    }

    @Override
    public final DmtTextView invoke() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30855);
      return (DmtTextView) (proxy.isSupported ? proxy.result : this.activity._$_findCachedViewById(R.id.im_search_cancel));
    }
  }

  @Metadata
  static final class SearchLayoutProvider extends Lambda<ExConstraintLayout> implements Function0<ExConstraintLayout> {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AbsChatSearchActivity activity;

    SearchLayoutProvider(AbsChatSearchActivity absChatSearchActivity) {
      super(0);
      this.activity = absChatSearchActivity;
    }

    @Override
    public final ExConstraintLayout invoke() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30854);
      return (ExConstraintLayout) (proxy.isSupported ? proxy.result : this.activity._$_findCachedViewById(R.id.im_search_layout));
    }
  }

  @Metadata
  static final class SearchIconProvider extends Lambda<AutoRTLImageView> implements Function0<AutoRTLImageView> {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AbsChatSearchActivity activity;

    SearchIconProvider(AbsChatSearchActivity absChatSearchActivity) {
      super(0);
      this.activity = absChatSearchActivity;
    }

    @Override
    public final AutoRTLImageView invoke() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30846);
      return (AutoRTLImageView) (proxy.isSupported ? proxy.result : this.activity._$_findCachedViewById(R.id.im_search_icon));
    }
  }

  @Metadata
  static final class SearchInputProvider extends Lambda<DmtEditText> implements Function0<DmtEditText> {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AbsChatSearchActivity activity;

    SearchInputProvider(AbsChatSearchActivity absChatSearchActivity) {
      super(0);
      this.activity = absChatSearchActivity;
    }

    @Override
    public final DmtEditText invoke() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30838);
      return (DmtEditText) (proxy.isSupported ? proxy.result : this.activity._$_findCachedViewById(R.id.im_search_input));
    }
  }

  @Metadata
  static final class ClearButtonProvider extends Lambda<ImageButton> implements Function0<ImageButton> {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AbsChatSearchActivity activity;

    ClearButtonProvider(AbsChatSearchActivity absChatSearchActivity) {
      super(0);
      this.activity = absChatSearchActivity;
    }

    @Override
    public final ImageButton invoke() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30836);
      return (ImageButton) (proxy.isSupported ? proxy.result : this.activity._$_findCachedViewById(R.id.im_search_clear));
    }
  }

  @Metadata
  static final class GestureDetectorProvider extends Lambda<GestureDetector> implements Function0<GestureDetector> {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AbsChatSearchActivity activity;

    GestureDetectorProvider(AbsChatSearchActivity absChatSearchActivity) {
      super(0);
      this.activity = absChatSearchActivity;
    }

    @Override
    public final GestureDetector invoke() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30850);
      if (proxy.isSupported) {
        return (GestureDetector) proxy.result;
      }
      // The detector is bound to this activity and to a SearchGestureListener that keeps a
      // reference back to it.
      return new GestureDetector(this.activity, new SearchGestureListener(this.activity), new Handler(Looper.getMainLooper()));
    }
  }

  @Metadata
  static final class ResultListProvider extends Lambda<RecyclerView> implements Function0<RecyclerView> {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AbsChatSearchActivity activity;

    ResultListProvider(AbsChatSearchActivity absChatSearchActivity) {
      super(0);
      this.activity = absChatSearchActivity;
    }

    @Override
    public final RecyclerView invoke() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30852);
      return (RecyclerView) (proxy.isSupported ? proxy.result : this.activity._$_findCachedViewById(R.id.im_search_result_list));
    }
  }

  @Metadata
  static final class TouchOverlayProvider extends Lambda<View> implements Function0<View> {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AbsChatSearchActivity activity;

    TouchOverlayProvider(AbsChatSearchActivity absChatSearchActivity) {
      super(0);
      this.activity = absChatSearchActivity;
    }

    @Override
    public final View invoke() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30851);
      return (View) (proxy.isSupported ? proxy.result : this.activity._$_findCachedViewById(R.id.half_chat_close));
    }
  }

  @Metadata
  static final class TitleTextProvider extends Lambda<DmtTextView> implements Function0<DmtTextView> {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AbsChatSearchActivity activity;

    TitleTextProvider(AbsChatSearchActivity absChatSearchActivity) {
      super(0);
      this.activity = absChatSearchActivity;
    }

    @Override
    public final DmtTextView invoke() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30837);
      return (DmtTextView) (proxy.isSupported ? proxy.result : this.activity._$_findCachedViewById(R.id.im_search_title_text));
    }
  }
}
