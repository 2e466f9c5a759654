/*
 * Drives a select-all toggle found inside a container view. Clicks start one of two flows from a
 * PanelStateSource, while that source's LiveData, not the click itself, decides whether the toggle
 * is shown and whether it reads as selected. The constructor only builds the style and stores
 * references, so init() must be called afterwards to find the views, paint the initial selected
 * look and start observing. Flow collections run in a main-thread coroutine scope owned by the
 * object, and that scope is cancelled when the lifecycle owner reaches ON_DESTROY. The style's
 * onCancel hook cancels only the job started by deselectAll().
 */
package com.bytedance.creativex.mediaimport.view.internal.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.Observable;

import com.bytedance.creativex.ViewVisibilityKt;
import com.bytedance.creativex.mediaimport.view.internal.PanelStateSource;
import com.bytedance.creativex.mediaimport.view.internal.CategoryAction;
import com.bytedance.creativex.mediaimport.view.internal.ScrollEventSource;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

/**
 * 全选按钮
 */
public abstract class BaseMediaSelectSelectAllView<DATA, FOLDER>
  implements LifecycleObserver, ScrollEventSource,
  CoroutineScope
{

  /**
   * Resource IDs for both looks. The constructor fills them with defaults, and the caller's
   * configuration function may then change them in place.
   */
  public final SelectAllStyle style;
  /**
   * MainScope runs launched work on the main dispatcher. Every launchIn(this) below lands here, so
   * cancelling this scope stops all of them.
   */
  public final CoroutineScope scope = CoroutineScopeKt.MainScope();
  /**
   * Job of the latest deselectAll() collection. It is null until that runs, and also null when the
   * source has no animation frames.
   */
  public Job selectJob;
  /**
   * Starts true to match the look set by bindSelectAllText(). After that only the isVisible
   * observer writes it, so a click reads the current value but never flips it.
   */
  public boolean selectAll = true;
  public final LifecycleOwner lifecycleOwner;
  public final ViewGroup container;
  public final PanelStateSource dataSource;

  /**
   * Set by bindClickListener() during init(), and null before that.
   */
  public View selectAllView;
  public TextView selectAllText;

  /**
   * Lets this object be passed as the scope to launchIn, so its collections share the MainScope
   * job.
   */
  @Override public CoroutineContext getCoroutineContext()
  {
    return scope.getCoroutineContext();
  }

  public final View getSelectAllView()
  {
    return this.selectAllView;
  }

  /**
   * The order matters. observeState() goes last because LiveData can deliver a current value at
   * once, and those observers use selectAllView and selectAllText, which the first two steps set.
   */
  public void init() {
    bindClickListener();
    bindSelectAllText();
    observeState();
  }

  /**
   * Cancelling the scope also cancels selectJob and any tap collections, since all of them were
   * launched in it.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY) public final void onDestroy() {
    CoroutineScopeKt.cancel(this, (CancellationException) null);
  }

  /**
   * The returned Job is not kept, so neither the onCancel hook nor the active-job check in
   * deselectAll() sees it. Nothing happens when there is no source or no tap channel.
   */
  public final void selectAll() {
    PanelStateSource panelStateSource = dataSource;
    kotlinx.coroutines.flow.Flow<Integer> tapChannel = (panelStateSource != null) ? panelStateSource.getTapChannel() : null;
    if (tapChannel != null) {
      kotlinx.coroutines.flow.FlowKt.launchIn(tapChannel, this);
    }
  }

  /**
   * While an earlier collection is still active, a repeat tap is ignored instead of starting a
   * second collection alongside it.
   */
  public final void deselectAll() {
    Job job = selectJob;
    if ((job != null) && job.isActive()) {
      return;
    }
    PanelStateSource panelStateSource = dataSource;
    kotlinx.coroutines.flow.Flow<Integer> channel = (panelStateSource != null) ? panelStateSource.getAnimationFrames() : null;
    // With no source or no frames flow, selectJob becomes null, so the next call is not blocked.
    selectJob = (channel != null) ? kotlinx.coroutines.flow.FlowKt.launchIn(channel, this) : null;
  }

  /**
   * The listener branches on the selectAll flag at click time: true leads to deselectAll(), false
   * to selectAll().
   */
  private void bindClickListener() {
    View view = findSelectAllView(container);
    view.setOnClickListener(new View.OnClickListener() {

      @Override
      public final void onClick(View it) {
        if (BaseMediaSelectSelectAllView.this.selectAll) {
          deselectAll();
        } else {
          selectAll();
        }
      }
    });
    selectAllView = view;
  }

  /**
   * Overridable lookup. It uses the same resource ID as findSelectAllText(), so by default the
   * clickable view and the label are one view.
   */
  public View findSelectAllView(ViewGroup container) {
    return container.findViewById(2131296556);
  }

  /**
   * Each attribute picks its selected or unselected style field. The colour is a resource resolved
   * against the container's context, and the text is set by string resource ID. This needs
   * selectAllText, so it can only run after bindSelectAllText().
   */
  public void updateSelectAllState(boolean selectAll) {
    SelectAllStyle style = BaseMediaSelectSelectAllView.this.style;
    selectAllText.setBackgroundResource(selectAll ? style.selectedBackground : style.unselectedBackground);
    selectAllText.setTextColor(ContextCompat.getColor(container.getContext(), selectAll ? style.selectedTextColor : style.unselectedTextColor));
    selectAllText.setText(selectAll ? style.selectedText : style.unselectedText);
  }

  public TextView findSelectAllText(ViewGroup view) {
    return (TextView) view.findViewById(2131296556);
  }

  /**
   * isEnabled drives visibility (gone when false), and isVisible drives the selected flag and
   * look. Both observers stop with lifecycleOwner. The object registers itself for ON_DESTROY even
   * when there is no source.
   */
  private void observeState() {
    PanelStateSource dataSource = BaseMediaSelectSelectAllView.this.dataSource;
    if (dataSource != null) {
      dataSource.isEnabled().observe(lifecycleOwner, new Observer() {

        @Override
        public void onChanged(Object value) {
          setVisible((Boolean) value);
        }

        public final void setVisible(Boolean visible) {
          ViewVisibilityKt.setVisibleOrGone(BaseMediaSelectSelectAllView.this.getSelectAllView(), visible.booleanValue());
        }
      });
      dataSource.isVisible().observe(lifecycleOwner, new Observer() {

        @Override
        public void onChanged(Object value) {
          setSelected((Boolean) value);
        }

        public final void setSelected(Boolean selected) {
          BaseMediaSelectSelectAllView.this.selectAll = selected.booleanValue();
          updateSelectAllState(selected.booleanValue());
        }
      });
    }
    lifecycleOwner.getLifecycle().addObserver(this);
  }

  /**
   * Paints the selected look straight away, matching the initial true value of selectAll.
   */
  private void bindSelectAllText() {
    selectAllText = findSelectAllText(container);
    updateSelectAllState(true);
  }

  /**
   * Hands back the source's own stream, so callers subscribe to it directly.
   */
  @Override
  public Observable<CategoryAction> getScrollEvents() {
    PanelStateSource panelStateSource = dataSource;
    Observable<CategoryAction> events = (panelStateSource != null) ? panelStateSource.getEvents() : null;
    if (events != null) {
      return events;
    }
    // Falls back to Observable.empty() when there is no data source or it yields no events.
    return Observable.empty();
  }

  public BaseMediaSelectSelectAllView(
    LifecycleOwner lifecycleOwner ,
    ViewGroup container ,
    PanelStateSource dataSource ,
    Function1<? super SelectAllStyle, Unit> styleConfiguration
  ) {
    // Mask 63 is 1+2+4+8+16+32, so all six zero arguments are replaced by default resources. The
    // trailing null fills the marker slot.
    this.style = new SelectAllStyle(
      0, 0, 0, 0, 0, 0,
      new Function0() {

        @Override
        public Object invoke() {
          cancelSelectJob();
          return Unit.INSTANCE;
        }

        public final void cancelSelectJob() {
          Job selectJob = BaseMediaSelectSelectAllView.this.selectJob;
          if (selectJob != null) {
            selectJob.cancel((CancellationException) null);
          }
        }
      },
      63,
      null
    );
    this.lifecycleOwner = lifecycleOwner;
    this.container = container;
    this.dataSource = dataSource;
    // Runs last so the caller's function can overwrite the default fields on the style that is
    // already built. A null function keeps the defaults.
    if (styleConfiguration != null) {
      styleConfiguration.invoke(style);
    }
  }

  /**
   * Holds resource IDs for the two looks plus a cancel hook. Its fields are public and non-final,
   * so a configuration function can change them after construction.
   */
  public static class SelectAllStyle {

    public int selectedTextColor;
    public int unselectedTextColor;
    public int selectedText;
    public int unselectedText;
    public int selectedBackground;
    public int unselectedBackground;
    public Function0<Unit> onCancel;

    /**
     * Stores each argument as given, with no defaults applied.
     */
    public SelectAllStyle(int selectedTextColor,
     int unselectedTextColor,
     int selectedText,
     int unselectedText,
     int selectedBackground,
     int unselectedBackground,
     Function0<Unit> onCancel) {
      this.selectedTextColor = selectedTextColor;
      this.unselectedTextColor = unselectedTextColor;
      this.selectedText = selectedText;
      this.unselectedText = unselectedText;
      this.selectedBackground = selectedBackground;
      this.unselectedBackground = unselectedBackground;
      this.onCancel = onCancel;
  }

    // mask 中置位的参数使用默认资源
    public SelectAllStyle(
      int selectedTextColor,
      int unselectedTextColor, int selectedText, int unselectedText, int selectedBackground,
      int unselectedBackground, Function0 onCancel,
      int mask,
      DefaultConstructorMarker marker
    ) {
      // Each of the six low bits covers one resource argument, in order. For example, mask 5 (bits
      // 1 and 4) replaces selectedTextColor and selectedText and keeps the other four. onCancel
      // always passes through.
      this(

        (mask & 1) != 0 ? 2131100810 : selectedTextColor,
        (mask & 2) != 0 ? 2131100817 : unselectedTextColor,
        (mask & 4) != 0 ? 2131757861 : selectedText,
        (mask & 8) != 0 ? 2131757854 : unselectedText,
        (mask & 16) != 0 ? 2131232811 : selectedBackground,
        (mask & 32) != 0 ? 2131232810 : unselectedBackground,
        onCancel
      );
    }
  }
}
