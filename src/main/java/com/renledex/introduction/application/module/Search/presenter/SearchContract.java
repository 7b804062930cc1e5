package com.renledex.introduction.application.module.Search.presenter;

public interface SearchContract {

    void loadKeywords();

    void showPage(int page);

    void showKeyword(String noticeId);

    void loadResults(String keyWord, int page);

    void clearResults();
}
