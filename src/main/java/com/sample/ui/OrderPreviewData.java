package com.sample.ui;

import com.qx.starenjoyplus.datajson.publicuse.OrderGoodsItem;
import com.qx.starenjoyplus.datajson.user.PreOrder;

import java.util.List;

public class OrderPreviewData
{
    public boolean loaded = false;
    public boolean refreshing = false;
    public boolean isNewOrder;
    public List<OrderGoodsItem> goodsList;
    public String title;
    public String subtitle;

    public PreOrder preOrder;
}
