/*
 * Kinds of event a SimpleEvent can carry; UNKNOW is its default.
 */
package app.obreno;

public enum EventType {
	UNKNOW,
	WXPAYRSP,
	JPUSH_1,
	EASECOM_LOGIN_OK,
	UPDATEDATA,

}
