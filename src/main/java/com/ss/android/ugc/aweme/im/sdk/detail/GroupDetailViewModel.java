/*
 * Loads a group settings menu over the network and publishes it to observers through two LiveData
 * fields. Each load sets isLoading to true, subscribes the request through ApiServiceLocator, and
 * lets the callback publish the result or finish the error path. Both callbacks end by setting
 * isLoading back to false. loadGroupSettingsMenu uses the default API with no id, and
 * loadGroupSettingsMenuById uses the saas API scoped to a conversation id.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.detail.api.GroupDetailApi;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupSettingsMenuResponse;
import com.ss.android.ugc.network.ApiServiceLocator;
import com.ss.android.ugc.network.ResponseCallback;
import com.ss.android.ugc.transform.ResponseTransformer;

/**
 * 功能描述：群详情视图模型
 *
 */
public final class GroupDetailViewModel extends ViewModel {

  /**
   * Each method first asks PatchProxy.proxy with this field, and when the result reports
   * isSupported it returns at once without running its own body.
   */
  public static ChangeQuickRedirect quickRedirect;

  /**
   * Holds null until the first load, then true while a request is in flight.
   */
  public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
  /**
   * Written only on success and never cleared on error, so after a failed reload observers still
   * see the previous menu.
   */
  public final MutableLiveData<GroupSettingsMenuResponse> groupSettingsMenu = new MutableLiveData<>();

  public final void loadGroupSettingsMenu() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17623).isSupported) {
      return;
    }
    // Set before subscribing, so observers see loading begin before any callback runs;
    // LiveData.setValue must be called from the main thread.
    isLoading.setValue(true);
    ApiServiceLocator.subscribe(
        GroupDetailApi.holder.getDefaultApi().getGroupSettingsMenuResponse().compose(new ResponseTransformer<GroupSettingsMenuResponse>()),
        new ResponseCallback<GroupSettingsMenuResponse>() {
          public static ChangeQuickRedirect quickRedirect;

          @Override
          public void onSuccess(GroupSettingsMenuResponse result) {
            if (PatchProxy.proxy(new Object[] {result}, this, quickRedirect, false, 17622)
                .isSupported) {
              return;
            }
            // The menu is published before loading turns false, so an observer reacting to the end
            // of loading can already read the new result.
            groupSettingsMenu.setValue(result);
            isLoading.setValue(false);
          }

          @Override
          public void onError(Throwable e) {
            if (PatchProxy.proxy(new Object[] {e}, this, quickRedirect, false, 17621).isSupported) {
              return;
            }
            // The base callback's error handling runs first; groupSettingsMenu keeps its old
            // value.
            super.onError(e);
            isLoading.setValue(false);
          }
        });
  }

  /**
   * Same flow as loadGroupSettingsMenu, but through the saas api and scoped to cid. Both methods
   * write the same two fields. If calls overlap, the first callback to finish gives isLoading
   * false while the other request is still running.
   */
  public final void loadGroupSettingsMenuById(final long cid) {
    if (PatchProxy.proxy(new Object[] {new Long(cid)}, this, quickRedirect, false, 17624)
        .isSupported) {
      return;
    }
    isLoading.setValue(true);
    // cid is forwarded to the saas API as given, with no check on its value.
    ApiServiceLocator.subscribe(
        GroupDetailApi.holder.getSaasApi().getGroupSettingsMenuResponse(cid).compose(new ResponseTransformer<GroupSettingsMenuResponse>()),
        new ResponseCallback<GroupSettingsMenuResponse>() {
          public static ChangeQuickRedirect quickRedirect;

          @Override
          public void onSuccess(GroupSettingsMenuResponse result) {
            if (PatchProxy.proxy(new Object[] {result}, this, quickRedirect, false, 17620)
                .isSupported) {
              return;
            }
            groupSettingsMenu.setValue(result);
            isLoading.setValue(false);
          }

          @Override
          public void onError(Throwable e) {
            if (PatchProxy.proxy(new Object[] {e}, this, quickRedirect, false, 17619).isSupported) {
              return;
            }
            super.onError(e);
            isLoading.setValue(false);
          }
        });
  }
}
