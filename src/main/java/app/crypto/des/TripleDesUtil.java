/*
 * Performs triple DES (DESede) in CBC mode with PKCS5 padding, exchanging ciphertext as Base64
 * text. Decrypt undoes encrypt only when given the same key string. Both methods rebuild the key
 * and cipher on each call and share no state.
 */
package app.crypto.des;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.apache.commons.codec.binary.Base64;

public class TripleDesUtil {
    public static String decrypt(String message, String myKey) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] keyBytes = myKey.getBytes();

        // DESedeKeySpec uses the first 24 bytes of the key string's platform-charset bytes and
        // throws InvalidKeyException if there are fewer.
        DESedeKeySpec keySpec = new DESedeKeySpec(keyBytes);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
        SecretKey key = keyFactory.generateSecret(keySpec);
        Cipher deCipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        // Fixed 8-byte IV, equal to the one used by encrypt and by the plugin's single-DES calls.
        IvParameterSpec iv = new IvParameterSpec("01234567".getBytes());
        deCipher.init(Cipher.DECRYPT_MODE, key, iv);
        // Base64 is decoded before decryption; a failed padding check throws BadPaddingException
        // to the caller.
        byte[] decryptedBytes = deCipher.doFinal(Base64.decodeBase64(message));

        return new String(decryptedBytes, "utf-8");
    }

    public static String encrypt(String message, String myKey) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] messageBytes = message.getBytes("utf-8");
        byte[] keyBytes = myKey.getBytes();
        DESedeKeySpec keySpec = new DESedeKeySpec(keyBytes);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
        SecretKey key = keyFactory.generateSecret(keySpec);

        Cipher encryptCipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        IvParameterSpec iv = new IvParameterSpec("01234567".getBytes());
        encryptCipher.init(Cipher.ENCRYPT_MODE, key, iv);
        // A 5-byte message pads to one 8-byte block, which Base64 turns into 12 characters; 8
        // bytes pad to 16 bytes, giving 24 characters.
        byte[] encryptedBytes = encryptCipher.doFinal(messageBytes);

        return Base64.encodeBase64String(encryptedBytes);
    }
}
