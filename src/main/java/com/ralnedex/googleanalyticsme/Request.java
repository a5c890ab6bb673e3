/*
 * Declares one method, url, which maps a hostname to a string.
 */
package com.ralnedex.googleanalyticsme;

public interface Request {

    public String url(String hostname);
}
