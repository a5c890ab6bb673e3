/*
 * Fetches version information as XML over HTTP on a background thread and reports it to a
 * VersionListener. parse starts the thread, and parser reads the direct children of content,
 * keeping version, msg2User, store_link and isMandate in fields. It then passes all four to
 * versionParsed in a single call. The fields keep values from earlier runs on the same instance,
 * so a missing element reports the previous value, or null or 0 on the first run.
 */
package com.ralnedex.parsers;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;

public class VersionParser {
    
    protected VersionListener mRSSListener;
    float version;
    String message, store_link;
    int isMandate;

    public void setRSSListener(VersionListener listener) {
        mRSSListener = listener;
    }

    /**
     * Returns immediately, and the listener's methods are called on the new thread. An IOException
     * from closing the connection reaches this catch, and then parserDidFinishVer is not called.
     */
    public void parse(final String url) {
        Thread t = new Thread() {

            public void run() {
                try {
                    parser(url);
                } catch (IOException ioe) {  
                    mRSSListener.exception(ioe);
                } catch (SecurityException e) {
                    System.out.println(e);
                    mRSSListener.exception(e);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        t.start();
    }

    public void parser(String url) throws IOException, Exception {
        HttpConnection conn = null;
        InputStreamReader isr = null;
        try {
            System.out.println(url);
            KXmlParser parser = new KXmlParser();
            conn = (HttpConnection) Connector.open(url);
            InputStream rssStream = conn.openInputStream();
            isr = new InputStreamReader(rssStream);
            parser.setInput(isr);
            parser.nextTag();
            parser.require(XmlPullParser.START_TAG, null, "content");
            parser.nextTag();
            while (parser.getEventType() != XmlPullParser.END_TAG) {
                String nodeName = parser.getName();
                if (nodeName.equals("version")) {
                    // Text such as 1.2 parses here. Non-numeric text throws, which skips
                    // versionParsed and is reported through exception.
                    version = Float.parseFloat(parser.nextText());
                    System.out.println("------------" + version);
                } else if (nodeName.equals("msg2User")) {
                    message = parser.nextText();
                    System.out.println("------------" + message);
                } else if (nodeName.equals("store_link")) {
                    store_link = parser.nextText();
                    System.out.println("------------" + store_link);
                } else if (nodeName.equals("isMandate")) {
                    isMandate = Integer.parseInt(parser.nextText());
                    System.out.println("------------" + isMandate);
                } else {
                    parser.skipSubTree();
                }
                parser.nextTag();
            }
            // This is reached only if the whole document parsed. parserDidFinishVer follows either
            // way, after an error has been reported if there was one.
            mRSSListener.versionParsed(message, version, isMandate, store_link);
        } catch (SecurityException ioe) {
            System.out.println(ioe);
            mRSSListener.exception(ioe);            
            System.out.println("Security Exception in parsing version ");
        } catch (Exception e) {
            mRSSListener.exception(e);
            System.out.println("some exception in parsing==" + e);
        } finally {
            if (isr != null)
                isr.close();
            if (conn != null)
                conn.close();
        }
        mRSSListener.parserDidFinishVer();
    }
}
