/* Stand-in for the Easemob 2.x SDK's EMCallBack (not served on Maven Central): result of an asynchronous chat call. */
package com.easemob;

public interface EMCallBack {
	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
