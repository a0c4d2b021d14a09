package com.dradezo.blackcard.functions.callback;

/**
 * 操作状态回调
 */
public interface StateListener {

    /**
     * 请求发出前调用
     */
    void onRequestStart();

    /**
     * @param state 1：成功/需要刷新，其它：失败
     */
    void onStateChanged(int state);
}
