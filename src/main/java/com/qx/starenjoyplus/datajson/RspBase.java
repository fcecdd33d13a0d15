/*
 * Shared base carrying an integer code and a message; subclasses add their own payload, usually in
 * a field named data.
 */
package com.qx.starenjoyplus.datajson;

public class RspBase {
	public int code;
	public String message;
}
