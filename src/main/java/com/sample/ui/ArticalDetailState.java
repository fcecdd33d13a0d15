package com.sample.ui;

public class ArticalDetailState {


    public boolean selected = false;

    public int position;

    public String articleId;

}
