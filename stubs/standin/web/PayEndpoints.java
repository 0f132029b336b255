package standin.web;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the pay endpoints of the SDK's web server (the pro config's getShopListUrl,
 * getPayTypeLisUrl, chargeUrl, orderUrl, payListUrl and the SMS order's sendUrl). The shop list and its pay types come from
 * shoplist.json beside this file; the shop list holds the products that one of the client's pay modules (the
 * request's sdkPackageKeys) can pay. A charge opens an order for a listed product and hands the
 * channel its order data; billing can't be had here, so no order is paid unless a test marks it (paid): the order
 * query and the SMS order report answer 3 (pay failed) and the pay records show each order's status (and
 * the product's ChargeType). Nothing is credited.
 */
public class PayEndpoints {
	private final JSONArray products;
	private final Map<String, JSONObject> orders = new LinkedHashMap<String, JSONObject>();
	/** The pay endpoints mounted on each SDK web server. */
	private static final Map<SdkWebServer, PayEndpoints> mounted = new WeakHashMap<SdkWebServer, PayEndpoints>();

	public PayEndpoints(File shopList) throws IOException, JSONException {
		products = new JSONArray(new String(Files.readAllBytes(shopList.toPath()), StandardCharsets.UTF_8));
	}

	/** Adds the pay endpoints to the server; the shop list from the system property sdkweb.shop or the default file. */
	public static void register(SdkWebServer web) {
		try {
			new PayEndpoints(new File(System.getProperty("sdkweb.shop", "stubs/standin/web/shoplist.json"))).registerOn(web);
		} catch (Exception e) {
			System.out.println("[SdkWebServer] no shop list: " + e);
		}
	}

	/** The pay endpoints mounted on the server (their order book), or null. */
	public static PayEndpoints on(SdkWebServer web) {
		return mounted.get(web);
	}

	/** Marks an order paid: a test's own call, as billing would report it. */
	public void paid(String statement) throws JSONException {
		orders.get(statement).put("status", 1);
	}

	public void registerOn(SdkWebServer web) {
		mounted.put(web, this);
		web.register("/sdk/GetShopList", form -> new JSONObject().put("Status", 1).put("Info", "")
				.put("IsRefresh", 0).put("CacheSec", 600).put("ProductList", payable(form.get("sdkPackageKeys"))).toString());
		web.register("/sdk/payTypeList", form -> payTypes().toString());
		web.register("/sdk/charge", this::charge);
		web.register("/sdk/order", this::order);
		web.register("/sdk/payList", this::payList);
		web.register("/sdk/smsOrder", form -> new JSONObject().put("result", 3).toString());
	}

	/** The products that one of the client's pay modules (its sdkPackageKeys, "NAME|NAME|") can pay. */
	private JSONArray payable(String clientKeys) throws JSONException {
		JSONArray list = new JSONArray();
		for (int i = 0; i < products.length(); i++) {
			for (String key : products.getJSONObject(i).getString("SdkPackageKey").split("\\|")) {
				if (clientKeys != null && ("|" + clientKeys).contains("|" + key + "|")) {
					list.put(products.getJSONObject(i));
					break;
				}
			}
		}
		return list;
	}

	private JSONObject payTypes() throws JSONException {
		Map<Integer, JSONObject> types = new LinkedHashMap<Integer, JSONObject>();
		for (int i = 0; i < products.length(); i++) {
			JSONObject p = products.getJSONObject(i);
			types.put(p.getInt("SdkPackageId"), new JSONObject().put("SdkPackageId", p.getInt("SdkPackageId"))
					.put("SdkPackageKey", p.getString("SdkPackageKey")).put("SdkPackageTitle", p.getString("SdkPackageTitle")));
		}
		return new JSONObject().put("result", 0).put("payTypes", new JSONArray(types.values()));
	}

	private JSONObject product(String productId) throws JSONException {
		for (int i = 0; i < products.length(); i++) {
			if (products.getJSONObject(i).getString("ProductId").equals(productId)) {
				return products.getJSONObject(i);
			}
		}
		return null;
	}

	private String charge(Map<String, String> form) throws JSONException {
		JSONObject request = new JSONObject(form.get("product") == null ? "{}" : form.get("product"));
		JSONObject product = product(request.optString("productid"));
		String payType = request.optString("payType");
		if (product == null || payType.length() == 0) {
			return new JSONObject().put("result", 4).put("payType", payType).put("clientExData", "{}").toString();
		}
		String statement = UUID.randomUUID().toString().replace("-", "");
		long now = System.currentTimeMillis() / 1000;
		JSONObject third = new JSONObject().put("noncestr", statement.substring(0, 16)).put("package", "Sign=WXPay")
				.put("partnerid", "standin").put("prepayid", "wx" + statement).put("timestamp", String.valueOf(now))
				.put("sign", statement.substring(16)).put("propsType", "4");
		// the other channels read their order data from the same thirdStatement, each under its own keys
		for (String key : new String[] { "productName", "productDesc", "productDes", "goodsInf", "gameName" })
			third.put(key, product.getString("ProductName"));
		for (String key : new String[] { "notifyURL", "notifyUrl", "signature", "MerId", "merPriv", "expand", "inputchannel", "channel" })
			third.put(key, "");
		third.put("price", product.getInt("Price")).put("amount", String.valueOf(product.getInt("Price"))).put("orderId", statement)
				.put("transNo", statement).put("goodsId", product.getString("ProductId")).put("productCode", product.getString("ProductId"))
				.put("merDate", String.valueOf(now)).put("roleName", request.optString("roleName")).put("Boolean", false);
		orders.put(statement, new JSONObject().put("statement", statement).put("roleName", request.optString("roleName"))
				.put("productId", product.getString("ProductId")).put("payType", payType).put("cost", product.getInt("Price"))
				.put("coins", product.getLong("ChargeNum")).put("chargeType", product.getInt("ChargeType")).put("status", 0).put("time", now));
		return new JSONObject().put("result", 0).put("payType", payType).put("statement", statement)
				.put("cost", product.getInt("Price")).put("coins", product.getLong("ChargeNum"))
				.put("payCode", product.getString("ProductId") + ",001").put("sendCode", "").put("count", 1)
				.put("clientExData", "{}").put("thirdStatement", payType.startsWith("ALIPAY") ? "partner=\"\"&seller=\"\"&out_trade_no=\""
						+ statement + "\"&subject=\"" + product.getString("ProductName") + "\"&total_fee=\"" + product.getInt("Price")
						+ "\"&notify_url=\"\"&sign_type=\"RSA\"&sign=\"\"" : third.toString()).toString();
	}

	private String order(Map<String, String> form) throws JSONException {
		JSONObject request = new JSONObject(form.get("order") == null ? "{}" : form.get("order"));
		return new JSONObject().put("statement", request.optString("statement")).put("result", 3).toString();
	}

	private String payList(Map<String, String> form) throws JSONException {
		JSONObject request = new JSONObject(form.get("payInfo") == null ? "{}" : form.get("payInfo"));
		JSONArray names = request.optJSONArray("roleName");
		JSONArray list = new JSONArray();
		for (JSONObject order : orders.values()) {
			for (int i = 0; names != null && i < names.length(); i++) {
				if (names.getString(i).equals(order.getString("roleName"))) {
					list.put(order);
				}
			}
		}
		return new JSONObject().put("result", 0).put("data", list).toString();
	}
}
