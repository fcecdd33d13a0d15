package com.qx.starenjoyplus.datajson.user;

import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.publicuse.CartItem;

import java.util.List;

/**我的购物车*/
public class Cart extends RspBase {
    /**购物车列表*/
    public List<CartItem> data;
}
