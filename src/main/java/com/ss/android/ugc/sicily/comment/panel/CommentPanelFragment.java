/*
 * Shows a comment panel as a single fragment tagged "comment_panel" inside a container view with
 * id comment_panel_container, and adds that container to the activity's content view when it is
 * missing. Companion.show first asks CommentPanelViewModel.trySubmit to accept the request, then
 * reuses or creates the fragment. Opening and closing are signalled by posting Unit to the view
 * model's openEvent and closeEvent, and isPanelShowing needs both fragment visibility and the view
 * model's panelShown flag. Child presenters and a tabs fragment are bound to view ids through
 * getExtraItems, and views found by id are cached until onDestroyView. Most methods first call
 * PatchProxy.proxy and return its result when isSupported.
 */
package com.ss.android.ugc.sicily.comment.panel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.BasePresenter;
import com.ss.android.ugc.sicily.comment.R;
import com.ss.android.ugc.sicily.comment.api.listener.CommentStatsService;
import com.ss.android.ugc.sicily.comment.api.model.CommentRefreshRequest;
import com.ss.android.ugc.sicily.comment.base.CommentInputViewModel;
import com.ss.android.ugc.sicily.comment.base.CommentParamFragment;
import com.ss.android.ugc.sicily.comment.panel.host.CommentPanelFragmentPresenter;
import com.ss.android.ugc.sicily.comment.panel.host.CommentTabsFragment;
import com.ss.android.ugc.sicily.comment.panel.host.SendCommentPresenter;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentPanelViewModel;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CommentPanelFragment extends CommentParamFragment<CommentRefreshRequest> implements CommentStatsService {

  public static ChangeQuickRedirect quickRedirect;

  /**
   * Static-style entry points that locate the panel from any Context.
   */
  public static final Companion Companion = new Companion(null);
  /**
   * Resolved on the first getPanelViewModel call, so the provider reads getActivity() at that
   * moment rather than during construction.
   */
  public final Lazy viewModelLazy;
  /**
   * Maps view id to View. It is created on first findCachedView and emptied by clearViewCache.
   */
  public HashMap viewCache;

  @Metadata
  public static final class Companion {

    public static ChangeQuickRedirect quickRedirect;

    public Companion() {
    }

    public final boolean isShowing(Context context) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 47450);
      if (result.isSupported) {
        return ((Boolean) result.result).booleanValue();
      }

      CommentPanelFragment fragment = findPanel(context);
      // With no attached panel the answer is false.
      return fragment != null ? fragment.isPanelShowing() : false;
    }

    public final void dismiss(Context context) {
      if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 47448)
          .isSupported) {
        return;
      }

      CommentPanelFragment panel = findPanel(context);
      if (panel != null) {
        panel.dismissPanel();
      }
    }

    private final CommentPanelFragment findPanel(Context context) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 47451);
      if (result.isSupported) {
        return (CommentPanelFragment) result.result;
      }

      CommentPanelFragment panel = null;
      try {
        // Any exception while resolving the activity or its fragments is swallowed, and null is
        // returned.
        FragmentManager manager = ViewUtilsKt.findFragmentActivity(context)
            .getSupportFragmentManager();
        Fragment tag = manager.findFragmentByTag("comment_panel");
        // A fragment under this tag that is of another type counts as absent.
        panel = tag instanceof CommentPanelFragment ? (CommentPanelFragment) tag : null;
      } catch (Exception ignored) { }
      return panel;
    }

    // Reuses the attached panel when its container exists, otherwise adds a fresh one.
    private final CommentPanelFragment attachPanel(FragmentActivity activity) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, quickRedirect, false, 47447);
      if (result.isSupported) {
        return (CommentPanelFragment) result.result;
      }

      FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
      Fragment tag = supportFragmentManager.findFragmentByTag("comment_panel");
      CommentPanelFragment panel = tag instanceof CommentPanelFragment ? (CommentPanelFragment) tag : null;
      View rootView = activity.findViewById(R.id.comment_panel_container);
      // Three cases. If the panel and container both exist, the panel is reopened. If the panel
      // exists but the container is gone, the panel is removed and a new one is added into a new
      // container. If there is no panel, a container is created when needed and a new panel is
      // added.
      if (panel == null || rootView == null) {
        if (panel != null) {
          // commitAllowingStateLoss lets this run even after the activity has saved its state.
          supportFragmentManager.beginTransaction().remove(panel).commitAllowingStateLoss();
        }
        if (rootView == null) {
          ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
          if (content != null) {
            FrameLayout container = new FrameLayout(activity);
            container.setId(R.id.comment_panel_container);
            // -1 is MATCH_PARENT for both width and height, so the container covers the whole
            // content view.
            content.addView(container, new ViewGroup.LayoutParams(-1, -1));
          }
        }
        CommentPanelFragment commentPanelFragment = new CommentPanelFragment();
        // No showPanel call here, because the new fragment opens itself in onViewCreated.
        supportFragmentManager.beginTransaction().add(R.id.comment_panel_container, commentPanelFragment, "comment_panel").commitAllowingStateLoss();
        return commentPanelFragment;
      } else {
        // A reused fragment already has its view, so the open event is posted directly.
        panel.showPanel();
        return panel;
      }
    }

    public final CommentPanelFragment show(Context context, CommentRefreshRequest request) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{context, request}, this, quickRedirect, false, 47449);
      if (result.isSupported) {
        return (CommentPanelFragment) result.result;
      }

      CommentPanelFragment fragment = null;
      try {
        CommentPanelViewModel viewModel = CommentPanelViewModel.Companion.get(context);
        // A rejected request returns null without adding or reopening any fragment.
        if (!viewModel.trySubmit(context, request)) {
          return null;
        }
        // Exceptions from the view model or attachPanel also end in a null result.
        fragment = attachPanel(ViewUtilsKt.findFragmentActivity(context));
      } catch (Exception e) { }
      return fragment;
    }

    /**
     * Delegates to the no-argument constructor. The marker is ignored.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  public CommentPanelViewModel getPanelViewModel() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47454);
    if (result.isSupported) {
      return (CommentPanelViewModel) result.result;
    }

    return (CommentPanelViewModel) viewModelLazy.getValue();
  }

  @Override
  public int getLayoutId() {
    return R.layout.frg_comment_panel;
  }

  @Override
  public CommentInputViewModel getViewModel() {
    // The base class receives the panel view model as its input view model.
    return getPanelViewModel();
  }

  @Override
  public List<Pair<Integer, BasePresenter>> getExtraItems() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47455);
    if (result.isSupported) {
      return (List) result.result;
    }

    // Both presenters bind to the same toolbar id, and the tabs fragment goes into
    // comment_content.
    return CollectionsKt.listOf(TuplesKt.to(R.id.comment_bottom_toolbar, new CommentPanelFragmentPresenter()),
        TuplesKt.to(R.id.comment_bottom_toolbar, new SendCommentPresenter()),
        TuplesKt.to(R.id.comment_content, new CommentTabsFragment()));
  }

  @Override
  public View findCachedView(int id) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, quickRedirect, false, 47457);
    if (result.isSupported) {
      return (View) result.result;
    }

    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View cache = (View) viewCache.get(id);
    if (cache == null) {
      View view = getView();
      // When no view exists, for example before creation or after destruction, null is returned
      // and nothing is cached.
      if (view == null) {
        return null;
      }
      cache = view.findViewById(id);
      // A null lookup is stored as well, but it reads back as a miss, so the next call searches
      // again.
      viewCache.put(id, cache);
    }
    return cache;
  }

  @Override
  public void clearViewCache() {

    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47453).isSupported) {
      return;
    }

    HashMap viewCache = this.viewCache;
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  @Override
  public void onDestroyView() {

    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47462).isSupported) {
      return;
    }

    super.onDestroyView();
    // Clearing here keeps the next view hierarchy from receiving views of the destroyed one.
    clearViewCache();
  }

  public CommentPanelFragment() {
    super();
    // NONE gives no synchronization, so first access must not race across threads.
    viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PanelViewModelProvider());
  }

  public void showPanel() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47463).isSupported) {
      return;
    }

    // Observers of openEvent perform the actual opening. This method only signals.
    getPanelViewModel().openEvent.setValue(Unit.INSTANCE);
  }

  public void dismissPanel() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47459).isSupported) {
      return;
    }

    getPanelViewModel().closeEvent.setValue(Unit.INSTANCE);
  }

  public boolean isPanelShowing() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47456);
    if (result.isSupported) {
      return ((Boolean) result.result).booleanValue();
    }
    // A visible fragment whose view model says the panel is not shown reports false.
    return isVisible() && getPanelViewModel().panelShown;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

    if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, quickRedirect, false, 47461).isSupported) {
      return;
    }

    super.onViewCreated(view, savedInstanceState);
    // Every newly created view opens the panel, including a view recreated after onDestroyView.
    showPanel();
  }

  /**
   * Exposes the inherited toString, because toString is overridden here.
   */
  public String defaultToString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47458);
    if (result.isSupported) {
      return (String) result.result;
    }

    return super.toString();
  }

  @Override
  public String toString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47460);
    if (result.isSupported) {
      return (String) result.result;
    }

    return CommentPanelFragment.describe(this);
  }

  public static String describe(CommentPanelFragment fragment) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 47464);
    if (result.isSupported) {
      return (String) result.result;
    }

    String defaultToString = fragment.defaultToString();
    FragmentActivity activity = fragment.getActivity();
    String activityName = "null";
    if (activity != null) {
      activityName = activity.getClass().getName();
    }
    // For a detached fragment this gives "fragment(<class name>), activity(null),
    // toString(<inherited value>)".
    return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + defaultToString + ')';
  }

  /**
   * An inner class, so that invoke can reach the enclosing fragment's activity.
   */
  @Metadata
  final class PanelViewModelProvider extends Lambda<CommentPanelViewModel> implements Function0<CommentPanelViewModel> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final CommentPanelViewModel invoke() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47452);
      if (result.isSupported) {
        return (CommentPanelViewModel) result.result;
      }

      // Called only through viewModelLazy, so this runs at most once per fragment instance.
      return CommentPanelViewModel.Companion.get(CommentPanelFragment.this.getActivity());
    }

    PanelViewModelProvider() {
      super(0);
    }

  }

}
