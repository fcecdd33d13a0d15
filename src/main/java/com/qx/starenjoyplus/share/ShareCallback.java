package com.qx.starenjoyplus.share;

import android.os.Bundle;

/**
 * Callback interface, using for listeners of the sns.
 */
public interface ShareCallback {
    /**
     * platform is "sina", "qzone" or "weixin". data is null when a cancel is reported.
     */
    void onSuccess(String platform, Bundle data);
    void onError(String platform, String error);
    void onCancel(String platform, Bundle data);
}
