/*
 * Shows the user's own comments and the replies to them in two tabs over one vertical list and one
 * adapter. tabType holds the CommentListType ordinal of the tab on show, and refresh and loadMore
 * use it to pick which list to page. Each list has its own offset, last-requested offset, end flag
 * and callback. Both tabs use getTalentCommentsByFlag with ten per page, flag 1 for comments and
 * flag 2 for replies. Comments load when the view is built and replies when their tab first opens;
 * each load method appends a page and redraws only if its tab is showing.
 */
package com.sample.ui.v2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.net.NetRequest;
import app.obreno.ResultCallback;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.v2.RComment;
import com.sample.ui.RefreshFragment;
import com.sample.ui.help.ImageFadeHelper;

import java.util.ArrayList;
import java.util.List;

public class FragmentMyComments extends RefreshFragment implements View.OnClickListener {
    RecyclerView recyclerView;

    int tabType;
    /**
     * Offsets count items received per tab. The last values start at -1 and hold the offset each
     * request was sent at, with 0 meaning a refresh of that tab is pending.
     */
    int commentOffset = 0, replyOffset = 0, lastCommentOffset = -1, lastReplyOffset = -1;
    boolean noMoreComments = false, noMoreReplies = false;
    List<RComment.Comment> comments = new ArrayList<>(), replies = new ArrayList<>();
    /**
     * commentsCallback receives the flag-1 requests and repliesCallback the flag-2 requests.
     */
    ResultCallback commentsCallback = new CommentsRefreshCallback(this), repliesCallback = new CommentsLoadMoreCallback(this);
    NetRequest commentPageRequest, replyPageRequest; // the last page asked for in each tab: an answer to an earlier one is dropped

    in.srain.cube.image.ImageLoader imageManager;
    private CommentAdapter2 listAdapter;
    private TextView commentTab, replyTab;
    private View commentLine, replyLine;
    /**
     * rightAction is shown on the comment tab and hidden on the reply tab.
     */
    View rightAction;

    /**
     * Only the tab on show is reset and reloaded; the other tab keeps its list and offsets.
     */
    void refresh() {
        if (tabType == CommentListType.COMMENT.ordinal()) {
            commentOffset = 0;
            lastCommentOffset = commentOffset;
            noMoreComments = false;
            // From commentOffset 0 this asks for page 1 of 10 with flag 1.
            commentPageRequest = ApiManager.getInstance().contentApi.getTalentCommentsByFlag(commentOffset / 10 + 1, 10, 1, null, commentsCallback);
        } else {
            replyOffset = 0;
            lastReplyOffset = replyOffset;
            noMoreReplies = false;
            replyPageRequest = ApiManager.getInstance().contentApi.getTalentCommentsByFlag(replyOffset / 10 + 1, 10, 2, null, repliesCallback);
        }
    }

    void loadMore() {
        if (tabType == CommentListType.COMMENT.ordinal()) {
            // While a comment page is pending, commentOffset equals lastCommentOffset, so nothing
            // is sent. For example, after 20 comments commentOffset is 20, so page 3 is requested
            // and the guard holds at 20 until its answer arrives.
            if (!noMoreComments && lastCommentOffset != commentOffset) {
                lastCommentOffset = commentOffset;
                commentPageRequest = ApiManager.getInstance().contentApi.getTalentCommentsByFlag(commentOffset / 10 + 1, 10, 1, null, commentsCallback);
            }
        } else {
            // The same guard applies to replies, using flag 2 and the reply offsets.
            if (!noMoreReplies && lastReplyOffset != replyOffset) {
                lastReplyOffset = replyOffset;
                replyPageRequest = ApiManager.getInstance().contentApi.getTalentCommentsByFlag(replyOffset / 10 + 1, 10, 2, null, repliesCallback);
            }
        }
    }

    @Override
    public void onViewCreated(View parent, Bundle savedInstanceState) {
        super.onViewCreated(parent, savedInstanceState);

        parent.findViewById(R.id.ll_back).setOnClickListener(new CommentsBackClickListener(this));
        rightAction = parent.findViewById(R.id.tv_righttext);
        rightAction.setOnClickListener(new CommentsEmptyClickListener(this));
        ((TextView) parent.findViewById(R.id.tv_title)).setText(getString(R.string.my_comment));

        if (imageManager == null) {
            imageManager = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
            imageManager.setImageLoadHandler(new ImageFadeHelper());
        }

        recyclerView = (RecyclerView) parent.findViewById(R.id.rc_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(listAdapter = new CommentAdapter2(this));

        commentTab = (TextView) parent.findViewById(R.id.tv_comment);
        replyTab = (TextView) parent.findViewById(R.id.tv_reply);
        commentLine = parent.findViewById(R.id.comment_line);
        replyLine = parent.findViewById(R.id.reply_line);
        // Every new view starts on the comment tab with its text highlighted and underline shown.
        // The reply underline is INVISIBLE, so it keeps its space in the layout.
        tabType = CommentListType.COMMENT.ordinal();
        commentTab.setTextColor(getResources().getColor(R.color.title_color));
        commentLine.setVisibility(View.VISIBLE);
        replyTab.setTextColor(getResources().getColor(R.color.font_99));
        replyLine.setVisibility(View.INVISIBLE);

        commentTab.setOnClickListener(this);
        replyTab.setOnClickListener(this);

        setupRefresh();
        refresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_comment:
                // The tab change only takes effect when it is a real change, and the adapter is
                // redrawn after tabType switches.
                if (tabType != CommentListType.COMMENT.ordinal()) {
                    tabType = CommentListType.COMMENT.ordinal();
                    rightAction.setVisibility(View.VISIBLE);
                    commentTab.setTextColor(getResources().getColor(R.color.title_color));
                    commentLine.setVisibility(View.VISIBLE);
                    replyTab.setTextColor(getResources().getColor(R.color.font_99));
                    replyLine.setVisibility(View.INVISIBLE);
                    listAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_reply:
                if (tabType != CommentListType.REPLY.ordinal()) {
                    tabType = CommentListType.REPLY.ordinal();
                    // The right action is hidden while replies are shown.
                    rightAction.setVisibility(View.GONE);
                    replyTab.setTextColor(getResources().getColor(R.color.title_color));
                    replyLine.setVisibility(View.VISIBLE);
                    commentTab.setTextColor(getResources().getColor(R.color.font_99));
                    commentLine.setVisibility(View.INVISIBLE);
                    listAdapter.notifyDataSetChanged();
                    // replies are fetched the first time their tab is shown
                    if (replies.size() <= 0 && !noMoreReplies) {
                        refresh();
                    }
                }
                break;
        }
    }

    @Override
    protected void loadData() {
        // A reload refreshes only the tab on show.
        refresh();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_comments, null);
    }

    void onCommentsLoaded(List<RComment.Comment> data) {
        // Only the answer to a comment refresh clears the comment list.
        if (lastCommentOffset == 0) {
            comments.clear();
        }
        if (data != null) {
            comments.addAll(data);
            commentOffset += data.size();
            // A short page ends paging; for example, 7 comments on page 1 leave commentOffset at 7
            // with noMoreComments set.
            if (data.size() < 10) {
                noMoreComments = true;
            }
        }
        // Comments that arrive while the reply tab is showing are stored without a redraw.
        if (tabType == CommentListType.COMMENT.ordinal()) {
            listAdapter.notifyDataSetChanged();
        }
    }

    void onRepliesLoaded(List<RComment.Comment> data) {
        // Only the answer to a reply refresh clears the reply list.
        if (lastReplyOffset == 0) {
            replies.clear();
        }
        if (data != null) {
            replies.addAll(data);
            replyOffset += data.size();
            // Fewer than 10 replies, including none, marks the reply list as complete.
            if (data.size() < 10) {
                noMoreReplies = true;
            }
        }
        // Replies that arrive while the comment tab is showing are stored without a redraw.
        if (tabType == CommentListType.REPLY.ordinal()) {
            listAdapter.notifyDataSetChanged();
        }
    }
}
