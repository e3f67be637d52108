/*
 * Answers permission questions for the running app from the Android version, its target SDK and
 * the PackageManager. The install and overlay checks report the permission as held whenever the
 * device or the target SDK is below the level that gates it. Both manifest listings go through one
 * private method, which records each requested permission with its index and grant state,
 * optionally keeping only those mapped in MkManifest.permissionGroup. The existence checks build
 * on the full listing, and lookup failures are logged through LogUtil rather than rethrown.
 */
package com.welbelix.permission.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.welbelix.permission.entity.MkManifest;
import com.welbelix.permission.entity.MkPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 权限工具类
 */
public class PermissionUtils {

    /**
     * 判断 Android 版本 是否大于等于 6.0 版本
     * @return true Androidf版本大于等于6.0，false 版本小于6.0
     */
    public static boolean isOverMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 判断 Android 版本 是否大于等于 8.0 版本
     * @return true Androidf版本大于等于8.0，false 版本小于8.0
     */
    public static boolean isOverOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * 判断是否有安装应用权限
     *
     * @param context 上下文
     * @return boolean
     */
    public static boolean isHasInstallPermission(Context context) {
        // Both the device level and the app's target SDK must reach Oreo before the runtime check
        // applies.
        int sdkTargetVersion = context.getApplicationInfo().targetSdkVersion;
        //当前手机是否 >= 8.0(API 26) 并且sdk 目标版本>= 26 时
        if (isOverOreo() && sdkTargetVersion >= Build.VERSION_CODES.O) {
            // Reflects the user's setting that lets this package install other apps.
            return context.getPackageManager().canRequestPackageInstalls();
        } else {
            // On older devices or older targets no check is made and the permission counts as
            // held.
            return true;
        }
    }

    /**
     * 判断是否有弹窗权限
     *
     * @param context 上下文
     * @return boolean
     */
    public static boolean isHasOverlaysPermission(Context context) {
        int sdkTargetVersion = context.getApplicationInfo().targetSdkVersion;
        //当前手机是否 >= 6.0(API 23) 并且sdk 目标版本>= 23 时
        if (isOverMarshmallow() && sdkTargetVersion >= Build.VERSION_CODES.M ) {
            // Reflects whether the user has allowed this app to draw over other apps.
            return Settings.canDrawOverlays(context);
        } else {
            return true;
        }
    }


    /**
     * 获取静态危险权限
     *
     * @param context 上下文
     * @return java.util.List<MkPermission>
     */
    public static List<MkPermission> getManifestDangerousPermission(Context context) {
        // Passing false keeps only permissions that have an entry in MkManifest.permissionGroup.
        return getManifestPermission(context, false);
    }

    /**
     * 获取静态所有权限
     *
     * @param context 上下文
     * @return java.util.List<MkPermission>
     */
    public static List<MkPermission> getManifestAllPermission(Context context) {
        // Passing true keeps every requested permission, normal or dangerous.
        return getManifestPermission(context, true);
    }

    /**
     * 获取清单静态注册的权限
     *
     * @param context 上下文
     * @return java.util.List<MkPermission>
     */
    private static List<MkPermission> getManifestPermission(Context context, boolean isContainsNormalPer) {
        // 创建一个集合存放权限项
        List<MkPermission> mkPermissionList = new ArrayList<>();

        PackageManager pm = context.getPackageManager();
        try {
            // 获取应用权限的时候， 一定要加上GET_PERMISSIONS的flag，不然权限信息的数组获取为空
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // When the manifest requests no permissions this array is null, and the method returns
            // an empty list.
            String[] permissions = pi.requestedPermissions;
            if (permissions != null) {

                for(int i=0; i<permissions.length; i++) {
                    String permissionDec = permissions[i];

                    boolean permissionState;
                    // Checks against the app's own package, so the state is the current grant for
                    // this app.
                    if (pm.checkPermission(permissionDec, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                        permissionState  = true;  // 此权限已授权
                    } else {
                        permissionState  = false;  // 此权限没授权
                    }

                    // 是否获取所有权限
                    if (isContainsNormalPer) {
                        // The index is the position in requestedPermissions, not in the result
                        // list.
                        MkPermission permission = new MkPermission(permissionDec, i, permissionState);
                        mkPermissionList.add(permission);
                    } else {
                        // 只获取危险权限
                        String permissionGroup = MkManifest.permissionGroup.get(permissionDec);
                        // A permission with a null or empty group is treated as normal and
                        // skipped. The kept indices can therefore have gaps, for example 0 and 3.
                        if (!TextUtils.isEmpty(permissionGroup)) {
                            MkPermission permission = new MkPermission(permissionDec, i, permissionState);
                            mkPermissionList.add(permission);
                        }
                    }
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            // The lookup throws before anything is added, so an empty list is returned.
            LogUtil.e(e.getMessage(), e);
        }

        return mkPermissionList;
    }


    /**
     * 是否静态注册了权限
     * @param context 上下文
     * @param permission 权限
     * @return true 已经注册, false:没注册
     */
    public static boolean permissionIsExistsManifestFile(Context context, String permission) {
        // Wraps the single permission in a one-element array. Boolean.TRUE.equals turns a null
        // slot into false.
        String[] permissions = new String[] {permission};
        Boolean[] permissionStates =  permissionIsExistsManifestFile(context, permissions);
        return Boolean.TRUE.equals(permissionStates[0]);
    }

    /**
     * 是否静态注册了权限
     * @param context 上下文
     * @param permissions 权限
     * @return true 已经注册, false:没注册
     */
    public static Boolean[] permissionIsExistsManifestFile(Context context, String[] permissions) {
        // Null or empty input returns this zero-length array untouched.
        Boolean[] permissionState = new Boolean[0];

        try {
            if (permissions != null && permissions.length > 0) {
                // 获取所有权限
                List<MkPermission> permissionList = PermissionUtils.getManifestAllPermission(context);

                // Slots start as null and are set only while the inner loop runs.
                permissionState = new Boolean[permissions.length];
                for(int i=0; i<permissions.length; i++) {
                    String permissionStr = permissions[i];
                    // 遍历查集合中是否有该权限
                    for(int j=0; j<permissionList.size(); j++) {
                        if (permissionStr.equals(permissionList.get(j).getPermissionDec())) {
                            permissionState[i] = true;
                            break;
                        } else {
                            permissionState[i] = false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The array is returned as filled so far, so slots after the failure may still be
            // null.
            LogUtil.e(e.getMessage(), e);
        }

        return permissionState;
    }

}
