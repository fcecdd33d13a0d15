/*
 * Holds one message; its time string is reachable only through getTimeYYYYMMDD.
 */
package com.qx.starenjoyplus.datajson.publicuse;

public class MessageItem {
    /**
     * These codes are powers of two that match the type values listed on type; code 1 has no
     * constant.
     */
    public static final int TYPE_ORDER = 4;
    public static final int TYPE_TALENTMSG = 2;
    public static final int TYPE_POINTSADDED = 8;
    
    public int type; //消息 1、系统消息 2、达人消息 4、订单消息 8、单纯添加积分
    public String title; // 消息标题
    public String content; // 消息详细内容
    public int    id; // 消息ID
    public String jump; // 如何处理
    private String time;
    /**
     * Returns an empty string for a null or empty time, and otherwise the first ten characters. A
     * time shorter than ten characters makes substring throw StringIndexOutOfBoundsException.
     */
    public String getTimeYYYYMMDD(){
    	if(time==null||time.length()<=0){
    		return "";
    	}
    	return time.substring(0, 10);
    }
}
