/*
 * RspBase response whose data field carries the point ranking as a list of InvitedTopPerson
 * entries.
 */
package com.qx.starenjoyplus.datajson.user;

import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.publicuse.InvitedTopPerson;

import java.util.List;

/**积分排名*/
public class Pointtranking extends RspBase {
    public List<InvitedTopPerson> data;
}
