/*
 * Tests a string for being null or having zero length.
 */
package com.taltato.library.androidlibraryutils;

public class StringUtils {

    public static boolean isEmpty(String string) {
        return (string == null) || (string.equals(new String()));
    }
}
