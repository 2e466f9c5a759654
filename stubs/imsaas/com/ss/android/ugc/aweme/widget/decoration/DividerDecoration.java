// Stands for the IM SaaS SDK's list divider: a thin line under each row of a vertical list, drawn
// by the IM widget's DividerItemDecoration.
package imsaas.com.ss.android.ugc.aweme.widget.decoration;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.im.sdk.widget.DividerItemDecoration;

public class DividerDecoration extends DividerItemDecoration {
    public DividerDecoration(Context context) {
        super(0x1F161823, Math.max(1, (int) (context.getResources().getDisplayMetrics().density * 0.5f)), 0, RecyclerView.VERTICAL);
    }
}
