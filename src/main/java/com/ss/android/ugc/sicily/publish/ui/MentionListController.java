/*
 * Drives a horizontal list of users inside a given ViewGroup and reports whether it is showing.
 * The constructor wires a UserListAdapter whose item clicks go to the supplied callback, and
 * attaches it to the RecyclerView found by id in that ViewGroup. showUsers and hide change the
 * visibility and push the new state onto a PublishSubject, which other code reads through
 * visibleState.
 */
package com.ss.android.ugc.sicily.publish.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.views.ViewExtensions;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.publish.adapter.UserListAdapter;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MentionListController {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives lists through setItemsAsync; its item clicks reach onUserClick through the handler
     * built in the constructor.
     */
    public UserListAdapter adapter;
    public final ViewGroup parentView;
    public final Function1<User, Unit> onUserClick;
    /**
     * Same object as visibleSubject, exposed only as an Observable; being a PublishSubject, it
     * gives late subscribers no earlier value.
     */
    public final Observable<Boolean> visibleState;
    public final io.reactivex.subjects.PublishSubject<Boolean> visibleSubject;

    /**
     * Hides the whole ViewGroup and emits false. It returns whatever ViewExtensions.hide returns,
     * or the PatchProxy result when that reports isSupported.
     */
    public final View hide() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64643);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        View view = ViewExtensions.hide(this.parentView);
        this.visibleSubject.onNext(false);
        return view;
    }

    public final void showUsers(List<? extends User> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 64645).isSupported) {
            return;
        }
        List<? extends User> list2 = list;
        // An empty list hides both the container and the RecyclerView and emits false, yet it is
        // still handed to the adapter; a null list throws at isEmpty.
        boolean z = !list2.isEmpty();
        ViewExtensions.setVisible(this.parentView, z);
        ViewExtensions.setVisible((RecyclerView) this.parentView.findViewById(R.id.cameraYuvRv), z);
        this.adapter.setItemsAsync((List<User>) list);
        this.visibleSubject.onNext(Boolean.valueOf(z));
        new StringBuilder("mention show mention list ").append(z);
    }

    /**
     * The ViewGroup must contain a RecyclerView with id cameraYuvRv, which is looked up twice.
     * Without it, the casts succeed on null and setLayoutManager throws.
     */
    public MentionListController(ViewGroup viewGroup, Function1<? super User, Unit> onUserClick) {
        this.parentView = viewGroup;
        this.onUserClick = (Function1<User, Unit>) onUserClick;
        @Metadata
        final class AdapterClickHandler extends Lambda implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object object) {
                invoke((User) object);
                return Unit.INSTANCE;
            }

            public final void invoke(User user) {
                if (!PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 64641).isSupported) {
                    MentionListController.this.onUserClick.invoke(user);
                }
            }

            public AdapterClickHandler() {
                super(1);
            }
        }
        AdapterClickHandler clickHandler = new AdapterClickHandler();
        this.adapter = new UserListAdapter(clickHandler);
        io.reactivex.subjects.PublishSubject<Boolean> subject = io.reactivex.subjects.PublishSubject.create();
        this.visibleSubject = subject;
        this.visibleState = subject;
        RecyclerView recyclerView = (RecyclerView) this.parentView.findViewById(R.id.cameraYuvRv);
        Context context = this.parentView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        RecyclerView recyclerView2 = (RecyclerView) this.parentView.findViewById(R.id.cameraYuvRv);
        recyclerView2.setAdapter(this.adapter);
    }
}
