package com.dalvotor.utils.callback;

public interface onOaidCallBack {

    /**
     * The device's OAID, "" where it has none.
     */
    void OnResult(String oaid);
}
