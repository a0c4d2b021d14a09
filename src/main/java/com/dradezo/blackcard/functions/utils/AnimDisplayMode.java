/*
 * Lists ten animation modes: nine push variants and one fade.
 */
package com.dradezo.blackcard.functions.utils;

/**
 * 动画显示模式
 */
public enum AnimDisplayMode {
    PUSH_RIGHT,
    PUSH_LEFT,
    PUSH_TOP,
    PUSH_LEFT_ENTER,
    PUSH_LEFT_EXIT,
    PUSH_TOP_ENTER,
    PUSH_TOP_EXIT,
    PUSH_BOTTOM_ENTER,
    PUSH_BOTTOM_EXIT,
    FADE
}
