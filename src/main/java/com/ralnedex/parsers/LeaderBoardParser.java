/*
 * Downloads an XML leaderboard over HTTP on a background thread and passes each entry to an
 * XmlCallback. parser starts the thread and parse walks the children of the root element.
 * parseRssItem turns each user element into a MoreGamesDataType holding device, rank and score.
 * The listener set by setRSSListener must be in place before parser is called, because parse calls
 * it on every run, and all callbacks arrive on the worker thread.
 */
package com.ralnedex.parsers;

import com.ralnedex.configs.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;

public class LeaderBoardParser {

    XmlCallback listener;

    public void setRSSListener(XmlCallback listener) {
        this.listener = listener;
    }

    /**
     * Returns at once. An IOException thrown while closing the stream or connection in parse ends
     * up here and is reported to the listener, and in that case MoreGamesParseDidFinish is not
     * called.
     */
    public void parser(final String url) {
        Thread t = new Thread() {

            public void run() {
                try {
                    System.out.println("url==" + url);
                    parse(url);
                } catch (IOException ioe) {
                    listener.MoreGamesParserException(ioe);
                } catch (Exception e) {
                    System.out.println("caught in parsing:" + e);
                }
            }
        };
        t.start();
    }

    /**
     * Root must be <content>. Children named user in any case become entries and others are
     * skipped. Any error is printed, passed to MoreGamesParserException and ends parsing, but
     * MoreGamesParseDidFinish is still called after the entries already delivered.
     */
    public void parse(String rssUrl) throws Exception {
        HttpConnection conn = null;
        InputStreamReader isr = null;
        try {
            KXmlParser parser = new KXmlParser();
            Log.debug("opening http connection");
            conn = (HttpConnection) Connector.open(rssUrl);
            Log.debug("opening http connection");

            InputStream rssStream = conn.openInputStream();
            Log.debug("opening http connection");
            isr = new InputStreamReader(rssStream);
            Log.debug("opening http connection");
            parser.setInput(isr);
            parser.nextTag();

            // A missing or different root element throws here and goes straight to the catch, so
            // no entries are delivered.
            parser.require(XmlPullParser.START_TAG, null, "content");

            parser.nextTag(); // move to the first child of <content>
            // After each child, nextTag lands either on the start tag of the next child or on the
            // end tag of content, which ends the loop. Any text between elements other than
            // whitespace makes nextTag throw.
            while ((parser.getEventType() != XmlPullParser.END_TAG)) {
                String nodeName = parser.getName();
                if (nodeName.equalsIgnoreCase("user")) {
                    parseRssItem(parser);
                } else { // skip the node.
                    parser.skipSubTree();
                }

                parser.nextTag();
            }
        } catch (Exception e) {
            System.out.println("exception in parsing:" + e);
            listener.MoreGamesParserException(e);
        } finally {
            if (isr != null)
                isr.close();
            if (conn != null)
                conn.close();
        }
        listener.MoreGamesParseDidFinish();
    }

    /**
     * Expects the parser on a user start tag and leaves it on the matching end tag, so the
     * caller's nextTag moves on to the next sibling. Child elements that are missing keep their
     * empty-string defaults.
     */
    public void parseRssItem(KXmlParser parser) throws Exception {

        MoreGamesDataType moregamesdata = new MoreGamesDataType();
        parser.nextTag(); // move to next tag
        while ((parser.getEventType() != XmlPullParser.END_TAG)) {

            String nodeName = parser.getName();

            if (nodeName.equalsIgnoreCase("device")) {
                // nextText reads a text-only element and stops on its end tag, just as skipSubTree
                // does for other children.
                moregamesdata.setDeviceName(parser.nextText());
                System.out.println();
            } else if (nodeName.equalsIgnoreCase("Rank")) {

                moregamesdata.setRank(parser.nextText());
                System.out.println();

            } else if (nodeName.equalsIgnoreCase("Score")) {

                moregamesdata.setScore(parser.nextText());
                System.out.println();

            } else { // ignore
                parser.skipSubTree();
            }

            parser.nextTag();
        }

        // Each entry is delivered as soon as its element closes, before later users are read.
        listener.MoreGamesItemParsed(moregamesdata);
    }
}
