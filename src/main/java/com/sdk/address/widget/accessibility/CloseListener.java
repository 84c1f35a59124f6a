package com.sdk.address.widget.accessibility;

/**
 * 意图：清除按钮监听接口
 */
public interface CloseListener {

    /**
     * 点击事件
     */
    void onCloseClick();
}
