// Stand-in for the string-hiding runtime (not to be had): it decodes nothing, it returns the data bytes as a string.
package com.oct.ytr.xs.cl;

import java.nio.charset.StandardCharsets;

public class CipherUtil {
    public static class Decoder {
        public static String decode(byte[] data, byte[] key) {
            return new String(data, StandardCharsets.UTF_8);
        }

        public static String decrypt(byte[] data, byte[] key) {
            return decode(data, key);
        }
    }
}
