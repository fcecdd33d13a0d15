package com.sample.ui.popup;

public class BrandPopupInfo {
    String title;
    String summary;
    String targetUrl;
    String imageUrl;

    public BrandPopupInfo(String title, String summary, String targetUrl, String imageUrl) {
        this.title = title;
        this.summary = summary;
        this.targetUrl = targetUrl;
        this.imageUrl = imageUrl;
    }
}
