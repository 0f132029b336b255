/*
 * Turns a JSON response holding a ProductList array into shop structures in three ways.
 * parseProductMap groups rows into a HashMap keyed by unnamed.ShopProduct with an ArrayList of
 * unnamed.PayType per key, and parsePayTypeMap builds the reverse, keyed by PayType and listing
 * products. Both find an existing key by a linear scan through findMatchingProduct or
 * findMatchingPayType. parseMallList instead refills the shared list
 * OGSDKShopData.getInstance().mall_list with flat ShopProduct rows. All three methods catch any
 * exception, print its stack trace and keep whatever was parsed before it.
 */
package dravovan;

import com.og.unite.common.OGSdkPub;
import com.og.unite.shop.OGSDKShopCenter;
import com.og.unite.shop.bean.OGSDKShopData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static helpers and no state of its own; the shared state it touches is the mall_list
 * singleton and the shop center's isForceRefresh flag.
 */
public class ShopDataParser {
	// 查找SdkPackageId和扩展数据都相同的支付方式键
	private static unnamed.PayType findMatchingPayType(Map map, unnamed.PayType tag) {
		// Scans every entry instead of calling map.get, so a key matches only on equal
		// getSdkPackageId (compared with ==) and equal getExtendData, and the first such key wins.
		// A null or empty map returns null at once.
		if (map != null && map.size() > 0) {
			Iterator it = map.entrySet().iterator();
			Map.Entry pairs = null;
			while (it.hasNext()) {
				pairs = (Map.Entry) it.next();
				if (((unnamed.PayType) pairs.getKey()).getSdkPackageId() == tag
						.getSdkPackageId()
						&& ((unnamed.PayType) pairs.getKey()).getExtendData()
								.equals(tag.getExtendData()))
					return (unnamed.PayType) pairs.getKey();
			}
		}
		// Null tells the caller to open a new group for this pay type.
		return null;
	}

	// 查找ProductId和扩展数据都相同的商品键
	private static unnamed.ShopProduct findMatchingProduct(Map map, unnamed.ShopProduct tag) {
		// Same scan as findMatchingPayType, but products match on equal getProductId strings and
		// equal getExtendData, so one ProductId forms several groups when its extend data differs.
		// Each lookup walks all keys, so building a map of n rows costs on the order of n²
		// comparisons.
		if (map != null && map.size() > 0) {
			Iterator it = map.entrySet().iterator();
			Map.Entry pairs = null;
			while (it.hasNext()) {
				pairs = (Map.Entry) it.next();
				if (((unnamed.ShopProduct) pairs.getKey()).getProductId().equals(tag.getProductId())
						&& ((unnamed.ShopProduct) pairs.getKey()).getExtendData()
						.equals(tag.getExtendData()))
					return (unnamed.ShopProduct) pairs.getKey();
			}
		}
		return null;
	}
	
	/**
	 * Returns null when response is null or shorter than two characters; otherwise a map from
	 * ShopProduct to the PayType rows offered for it. productExt picks which field becomes the
	 * product's extend data and so how rows group: with "ChargeType", two rows with ProductId
	 * "p1", ChargeType 1 and SdkPackageId 5 and 7 share key (p1, "1") holding both pay types,
	 * while a third p1 row with ChargeType 2 opens key (p1, "2").
	 */
	@SuppressWarnings("unchecked")
	public static Map parseProductMap(String response, String productExt) {
		// Stays null for short input, so callers must handle a null result as well as an empty
		// map.
		Map map = null;
		if (response != null && response.length() >= 2) {
			unnamed.ShopProduct mTempProduct = null;
			unnamed.PayType mTempPayType = null;
			map = new HashMap();
			// These defaults are overwritten on every row before use, because each field below is
			// read with a get call that throws when its key is missing.
			String mProductId = "";// 充值包ID
			String mProductName = "";// 充值包商品名
			String mProductDesc = "";// 充值包商品描述
			String mProductDetails = "";// 充值包商品详细描述
			String mProductQuick = "";// 充值包快捷短句
			int mProductIndex = -1;// 排序顺序
			String mProductCustom = "";// 扩展信息
			float mPrice = -1;// 商品价格
			long mChargeNum = -1;// 充值数目
			int mChargeType = -1;// 计费类型
			int mIsQuickPay = -1;// 是否使用快捷支付
			String mImgUrl = "";// 充值包图片地址
			int mSdkPackageId = -1;// 充值方式
			String mSdkPackageKey = "";// 支付方式标识
			String mSdkPackageTitle = "";// 充值方式名称
			String mSdkPackageNote = "";// 充值方式描述
			int mSdkPackageIndex = -1;// 充值方式排列顺序
			String mSdkPackageImgUrl = "";// 充值方式图片地址
			JSONArray jsArray = null;
			try {
				final String JSON_ROOT = "ProductList";
				JSONObject jsroot = new JSONObject(response);
				// getJSONArray throws when ProductList is absent or not an array; the catch then
				// leaves the map empty and it is returned, not null.
				jsArray = (jsroot.getJSONArray(JSON_ROOT));
				OGSdkPub.writeFileLog(1,
						"[getDataProduct]jsArray = " + jsArray.length()
								+ "//str == " + productExt);
				final String product_id = "ProductId";
				if (jsArray.length() > 0) {
					for (int i = 0; i < jsArray.length(); i++) {
						// Fresh objects on each row, because they become map keys or list entries
						// and must not be shared between rows.
						mTempProduct = new unnamed.ShopProduct();
						mTempPayType = new unnamed.PayType();
						mProductId = jsArray.getJSONObject(i).getString(
								product_id);
						// 充值包商品名
						mProductName = jsArray.getJSONObject(i).getString(
								"ProductName");
						// 充值包商品描述
						mProductDesc = jsArray.getJSONObject(i).getString(
								"ProductDesc");
						// 充值包商品详细描述
						mProductDetails = jsArray.getJSONObject(i).getString(
								"ProductDetails");
						// 充值包快捷短句
						mProductQuick = jsArray.getJSONObject(i).getString(
								"ProductQuick");
						// 排序顺序
						mProductIndex = jsArray.getJSONObject(i).getInt(
								"ProductIndex");
						// 扩展信息
						mProductCustom = jsArray.getJSONObject(i).getString(
								"ProductCustom");
						// 商品价格
						mPrice = (float) jsArray.getJSONObject(i).getDouble("Price");
						// 充值数目
						mChargeNum = jsArray.getJSONObject(i).getLong(
								"ChargeNum");
						// 计费类型
						mChargeType = jsArray.getJSONObject(i).getInt(
								"ChargeType");
						// 是否使用快捷支付
						mIsQuickPay = jsArray.getJSONObject(i).getInt(
								"IsQuickPay");
						// 充值包图片地址
						mImgUrl = jsArray.getJSONObject(i).getString("ImgUrl");
						// 充值方式
						mSdkPackageId = jsArray.getJSONObject(i).getInt(
								"SdkPackageId");
						// 支付方式标识
						mSdkPackageKey = jsArray.getJSONObject(i).getString(
								"SdkPackageKey");
						// 充值方式名称
						mSdkPackageTitle = jsArray.getJSONObject(i).getString(
								"SdkPackageTitle");
						// 充值方式描述
						mSdkPackageNote = jsArray.getJSONObject(i).getString(
								"SdkPackageNote");
						// 充值方式排列顺序
						mSdkPackageIndex = jsArray.getJSONObject(i).getInt(
								"SdkPackageIndex");
						mSdkPackageImgUrl = jsArray.getJSONObject(i)
								.getString("SdkPackageImgUrl");

						// 是否需要二次确认
						if (!jsArray.getJSONObject(i).isNull(
								"IsSecondConfirm")) {
							// org.json's isNull is true both for a missing key and for JSON null,
							// so IsSecondConfirm is optional and is copied to both objects only
							// when it holds a value.
							int isSecondConfirm = jsArray.getJSONObject(i)
									.getInt("IsSecondConfirm");
							mTempProduct.setIsSecondConfirm(isSecondConfirm);
							mTempPayType.setIsSecondConfirm(isSecondConfirm);
						}
						mTempProduct.setProductId(mProductId);
						mTempProduct.setProductName(mProductName);
						mTempProduct.setProductDesc(mProductDesc);
						mTempProduct.setProductDetails(mProductDetails);
						mTempProduct.setProductQuick(mProductQuick);
						mTempProduct.setProductIndex(mProductIndex);
						mTempProduct.setProductCustom(mProductCustom);
						mTempProduct.setPrice(mPrice);
						mTempProduct.setChargeNum(mChargeNum);
						mTempProduct.setChargeType(mChargeType);
						mTempProduct.setIsQuickPay(mIsQuickPay);
						mTempProduct.setImgUrl(mImgUrl);
						// The pay type also receives ProductCustom, so each PayType in a list
						// keeps the custom data of the row it came from.
						mTempPayType.setSdkPackageId(mSdkPackageId);
						mTempPayType.setSdkPackageKey(mSdkPackageKey);
						mTempPayType.setSdkPackageTitle(mSdkPackageTitle);
						mTempPayType.setSdkPackageNote(mSdkPackageNote);
						mTempPayType.setSdkPackageIndex(mSdkPackageIndex);
						mTempPayType.setSdkPackageImgUrl(mSdkPackageImgUrl);
						mTempPayType.setProductCustom(mProductCustom);

						// Extend data is the grouping key: ChargeType and IsQuickPay become their
						// decimal text and Price the float's text, so 6 becomes "6.0"; any other
						// productExt leaves it unset. A null productExt throws here, the catch
						// ends parsing, and an empty map is returned.
						if (productExt.equals("ChargeType")) {
							mTempProduct
									.setExtendData(String.valueOf(mChargeType));
						} else if (productExt.equals("IsQuickPay")) {
							mTempProduct
									.setExtendData(String.valueOf(mIsQuickPay));
						} else if (productExt.equals("Price")) {
							mTempProduct.setExtendData(String.valueOf(mPrice));
						}
						// A hit returns the existing key object, which is then used for the lookup
						// instead of the new product.
						unnamed.ShopProduct tempProduct = findMatchingProduct(map,
								mTempProduct);
						// First row with this ProductId and extend data: the new product becomes a
						// key with a one-element list.
						if (tempProduct == null) {
							ArrayList mList = new ArrayList();
							mList.add(mTempPayType);
							map.put(mTempProduct, mList);
						} else {
							// Appends only when the lookup yields a list; otherwise this row's pay
							// type is dropped with no log.
							if (map.get(tempProduct) != null) {
								((ArrayList) map.get(tempProduct))
										.add(mTempPayType);
							}
						}
						// Logged per row, so the size shows how many distinct groups exist after
						// row i.
						OGSdkPub.writeFileLog(1,
								"[getDataProduct]for mMap= " + map.size() + "[i]"
										+ i + "///mTempProduct == "
										+ mTempProduct.toString()
										+ "//mTempPayType == "
										+ mTempPayType.toString());
					}
				} else {
					// An empty ProductList sets the shop center's isForceRefresh flag, and the
					// empty, non-null map is still returned.
					OGSDKShopCenter.getInstance().isForceRefresh = true;
				}

				OGSdkPub.writeFileLog(1, "[getDataProduct]end mMap= "
						+ map.size());
			} catch (Exception e) {
				// Any missing field, wrong type or bad JSON lands here; rows parsed before the
				// failing one stay in the map and later rows are never read.
				e.printStackTrace();
			}
		}
		return map;
	}
	
	/**
	 * Replaces the contents of OGSDKShopData's mall_list with one ShopProduct per row. Rows that
	 * have SdkPackageTag must also include the extra grouping and menu fields, or parsing stops.
	 */
	public static void parseMallList(String mallstr) {
		String mProductId = "";// 充值包ID
		String mProductName = "";// 充值包商品名
		String mProductDesc = "";// 充值包商品描述
		String mProductDetails = "";// 充值包商品详细描述
		String mProductQuick = "";// 充值包快捷短句
		int mProductIndex = -1;// 排序顺序
		String mProductCustom = "";// 扩展信息
		float mPrice = -1;// 商品价格
		long mChargeNum = -1;// 充值数目
		int mChargeType = -1;// 计费类型
		int mIsQuickPay = -1;// 是否使用快捷支付
		String mImgUrl = "";// 充值包图片地址
		int mSdkPackageId = -1;// 充值方式
		String mSdkPackageKey = "";// 支付方式标识
		String mSdkPackageTitle = "";// 充值方式名称
		String mSdkPackageNote = "";// 充值方式描述
		int mSdkPackageIndex = -1;// 充值方式排列顺序
		String mSdkPackageImgUrl = "";// 充值方式图片地址
		JSONArray jsArray = null;
		OGSdkPub.writeFileLog(1, "shop-->    initMallData = " + mallstr);
		try {
			final String JSON_ROOT = "ProductList";
			// If the input is not a JSON object or lacks ProductList, the exception fires before
			// the clear below, so mall_list keeps its earlier contents.
			JSONObject jsroot = new JSONObject(mallstr);
			jsArray = (jsroot.getJSONArray(JSON_ROOT));
			final String product_id = "ProductId";
			// Cleared only after ProductList was found, so any parsable response replaces the
			// shared list, even when it turns out empty.
			if (!OGSDKShopData.getInstance().mall_list.isEmpty()) {
				OGSDKShopData.getInstance().mall_list.clear();
			}
			if (jsArray.length() > 0) {
				for (int i = 0; i < jsArray.length(); i++) {
					// Uses the plain ShopProduct type, not unnamed.ShopProduct, and stores the
					// pay-type fields on the product itself since nothing is grouped here.
					ShopProduct mTempProduct = new ShopProduct();
					mProductId = jsArray.getJSONObject(i).getString(product_id);
					// 充值包商品名
					mProductName = jsArray.getJSONObject(i).getString(
							"ProductName");
					// 充值包商品描述
					mProductDesc = jsArray.getJSONObject(i).getString(
							"ProductDesc");
					// 充值包商品详细描述
					mProductDetails = jsArray.getJSONObject(i).getString(
							"ProductDetails");
					// 充值包快捷短句
					mProductQuick = jsArray.getJSONObject(i).getString(
							"ProductQuick");
					// 排序顺序
					mProductIndex = jsArray.getJSONObject(i).getInt(
							"ProductIndex");
					// 扩展信息
					mProductCustom = jsArray.getJSONObject(i).getString(
							"ProductCustom");
					// 商品价格
					mPrice = (float) jsArray.getJSONObject(i).getDouble("Price");
					// 充值数目
					mChargeNum = jsArray.getJSONObject(i).getLong("ChargeNum");
					// 计费类型
					mChargeType = jsArray.getJSONObject(i).getInt("ChargeType");
					// 是否使用快捷支付
					mIsQuickPay = jsArray.getJSONObject(i).getInt("IsQuickPay");
					// 充值包图片地址
					mImgUrl = jsArray.getJSONObject(i).getString("ImgUrl");
					// 充值方式
					mSdkPackageId = jsArray.getJSONObject(i).getInt(
							"SdkPackageId");
					// 支付方式标识
					mSdkPackageKey = jsArray.getJSONObject(i).getString(
							"SdkPackageKey");
					// 充值方式名称
					mSdkPackageTitle = jsArray.getJSONObject(i).getString(
							"SdkPackageTitle");
					// 充值方式描述
					mSdkPackageNote = jsArray.getJSONObject(i).getString(
							"SdkPackageNote");
					// 充值方式排列顺序
					mSdkPackageIndex = jsArray.getJSONObject(i).getInt(
							"SdkPackageIndex");
					mSdkPackageImgUrl = jsArray.getJSONObject(i).getString(
							"SdkPackageImgUrl");
					// 是否需要二次确认
					if (!jsArray.getJSONObject(i).isNull("IsSecondConfirm")) {
						// Optional as in the map parsers: copied only when present and not JSON
						// null.
						int isSecondConfirm = jsArray.getJSONObject(i).getInt(
								"IsSecondConfirm");
						mTempProduct.setSecondConfirm(isSecondConfirm);
					}
					// 含有SdkPackageTag时读取分组、菜单等扩展字段
					if (jsArray.getJSONObject(i).has("SdkPackageTag")) {
						// Only the presence of SdkPackageTag is tested; rows without it leave all
						// eleven setters in this block uncalled, so those fields keep whatever a
						// new ShopProduct starts with.
						int oderNum = jsArray.getJSONObject(i).getInt(
								"OrderNum");
						// 所属组标题
						String sdkPackageGroupTitle = jsArray.getJSONObject(i)
								.getString("SdkPackageGroupTitle");
						// 排序标签
						int sdkPackageTag = jsArray.getJSONObject(i).getInt(
								"SdkPackageTag");
						int productTag = jsArray.getJSONObject(i).getInt(
								"ProductTag");
						boolean isSpecificSdkPackage = jsArray.getJSONObject(i)
								.getBoolean("IsSpecificSdkPackage");
						String sdkPackageExtraPresentedDesc = jsArray
								.getJSONObject(i).getString(
										"SdkPackageExtraPresentedDesc");
						String productExtraPresentedDesc = jsArray
								.getJSONObject(i).getString(
										"ProductExtraPresentedDesc");
						int menu = jsArray.getJSONObject(i).getInt("Menu");
						String secondMenu = jsArray.getJSONObject(i).getString(
								"SecondMenu");
						int secondMenuOrder = jsArray.getJSONObject(i).getInt(
								"SecondMenuOrder");
						int codeRatio = jsArray.getJSONObject(i).getInt(
								"CodeRatio");
						mTempProduct.setProductTag(productTag);
						// ProductExtraPresentedDesc goes to setPdExPreDesc, while
						// SdkPackageExtraPresentedDesc goes to setPtExPreDesc below.
						mTempProduct
								.setPdExPreDesc(productExtraPresentedDesc);
						mTempProduct.setMenu(menu);
						mTempProduct.setSecondMenu(secondMenu);
						mTempProduct.setSecondMenuOrder(secondMenuOrder);
						mTempProduct.setSdkPackageGroupTitle(sdkPackageGroupTitle);
						mTempProduct.setSdkPackageTag(sdkPackageTag);
						mTempProduct
								.setPtExPreDesc(sdkPackageExtraPresentedDesc);
						mTempProduct
								.setSpecificSdkPackage(isSpecificSdkPackage);
						mTempProduct.setOrderNum(oderNum);
						mTempProduct.setCodeRatio(codeRatio);

					}
					mTempProduct.setProductId(mProductId);
					mTempProduct.setProductName(mProductName);
					mTempProduct.setProductDesc(mProductDesc);
					mTempProduct.setProductDetails(mProductDetails);
					mTempProduct.setProductQuick(mProductQuick);
					mTempProduct.setProductIndex(mProductIndex);
					mTempProduct.setProductCustom(mProductCustom);
					mTempProduct.setPrice(mPrice);
					mTempProduct.setChargeNum(mChargeNum);
					mTempProduct.setChargeType(mChargeType);
					mTempProduct.setQuickPay(mIsQuickPay);
					mTempProduct.setImgUrl(mImgUrl);
					mTempProduct.setSdkPackageId(mSdkPackageId);
					mTempProduct.setSdkPackageKey(mSdkPackageKey);
					mTempProduct.setSdkPackageTitle(mSdkPackageTitle);
					mTempProduct.setSdkPackageNote(mSdkPackageNote);
					mTempProduct.setSdkPackageIndex(mSdkPackageIndex);
					mTempProduct.setSdkPackageImgUrl(mSdkPackageImgUrl);
					mTempProduct.setProductCustom(mProductCustom);
					// Rows are appended in array order; if a later row throws, rows already added
					// stay in mall_list and the rest are skipped.
					OGSDKShopData.getInstance().mall_list.add(mTempProduct);
				}
			} else {
				// ProductList was empty and the list was already cleared, so mall_list ends up
				// empty.
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Mirror of parseProductMap with keys and values swapped: returns null for a null or
	 * under-two-character response, otherwise a map from PayType to the ShopProduct rows sold
	 * through it, merging keys on SdkPackageId plus extend data. With extO "Price", rows
	 * (SdkPackageId 5, Price 6, p1), (5, 6, p2) and (5, 12, p3) give key (5, "6.0") with [p1, p2]
	 * and key (5, "12.0") with [p3].
	 */
	@SuppressWarnings("unchecked")
	public static Map parsePayTypeMap(String response, String extO) {
		Map map = null;
		if (response != null && response.length() >= 2) {
			unnamed.ShopProduct mTempProduct = null;
			unnamed.PayType mTempPayType = null;
			// Created before parsing, so malformed JSON still returns an empty, non-null map.
			map = new HashMap();
			String mProductId = "";// 充值包ID
			String mProductName = "";// 充值包商品名
			String mProductDesc = "";// 充值包商品描述
			String mProductDetails = "";// 充值包商品详细描述
			String mProductQuick = "";// 充值包快捷短句
			int mProductIndex = -1;// 排序顺序
			String mProductCustom = "";// 扩展信息
			float mPrice = -1;// 商品价格
			long mChargeNum = -1;// 充值数目
			int mChargeType = -1;// 计费类型
			int mIsQuickPay = -1;// 是否使用快捷支付
			String mImgUrl = "";// 充值包图片地址
			int mSdkPackageId = -1;// 充值方式
			String mSdkPackageKey = "";// 支付方式标识
			String mSdkPackageTitle = "";// 充值方式名称
			String mSdkPackageNote = "";// 充值方式描述
			int mSdkPackageIndex = -1;// 充值方式排列顺序
			String mSdkPackageImgUrl = "";// 充值方式图片地址
			JSONArray jsArray = null;
			try {
				final String JSON_ROOT = "ProductList";
				JSONObject jsroot = new JSONObject(response);
				jsArray = (jsroot.getJSONArray(JSON_ROOT));
				OGSdkPub.writeFileLog(1,
						"[getDataPayType]jsArray = " + jsArray.length()
								+ "//str == " + extO);
				final String product_id = "ProductId";
				if (jsArray.length() > 0) {
					for (int i = 0; i < jsArray.length(); i++) {
						mTempProduct = new unnamed.ShopProduct();
						mTempPayType = new unnamed.PayType();
						mProductId = jsArray.getJSONObject(i).getString(
								product_id);
						// 充值包商品名
						mProductName = jsArray.getJSONObject(i).getString(
								"ProductName");
						// 充值包商品描述
						mProductDesc = jsArray.getJSONObject(i).getString(
								"ProductDesc");
						// 充值包商品详细描述
						mProductDetails = jsArray.getJSONObject(i).getString(
								"ProductDetails");
						// 充值包快捷短句
						mProductQuick = jsArray.getJSONObject(i).getString(
								"ProductQuick");
						// 排序顺序
						mProductIndex = jsArray.getJSONObject(i).getInt(
								"ProductIndex");
						// 扩展信息
						mProductCustom = jsArray.getJSONObject(i).getString(
								"ProductCustom");
						// 商品价格
						mPrice = (float) jsArray.getJSONObject(i).getDouble("Price");
						// 充值数目
						mChargeNum = jsArray.getJSONObject(i).getLong(
								"ChargeNum");
						// 计费类型
						mChargeType = jsArray.getJSONObject(i).getInt(
								"ChargeType");
						// 是否使用快捷支付
						mIsQuickPay = jsArray.getJSONObject(i).getInt(
								"IsQuickPay");
						// 充值包图片地址
						mImgUrl = jsArray.getJSONObject(i).getString("ImgUrl");
						// 充值方式
						mSdkPackageId = jsArray.getJSONObject(i).getInt(
								"SdkPackageId");
						// 支付方式标识
						mSdkPackageKey = jsArray.getJSONObject(i).getString(
								"SdkPackageKey");
						// 充值方式名称
						mSdkPackageTitle = jsArray.getJSONObject(i).getString(
								"SdkPackageTitle");
						// 充值方式描述
						mSdkPackageNote = jsArray.getJSONObject(i).getString(
								"SdkPackageNote");
						// 充值方式排列顺序
						mSdkPackageIndex = jsArray.getJSONObject(i).getInt(
								"SdkPackageIndex");
						mSdkPackageImgUrl = jsArray.getJSONObject(i)
								.getString("SdkPackageImgUrl");
						// 是否需要二次确认
						if (!jsArray.getJSONObject(i)
								.isNull("IsSecondConfirm")) {
							int isSecondConfirm = jsArray.getJSONObject(i)
									.getInt("IsSecondConfirm");
							mTempProduct.setIsSecondConfirm(isSecondConfirm);
							mTempPayType.setIsSecondConfirm(isSecondConfirm);
						}
						mTempProduct.setProductId(mProductId);
						mTempProduct.setProductName(mProductName);
						mTempProduct.setProductDesc(mProductDesc);
						mTempProduct.setProductDetails(mProductDetails);
						mTempProduct.setProductQuick(mProductQuick);
						mTempProduct.setProductIndex(mProductIndex);
						mTempProduct.setProductCustom(mProductCustom);
						mTempProduct.setPrice(mPrice);
						mTempProduct.setChargeNum(mChargeNum);
						mTempProduct.setChargeType(mChargeType);
						mTempProduct.setIsQuickPay(mIsQuickPay);
						mTempProduct.setImgUrl(mImgUrl);
						mTempPayType.setSdkPackageId(mSdkPackageId);
						mTempPayType.setSdkPackageKey(mSdkPackageKey);
						mTempPayType.setSdkPackageTitle(mSdkPackageTitle);
						mTempPayType.setSdkPackageNote(mSdkPackageNote);
						mTempPayType.setSdkPackageIndex(mSdkPackageIndex);
						mTempPayType.setSdkPackageImgUrl(mSdkPackageImgUrl);
						mTempPayType.setProductCustom(mProductCustom);

						// Here the extend data goes on the pay type, not the product; an extO
						// other than the three names leaves it unset, and a null extO throws into
						// the catch below.
						if (extO.equals("ChargeType")) {
							mTempPayType.setExtendData(String
									.valueOf(mChargeType));
						} else if (extO
								.equals("IsQuickPay")) {
							mTempPayType.setExtendData(String
									.valueOf(mIsQuickPay));
						} else if (extO.equals("Price")) {
							mTempPayType.setExtendData(String.valueOf(mPrice));
						}
						// When a key matches, this row's product is appended to that existing
						// key's list instead of opening a new group.
						unnamed.PayType tempPayType = findMatchingPayType(map,
								mTempPayType);
						if (tempPayType == null) {
							ArrayList mList = new ArrayList();
							mList.add(mTempProduct);
							map.put(mTempPayType, mList);
						} else {
							((ArrayList) map.get(tempPayType))
									.add(mTempProduct);
						}
						OGSdkPub.writeFileLog(1,
								"[getDataPayType]for mMap= " + map.size() + "[i]"
										+ i + "///mTempProduct == "
										+ mTempProduct.toString()
										+ "//mTempPayType == "
										+ mTempPayType.toString());
					}
				} else {
					// Same empty-array handling as parseProductMap: the flag is set and an empty
					// map comes back.
					OGSDKShopCenter.getInstance().isForceRefresh = true;
				}
				OGSdkPub.writeFileLog(1, "[getDataPayType]end mMap= "
						+ map.size());
			} catch (Exception e) {
				// Rows before a failing row remain grouped in the map that is still returned.
				e.printStackTrace();
			}
		}
		// Null only when response was null or shorter than two characters.
		return map;
	}

	
}
