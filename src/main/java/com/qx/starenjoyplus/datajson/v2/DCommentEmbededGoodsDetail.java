/*
 * Wraps one DComment alongside an Integer num value, both nullable.
 */
package com.qx.starenjoyplus.datajson.v2;

public class DCommentEmbededGoodsDetail {
    public DComment comment;
    public Integer num;
}
