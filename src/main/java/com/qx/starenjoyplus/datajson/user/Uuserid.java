/*
 * RspBase response whose data field holds one UserInfo for user details.
 */
package com.qx.starenjoyplus.datajson.user;

import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.publicuse.UserInfo;

/**用户详情*/
public class Uuserid extends RspBase {
    public UserInfo data;
}
