/*
 * Holds a goods summary: type, name, id, image, market, sell and promotion prices, promotion and
 * award values, stock, purchase limit, a DGroupon, shelf times and a like flag. WishOrderItem
 * extends it.
 */
package com.qx.starenjoyplus.datajson.publicuse;

import com.qx.starenjoyplus.datajson.v2.DGroupon;

public class GoodsItem {
                      public int    type;
                      public String goods_name;
                      public int    goods_id;
                      public String goods_img;
                      public float market_price;
                      public float sell_price;
                      public float promotion_price;
                      public int    promotion_id;
                      public int    award_value;
                      /**
                       * store_nums, max_buy and is_userlike are boxed and can be null, while the
                       * other numbers are primitives that default to 0 when unset.
                       */
                      public Integer    store_nums;
                      public Integer max_buy;
                      public DGroupon groupon;
                      public String up_time;
                      public String down_time;
                      public Boolean is_userlike;
}
