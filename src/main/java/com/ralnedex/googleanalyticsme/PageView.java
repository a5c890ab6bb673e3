package com.ralnedex.googleanalyticsme;

/**
 * One page view: the page's path, sent as the utmp value of an analytics request.
 */
public class PageView implements Request {

    private final String page;

    public PageView(String page) {
        this.page = page;
    }

    public String url(String hostname) {
        return "http://" + hostname + "/__utm.gif?utmp=/" + page;
    }
}
