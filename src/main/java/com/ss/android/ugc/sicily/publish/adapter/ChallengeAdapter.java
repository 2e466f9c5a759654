/*
 * Shows search challenge results as rows with no footer, each titled with the challenge name.
 * Clicking a row removes it from the adapter list, notifies the removal, and then passes its
 * position and challenge to the callback given to the constructor. Each created view holder gets
 * its own handler, which reads the adapter's current items at click time.
 */
package com.ss.android.ugc.sicily.publish.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.shortvideo.AVChallenge;
import com.ss.android.ugc.sicily.publish.R;
import com.ss.android.ugc.sicily.publish.data.SearchChallengeInfo;
import com.ss.android.ugc.sicily.publish.utils.InflateUtilsKt;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

@Metadata
final public class ChallengeAdapter extends BaseListAdapter<SearchChallengeInfo> {

    final public Function2<Integer, AVChallenge, Unit> onChallengeRemoved;

    public ChallengeAdapter(Function2<? super Integer, ? super AVChallenge, Unit> onChallengeRemoved) {
        this.onChallengeRemoved = (Function2<Integer, AVChallenge, Unit> )onChallengeRemoved;
        // Hiding the footer makes getItemCount equal the data count; with no items yet, the footer
        // hook notifies nothing.
        setShowFooter(false);
    }

    @Override
    public int getDataItemType(int position) {
        // The row type comes from the item itself and must not be Integer.MIN_VALUE, which
        // FooterAdapter keeps for the footer; items must be non-null whenever rows exist.
        return items.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        @Metadata
        final class ChallengeRemovedHandler extends Lambda implements Function2 {
            public ChallengeRemovedHandler() {
                super(2);
            }

            @Override
            public Object invoke(Object position, Object challenge) {
                invoke(((Number) position).intValue(), (AVChallenge) challenge);
                return Unit.INSTANCE;
            }

            public final void invoke(int position, AVChallenge challenge) {
                // The list is shrunk before notifying so the list size matches the change
                // RecyclerView is told about; the callback then gets the position the item had.
                items.remove(position);
                notifyItemRemoved(position);
                onChallengeRemoved.invoke(position, challenge);
            }
        }

        return ChallengeViewHolder.factory.create(parent, new ChallengeRemovedHandler());
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChallengeViewHolder) {
            ((ChallengeViewHolder)holder).bind(items.get(position));
        }
    }

    @Metadata
    public static final class ChallengeViewHolder extends RecyclerView.ViewHolder {

        public final Function2<Integer, AVChallenge, Unit> onItemClick;

        public ChallengeViewHolder(View itemView, Function2<? super Integer, ? super AVChallenge, Unit> onItemClick) {
            super(itemView);
            this.onItemClick = (Function2<Integer, AVChallenge, Unit>)onItemClick;
        }

        public final void bind(SearchChallengeInfo info) {
            bindTitle(info);
            // A new listener is set on each bind, so a recycled view reports the challenge it now
            // shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The position is read at click time, not bind time, so a row that shifted
                    // after earlier removals reports where it is now; clicks while the position is
                    // NO_POSITION are dropped.
                    if (ChallengeViewHolder.this.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onItemClick.invoke(getAdapterPosition(), info.challenge);
                    }
                }
            });
        }

        private void bindTitle(SearchChallengeInfo info) {
            String title = info.challenge.getChallengeName();
            // Adds a leading # only when it is missing: "dance" becomes "#dance", and "#dance"
            // stays as it is.
            if (!StringsKt.startsWith(title, "#", false)) {
                title = "#" + title;
            }
            ((DmtTextView)itemView.findViewById(R.id.challenge_name)).setText(title);
        }

        @Metadata
        public static final class ChallengeViewHolderFactory {

            public ChallengeViewHolderFactory() {
            }

            /**
             * The marker argument is ignored; this only delegates to the no-argument constructor
             * so the shared factory below can be built.
             */
            public ChallengeViewHolderFactory(DefaultConstructorMarker marker) {
                this();
            }

            public final ChallengeViewHolder create(ViewGroup parent, Function2<? super Integer, ? super AVChallenge, Unit> onItemClick) {
                View view = InflateUtilsKt.inflate(parent, R.layout.item_publish_challenge, false);
                return new ChallengeViewHolder(view, onItemClick);
            }
        }

        public static final ChallengeViewHolderFactory factory = new ChallengeViewHolderFactory(null);
    }
}
