package com.alnonor.android.entities.config.local;

/**
 * Indices of the fields in the user-info array the site returns
 * (methods/userinfo.ashx/getUserInfo and the AJAX login answer).
 */
public class UserInfoMapper {
    public int id = 0;
    public int first_name = 1;
    public int last_name = 2;
    public int login_name = 3;
    public int email = 4;
    public int currency_code = 5;
    public int currency_format = 6;
    public int open_bets = 7;
    public int free_bets = 8;
    public int session_token = 9;
    public int jwt_token = 10;
    public int oddsStyle = 11;
    public int free_spins = 12;
}
