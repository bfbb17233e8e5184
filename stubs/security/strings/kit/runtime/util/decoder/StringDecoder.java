/*
 * Stand-in for the string-obfuscation runtime the first commit imports (under 21 package names, all pointed here).
 * It does not decode: decode hands back the text it is given, unchanged, so every hidden value stays hidden.
 */
package security.strings.kit.runtime.util.decoder;

public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String text) {
        return text;
    }
}
