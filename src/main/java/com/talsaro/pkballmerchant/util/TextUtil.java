/*
 * Turns text into the lower-case hexadecimal MD5 digest of its UTF-8 bytes, always 32 characters
 * long.
 */
package com.talsaro.pkballmerchant.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * <p>文本工具类</p>
 */
public class TextUtil {

	/**
	 * MD5加密
	 * @param text 要加密的文本
	 * @return 返回UTF-8字节的MD5摘要，小写十六进制
	 */
	public static String encrypt(String text) {
		try {
			// A null text fails here with a NullPointerException, before any digest is taken.
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff keeps negative bytes from sign-extending, so byte -1 prints as
				// "ff" and every byte gives exactly two digits.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// MD5 and UTF-8 are both required on every Java platform, so the checked exceptions
			// are only rethrown unchecked.
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
