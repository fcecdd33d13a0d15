/*
 * Holds the full record of one goods entry: type, stock, prices, promotion window, descriptive
 * text and images, product variants, recommendations, and DBrand, DGroupon and
 * DCommentEmbededGoodsDetail records. Every numeric field is a boxed type, so any of them can be
 * null, and unboxing an unset one throws NullPointerException.
 */
package com.qx.starenjoyplus.datajson.publicuse;

import com.qx.starenjoyplus.datajson.v2.DBrand;
import com.qx.starenjoyplus.datajson.v2.DCommentEmbededGoodsDetail;
import com.qx.starenjoyplus.datajson.v2.DGroupon;
import com.qx.starenjoyplus.datajson.v2.DRecommend;

import java.util.List;

//goods_id:商品id
public class GoodsDetail {
	/** 商品类型1：正常商品,2：心愿，重复购买,3：限时购买 */
	public Integer type;
	/** 设置大商标准 */
	public Long standard;
	public Long point;
	/** 奖励值 */
	public Integer award_value;
	/** 活动ID，当活动状态为 1时有效 */
	public Integer promotion_id;
	public Integer goods_id;
	public String goods_name;
	public Integer store_nums;
	public String img;
	public Integer is_del;
	public String content;
	/** 预览售价 */
	public Float market_price;
	public Integer max_buy;
	/** 结算售价 */
	public Float promotion_price;
	/** 活动开始时间，当活动状态为 1时有效 */
	public String promotion_start_time;
	/** 活动结束时间，当活动状态为 1时有效 */
	public String promotion_end_time;
	//==basic
	/** 关键词 */
	public String keywords;
	/** 商品详细介绍 */
	public String goods_intro;
	/** 配置参数 格式：[{name:value},{name:value}] */
	public List<GoodsParamItem> goods_params;
	/** 显示图片路径数组，数据格式：[url1,url2,...] */
	public List<String> goods_images;
	/** 上架时间 */
	public String up_time;
	/** 下架时间 */
	public String down_time;
	/** 实际售价 */
	public Float sell_price;
	/** 销售数量 */
	public Integer sell_nums;
	//==goods_products
	public List<GoodsProductItem> goods_products;
	//==goods_desc
	public List<String> goods_desc;
	//==goods_guide
	public List<String> goods_guide;
	/**
	 * Like goods_products, goods_desc and goods_guide, this list stays null until it is assigned.
	 */
	public List<DRecommend> recommend;
	/** 今日订单数 */
	public Integer sell_count;
	  /** 用户是否喜欢这个商品 */
    public Boolean is_userlike;
    /**
     * server_time sits beside the promotion start and end strings; nothing here parses or compares
     * them.
     */
    public String server_time;
    
	public DBrand brand;
	public DGroupon groupon;
	public DCommentEmbededGoodsDetail comment;
}
