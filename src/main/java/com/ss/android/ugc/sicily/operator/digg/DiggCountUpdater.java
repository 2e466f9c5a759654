/*
 * Shows a post's like count and like state on an operator's text and icon views, and keeps them
 * current from the cache. bindTitle subscribes to the cache entry for a key, and each SicilyStruct
 * it emits goes through bindStruct. bindStruct pulls out the count and the user's like flag, and
 * bindProgress writes them to the views. The operator can also call bindProgress directly, to show
 * a count before the server answers.
 */
package com.ss.android.ugc.sicily.operator.digg;

import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.operator_api.OperatorViews;
import com.ss.android.ugc.sicily.cache_api.ISicilyCacheService;
import com.ss.android.ugc.sicily.common.utils.CountFormatter;
import com.ss.android.ugc.sicily.gateway.sicily.AwemeStatisticsStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.operator.OperatorViewHolder;

/**
 * 点赞数目显示，监听缓存中的SicilyStruct变化并刷新点赞数以及点赞状态
 */
public final class DiggCountUpdater extends OperatorViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bindStruct(SicilyStruct sicilyStruct) {
        // When PatchProxy reports the call as supported, the method returns without doing its own
        // work; the other methods here open with the same early return.
        if (PatchProxy.proxy(new Object[]{sicilyStruct}, this, changeQuickRedirect, false, 54363).isSupported) {
            return;
        }
        AwemeStatisticsStruct statistic = com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt.getStatistics(sicilyStruct);
        Long count;
        // A missing statistics struct and a missing count both fall back to zero, so bindProgress
        // then shows the fixed label instead of a number.
        if (statistic == null || (count = statistic.getDiggCount()) == null) {
            count = 0L;
        }
        bindProgress(count != null ? count : 0, com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt.isUserDigged(sicilyStruct));
    }

    @Override
    public void bindTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 54361).isSupported) {
            return;
        }
        // A null or empty key creates no subscription, and the views keep whatever they last
        // showed.
        if (title != null && title.length() != 0) {
            // The subscription is kept in the inherited disposable field, and every later emission
            // for this key rebinds both views through bindStruct.
            disposable = ISicilyCacheService.Companion.getInstance().observeSicilyStruct(title).subscribe(new Consumer<SicilyStruct>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                /**
                 * Consume the given value.
                 *
                 * @param sicilyStruct the value
                 */
                public final void accept(SicilyStruct sicilyStruct) {
                    if (PatchProxy.proxy(new Object[]{sicilyStruct}, this, changeQuickRedirect, false, 54360).isSupported) {
                        return;
                    }
                    DiggCountUpdater.this.bindStruct(sicilyStruct);
                }
            });
            return;
        }
    }

    @Override
    public void bindProgress(long count, boolean isActive) {
        if (PatchProxy.proxy(new Object[]{new Long(count), new Byte(isActive ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 54362).isSupported) {
            return;
        }
        // Zero and negative counts both show the fixed label; for example a count of -1 shows the
        // label, not "-1", and a count of 5 goes through CountFormatter.
        String text = count > 0 ? CountFormatter.format(count) : "赞";
        TextView titleView = this.titleView;
        if (titleView != null) {
            titleView.setText(text);
        }
        ImageView iconView = this.iconView;
        if (iconView != null) {
            // The icon's selected state carries the like flag, so a state-based drawable can
            // switch between its liked and unliked looks.
            iconView.setSelected(isActive);
        }
    }

    public DiggCountUpdater(OperatorViews operatorViews) {
        super(operatorViews);
    }
}
