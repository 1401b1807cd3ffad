/*
 * Converts strings to and from hex-encoded AES cipher text using one fixed 16-byte key held in the
 * class. e encrypts the platform-default bytes of a string and hex-encodes the result. d reverses
 * this by parsing hex, decrypting and building a string with the default charset. Both use
 * Cipher.getInstance("AES"), so mode and padding are the provider's defaults, and text from e
 * reads back through d only with the same key and provider.
 */
package studio.lorbevex.happyquizshow;

import androidx.annotation.Keep;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@Keep
public class abc {
    private static final String HEX = "0123456789ABCDEF";

    /**
     * Sixteen bytes, which AES treats as a 128-bit key; every call builds its key spec from this
     * same array.
     */
    static private byte[] key =
            {'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L',
                    'D', 'E', 'R', '_', 'K', 'E', 'Y', '!'};

    // Decrypts a hex-encoded cipher text
    public static String d(String message)
            throws Exception {
        // Bad hex throws NumberFormatException from toByte, and a wrong length or padding mismatch
        // throws from doFinal.
        byte[] bytesrc= decryptBytes(toByte(message));

        return new String(bytesrc);
    }

    private static byte[] decryptBytes(byte[] raw)
            throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return (cipher.doFinal(raw));
    }

    // Encrypts a text and returns it hex-encoded
    public static String e(String message)
            throws Exception {
        // getRawKey returns the encoded form of the same key array, so e and d share one key.
        byte[] secKey = getRawKey();
        byte[] clear = message.getBytes();
        byte[] encrypted = encryptBytes(secKey, clear);
        return toHex(encrypted);
    }

    private static byte[] encryptBytes(byte[] raw, byte[] clear)
            throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }

    private static byte[] getRawKey()
            throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");

        byte[] raw = skeySpec.getEncoded();

        return raw;
    }

    /**
     * Reads two hex digits per byte, so "3AFF" gives {0x3A, (byte) 0xFF}. A trailing odd digit is
     * ignored, and non-hex characters throw NumberFormatException.
     */
    public static byte[] toByte(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2),
                    16).byteValue();
        }
        return result;
    }

    public static String toHex(byte[] buf) {
        // Null yields an empty string rather than an exception.
        if (buf == null) {
            return "";
        }

        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        return result.toString();
    }

    private static void appendHex(StringBuffer sb, byte b) {
        // The high nibble is shifted down and masked, which discards the sign extension of
        // negative bytes. Byte -1 (0xFF) gives "FF", and 0x0A gives "0A".
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }
}
