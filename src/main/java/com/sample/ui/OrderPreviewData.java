/*
 * Plain holder for order preview data. The order detail adapter and header check isPreOrder to
 * decide whether rows come from goodsList or from a loaded order detail.
 */
package com.sample.ui;

import com.qx.starenjoyplus.datajson.publicuse.OrderGoodsItem;
import com.qx.starenjoyplus.datajson.user.PreOrder;

import java.util.List;

public class OrderPreviewData
{
    public boolean isPreOrder = false;
    public boolean isGroupon = false;
    public boolean isNewOrder;
    public List<OrderGoodsItem> goodsList;
    public String orderNo;
    public String fromFlag;

    public PreOrder preOrder;
}
