/*
 * Stand-in for Huawei's pay utilities (com.android.huawei.pay), part of a billing service that can't be had
 * here: checks a pay result's RSA (SHA1withRSA) signature against the given Base64 public key. A missing or
 * wrong signature fails.
 */
package com.android.huawei.pay.util;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

public class Rsa {

	public static boolean doCheck(String content, String sign, String publicKey) {
		try {
			PublicKey key = KeyFactory.getInstance("RSA")
					.generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initVerify(key);
			signature.update(content.getBytes("UTF-8"));
			return signature.verify(Base64.getDecoder().decode(sign));
		} catch (Exception e) {
			return false;
		}
	}
}
