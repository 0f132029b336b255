/*
 * Stand-in for the Alipay SDK helpers (com.lorlarel.alipay2), glue to the Alipay billing SDK that can't be
 * had here: signs an order with the merchant's RSA private key (PKCS#8, Base64,
 * SHA1withRSA). A key that does not decode signs nothing: the answer is null.
 */
package com.lorlarel.alipay2;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

public class Rsa {

	public static String sign(String content, String privateKey) {
		try {
			PrivateKey key = KeyFactory.getInstance("RSA")
					.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey)));
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initSign(key);
			signature.update(content.getBytes("UTF-8"));
			return Base64.getEncoder().encodeToString(signature.sign());
		} catch (Exception e) {
			return null;
		}
	}
}
