/*
 * Builds the article list on the PlayTimeActivity base: setUp receives the layout, the title and
 * the back dispatcher, and setUpList receives the list view. The fun-game request then fills the
 * base's items and adapter through FunGameCallback, which is also given the empty-state view.
 */
package com.zendetec.point.activities;

import android.os.Bundle;

import app.calnovex.ClickDispatcher;
import app.network2.ApiService;
import app.network2.RetrofitProvider;

import callbacks.FunGameCallback;

import com.zendetec.point.R;

import playtime.PlayTimeActivity;

/**
 * Articles (funGame/article/20): an article opens in the reading panel, and reading it for its time
 * earns its reward. Back is ClickDispatcher kind 2; it first closes an open article.
 */
public class ArticleActivity extends PlayTimeActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_article, R.string.earn_articles, new ClickDispatcher(this, 2));
        setUpList(R.id.articleList);
        RetrofitProvider.getRetrofit(this).create(ApiService.class).getFunGame("article", "20").enqueue(new FunGameCallback(this.empty, this.items, this.adapter));
    }
}
