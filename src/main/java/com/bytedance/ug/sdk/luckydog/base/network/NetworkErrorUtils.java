/*
 * Maps network failures to negative integer error codes. The device's connectivity state splits
 * timeouts and socket errors into a with-network case and a without-network case.
 */
package com.bytedance.ug.sdk.luckydog.base.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * 网络异常处理
 */
public class NetworkErrorUtils {
    /**
     * 判断是否有网络
     *
     * @param context context
     * @return boolean
     */
    public static boolean isNetworkAvailable(Context context) {
        // Any failure here, such as a null context or a null service, is printed and treated as no
        // network.
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    /**
     * 获取异常的 errorCode
     *
     * @param context  context
     * @param e        Exception
     * @return error code
     */
    public static int getErrorCode(Context context, Throwable e) {
        // -30 is kept for any throwable outside the checks below, including exceptions that are
        // not IOExceptions.
        int errorCode = -30;
        //超时
        if (e instanceof ConnectTimeoutException) {
            errorCode = -13;
        } else if (e instanceof SocketTimeoutException) {
            //有网时统一为 -12
            if (isNetworkAvailable(context)) {
                errorCode = -12;
            } else {
                errorCode = -14;
            }
        } else if (e instanceof SocketException) {
            if (isNetworkAvailable(context)) {
                errorCode = -12;
            } else {
                errorCode = -15;
            }
        } else if (e instanceof SSLPeerUnverifiedException) {
            //https
            errorCode = -21;
        } else if (e instanceof SSLHandshakeException) {
            errorCode = -21;
        } else if (e instanceof UnknownHostException) {
            errorCode = -16;
        } else if (e instanceof IOException) {
            if (isNetworkAvailable(context)) {
                errorCode = -12;
            } else {
                errorCode = -15;
            }
        }
        return errorCode;
    }
}
