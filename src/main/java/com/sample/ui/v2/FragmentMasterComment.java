/*
 * Shows the comments on one article in a vertical list, pages through them ten at a time, and
 * holds a hidden panel for typing a comment. The article id comes in through onEnter before the
 * view is built. initCall and onLoadMore request pages through commentsCallback, and
 * onCommentsLoaded appends them and redraws the adapter. The back button, the right title-bar
 * button and the editor action each get a listener object built with this fragment. showInput
 * opens the panel and the keyboard.
 */
package com.sample.ui.v2;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import addrsel.widget.EditorListener;
import addrsel.widget.InputWatcher;
import app.net.NetRequest;
import app.obreno.ResultCallback;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.v2.RMasterComments;
import com.sample.ui.RefreshFragment;
import com.sample.ui.help.AvatarRoundHelper;

import java.util.ArrayList;
import java.util.List;

public class FragmentMasterComment extends RefreshFragment {
    in.srain.cube.image.ImageLoader imageLoader;
    private RecyclerView recyclerView;
    private MasterCommentAdapter adapter;

    /**
     * articleId is sent to the server as a decimal string in each page request.
     */
    int articleId;
    List<RMasterComments.DCommentMaster> comments = new ArrayList<>();
    int offset = 0;
    int lastLoadedOffset = -1;
    boolean noMoreData = false;
    /**
     * rComment holds the whole first-page answer, even a null one, and is replaced only on a
     * refresh; later pages update comments alone.
     */
    RMasterComments rComment;
    ResultCallback commentsCallback = new MasterCommentsResultCallback(this);
    NetRequest pageRequest; // the last page asked for: an answer to an earlier one is dropped
    ResultCallback reportCallback = new CommentActionCallback(this);
    ResultCallback postCallback = new CommentPostCallback(this);
    View inputPanel;
    EditText editor;
    EditorListener reportListener = new CommentDeleteDialogListener(this);
    InputWatcher inputWatcher;
    String commentText;

    @Override
    public void onEnter(Object data) {
        super.onEnter(data);
        articleId = (Integer) data;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_master_comment, null);
    }

    @Override
    public void onViewCreated(View parent, Bundle savedInstanceState) {
        super.onViewCreated(parent, savedInstanceState);

        // The loader is created once and kept if the view is rebuilt; its images go through
        // AvatarRoundHelper.
        if (imageLoader == null) {
            imageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
            imageLoader.setImageLoadHandler(new AvatarRoundHelper());
        }

        ((TextView) parent.findViewById(R.id.tv_title)).setText(R.string.master_comment_title);
        parent.findViewById(R.id.ll_back).setOnClickListener(new MasterCommentBackListener(this));

        ImageView img = (ImageView) parent.findViewById(R.id.iv_right);
        img.setImageResource(R.drawable.add_newcomment);
        // The icon's width and height are set in pixels from the p45 dimension, truncated to int.
        img.getLayoutParams().width = (int) getResources().getDimension(R.dimen.p45);
        img.getLayoutParams().height = (int) getResources().getDimension(R.dimen.p45);
        // The right slot is made visible and opens the comment flow through
        // MasterCommentWriteListener.
        parent.findViewById(R.id.ll_right).setVisibility(View.VISIBLE);
        parent.findViewById(R.id.ll_right).setOnClickListener(new MasterCommentWriteListener(this));

        recyclerView = (RecyclerView) parent.findViewById(R.id.rc_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter = new MasterCommentAdapter(this));

        inputPanel = parent.findViewById(R.id.edit);
        editor = (EditText) parent.findViewById(R.id.edit_comment);
        // The input panel stays hidden until showInput makes it visible.
        inputPanel.setVisibility(View.GONE);

        setupRefresh();
        initCall();
    }

    void initCall() {
        offset = 0;
        lastLoadedOffset = offset;
        noMoreData = false;
        // Page number is offset / 10 + 1, so a refresh from offset 0 asks for page 1 with a page
        // size of 10.
        pageRequest = ApiManager.getInstance().contentApi.getTalentComments(offset / 10 + 1, 10, "" + articleId, null, commentsCallback);
    }

    void onLoadMore() {
        // A pending request keeps offset equal to lastLoadedOffset, so further calls wait. For
        // example, after one full page offset is 10, so page 2 is requested and the guard then
        // holds at 10 until the answer arrives.
        if (!noMoreData && lastLoadedOffset != offset) {
            lastLoadedOffset = offset;
            pageRequest = ApiManager.getInstance().contentApi.getTalentComments(offset / 10 + 1, 10, "" + articleId, null, commentsCallback);
        }
    }

    @Override
    protected void loadData() {
        initCall();
    }

    /**
     * Shows the panel and focuses the editor before asking for the keyboard, because showSoftInput
     * acts on the view that has focus. The following hide call passes HIDE_IMPLICIT_ONLY, which
     * does not close a keyboard opened with SHOW_FORCED. A new editor action listener is attached
     * on every call.
     */
    void showInput() {
        inputPanel.setVisibility(View.VISIBLE);
        editor.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editor, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(editor.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        editor.setOnEditorActionListener(new MasterCommentEditorListener(this));
    }

    void onCommentsLoaded(RMasterComments data) {
        // Only an answer to a refresh clears the list and replaces rComment.
        if (lastLoadedOffset == 0) {
            comments.clear();
            rComment = data;
        }
        if (data != null && data.data != null) {
            comments.addAll(data.data);
            offset += data.data.size();
            // Fewer than 10 comments means the last page; an empty page also ends paging.
            if (data.data.size() < 10) {
                noMoreData = true;
            }
        }
        adapter.notifyDataSetChanged();
    }
}
