/*
 * Renders one contact item in a RecyclerView share panel and keeps it in step with a shared
 * SharePanelViewModel. bind stores the contact and recomputes online status, which also sets how
 * many lines the name may take and re-ellipsizes it. It then reapplies selection from the model
 * and fills the name and avatar. Tapping the avatar asks the model whether the toggle is allowed
 * before changing selection. A callback registered on the model posts a status refresh to the item
 * view's queue. attach and each refresh log a status impression, skipping any id already recorded
 * in the model's set.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel.item;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.im.config.ImConfig2;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.ActiveStatusManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.ConvActiveStatus;
import com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel.SharePanelViewModel;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.EllipsizeHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.StringUtils;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.Collection;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

@Metadata
public final class ShareItemViewHolder extends RecyclerView.ViewHolder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Width budget in pixels for the name text, read once from the application's resources when the
   * class loads and shared by every holder.
   */
  public static final int maxTextWidth;
  public static final Factory factory;
  // online flag, status text, whether the contact is a conversation
  public Triple<Boolean, String, Boolean> statusTriple;
  /**
   * Current selection; toggled through the avatar click and rewritten on every bind from the
   * model's selected set.
   */
  public boolean selected;
  public final SharePanelViewModel viewModel;
  public final int iconSize;
  public final DmtTextView nameText;
  public final AvatarImageView avatarView;
  public final ImageView statusIcon;
  public final DmtTextView statusText;
  public final View checkMask;
  /**
   * Null until the first bind; attach queues it in the model only when it is set.
   */
  public IMContact contact;
  /**
   * Whether the status icon should show while the item is not selected; setSelectedState reads it
   * to restore the icon after deselection.
   */
  public boolean online;
  public final int iconMargin;
  /**
   * Set by attach and cleared by detach; reportOnlineStatusShown does nothing while false, so
   * impressions are logged only for attached items.
   */
  public boolean attached;

  static {
    factory = new Factory(null);
    Context applicationContext = AppContextManager.INSTANCE.getApplicationContext();
    maxTextWidth = applicationContext.getResources().getDimensionPixelSize(2131165477);
  }

  public final void bind(IMContact data, int position) {
    if (PatchProxy.proxy(new Object[] {data, Integer.valueOf(position)}, this, changeQuickRedirect,
            false, 28327)
        .isSupported) return;
    this.contact = data;
    // Clears the previous contact's status before the refresh so a reused holder does not report
    // stale status; the conversation branch leaves it null when the model has no status for the
    // conversation.
    this.statusTriple = (Triple<Boolean, String, Boolean>) null;
    // Runs before setSelectedState because it may make the status icon visible and sets online;
    // the selection step then hides the icon again if this contact is selected.
    refreshOnlineStatus();
    setSelectedState(this.viewModel.getSelectedContacts().contains(data));
    GroupManager.Companion.getInstance().updateGroupAvatar(this.avatarView, data);
    if (data instanceof IMUser) {
      bindUser((IMUser)data);
      AccessibilityUtils.setUserDescription(this.avatarView, (IMUser)data);
    } else if (data instanceof IMConversation) {
      bindConversation((IMConversation)data);
      AccessibilityUtils.setConversationDescription(this.avatarView, (IMConversation)data);
    }
  }

  public final void attach() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28323).isSupported) return;
    // Must come before the report, which returns early while attached is false.
    this.attached = true;
    reportOnlineStatusShown();
    IMContact contact = this.contact;
    if (contact != null) {
      // On a holder that was never bound, nothing is queued.
      this.viewModel.getPendingContacts().add(contact);
    }
  }

  public final void detach() {
    this.attached = false;
  }

  private final void applyIconLayout() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28329).isSupported) return;
    ViewGroup.LayoutParams params = statusIcon.getLayoutParams();
    // Only margin-capable parameters can take the icon size and margins; other types are left as
    // they are, but a layout pass is still requested.
    if (!(params instanceof ViewGroup.MarginLayoutParams)) {
      params = null;
    }
    if (params != null) {
      applyIconMargins((ViewGroup.MarginLayoutParams) params);
    }
    statusIcon.requestLayout();
  }

  private final void setupTouchArea() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28333).isSupported) return;
    Context context = itemView.getContext();
    // Falls back to the application context when the item view returns none.
    if (context == null) {
      context = AppContextManager.INSTANCE.getApplicationContext();
    }
    statusIcon.setBackground(ContextCompat.getDrawable(context, 2131231685));
    checkMask.setBackground(ContextCompat.getDrawable(context, 2131231687));
    ViewGroup.LayoutParams params = itemView.getLayoutParams();
    // -1 is MATCH_PARENT, so the item fills its parent's height.
    params.height = -1;
    itemView.setLayoutParams(params);
    // Posted so it runs after the avatar has been laid out; before layout its hit rectangle would
    // not reflect its final position.
    avatarView.post(new Runnable() {
          public static ChangeQuickRedirect changeQuickRedirect;
          public final void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28321).isSupported) return;
            Rect r = new Rect();
            avatarView.getHitRect(r);
            // 添加热区
            r.bottom += DpUtils.dp2px(34.0);
            // A view holds a single TouchDelegate, so each run replaces any earlier one on the
            // item view.
            itemView.setTouchDelegate(new TouchDelegate(r, avatarView));
          }
        });
  }
  /**
   * Logs one online-status impression for the bound contact. It needs attachment and a non-null
   * statusTriple, whose third element picks the conversation branch (keyed by conversation id,
   * flag true) or the user branch (keyed by uid, flag false). Both branches check and record the
   * id in the same model set, so an id already logged by any holder sharing the model is skipped.
   */
  private final void reportOnlineStatusShown() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28334).isSupported) return;
    if (!this.attached) {
      return;
    }
    String id;
    if (this.statusTriple != null) {
      if (statusTriple != null && statusTriple.getThird().booleanValue()) {
        IMContact contact = this.contact;
        IMConversation conv = contact instanceof IMConversation ? (IMConversation) contact : null;
        if (conv != null && (id = conv.getConversationId()) != null && !this.viewModel.getConversationIds().contains(id)) {
          Triple<Boolean, String, Boolean> triple = this.statusTriple;
          boolean showOnlineStatus = triple.getFirst().booleanValue();
          String statusContent = triple.getSecond();
          ChatLogUtils.logOnlineStatus("share_head_online_status_show",
              true,
              showOnlineStatus,
              statusContent,
              id);
          // Recording the id after logging stops later binds, attaches and refreshes from logging
          // it again.
          this.viewModel.getConversationIds().add(id);
        }
      } else {
        IMContact contact = this.contact;
        IMUser user = contact instanceof IMUser ? (IMUser) contact : null;
        if (user != null && (id = user.getUid()) != null && !this.viewModel.getConversationIds().contains(id)) {
          Triple<Boolean, String, Boolean> triple = this.statusTriple;
          boolean showOnlineStatus = triple.getFirst().booleanValue();
          String statusContent = triple.getSecond();
          ChatLogUtils.logOnlineStatus("share_head_online_status_show",
              false,
              showOnlineStatus,
              statusContent,
              id);
          this.viewModel.getConversationIds().add(id);
        }
      }
    }
  }
  /**
   * Builds holders for a view and model; create returns the proxy's result when PatchProxy
   * supplies one, otherwise a new holder.
   */
  @Metadata public static final class Factory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Factory() {}

    /**
     * Marker-taking constructor used by the static initializer; it only delegates to the
     * no-argument one.
     */
    public Factory(DefaultConstructorMarker marker) {
      this();
    }

    public final ShareItemViewHolder create(View view, SharePanelViewModel viewModel) {
      PatchProxyResult result = PatchProxy.proxy(new Object[] {view, viewModel}, this, changeQuickRedirect, false, 28318);
      if (result.isSupported) return (ShareItemViewHolder) result.result;
      return new ShareItemViewHolder(view, viewModel);
    }
  }
  /**
   * Set over the member-count suffix range when a conversation name is built.
   */
  @Metadata public static final class ShareItemClickSpan extends ClickableSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onClick(View widget) {
      if (PatchProxy.proxy(new Object[] {widget}, this, changeQuickRedirect, false, 28320).isSupported) return;
    }
  }

  /**
   * Reads status for the bound contact from the model and updates the icon, status text, online,
   * statusTriple and the name's line limit. Visible status text gives the name 1 line; no status
   * text gives 2. Example: a user reported online with non-empty text gets a visible icon and
   * text, maxLines 1 and the triple (true, text, false), then a report attempt.
   */
  private final void refreshOnlineStatus() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28332).isSupported) return;
    Function1<Integer, Unit> updateMaxLines = new Function1<Integer, Unit>() {
          public static ChangeQuickRedirect changeQuickRedirect;
          public void updateMaxLines(int maxLines) {
            if (PatchProxy.proxy(new Object[] { Integer.valueOf(maxLines) }, this, changeQuickRedirect, false, 28322)
                .isSupported) return;
            // The name was ellipsized for the old line count, so it is rebuilt only when the limit
            // actually changes.
            if (nameText.getMaxLines() == maxLines) {
              return;
            }
            nameText.setMaxLines(maxLines);
            // Uses the holder's current contact, which bind has already replaced, so the name
            // rebuilt here belongs to the new contact.
            if (ShareItemViewHolder.this.contact instanceof IMUser) {
              updateUserName(ShareItemViewHolder.this, (IMUser) contact);
            } else if (ShareItemViewHolder.this.contact instanceof IMConversation) {
              updateConversationName(ShareItemViewHolder.this, (IMConversation) contact);
            }
          }
          @Override
          public Unit invoke(Integer p1) {
            updateMaxLines(((Number) p1).intValue());
            return Unit.INSTANCE;
          }
        };
    IMContact contact = this.contact;
    String statusContent = null;
    if (contact instanceof IMUser) {
      // Users are looked up by secUid; a missing or non-positive time means no known activity.
      Long lastActiveTime = this.viewModel.getLastActiveTime(contact.getSecUid());
      if (lastActiveTime == null || lastActiveTime.longValue() <= 0L) {
        // Hides all status and leaves statusTriple null, so nothing is reported for this user.
        this.statusTriple = (Triple<Boolean, String, Boolean>) null;
        this.online = false;
        statusIcon.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
        updateMaxLines.invoke(2);
        return;
      }
      // First element says whether the user is online; second is optional status text.
      Pair<Boolean, String> status = ActiveStatusManager.getActiveStatus(lastActiveTime.longValue());
      if (status.getFirst().booleanValue()) {
        this.online = true;
        statusIcon.setVisibility(View.VISIBLE);
        applyIconLayout();
      } else {
        this.online = false;
        statusIcon.setVisibility(View.GONE);
      }
      CharSequence second = status.getSecond();
      if (second != null && second.length() != 0) {
        statusText.setText((CharSequence) status.getSecond());
        statusText.setVisibility(View.VISIBLE);
        updateMaxLines.invoke(1);
      } else {
        statusText.setVisibility(View.GONE);
        updateMaxLines.invoke(2);
      }
      // Third element false marks a user, so the report is keyed by uid.
      this.statusTriple = new Triple<Boolean, String, Boolean>(status.getFirst(),
          status.getSecond(),
          Boolean.FALSE);
      reportOnlineStatusShown();
    } else if (contact instanceof IMConversation) {
      // Conversations are looked up by conversation id; null means the model has no status for it.
      ConvActiveStatus activeStatus =
          this.viewModel.getActiveStatus(((IMConversation) contact).getConversationId());
      if (activeStatus != null && activeStatus.getOnline()) {
        statusIcon.setVisibility(View.VISIBLE);
        this.online = true;
        applyIconLayout();
      } else {
        statusIcon.setVisibility(View.GONE);
        this.online = false;
      }
      if (activeStatus != null) {
        statusContent = activeStatus.getToastContent();
      }
      if (statusContent != null && statusContent.length() != 0) {
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(statusContent);
        updateMaxLines.invoke(1);
      } else {
        statusText.setVisibility(View.GONE);
        updateMaxLines.invoke(2);
      }
      if (activeStatus != null) {
        // The online flag is read back from icon visibility, which matches online at this point;
        // third element true keys the report by conversation id. With no status the triple is not
        // set and no report is made.
        this.statusTriple = new Triple<Boolean, String, Boolean>(
            Boolean.valueOf(statusIcon.getVisibility() == View.VISIBLE),
            statusContent,
            Boolean.TRUE);
        reportOnlineStatusShown();
      }
    }
  }
  private final void bindUser(IMUser data) {
    if (PatchProxy.proxy(new Object[] {data}, this, changeQuickRedirect, false, 28335).isSupported) return;
    bindUserName(data);
    ImFrescoHelper.bindAvatar(this.avatarView, data.getDisplayAvatar());
  }
  /**
   * Sets the display name, trimmed and ellipsized to maxTextWidth within the current line limit,
   * with both suffix arguments 0; a null or empty name clears the text.
   */
  private final void bindUserName(IMUser data) {
    if (PatchProxy.proxy(new Object[] {data}, this, changeQuickRedirect, false, 28337).isSupported) return;
    boolean empty = true;
    String displayName = data.getDisplayName();
    DmtTextView dmtTextView = this.nameText;
    if (displayName != null && displayName.length() != 0) {
      empty = false;
    }
    dmtTextView.setText(!empty?EllipsizeHelper.ellipsize(new SpannableStringBuilder(StringUtils.trim(displayName)),
        nameText.getPaint(),
        maxTextWidth,
        nameText.getMaxLines(),
        0,
        0):"");
  }
  /**
   * The avatar comes from the contact's display avatar only when it has at least one URL;
   * otherwise a fixed drawable resource is shown.
   */
  private final void bindConversation(IMConversation data) {
    if (PatchProxy.proxy(new Object[] {data}, this, changeQuickRedirect, false, 28325).isSupported) return;
    bindConversationName(data);
    UrlModel map = data.getDisplayAvatar();
    if (map != null) {
      Collection list = map.getUrlList();
      if (list != null && !list.isEmpty()) {
        if (map != null) {
          ImFrescoHelper.bindAvatar(this.avatarView, map);
          return;
        }
      }
    }
    AvatarImageView avatarImageView = this.avatarView;
    ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(avatarImageView)
        .res(2131232214)
        .config);
  }
  private final void bindUserWithCallback(IMUser data, Function1<? super Integer, Unit> updateMaxLines) {}
  /**
   * Builds the name followed by a member-count suffix. The count comes from the conversation known
   * to ConversationManager and is 0 when none is found. An empty name clears the text and skips
   * the lookup.
   */
  private final void bindConversationName(IMConversation data) {
    if (PatchProxy.proxy(new Object[] {data}, this, changeQuickRedirect, false, 28328).isSupported) return;
    boolean empty = true;
    String displayName = data.getDisplayName();
    if (displayName != null) {
      if (displayName.length() != 0) {
        empty = false;
      }
    }
    if (empty) {
      nameText.setText("");
      return;
    }
    Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(data.getConversationId());
    int i = 0;
    if (conversation != null) {
      i = conversation.getMemberCount();
    }

    String str = nameText.getContext().getString(R.string.im_group_member_count_suffix, i);
    String str2 = displayName + str;
    SpannableStringBuilder spannable = new SpannableStringBuilder(str2);
    // Runs from the end of the name to the end of the string, covering just the suffix.
    spannable.setSpan(new ShareItemClickSpan(),
        displayName.length(),
        spannable.length(),
        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

    // Suffix width rounded to the nearest pixel: a measured 41.6 gives (int) 42.1, which is 42.
    int px = (int) (nameText.getPaint().measureText(str) + 0.5F);

    int i4 = maxTextWidth;
    // On a single line the budget shrinks by 3 px, so a 300 px width becomes 297.
    if (nameText.getMaxLines() == 1) {
      i4 = maxTextWidth - 3;
    }
    // Besides the width and line limit, the helper gets the suffix's character count and its pixel
    // width.
    SpannableStringBuilder ellipsize = EllipsizeHelper.ellipsize(spannable,
        nameText.getPaint(),
        i4,
        nameText.getMaxLines(),
        str.length(),
        px);
    // setBreakStrategy exists only from API 23; 0 is the simple break strategy.
    if (Build.VERSION.SDK_INT >= 23) {
      nameText.setBreakStrategy(0);
    }
    nameText.setText(ellipsize.toString());
  }

  /**
   * Makes the icon an 18 dp square with 5 dp end and bottom margins; both the relative end margin
   * and the absolute right margin are set.
   */
  private final void applyIconMargins(ViewGroup.MarginLayoutParams ml) {
    if (PatchProxy.proxy(new Object[] {ml}, this, changeQuickRedirect, false, 28336).isSupported) return;
    ml.height = iconSize;
    ml.width = iconSize;
    ml.setMarginEnd(iconMargin);
    ml.rightMargin = iconMargin;
    ml.bottomMargin = iconMargin;
  }
  /**
   * When reached from the model callback, it runs from the item view's message queue. Selection is
   * reapplied afterwards because refreshOnlineStatus may show the icon even while the item is
   * selected.
   */
  public static final void refreshStatus(ShareItemViewHolder r) {
    if (PatchProxy.proxy(new Object[] {r}, null, changeQuickRedirect, true, 28331).isSupported) return;
    r.refreshOnlineStatus();
    r.setSelectedState(r.selected);
  }

  /**
   * Lets the max-lines callback rebuild a conversation name after the line limit changes.
   */
  public static final void updateConversationName(ShareItemViewHolder holder, IMConversation data) {
    if (PatchProxy.proxy(new Object[] {holder, data}, null, changeQuickRedirect, true, 28338).isSupported) return;
    holder.bindConversationName(data);
  }

  /**
   * Lets the max-lines callback rebuild a user name after the line limit changes.
   */
  public static final void updateUserName(ShareItemViewHolder holder, IMUser data) {
    if (PatchProxy.proxy(new Object[] {holder, data}, null, changeQuickRedirect, true, 28326).isSupported) return;
    holder.bindUserName(data);
  }

  /**
   * Reached from the avatar click listener only after the model has allowed the change.
   */
  public static final void updateSelected(ShareItemViewHolder holder, boolean isSelecting) {
    if (PatchProxy.proxy(new Object[] {holder, Byte.valueOf(isSelecting ? (byte) 1 : (byte) 0)}, null,
            changeQuickRedirect, true, 28324)
        .isSupported) return;
    holder.setSelectedState(isSelecting);
  }

  public ShareItemViewHolder(View view, SharePanelViewModel vm) {
    super(view);
    this.viewModel = vm;
    View root = this.itemView;
    // 18 dp and 5 dp converted to pixels for the current density.
    this.iconSize = DpUtils.dp2px(18.0);
    this.iconMargin = DpUtils.dp2px(5.0);
    this.nameText = root.findViewById(R.id.profile_action_name);
    this.avatarView = root.findViewById(R.id.im_relation_avatar);
    this.statusIcon = root.findViewById(2131296348);
    this.statusText = root.findViewById(2131296349);
    this.checkMask = root.findViewById(2131297219);
    AvatarImageView avatar = this.avatarView;
    avatar.setOnClickListener(new View.OnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;

          public final void onClick(View v) {
            if (PatchProxy.proxy(new Object[] {v}, this, changeQuickRedirect, false, 28314).isSupported) return;
            // The share-target click hook runs only when a host proxy is present, and before the
            // selection check.
            if (ImSdkCore.getInstance().getHostProxy() != null) {
              ImConfig2.onShareTargetClick();
            }
            // The requested state is the opposite of the current one; if the model refuses it,
            // selection and visuals stay unchanged.
            boolean isSelecting = !selected;
            IMContact iMContact = contact;
            boolean canSelectContact = viewModel.canSelectContact(iMContact, isSelecting);
            if (canSelectContact) {
              updateSelected(ShareItemViewHolder.this, isSelecting);
            }
          }
        });

    @Metadata
    final class StatusChangeCallback extends Lambda implements Function0 {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public Object invoke() {
        updateUserActiveStatus();
        return Unit.INSTANCE;
      }

      public final void updateUserActiveStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28317)
            .isSupported) return;
        itemView.post(new FunctionRunnable(new RefreshStatusReference(ShareItemViewHolder.this)));
      }

      StatusChangeCallback() {
        super(0);
      }
    }
    this.viewModel.addCallback(new StatusChangeCallback());

    // Called last because it uses the avatar, status icon and mask views found above.
    setupTouchArea();
  }

  /**
   * Function reference bound to a holder, its receiver; invoke calls refreshStatus on that holder.
   * getName, getOwner and getSignature only describe the reference and do not change what the call
   * does.
   */
  @Metadata public static final class RefreshStatusReference extends FunctionReference implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Object invoke() {
      invokeReference();
      return Unit.INSTANCE;
    }

    public final void invokeReference() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28315)
          .isSupported) return;
      refreshStatus((ShareItemViewHolder) receiver);
    }

    public RefreshStatusReference(ShareItemViewHolder holder) {
      super(0, holder);
    }

    @Override
    public final String getName() {
      return "updateUserActiveStatus";
    }

    @Override
    public final KDeclarationContainer getOwner() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28316);
      if (result.isSupported) return (KDeclarationContainer) result.result;
      return Reflection.getOrCreateKotlinClass(ShareItemViewHolder.class);
    }

    @Override
    public final String getSignature() {
      return "updateUserActiveStatus()V";
    }
  }

  /**
   * Selecting dims the avatar to half alpha, shows the mask, hides the status icon and replaces
   * the accessibility text with the selected label. Deselecting restores alpha and hides the mask.
   * It shows the icon only when online is true and otherwise leaves the icon's visibility as it
   * was. It then restores the contact's own accessibility description.
   */
  private final void setSelectedState(boolean isSelecting) {
    if (PatchProxy.proxy(new Object[] {Byte.valueOf(isSelecting ? (byte) 1 : (byte) 0)}, this,
            changeQuickRedirect, false, 28330)
        .isSupported) return;
    selected = isSelecting;
    if (isSelecting) {
      avatarView.setAlpha(0.5f);
      checkMask.setVisibility(View.VISIBLE);
      statusIcon.setVisibility(View.GONE);
      AccessibilityUtils.setDescription(this.avatarView,
          AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_a11y_selected));
    } else {
      avatarView.setAlpha(1.0f);
      checkMask.setVisibility(View.GONE);
      if (online) {
        statusIcon.setVisibility(View.VISIBLE);
      }
      Object contact = this.contact;
      if (contact instanceof IMUser) {
        AvatarImageView avatarImageView = avatarView;
        IMUser iMUser = (IMUser) contact;
        AccessibilityUtils.setUserDescription(avatarImageView, iMUser);
      } else if (contact instanceof IMConversation) {
        AvatarImageView avatarImageView2 = avatarView;
        IMConversation iMConversation = (IMConversation) contact;
        AccessibilityUtils.setConversationDescription(avatarImageView2, iMConversation);
      }
    }
  }
}
