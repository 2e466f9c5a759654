/*
 * Keeps its own copy of the selected contacts and binds each one to a round avatar view built in
 * code, without a layout file. setData replaces the copy wholesale, redraws every row, and then
 * runs its callback.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The row of selected members' avatars in the search head; tapping an avatar hands its contact
 * to the click callback.
 */
public final class SearchHeadAdapter extends RecyclerView.Adapter<SearchHeadAdapter.AvatarHolder> {
    private final Function1<IMContact, Unit> onItemClick;
    private final List<IMContact> data = new ArrayList<>();

    public SearchHeadAdapter(LifecycleOwner owner, Function1<IMContact, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Replaces the shown contacts; onUpdated runs once the list has been told of the change.
     */
    public void setData(List<? extends IMContact> contacts, Function0<Unit> onUpdated) {
        // The contacts are copied rather than kept, so the caller's list can change without
        // affecting the adapter. Null leaves the row empty.
        data.clear();
        if (contacts != null) {
            data.addAll(contacts);
        }
        // Every row is rebound; there is no per-item diff here.
        notifyDataSetChanged();
        if (onUpdated != null) {
            onUpdated.invoke();
        }
    }

    @Override
    public AvatarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleDraweeView avatar = new SimpleDraweeView(parent.getContext());
        // Each avatar is 36 dp square with 4 dp gaps on the sides. At density 3 that is 108 px
        // with 12 px margins, and the cast drops any fraction.
        int size = (int) (36 * parent.getResources().getDisplayMetrics().density);
        int margin = (int) (4 * parent.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(margin, 0, margin, 0);
        avatar.setLayoutParams(params);
        avatar.getHierarchy().setRoundingParams(RoundingParams.asCircle());
        return new AvatarHolder(avatar);
    }

    @Override
    public void onBindViewHolder(AvatarHolder holder, int position) {
        final IMContact contact = data.get(position);
        UrlModel avatar = contact.getDisplayAvatar();
        // With no avatar model or an empty URL list, the image is set to null, which leaves the
        // view without a picture.
        List<String> urls = avatar != null ? avatar.getUrlList() : null;
        holder.avatar.setImageURI(urls != null && !urls.isEmpty() ? urls.get(0) : null);
        // The display name lets screen readers announce whose avatar this is.
        holder.avatar.setContentDescription(contact.getDisplayName());
        // A new listener is set on each bind and tied to that position's contact, so a recycled
        // view reports its current contact.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.invoke(contact);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static final class AvatarHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView avatar;

        AvatarHolder(SimpleDraweeView avatar) {
            super(avatar);
            this.avatar = avatar;
        }
    }
}
