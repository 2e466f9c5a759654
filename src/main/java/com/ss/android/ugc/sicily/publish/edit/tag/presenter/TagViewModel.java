/*
 * Coordinates tag editing: a TagViewHost supplies the scale rectangle, the view and the tag limit,
 * a TagStickerController delegate does the tag view work, and a TagSearchApi repository makes the
 * network calls. Panel and data changes are passed to b as TagState functions (ShowPanelAction,
 * HidePanelAction, SetDataAction), starting from the state built by createState. Sticker lists and
 * rectangles reach observers through two MutableLiveData fields. Each load or search subscribes on
 * the io scheduler, delivers on the main thread through the consumer classes to a ResultCallback2,
 * and joins one CompositeDisposable that onCleared disposes. Most methods first call
 * PatchProxy.proxy, and when it reports isSupported its result replaces the rest of the body.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.presenter;

import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.jedi.arch.State;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.sicily.publish.edit.bean.ScaleRectF;
import com.ss.android.ugc.sicily.publish.edit.tag.api.TagDisplay;
import com.ss.android.ugc.sicily.publish.edit.tag.api.TagEditor;
import com.ss.android.ugc.sicily.publish.edit.tag.api.TagListResponse;
import com.ss.android.ugc.sicily.publish.edit.tag.api.TagSearchApi;
import com.ss.android.ugc.sicily.publish.edit.tag.api.TagViewHost;
import com.ss.android.ugc.sicily.publish.edit.tag.data.TagListData;
import com.ss.android.ugc.sicily.publish.edit.tag.data.TagRepositoryImpl;
import com.ss.android.ugc.sicily.publish.edit.tag.sticker.TagStickerController;
import com.ss.android.ugc.sicily.publish.edit.tag.widget.bubble.TagStickerView;
import com.ss.android.ugc.sicily.publish.edit.ui.StickerEditController;
import com.ss.android.ugc.sicily.publish.edit.ui.preview.StickerEditFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class TagViewModel extends com.bytedance.n.a_2 implements TagDisplay, TagEditor<TagListData, TagListResponse> {

  public static ChangeQuickRedirect quickRedirect;
  public static final Companion companion = new Companion(null);

  /**
   * Set by setDelegate; while it is null, every method that uses it does nothing or returns null,
   * zero or an empty list.
   */
  public TagStickerController delegate;

  /**
   * Written by both setListener and attach, and whichever of them runs later wins.
   */
  public TagViewHost host;
  /**
   * Holds only the latest searchStickers subscription so that the next search can dispose it;
   * loads and product searches are not kept here.
   */
  public Disposable pendingRequest;
  /**
   * Source of all three network calls, created once when the view model is constructed.
   */
  public TagSearchApi repository = TagRepositoryImpl.Companion.createRepository();
  /**
   * Collects each subscription made by loadStickers, searchStickers and searchProducts, so that
   * disposing it in onCleared stops results reaching callbacks.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();
  public final MutableLiveData<RectF> rectLiveData = new MutableLiveData<>();
  public final MutableLiveData<List<InteractStickerStruct>> stickersLiveData = new MutableLiveData<>();
  /**
   * Set only by showPanel (true) and hidePanel (false); the network calls leave it untouched.
   */
  public boolean loading;

  /**
   * Exposed as read-only LiveData, so setRect is the only writer.
   */
  public final LiveData<RectF> getRectLiveData() {
    return rectLiveData;
  }

  /**
   * Read-only view of the sticker list, which only postStickers writes.
   */
  public final LiveData<List<InteractStickerStruct>> getStickersLiveData() {
    return stickersLiveData;
  }

  @Override
  public void postStickers(List<? extends InteractStickerStruct> list) {
    if (PatchProxy.proxy(new Object[] {list}, this, quickRedirect, false, 60779).isSupported) {
      return;
    }
    // LiveData.setValue must be called on the main thread, so callers of postStickers must be on
    // it too.
    stickersLiveData.setValue(list);
  }

  @Override
  public TagViewHost getHost() {
    return this.host;
  }

  @Override
  public boolean isLoading() {
    return this.loading;
  }

  @Override
  public void setListener(TagViewHost tagViewHost) {
    this.host = tagViewHost;
  }

  @Override
  public ScaleRectF getScaleRectF() {
    TagViewHost tagViewHost;
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 60775);
    if (result.isSupported) {
      return (ScaleRectF) result.result;
    }
    // Returns null rather than failing when neither attach nor setListener has supplied a host
    // yet.
    if ((tagViewHost = this.host) == null) {
      return null;
    }
    return tagViewHost.getScaleRectF();
  }

  @Override
  public View getView() {
    TagViewHost tagViewHost;
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 60778);
    if (result.isSupported) {
      return (View) result.result;
    }
    if ((tagViewHost = this.host) == null) {
      return null;
    }
    return tagViewHost.getHostView();
  }

  @Override
  public void onItemSelected(TagStickerView tagStickerView, StickerEditFragment imageEditStickerFragment) {
    if (PatchProxy.proxy(new Object[] {tagStickerView, imageEditStickerFragment}, this, quickRedirect, false, 60777).isSupported) {
      return;
    }
    TagStickerController tagStickerController = this.delegate;
    // A selection made before setDelegate is ignored, because there is no controller to attach the
    // view to.
    if (tagStickerController != null) {
      tagStickerController.attachTagView(tagStickerView, imageEditStickerFragment);
    }
  }

  @Override
  public void onItemMoved(TagStickerView tagStickerView, StickerEditFragment stickerEditFragment, RectF rectF) {
    if (PatchProxy.proxy(new Object[] {tagStickerView, stickerEditFragment, rectF}, this, quickRedirect, false, 60784).isSupported) {
      return;
    }
    TagStickerController tagStickerController = this.delegate;
    if (tagStickerController != null) {
      // The new rectangle is passed on with the view and fragment so the controller can regroup
      // the tag.
      tagStickerController.attachTagViewToGroup(tagStickerView, stickerEditFragment, rectF);
    }
  }

  @Override
  public void showPanel() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 60787).isSupported) {
      return;
    }
    // isLoading reads true from here on, before ShowPanelAction is passed to b.
    this.loading = true;
    b(ShowPanelAction.INSTANCE);
  }

  @Override
  public void hidePanel() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 60783).isSupported) {
      return;
    }
    this.loading = false;
    b(HidePanelAction.INSTANCE);
  }

  @Override
  public void loadStickers(boolean z, ResultCallback2<TagListData> resultCallback2) {
    // The boolean is boxed as a Byte 1 or 0 for the proxy's argument array.
    if (PatchProxy.proxy(new Object[] {Byte.valueOf(z ? (byte) 1 : (byte) 0), resultCallback2}, this, quickRedirect, false, 60792).isSupported) {
      return;
    }
    // Runs on the io scheduler and observes on the main thread, so StickerSuccessConsumer and
    // StickerErrorConsumer call back on the UI thread.
    Disposable loadSubscription = repository.getUserTags(z)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new StickerSuccessConsumer(resultCallback2), new StickerErrorConsumer(resultCallback2));
    // Unlike searchStickers, a new load does not cancel an earlier one, and both stay in
    // disposables until onCleared.
    disposables.add(loadSubscription);
  }

  @Override
  public void searchStickers(String str, boolean z, ResultCallback2<TagListData> resultCallback2) {
    if (PatchProxy.proxy(new Object[] {str, Byte.valueOf(z ? (byte) 1 : (byte) 0), resultCallback2}, this, quickRedirect, false, 60791).isSupported) {
      return;
    }
    // Drop a search that is still running before starting the next one
    Disposable disposable = this.pendingRequest;
    if (disposable != null && !disposable.isDisposed()) {
      Disposable disposable2 = this.pendingRequest;
      if (disposable2 != null) {
        disposable2.dispose();
      }
    }

    // The new subscription is both kept in pendingRequest, where the next call can cancel it, and
    // added to disposables; a cancelled one stays in the composite until onCleared.
    Disposable requestSubscription = this.pendingRequest = repository.searchUserTags(str, z)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new LoadSuccessConsumer(resultCallback2), new LoadErrorConsumer(resultCallback2));
    disposables.add(requestSubscription);
  }

  @Override
  public void refresh() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 60772).isSupported) {
      return;
    }

    // Assigning the delegate to StickerEditController requires TagStickerController to be a
    // subtype of it; without a delegate nothing is refreshed.
    StickerEditController controller = this.delegate;

    if (controller != null) {
      controller.refreshCurrentSticker();
    }
  }

  @Override
  public void searchProducts(String str, String str2, ResultCallback2<TagListResponse> resultCallback2) {
    // Stays empty when there is no delegate or getSearchExtra returns null, so searchProductTags
    // always gets a non-null third argument.
    String str3 = "";
    if (PatchProxy.proxy(new Object[] {str, str2, resultCallback2}, this, quickRedirect, false, 60795).isSupported) {
      return;
    }

    TagSearchApi repository = this.repository;
    TagStickerController delegate = this.delegate;
    if (delegate != null) {
      String searchExtra = delegate.getSearchExtra();
      if (searchExtra != null) {
        str3 = searchExtra;
      }
    }

    // Status checking happens in SearchSuccessConsumer and thrown errors go to
    // SearchErrorConsumer; this request is not stored in pendingRequest, so a later product search
    // does not cancel it.
    Disposable searchProductTagsDisposable = repository.searchProductTags(str, str2, str3)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SearchSuccessConsumer(resultCallback2), new SearchErrorConsumer(resultCallback2));
    disposables.add(searchProductTagsDisposable);
  }

  @Override
  public void onDismiss() {
    TagStickerController delegate;

    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 60789).isSupported) {
      return;
    }
    delegate = this.delegate;
    // removeAllTagViews runs only when a delegate is set; otherwise dismissing leaves nothing to
    // clear.
    if (delegate != null) {
      delegate.removeAllTagViews();
    }
  }

  @Override
  public State c() {
    return createState();
  }

  public TagState createState() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 60794);
    // Mask 3 (binary 11) marks both constructor arguments as defaulted, so a fresh TagState takes
    // the declared default for both properties.
    TagState state_ = result.isSupported ? (TagState) result.result : new TagState(null, null, 3, null);
    return state_;
  }

  @Override
  public void onCleared() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 60793).isSupported) {
      return;
    }
    // super.onCleared runs first, then every tracked subscription, including the one in
    // pendingRequest, is disposed, so no callback fires after clearing.
    super.onCleared();
    this.disposables.dispose();
  }

  @Override
  public int getMaxCount() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 60790);
    // The proxy result is unboxed from Integer; without a proxy result the limit is the host's
    // getTagCount, or 0 when no host is set.
    return result.isSupported
        ? (Integer) result.result
        : (this.host != null ? this.host.getTagCount() : 0);
  }

  @Override
  public List<InteractStickerStruct> getStickers() {
    TagStickerController delegate;
    List<InteractStickerStruct> stickerStructs;
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 60780);
    // Falls back to an empty list when either the delegate or its getStickerStructs result is
    // null, so this path never returns null.
    return result.isSupported
        ? (List) result.result
        : (delegate = this.delegate) != null
            && (stickerStructs = delegate.getStickerStructs()) != null
            ? stickerStructs
            : CollectionsKt.emptyList();
  }

  @Override
  public List<TagStickerView> getTagWidgets() {
    TagStickerController delegate;
    List tagViewsList;
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 60798);
    // Same fallback as getStickers: a missing delegate or a null getTagViewsList result gives an
    // empty list.
    return result.isSupported
        ? (List) result.result
        : (delegate = this.delegate) != null
            && (tagViewsList = delegate.getTagViewsList()) != null
            ? tagViewsList
            : CollectionsKt.emptyList();
  }

  @Override
  public void setDelegate(TagStickerController tagStickerController) {
    if (PatchProxy.proxy(new Object[] {tagStickerController}, this, quickRedirect, false, 60786).isSupported) {
      return;
    }
    // There is no null check, so passing null turns every delegate-backed method back into a
    // no-op.
    this.delegate = tagStickerController;
  }

  @Override
  public void setRect(RectF rectF) {
    if (PatchProxy.proxy(new Object[] {rectF}, this, quickRedirect, false, 60776).isSupported) {
      return;
    }
    // Observers of getRectLiveData receive the new value, and setValue requires the main thread.
    rectLiveData.setValue(rectF);
  }

  @Override
  public void setTagType(int i) {
    TagStickerController delegate;
    if (PatchProxy.proxy(new Object[] {Integer.valueOf(i)}, this, quickRedirect, false, 60782).isSupported) {
      return;
    }
    delegate = this.delegate;
    if (delegate != null) {
      // The int goes unchanged to refreshTagsByImageIndex as its index argument.
      delegate.refreshTagsByImageIndex(i);
    }
  }

  @Override
  public void updateRect(RectF rectF, boolean z) {
    TagStickerController delegate;
    if (PatchProxy.proxy(new Object[] {rectF, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 60771).isSupported) {
      return;
    }
    delegate = this.delegate;
    if (delegate != null) {
      // The rectangle and flag go straight to showBorderLine; this does nothing without a
      // delegate.
      delegate.showBorderLine(rectF, z);
    }
  }

  @Override
  public void layoutTag(RectF rectF, FrameLayout frameLayout, int i, boolean z) {
    TagStickerController delegate;
    if (PatchProxy.proxy(new Object[] {rectF, frameLayout, Integer.valueOf(i), Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 60774).isSupported) {
      return;
    }
    delegate = this.delegate;
    if (delegate != null) {
      // All four arguments go unchanged to refreshBorderLine, in the same order.
      delegate.refreshBorderLine(rectF, frameLayout, i, z);
    }
  }

  @Override
  public void updateState(com.bytedance.gesture.layout.CardStackHost cardStackHost) {
    if (PatchProxy.proxy(new Object[] {cardStackHost}, this, quickRedirect, false, 60785).isSupported) {
      return;
    }
    // A new SetDataAction is built on each call so that the given CardStackHost travels with the
    // action passed to b.
    b(new SetDataAction(cardStackHost));
  }

  @Override
  public void attach(TagViewHost tagViewHost, FrameLayout frameLayout) {
    if (PatchProxy.proxy(new Object[] {tagViewHost, frameLayout}, this, quickRedirect, false, 60788).isSupported) {
      return;
    }

    // Overwrites any host set earlier through setListener.
    this.host = tagViewHost;

    TagStickerController delegate = this.delegate;
    // The container reaches the delegate only if setDelegate ran before attach; a delegate set
    // later never receives this FrameLayout from here.
    if (delegate != null) {
      delegate.setContainer(frameLayout);
    }
  }

  @Metadata
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
