/*
 * Reads the cached shop-list JSON (a ProductList array) and turns it into payment choices. These
 * are a random gift-pack charge type, a single quick-pay product encoded as a JSON string, or a
 * map grouping products under PayType keys. Each public method parses the JSON afresh, from
 * GameData's pending message or from a given string, and they share no state. The map builder
 * relies on private helpers that find an existing group by content and reject products flagged
 * notinshop or already present in the group.
 */
package unnamed;

import com.og.unite.shop.OGSDKShopCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ShopPayDataParser {
    
    /**
     * Returns a random ChargeType that appears both in the product list and in
     * RechargePage.payTypeIds. It returns -1 when no list is cached, no type matches or parsing
     * fails. Example: payTypeIds {3,5,7} and product types 5, 5, 9 give the single key "5";
     * nextInt(1) is 0, so 5 is returned.
     */
    public static int pickRandomLiBaoId() {
        int libaoId = -1;
        DebugLog.log("[getRandomLiBao]");
        if (GameData.hasPendingMessage()) {
            try {
                // The cached message is parsed on each call. A missing ProductList or ChargeType
                // throws into the catch and leaves -1.
                JSONObject jsStr = new JSONObject(GameData.getPendingMessage());
                JSONArray jsArray = jsStr.getJSONArray("ProductList");
                Hashtable idHash = new Hashtable();
                if (jsArray.length() > 0) {
                    int j;
                    for (j = 0; j < jsArray.length(); j++) {
                        int typeId = jsArray.getJSONObject(j).getInt("ChargeType");
                        int i = 0;
                        while (i < RechargePage.payTypeIds.length) {
                            // Hashtable.contains tests values, which here equal the keys, so each
                            // charge type is stored once even if many products or ids repeat it.
                            if (RechargePage.payTypeIds[i] == typeId && !idHash.contains(String.valueOf(typeId))) {
                                idHash.put(String.valueOf(typeId), String.valueOf(typeId));
                            }
                            i++;
                        }
                    }
                }
                if (idHash == null) {
                    libaoId = -1;
                } else {
                    int maxKey = idHash.size();
                    if (maxKey > 0) {
                        int k;
                        // Draws a position in [0, size) and walks the key set to it. The set's
                        // order is unspecified, but every key is equally likely.
                        int id = new Random().nextInt(maxKey);
                        int iKey = 0;
                        Iterator keys = idHash.keySet().iterator();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            if (iKey == id) {
                                libaoId = Integer.parseInt(key);
                                break;
                            }
                            k = iKey + 1;
                            DebugLog.log("libaoID=" + -1 + "key=" + key);
                            iKey = k;
                        }
                        DebugLog.log("libaoID=" + libaoId + "maxID=" + maxKey + " rid=" + id + " count=" + iKey);
                    }
                    DebugLog.log("libaoID=" + libaoId + "maxID=" + maxKey);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            DebugLog.log("libaoID=" + libaoId);
        }
        return libaoId;
    }
    
    /**
     * Linear search for a key with the same sdkPackageId and the same extendData text. It is
     * needed because PayType keys compare by identity, so mMap.get with a fresh instance would not
     * find an existing group. Returns null for a null or empty map.
     */
    private static PayType findMatchingPayType(Map mMap, PayType mCurPayType) {
        if (mMap == null || mMap.size() <= 0) {
            return null;
        }
        for (Object item : mMap.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (((PayType) entry.getKey()).getSdkPackageId() == mCurPayType.getSdkPackageId() && 
                ((PayType) entry.getKey()).getExtendData().equals(mCurPayType.getExtendData())) {
                return (PayType) entry.getKey();
            }
        }
        return null;
    }
    
    /**
     * Chooses one quick-pay product for the given charge type, balance and room, and returns it as
     * a JSON object string with Status 1 and a QuickProductInfo block. Returns "loading" when no
     * list is cached or ProductList is empty, and "[]" when nothing qualifies or parsing fails.
     */
    public static String getVipQuickPayJson(int chargeType, long balance, int roomid, int isQuick) {
        DebugLog.log("[getVipQuickPayString] OGDataManager.mSDKShopJson = " + GameData.getPendingMessage());
        DebugLog.log("[getVipQuickPayString] coinType=" + chargeType + " balance=" + balance + " roomid=" + roomid);
        String resultString = "loading";
        
        if (!GameData.hasPendingMessage()) {
            return resultString;
        }
        
        try {
            JSONObject dataObj = new JSONObject(GameData.getPendingMessage());
            JSONArray productArray = dataObj.getJSONArray("ProductList");
            
            if (productArray.length() <= 0) {
                DebugLog.log("msg=" + resultString);
                return resultString;
            }
            
            // maxMatchIndex and maxOrderIndex track the chosen covering product, or the highest
            // OrderNum when balance is not positive. bestChargeNum holds the chosen product's
            // overshoot over the balance. closestIndex and closestChargeNum hold the largest
            // charge below the balance.
            int maxMatchIndex = -1;
            int maxOrderIndex = Integer.MIN_VALUE;
            long bestChargeNum = Long.MAX_VALUE;
            int closestIndex = -1;
            long closestChargeNum = Long.MIN_VALUE;
            
            // Every field of every product is read with the org.json getters, which throw on a
            // missing key. One incomplete entry anywhere in the list therefore ends the search
            // with "[]".
            for (int i = 0; i < productArray.length(); i++) {
                String productId = productArray.getJSONObject(i).getString("ProductId");
                String productName = productArray.getJSONObject(i).getString("ProductName");
                String productDesc = productArray.getJSONObject(i).getString("ProductDesc");
                String productDetails = productArray.getJSONObject(i).getString("ProductDetails");
                String productQuick = productArray.getJSONObject(i).getString("ProductQuick");
                int productIndex = productArray.getJSONObject(i).getInt("ProductIndex");
                String productCustom = productArray.getJSONObject(i).getString("ProductCustom");
                
                // Price is read as a double, so a fractional price keeps its fraction.
                float price = (float) productArray.getJSONObject(i).getDouble("Price");
                // ChargeNum is read as a long so it can be compared exactly with balance.
                long chargeNum = productArray.getJSONObject(i).getLong("ChargeNum");
                int productChargeType = productArray.getJSONObject(i).getInt("ChargeType");
                int isQuickPay = productArray.getJSONObject(i).getInt("IsQuickPay");
                String imgUrl = productArray.getJSONObject(i).getString("ImgUrl");
                int sdkPackageId = productArray.getJSONObject(i).getInt("SdkPackageId");
                String sdkPackageKey = productArray.getJSONObject(i).getString("SdkPackageKey");
                String sdkPackageTitle = productArray.getJSONObject(i).getString("SdkPackageTitle");
                String sdkPackageNote = productArray.getJSONObject(i).getString("SdkPackageNote");
                int sdkPackageIndex = productArray.getJSONObject(i).getInt("SdkPackageIndex");
                String sdkPackageImgUrl = productArray.getJSONObject(i).getString("SdkPackageImgUrl");
                
                int isSecondConfirm = 0;
                // IsSecondConfirm is optional. isNull is true for a missing key or a JSON null,
                // which leaves 0.
                if (!productArray.getJSONObject(i).isNull("IsSecondConfirm")) {
                    isSecondConfirm = productArray.getJSONObject(i).getInt("IsSecondConfirm");
                }
                
                int orderNum = productArray.getJSONObject(i).getInt("OrderNum");
                String productRoomNum = productArray.getJSONObject(i).getString("RoomNum");
                
                // IsQuickPay and isQuick are combined bitwise, so a product qualifies when they
                // share at least one set bit. For example, 3 & 2 = 2 passes and 1 & 2 = 0 fails.
                if ((isQuickPay & isQuick) != 0) {
                    DebugLog.log("sdk (IsQuickPay & isQuick)=" + (isQuickPay & isQuick));
                    
                    // A roomid of 0 accepts any room; otherwise RoomNum must equal roomid's
                    // decimal text.
                    if (productChargeType == chargeType && (roomid == 0 || productRoomNum.equals(String.valueOf(roomid)))) {
                        boolean updateMax = false;
                        boolean updateClosest = false;
                        
                        // Prefer the smallest charge that covers the balance; otherwise remember the largest one below it
                        if (balance <= 0) {
                            // With no balance to cover, the product with the highest OrderNum
                            // wins. An equal OrderNum keeps the earlier product because the
                            // comparison is strict.
                            if (orderNum > maxOrderIndex) {
                                maxOrderIndex = orderNum;
                                updateMax = true;
                            }
                        } else {
                            // Example with balance 500 and charges 300, 600, 1000: 300 is below
                            // and becomes the fallback, 600 gives diff 100 and becomes best, and
                            // 1000 gives 400 and is ignored, so 600 is chosen.
                            long diff = chargeNum - balance;
                            if (diff >= 0) {
                                if (diff < bestChargeNum) {
                                    bestChargeNum = diff;
                                    maxOrderIndex = orderNum;
                                    updateMax = true;
                                } else if (diff == bestChargeNum && orderNum > maxOrderIndex) {
                                    maxOrderIndex = orderNum;
                                    updateMax = true;
                                }
                            } else if (chargeNum > closestChargeNum) {
                                closestChargeNum = chargeNum;
                                updateClosest = true;
                            }
                        }
                        
                        if (updateMax) {
                            maxMatchIndex = i;
                        }
                        if (updateClosest) {
                            closestIndex = i;
                        }
                    }
                }
            }
            DebugLog.log(" maxOrder = " + maxOrderIndex + " currIdx=" + maxMatchIndex + " backupIdx=" + closestIndex);
            
            // A covering product wins over the fallback. The fallback can only be set when balance
            // is positive.
            if (maxMatchIndex >= 0 || (balance > 0 && closestIndex >= 0)) {
                // The chosen product is read again from the array by index, since the loop keeps
                // only indexes and running bests.
                int selectedIndex = (maxMatchIndex >= 0) ? maxMatchIndex : closestIndex;
                
                String productId = productArray.getJSONObject(selectedIndex).getString("ProductId");
                String productName = productArray.getJSONObject(selectedIndex).getString("ProductName");
                String productDesc = productArray.getJSONObject(selectedIndex).getString("ProductDesc");
                String productDetails = productArray.getJSONObject(selectedIndex).getString("ProductDetails");
                String productQuick = productArray.getJSONObject(selectedIndex).getString("ProductQuick");
                int productIndex = productArray.getJSONObject(selectedIndex).getInt("ProductIndex");
                String productCustom = productArray.getJSONObject(selectedIndex).getString("ProductCustom");
                DebugLog.log("sdk mProductCustom=" + productCustom);
                
                float price = (float) productArray.getJSONObject(selectedIndex).getDouble("Price");
                long chargeNum = productArray.getJSONObject(selectedIndex).getLong("ChargeNum");
                int productChargeType = productArray.getJSONObject(selectedIndex).getInt("ChargeType");
                int isQuickPay = productArray.getJSONObject(selectedIndex).getInt("IsQuickPay");
                String imgUrl = productArray.getJSONObject(selectedIndex).getString("ImgUrl");
                int sdkPackageId = productArray.getJSONObject(selectedIndex).getInt("SdkPackageId");
                String sdkPackageKey = productArray.getJSONObject(selectedIndex).getString("SdkPackageKey");
                String sdkPackageTitle = productArray.getJSONObject(selectedIndex).getString("SdkPackageTitle");
                String sdkPackageNote = productArray.getJSONObject(selectedIndex).getString("SdkPackageNote");
                int sdkPackageIndex = productArray.getJSONObject(selectedIndex).getInt("SdkPackageIndex");
                String sdkPackageImgUrl = productArray.getJSONObject(selectedIndex).getString("SdkPackageImgUrl");
                
                int isSecondConfirm = 0;
                if (!productArray.getJSONObject(selectedIndex).isNull("IsSecondConfirm")) {
                    isSecondConfirm = productArray.getJSONObject(selectedIndex).getInt("IsSecondConfirm");
                }
                
                int orderNum = productArray.getJSONObject(selectedIndex).getInt("OrderNum");
                String productRoomNum = productArray.getJSONObject(selectedIndex).getString("RoomNum");
                
                // The JSON is assembled by hand. Text fields go through escapeJsonQuotes, Price
                // prints as a float such as 6.0, IsQuick echoes the caller's flags rather than the
                // product's, and Balance echoes the input.
                resultString = "{\"Status\":1,\"Info\":null,"
                    + "\"QuickProductInfo\":{"
                    + "\"ProductId\":\"" + escapeJsonQuotes(productId) + "\","
                    + "\"ProductName\":\"" + escapeJsonQuotes(productName) + "\","
                    + "\"ProductDesc\":\"" + escapeJsonQuotes(productDesc) + "\","
                    + "\"ProductDetails\":\"" + escapeJsonQuotes(productDetails) + "\","
                    + "\"ProductQuick\":\"" + escapeJsonQuotes(productQuick) + "\","
                    + "\"ProductCustom\":\"" + escapeJsonQuotes(productCustom) + "\","
                    + "\"ImgUrl\":\"" + escapeJsonQuotes(imgUrl) + "\","
                    + "\"Price\":" + price + ","
                    + "\"ChargeNum\":" + chargeNum + ","
                    + "\"IsQuick\":" + isQuick + ","
                    + "\"ChargeType\":" + productChargeType + ","
                    + "\"SdkPackageId\":" + sdkPackageId + ","
                    + "\"SdkPackageKey\":\"" + escapeJsonQuotes(sdkPackageKey) + "\","
                    + "\"SdkPackageTitle\":\"" + escapeJsonQuotes(sdkPackageTitle) + "\","
                    + "\"SdkPackageNote\":\"" + escapeJsonQuotes(sdkPackageNote) + "\","
                    + "\"SdkPackageImgUrl\":\"" + escapeJsonQuotes(sdkPackageImgUrl) + "\","
                    + "\"Balance\":" + balance
                    + "}}";
            } else {
                // No qualifying product gives "[]", which differs from the "loading" returned
                // before any list is cached.
                resultString = "[]";
            }
        } catch (Exception e) {
            resultString = "[]";
            e.printStackTrace();
        }
        
        DebugLog.log("msg=" + resultString);
        return resultString;
    }
    
    /**
     * Puts a backslash before each double quote, so a"b becomes a\"b. Null and quote-free strings
     * come back unchanged.
     */
    private static String escapeJsonQuotes(String str) {
        if (str != null && str.contains("\"")) {
            return str.replace("\"", "\\\"");
        }
        return str;
    }
    
    /**
     * Builds a map from PayType group keys to ArrayLists of ShopProduct. fileName names the
     * product field whose value separates groups that share an sdkPackageId. Returns null when str
     * is null or shorter than 2 characters. A parse error returns the map with the groups built so
     * far.
     */
    public static Map parsePayTypeMap(String str, String fileName) {
        if (str != null && str.length() >= 2) {
            Map mMap = new HashMap();
            try {
                JSONObject jsStr = new JSONObject(str);
                JSONArray jsArray = jsStr.getJSONArray("ProductList");
                
                DebugLog.log("[getDataPayType]jsArray = " + jsArray.length() + "//str == " + fileName);
                
                if (jsArray.length() > 0) {
                    for (int i = 0; i < jsArray.length(); i++) {
                        // Each product yields a fresh ShopProduct and a candidate PayType key; the
                        // key is discarded if a matching group already exists.
                        ShopProduct mTempProduct = new ShopProduct();
                        PayType mTempPayType = new PayType();
                        
                        String productId = jsArray.getJSONObject(i).getString("ProductId");
                        String productName = jsArray.getJSONObject(i).getString("ProductName");
                        String productDesc = jsArray.getJSONObject(i).getString("ProductDesc");
                        String productDetails = jsArray.getJSONObject(i).getString("ProductDetails");
                        String productQuick = jsArray.getJSONObject(i).getString("ProductQuick");
                        int productIndex = jsArray.getJSONObject(i).getInt("ProductIndex");
                        String productCustom = jsArray.getJSONObject(i).getString("ProductCustom");
                        
                        float price = (float) jsArray.getJSONObject(i).getDouble("Price");
                        long chargeNum = jsArray.getJSONObject(i).getLong("ChargeNum");
                        int chargeType = jsArray.getJSONObject(i).getInt("ChargeType");
                        int isQuickPay = jsArray.getJSONObject(i).getInt("IsQuickPay");
                        String imgUrl = jsArray.getJSONObject(i).getString("ImgUrl");
                        int sdkPackageId = jsArray.getJSONObject(i).getInt("SdkPackageId");
                        String sdkPackageKey = jsArray.getJSONObject(i).getString("SdkPackageKey");
                        String sdkPackageTitle = jsArray.getJSONObject(i).getString("SdkPackageTitle");
                        String sdkPackageNote = jsArray.getJSONObject(i).getString("SdkPackageNote");
                        int sdkPackageIndex = jsArray.getJSONObject(i).getInt("SdkPackageIndex");
                        String sdkPackageImgUrl = jsArray.getJSONObject(i).getString("SdkPackageImgUrl");
                        
                        // IsSecondConfirm is copied to both objects only when present and
                        // non-null; otherwise both keep 0.
                        if (!jsArray.getJSONObject(i).isNull("IsSecondConfirm")) {
                            int isSecondConfirm = jsArray.getJSONObject(i).getInt("IsSecondConfirm");
                            mTempProduct.setIsSecondConfirm(isSecondConfirm);
                            mTempPayType.setIsSecondConfirm(isSecondConfirm);
                        }
                        
                        mTempProduct.setProductId(productId);
                        mTempProduct.setProductName(productName);
                        mTempProduct.setProductDesc(productDesc);
                        mTempProduct.setProductDetails(productDetails);
                        mTempProduct.setProductQuick(productQuick);
                        mTempProduct.setProductIndex(productIndex);
                        mTempProduct.setProductCustom(productCustom);
                        mTempProduct.setPrice(price);
                        mTempProduct.setChargeNum(chargeNum);
                        mTempProduct.setChargeType(chargeType);
                        mTempProduct.setIsQuickPay(isQuickPay);
                        mTempProduct.setImgUrl(imgUrl);
                        
                        mTempPayType.setSdkPackageId(sdkPackageId);
                        mTempPayType.setSdkPackageKey(sdkPackageKey);
                        mTempPayType.setSdkPackageTitle(sdkPackageTitle);
                        mTempPayType.setSdkPackageNote(sdkPackageNote);
                        mTempPayType.setSdkPackageIndex(sdkPackageIndex);
                        mTempPayType.setSdkPackageImgUrl(sdkPackageImgUrl);
                        mTempPayType.setProductCustom(productCustom);
                        
                        // Any other fileName leaves extendData empty, so groups then split by
                        // sdkPackageId alone. Example: with "Price", two products of package 2
                        // priced 6 and 12 get extendData "6.0" and "12.0" and land in two groups.
                        if (fileName.equals("ChargeType")) {
                            mTempPayType.setExtendData("" + chargeType);
                        } else if (fileName.equals("IsQuickPay")) {
                            mTempPayType.setExtendData("" + isQuickPay);
                        } else if (fileName.equals("Price")) {
                            mTempPayType.setExtendData("" + price);
                        }
                        
                        PayType mCurPayType = findMatchingPayType(mMap, mTempPayType);
                        
                        // The first product of a new group is added without the notinshop or
                        // duplicate check. Later members must pass canAddProduct or they are
                        // dropped.
                        if (mCurPayType == null) {
                            ArrayList mListProducts = new ArrayList();
                            mListProducts.add(mTempProduct);
                            // The group is stored under this PayType instance. Later products
                            // reach it through mMap.get on the same instance, which
                            // findMatchingPayType returns.
                            mMap.put(mTempPayType, mListProducts);
                        } else if (canAddProduct(mMap, mCurPayType, mTempProduct)) {
                            ((ArrayList) mMap.get(mCurPayType)).add(mTempProduct);
                        }
                        
                        DebugLog.log("[getDataPayType]for mMap= " + mMap.size() + "[i]" + i + "///mTempProduct == " + 
                            mTempProduct.toString() + "//mTempPayType == " + mTempPayType.toString());
                    }
                } else {
                    // An empty ProductList sets the SDK's isForceRefresh flag, and the method
                    // returns an empty map.
                    OGSDKShopCenter.getInstance().isForceRefresh = true;
                }
                
                DebugLog.log("[getDataPayType]end mMap= " + mMap.size());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return mMap;
        }
        return null;
    }
    
    /**
     * Returns true only when ProductCustom contains a JSON object, taken from its first '{' to the
     * end, whose notinshop value is the text "true". For example, abc{"notinshop":"true"} gives
     * true. Text without '{', or malformed JSON, gives false.
     */
    private static boolean isNotInShop(ShopProduct p) {
        String ret = "false";
        String extendStr = p.getProductCustom();
        DebugLog.log("extendStr is :" + extendStr);
        String json = "";
        
        if (extendStr != null && extendStr.contains("{")) {
            int jsonStart = extendStr.indexOf("{");
            json = extendStr.substring(jsonStart);
        }
        
        DebugLog.log("json = " + json);
        if (json != null && !json.equals("")) {
            try {
                JSONObject jObj = (JSONObject) new JSONTokener(json).nextValue();
                // A notinshop key with any text other than "true" leaves the product in the shop.
                if (jObj.has("notinshop")) {
                    ret = jObj.getString("notinshop");
                    if (ret != null && ret.equals("true")) {
                        return true;
                    }
                }
            } catch (JSONException e) {
                DebugLog.log("exp in isNotInShop e=" + e.getMessage());
                e.printStackTrace();
            }
        }
        return false;
    }
    
    /**
     * Refuses null arguments, an empty map and products flagged notinshop. It also refuses a
     * product whose ProductId, SdkPackageId and ChargeNum concatenate to the same key as a group
     * member. A group with no list or an empty list also refuses.
     */
    private static boolean canAddProduct(Map mMap, PayType curPt, ShopProduct pd) {
        if (pd == null || curPt == null || mMap == null || mMap.size() <= 0 || isNotInShop(pd)) {
            return false;
        }
        
        // Key example: ProductId "p1", SdkPackageId 0 and ChargeNum 100.0f give "p10100.0"; the
        // float prints with its decimal part.
        String tempPdString = pd.getProductId() + pd.getSdkPackageId() + pd.getChargeNum();
        ArrayList plist = (ArrayList) mMap.get(curPt);
        
        if (plist != null && plist.size() > 0) {
            for (int i = 0; i < plist.size(); i++) {
                String tempString = ((ShopProduct) plist.get(i)).getProductId() + 
                    ((ShopProduct) plist.get(i)).getSdkPackageId() + 
                    ((ShopProduct) plist.get(i)).getChargeNum();
                if (tempString.equals(tempPdString)) {
                    return false;
                }
            }
            // Reaching the end of a non-empty list without a key match means the product is new to
            // the group.
            return true;
        }
        return false;
    }
}
