package com.dalvotor.gameclient;

public interface WeiDuanInterface {

    /**
     * Takes an order ID string; this interface sets no format or null rule.
     */
    void startH5GameStart(String orderID);

}
