/*
 * Encrypts and decrypts strings with DES, using a key built from a text key, and carries the
 * cipher text as Base64 text. Both methods build the key the same way. Both return null for a null
 * argument or when any step throws.
 */
package ru.ralledex.ksolitaire.store;

import android.util.Base64;

import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class DataConversion {

	private final String utf = "UTF8";
	private final String des = "DES";

	public DataConversion() {
	}

	public final String encode(String key, String valueToEncode) {
		if (key != null && valueToEncode != null) {
			try {
				byte[] keyAsBytes = key.getBytes(utf);
				// DESKeySpec reads the first 8 bytes of the key's UTF-8 form and throws if there
				// are fewer. The catch turns that into a null result.
				KeySpec myKeySpec = new DESKeySpec(keyAsBytes);
				SecretKeyFactory mySecretKeyFactory = SecretKeyFactory
						.getInstance(des);
				SecretKey key1 = mySecretKeyFactory.generateSecret(myKeySpec);
				byte[] plainTextAsBytes = valueToEncode.getBytes(utf);
				Cipher cipher = Cipher.getInstance(des);
				cipher.init(Cipher.ENCRYPT_MODE, key1);
				byte[] encryptedBytes = cipher.doFinal(plainTextAsBytes);
				return Base64
						.encodeToString(encryptedBytes, Base64.DEFAULT);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public final String decode(String key, String encodedData) {
		if (key != null && encodedData != null) {
			try {
				// Base64 is decoded first, so malformed input fails before any key work and gives
				// null.
				byte[] encryptedData = Base64.decode(
						encodedData, Base64.DEFAULT);
				byte[] keyAsBytes = key.getBytes(utf);
				KeySpec myKeySpec = new DESKeySpec(keyAsBytes);
				SecretKeyFactory mySecretKeyFactory = SecretKeyFactory
						.getInstance(des);
				SecretKey key1 = mySecretKeyFactory.generateSecret(myKeySpec);
				Cipher cipher = Cipher.getInstance(des);
				cipher.init(Cipher.DECRYPT_MODE, key1);
				byte[] dectyptedValue = cipher.doFinal(encryptedData);
				return new String(dectyptedValue);
			} catch (Exception e) {
			}
		}
		return null;
	}

}
