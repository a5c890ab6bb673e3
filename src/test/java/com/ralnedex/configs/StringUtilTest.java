/*
 * Checks StringUtil.split on a comma list, on empty pieces between and after separators, on text
 * with no separator, and on a separator two characters long.
 */
package com.ralnedex.configs;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class StringUtilTest {

    @Test
    public void splitKeepsEmptyPiecesAndTheLastOne() {
        assertArrayEquals(new String[] { "0.05", "5000", "30" }, StringUtil.split("0.05,5000,30", ","));
        assertArrayEquals(new String[] { "3", "", "2", "" }, StringUtil.split("3::2:", ":"));
        assertArrayEquals(new String[] { "MicroEmulator" }, StringUtil.split("MicroEmulator", "/"));
        assertArrayEquals(new String[] { "a", "b" }, StringUtil.split("a//b", "//"));
    }
}
