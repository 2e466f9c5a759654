/*
 * Drives the like panel under one chat message: it shows or hides the like icon, the reaction list
 * and the double-tap tip, and turns icon taps, outer clicks and drags into add or remove
 * operations on the message's property items. The constructor builds the adapter and a grid layout
 * manager, but attaches them to the recycler view only once the lazily inflated view reports it is
 * ready. notifyChanged picks the visible state from the current items, and performLike checks the
 * conversation, plays the digg animation through the attached ChatDiggLayout and sends the toggle.
 * Every method first offers its call to PatchProxy and returns the redirected result when that is
 * supported.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.proto.OPERATION_TYPE;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.settings.ImSettings;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImStrategyExperiment;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageFilter;
import com.ss.android.ugc.aweme.im.sdk.chat.SpotReadState;
import com.ss.android.ugc.aweme.im.sdk.chat.longclick.MessageDisplayHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.view.ChatDiggLayout;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.BaseChatViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.lazy.DmLikeExprView;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.panel.DmLikeBottomSheet;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.state.DmLikeViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.readers.dialog.ReadersBottomSheet;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.send.status.SendStatusViewHolder;
import com.ss.android.ugc.aweme.im.sdk.core.ExamMessageUtilsKt;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.iescore.ext.ConversationHelper;
import com.ss.android.ugc.aweme.im.sdk.module.emoji.DoubleTapEmojiConfig;
import com.ss.android.ugc.aweme.im.sdk.module.emoji.EmojiConfig;
import com.ss.android.ugc.aweme.im.sdk.module.emoji.LikeRepositoryProvider;
import com.ss.android.ugc.aweme.im.sdk.module.emoji.StaticEmoji;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ClickDebouncer;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.R;

import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DmLikeViewHolder extends DmPropertyItemHelper {
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion Companion=new Companion(null);
    /**
     * Supplies the send status handler that is told when the panel shows or hides, and the message
     * filter that decides which sheet an item click opens.
     */
    public final BaseChatViewHolder<?> chatViewHolder;
    public final ChatParams chatContext;
    /**
     * Set only through attachDiggLayout; while it is null, performLike still toggles the like but
     * plays no animation.
     */
    public ChatDiggLayout diggLayout;
    public final DmLikeExprView likeView;
    public final int position;
    public final EmojiConfig likeRepository;
    public final Context context;
    public final DmLikeAdapter adapter;
    public final GridLayoutManager layoutManager;
    /**
     * Two-slot buffer reused by getLocationOnScreen, with x at index 0 and y at index 1, so a like
     * without coordinates allocates no array.
     */
    public final int[] location;
    /**
     * Static bridge so the anonymous item click listener can reach the private getChatSession.
     */
    public static final SpotReadState sessionOf(DmLikeViewHolder dmLikeViewHolder) {
        PatchProxyResult result=PatchProxy.proxy(new Object[]{dmLikeViewHolder},(Object)null,quickRedirect,true,15976);
        return result.isSupported?(SpotReadState)result.result:dmLikeViewHolder.getChatSession();
    }

    @Override
    public List<StaticEmoji> getPropertyItems() {
        PatchProxyResult result=PatchProxy.proxy(new Object[0],this,quickRedirect,false,15982);
        return result.isSupported?(List)result.result:likeRepository.getDisplayEmojis();
    }

    // Blocked when the conversation can't be used, or for exam content sent by someone else.
    private final boolean isLikeBlocked() {
        PatchProxyResult result=PatchProxy.proxy(new Object[0],this,quickRedirect,false,15979);
        if(result.isSupported)return (Boolean)result.result;
        // An unusable conversation falls through to true, and isConversationUnavailable has
        // already shown its warning toast by then.
        if(!isConversationUnavailable()){
            BaseContent content=MessageContentUtils.content(conversation);
            if(content==null||!ExamMessageUtilsKt.isExamContent(content))return false;
            Message2 message=conversation;
            if(message==null||message.isSelf())return false;
        }
        return true;
    }

    private final void bindClickListener() {
        if(!PatchProxy.proxy(new Object[0],this,quickRedirect,false,15968).isSupported){
            DmIconView dmLike=likeView.getDmLike();
            if(dmLike!=null){
                dmLike.setOnClickListener(new View.OnClickListener(){
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view){
                        // A second click on the same view within 1000 ms is dropped; mask 7 resets
                        // all three arguments, so performLike measures the panel itself and
                        // toggles as a plain tap.
                        if(!PatchProxy.proxy(new Object[]{view},this,changeQuickRedirect,false,15964).isSupported&&!ClickDebouncer.INSTANCE.isRapidClick(view,1000L))DmLikeViewHolder.performLikeDefault(DmLikeViewHolder.this,null,null,false,7,null);
                    }
                });
            }
        }
    }

    /**
     * Tells the send status holder first, then hides the panel, icon and tip, and empties the
     * adapter so a hidden panel holds no reaction items.
     */
    private final void hideLikeViews() {
        if(!PatchProxy.proxy(new Object[0],this,quickRedirect,false,15978).isSupported){
            SendStatusViewHolder sendStatusHolder=chatViewHolder.getStatusHandler();
            if(sendStatusHolder!=null)sendStatusHolder.onLikePanelHidden();
            likeView.setVisibility(View.GONE);
            DmIconView dmLike=likeView.getDmLike();
            if(dmLike!=null)dmLike.setVisibility(View.GONE);
            TextView textView=likeView.getDoubleTapTips();
            if(textView!=null)textView.setVisibility(View.GONE);
            adapter.clear();
        }
    }

    /**
     * Returns null when the chat holder has no message filter.
     */
    private final SpotReadState getChatSession() {
        PatchProxyResult result=PatchProxy.proxy(new Object[0],this,quickRedirect,false,15972);
        if(result.isSupported)return (SpotReadState)result.result;
        MessageFilter messageFilter=chatViewHolder.getMessageFilter();
        return messageFilter!=null?messageFilter.getSession():null;
    }

    /**
     * Returns true, after showing a warning toast, when the conversation is not found, when it is
     * a group the user is not a member of, or when the group is dissolved; a null message returns
     * false with no toast.
     */
    private final boolean isConversationUnavailable() {
        PatchProxyResult result=PatchProxy.proxy(new Object[0],this,quickRedirect,false,15980);
        if(result.isSupported)return (Boolean)result.result;
        else if(conversation==null)return false;
        else{
            Conversation imConversation=ConversationManager.Companion.getInstance().getConversationByConvId(conversation.getConversationId());
            // The membership check runs first, so a dissolved group the user is not in shows only
            // the first toast.
            return imConversation==null||imConversation.isGroupChat()&&!imConversation.isMember()?showUnavailableToast(2131757015):imConversation.isGroupChat()&&imConversation.isDissolved()?showUnavailableToast(R.string.im_group_dissolved):false;
        }
    }

    /**
     * Always returns true so it can serve directly as the result of the availability check.
     */
    private boolean showUnavailableToast(int messageRes) {
        DmtToast.makeWarningToast(context,AppContextManager.INSTANCE.getApplicationContext().getString(messageRes)).show();
        return true;
    }

    public DmLikeViewHolder(DmLikeExprView dmLikeExprView,int n,EmojiConfig emojiConfig,BaseChatViewHolder<?> viewHolder,ChatParams chatParams) {
        super();
        this.likeView=dmLikeExprView;
        this.position=n;
        this.likeRepository=emojiConfig;
        this.chatViewHolder=viewHolder;
        this.chatContext=chatParams;
        // The view's context is used for toasts, the adapter and the bottom sheets; the sheets get
        // a fragment manager only when it is a FragmentActivity, otherwise null.
        this.context=likeView.getContext();
        View.OnClickListener itemClickListener=new View.OnClickListener(){
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view){
                if(!PatchProxy.proxy(new Object[]{view},this,changeQuickRedirect,false,15965).isSupported){
                    MessageFilter messageFilter=chatViewHolder.getMessageFilter();
                    // A message the filter matches opens the readers sheet tagged "from_like",
                    // with an empty conversation id when the message or its id is null.
                    if(messageFilter!=null&&messageFilter.matches(conversation)){
                        ReadersBottomSheet.Companion readersBottomSheet=ReadersBottomSheet.Companion;
                        SpotReadState chatSession=DmLikeViewHolder.sessionOf(DmLikeViewHolder.this);
                        List<DmLikeItem> items=getItems();
                        Context context=DmLikeViewHolder.this.context;
                        FragmentActivity fragmentActivity=context instanceof FragmentActivity?(FragmentActivity)(context):null;
                        String conversationId;
                        if(conversation==null||(conversationId=conversation.getConversationId())==null)conversationId="";
                        readersBottomSheet.show(chatSession,items,fragmentActivity!=null?fragmentActivity.getSupportFragmentManager():null,"from_like",conversationId);
                    } else{
                        // Other messages open the like sheet only in group chats; in a single chat
                        // the click does nothing.
                        Conversation imConversation=ConversationManager.Companion.getInstance().getConversationByConvId(conversation.getConversationId());
                        if(imConversation!=null&&imConversation.isGroupChat()){
                            DmLikeBottomSheet.Companion dmLikeBottomSheet=DmLikeBottomSheet.COMPANION;
                            List<DmLikeItem> items=getItems();
                            Context context=DmLikeViewHolder.this.context;
                            FragmentActivity fragmentActivity=context instanceof FragmentActivity?(FragmentActivity)(context):null;
                            dmLikeBottomSheet.show(items,fragmentActivity!=null?fragmentActivity.getSupportFragmentManager():null,conversation!=null?conversation.getConversationId():null);
                        }
                    }
                }
            }
        };
        this.adapter=new DmLikeAdapter(context,itemClickListener);
        // Starts with one span; notifyChanged resets the span count to the item count on each
        // show.
        this.layoutManager=new GridLayoutManager(context,1,RecyclerView.VERTICAL,false);
        // Wires the recycler view once the lazily inflated view is ready.
        @Metadata
        final class OnInflateComplete extends Lambda implements Function0 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke() {
                bindRecyclerView();
                return Unit.INSTANCE;
            }

            public final void bindRecyclerView() {
                if(!PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,15963).isSupported){
                    RecyclerView rvDmLike=likeView.getRvDmLike();
                    rvDmLike.setLayoutManager(layoutManager);
                    rvDmLike.setAdapter(adapter);
                    // With no item animator, submitted lists replace the shown items without
                    // change animations.
                    rvDmLike.setItemAnimator(null);
                }
            }

            OnInflateComplete() {
                super(0);
            }
        }
        // Binding is deferred to this callback because the recycler view exists only after the
        // lazy view has inflated.
        likeView.setInflateCompleteListener(new OnInflateComplete());
        this.location=new int[2];
    }

    /**
     * Has no members; it exists only as the static Companion instance.
     */
    @Metadata
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Picks the primary or secondary icon URL by setting; a null URL becomes an empty string so
     * the placeholder shows, and the accessibility text is two strings joined by a comma.
     */
    private final void bindEmojiIcon(DoubleTapEmojiConfig doubleTapEmojiConfig) {
        if(!PatchProxy.proxy(new Object[]{doubleTapEmojiConfig},this,quickRedirect,false,15970).isSupported){
            String string=null;
            if(ImSettings.usePrimaryIcon())string=doubleTapEmojiConfig.primaryIconUrl;
            else string=doubleTapEmojiConfig.secondaryIconUrl;
            DmIconView dmLike=likeView.getDmLike();
            ImFrescoHelper.displayWithLighten(new ImageLoadBuilder(dmLike).setUrl(string!=null?string:"").setPlaceholder(likeView.getContext().getDrawable(2131231311))
                    .config);
            AccessibilityUtils.setContentDescription(likeView.getDmLike(),AppContextManager.INSTANCE.getApplicationContext().getString(2131756165)+","+AppContextManager.INSTANCE.getApplicationContext().getString(2131755907));
        }
    }

    @Override
    public void attachDiggLayout(ChatDiggLayout chatDiggLayout) {
        if(!PatchProxy.proxy(new Object[]{chatDiggLayout},this,quickRedirect,false,15981).isSupported)diggLayout=chatDiggLayout;
    }

    @Override
    public void notifyChanged(boolean confChat) {
        // The flag is passed to PatchProxy boxed as byte 1 or 0.
        if(!PatchProxy.proxy(new Object[]{new Byte(confChat?(byte)1:(byte)0)},this,quickRedirect,false,15971).isSupported){
            List<DmLikeItem> items=getItems();
            Iterator<DmLikeItem> itr=items.iterator();
            Object obj;
            // First selected item, or null when none is selected.
            do{
                obj=null;
                if(!itr.hasNext())break;
                obj=itr.next();
            } while(!((DmLikeItem)obj).isSelected);
            // With a selected item the panel shows or hides by canShowLike; with none it goes to
            // the guide or hide branch.
            if(obj!=null){
                if(!SessionHelper.INSTANCE.canShowLike(conversation))hideLikeViews();
                else{
                    // These run on every call that shows the panel; the view model reports the
                    // show once per message.
                    SessionHelper.INSTANCE.onLikeShown(conversation);
                    DmLikeViewModel.Companion.sendLikeIfNew(context,conversation);
                    DoubleTapEmojiConfig doubleTapEmojiConfig=likeRepository.getSingleMsgEmoji();
                    likeView.setVisibility(View.VISIBLE);
                    SendStatusViewHolder sendStatusHolder=chatViewHolder.getStatusHandler();
                    if(sendStatusHolder!=null)sendStatusHolder.onLikePanelShown();
                    DmIconView dmLike=likeView.getDmLike();
                    boolean bl=true;
                    if(dmLike!=null)dmLike.setVisibility(View.VISIBLE);
                    TextView textView=likeView.getDoubleTapTips();
                    if(textView!=null)textView.setVisibility(View.GONE);
                    adapter.submitItems(items);
                    // When isShowing is true the icon takes the active URL with another
                    // placeholder and a third "selected" part in its accessibility text; otherwise
                    // bindEmojiIcon restores the normal icon.
                    if(isShowing()){
                        DmIconView dmLike1=likeView.getDmLike();
                        String string;
                        ImageLoadBuilder placeHolder=new ImageLoadBuilder(dmLike1);
                        // A null active URL keeps the flag true and loads an empty URL, so only
                        // the placeholder shows.
                        if(doubleTapEmojiConfig.activeIconUrl!=null)bl=false;
                        if(bl)string="";
                        else string=doubleTapEmojiConfig.activeIconUrl;
                        ImFrescoHelper.displayWithLighten(placeHolder.setUrl(string).setPlaceholder(likeView.getContext().getDrawable(2131231312))
                                .config);
                        DmIconView dmLike2=likeView.getDmLike();
                        AccessibilityUtils.setContentDescription(dmLike2,AppContextManager.INSTANCE.getApplicationContext().getString(2131756165)+","+AppContextManager.INSTANCE.getApplicationContext().getString(2131755907)+","+AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_a11y_selected));
                    } else bindEmojiIcon(doubleTapEmojiConfig);
                    // The click listener is set again on each show, replacing any earlier one.
                    bindClickListener();
                }
                // A vertical grid with one span per item lays all items out in one row, e.g. 3
                // items give 3 spans; max keeps at least 1 span for an empty adapter, since
                // GridLayoutManager rejects a span count below 1.
                layoutManager.setSpanCount(Math.max(1,adapter.getItemCount()));
                return;
            } else{
                // With no selected item the guide shows when canShowGuide allows it and the
                // message is null, sent by the user, or not exam content.
                if(SessionHelper.INSTANCE.canShowGuide(confChat,conversation)){
                    Message2 message=conversation;
                    if(message==null||message.isSelf()||!ExamMessageUtilsKt.isExamContent(MessageContentUtils.content(conversation))){
                        // Mask 1 makes the guide's flag default to false.
                        LikePanelView.LikePanelViewDefaults.showForGuideModeDefault(this,false,1,(Object)null);
                        return;
                    }
                }
                // Every other case hides the panel.
                hideLikeViews();
                return;
            }
        }
    }

    @Override
    public void handleOutterClick(float f1,float f2) {
        // The click coordinates are not used; this acts like an icon tap, with no debounce.
        if(!PatchProxy.proxy(new Object[]{f1,f2},this,quickRedirect,false,15969).isSupported)performLikeDefault(this,null,null,false,7,null);
    }

    @Override
    public void onDrag(float f1,float f2) {
        // Drags pass their point and true, so the animation plays there even on a liked message,
        // which is then only logged and not unliked.
        if(!PatchProxy.proxy(new Object[]{f1,f2},this,quickRedirect,false,15974).isSupported&&!isLikeBlocked())performLike(Float.valueOf(f1),Float.valueOf(f2),true);
    }

    /**
     * Toggles the like: f1 and f2 are screen coordinates for the animation, and the flag marks the
     * drag path, which may add a like but never removes one.
     */
    private final void performLike(Float f1,Float f2,boolean bl) {
        if(!PatchProxy.proxy(new Object[]{f1,f2,new Byte(bl?(byte)1:(byte)0)},this,quickRedirect,false,15966).isSupported&&!isConversationUnavailable()&&conversation!=null){
            int n=MessageContentUtils.valueOf(conversation).getItemViewType();
            // Messages whose item view type is 7 or 8 are skipped entirely.
            if(n!=8&&n!=7){
                boolean bl1=isShowing();
                // The animation plays when adding a like, or on the drag path even when already
                // liked; a plain tap that removes a like plays none.
                if(!bl1||bl){
                    // Missing coordinates fall back to the panel's top-left corner on screen.
                    if(f1==null||f2==null){
                        likeView.getLocationOnScreen(location);
                        f1=Float.valueOf(location[0]);
                        f2=Float.valueOf(location[1]);
                    }
                    Activity activity=(Activity)likeView.getContext();
                    // Moves y up by the height of the view findLikeTarget finds, e.g. y 900 with a
                    // 120-pixel view gives 780; with no such view the height is 0 and y stays.
                    if(f2!=null&&activity!=null){
                        View view=findLikeTarget(activity);
                        n=view!=null?view.getHeight():0;
                        f2=Float.valueOf(f2.floatValue()-(float)n);
                    }
                    ChatDiggLayout chatDiggLayout=diggLayout;
                    if(chatDiggLayout!=null){
                        chatDiggLayout.showDigg(f1.floatValue(),f2.floatValue());
                    }
                }
                // The state read before toggling sets the direction: a liked message is removed
                // and reported as "like_cancel", otherwise added as "like".
                OPERATION_TYPE operationType=(bl1?OPERATION_TYPE.REMOVE_PROPERTY_ITEM:OPERATION_TYPE.ADD_PROPERTY_ITEM);
                String event=!bl1?"like":"like_cancel";
                // On the drag path a remove is refused: only a log line at level 4 is written and
                // no operation is sent.
                if(operationType==OPERATION_TYPE.REMOVE_PROPERTY_ITEM&&bl)AppLogger.log(4,"DmHelper","from double click like ,but we can't remove like");
                else{
                    // Sends the operation: a remove takes the user's current emoji off, an add puts the default one on.
                    toggleItem(bl1?items.get(currentUserId).propertyItem:LikeRepositoryProvider.Companion.getInstance().createDefaultEmoji());
                    // After the toggle the icon goes back to the default emoji's normal icon.
                    bindEmojiIcon(likeRepository.getDefaultEmoji());
                    boolean isGroupChat=false;
                    String string=MessageDisplayHelper.instance.getMessageSummary(conversation);
                    Message2 message=this.conversation;
                    if(message!=null)isGroupChat=ConversationHelper.isGroupChat(message);
                    // Tracks the event with the message summary; the group flag stays false when
                    // the message is null.
                    ImEventTracker.trackLike(event,"click",string,isGroupChat);
                }
            }
        }
    }

    /**
     * Looks up a fixed view id from the root view above the activity's content view; returns null
     * when it is absent.
     */
    private final View findLikeTarget(Activity activity) {
        PatchProxyResult result=PatchProxy.proxy(new Object[]{activity},this,quickRedirect,false,15975);
        return result.isSupported?(View)result.result:((ViewGroup)((ViewGroup)activity.findViewById(android.R.id.content)).getRootView()).findViewById(2131296950);
    }

    @Override
    public void showForGuideMode(boolean bl) {
        if(!PatchProxy.proxy(new Object[]{new Byte(bl?(byte)1:(byte)0)},this,quickRedirect,false,15977).isSupported){
            hideLikeViews();
            if(!ImStrategyExperiment.instance.isSecondFlag()){
                likeView.setVisibility(View.VISIBLE);
                DmIconView dmLike=likeView.getDmLike();
                if(dmLike!=null)dmLike.setVisibility(View.VISIBLE);
                TextView textView=likeView.getDoubleTapTips();
                if(textView!=null)textView.setVisibility(View.VISIBLE);
                bindEmojiIcon(likeRepository.getSingleMsgEmoji());
                bindClickListener();
            }
        }
    }

    /**
     * Applies defaults by bit mask: bit 1 clears f1, bit 2 clears f2 and bit 4 sets the flag to
     * false, so mask 7 resets all three; the last argument is not read.
     */
    public static void performLikeDefault(DmLikeViewHolder dmLikeViewHolder,Float f1,Float f2,boolean bl,int n,Object obj) {
        if(!PatchProxy.proxy(new Object[]{dmLikeViewHolder,f1,f2,new Byte(bl?(byte)1:(byte)0),Integer.valueOf(n),obj},(Object)null,quickRedirect,true,15973).isSupported){
            if((n&0x1)!=0)f1=(Float)null;
            if((n&0x2)!=0)f2=(Float)null;
            if((n&0x4)!=0)bl=false;
            dmLikeViewHolder.performLike(f1,f2,bl);
        }
    }

}
