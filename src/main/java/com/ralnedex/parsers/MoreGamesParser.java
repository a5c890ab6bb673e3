/*
 * Fetches an XML list of apps over HTTP on a background thread and reports each app to an
 * XmlCallback. Each app arrives as a MoreGamesDataType with name, id, image URL and description.
 * parser starts the thread, parse walks the children of content, and parseRssItem reads one app
 * element. Unlike LeaderBoardParser, element names here are matched case-sensitively. The listener
 * set by setRSSListener must exist before parser is called, and callbacks arrive on the worker
 * thread.
 */
package com.ralnedex.parsers;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;

public class MoreGamesParser {

    Vector parsedItems;
    protected XmlCallback moreListener;

    public void setRSSListener(XmlCallback listener) {
        this.moreListener = listener;
    }

    /**
     * Only an IOException that reaches run, such as one from closing the connection in parse, is
     * passed to the listener, and then MoreGamesParseDidFinish is skipped. Other exceptions that
     * reach run are dropped silently.
     */
    public void parser(final String url) {
        Thread t = new Thread() {

            public void run() {
                try {
                    System.out.println("==" + url);
                    parse(url);
                } catch (IOException ioe) {
                    moreListener.MoreGamesParserException(ioe);
                } catch (Exception e) {
                }
            }
        };
        t.start();
    }

    /**
     * Root must be <content>, and only children named exactly app become entries. Errors are
     * printed, passed to MoreGamesParserException and end the loop. MoreGamesParseDidFinish still
     * follows, after any entries already passed on.
     */
    public void parse(String rssUrl) throws Exception {
        HttpConnection conn = null;
        InputStreamReader isr = null;
        try {
            KXmlParser parser = new KXmlParser();

            conn = (HttpConnection) Connector.open(rssUrl);

            InputStream rssStream = conn.openInputStream();
            isr = new InputStreamReader(rssStream);
            parser.setInput(isr);
            parser.nextTag();

            // A missing or different root element throws here and goes straight to the catch, so
            // no entries are delivered.
            parser.require(XmlPullParser.START_TAG, null, "content");

            parser.nextTag(); // move to the first child of <content>
            // After each child, nextTag lands either on the next child's start tag or on the end
            // tag of content, which ends the loop. Text between elements must be whitespace, or
            // nextTag throws.
            while ((parser.getEventType() != XmlPullParser.END_TAG)) {
                String nodeName = parser.getName();
                if (nodeName.equals("app")) {
                    parseRssItem(parser);
                } else { // skip the node.
                    parser.skipSubTree();
                }

                parser.nextTag();
            }
        } catch (Exception e) {
            System.out.println("exception in parsing:" + e);
            moreListener.MoreGamesParserException(e);
        } finally {
            if (isr != null)
                isr.close();
            if (conn != null)
                conn.close();
        }
        moreListener.MoreGamesParseDidFinish();
    }

    /**
     * Starts on an app start tag and ends on its end tag. For example, with an app holding a name
     * element A and an unknown element x, name is set to A, x is skipped, and the entry goes to
     * the listener with empty id, image and description.
     */
    public void parseRssItem(KXmlParser parser) throws Exception {

        MoreGamesDataType moregamesdata = new MoreGamesDataType();
        parser.nextTag(); // move to next tag


        while ((parser.getEventType() != XmlPullParser.END_TAG)) {

            String nodeName = parser.getName();

            if (nodeName.equals("name")) {
                moregamesdata.setAppName(parser.nextText());
                System.out.println();
            } else if (nodeName.equals("id")) {

                moregamesdata.setAppId(parser.nextText());
                System.out.println();

            } else if (nodeName.equals("imageurl")) {

                moregamesdata.setAppImage(parser.nextText());
                System.out.println();
            } else if (nodeName.equals("desc")) {

                moregamesdata.setAppDesc(parser.nextText());

            } else { // ignore
                parser.skipSubTree();
            }

            parser.nextTag();


        }

        moreListener.MoreGamesItemParsed(moregamesdata);
    }
}
