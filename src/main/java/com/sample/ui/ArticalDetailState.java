/*
 * Holds mutable per-screen state for the article detail view, which its callbacks and holders
 * share.
 */
package com.sample.ui;

public class ArticalDetailState {


    /**
     * Flipped by the follow callback after a successful request, and bind picks the follow button
     * label from it.
     */
    public boolean followed = false;

    public int position;

    public String articleId;

}
