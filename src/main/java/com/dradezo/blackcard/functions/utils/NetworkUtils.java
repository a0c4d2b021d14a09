/*
 * Answers connectivity questions and formats Wi-Fi addresses. isNetworkAvailable checks Wi-Fi
 * first, then falls back to the system's active network. Both checks turn any exception into
 * false. getWifiIpAddress uses the global application context and turns Wi-Fi on if it is off,
 * then renders the int address as dotted IPv4.
 */
package com.dradezo.blackcard.functions.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.prirara.cube.app.GlobalContext;

/**
 * 网络相关工具类
 */
public class NetworkUtils {

    /**
     * 当前网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        if (isWifiConnected(context)) {
            return true;
        } else {
            return isNetworkConnected(context);
        }
    }


    /**
     * 判断当前的WIFI网络是否已经连接
     *
     * @param context Context
     * @return true 网络连接上.false 网络断开
     */
    public static boolean isWifiConnected(Context context) {
        boolean isWifiConn = false;
        try {
            WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = manager.getConnectionInfo();
            // An address of 0 means none is assigned, so Wi-Fi counts as connected only when it is
            // enabled and has a non-zero address.
            int ipAddress = wifiInfo == null ? 0 : wifiInfo.getIpAddress();
            // A null WifiManager throws here and ends up as false in the catch.
            isWifiConn = manager.isWifiEnabled() && ipAddress != 0;
        } catch (Exception ex) {
            isWifiConn = false;
        }
        return isWifiConn;
    }

    /**
     * 判断是否有网络
     *
     * @param context Context
     * @return true 有网络 ，false 无网络
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isNetworkConn = false;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                isNetworkConn = false;
            } else {
                NetworkInfo info = manager.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when there is no default network, which is
                // treated as disconnected.
                isNetworkConn = info == null ? false : info.isConnected();
            }
        } catch (Exception ex) {
            isNetworkConn = false;
        }

        return isNetworkConn;
    }

    /**
     * 取得本机ip地址
     */
    public static String getWifiIpAddress() {
        Context context = GlobalContext.getInstance().getApplicationContext();
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        WifiInfo wifiinfo = wifiManager.getConnectionInfo();
        return ipToString(wifiinfo.getIpAddress());
    }

    private static String ipToString(int ip) {
        // The int holds the first octet in its lowest byte: 0x0100A8C0 gives 192.168.0.1. The 0xff
        // masks remove sign-extended bits left by >> on negative values. In the last term, >>
        // binds tighter than &.
        return (ip & 0xff) + "." +
                ((ip >> 8) & 0xff) + "." +
                ((ip >> 16) & 0xff) + "." +
                (ip >> 24 & 0xff);
    }


    /**
     * Converts the ip value from WIFI format to regular IPV4 format.
     */
    public static String formatIpAddress(int ipAddress) {
        // Produces the same text as ipToString, built with a StringBuilder.
        StringBuilder sb=new StringBuilder();
        sb.append(ipAddress & 0xff).append(".");
        sb.append((ipAddress >> 8) & 0xff).append(".");
        sb.append((ipAddress >> 16) & 0xff).append(".");
        sb.append((ipAddress >> 24) & 0xff);
        return sb.toString();
    }


}
