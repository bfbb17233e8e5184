/*
 * Stand-in for the second string-obfuscation runtime (used by CommonMethods). It does not decode:
 * SCDec hands back the text it is given, unchanged; the key is not used.
 */
package com.haxapps;

public final class LSCObj {

    private LSCObj() {
    }

    public static String SCDec(String text, String key) {
        return text;
    }
}
