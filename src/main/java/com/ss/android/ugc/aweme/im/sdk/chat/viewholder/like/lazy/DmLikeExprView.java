/*
 * Builds the double-tap "like" expression area of a chat item, delaying inflation of its child
 * layout until it is needed. Each constructor calls inflateIfNeeded, which inflates at once only
 * when PreloadChecker is disabled; otherwise inflation waits until the view is made visible.
 * lazyInit inflates the layout once, binds the child view fields, notifies the inflate-complete
 * listener and may set the tip text. Callers can register the listener before or after inflation
 * and it still fires, so they should read the child views from it rather than right after
 * construction.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImStrategyExperiment;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.preload.PreloadChecker;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.DmIconView;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DmLikeExprView extends LinearLayout {
   /**
    * Hotfix hook: whenever PatchProxy reports a call as supported, that method skips its own body
    * and, for getters, returns the proxy's result instead.
    */
   public static ChangeQuickRedirect redirect;
   /**
    * This field and the other child view fields stay null until lazyInit has inflated the layout,
    * so callers must allow for null before then.
    */
   public DmIconView dmLike;
   public TextView doubleTapTips;
   /**
    * Guards lazyInit so the layout is inflated into this view at most once; once lazyInit sets it,
    * later calls only log.
    */
   public boolean hasInflated;
   /**
    * Invoked once inflation has bound the child views, or straight away by the setter if that has
    * already happened.
    */
   public Function0<Unit> inflateCompleteListener;
   public LinearLayout multiEmoji;
   public RecyclerView rvDmLike;
   public RecyclerView rvDmLikeMulti;
   public LinearLayout singleEmoji;

   public final DmIconView getDmLike() {
      return this.dmLike;
   }

   public final TextView getDoubleTapTips() {
      return this.doubleTapTips;
   }

   public final boolean getHasInflated() {
      return this.hasInflated;
   }

   public final Function0<Unit> getInflateCompleteListener() {
      return this.inflateCompleteListener;
   }

   public final LinearLayout getMultiEmoji() {
      return this.multiEmoji;
   }

   public final LinearLayout getSingleEmoji() {
      return this.singleEmoji;
   }

   /**
    * With PreloadChecker enabled nothing is inflated here, and setVisibility(VISIBLE) does the
    * inflation later.
    */
   public final void inflateIfNeeded() {
      if (!PatchProxy.proxy(new Object[0], this, redirect, false, 16065).isSupported) {
         if (!PreloadChecker.isEnabled()) {
            this.lazyInit();
         }
      }
   }

   public final RecyclerView getRvDmLike() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, redirect, false, 16067);
      return proxyResult.isSupported ? (RecyclerView)proxyResult.result : this.rvDmLike;
   }

   public final RecyclerView getRvDmLikeMulti() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, redirect, false, 16064);
      return proxyResult.isSupported ? (RecyclerView)proxyResult.result : this.rvDmLikeMulti;
   }

   @Override
   public void setVisibility(int visibility) {
      if (!PatchProxy.proxy(new Object[]{visibility}, this, redirect, false, 16069).isSupported) {
         // A value of 0 is View.VISIBLE. The layout is inflated before the super call so the
         // children exist by the time the view is shown; other visibility values never trigger
         // inflation.
         if (visibility == 0) {
            this.lazyInit();
         }

         super.setVisibility(visibility);
      }
   }

   public final void setDmLike(DmIconView dmLike) {
      this.dmLike = dmLike;
   }

   public final void setDoubleTapTips(TextView doubleTapTips) {
      this.doubleTapTips = doubleTapTips;
   }

   public final void setHasInflated(boolean hasInflated) {
      this.hasInflated = hasInflated;
   }

   /**
    * Storing the listener and then calling it when hasInflated is already true means a listener
    * registered after inflation still runs once. A listener registered before inflation runs from
    * lazyInit instead.
    */
   public final void setInflateCompleteListener(Function0<Unit> listener) {
      if (!PatchProxy.proxy(new Object[]{listener}, this, redirect, false, 16061).isSupported) {
         this.inflateCompleteListener = listener;
         if (this.hasInflated) {
            if (listener != null) {
               listener.invoke();
            }
         }

      }
   }

   public final void setMultiEmoji(LinearLayout multiEmoji) {
      this.multiEmoji = multiEmoji;
   }

   public final void setRvDmLike(RecyclerView rvDmLike) {
      if (!PatchProxy.proxy(new Object[]{rvDmLike}, this, redirect, false, 16068).isSupported) {
         this.rvDmLike = rvDmLike;
      }
   }

   public final void setRvDmLikeMulti(RecyclerView rvDmLikeMulti) {
      if (!PatchProxy.proxy(new Object[]{rvDmLikeMulti}, this, redirect, false, 16060).isSupported) {
         this.rvDmLikeMulti = rvDmLikeMulti;
      }
   }

   public final void setSingleEmoji(LinearLayout singleEmoji) {
      this.singleEmoji = singleEmoji;
   }

   public DmLikeExprView(Context context) {
      super(context);
      this.inflateIfNeeded();
   }

   /**
    * Inflates the child layout into this LinearLayout, looks up the six child views by id into the
    * public fields, then calls the listener. A repeat call only writes the debug log.
    */
   private final void lazyInit() {
      if (!PatchProxy.proxy(new Object[0], this, redirect, false, 16063).isSupported) {
         ImLog.logDebug("DmLikeExprView", "lazyInit hasInflated=" + this.hasInflated);
         if (!this.hasInflated) {
            // The flag is set before inflating, so any re-entrant call caused by the work below
            // returns without inflating a second copy.
            this.hasInflated = true;
            LinearLayout.inflate(this.getContext(), 2131493498, this);
            this.singleEmoji = (LinearLayout)this.findViewById(2131298721);
            this.dmLike = (DmIconView)this.findViewById(2131296909);
            this.doubleTapTips = (TextView)this.findViewById(2131296920);
            this.rvDmLike = (RecyclerView)this.findViewById(2131298491);
            this.multiEmoji = (LinearLayout)this.findViewById(2131298095);
            this.rvDmLikeMulti = (RecyclerView)this.findViewById(2131298492);
            // The listener runs only after every field is assigned, so it can read all child
            // views.
            Function0<Unit> listener = this.inflateCompleteListener;
            if (listener != null) {
               listener.invoke();
            }

            // The tip text is replaced only when both experiment flags are false; otherwise the
            // text set in the layout stays.
            if (!ImStrategyExperiment.instance.isFirstFlag()) {
               if (!ImStrategyExperiment.instance.isSecondFlag()) {
                  TextView tips = this.doubleTapTips;
                  if (tips != null) {
                     tips.setText((CharSequence)this.getContext().getString(2131756573));
                  }

               }
            }
         }
      }
   }

   public DmLikeExprView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.inflateIfNeeded();
   }

   public DmLikeExprView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.inflateIfNeeded();
   }
}
