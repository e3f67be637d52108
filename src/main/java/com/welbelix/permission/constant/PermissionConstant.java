/*
 * Holds shared public static values: a version string and six distinct integer request codes. None
 * of the fields is final, so any code can reassign them at runtime.
 */
package com.welbelix.permission.constant;

/**
 * Desc: 权限常量类
 */
public class PermissionConstant {

    public static String SDK_VERSION                  = "1.2.0";   //SDK版本号
    public static int  AUTO_REQUEST_CODE              = 1;         //自动申请一组权限的请求码
    public static int  SELF_REQUEST_CODE              = 2;         //自己手动申请一组权限的请求码

    public static int  REQUEST_MULTI_PERMISSION_CODE  = 20000;     //申请一组权限的请求码
    public static int  REQUEST_SECOND_PERMISSION_CODE = 30000;     //申请第二步权限的请求码
    public static int  REQUEST_INSTALL_PACKAGES_CODE  = 40000;     //申请安装权限的请求码
    public static int  REQUEST_SYSTEM_ALERT_WINDOW_CODE = 50000;   //申请弹窗权限的请求码

}
