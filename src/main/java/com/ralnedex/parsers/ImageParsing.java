package com.ralnedex.parsers;

import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;

/**
 * Reads images over HTTP for the more-games feed.
 */
public class ImageParsing {

    private static Hashtable images = new Hashtable();

    /**
     * Each url is read once and kept, since the screen asks for its image on every frame. Gives
     * null when the image cannot be read.
     */
    public static Image getImageFromUrl(String url) {
        Image image = (Image) images.get(url);
        if (image != null) {
            return image;
        }
        HttpConnection conn = null;
        InputStream in = null;
        try {
            conn = (HttpConnection) Connector.open(url);
            in = conn.openInputStream();
            image = Image.createImage(in);
            images.put(url, image);
        } catch (Exception e) {
            System.out.println("caught while reading image " + url + ": " + e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception e) {
            }
        }
        return image;
    }
}
