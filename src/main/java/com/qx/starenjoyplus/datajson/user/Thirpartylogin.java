package com.qx.starenjoyplus.datajson.user;

import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.publicuse.UserInfo;

/**第三方登录*/
public class Thirpartylogin extends RspBase {
    /**用户信息*/
    public UserInfo data;
}
