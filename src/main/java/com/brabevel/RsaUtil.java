/*
 * Does RSA encryption and decryption with a single Base64 X.509 public key held in a static field.
 * Input longer than one RSA block is split into chunks, each chunk is run through the cipher, and
 * the outputs are joined. Encrypt takes UTF-8 text and returns Base64, and decrypt does the
 * reverse. Any failure is rethrown as a RuntimeException.
 */
package com.brabevel;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 工具类，提供基于公钥的分段加解密方法
 *
 */
public class RsaUtil {

	/** 服务器公钥（otherconfig.json 的 rsaPublicKey 可替换） */
	public static String rsaPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyGpHWaBbo2VZM6qG0tdJAARUENrvyrFVd+rAEwzJqFL+ffyiKJU+yd1hsTAvVBzGup3Jc8A639cy43ykA/dviES1BOoi3oZA0/fxMZeG9W5OKwbmDBv4y/bfvV0LLCTgz8XanfuoqG1TBUgsyro2qalfz75ZJWFXpOQ+bJYkRvwIDAQAB";

	/**
	 * 获取公钥
	 *
	 * @param publicKeyStr Base64 编码的字串
	 * @return RSAPublicKey
	 */

	public static RSAPublicKey parsePublicKey(String publicKeyStr) throws NoSuchAlgorithmException, InvalidKeySpecException {
		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
		// The string is Base64-decoded into the DER bytes of an X.509 SubjectPublicKeyInfo, which
		// the RSA KeyFactory turns into the key.
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(publicKeyStr, Base64.DEFAULT));
		return (RSAPublicKey)keyFactory.generatePublic(keySpec);
	}

	/**
	 * 解密字符串
	 */
	public static String decrypt(String encryptedString) {
		try {
			RSAPublicKey nginxPublicKey = parsePublicKey(rsaPublicKey);
			Cipher chiper = Cipher.getInstance("RSA/ECB/PKCS1Padding");  //使用了PKCS1Padding
			chiper.init(Cipher.DECRYPT_MODE, nginxPublicKey);
			// The key's modulus bit length sets the chunk size for cipherInBlocks. The joined
			// plaintext bytes are read as UTF-8.
			return new String(cipherInBlocks(chiper, Cipher.DECRYPT_MODE, Base64.decode(encryptedString, Base64.DEFAULT),
				nginxPublicKey.getModulus().bitLength()), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			// The exception message includes the full input string.
			throw new RuntimeException("解密字符串[" + encryptedString + "]时遇到异常", e);
		}
	}

	/**
	 * 加密字符串
	 */
	public static String encrypt(String stringToEncrypt) {
		try {
			RSAPublicKey publicKey = parsePublicKey(rsaPublicKey);
			Cipher chiper = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			chiper.init(Cipher.ENCRYPT_MODE, publicKey);
			// Base64.DEFAULT inserts line breaks into long output.
			return Base64.encodeToString(cipherInBlocks(chiper, Cipher.ENCRYPT_MODE, stringToEncrypt.getBytes("UTF-8"),
				publicKey.getModulus().bitLength()), Base64.DEFAULT);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("加密字符串[" + stringToEncrypt + "]时遇到异常", e);
		}
	}

	public static byte[] cipherInBlocks(Cipher chiper, int opmode, byte[] datas, int keySize) {
		// PKCS#1 v1.5 padding uses 11 bytes of each block. For a 1024-bit modulus, encryption
		// therefore reads 117-byte chunks and decryption reads full 128-byte blocks.
		int blockSize = opmode == Cipher.DECRYPT_MODE ? keySize / 8 : keySize / 8 - 11;
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		int j=0;
		try {
			// Example with 117-byte chunks: 300 input bytes are processed as 117, 117 and 66
			// bytes, giving three 128-byte outputs, or 384 bytes. Empty input skips the loop and
			// returns an empty array.
			while (datas.length > j * blockSize) {
				byte[] doFinal;
				// Full chunks are used while more than one block remains. The final call takes
				// whatever is left.
				if ((datas.length - j * blockSize) > blockSize) {
					doFinal = chiper.doFinal(datas, j * blockSize, blockSize);
				} else {
					doFinal = chiper.doFinal(datas, j * blockSize, datas.length - j * blockSize);
				}
				bout.write(doFinal, 0, doFinal.length);
				j++;
			}
		} catch (Exception e) {
			throw new RuntimeException("加解密阀值为[" + blockSize + "]的数据时发生异常", e);
		}
		byte[] result = bout.toByteArray();
		try {
			bout.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}
}
