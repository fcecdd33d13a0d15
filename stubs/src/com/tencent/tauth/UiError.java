/* Stand-in for the QQ SDK's UiError (not served on Maven Central). */
package com.tencent.tauth;

public class UiError {
	public String errorMessage;
}
