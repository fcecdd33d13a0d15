/*
 * Names of the third-party login platforms, listed as QQ, SINA and WEIXIN.
 */
package com.sample.ui;

public enum ThirdPartyType {
    QQ,
    SINA,
    WEIXIN,
}
