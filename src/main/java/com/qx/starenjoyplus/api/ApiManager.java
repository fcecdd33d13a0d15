/*
 * Holds one lazily built set of API clients that all share a single DispatchHandler.
 */
package com.qx.starenjoyplus.api;

import android.content.Context;

import app.obreno.DispatchHandler;

public class ApiManager {
    private static ApiManager instance = null;

    /**
     * Only the first call builds anything, and ctx is not used; core must be set before
     * initServices because every client is built with it.
     */
    public static ApiManager getInstance(Context ctx) {
        if (instance == null) {
            instance = new ApiManager();
            instance.core = new DispatchHandler();
            instance.initServices();
        }
        return instance;
    }

    /**
     * Returns null until getInstance(Context) has run once.
     */
    public static ApiManager getInstance() {
        return instance;
    }

    DispatchHandler core;
    public ApiClient apiClient;
    public UserOrderApi userOrderApi;
    public ContentApi contentApi;
    public CommentApi commentApi;

    private void initServices() {
        apiClient = new ApiClient(core);
        userOrderApi = new UserOrderApi(core);
        contentApi = new ContentApi(core);
        commentApi = new CommentApi(core);
    }
}
