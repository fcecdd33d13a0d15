/*
 * Holds one cart line: product and goods ids, spec, image, prices, quantity, purchase and stock
 * limits, and any promotion with its time window.
 */
package com.qx.starenjoyplus.datajson.publicuse;

public class CartItem {
    /** 商品标题 */
    public String name;
    
    /** 产品ID */
    public int product_id;
    
    /** 产品规格 */
    public String product_spec;
    
    /** 商品图片 */
    public String img;
    
    /** 商品售价（结算价） */
    public float sell_price;
    
    /** 商品市场价 */
    public float market_price;
    
    /** 是否可以删除 */
    public int is_del;
    
    /** 产品数量 */
    public int num;
    
    /** 当前时间 **/
    public String server_time;
    
    /** 商品最大购买数量 */
    public int max_buy;
    
    /** 商品库存数量 */
    public int store_nums;
    
    /** 活动ID */
    public Integer promotion_id;
    
    /** 促销价格 */
    public float promotion_price;
    
    /** 活动开始时间 */
    public String promotion_start_time;
    
    /** 活动结束时间 */
    public String promotion_end_time;
    
    /**
     * promotion_id is the only boxed number in this class, so it can be null, while goods_id and
     * the other ints default to 0 when unset.
     */
    public int goods_id;
    
}
