/*
 * Runs LeaderBoardParser and MoreGamesParser against feeds served by a local HttpServer, with the
 * test itself as their XmlCallback. Each test hands its feed text to url, which appends it to the
 * static feeds list and returns a URL whose path is that feed's index; the server handler looks
 * the index up and sends the text. Parsed items arrive through MoreGamesItemParsed into items, and
 * MoreGamesParseDidFinish sets finished, so each test asserts on both once parse returns.
 */
package com.ralnedex.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ParsersTest implements XmlCallback {

    static HttpServer server;
    static final List<String> feeds = new ArrayList<>();
    final List<MoreGamesDataType> items = new ArrayList<>();
    boolean finished;

    /** Serves each feed at its index, as the parsers read it over HTTP. */
    @BeforeClass
    public static void serve() throws Exception {
        // Port 0 lets the system pick a free port; url reads the chosen one back through
        // getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The path after the slash is the feed's index, so /1 serves the second feed added by
            // url.
            byte[] body = feeds.get(Integer.parseInt(path.substring(1))).getBytes(StandardCharsets.UTF_8);
            // Giving the body length here sends the response with a fixed Content-Length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
    }

    private String url(String feed) {
        // feeds is static and only grows, so every feed added in this class keeps a distinct
        // index.
        feeds.add(feed);
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + (feeds.size() - 1);
    }

    @Test
    public void leaderBoardTakesUsersInAnyCaseAndSkipsOtherTags() throws Exception {
        LeaderBoardParser parser = new LeaderBoardParser();
        parser.setRSSListener(this);
        // Both USER and user are expected to become items, while title, extra and the x nested in
        // it are passed over.
        parser.parse(url("<content><title>top</title><USER><device>A</device><extra><x/></extra>"
                + "<Rank>1</Rank><Score>90</Score></USER><user><Score>40</Score></user></content>"));
        assertTrue(finished);
        assertEquals(2, items.size());
        assertEquals("A", items.get(0).getDeviceName());
        assertEquals(90, items.get(0).getScore());
        // The second user has no device tag, so its device name is expected to be the empty
        // string, not null.
        assertEquals("", items.get(1).getDeviceName());
        assertEquals(40, items.get(1).getScore());
    }

    @Test
    public void moreGamesTakesOnlyExactAppTagsAndSkipsOtherTags() throws Exception {
        MoreGamesParser parser = new MoreGamesParser();
        parser.setRSSListener(this);
        // App in another case is expected to be ignored, as is Name inside the app, so only the
        // lower-case app and name tags count.
        parser.parse(url("<content><App><name>no</name></App><app><name>Rally</name><Name>no</Name>"
                + "<id>7</id><imageurl>http://i/7.png</imageurl><desc>Fast</desc></app></content>"));
        assertTrue(finished);
        assertEquals(1, items.size());
        assertEquals("Rally", items.get(0).getAppName());
        assertEquals("7", items.get(0).getAppId());
        assertEquals("http://i/7.png", items.get(0).getAppImage());
        assertEquals("Fast", items.get(0).getAppDesc());
    }

    @Test
    public void aBrokenFeedStillReportsItsEnd() throws Exception {
        LeaderBoardParser board = new LeaderBoardParser();
        board.setRSSListener(this);
        // The feed breaks off inside the second user; the first, complete user is still expected
        // as an item and the finish callback must still fire.
        board.parse(url("<content><user><device>A</device><Score>5</Score></user><user><device>B"));
        assertTrue(finished);
        assertEquals(1, items.size());
        // finished is reset so the second parser's finish is seen on its own, but items is not
        // cleared: the final size of 1 means the app under a list root adds nothing.
        finished = false;
        MoreGamesParser more = new MoreGamesParser();
        more.setRSSListener(this);
        more.parse(url("<list><app><name>x</name></app></list>"));
        assertTrue(finished);
        assertEquals(1, items.size());
    }

    public void MoreGamesItemParsed(MoreGamesDataType item) {
        items.add(item);
    }

    public void MoreGamesParseDidFinish() {
        finished = true;
    }

    /**
     * Reported exceptions are ignored; these tests go by finished and items instead.
     */
    public void MoreGamesParserException(Exception e) {
    }
}
