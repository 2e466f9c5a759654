/*
 * Feeds a RecyclerView with notices, with the footer and content-count handling inherited from
 * LoadMoreAdapter, while view types, holders and binding come from a GeneralNoticePresenter set
 * through setGeneralListener. setNotices replaces the list with only the notices that carry a
 * general notice struct, appendNotices adds such notices from later pages, and updateNotice swaps
 * one entry by nid. A delete request from a row opens a one-item dialog; choosing it calls the
 * server delete (direct or as a Task, chosen by a follow-tab flag), removes the row locally and
 * reports an analytics event. Most methods first ask PatchProxy and return early, or return its
 * result, when it reports the call as supported.
 */
package com.ss.android.ugc.aweme.notification.notice.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.common.d.AlertDialogHelper;
import com.ss.android.ugc.aweme.common.loadmore.LoadMoreAdapter;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.notice.api.abtest.FollowTabFlags;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.GeneralNoticeStruct2;
import com.ss.android.ugc.aweme.notification.NoticeLogger;
import com.ss.android.ugc.aweme.notification.api.NoticeApiManager;
import com.ss.android.ugc.aweme.notification.event.NoticeChangedEvent;
import com.ss.android.ugc.aweme.notification.general.GeneralNoticePresenter;
import com.ss.android.ugc.aweme.notification.notice.NoticeActionListener;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bolts.Continuation;
import bolts.Task;
import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class NoticeAdapter extends LoadMoreAdapter implements NoticeActionListener {
    /**
     * Static redirect handle passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Used to build the delete dialog, to read its string resource and to read rule_id from the
     * launching intent; showDeleteDialog throws a NullPointerException when it is null.
     */
    public final FragmentActivity fragment;
    public GeneralNoticePresenter generalListener;
    public boolean hasMore;
    public Dialog dialog;
    /**
     * Set only by updateRemaining.
     */
    public String pageTag;
    /**
     * Copy of the listener handed to LoadMoreAdapter in setLoadMoreListener.
     */
    public LoadMoreAdapter.LoadMoreListener adapterListener;
    /**
     * The value 64 makes prefetchNotices switch this to 1 for the length of its pass and then
     * restore it.
     */
    public int mode;
    /**
     * 以nid为key
     */
    public final Map<String,BaseNotice> noticesById;
    /**
     * The shown notices, set by setNotices and grown by appendNotices.
     */
    public List<BaseNotice> items = new ArrayList<BaseNotice>();
    /**
     * Passed unchanged to the presenter on every bind.
     */
    public final String scene;
    /**
     * Never negative: the constructor and updateRemaining both clamp it at 0, and it is passed to
     * the presenter with every bind.
     */
    public int remainingCount;
    /**
     * A negative remainingCount becomes 0, e.g. -5 gives 0 and an empty map capacity of 0.
     */
    public NoticeAdapter(int mode,FragmentActivity fragment,int remainingCount,String scene){
        this.mode = mode;
        this.fragment = fragment;
        this.remainingCount = Math.max(0,remainingCount);
        noticesById = new HashMap<String,BaseNotice>( this.remainingCount );
        this.scene = scene;
    }
    @Override public void bindContentHolder(RecyclerView.ViewHolder holder,int position){
        if(PatchProxy.proxy(new Object[]{holder,new Integer(position)},this,quickRedirect,false,34158).isSupported){
            return;
        }
        // True once the position reaches remainingCount, e.g. with remainingCount 5, position 4
        // gives 4 > 4, false, and position 5 gives true.
        boolean flag=position > this.remainingCount - 1;
        BaseNotice notice=this.items.get( position );
        // Records the current index on the notice itself before binding.
        notice.setShowingPosition( position );
        if( !flag ) {
            noticesById.get(notice.getNid());
        }
        GeneralNoticePresenter generalNoticePresenter=this.generalListener;
        // With no presenter set, binding does nothing and the row keeps the views it was created
        // with.
        if(generalNoticePresenter != null){
            generalNoticePresenter.bindViewHolder(  holder, noticesById, notice, scene,  position,  getItemCount(),remainingCount);
        }
    }
    /**
     * Passes the listener up to LoadMoreAdapter and also keeps it in adapterListener.
     */
    @Override public void setLoadMoreListener(LoadMoreAdapter.LoadMoreListener loadMoreListener){
        if(PatchProxy.proxy( new Object[]{loadMoreListener},this,quickRedirect,false,34169).isSupported){
            return;
        }
        super.setLoadMoreListener(loadMoreListener);
        this.adapterListener = loadMoreListener;
    }
    private final String getAccountType(){
        return "";
    }
    public final void setGeneralListener(GeneralNoticePresenter generalNoticePresenter){
        if( PatchProxy.proxy(    new Object[]{generalNoticePresenter},
            this,
            quickRedirect,
            false,
            34157).isSupported) {
            return;
        }
        this.generalListener = generalNoticePresenter;
    }
    /**
     * Linear scan comparing nids with TextUtils.equals, so two null nids count as equal; only the
     * first match is replaced and refreshed, and with no match nothing changes.
     */
    public final void updateNotice( BaseNotice baseNotice ){
        int size;
        if( PatchProxy.proxy(    new Object[]{baseNotice},this,quickRedirect,false,34161).isSupported){
            return;
        }
            int index=0;
            size = this.items.size();
            while(index < size){
                if(!TextUtils.equals(items.get(index).getNid(),baseNotice.getNid())){
                    index++;
                    continue;
                }
                if(index != -1) {
                    items.set(index, baseNotice);
                    notifyItemChanged(index);
                    AppLogger.log(3, "notice", "notifySingleNoticeUpdate: index->" + index);
                }
                return;
            }
    }
    /**
     * Dismisses only when a dialog exists and is showing; filterValidNotices calls this, so every
     * setNotices or appendNotices closes an open delete dialog.
     */
    private final void dismissDialog(){
        if( PatchProxy.proxy( new Object[0],this,quickRedirect,false,34160).isSupported){
            return;
        }
        Dialog dialog = this.dialog;
        if(dialog != null){
            if(dialog == null){
                Intrinsics.throwNpe();
            }
            if(dialog.isShowing()){
                Dialog shownDialog = this.dialog;
                if(shownDialog == null){
                    Intrinsics.throwNpe();
                }
                shownDialog.dismiss();
            }
        }
    }
    @Override public void onDeleteRequested(int position){
        if( PatchProxy.proxy( new Object[]{ new Integer(position) },this,quickRedirect,false,34159 ).isSupported ){
            return;
        }
        this.showDeleteDialog(position);
    }

    /**
     * Does nothing while a dialog is already showing, so repeated requests do not stack dialogs;
     * the position is captured at request time and rechecked by deleteNotice.
     */
    private void showDeleteDialog( final int byPosition ){
        if(PatchProxy.proxy( new Object[]{new Integer(byPosition)},this,quickRedirect,false,34152).isSupported){
            return;
        }
        Dialog mDialog = this.dialog;
        if(mDialog == null || !mDialog.isShowing()){
            AlertDialogHelper alertDialogHelper=new AlertDialogHelper(this.fragment);
            FragmentActivity activity=this.fragment;
            String string=null;
            if(activity != null){
                string= activity.getResources().getString(R.string.common_delete);
            }else{
                // Intrinsics.throwNpe throws a NullPointerException when there is no activity to
                // read the string from.
                Intrinsics.throwNpe();
            }
            alertDialogHelper.setItems( new String[]{ string },new DialogInterface.OnClickListener(){
                @Override
                public final void onClick(DialogInterface dialogInterface,int which){
                    if(PatchProxy.proxy( new Object[]{ dialogInterface,new Integer(which) },this,quickRedirect,false,34150).isSupported){
                        return;
                    }
                    // Deletes before dismissing, using the position captured when the dialog was
                    // opened.
                    NoticeAdapter.this.deleteNotice(byPosition);
                    dialogInterface.dismiss();
                }
            });
            AlertDialog alertDialog=alertDialogHelper.createDialog();
            alertDialog.show();
            // Kept so later calls to showDeleteDialog and dismissDialog can tell whether it is
            // still showing.
            this.dialog = alertDialog;
        }
    }
    /**
     * Positions outside the list are ignored, e.g. with 3 items position 3 or -1 does nothing.
     */
    public final void deleteNotice(final int position){
        if(PatchProxy.proxy( new Object[]{new Integer(position)},this,quickRedirect,false,34162).isSupported){
            return;
        }
        int size=items.size();
        if((position >= 0)&&(position<size)){
            final BaseNotice notice=items.get(position);
            NoticeLogger.NoticeListLog.logDeleteItem(notice,position);
            StringBuilder stringBuilder=new StringBuilder();
            stringBuilder.append("try delete one notice:");
            stringBuilder.append( position );
            String message=stringBuilder.toString();

            if( notice != null ){
                // With the legacy follow tab the delete goes through
                // NoticeApiManager.deleteNotice; otherwise deleteNoticeAsync returns a Task whose
                // outcome DeleteResultHandler checks.
                if(FollowTabFlags.isLegacyFollowTab()){
                    NoticeApiManager.deleteNotice(notice.getNid());
                }else{
                    NoticeApiManager.deleteNoticeAsync(notice.getNid()).continueWith(
                        DeleteResultHandler.INSTANCE
                    );
                }
            }
            // The row is removed locally and the event reported right away, whatever the server
            // call later returns.
            this.removeNoticeAt(position,notice);
        }
    }
    /**
     * A null notice is not reported; otherwise the parameters are built from the notice, its
     * position and the activity intent.
     */
    private final void reportDelete(BaseNotice baseNotice,int position){
        if(PatchProxy.proxy(new Object[]{baseNotice,new Integer(position)},this,quickRedirect,false,34167).isSupported){
            return;
        }
        if(baseNotice == null)
           return;
        Map<String,String> params=new HashMap<String,String>();
        params.put("scene_id","1005");
        params.put("account_type",this.getAccountType());
        params.put("client_order",String.valueOf(position));
        params.put("action_type","delete");
        String ruleId="";
        // An at-me notice whose label type is 11 adds the fresh_tag parameter.
        boolean flag = baseNotice.getAtMe() != null && baseNotice.getAtMe().getLabelType() == 11;
        if(flag){
            params.put("fresh_tag","tongxiang");
        }
        FragmentActivity activity=this.fragment;
        // rule_id comes from the activity's intent and is added only when it is non-empty.
        if(activity != null && (activity.getIntent() != null)){
            ruleId = activity.getIntent().getStringExtra("rule_id");
        }
        if(!TextUtils.isEmpty( ruleId)){
            params.put("rule_id",ruleId);
        }
        if(!TextUtils.isEmpty(baseNotice.getLabelText())){
            params.put("explain_relation",baseNotice.getLabelText());
        }
        // is_raised is added only when the account type equals "fans" and the notice's mob params
        // hold "1" under is_raised.
        boolean flag1 = Intrinsics.areEqual((Object) this.getAccountType(), (Object) "fans")&&Intrinsics.areEqual( (Object) baseNotice.getMobParams().get("is_raised"), (Object) "1");
        if(flag1){
            params.put("is_raised","1");
        }
        EventReporter.report("notification_message_inner_message",params);
    }
    /**
     * Removes and notifies with the same index so the RecyclerView animates that single row; the
     * event is reported with the index the row had.
     */
    private final void removeNoticeAt(int byPosition, final BaseNotice baseNotice){
        if(PatchProxy.proxy(    new Object[]{new Integer(byPosition),baseNotice},
            this,
            quickRedirect,
            false,
            34165).isSupported){
            return;
        }
        this.items.remove(byPosition);
        this.notifyItemRemoved(byPosition);
        this.reportDelete(baseNotice, byPosition);
    }
    /**
     * Acts only when mode is 64, setting mode to 1 while it runs over the filtered list and
     * restoring 64 afterwards; filtering here also calls dismissDialog.
     */
    private final void prefetchNotices(List<? extends BaseNotice>list){
        if(PatchProxy.proxy( new Object[]{ list },this,quickRedirect,false,34168).isSupported){
            return;
        }
        int i = this.mode;
        if(i == 64){
            this.mode = 1;
            for(Object object:filterValidNotices(list)){
            }
            this.mode = i;
        }
    }
    /**
     * Returns a new list keeping only notices with a non-null general notice struct, e.g. 5
     * notices with 2 lacking one give 3; it also closes any open delete dialog.
     */
    private final List<BaseNotice> filterValidNotices(List<? extends BaseNotice>list){
        PatchProxyResult patchResult = PatchProxy.proxy(    new Object[]{ list },
            this,
            quickRedirect,
            false,
            34164);
        if(patchResult.isSupported){
            Object object = patchResult.result;
            return (List)object;
        }else {
            this.dismissDialog();

            List<BaseNotice> arrayList=new ArrayList<BaseNotice>();
            for(BaseNotice notice:list){
                if(notice.getGeneralNoticeStruct() != null){
                    arrayList.add(notice);
                }
            }
            return arrayList;
        }
    }
    /**
     * Content rows are exactly the entries in items.
     */
    @Override public int getContentCount(){
        return items.size();
    }
    /**
     * Filters first, then runs the mode-64 pass, then replaces items with the new filtered list
     * and redraws everything; unlike appendNotices there is no null check, so a null list throws a
     * NullPointerException in the filter loop.
     */
    public void setNotices(List list){
        if( PatchProxy.proxy( new Object[]{list},this,quickRedirect,false,34151  ).isSupported ){
            return;
        }
        List<BaseNotice> filteredNotices=filterValidNotices(list);
        prefetchNotices(list);
        this.items = filteredNotices;
        notifyDataSetChanged();
    }
    /**
     * A null page is ignored; the inserted range starts at the old size, e.g. 10 items plus a page
     * with 4 valid notices gives notifyItemRangeInserted(10, 4).
     */
    public void appendNotices(List list){
        if(PatchProxy.proxy( new Object[]{list},this,quickRedirect,false,34163).isSupported){
            return;
        }
        if(list != null){
            List<BaseNotice> page=filterValidNotices(list);
            int start=items.size();
            items.addAll(page);
            notifyItemRangeInserted(start,page.size());
        }
    }
    /**
     * The struct's showForm is used as the view type, and createContentHolder receives it; without
     * a presenter or a struct the LoadMoreAdapter type is used.
     */
    @Override public int getContentViewType(int position){
        PatchProxyResult patchResult = PatchProxy.proxy(    new Object[]{new Integer(position)},
            this,
            quickRedirect,
            false,
            34156);
        if(patchResult.isSupported){
            return (Integer) patchResult.result;
        }
        if(generalListener != null) {
            GeneralNoticeStruct2 generalNoticeStruct = items.get(position).getGeneralNoticeStruct();
            if(generalNoticeStruct != null){
                return generalNoticeStruct.showForm;
            }
        }
        return super.getContentViewType(position);
    }
    /**
     * Takes the footer holder from LoadMoreAdapter and puts a centered 13sp text, coloured
     * text_primary and showing the no-more string, into its DmtStatusView as the status view.
     */
    @Override public RecyclerView.ViewHolder createFooterHolder(ViewGroup viewGroup){
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{viewGroup},this,quickRedirect,false,34153);
        if(patchResult.isSupported){
            return (RecyclerView.ViewHolder) patchResult.result;
        }
        Context context = viewGroup.getContext();
        textColor = ContextCompat.getColor(context,R.color.text_primary);
        RecyclerView.ViewHolder holder=super.createFooterHolder(viewGroup);
        Context placeholderContext=viewGroup.getContext();
        AppCompatTextView placeholderTextView=new AppCompatTextView(placeholderContext);
        placeholderTextView.setGravity(Gravity.CENTER);
        placeholderTextView.setTextColor(textColor);
        placeholderTextView.setTextSize(13.0f);
        placeholderTextView.setText(R.string.notice_list_empty);
        Context statusContext=viewGroup.getContext();
        AppCompatTextView statusTextView=new AppCompatTextView(statusContext);
        statusTextView.setGravity(Gravity.CENTER);
        statusTextView.setTextColor(textColor);
        statusTextView.setTextSize(13.0f);
        statusTextView.setText(R.string.notice_list_no_more);
        View view=holder.itemView;
        if(view != null){
            DmtStatusView dmtStatusView=(DmtStatusView)view;
            dmtStatusView.setBuilder(dmtStatusView.getBuilder().setStatusView(statusTextView));
            return holder;
        }else{
            // A null item view ends in a TypeCastException rather than a NullPointerException.
            throw new TypeCastException("null cannot be cast to non-null type");
        }
    }
    /**
     * Requires a presenter: without one, Intrinsics.throwNpe throws a NullPointerException.
     */
    @Override public RecyclerView.ViewHolder createContentHolder(ViewGroup viewGroup,int viewType){
        PatchProxyResult patchResult = PatchProxy.proxy(    new Object[]{viewGroup,new Integer(viewType)},
            this,
            quickRedirect,
            false,
            34155);
        if(patchResult.isSupported){
            return (RecyclerView.ViewHolder) patchResult.result;
        }else {
            GeneralNoticePresenter generalNoticePresenter = this.generalListener;
            if(generalNoticePresenter == null){
                Intrinsics.throwNpe();
            }
            return generalNoticePresenter.createViewHolder(viewGroup,viewType);
        }
    }
    /**
     * Subtracts count and clamps at 0, e.g. 5 remaining and count 8 gives 0; a negative count
     * raises it.
     */
    public final void updateRemaining(int count,String pageTag){
        if( PatchProxy.proxy( new Object[]{new Integer(count),pageTag},this,quickRedirect,false,34154).isSupported ){
            return;
        }
        remainingCount = Math.max(0,remainingCount - count);
        this.pageTag = pageTag;
    }
    @Metadata
    public static final class Companion{
        public Companion(){
        }
        public Companion(DefaultConstructorMarker marker){
            this();
        }
    }

    @Metadata
    public static final class DeleteResultHandler<TTaskResult, TContinuationResult> implements Continuation {
        public static ChangeQuickRedirect quickRedirect;
        public static final DeleteResultHandler INSTANCE=new DeleteResultHandler();
        @Override public Object then(Task task){
            return onDeleteResult(task);
        }
        public final Void onDeleteResult(Task<BaseResponse> task){
            // When PatchProxy reports the call as supported, its result, possibly null, is
            // returned in place of the event check.
            PatchProxyResult patchResult = PatchProxy.proxy( new Object[]{task},this,quickRedirect,false,34149);
            if(patchResult.isSupported){
                if(patchResult.result == null){
                    return null;
                }
                Object result = patchResult.result;
                return (Void) result;
            }

            // A NoticeChangedEvent is posted only when the task neither faulted nor was cancelled. The result is always null.
            if(!task.isFaulted() && !task.isCancelled()){
                EventBusUtils.postEvent(new NoticeChangedEvent());
            }
            return null;
        }
    }

}
