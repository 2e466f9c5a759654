/*
 * Declares the permission operations that a host implementation provides to app code as an
 * IBdpService. Most methods take the BaseAppContext of the app they act for. They cover showing
 * the permission dialog and reacting to denial, handling the result of a custom dialog, filtering
 * and converting permissions between int types, scope strings and BdpPermission, and recording a
 * grant and its time. Two methods declare JSONException, so callers must handle it.
 */
package com.bytedance.bdp.appbase.base.permission;

import android.app.Activity;
import android.app.Dialog;

import com.bytedance.bdp.appbase.BaseAppContext;
import com.bytedance.bdp.bdpbase.service.IBdpService;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public interface BdpPermissionService extends IBdpService {

    /**
     * 展示权限Dialog
     * 宿主实现需要具体的Dialog
     */
    Dialog showPermissionsDialog(BaseAppContext appContext, Activity activity,
                          Set<Integer> deniedPermissionTypes,
                          LinkedHashMap<Integer, String> permissionTypeScopeMap,
                          BdpIPermissionsRequestCallback permissionsRequestCallback,
                          HashMap<String, String> extraParams);

    /**
     * Returns nothing, so any reaction to the denial happens inside the implementation using the
     * given activity.
     */
    void onDeniedWhenHasRequested(BaseAppContext appContext,
                                  Activity activity, String authScopes);

    /**
     * 获取自定义权限弹窗的属性
     */
    public JSONObject getPermissionDialogEntity(BaseAppContext appContext);


    /**
     * 处理自定义弹窗的权限返回结果
     */
    public void handleCustomizePermissionResult(
            BaseAppContext appContext,
            JSONObject smallAppInfoEntity,
            int applyResult,
            boolean isRejected) throws JSONException;

    /**
     * 过滤需要主动请求的权限
     */
    Set<BdpPermission> filterNeedRequestPermission(
            BaseAppContext appContext,
            String scopeList,
            Set<BdpPermission> permissionList
    );

    /**
     * 获取用户可设定的权限列表
     */
    List<BdpPermission> getUserDefinableHostPermissionList();

    /**
     * Identifies the permission by an int, as setPermissionTime does.
     */
    void savePermissionGrant(BaseAppContext appContext,
                             int permission,
                             boolean granted
    );

    /**
     * Takes the same app context and int permission as savePermissionGrant.
     */
    void setPermissionTime(BaseAppContext appContext, int permission);


    /**
     * Unlike most methods here, takes no BaseAppContext, only the flag, an error message and a web
     * view URL.
     */
    boolean isCheckSafeDomain(boolean checkSafeDomain,
                                     String customErrorMsg,
                                     String webviewUrl);

    /**
     * Takes the permission as a String, whereas savePermissionGrant and setPermissionTime take an
     * int.
     */
    void metaExtraNotify(BaseAppContext appContext,
                          String permission,
                          String meta_route);

    /**
     * 权限类型转化BdpPermission
     */
    BdpPermission permissionTypeToPermission(BaseAppContext appContext, int permissionType);

    /**
     * 宿主字符串转化为BdpPermission
     */
    BdpPermission scopeToBrandPermission(BaseAppContext appContext, String scopePermission);

    /**
     * 同步权限到host
     */
    public void syncPermissionToService(BaseAppContext appContext);

    /**
     * Declared to throw JSONException like handleCustomizePermissionResult, so callers must catch
     * or propagate it.
     */
    void getLocalScope(BaseAppContext appContext,
                       JSONObject jsonObject) throws JSONException;

    /**
     * Takes no arguments, so its answer cannot vary by app context.
     */
    boolean isEnablePermissionSaveTest();
}
