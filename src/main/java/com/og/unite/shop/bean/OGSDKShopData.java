/*
 * Holds the server's shop catalogue and answers the UI's queries about products, charge tiers and
 * payment channels. setData resets the per-request state, stores the raw JSON, status, an MD5 of
 * the JSON and the cache settings on OGSDKShopCenter, and for Status 1 passes the JSON to
 * ShopDataParser. Most query methods scan mall_list, filter by ShopScene menu (COMMON is accepted
 * alongside the scene asked for), charge type, product id, second menu or room. They collect
 * matches in a HashMap keyed by product, order the entries with a ShopEntry sorter, and return the
 * list or its first element. getMapByProduct and getMapByPayType reparse the stored JSON on every
 * call.
 */
package com.og.unite.shop.bean;

import com.og.unite.common.OGSDKUserConfig;
import com.og.unite.common.OGSdkPub;
import com.og.unite.shop.OGSDKShopCenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import dravovan.ShopDataParser;
import dravovan.ShopProduct;
import dravovan.ShopEntryDescSorterA;
import dravovan.ShopEntryDescSorterB;
import dravovan.ShopEntryDescSorterC;
import dravovan.ShopEntryDescSorterD;
import dravovan.ShopEntryDescSorterE;
import dravovan.ShopEntryDescSorterF;
import dravovan.ShopEntryDescSorterG;
import dravovan.ShopEntryAscSorter;
import dravovan.ShopEntryDescSorterH;
import dravovan.ShopEntryDescSorterI;
import dravovan.ShopEntryDescSorterJ;
import dravovan.ShopEntryDescSorterK;
import dravovan.ShopScene;

import org.json.JSONObject;

/**
 * @Description: 取回的商城数据导成bean
 */
public class OGSDKShopData {
    
    /**
     * Local status codes; setData overwrites status with the server's raw Status value, so the
     * field can also hold other codes such as 1004.
     */
    public static final int STATUS_INIT = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAILURE = 3;
    public static final int STATUS_TIMEOUT = 4;
    
    /**
     * 返回的状态
     */
    public int status = STATUS_INIT;

    /**
     * 返回的信息
     */
    public String info = "";

    /**
     * 请求的资源信息
     */
    public String resultJson = "";

    /**
     * 同步请求接口，返回数据
     */
    public String newData = "";

    /**
     * 内容md5验证码
     */
    public String check_md5 = "";

    /**
     * 商城数据列表
     */
    public ArrayList mall_list;

    /**
     * Emptied by cleanData on every setData call, or rebuilt there if it was set to null;
     * setPaymap replaces it wholesale.
     */
    public Map paymap = new HashMap();

    /**
     * Handled the same way as paymap: cleanData empties or recreates it, and setPidmap swaps in a
     * caller's map.
     */
    public Map pidmap = new HashMap();

    /**
     * Shared instance created lazily by getInstance; it is public and static, so any code can also
     * read or replace it directly.
     */
    public static OGSDKShopData shopData;

    /**
     * @Title: getInstance
     * @Description: 获取商城产品数据实体
     */
    public static OGSDKShopData getInstance() {
        // The first call creates the instance and later calls return the same object; there is no
        // locking around the null check.
        if (shopData == null) {
            shopData = new OGSDKShopData();
        }
        return shopData;
    }

    /**
     * @Title: cleanData
     * @Description: 清除现有数据
     */
    private void cleanData() {
        // Resets only status, info, resultJson and the two maps. mall_list, newData and check_md5
        // keep their values from the previous response until setData overwrites them.
        setStatus(1);
        setInfo("");
        setResultJson("");
    	// If a setter left a map null, a fresh HashMap is created, so callers of getPaymap and
    	// getPidmap see a non-null map after each setData.
    	if (paymap != null) {
    		paymap.clear();
    	} else {
    		paymap = new HashMap();
    	}
    	if (pidmap != null) {
    		pidmap.clear();
    	} else {
    		pidmap = new HashMap();
    	}
    }

    /**
     * @Title: setData
     * @Description: 取回数据后解析成bean
     */
    public void setData(String resultJson) {
        // Every failure, whether malformed JSON, a missing key or an encoding error, is caught and
        // printed. Fields already written before the failing step keep their new values. For
        // example, if "IsRefresh" is missing, status, check_md5 and the mall data are set but info
        // stays empty.
        try {
        	// Reset must come first, because setResultJson on the next line supplies the JSON that
        	// initMallData reads through getResultJson.
        	cleanData();
            setResultJson(resultJson);
            OGSdkPub.writeFileLog(1, "OGSDKShopData[setData]resultJson = " + resultJson);
            // Parsing happens after the raw string is stored and logged, so even unparseable input
            // is kept in resultJson.
            JSONObject obj = new JSONObject(resultJson);
            int status = obj.getInt("Status");
            setStatus(status);
            // Codes below 5 count as a normal reply and carry Info, IsRefresh and CacheSec. 1004
            // is treated as a connection timeout, and any other code only gets a generic info
            // text.
            if (status < 5) {
                // The hash is taken over the UTF-8 bytes of the whole response, so any change in
                // the JSON text gives a different check_md5.
                setCheck_md5(OGSdkPub.md5Hex(resultJson.getBytes("UTF-8")));
                // Only Status 1 stores the response as newData and reparses the mall data. Other
                // codes below 5 leave mall_list as it was from earlier calls.
                if (1 == status) {            
                    setNewData(resultJson);
                    initMallData();

                }
                String info = obj.getString("Info");
                int refresh = obj.getInt("IsRefresh");
                // Any IsRefresh value other than 1 clears the force-refresh flag, so 0, 2 or -1
                // all give false.
                OGSDKShopCenter.getInstance().isForceRefresh = 1 == refresh ? true : false;            
                long time = obj.getLong("CacheSec");
                // CacheSec arrives in seconds and is stored in milliseconds: CacheSec 300 gives
                // 300 * 1000 = 300000.
                OGSDKShopCenter.getInstance().resreshShopTime = time * 1000;  
                setInfo(info);         
            } else if (1004 == status) {
                setInfo("连接超时");
            } else {
                setInfo("异常");
            }

        } catch (Exception e) {
            // Exceptions are swallowed, so callers can only detect failure through status and
            // info, which may still hold the values reset by cleanData.
            e.printStackTrace();
        }
    }

    /**
     * @Title: initMallData
     * @Description: 获得了返回值以后执行本方法
     */
    public void initMallData() {
        // Creates mall_list only when it is null and does not empty an existing list. The stored
        // resultJson is then handed to ShopDataParser.parseMallList, so resultJson must be set
        // before this runs.
        if (mall_list == null) {
            mall_list = new ArrayList();
        }
        ShopDataParser.parseMallList(getResultJson());
    }

    /**
     * @Title: getIsRepeat
     * @Description: 判断列表中是否已存在该字符串
     */
    public boolean getIsRepeat(ArrayList list, String value) {
        boolean isRepeat = false;
        // Linear scan that stops at the first equal string. Every element is cast to String, and
        // an empty list gives false.
        for (int i = 0; i < list.size(); i++) {
            if (((String) list.get(i)).equals(value)) {
                isRepeat = true;
                break;
            }
        }
        return isRepeat;
    }

    /**
     * @Title: IsRepeat
     * @Description: 判断商品是否存在重复数据，返回其下标，不存在返回-1
     */
    public int IsRepeat(ArrayList list, String mid) {
        int repeat = -1;
        // Returns the index of the first product whose productId equals mid, or -1. A product with
        // a null id throws here.
        for (int i = 0; i < list.size(); i++) {
            if (((ShopProduct) list.get(i)).getProductId().equals(mid)) {
                repeat = i;
                break;
            }
        }
        return repeat;
    }

    /**
     * @Title: IsRepeatOrder
     * @Description: 支付方式判断是否重复，返回其下标，不存在返回-1
     */
    public int IsRepeatOrder(ArrayList list, String appid) {
        int repeat = -1;
        // Same search as IsRepeat but matches on the payment group title. getPayTypeMerge relies
        // on it to find the one kept product of a group.
        for (int i = 0; i < list.size(); i++) {
            if (((ShopProduct) list.get(i)).getSdkPackageGroupTitle().equals(appid)) {
                repeat = i;
                break;
            }
        }
        return repeat;
    }

    /**
     * @Title: getQuickGoods
     * @Description: 获取推荐档位，优先取不小于货币值的档位，没有时取小于货币值的档位
     */
    public ShopProduct getQuickGoods(int type, int num) {
        // Picks one charge tier for a quick purchase in two passes. First it looks for QUICK or
        // COMMON products of the given charge type whose chargeNum is at least num. Only if none
        // match does it look at those below num. The result is the first entry after sorting, or a
        // new empty ShopProduct if nothing matched.
        Map map = new HashMap();
        ArrayList mallLists = new ArrayList();
        try {
            if (mall_list == null) {
                return new ShopProduct();
            }
            if (mall_list.size() > 0) {
                for (int i = 0; i < mall_list.size(); i++) {
                    // Example with num 100 and chargeNums 50, 200 and 500: the first pass keeps
                    // 200 and 500, and the fallback is skipped because the map is not empty.
                    if ((((ShopProduct) mall_list.get(i)).getMenu() == ShopScene.QUICK.getCode() || ((ShopProduct) mall_list.get(i)).getMenu() == ShopScene.COMMON.getCode())
                            && ((ShopProduct) mall_list.get(i)).getChargeType() == type
                            && ((ShopProduct) mall_list.get(i)).getChargeNum() >= num) {
                        // Keys are ShopProduct objects, so products that are equal under
                        // ShopProduct.equals collapse into one entry. The value is chargeNum
                        // narrowed to int.
                        map.put((ShopProduct) mall_list.get(i), (int) ((ShopProduct) mall_list.get(i)).getChargeNum());
                    }
                }
            }
            List<Map.Entry<ShopProduct, Integer>> entryList = new ArrayList<Map.Entry<ShopProduct, Integer>>(map.entrySet());
            // Because the map is keyed by a HashMap, its entry order is arbitrary; the sorter
            // alone decides which product ends up at index 0.
            Collections.sort(entryList, new ShopEntryAscSorter(this));
            for (Map.Entry<ShopProduct, Integer> entry : entryList) {
                mallLists.add((ShopProduct) entry.getKey());
            }
            // mallLists is empty exactly when the first pass found nothing, so the fallback's
            // results are the only contents. With chargeNums 50 and 80 and num 100, both land in
            // the map here.
            if (map.isEmpty()) {
                for (int i = 0; i < mall_list.size(); i++) {
                    if ((((ShopProduct) mall_list.get(i)).getMenu() == ShopScene.QUICK.getCode() || ((ShopProduct) mall_list.get(i)).getMenu() == ShopScene.COMMON.getCode())
                            && ((ShopProduct) mall_list.get(i)).getChargeType() == type
                            && ((ShopProduct) mall_list.get(i)).getChargeNum() < num) {
                        map.put((ShopProduct) mall_list.get(i), (int) ((ShopProduct) mall_list.get(i)).getChargeNum());
                    }
                }
                List<Map.Entry<ShopProduct, Integer>> entryLists = new ArrayList<Map.Entry<ShopProduct, Integer>>(map.entrySet());
                // The fallback uses a different sorter from the first pass, so the two cases can
                // order their candidates differently.
                Collections.sort(entryLists, new ShopEntryDescSorterH(this));
                for (Map.Entry<ShopProduct, Integer> entry : entryLists) {
                    mallLists.add((ShopProduct) entry.getKey());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An exception during either pass leaves whatever was collected before it, and an empty
        // list always yields a fresh ShopProduct rather than null.
        return mallLists.size() == 0 ? new ShopProduct() : (ShopProduct) mallLists.get(0);
    }

    /**
     * @Title: getPayTypeMall
     * @Description: 根据商品id取商城及通用场景下的支付方式并排序
     */
    public ArrayList getPayTypeMall(String productId, ArrayList mallList) {
        // Works on the list passed in, not on the field. It keeps SHOP or COMMON products with the
        // given productId, keyed by product with sdkPackageIndex as the value. A null list gives
        // an empty result.
        Map map = new HashMap();
        ArrayList payTypes = new ArrayList();
        try {
            if (mallList != null) {
                if (mallList.size() > 0) {
                    for (int i = 0; i < mallList.size(); i++) {
                        // Only the menu scene and productId are checked; charge type and room are
                        // ignored here.
                        if ((((ShopProduct) mallList.get(i)).getMenu() == ShopScene.SHOP.getCode() || ((ShopProduct) mallList.get(i)).getMenu() == ShopScene.COMMON.getCode())
                                && ((ShopProduct) mallList.get(i)).getProductId().equals(productId)) {
                            OGSdkPub.writeFileLog(1, " payMap == " + ((ShopProduct) mallList.get(i)).toString());
                            // Each match is also logged through its toString before it is stored.
                            map.put((ShopProduct) mallList.get(i), ((ShopProduct) mallList.get(i)).getSdkPackageIndex());
                        }
                    }
                }
                List<Map.Entry<ShopProduct, Integer>> entryList = new ArrayList<Map.Entry<ShopProduct, Integer>>(map.entrySet());
                Collections.sort(entryList, new ShopEntryDescSorterG(this));
                for (Map.Entry<ShopProduct, Integer> entry : entryList) {
                    payTypes.add((ShopProduct) entry.getKey());
                }
                // An empty non-null list still reaches the sort and returns an empty list.
                return payTypes;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return payTypes;
    }

    /**
     * @Title: getPayTypeMerge
     * @Description: 支付方式数据去重优先级
     */
    public ArrayList getPayTypeMerge(ArrayList mall_list) {
        // Reduces the given list to one product per payment group title and then sorts the
        // survivors. A product with a higher orderNum replaces the group's kept product, and a
        // lower one is skipped. An equal orderNum triggers a weighted draw among all products seen
        // so far with that title and orderNum. A null or empty list gives an empty result.
        ArrayList arr = new ArrayList();
        Map map = new HashMap();
        ArrayList tagLists = new ArrayList();
        if (mall_list != null) {
            if (mall_list.size() > 0) {
                for (int i = 0; i < mall_list.size(); i++) {
                    // The map keeps at most one product per group title. A new title adds an
                    // entry, and a replacement removes the old product before adding the new one,
                    // so that invariant always holds.
                    if (map.size() > 0) {
                        ArrayList tagList = new ArrayList();
                        Iterator iterator = map.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            Object key = entry.getKey();
                            entry.getValue();
                            tagList.add((ShopProduct) key);
                        }
                        // The keys are copied into tagList on each iteration so that IsRepeatOrder
                        // can find the group's kept product by its index.
                        if (IsRepeatOrder(tagList, ((ShopProduct) mall_list.get(i)).getSdkPackageGroupTitle()) != -1) {

                            // Example for group A with orderNums 3, 5, 5: the first product is
                            // added, the second replaces it because 5 > 3, and the third reaches
                            // the equal branch below.
                            if (((ShopProduct) mall_list.get(i)).getOrderNum() > ((ShopProduct) tagList
                                                                          .get(IsRepeatOrder(tagList, ((ShopProduct) mall_list
                                                                                                                            .get(i))
                                                                                                    .getSdkPackageGroupTitle())))
                                                                    .getOrderNum()) {
                                // The lookup is repeated instead of reusing an index; it gives the
                                // same position because tagList is not changed in between.
                                map.remove(tagList.get(IsRepeatOrder(tagList, ((ShopProduct) mall_list.get(i))
                                                                                          .getSdkPackageGroupTitle())));
                                map.put((ShopProduct) mall_list.get(i), (int) ((ShopProduct) mall_list.get(i))
                                                                                              .getSdkPackageIndex());
                            } else if (((ShopProduct) mall_list.get(i)).getOrderNum() == ((ShopProduct) tagList
                                                                                 .get(IsRepeatOrder(tagList, ((ShopProduct) mall_list
                                                                                                                                   .get(i))
                                                                                                           .getSdkPackageGroupTitle())))
                                                                           .getOrderNum()) {
                                // On an equal orderNum tagLists is refilled with every product so
                                // far in this group with this orderNum, and one is picked by
                                // codeRatio weight to replace the kept one.
                                ShopProduct kept = (ShopProduct) tagList.get(IsRepeatOrder(tagList, ((ShopProduct) mall_list.get(i))
                                                                                          .getSdkPackageGroupTitle()));
                                tagLists.clear();
                                // The scan covers indices 0 to i inclusive, so the current product
                                // always takes part. In the A example, the two products with
                                // orderNum 5 are the candidates.
                                for (int j = 0; j <= i; j++) {
                                    ShopProduct same = (ShopProduct) mall_list.get(j);
                                    if (same.getSdkPackageGroupTitle().equals(kept.getSdkPackageGroupTitle())
                                            && same.getOrderNum() == kept.getOrderNum()) {
                                        tagLists.add(same);
                                    }
                                }
                                // Each later tie redraws among all tied products seen so far. The
                                // kept product can therefore change on every tie, and picking the
                                // kept one again leaves the map unchanged.
                                ShopProduct picked = getRandomCode(tagLists);
                                // getRandomCode can return a new empty ShopProduct instead of a
                                // list member, for example when all weights are zero. Only a
                                // product found in tagLists replaces the kept one.
                                if (tagLists.contains(picked)) {
                                    map.remove(kept);
                                    map.put(picked, (int) (picked.getSdkPackageIndex()));
                                }
                            }
                        } else {
                            // The current product's title has no entry yet, so it opens a new
                            // group.
                            map.put((ShopProduct) mall_list.get(i), (int) ((ShopProduct) mall_list.get(i))
                                                                                          .getSdkPackageIndex());
                        }
                    } else {
                        map.put((ShopProduct) mall_list.get(i), (int) ((ShopProduct) mall_list.get(i))
                                                                                      .getSdkPackageIndex());
                    }
                }
            }
            List<Map.Entry<ShopProduct, Integer>> entryLists = new ArrayList<Map.Entry<ShopProduct, Integer>>(map.entrySet());
            // Sorting happens once, after deduplication, so the order is independent of the input
            // order except where a tie draw chose the product.
            Collections.sort(entryLists, new ShopEntryDescSorterF(this));
            for (Map.Entry<ShopProduct, Integer> entry : entryLists) {
                arr.add((ShopProduct) entry.getKey());
            }
            return arr;
        }
        return arr;
    }

    /**
    * @Title: getRandom
    * @Description: 1至value间的随机数
     */
    public int getRandom(int value) {
        // Math.random() lies in [0, 1), so the result runs from 1 to value for value >= 1. With
        // value 10 and a draw of 0.95, 1 + 9.5 truncates to 10. With value 0 the result is always
        // 1.
        int varue = (int) ((1 + Math.random() * value));
        return varue;
    }

    /**
     * @Title: getRandomCode
     * @Description: 按权重随机取一个商品
     */
    public ShopProduct getRandomCode(ArrayList mall_list) {
        // Weighted pick by codeRatio using cumulative sums. exam[i] holds the total weight of
        // items 0 to i, and a draw from 1 to the total selects the first item whose cumulative sum
        // reaches it.
        int[] exam = new int[mall_list.size()];
        int code = 0;
        if (mall_list.size() > 0) {
            for (int i = 0; i < mall_list.size(); i++) {
                // Each ratio is truncated to int before summing, so a ratio of 2.7 counts as 2 in
                // both the total and the cumulative array.
                code = code + (int) (((ShopProduct) mall_list.get(i)).getCodeRatio());

                exam[i] = (int) ((ShopProduct) mall_list.get(i)).getCodeRatio();
                if (0 != i) {
                    // Example with ratios 2, 3 and 5: exam becomes 2, 5, 10 and the total is 10. A
                    // draw of 4 selects index 1, and a draw of 10 selects index 2.
                    exam[i] = (int) ((ShopProduct) mall_list.get(i)).getCodeRatio() + exam[i - 1];
                }
            }
            if (OGSDKUserConfig.isConnectLog()) {
            	for (int i = 0; i < exam.length; i++) {
                	OGSdkPub.writeFileLog(1, "exam = " + exam[i]);
                }	
            }
            // An item with weight 0 has the same cumulative value as the one before it, so it is
            // never selected.
            int draw = getRandom(code);
            for (int i = 0; i < exam.length; i++) {
                // If the total is 0, getRandom returns 1, no cumulative value reaches it, and the
                // loop ends without a match.
                if (draw <= exam[i]) {
                    OGSdkPub.writeFileLog(1, "random = " + draw + " exam[i] = " + exam[i] + " i = " + i + " mall = " + ((ShopProduct) mall_list.get(i)).toString());
                    return (ShopProduct) mall_list.get(i);
                }
            }
        }
        // An empty list, or a list where no draw matches, yields a new empty ShopProduct.
        return new ShopProduct();
    }

    /**
     * @Title: getQuickRoomGoods
     * @Description: 根据货币type和场景对应的id取对应场景下的货币商品
     */
    public ShopProduct getQuickRoomGoods(int type, String roomId) {
        // Finds a charge product for a room. It keeps ROOM or COMMON products of the given charge
        // type whose comma-separated room list contains roomId. The value is productIndex, and the
        // first product after the K sorter is returned.
        Map map = new HashMap();
        ArrayList mallLists = new ArrayList();
        try {
            if (mall_list != null) {
                if (mall_list.size() > 0) {
                    for (int i = 0; i < mall_list.size(); i++) {
                        if ((((ShopProduct) mall_list.get(i)).getMenu() == ShopScene.ROOM.getCode() || ((ShopProduct) mall_list.get(i)).getMenu() == ShopScene.COMMON.getCode())
                                && ((ShopProduct) mall_list.get(i)).getChargeType() == type) {
                            // The split does not trim, so a list stored as "3, 5" yields " 5" and
                            // does not match roomId "5". A null room list throws, and the method
                            // then returns an empty product.
                            String[] roomIds = ((ShopProduct) mall_list.get(i)).getRoomNum().split(",");
                            for (int j = 0; j < roomIds.length; j++) {
                                // A room id listed twice only puts the same key again, so the map
                                // is unchanged.
                                if (roomIds[j].equals(roomId)) {
                                    map.put((ShopProduct) mall_list.get(i), (int) ((ShopProduct) mall_list.get(i))
                                                                                          .getProductIndex());
                                }
                            }
                        }
                    }
                }
                List<Map.Entry<ShopProduct, Integer>> entryList = new ArrayList<Map.Entry<ShopProduct, Integer>>(map.entrySet());
                Collections.sort(entryList, new ShopEntryDescSorterK(this));
                for (Map.Entry<ShopProduct, Integer> entry : entryList) {
                    mallLists.add((ShopProduct) entry.getKey());
                }
                // Returns early with an empty product. The final return covers the null-list and
                // exception paths.
                if (mallLists.size() == 0) {
                    return new ShopProduct();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When mall_list is null, mallLists stays empty and an empty ShopProduct is returned.
        return mallLists.size() == 0 ? new ShopProduct() : (ShopProduct) mallLists.get(0);
    }

    /**
     * @Title: getQuickHoleGoods
     * @Description: 获取ue显示中间档位某种货币的商品
     */
    public ShopProduct getQuickHoleGoods(int type) {
        Map map = new HashMap();
        ArrayList tagLists = new ArrayList();
        try {
            if (mall_list == null) {
                return new ShopProduct();
            }
            if (mall_list.size() > 0) {
                for (int i = 0; i < mall_list.size(); i++) {
                    if ((((ShopProduct) mall_list.get(i)).getMenu() == ShopScene.QUICK.getCode() || ((ShopProduct) mall_list.get(i)).getMenu() == ShopScene.COMMON.getCode())
                            && ((ShopProduct) mall_list.get(i)).getChargeType() == type) {
                        // Unlike getQuickHoleGoodsBtn, the value stored with each product is
                        // productIndex, not sdkPackageIndex.
                        map.put((ShopProduct) mall_list.get(i), (int) ((ShopProduct) mall_list.get(i))
                                                                              .getProductIndex());
                    }
                }
            }
            List<Map.Entry<ShopProduct, Integer>> entryList = new ArrayList<Map.Entry<ShopProduct, Integer>>(map.entrySet());
            Collections.sort(entryList, new ShopEntryDescSorterI(this));
            for (Map.Entry<ShopProduct, Integer> entry : entryList) {
                tagLists.add((ShopProduct) entry.getKey());
            }
            // This guard keeps the get(0) after the try block from running on an empty list in the
            // normal path.
            if (tagLists.size() == 0) {
                return new ShopProduct();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (ShopProduct) tagLists.get(0);
    }

    /**
     * Lists every product whose productId equals appid and whose charge type matches, in any menu
     * scene, ordered by sdkPackageIndex through the C sorter. A null mall_list gives an empty
     * list.
     */
    public ArrayList getQuickMore(String appid, int type) {
        Map map = new HashMap();
        ArrayList mallLists = new ArrayList();
        try {
            if (mall_list != null) {
                if (mall_list.size() > 0) {
                    for (int i = 0; i < mall_list.size(); i++) {
                        // No scene filter is applied here, unlike the other queries, so QUICK,
                        // ROOM and SHOP products all qualify.
                        if (((ShopProduct) mall_list.get(i)).getProductId().equals(appid)
                                && ((ShopProduct) mall_list.get(i)).getChargeType() == type) {
                            map.put((ShopProduct) mall_list.get(i), (int) ((ShopProduct) mall_list.get(i))
                                                                                  .getSdkPackageIndex());
                        }
                    }
                }
                List<Map.Entry<ShopProduct, Integer>> entryList = new ArrayList<Map.Entry<ShopProduct, Integer>>(map.entrySet());
                Collections.sort(entryList, new ShopEntryDescSorterC(this));
                for (Map.Entry<ShopProduct, Integer> entry : entryList) {
                    mallLists.add((ShopProduct) entry.getKey());
                }
                return mallLists;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mallLists;
    }

    /**
     * @Title: getPayType
     * @Description: 根据二级菜单取商城及通用场景下的商品
     */
    public ArrayList getPayType(String appid) {
        // Returns SHOP or COMMON products whose second menu equals appid, in mall_list order, with
        // no sorting or removal of duplicates.
        ArrayList passTypes = new ArrayList();
        try {
            if (mall_list != null) {
                if (mall_list.size() > 0) {
                    for (int i = 0; i < mall_list.size(); i++) {
                        // A product whose second menu is null throws here; the exception is
                        // printed and the products gathered so far are returned.
                        if ((((ShopProduct) mall_list.get(i)).getMenu() == ShopScene.SHOP.getCode() || ((ShopProduct) mall_list.get(i)).getMenu() == ShopScene.COMMON.getCode())
                                && ((ShopProduct) mall_list.get(i)).getSecondMenu().equals(appid)) {
                            passTypes.add((ShopProduct) mall_list.get(i));
                        }
                    }
                    // The early return and the final return give the same list; both are empty
                    // when nothing matched or mall_list is null or empty.
                    return passTypes;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return passTypes;
    }

    /**
     * @Title: getMapByProduct
     * @Description: 根据productId，取对应的商品详情
    */
    public Map getMapByProduct(String productId) {
        // Blank or null ids skip parsing and return null, so callers must handle null as well as
        // an empty map.
        Map mMap = null;

        if (productId != null && productId.trim().length() != 0) {
            // Parses the stored raw JSON on each call instead of reading mall_list, so the result
            // reflects the last setData even when Status was not 1.
            mMap = ShopDataParser.parseProductMap(getResultJson(), productId);
            // The log shows -2 when the parser returned null, which tells it apart from an empty
            // map.
            OGSdkPub.writeFileLog(1, "OGSDKShopData[getMapByProduct]mMap。size = "
                + (mMap != null ? mMap.size() : "-2") + "//unitest== " + productId);
        }
        return mMap;
    }

    /**
     * @Title: getMapByPayType
     * @Description: 根据支付方式id取对应的详情
    */
    public Map getMapByPayType(String payTypeId) {
        // Same contract as getMapByProduct, but for a payment-type id. A blank id gives null, and
        // a null parse is logged as -3.
        Map mMap = null;

        if (payTypeId != null && payTypeId.trim().length() != 0) {
            mMap = ShopDataParser.parsePayTypeMap(getResultJson(), payTypeId);
            OGSdkPub.writeFileLog(1, "OGSDKShopData[getMapByPayType]mMap。size = "
                + (mMap != null ? mMap.size() : "-3") + "//unitest== " + payTypeId);
        }
        return mMap;
    }

    /**
     * @Title: getShopList
     * @Description: 商城列表
     */
    public ArrayList getShopList(String secondMenu) {
        // Builds the product list for one second menu in the SHOP or COMMON scenes. It keeps one
        // product per productId and then sorts with the E sorter.
        ArrayList mallIds = new ArrayList();
        Map map = new HashMap();
        try {
            if (mall_list != null) {
                if (mall_list.size() > 0) {
                    for (int i = 0; i < mall_list.size(); i++) {
                        if ((((ShopProduct) mall_list.get(i)).getMenu() == ShopScene.SHOP.getCode() || ((ShopProduct) mall_list.get(i)).getMenu() == ShopScene.COMMON.getCode())
                                && ((ShopProduct) mall_list.get(i)).getSecondMenu().equals(secondMenu)) {
                            if (map.size() > 0) {
                                ArrayList tagLists = new ArrayList();
                                Iterator iterator = map.entrySet().iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry entry = (Map.Entry) iterator.next();
                                    Object key = entry.getKey();
                                    entry.getValue();
                                    tagLists.add((ShopProduct) key);
                                }
                                // The map keys are gathered into tagLists so that IsRepeat can
                                // find the kept product that shares this productId.
                                if (IsRepeat(tagLists, ((ShopProduct) mall_list.get(i)).getProductId()) != -1) {
                                    // Only a strictly higher productIndex replaces the kept
                                    // product. For p1 with indexes 2, 5 and 5, the product with 5
                                    // wins and the later tie keeps the earlier one.
                                    if (((ShopProduct) mall_list.get(i)).getProductIndex() > ((ShopProduct) tagLists
                                                                                              .get(IsRepeat(tagLists, ((ShopProduct) mall_list
                                                                                                                                .get(i))
                                                                                                                        .getProductId())))
                                                                                    .getProductIndex()) {
                                        map.remove(tagLists.get(IsRepeat(tagLists, ((ShopProduct) mall_list.get(i))
                                                                                               .getProductId())));
                                        map.put((ShopProduct) mall_list.get(i), (int) ((ShopProduct) mall_list.get(i))
                                                                                                           .getProductIndex());
                                    }
                                } else {
                                    map.put((ShopProduct) mall_list.get(i), (int) ((ShopProduct) mall_list.get(i))
                                                                                                      .getProductIndex());
                                }
                            } else {
                                map.put((ShopProduct) mall_list.get(i), (int) ((ShopProduct) mall_list.get(i))
                                                                                                  .getProductIndex());
                            }
                        }
                    }
                }
            }
            List<Map.Entry<ShopProduct, Integer>> entryList = new ArrayList<Map.Entry<ShopProduct, Integer>>(map.entrySet());
            // Sorting runs even when mall_list is null, giving an empty list, because the sort
            // sits outside the null check.
            Collections.sort(entryList, new ShopEntryDescSorterE(this));
            for (Map.Entry<ShopProduct, Integer> entry : entryList) {
                mallIds.add((ShopProduct) entry.getKey());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mallIds;
    }

    /**
     * Collects the distinct second-menu names of SHOP and COMMON products and returns them ordered
     * by the A sorter. Each name is paired with the secondMenuOrder of the first product seen
     * under it.
     */
    public ArrayList getMallTag() {
        Map map = new HashMap();
        ArrayList tagLists = new ArrayList();
        try {
            if (mall_list != null) {
                if (mall_list.size() > 0) {
                    for (int i = 0; i < mall_list.size(); i++) {
                        // No other condition is applied here: every SHOP or COMMON product
                        // contributes its second-menu name.
                        if ((((ShopProduct) mall_list.get(i)).getMenu() == ShopScene.SHOP.getCode() || ((ShopProduct) mall_list.get(i)).getMenu() == ShopScene.COMMON.getCode()) 
                                 ) {
                            if (map.size() > 0) {
                                ArrayList tagList = new ArrayList();
                                Iterator iterator = map.entrySet().iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry entry = (Map.Entry) iterator.next();
                                    Object key = entry.getKey();
                                    entry.getValue();
                                    tagList.add((String) key);
                                }
                                // Here the keys are strings, so this check amounts to a
                                // containsKey test. Later products under an existing name cannot
                                // change its order value.
                                if (!getIsRepeat(tagList, ((ShopProduct) mall_list.get(i)).getSecondMenu())) {
                                    map.put(((ShopProduct) mall_list.get(i)).getSecondMenu(), ((ShopProduct) mall_list.get(i))
                                        .getSecondMenuOrder());
                                }
                            } else {
                                map.put(((ShopProduct) mall_list.get(i)).getSecondMenu(), ((ShopProduct) mall_list.get(i)).getSecondMenuOrder());
                            }
                        }
                    }
                }
                List<Map.Entry<String, Integer>> entryList = new ArrayList<Map.Entry<String, Integer>>(map.entrySet());
                // The sort runs on String entries with secondMenuOrder values, and only the names
                // go into the returned list.
                Collections.sort(entryList, new ShopEntryDescSorterA(this));
                for (Map.Entry<String, Integer> entry : entryList) {
                    tagLists.add((String) entry.getKey());
                }
                return tagLists;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tagLists;
    }

    /**
     * Lists the SHOP or COMMON variants of one product id, ordered by sdkPackageIndex with the D
     * sorter. There is no grouping, so every matching variant appears.
     */
    public ArrayList getPidPay(String mid) {
        Map map = new HashMap();
        ArrayList mallLists = new ArrayList();
        try {
            if (mall_list != null) {
                if (mall_list.size() > 0) {
                    for (int i = 0; i < mall_list.size(); i++) {
                        // The productId comparison throws on a product with a null id; the
                        // exception is printed and an empty list is returned, since the sort has
                        // not run.
                        if ((((ShopProduct) mall_list.get(i)).getMenu() == ShopScene.SHOP.getCode() || ((ShopProduct) mall_list.get(i)).getMenu() == ShopScene.COMMON.getCode())
                                && ((ShopProduct) mall_list.get(i)).getProductId().equals(mid)) {
                            map.put((ShopProduct) mall_list.get(i), (int) ((ShopProduct) mall_list.get(i))
                                                                                              .getSdkPackageIndex());
                        }
                    }
                }
                List<Map.Entry<ShopProduct, Integer>> entryList = new ArrayList<Map.Entry<ShopProduct, Integer>>(map.entrySet());
                Collections.sort(entryList, new ShopEntryDescSorterD(this));
                for (Map.Entry<ShopProduct, Integer> entry : entryList) {
                    mallLists.add((ShopProduct) entry.getKey());
                }
                return mallLists;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mallLists;
    }

    /**
    * @Title: getPidSpePay
    * @Description: 获取大区自定义字段数据
     */
    public ArrayList getPidSpePay(String mall_id) {
        // Returns the SHOP or COMMON products with this id that are flagged as specific SDK
        // packages, in mall_list order.
        ArrayList arrays = new ArrayList();
        try {
            if (mall_list != null) {
                if (mall_list.size() > 0) {
                    for (int i = 0; i < mall_list.size(); i++) {
                        if ((((ShopProduct) mall_list.get(i)).getMenu() == ShopScene.SHOP.getCode() || ((ShopProduct) mall_list.get(i)).getMenu() == ShopScene.COMMON.getCode())
                            && ((ShopProduct) mall_list.get(i)).getProductId().equals(mall_id)) {
                            // Products with the right id but without the flag are skipped, so the
                            // result can be empty even when the product exists.
                            if (((ShopProduct) mall_list.get(i)).isSpecificSdkPackage()) {
                                arrays.add((ShopProduct) mall_list.get(i));
                            }
                        }
                    }
                    return arrays;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrays;
    }

    /**
    * @Title: getPidSpePayAdd
    * @Description: 获取服务器可指定拓展字段的数据
     */
    public ArrayList getPidSpePayAdd(String mall_id) {
        // Returns the SHOP or COMMON products with this id that carry a PtExPreDesc value, in
        // mall_list order.
        ArrayList arrays = new ArrayList();
        try {
            if (mall_list != null) {
                if (mall_list.size() > 0) {
                    for (int i = 0; i < mall_list.size(); i++) {
                        if ((((ShopProduct) mall_list.get(i)).getMenu() == ShopScene.SHOP.getCode() || ((ShopProduct) mall_list.get(i)).getMenu() == ShopScene.COMMON.getCode())
                            && ((ShopProduct) mall_list.get(i)).getProductId().equals(mall_id)) {
                            // Only products with a non-empty PtExPreDesc are kept. A null value
                            // throws, and the list gathered so far is returned.
                            if (!((ShopProduct) mall_list.get(i)).getPtExPreDesc().equals("")) {
                                arrays.add((ShopProduct) mall_list.get(i));
                            }
                        }
                    }
                    return arrays;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrays;
    }

    /**
     * @Title: getQuickRoomGoodsBtn
     * @Description: 获取ue出的房间快捷充值按钮数据
     */
    public ShopProduct getQuickRoomGoodsBtn(int type, String roomId) {
        // Same room filter as getQuickRoomGoods, including the untrimmed comma split. The products
        // are ranked by sdkPackageIndex with the B sorter instead of by productIndex.
        Map map = new HashMap();
        ArrayList mallLists = new ArrayList();
        try {
            if (mall_list != null) {
                if (mall_list.size() > 0) {
                    for (int i = 0; i < mall_list.size(); i++) {
                        if ((((ShopProduct) mall_list.get(i)).getMenu() == ShopScene.ROOM.getCode() || ((ShopProduct) mall_list.get(i)).getMenu() == ShopScene.COMMON.getCode())
                                && ((ShopProduct) mall_list.get(i)).getChargeType() == type) {
                            String[] rooms = ((ShopProduct) mall_list.get(i)).getRoomNum().split(",");
                            for (int j = 0; j < rooms.length; j++) {
                                if (rooms[j].equals(roomId)) {
                                    // The value is sdkPackageIndex, which is what the B sorter
                                    // receives; getQuickRoomGoods ranks the same kind of
                                    // candidates by productIndex.
                                    map.put((ShopProduct) mall_list.get(i), (int) ((ShopProduct) mall_list.get(i))
                                                                                                      .getSdkPackageIndex());
                                }
                            }
                        }
                    }
                }
                List<Map.Entry<ShopProduct, Integer>> entryList = new ArrayList<Map.Entry<ShopProduct, Integer>>(map.entrySet());
                Collections.sort(entryList, new ShopEntryDescSorterB(this));
                for (Map.Entry<ShopProduct, Integer> entry : entryList) {
                    mallLists.add((ShopProduct) entry.getKey());
                }
                if (mallLists.size() == 0) {
                    return new ShopProduct();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns an empty ShopProduct when mall_list is null, since mallLists is empty.
        return mallLists.size() == 0 ? new ShopProduct() : (ShopProduct) mallLists.get(0);
    }

    /**
     * @Title: getQuickHoleGoodsBtn
     * @Description: 获取ue出的档位快捷充值按钮数据
     */
    public ShopProduct getQuickHoleGoodsBtn(int type) {
        
        // Button variant of getQuickHoleGoods: the same QUICK or COMMON and charge-type filter,
        // ranked by sdkPackageIndex with the J sorter.
        Map map = new HashMap();
        ArrayList mallLists = new ArrayList();
        try {
            if (mall_list == null) {
                return new ShopProduct();
            }
            if (mall_list.size() > 0) {
                for (int i = 0; i < mall_list.size(); i++) {
                    if ((((ShopProduct) mall_list.get(i)).getMenu() == ShopScene.QUICK.getCode() || ((ShopProduct) mall_list.get(i)).getMenu() == ShopScene.COMMON.getCode())
                            && ((ShopProduct) mall_list.get(i)).getChargeType() == type) {
                        // Stores sdkPackageIndex rather than productIndex, so this can pick a
                        // different product than getQuickHoleGoods for the same type.
                        map.put((ShopProduct) mall_list.get(i), (int) ((ShopProduct) mall_list.get(i))
                                                                                          .getSdkPackageIndex());
                    }
                }
            }
            List<Map.Entry<ShopProduct, Integer>> entryList = new ArrayList<Map.Entry<ShopProduct, Integer>>(map.entrySet());
            Collections.sort(entryList, new ShopEntryDescSorterJ(this));
            for (Map.Entry<ShopProduct, Integer> entry : entryList) {
                mallLists.add((ShopProduct) entry.getKey());
            }
            // Returns a new empty ShopProduct when no product matched, instead of reaching get(0)
            // on an empty list.
            if (mallLists.size() == 0) {
                return new ShopProduct();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (ShopProduct) mallLists.get(0);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getResultJson() {
        return resultJson;
    }

    public void setResultJson(String resultJson) {
        this.resultJson = resultJson;
    }

    public String getCheck_md5() {
        return check_md5;
    }

    public void setCheck_md5(String check_md5) {
        this.check_md5 = check_md5;
    }

    public String getNewData() {
        return newData;
    }

    public void setNewData(String newData) {
        this.newData = newData;
    }

    public Map getPaymap() {
        return paymap;
    }

    /**
     * Replaces the map reference itself, so the caller's map becomes the shared one and is emptied
     * on the next setData. The log shows -2 for null.
     */
    public void setPaymap(Map paymap) {
        this.paymap = paymap;
        OGSdkPub.writeFileLog(1, "OGSDKShopData[setPaymap]paymap。size = "
            + (paymap != null ? paymap.size() : "-2"));
    }

    public Map getPidmap() {
        return pidmap;
    }

    /**
     * Same as setPaymap for pidmap; a null map is logged as -3, and the next setData recreates it.
     */
    public void setPidmap(Map pidmap) {
        this.pidmap = pidmap;
        OGSdkPub.writeFileLog(1, "OGSDKShopData[setPidmap]pidmap。size = "
            + (pidmap != null ? pidmap.size() : "-3"));
    }

}
