package com.ralnedex.googleanalyticsme;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Keeps the requests queued for one tracking code and sends them to the analytics host over HTTP.
 */
public class Tracker {

    private static final String HOST = "www.google-analytics.com";
    private static Hashtable trackers = new Hashtable();

    private final String code;
    private final Vector queue = new Vector();

    private Tracker(String code) {
        this.code = code;
    }

    /**
     * One tracker per code, so every screen's page views share one queue.
     */
    public static synchronized Tracker getInstance(String code) {
        Tracker tracker = (Tracker) trackers.get(code);
        if (tracker == null) {
            tracker = new Tracker(code);
            trackers.put(code, tracker);
        }
        return tracker;
    }

    public synchronized void addToQueue(Request request) {
        queue.addElement(request);
    }

    /**
     * Sends the queued requests in order, on a thread of its own when async is set. A request that
     * fails is dropped.
     */
    public void flush(boolean async) {
        if (async) {
            new Thread() {
                public void run() {
                    flush(false);
                }
            }.start();
            return;
        }
        Request request;
        while ((request = next()) != null) {
            send(request);
        }
    }

    private synchronized Request next() {
        if (queue.isEmpty()) {
            return null;
        }
        Request request = (Request) queue.firstElement();
        queue.removeElementAt(0);
        return request;
    }

    private void send(Request request) {
        HttpConnection conn = null;
        try {
            conn = (HttpConnection) Connector.open(request.url(HOST) + "&utmac=" + code);
            conn.getResponseCode();
        } catch (Exception e) {
            System.out.println("analytics request failed: " + e);
        } finally {
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception e) {
            }
        }
    }
}
