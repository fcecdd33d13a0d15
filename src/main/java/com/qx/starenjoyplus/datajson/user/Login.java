package com.qx.starenjoyplus.datajson.user;

import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.publicuse.UserInfo;

/**登录*/
public class Login extends RspBase {
    /**用户信息*/
    public UserInfo data;
}
