/*
 * Receives each parsed entry, a finish signal and errors from the parsers.
 */
package com.ralnedex.parsers;

public interface XmlCallback {

    public void MoreGamesItemParsed(MoreGamesDataType moregamesdata);

    public void MoreGamesParseDidFinish();

    public void MoreGamesParserException(Exception e);
}
