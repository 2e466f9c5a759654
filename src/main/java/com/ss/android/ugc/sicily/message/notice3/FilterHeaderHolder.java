/*
 * Renders a section header row in the notice list, showing one of two labels depending on whether
 * the bound item is the new-message template object. The holder looks up the fragment's
 * NoticeListViewModel once, at construction. When debug config is on, tapping the header opens a
 * single-choice dialog. The choice is written as a type override into TypeConfig, and a value is
 * posted to the view model's refreshSignal so observers can reload the list. Binding only sets the
 * label; the view model is used only on the debug click path.
 */
package com.ss.android.ugc.sicily.message.notice3;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2;
import com.ss.android.ugc.sicily.message.R;
import com.ss.android.ugc.sicily.message.config.DebugConfig;
import com.ss.android.ugc.sicily.message.config.TypeConfig;
import com.ss.android.ugc.sicily.message.notice2.NoticeTemplates;
import com.ss.android.ugc.sicily.message.notice4.NoticeListViewModel;

import java.util.List;

import kotlin.Unit;

@kotlin.Metadata
public final class FilterHeaderHolder extends RecyclerView.ViewHolder implements com.bytedance.ies.fluent.item.ItemBinder<BaseNoticeStructV2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Comes from the fragment-scoped ViewModelHolder, so every header row shares the same
     * NoticeListViewModel instance.
     */
    public final NoticeListViewModel filterViewModel;
    public final TextView titleText;

    @Override
    public void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54093).isSupported) {
            return;
        }
    }

    public FilterHeaderHolder(View itemView, ViewModelHolder viewModelHolder) {
        super(itemView);
        // The whole item view is cast to TextView. The header layout's root must therefore be a
        // TextView, or this constructor throws ClassCastException.
        this.titleText = (TextView) itemView;
        this.filterViewModel = viewModelHolder.getFragmentViewModel(NoticeListViewModel.class);
        // Debug builds let the header pick which notice type the list shows.
        if (DebugConfig.INSTANCE.isDebugEnabled()) {
            // The mask 1 tells the Kotlin default-argument helper to use the default for the
            // second parameter, so the null passed there is ignored.
            ViewClickKt.setDebouncedClickListener$default(this.titleText, null, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 54091).isSupported) {
                        return;
                    }
                    String[] strArr = {"所有", "关注", "评论", "点赞", "AT", "收藏"};
                    Integer typeOverride = TypeConfig.INSTANCE.getTypeOverride();
                    // A null override means none has been chosen yet, so the dialog preselects
                    // index 0, the first label.
                    int checkedItem = typeOverride != null ? typeOverride.intValue() : 0;
                    Context context = FilterHeaderHolder.this.itemView.getContext();
                    new AlertDialog.Builder(context)
                            .setSingleChoiceItems(strArr, checkedItem, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialogInterface, int which) {
                            if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, 54090).isSupported) {
                                return;
                            }
                            // The row index is stored, not the label. The order of strArr
                            // therefore decides which index each choice writes to TypeConfig.
                            TypeConfig.INSTANCE.setTypeOverride(Integer.valueOf(which));
                            // Unit carries no data; posting it only signals observers of
                            // refreshSignal that the override changed.
                            FilterHeaderHolder.this.filterViewModel.refreshSignal.postValue(Unit.INSTANCE);
                            dialogInterface.dismiss();
                        }
                    }).create().show();
                }
            }, 1, null);
        }
    }

    @Override
    public void onBind(BaseNoticeStructV2 baseNoticeStructV2, int i, List<Object> list) {
        if (PatchProxy.proxy(new Object[]{baseNoticeStructV2, Integer.valueOf(i), list}, this, changeQuickRedirect, false, 54092).isSupported) {
            return;
        }
        Context context = this.itemView.getContext();
        TextView textView = this.titleText;
        // The comparison is by reference against the shared new-message template. That exact
        // object gets the new label, and every other item, including the old-message template,
        // gets the earlier label.
        textView.setText(baseNoticeStructV2 == NoticeTemplates.INSTANCE.getNewMessage() ? context.getString(R.string.notice_filter_new)
                : context.getString(R.string.notice_filter_earlier));
    }
}
