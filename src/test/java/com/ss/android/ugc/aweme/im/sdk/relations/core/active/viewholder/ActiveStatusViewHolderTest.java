/*
 * Checks that ActiveStatusViewHolder passes the status it derives for a sec uid to the listener
 * the caller gives it.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.viewholder;

import static org.junit.Assert.assertEquals;

import android.widget.ImageView;

import com.ss.android.ugc.aweme.im.sdk.relations.core.active.CommonListUserActiveViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The status dot of a contact: the status it shows also reaches the caller's listener. */
@RunWith(RobolectricTestRunner.class)
public class ActiveStatusViewHolderTest {
    @Test
    public void theListenerGetsTheStatus() {
        ActiveStatusViewHolder holder = new ActiveStatusViewHolder(new ImageView(RuntimeEnvironment.getApplication()));
        // The view model is assigned straight to the field, so the holder needs no activity or
        // fragment to find one.
        holder.viewModel = new CommonListUserActiveViewModel();
        List<Pair<Boolean, String>> results = new ArrayList<>();
        holder.observeAndUpdateActiveStatus("sec1", 0, results::add);
        // The looper is not idled between the call and this check. So exactly one result must
        // reach the listener during observeAndUpdateActiveStatus itself.
        assertEquals(1, results.size());
    }
}
