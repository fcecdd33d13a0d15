/*
 * Group-buy state: the owner, the joined members, the join id and a status code.
 */
package com.qx.starenjoyplus.datajson.v2;

import java.util.List;

public class DGrouponUserInfo {
    public List<DGrouponUserInfoItem> join;
    public Integer join_id;
    public DGrouponUserInfoItem owner;
    public Integer status;        //1待成团2已成团3支付中4支付完成5待发货6待收货7已完成8退货退款
}
