/*
 * Carries the WeChat authorization code from WXEntryActivity to listeners.
 */
package com.ralnoria.common.data.event;

public class WxLoginEvent {

    public String code;

    public WxLoginEvent(String code) {
        this.code = code;
    }
}
