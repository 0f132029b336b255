/*
 * Plain holder for one shop product's display and pricing fields. The pay parser fills it field by
 * field and stores it in the lists of its PayType map. Strings start empty and numbers at zero, so
 * a product parsed without IsSecondConfirm keeps 0. toString labels the dump with another type
 * name and lists every field, and the parser writes it to the debug log.
 */
package unnamed;

public class ShopProduct {
    public String productId = "";
    public String productName = "";
    public String productDesc = "";
    public String productDetails = "";
    public String productQuick = "";
    /**
     * ProductCustom may carry text followed by a JSON object; isNotInShop parses it from the first
     * '{'.
     */
    public String productCustom = "";
    public float price = 0.0f;
    public int productIndex;
    /**
     * Held as a float although the parser reads ChargeNum as a long. Its float text, such as
     * 100.0, is part of the duplicate key built in canAddProduct.
     */
    public float chargeNum = 0.0f;
    public int chargeType = 0;
    public int isQuickPay = 0;
    public int isSecondConfirm;
    /**
     * Read by getSdkPackageId when canAddProduct builds its duplicate key. parsePayTypeMap does
     * not set it, so products it builds keep 0.
     */
    public int sdkPackageId;
    public String imgUrl = "";
    public String extendData = "";
    
    public float getChargeNum() {
        return this.chargeNum;
    }
    
    public void setPrice(float price) {
        this.price = price;
    }
    
    public void setProductQuick(String productQuick) {
        this.productQuick = productQuick;
    }
    
    public void setProductCustom(String productCustom) {
        this.productCustom = productCustom;
    }
    
    public void setProductIndex(int productIndex) {
        this.productIndex = productIndex;
    }
    
    public void setChargeNum(float chargeNum) {
        this.chargeNum = chargeNum;
    }
    
    public int getSdkPackageId() {
        return this.sdkPackageId;
    }
    
    public void setProductName(String productName) {
        this.productName = productName;
    }
    
    public void setProductId(String productId) {
        this.productId = productId;
    }
    
    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }
    
    public String getProductId() {
        return this.productId;
    }
    
    public void setProductDetails(String productDetails) {
        this.productDetails = productDetails;
    }
    
    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }
    
    public void setIsQuickPay(int isQuickPay) {
        this.isQuickPay = isQuickPay;
    }
    
    public void setIsSecondConfirm(int isSecondConfirm) {
        this.isSecondConfirm = isSecondConfirm;
    }
    
    public String getProductCustom() {
        return this.productCustom;
    }
    
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getExtendData() {
        return this.extendData;
    }

    public void setExtendData(String extendData) {
        this.extendData = extendData;
    }
    
    @Override
    public String toString() {
        return "OGSDKProduct [ProductId=" + this.productId + ", ProductName=" + this.productName + ", ProductDesc=" + this.productDesc + ", ProductDetails=" + this.productDetails + ", ProductQuick=" + this.productQuick + ", ProductIndex=" + this.productIndex + ", ProductCustom=" + this.productCustom + ", Price=" + this.price + ", IsSecondConfirm=" + this.isSecondConfirm + ", ChargeNum=" + this.chargeNum + ", ChargeType=" + this.chargeType + ", IsQuickPay=" + this.isQuickPay + ", ImgUrl=" + this.imgUrl + ", extendData=" + this.extendData + " SdkPackageId=" + this.sdkPackageId + "]";
    }
}
