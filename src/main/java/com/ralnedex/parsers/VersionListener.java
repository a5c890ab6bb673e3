/*
 * Receives the parsed version details, then a finish signal, or errors.
 */
package com.ralnedex.parsers;

public interface VersionListener {

    public void versionParsed(String message, float version, int isMandate, String store_link);

    public void parserDidFinishVer();

    public void exception(Exception e);
}
