package com.dalvotor.gameclient;

public interface WeiDuanInterface {

    /**
     * Takes the game start data: a JSON object with from_id and app_game_url.
     */
    void startH5GameStart(String result);

}
