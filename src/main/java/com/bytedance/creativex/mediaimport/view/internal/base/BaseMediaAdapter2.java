/*
 * Shows media items in a vertical RecyclerView, builds and binds their view holders through
 * abstract hooks, and reports item clicks. The constructor creates the config, the click callback
 * and the click subject, then lets the optional configure function edit the config before start()
 * reads its background. DefaultItemAdapter passes bindFunction to every holder it creates, so a
 * holder's click reaches dispatchItemClick, which clamps the position, emits the pair on
 * clickSubject and passes it to the listener. Binding goes through bindItem, which looks the item
 * up by position and hands it to bindViewHolder.
 */
package com.bytedance.creativex.mediaimport.view.internal.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.creativex.mediaimport.view.action.MediaItemHolder;
import com.bytedance.creativex.mediaimport.view.internal.PageDataSource;
import com.bytedance.creativex.mediaimport.widget.TextItemViewKt;

import com.ss.android.ugc.tools.view.widget.adapter.SimpleListAdapter;
import com.ss.android.ugc.tools.view.widget.state.StateLayout;
import com.ss.android.ugc.tools.view.widget.state.StateView;
import com.ss.android.ugc.tools.view.widget.state.ViewState;

import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class BaseMediaAdapter2<DATA> extends RecyclerListPanel<DATA> implements MediaItemHolder<DATA> {
   /**
    * Same object given to the super constructor; it may be null, and dispatchItemClick then skips
    * the update.
    */
   public final PageDataSource<DATA> listener;
   /**
    * Attach flag from the constructor, read by inflateRoot when inflating the root view.
    */
   public final boolean attachToRoot2;
   /**
    * Starts with backgroundRes 0 and no empty-text provider; the configure function may change
    * both.
    */
   public final AdapterConfig config;
   /**
    * Given to every view holder by DefaultItemAdapter; calling it with an item and a position
    * routes the click into dispatchItemClick.
    */
   public final Function2<DATA, Integer, Unit> bindFunction;
   /**
    * A PublishSubject, so subscribers only get clicks emitted after they subscribe.
    */
   public final io.reactivex.subjects.Subject<Pair<DATA, Integer>> clickSubject;
   @Override
   public SimpleListAdapter<DATA> createAdapter()
   {
      return (new DefaultItemAdapter<>());
   }
   @Override
   public void start() {
      super.start();
      // A value of 0 means no background was configured, so the root keeps the background its
      // layout gives it.
      if (this.config.backgroundRes != 0) {
         this.getRootView().setBackgroundResource(this.config.backgroundRes);
      }

   }
   @Override
   public View inflateRoot(ViewGroup parent)
   {
      // Inflates a fixed layout resource; parent supplies the layout params, and attachToRoot2
      // decides whether the view is added to it.
      return LayoutInflater.from(this.context).inflate(2131494026, parent, this.attachToRoot2);
   }
   @Override
   public RecyclerView.LayoutManager createLayoutManager(RecyclerView recyclerView)
   {
      // Items run top to bottom, not reversed.
      return new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false);
   }
   @Override
   public StateView<ViewState> createStateView(View view)
   {
      StateView<ViewState> stateView = super.createStateView(view);
      // Only a StateLayout can take a custom empty view; any other StateView is returned
      // unchanged.
      StateLayout stateLayout = (StateLayout)(!(stateView instanceof StateLayout) ? null : stateView);
      if (stateLayout != null) {
         // The factory runs when the empty view is built, so the text provider is read at that
         // point, not here.
         stateLayout.setStateView(ViewState.EMPTY, new Function1<ViewGroup, View>() {
            @Override
            public View invoke(ViewGroup it) {
               Function0<Integer> emptyProvider = BaseMediaAdapter2.this.config.emptyTextProvider;
               Integer providedText;
               final int intValue;
               // Falls back to the fixed string resource when there is no provider or the provider
               // returns null.
               if (emptyProvider != null && (providedText = emptyProvider.invoke()) != null) {
                  intValue = providedText;
               } else {
                  intValue = 2131757867;
               }
               return TextItemViewKt.createTextItemView(it, new Function1<TextView, Unit>() {
                  @Override
                  public Unit invoke(TextView textView) {
                     textView.setText(intValue);
                     return Unit.INSTANCE;
                  }
               });
            }

         });
      }

      return stateView;
   }
   public final void dispatchItemClick(DATA data, int position) {
      // The subject and the listener both receive the same clamped position.
      int clampedPosition = this.clampPosition(position);
      this.clickSubject.onNext(TuplesKt.to(data, clampedPosition));
      PageDataSource<DATA> source = this.listener;
      if (source != null) {
         source.updateItem(TuplesKt.to(data, Integer.valueOf(clampedPosition)));
      }

   }

   public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType, Function2<? super DATA, ? super Integer, Unit> callback);
   @Override
   public androidx.recyclerview.widget.DiffUtil.Callback createDiffCallback(List<? extends DATA> oldItems, List<? extends DATA> newItems)
   {
      return null;
   }
   public abstract void bindViewHolder(RecyclerView.ViewHolder holder, int position, DATA item, boolean isPartialBind);
   /**
    * Looks the item up in the list adapter by position, so position must be valid for the
    * adapter's current list.
    */
   public final void bindItem(RecyclerView.ViewHolder holder, int position, boolean isPartialBind) {
      DATA item = this.getListAdapter().getItem(position);
      this.bindViewHolder(holder, position, item, isPartialBind);
   }
   public BaseMediaAdapter2(Context context, androidx.lifecycle.LifecycleOwner lifecycleOwner, PageDataSource<DATA> listener, ViewGroup container, boolean attachToRoot, Function1<? super AdapterConfig, Unit> configure) {
      super(context, lifecycleOwner, listener, container, attachToRoot);
      this.listener = listener;
      this.attachToRoot2 = attachToRoot;
      // Mask 3 sets both defaults: backgroundRes 0 and no provider.
      this.config = new AdapterConfig(0, null, 3, null);
      this.bindFunction = new Function2<DATA, Integer, Unit>() {
         @Override
         public Unit invoke(DATA data, Integer position) {
            BaseMediaAdapter2.this.dispatchItemClick(data, position);
            return Unit.INSTANCE;
         }
      };
      this.clickSubject = io.reactivex.subjects.PublishSubject.create();
      // Runs after every field is set, so the function can edit config freely; a null function
      // leaves the defaults.
      if (configure != null) {
         configure.invoke(this.config);
      }

   }
   @Metadata
   public static class AdapterConfig {
      public int backgroundRes;
      public Function0<Integer> emptyTextProvider;
      public AdapterConfig(int backgroundRes, Function0<Integer> emptyTextProvider) {
         this.backgroundRes = backgroundRes;
         this.emptyTextProvider = emptyTextProvider;
      }

      // Uses the default value for each argument whose bit is set in mask.
      public AdapterConfig(int backgroundRes, Function0<Integer> emptyTextProvider, int mask, DefaultConstructorMarker marker) {
         // Example: mask 1 gives backgroundRes 0 but keeps the given provider; mask 3 ignores both
         // arguments.
         this((mask & 1) != 0 ? 0 : backgroundRes, (mask & 2) != 0 ? null : emptyTextProvider);
      }

      public AdapterConfig() {
         this(0, null, 3, null);
      }

   }

   @Metadata
   public final class DefaultItemAdapter<DATA> extends SimpleListAdapter<DATA> {
      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         // Full bind with no payloads, so isPartialBind is false.
         BaseMediaAdapter2.this.bindItem(holder, position, false);
      }

      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
      {
         // Every holder gets the same bindFunction, so all item clicks go through
         // dispatchItemClick.
         return BaseMediaAdapter2.this.createViewHolder(parent, viewType, BaseMediaAdapter2.this.bindFunction);
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads)
      {
         // A non-empty payload list marks a partial update, which reaches bindViewHolder as
         // isPartialBind true.
         BaseMediaAdapter2.this.bindItem(holder, position, !payloads.isEmpty());
      }
   }
}
