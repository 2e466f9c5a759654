/*
 * Binds one row of the session list. The constructor finds the child views, styles the avatar,
 * creates the menu holder and wires the input handlers, and bind() then stores the SessionRequest
 * and position that those handlers read. A touch listener records whether each gesture began on
 * the avatar. A click then sends action code 2 (avatar) or 1 (row), a long click sends 0, and menu
 * actions pass their own code through. Every send goes to the constructor's SessionSender, with
 * the view's Context or, when ImFeatureGate is enabled, the top activity. Subclasses override bind
 * and the attach hooks and reuse updateBadges and updateSubtitle.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.viewholder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.abtest.DividerStyler;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImFeatureGate;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImStateChecker;
import com.ss.android.ugc.aweme.im.sdk.abtest.ModeChecks;
import com.ss.android.ugc.aweme.im.sdk.core.SessionListManager;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.ItemAnimationManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionMenuHolder;
import com.ss.android.ugc.aweme.im.sdk.module.session.sender.SessionSender;
import com.ss.android.ugc.aweme.im.sdk.utils.BackgroundUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImDateUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.LongClickLogger;
import com.ss.android.ugc.aweme.im.sdk.widget.BadgeTextView;
import com.ss.android.ugc.aweme.im.sdk.widget.NoticeViewHolder;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.utils.ActivityStack;
import com.ss.android.ugc.aweme.utils.DebouncedClickListener;
import com.ss.android.ugc.image.ImageModuleProvider;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseSessionViewHolder extends RecyclerView.ViewHolder {
  /**
   * Passed to each PatchProxy.proxy check in this class; each method returns early, doing nothing
   * else, when that check reports isSupported.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Accent text color, resolved once from the row's context in the constructor.
   */
  public int defaultColor;
  public View dividerView;
  public ViewStub secondaryStub;
  public ViewStub textStub;
  public ItemAnimationManager animationManager;
  public AvatarImageView avatarView;
  public BadgeTextView badgeView;
  public View contentView;
  public ImageView iconView;
  public DmtTextView subtitleView;
  public SessionMenuHolder menuHolder;

  public AppCompatTextView nameView;
  public NoticeViewHolder noticeHolder;
  public int position;
  public ImageView pointView;
  /**
   * Set together with position by bind() and read later by the click, long-click and menu
   * handlers; it stays null until the first bind, which is why those handlers check it before
   * sending.
   */
  public SessionRequest sessionRequest;
  public AppCompatTextView titleView;

  private void applyDividerStyle(View paramView) {
    if (PatchProxy.proxy(new Object[] { paramView }, this, changeQuickRedirect, false, 23192).isSupported) {
      return;
    }
    if (paramView != null)
      DividerStyler.applyDividerColor(this.itemView.getContext(), paramView);
  }

  /**
   * One clickAvatar flag is shared by the touch listener and the click listener, so each click
   * decides by where its own gesture started.
   */
  private void bindClickListeners(final View paramView, final SessionSender sender) {
    if (PatchProxy.proxy(new Object[] { paramView, sender }, this, changeQuickRedirect, false, 23196).isSupported) {
      return;
    }
    // Set on touch down when the touch lands on the avatar
    final AtomicBoolean clickAvatar = new AtomicBoolean(false);
    // The touch listener returns false in every case, so the event is not consumed and the view
    // still delivers its click and long click.
    paramView.setOnTouchListener((view, event) -> onTouch(clickAvatar, view, event));
    paramView.setOnClickListener(new DebouncedClickListener() {
          @Override
          public void onDebouncedClick(View param1View) {
            if (PatchProxy.proxy(new Object[] { param1View }, this, changeQuickRedirect, false, 23191).isSupported)
              return;
            // Does nothing until bind() has set sessionRequest; any exception thrown while sending
            // is logged and not rethrown.
            if (BaseSessionViewHolder.this.sessionRequest != null && sender != null)
              try {
                // Logs the view's context and, for an Activity, whether it is finishing or
                // destroyed, before the context is chosen.
                ImLog.logInfo("ViewPreloadBugFix", "click v.getContext():" + param1View.getContext());
                Context context = param1View.getContext();
                if (context instanceof Activity) {
                  Activity activity1 = (Activity)context;
                  ImLog.logInfo("ViewPreloadBugFix", "activity status finishing:" + activity1.isFinishing());
                  ImLog.logInfo("ViewPreloadBugFix", "activity status isDestroyed:" + activity1.isDestroyed());
                } 
                // With the gate on, the top activity from ActivityStack replaces the view's
                // context as the context passed to send.
                if (ImFeatureGate.isEnabled()) {
                  context = ActivityStack.getTopActivity();
                  ImLog.logInfo("ViewPreloadBugFix", " ActivityStack.getTopActivity():" + context + "   v.getContext():" + param1View.getContext());
                } 
                // Example: a tap whose ACTION_DOWN fell on the avatar sends code 2; a tap
                // elsewhere in the row sends code 1.
                if (clickAvatar.get()) {
                  sender.send(context, BaseSessionViewHolder.this.position, BaseSessionViewHolder.this.sessionRequest, 2);
                  return;
                } 
                sender.send(context, BaseSessionViewHolder.this.position, BaseSessionViewHolder.this.sessionRequest, 1);
              } catch (Exception exception) {
                AppLogger.logException(exception);
              }  
          }
        });
    // A row gets exactly one of two paths from this call: a long-click listener that sends
    // directly, or a menu listener that forwards menu actions through onItemClick.
    if (ModeChecks.INSTANCE.isModeOne() || (ImStateChecker.INSTANCE.isIdleOrDone() && !ModeChecks.INSTANCE.isModeTwo())) {
      paramView.setOnLongClickListener(view -> handleLongClick(sender, view));
      return;
    } 
    // Relies on setupMenuHolder having already created menuHolder; the constructor calls it first.
    this.menuHolder.setMenuListener((context, action) -> onItemClick(sender, paramView, context, action));
  }

  /**
   * Logs the position, then sends action code 0 with the same context choice as a click. It
   * returns true in every case, including when nothing is bound, so the long press is consumed.
   */
  private boolean handleLongClick(SessionSender paramSessionSender, View paramView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { paramSessionSender, paramView }, this, changeQuickRedirect, false, 23199);
    if (result.isSupported)
      return (Boolean) result.result;
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("long_click for pos:");
    // The position is read once so the log message and the send use the same value.
    int i = this.position;
    stringBuilder.append(i);
    LongClickLogger.logLongClick(stringBuilder.toString());
    if (this.sessionRequest != null && paramSessionSender != null) {
      try {
        ImLog.logInfo("ViewPreloadBugFix", "longClick v.getContext():" + paramView.getContext());
        Context context = paramView.getContext();
        if (context instanceof Activity) {
          Activity activity1 = (Activity)context;
          ImLog.logInfo("ViewPreloadBugFix", "activity status finishing:" + activity1.isFinishing());
          ImLog.logInfo("ViewPreloadBugFix", "activity status isDestroyed:" + activity1.isDestroyed());
        } 
        if (ImFeatureGate.isEnabled()) {
          context = ActivityStack.getTopActivity();
          ImLog.logInfo("ViewPreloadBugFix", " ActivityStack.getTopActivity():" + context + "   v.getContext():" + paramView.getContext());
        } 
        paramSessionSender.send(context, i, this.sessionRequest, 0);
      } catch (Exception exception) {
        AppLogger.logException(exception);
      } 
    } 
    return true;
  }

  public void bindAvatar(AvatarImageView paramAvatarImageView, SessionRequest paramSessionRequest) {
    if (PatchProxy.proxy(new Object[] { paramAvatarImageView, paramSessionRequest }, this, changeQuickRedirect, false, 23194).isSupported)
      return; 
    ImFrescoHelper.bindAvatar(paramAvatarImageView, paramSessionRequest);
  }

  /**
   * Requires a non-null request, since updateSubtitle dereferences it; the two fields are stored
   * first because updateSubtitle reads sessionRequest.
   */
  public void bind(SessionRequest paramSessionRequest, int paramInt) {
    if (PatchProxy.proxy(new Object[] { paramSessionRequest, Integer.valueOf(paramInt) }, this, changeQuickRedirect, false, 23202).isSupported)
      return;
    this.sessionRequest = paramSessionRequest;
    this.position = paramInt;
    updateSubtitle();
    // An index above 0 gets the top-row background and color; an index of 0 or below falls back to
    // the theme background.
    if (this.sessionRequest.getIndex() > 0) {
      BackgroundUtils.setBackgroundResource(this.contentView, R.drawable.session_top_bg, R.color.session_top_bg_color);
    } else {
      BackgroundUtils.setBackgroundForTheme(this.contentView);
    } 
    applyDividerStyle(this.dividerView);
  }

  public BaseSessionViewHolder(View paramView, final SessionSender sender, ItemAnimationManager paramItemAnimationManager) {
    super(paramView);
    this.contentView = paramView.findViewById(R.id.session_content_layout);
    this.avatarView = (AvatarImageView)paramView.findViewById(R.id.session_avatar);
    this.nameView = (AppCompatTextView)paramView.findViewById(R.id.name_view);
    this.iconView = (ImageView)paramView.findViewById(R.id.session_icon);
    this.textStub = (ViewStub)paramView.findViewById(R.id.session_tag_stub);
    this.secondaryStub = (ViewStub)paramView.findViewById(R.id.session_secondary_stub);
    // The notice holder takes the icon view and both tag stubs; subclasses bind it with the
    // request.
    this.noticeHolder = new NoticeViewHolder(this.iconView, this.textStub, this.secondaryStub);
    this.titleView = (AppCompatTextView)paramView.findViewById(R.id.session_title);
    this.badgeView = (BadgeTextView)paramView.findViewById(R.id.session_badge);
    this.pointView = (ImageView)paramView.findViewById(R.id.session_point);
    this.subtitleView = (DmtTextView)paramView.findViewById(R.id.session_subtitle);
    this.dividerView = paramView.findViewById(R.id.session_divider);
    this.defaultColor = ContextCompat.getColor(paramView.getContext(), R.color.text_accent);
    this.animationManager = paramItemAnimationManager;
    // Order matters: setupAvatarStyle needs avatarView found above, and setupMenuHolder must run
    // before bindClickListeners, which may set a listener on menuHolder.
    setupAvatarStyle();
    setupMenuHolder();
    bindClickListeners(paramView, sender);
  }

  /**
   * Sets the flag only on ACTION_DOWN, from raw screen coordinates plus the event's local offset;
   * later move and up events leave it unchanged.
   */
  private boolean onTouch(AtomicBoolean paramAtomicBoolean, View paramView, MotionEvent paramMotionEvent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { paramAtomicBoolean, paramView, paramMotionEvent }, this, changeQuickRedirect, false, 23201);
    if (result.isSupported)
      return (Boolean) result.result;
    if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      int i = (int)paramMotionEvent.getRawX();
      int j = (int)paramMotionEvent.getRawY();
      float f1 = paramMotionEvent.getX();
      float f2 = paramMotionEvent.getY();
      if (ImageModuleProvider.getViewHelper().isPointInViewWithOffset(this.avatarView, i, j, f1, f2)) {
        paramAtomicBoolean.set(true);
      } else {
        paramAtomicBoolean.set(false);
      } 
    } 
    return false;
  }

  /**
   * Ignores menu actions until a request is bound. Before sending, it resets the row's scroll
   * through the animation manager given to the constructor and turns off that manager's
   * animationsEnabled flag.
   */
  private void onItemClick(SessionSender paramSessionSender, View paramView, Context paramContext, int paramInt) {
    if (PatchProxy.proxy(new Object[] { paramSessionSender, paramView, paramContext, Integer.valueOf(paramInt) }, this, changeQuickRedirect, false, 23197).isSupported)
      return; 
    if (this.sessionRequest == null || paramSessionSender == null)
      return; 
    this.animationManager.resetViewScroll(paramView);
    this.animationManager.animationsEnabled = false;
    paramSessionSender.send(paramContext, this.position, this.sessionRequest, paramInt);
  }

  /**
   * Empty hooks that subclasses override for attach and detach work.
   */
  public void onViewAttached() {}

  public void onViewDetached() {}

  /**
   * Sets placeholder and failure images and applies group avatar rounding. A 0.5 border in the
   * divider color is then added through getRoundingParams, read after applyAvatarRounding.
   */
  private void setupAvatarStyle() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23200).isSupported)
      return; 
    this.avatarView.getHierarchy().setPlaceholderImage(R.drawable.session_avatar_placeholder);
    GroupManager.getSharedInstance().applyAvatarRounding(this.avatarView, false);
    this.avatarView.getHierarchy().getRoundingParams().setBorderWidth(0.5F);
    this.avatarView.getHierarchy().getRoundingParams().setBorderColor(ContextCompat.getColor(this.avatarView.getContext(), R.color.divider_line));
    this.avatarView.getHierarchy().setFailureImage(R.drawable.im_default_avatar);
  }

  private void setupMenuHolder() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23195).isSupported)
      return; 
    this.menuHolder = new SessionMenuHolder((ViewStub)this.itemView.findViewById(R.id.session_menu_stub));
    // The menu is enabled when mode two is on, or when the state is active and mode one is off;
    // bindClickListeners tests its own condition separately.
    if (ModeChecks.INSTANCE.isModeTwo() || (ImStateChecker.INSTANCE.isActive() && !ModeChecks.INSTANCE.isModeOne()))
      this.menuHolder.enableMenu(); 
  }

  /**
   * Changes nothing unless a bound request's session is hidden in SessionListManager. In that case
   * the point shows only when priority is above 0, and the badge is hidden. Example: priority 0
   * gives 8 (GONE); priority 3 gives 0 (VISIBLE). Other rows keep the visibility set before the
   * call.
   */
  public void updateBadges() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23203).isSupported)
      return; 
    if ((this.sessionRequest != null && SessionListManager.getInstance().isSessionHidden(this.sessionRequest.getIdentity()))) {
      int i;
      ImageView imageView = this.pointView;
      if (this.sessionRequest.priority <= 0) {
        i = 8;
      } else {
        i = 0;
      } 
      imageView.setVisibility(i);
      this.badgeView.setVisibility(View.GONE);
    } 
  }

  /**
   * Shows the compact form of sessionRequest.timestamp in the subtitle and hides the subtitle when
   * that string is empty. When the request has a title, a middle-dot separator is prefixed, so a
   * formatted time T becomes " · T".
   */
  public void updateSubtitle() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23198).isSupported)
      return; 
    String str1 = ImDateUtils.formatSessionTimeCompact(AppContextManager.INSTANCE.getApplicationContext(), this.sessionRequest.timestamp);
    if (!TextUtils.isEmpty(str1)) {
      String str = str1;
      if (!TextUtils.isEmpty(this.sessionRequest.getTitle()))
        str = " \u00b7 " + str1; 
      this.subtitleView.setText(str);
      this.subtitleView.setVisibility(View.VISIBLE);
    } else {
      this.subtitleView.setVisibility(View.GONE);
    } 
    // Caps the name width at 230 dp, converted to pixels, on every call.
    this.nameView.setMaxWidth(DpUtils.dpToPx(230.0D));
  }
}
