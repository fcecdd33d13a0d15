package com.qx.starenjoyplus.datajson.publicuse;

//nickname:昵称
//sex:性别 1是男 0是女
//userid:用户id
//birthday:用户生日
//level:用户等级
//point:用户积分
//access_token:新的Token
public class UserInfo {
	public String username; // 用户名
	public String nickname; // 昵称
	public String head_ico; // 头像参数
	public String share_title; // 分享描述标题
	public String share_desc; // 分享描述
	public int userid;
	public int sex; // 1是男 0是女
	
	/**
	 * order may be null if the response leaves it out; check before reading its counts.
	 */
	public Order order;
	public String invite_code; //邀请码
	public String birthday;
	public int level;
	public int point;
	
	public int cupon; //当前可用优惠券数量
	public int wish_order; //心愿订单数量
	public int goodslike; //我喜欢的数量
	public int follows; // 关注数量
	public int likes; // 喜欢的文章数
	public int cart_num; //用户购物车商品数
	
	public String access_token;

	public static class Order {
		/** 未付款的数量 */
		public int unpay;
		/** 未自提的数量 */
		public int undelivery;
		/** 未收货的数量 */
		public int unreceive;
		/** 未评价的数量 */
		public int unfinish;
	}
}
