/*
 * Encrypts and decrypts text with single DES in CBC mode and PKCS5 padding, carrying ciphertext as
 * uppercase hex. The constructor derives the per-instance key and sets the IV, which is a static
 * field, so every instance uses the IV of the most recent construction. Encrypt then hex-encodes
 * its output through toHexString, and decrypt hex-decodes its input through fromHexString.
 */
package app.crypto.des;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher {
    /**
     * Assigned last in the constructor, so it stays null when any earlier step throws.
     */
    private SecretKey key = null;
    static AlgorithmParameterSpec iv;

    public DesCipher(final String keyString, final String ivString) {
        try {
            final byte[] keyByte = keyString.getBytes();
            final byte[] ivByte = ivString.getBytes();
            // DESKeySpec takes the first 8 key bytes and throws on fewer.
            DESKeySpec desKeySpec = new DESKeySpec(keyByte);
            iv = new IvParameterSpec(ivByte);
            final SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            key = factory.generateSecret(desKeySpec);
        } catch (Exception exception) {
        }
    }

    public static String toHexString(final byte[] buf) {
        StringBuilder hexString = new StringBuilder();
        if ((buf != null) && (buf.length > 0)) {
            for (int i = 0; i < buf.length; i++) {
                // Masking with 0xff maps a negative byte into 0-255: -5 becomes 251, printed FB;
                // 10 prints A and gets a leading 0.
                String str = Integer.toHexString(buf[i] & 0xff).toUpperCase();
                if (str.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(str);
            }
        } else {
            return null;
        }
        return hexString.toString();
    }

    public static byte[] fromHexString(final String hex) {
        // Two characters make one byte, so an odd-length string's last character is dropped:
        // "0AFF" gives 0x0A, 0xFF.
        int len = hex.length() / 2;
        final byte[] b = new byte[len];
        char[] cArr = hex.toCharArray();
        for (int i = 0; i < len; i++) {
            final int pos = i * 2;
            int result = (hexDigitToByte(cArr[pos]) << 4) | (hexDigitToByte(cArr[pos + 1]));
            b[i] = (byte) result;
        }
        return b;
    }

    private static byte hexDigitToByte(final char c) {
        // Lookup ignores case; any other character gives -1.
        return (byte) "0123456789ABCDEF".indexOf(Character.toUpperCase(c));
    }

    public String decrypt(String message) {
        try {
            final Cipher decryptCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            decryptCipher.init(Cipher.DECRYPT_MODE, key, iv);
            final byte[] decryptedBytes = decryptCipher.doFinal(fromHexString(message));
            return new String(decryptedBytes, "UTF-8");
        } catch (final Exception e) {
            // Every checked or runtime failure is rethrown as IllegalArgumentException wrapping
            // the cause.
            throw new IllegalArgumentException(e);
        }
    }

    public String encrypt(String message) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        final Cipher encryptCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        encryptCipher.init(Cipher.ENCRYPT_MODE, key, iv);
        // Padding rounds up to whole 8-byte blocks: "abc" (3 bytes) yields 8 bytes, 16 hex
        // characters, and an 8-byte message yields 16 bytes.
        return toHexString(encryptCipher.doFinal(message.getBytes("utf-8")));
    }
}
