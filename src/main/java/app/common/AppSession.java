/*
 * Holds process-wide state: the signed-in user's data, the open activities and the recorded follow
 * states. init must run before getInstance, which returns null until then; later init calls keep
 * the first context.
 */
package app.common;

import android.app.Activity;
import android.content.Context;

import com.qx.starenjoyplus.datajson.publicuse.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 登录信息会话管理
public class AppSession {
	private static AppSession instance = null;
	private UserInfo userInfo;
	private List<IntPair> followStates = new ArrayList<IntPair>();
	/**
	 * Keyed by each activity's hashCode, so adding the same activity twice keeps one entry.
	 */
	private HashMap<Integer, Activity> activities = new HashMap<Integer, Activity>();
	private Context context;

	private AppSession(Context context) {
		this.context = context;
	}
	
	public static void init(Context context) {
		if (null == instance) {
			instance = new AppSession(context);
		}
	}
	
	public static AppSession getInstance() {
		return instance;
	}
	
	public void addActivity(Activity activity) {
		if (!activities.containsKey(activity.hashCode())) {
			activities.put(activity.hashCode(), activity);
		}
	}
	
	public void removeActivity(Activity activity) {
		if (activities.containsKey(activity.hashCode())) {
			activities.remove(activity.hashCode());
		}
	}
	
	public int activityCount()
	{
		return this.activities.size();
	}
	
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo =	userInfo; 
	}
	
	/**
	 * Copies the listed fields into the object already held, so references obtained from
	 * getUserInfo see the change. setUserInfo must have stored a non-null object first, or the
	 * first assignment throws NullPointerException.
	 */
	public void updateUserInfo(UserInfo userInfo) {
		this.userInfo.username = userInfo.username;
		this.userInfo.nickname = userInfo.nickname;
		this.userInfo.head_ico = userInfo.head_ico;
		this.userInfo.birthday = userInfo.birthday;
		this.userInfo.invite_code = userInfo.invite_code;
		this.userInfo.sex = userInfo.sex;
		this.userInfo.level = userInfo.level;
		this.userInfo.follows = userInfo.follows;
		this.userInfo.likes = userInfo.likes;
		this.userInfo.wish_order = userInfo.wish_order;
		this.userInfo.cart_num = userInfo.cart_num;
		this.userInfo.order = userInfo.order;
		this.userInfo.point = userInfo.point;
		this.userInfo.cupon = userInfo.cupon;
		this.userInfo.goodslike = userInfo.goodslike;
	}
	
	public UserInfo getUserInfo() {
		return this.userInfo;
	}
	
	/**
	 * Appends without checking for an earlier entry for the same talent, so duplicates accumulate.
	 */
	public void addFollowState(int talentId, int followed) {
		IntPair p = new IntPair(talentId, followed);
		followStates.add(p);
	}
	
	/**
	 * Returns the live list, not a copy.
	 */
	public List<IntPair> getFollowStates() {
		return followStates;
	}
}
