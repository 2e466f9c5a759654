/*
 * Shows a contact list built on BaseMemberListFragment. Its header has an entry that opens a group
 * member picker, and picking a user opens a one-to-one chat with that user and closes the host
 * activity. readArguments stores the entry method from the arguments, and both the group entry and
 * the chat click event reuse it. The presenter is a RelationMemberListViewModel taken from the
 * given Fragment's or FragmentActivity's store, with this fragment's list type copied onto it.
 * Most methods first call PatchProxy.proxy and, when it reports the call as supported, return its
 * result without running their own body.
 */
package com.ss.android.ugc.aweme.im.sdk.contacts;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.common.BackgroundHelper;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbEnabledGate;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.group.GroupMemberSelectActivity;
import com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.relations.viewmodel.RelationMemberListViewModel;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ContactsFragment extends BaseMemberListFragment<RelationMemberListViewModel> {
  /**
   * Passed to the PatchProxy.proxy calls of this class's own methods; the anonymous listener and
   * the local lambda class each have their own field.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final ContactsFragment.Companion Companion = new ContactsFragment.Companion(null);
  
  /**
   * Maps view ids to views for findCachedView; it is created on first lookup and emptied, not
   * discarded, by clearViewCache.
   */
  public HashMap viewCache;
  
  /**
   * Never null: readArguments turns a missing bundle or value into the empty string, and it stays
   * empty until readArguments runs.
   */
  public String enterMethod = "";
  
  @Override
  public void initViews() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28618);
    if (patchProxyResult.isSupported)
      return; 
    super.initViews();
    getPresenter().setCurrentSelectMode(2);
  }
  
  @Override
  public void initHeaderViews() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28614);
    if (patchProxyResult.isSupported)
      return; 
    super.initHeaderViews();
    addGroupListEntry();
  }
  
  @Override
  public void readArguments() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28611);
    if (patchProxyResult.isSupported)
      return; 
    super.readArguments();
    Bundle bundle = this.getArguments();
    String str1;
    // With no arguments bundle str1 becomes null, and the check below replaces it with the empty
    // string.
    if (bundle != null) {
      String str2 = bundle.getString("key_enter_method", "");
      str1 = str2;
    } else {
      str1 = null;
    } 
    if (str1 == null)
      str1 = ""; 
    this.enterMethod = str1;
  }
  
  @Override
  public String getTitle() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28619);
    if (patchProxyResult.isSupported)
      return (String)patchProxyResult.result; 
    // Resolved through the application context rather than the fragment, so it does not depend on
    // this fragment being attached.
    return AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_contacts_title);
  }
  
  @Override
  public int getLayoutId() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28617);
    if (patchProxyResult.isSupported)
      return ((Integer)patchProxyResult.result).intValue(); 
    // The gate is checked on each call and picks the _new layout when on, the plain one otherwise.
    return ImAbEnabledGate.isAbEnabled() ? R.layout.im_fragment_member_list_new : R.layout.im_fragment_member_list;
  }
  
  // Adds a header entry that opens the group list.
  private final void addGroupListEntry() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28622);
    if (patchProxyResult.isSupported)
      return; 
    // Inflated with no parent, so the entry is added to the list only through addHeaderView below.
    View view = View.inflate(getContext(), R.layout.im_item_contacts_group_entry, null);
    TextView textView = (TextView)view.findViewById(R.id.im_contacts_entry_text);
    // The label is only set when the layout actually contains a view with this id.
    if (textView != null)
      textView.setText(getString(R.string.im_contacts_group_entry)); 
    view.setOnClickListener(new View.OnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public final void onClick(View view) {
            if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 28608).isSupported)
              return; 
            // getActivity is null once the fragment is detached, so the click then does nothing.
            FragmentActivity activity = ContactsFragment.this.getActivity();
            if (activity != null) {
              GroupMemberSelectActivity.Companion companion = GroupMemberSelectActivity.Companion;
              Bundle bundle = new Bundle();
              // Forwards the same entry method this fragment received, so the group picker reports
              // the same source.
              bundle.putString("key_enter_method", ContactsFragment.this.enterMethod);
              companion.start(activity, 11, bundle, 224);
            } 
          }
        });
    view.setBackground(BackgroundHelper.getItemBackground(getContext()));
    addHeaderView(view);
  }
  
  /**
   * The view model itself serves as the presenter, since RelationMemberListViewModel is a
   * MemberListPresenter.
   */
  @Override
  public MemberListPresenter createPresenter(LifecycleOwner owner) {
    return obtainViewModel(owner);
  }
  
  // Static accessor for the inherited list type, used by the local lambda class below.
  public static final int memberListTypeOf(ContactsFragment fragment) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { fragment }, null, changeQuickRedirect, true, 28625);
    if (patchProxyResult.isSupported)
      return ((Integer)patchProxyResult.result).intValue(); 
    return fragment.memberListType;
  }
  
  /**
   * Builds a debug string from the class names of the fragment and of its activity, or "null" when
   * detached, plus Fragment's own toString. For example, a detached fragment gives
   * "fragment(...ContactsFragment), activity(null), toString(...)"; toString delegates here.
   */
  public static String describe(ContactsFragment fragment) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { fragment }, null, changeQuickRedirect, true, 28615);
    if (patchProxyResult.isSupported)
      return (String)patchProxyResult.result; 
    // Goes through superToString because a static method cannot call super.toString on another
    // instance, and calling toString would loop back here.
    String superString = fragment.superToString();
    FragmentActivity activity = fragment.getActivity();
    String activityName = (activity != null) ? activity.getClass().getName() : "null";
    return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + superString + ")";
  }
  
  /**
   * Gets the view model from the owner's ViewModelProviders store under its class name and the
   * inherited factory, so repeated calls with the same owner share one instance. This fragment's
   * list type is copied onto it on every call. An owner that is neither a Fragment nor a
   * FragmentActivity raises IllegalAccessException, which the catch rethrows unchanged.
   */
  public RelationMemberListViewModel obtainViewModel(LifecycleOwner owner) {
    try {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { owner }, this, changeQuickRedirect, false, 28612);
      if (patchProxyResult.isSupported)
        return (RelationMemberListViewModel)patchProxyResult.result; 
      // A one-argument function that writes this fragment's memberListType onto the given view
      // model and returns that same instance.
      @Metadata
      final class MemberListTypeSetter extends Lambda<RelationMemberListViewModel>
          implements Function1<RelationMemberListViewModel, RelationMemberListViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;
        
        @Override
        public final RelationMemberListViewModel invoke(RelationMemberListViewModel listViewModel) {
          PatchProxyResult result = PatchProxy.proxy(new Object[] { listViewModel }, this, changeQuickRedirect, false, 28609);
          if (result.isSupported)
            return (RelationMemberListViewModel)result.result; 
          listViewModel.memberListType = ContactsFragment.memberListTypeOf(ContactsFragment.this);
          return listViewModel;
        }
        
        public MemberListTypeSetter() {
          // Arity 1 matches Function1.
          super(1);
        }
      }
      Function1 setMemberListType = new MemberListTypeSetter();
      ViewModel viewModel;
      if (owner instanceof Fragment) {
        viewModel = ViewModelProviders.of((Fragment)owner, getViewModelFactory())
            .get(RelationMemberListViewModel.class.getName(), RelationMemberListViewModel.class);
        // Runs on every fetch, so a view model shared through the store always carries the type of
        // the fragment that last fetched it.
        setMemberListType.invoke(viewModel);
      } else {
        if (!(owner instanceof FragmentActivity))
          throw new IllegalAccessException("owner must be either FragmentActivity or Fragment"); 
        viewModel = ViewModelProviders.of((FragmentActivity)owner, getViewModelFactory())
            .get(RelationMemberListViewModel.class.getName(), RelationMemberListViewModel.class);
        setMemberListType.invoke(viewModel);
      } 
      return (RelationMemberListViewModel)viewModel;
    } catch (Throwable throwable) {
      // uncheckedCast always throws, so any throwable leaves unwrapped; the throw keyword only
      // lets the method end without a return value.
      throw uncheckedCast(throwable);
    } 
  }
  
  /**
   * Acts on the first selected user only; for [userA, userB] the chat opens with userA. A null or
   * empty list does nothing. Otherwise it logs create_private_chat_click with enterMethod, starts
   * a chat room for that user and finishes the host activity. A null first element raises
   * TypeCastException.
   */
  @Override
  public void onSelectedMembersChanged(List paramList) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramList }, this, changeQuickRedirect, false, 28613);
    if (patchProxyResult.isSupported)
      return; 
    if (paramList != null) {
      if (paramList.isEmpty())
        return; 
      Object object = CollectionsKt.first(paramList);
      if (object != null) {
        IMUser iMUser = (IMUser)object;
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("enter_method", this.enterMethod);
        ImEventTracker.onEvent("create_private_chat_click", hashMap);
        ChatRoomActivity.start(ChatRoomParams.Companion.newBuilder(getContext(), iMUser).setChatType(4)
            .setEnterFrom("comprehensive_entry").setPreviousPage("contact_list").params);
        // The host activity is closed only after the chat has been started; with no activity
        // attached the method just returns.
        FragmentActivity activity = getActivity();
        if (activity != null) {
          activity.finish();
          return;
        } 
        return;
      } 
      throw new TypeCastException("null cannot be cast to non-null type");
    } 
  }
  
  /**
   * Exposes Fragment's own toString for describe, since toString in this class is overridden to
   * call describe.
   */
  public String superToString() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28616);
    if (patchProxyResult.isSupported)
      return (String)patchProxyResult.result; 
    return super.toString();
  }
  
  @Override
  public boolean hasDivider() {
    return true;
  }
  
  /**
   * Caches each id's view after one findViewById. It returns null and caches nothing while the
   * fragment has no view. A lookup that finds nothing stores null, which counts as a miss, so the
   * next call for that id searches again.
   */
  @Override
  public View findCachedView(int paramInt) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt) }, this, changeQuickRedirect, false, 28620);
    if (patchProxyResult.isSupported)
      return (View)patchProxyResult.result; 
    if (this.viewCache == null)
      this.viewCache = new HashMap<Object, Object>(); 
    View view2 = (View)this.viewCache.get(Integer.valueOf(paramInt));
    View view1 = view2;
    if (view2 == null) {
      view1 = this.getView();
      if (view1 == null)
        return null; 
      view1 = view1.findViewById(paramInt);
      this.viewCache.put(Integer.valueOf(paramInt), view1);
    } 
    return view1;
  }
  
  @Override
  public int getLeftIconRes(boolean paramBoolean) {
    return R.drawable.im_member_list_back_icon;
  }
  
  @Override
  public boolean hasEmptyIconRightArrow() {
    return false;
  }
  
  @Override
  public void clearViewCache() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28610);
    if (patchProxyResult.isSupported)
      return; 
    HashMap hashMap = this.viewCache;
    if (hashMap != null)
      hashMap.clear(); 
  }
  
  @Override
  public void onDestroyView() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28624);
    if (patchProxyResult.isSupported)
      return; 
    super.onDestroyView();
    // Runs after the base teardown so views from the destroyed hierarchy are not handed out once a
    // new view is created.
    clearViewCache();
  }
  
  @Override
  public String toString() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28621);
    return patchProxyResult.isSupported ? (String)patchProxyResult.result : describe(this);
  }
  
  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException uncheckedCast(Throwable paramThrowable) throws T {
    // The cast to T is erased, so the original throwable is thrown as is, whether checked or not.
    throw (T)paramThrowable;
  }
  
  @Metadata
  public static final class Companion {
    public Companion() {}
    
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
