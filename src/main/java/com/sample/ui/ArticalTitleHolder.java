/*
 * Builds and fills the top section of the article detail screen: the author or editor header,
 * title, time, web-rendered body, and the like and comment counters. The constructor inflates the
 * row into the host layout and wires the clicks. bind copies the current article data and shared
 * follow state into the views, and the follow and like callbacks rerun it after each successful
 * change. A heart tap sends a like or unlike request whose reply goes to the fragment's like
 * callback, and a comment tap opens the comment screen for this article.
 */
package com.sample.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.sample.ui.v2.FragmentMasterComment;

import vv.cc.tt.image.CircleImageView;

class ArticalTitleHolder extends ArticalHolder implements View.OnClickListener {
    CircleImageView avatarView;
    TextView nameView;
    TextView infoView;
    TextView titleView;
    TextView timeView;
    WebView webView;
    TextView likeView;
    TextView commentView;
    ImageView heartView;
    View editorView;
    View talentView;
    TextView followButton;

    /**
     * Shared listener for the author icon; it opens the talent detail screen.
     */
    View.OnClickListener talentClickListener = new ArticalStarClickListener(this);
    /**
     * Holds the same fragment that is passed to the base constructor.
     */
    final FragmentArticaldetail fragment;

    public ArticalTitleHolder(FragmentArticaldetail detail, View view) {
        super(detail, view);
        fragment = detail;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The row is inflated without a parent so the LayoutParams built above apply when it is
        // added; the host view must be a LinearLayout, or the cast fails.
        View rowView = LayoutInflater.from(detail.getContext()).inflate(
                R.layout.fragment_articaldetail_item_titleandweb, null);
        ((LinearLayout) view).addView(rowView, params);
        editorView = rowView.findViewById(R.id.ll_editor);
        talentView = rowView.findViewById(R.id.ll_talent);
        nameView = (TextView) rowView.findViewById(R.id.tv_name);
        infoView = (TextView) rowView.findViewById(R.id.tv_info);
        titleView = (TextView) rowView.findViewById(R.id.tv_articaltitle);
        timeView = (TextView) rowView.findViewById(R.id.tv_time);
        avatarView = (CircleImageView) rowView.findViewById(R.id.cv_image);
        followButton = (TextView) rowView.findViewById(R.id.btn_focus);
        webView = (WebView) rowView.findViewById(R.id.state_webview);
        likeView = (TextView) rowView.findViewById(R.id.tv_like_number);
        commentView = (TextView) rowView.findViewById(R.id.tv_comment_number);
        heartView = (ImageView) rowView.findViewById(R.id.img_heart);
        // The comment and heart icons share this holder's onClick, which tells them apart by view
        // id.
        rowView.findViewById(R.id.img_comment).setOnClickListener(this);
        rowView.findViewById(R.id.img_heart).setOnClickListener(this);
        rowView.findViewById(R.id.rl_talenticon).setOnClickListener(talentClickListener);
        // JavaScript and DOM storage are turned on so the body page can run scripts and keep local
        // storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.requestFocus();
        // Wide viewport together with overview mode fits the page to the screen width on first
        // load.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);//支持缩放
        webView.getSettings().setBuiltInZoomControls(true);
        if (webView != null) {
            // The client keeps http and https links inside this web view and sends tel: links to
            // the dialer.
            webView.setWebViewClient(new ArticalWebViewClient(this, detail));
        }
    }

    /**
     * The body string goes to loadUrl, so it is treated as an address rather than as inline HTML
     * markup.
     */
    public void loadBody(String body) {

        if (webView != null) {
            webView.loadUrl(body);
            webView.reload();
        }
    }

    @Override
    void bind() {
        // A category_id of 1 shows the talent header with its follow button and hides the editor
        // block; any other value hides the talent block instead. bind never makes the views it
        // hides here visible again.
        if (fragment.article.data.category_id == 1) {
            editorView.setVisibility(View.GONE);
            nameView.setText(fragment.article.data.talent_name);
            infoView.setText(fragment.article.data.slogan);
            avatarView.loadImage(fragment.avatarImageLoader, fragment.article.data.talent_img);
            // The label follows the shared followed flag, so the rebind that runs after the follow
            // callback flips it swaps the text.
            if (!fragment.state.followed) {
                followButton.setText(R.string.follow);
            } else {
                followButton.setText(R.string.unfollow);
            }

            // Each bind sets a new listener, which replaces the previous one.
            followButton.setOnClickListener(new ArticalFollowClickListener(this));

        } else {
            talentView.setVisibility(View.GONE);
        }
        titleView.setText(fragment.article.data.title);
        timeView.setText(fragment.article.data.create_time);
        // A null body hides the web view, and bind never shows it again.
        if (fragment.article.data.body != null) {
            loadBody(fragment.article.data.body);
        } else {
            webView.setVisibility(View.GONE);
        }
        // Any like_me above zero counts as liked and sets the heart's selected state.
        if (fragment.article.data.like_me > 0) {
            heartView.setSelected(true);
        } else {
            heartView.setSelected(false);
        }
        likeView.setText(String.valueOf(fragment.article.data.like_nums));
        commentView.setText(String.valueOf(fragment.article.data.comment_nums));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_heart:
                // Asks to like when like_me is zero or less, and to unlike otherwise. The reply
                // goes to the fragment's like callback, which hides the indicator shown next.
                ApiManager.getInstance().commentApi.likeArticle("" + fragment.article.data.id,
                        fragment.article.data.like_me <= 0, null, fragment.likeCallback);
                SVProgressHUD.show(fragment.getContext());
                break;
            case R.id.img_comment:
                // Passes the article id as the comment screen's argument.
                fragment.getContext().pushFragmentToBackStack(FragmentMasterComment.class, fragment.article.data.id);
                break;
            default:
        }
    }

}
