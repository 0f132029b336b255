/*
 * Holds one SDK payment-package description parsed from a shop product entry, and the parser uses
 * it as a map key that groups products. It overrides neither equals nor hashCode, so two instances
 * with equal fields are still distinct keys. Lookups by content therefore go through a scan of
 * sdkPackageId and extendData. String fields start empty, so getters return null only after a
 * setter is given null.
 */
package unnamed;

public class PayType {
    public int sdkPackageId;
    public int sdkPackageIndex;
    public int isSecondConfirm;
    public String sdkPackageKey = "";
    public String sdkPackageTitle = "";
    public String sdkPackageNote = "";
    public String sdkPackageImgUrl = "";
    /**
     * This is the grouping discriminator. parsePayTypeMap fills it with the text of ChargeType,
     * IsQuickPay or Price, so a price of 6 becomes "6.0".
     */
    public String extendData = "";
    public String productCustom = "";
    
    public int getSdkPackageId() {
        return this.sdkPackageId;
    }
    
    public void setSdkPackageId(int id) {
        this.sdkPackageId = id;
    }
    
    public void setSdkPackageKey(String key) {
        this.sdkPackageKey = key;
    }
    
    public String getExtendData() {
        return this.extendData;
    }
    
    public void setSdkPackageIndex(int index) {
        this.sdkPackageIndex = index;
    }
    
    public void setSdkPackageTitle(String sdkPackageTitle) {
        this.sdkPackageTitle = sdkPackageTitle;
    }
    
    public void setSdkPackageNote(String sdkPackageNote) {
        this.sdkPackageNote = sdkPackageNote;
    }
    
    public void setIsSecondConfirm(int isSecondConfirm) {
        this.isSecondConfirm = isSecondConfirm;
    }
    
    public void setSdkPackageImgUrl(String sdkPackageImgUrl) {
        this.sdkPackageImgUrl = sdkPackageImgUrl;
    }
    
    public void setExtendData(String extendData) {
        this.extendData = extendData;
    }
    
    public void setProductCustom(String productCustom) {
        this.productCustom = productCustom;
    }
    
    @Override
    public String toString() {
        return "OGSDKPayType [SdkPackageId=" + this.sdkPackageId + ", SdkPackageKey=" + this.sdkPackageKey + ", SdkPackageTitle=" + this.sdkPackageTitle + ", SdkPackageNote=" + this.sdkPackageNote + ", SdkPackageIndex=" + this.sdkPackageIndex + ", IsSecondConfirm=" + this.isSecondConfirm + ", SdkPackageImgUrl=" + this.sdkPackageImgUrl + ", extendData=" + this.extendData + "]";
    }
}
