/*
 * Mutable record for one shop product and the SDK package it is sold through: identity and text,
 * price and charge details, menu placement and promotion tags. Every field is public, and most
 * also have a getter or a setter. No accessor validates or converts, so a value set through either
 * the field or the accessor reads back exactly as set. String fields start as empty strings and
 * number fields as zero, so a product nobody has filled in yields no nulls until null is assigned.
 */
package dravovan;

public class ShopProduct {
	/**
	 * These empty-string defaults mean getters such as getProductId return "" rather than null for
	 * a product that was never filled in.
	 */
	public String productId="";
	public String productName="";
	public String productDesc="";
	public String productDetails="";
	public String productQuick="";
	/**
	 * productIndex, sdkPackageId, sdkPackageIndex and secondConfirm have no initializer, so the
	 * language starts them at 0, like the explicitly zeroed numbers.
	 */
	public int productIndex;
	public String productCustom="";
	/**
	 * price is a float and chargeNum is a long. setPrice and setChargeNum store them as given,
	 * with no rounding or range check.
	 */
	public float price=0;
	public long chargeNum=0;
	public int chargeType=0;
	/**
	 * quickPay is an int that toString labels IsQuickPay. It has a setter but no getter, so
	 * readers go through the field.
	 */
	public int quickPay=0;
	public String imgUrl="";
	
	/**
	 * roomNum has a getter but no setter, and subGameId has neither, so both are assigned through
	 * the public fields.
	 */
	public String roomNum="";
	public String subGameId="";
	public int sdkPackageId;
	
	public String sdkPackageKey="";
	public String sdkPackageTitle="";
	public String sdkPackageNote="";
	public int sdkPackageIndex;
	public String sdkPackageImgUrl="";
	
	public int orderNum = 0;
	public String sdkPackageGroupTitle =""; 
	/**
	 * secondConfirm is an int that toString prints as IsSecondConfirm; setSecondConfirm and
	 * getSecondConfirm pass it through unchanged.
	 */
	public int secondConfirm;
	/**
	 * extendData has no accessors; toString is the only method here that reads it.
	 */
	public String extendData = "";
	
	public int productTag=0;
	/**
	 * pdExPreDesc and ptExPreDesc are separate fields with separate accessors. toString prints the
	 * first as PdExPreDesc and the second as ptExPreDesc.
	 */
	public String pdExPreDesc = "";
	public int menu = 0;
	public String secondMenu = "";
	public int secondMenuOrder = 0;
	/**
	 * displayPositionOrder has no accessors, so it is reached only through the field, and toString
	 * prints it.
	 */
	public int displayPositionOrder = 0;
	public int sdkPackageTag = 0;
	/**
	 * This is the only boolean field; setSpecificSdkPackage writes it and isSpecificSdkPackage
	 * reads it.
	 */
	public boolean specificSdkPackage = false;
	public String ptExPreDesc = "";
	public int codeRatio = 0;
	
	public int getCodeRatio() {
		return codeRatio;
	}

	public void setPrice(float _price) {
		this.price = _price;
	}

	public void setCodeRatio(int codeRatio) {
		this.codeRatio = codeRatio;
	}

	public void setChargeNum(long _chargeNum) {
		this.chargeNum = _chargeNum;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setSpecificSdkPackage(boolean specificSdkPackage) {
		this.specificSdkPackage = specificSdkPackage;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductIndex(int productIndex) {
		this.productIndex = productIndex;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductName() {
		return productName;
	}

	public void setChargeType(int chargeType) {
		this.chargeType = chargeType;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setQuickPay(int quickPay) {
		this.quickPay = quickPay;
	}

	public void setProductDetails(String productDetails) {
		this.productDetails = productDetails;
	}

	public int getProductIndex() {
		return productIndex;
	}

	public void setSdkPackageId(int sdkPackageId) {
		this.sdkPackageId = sdkPackageId;
	}

	public void setProductQuick(String productQuick) {
		this.productQuick = productQuick;
	}

	public String getProductCustom() {
		return productCustom;
	}

	public void setSdkPackageIndex(int sdkPackageIndex) {
		this.sdkPackageIndex = sdkPackageIndex;
	}

	public void setProductCustom(String productCustom) {
		this.productCustom = productCustom;
	}
	
	public float getPrice() {
		return price;
	}

	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public long getChargeNum() {
		return chargeNum;
	}

	public void setSecondConfirm(int secondConfirm) {
		this.secondConfirm = secondConfirm;
	}

	public void setSdkPackageKey(String sdkPackageKey) {
		this.sdkPackageKey = sdkPackageKey;
	}

	public int getChargeType() {
		return chargeType;
	}

	public void setProductTag(int productTag) {
		this.productTag = productTag;
	}

	public void setSdkPackageTitle(String sdkPackageTitle) {
		this.sdkPackageTitle = sdkPackageTitle;
	}

	public String getRoomNum() {
		return roomNum;
	}

	public void setMenu(int menu) {
		this.menu = menu;
	}

	public void setSdkPackageNote(String sdkPackageNote) {
		this.sdkPackageNote = sdkPackageNote;
	}

	public int getSdkPackageId() {
		return sdkPackageId;
	}

	public void setSecondMenuOrder(int secondMenuOrder) {
		this.secondMenuOrder = secondMenuOrder;
	}

	public void setSdkPackageImgUrl(String sdkPackageImgUrl) {
		this.sdkPackageImgUrl = sdkPackageImgUrl;
	}

	public String getSdkPackageImgUrl() {
		return sdkPackageImgUrl;
	}

	public String getSdkPackageKey() {
		return sdkPackageKey;
	}

	public void setSdkPackageTag(int sdkPackageTag) {
		this.sdkPackageTag = sdkPackageTag;
	}

	public void setSdkPackageGroupTitle(String sdkPackageGroupTitle) {
		this.sdkPackageGroupTitle = sdkPackageGroupTitle;
	}

	public int getSdkPackageIndex() {
		return sdkPackageIndex;
	}

	public void setPdExPreDesc(String pdExPreDesc) {
		this.pdExPreDesc = pdExPreDesc;
	}

	public int getOrderNum() {
		return orderNum;
	}

	public void setSecondMenu(String secondMenu) {
		this.secondMenu = secondMenu;
	}

	public String getSdkPackageGroupTitle() {
		return sdkPackageGroupTitle;
	}

	public void setPtExPreDesc(String ptExPreDesc) {
		this.ptExPreDesc = ptExPreDesc;
	}

	public int getSecondConfirm() {
		return secondConfirm;
	}

	public int getProductTag() {
		return productTag;
	}

	public String getPdExPreDesc() {
		return pdExPreDesc;
	}

	public int getMenu() {
		return menu;
	}

	public String getSecondMenu() {
		return secondMenu;
	}

	public int getSecondMenuOrder() {
		return secondMenuOrder;
	}

	public int getSdkPackageTag() {
		return sdkPackageTag;
	}

	public boolean isSpecificSdkPackage() {
		return specificSdkPackage;
	}

	public String getPtExPreDesc() {
		return ptExPreDesc;
	}

	/**
	 * Builds a one-line dump of all 34 fields in declaration order under the OGSDKMall label. For
	 * example, a default product starts "OGSDKMall [ProductId=, ProductName=", with empty strings
	 * shown as nothing, price as 0.0 and the boolean as false.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// StringBuilder.append writes a null String as the text null, so a field set to null
		// prints that word instead of throwing.
		sb.append("OGSDKMall [").append("ProductId=").append(productId)
				.append(", ProductName=").append(productName)
				.append(", ProductDesc=").append(productDesc)
				.append(", ProductDetails=").append(productDetails)
				.append(", ProductQuick=").append(productQuick)
				.append(", ProductIndex=").append(productIndex)
				.append(", ProductCustom=").append(productCustom)
				.append(", Price=").append(price)
				.append(", ChargeNum=").append(chargeNum)
				.append(", ChargeType=").append(chargeType)
				.append(", IsQuickPay=").append(quickPay)
				.append(", ImgUrl=").append(imgUrl)
				.append(", RoomNum=").append(roomNum)
				.append(", SubGameId=").append(subGameId)
				.append(", SdkPackageId=").append(sdkPackageId)
				.append(", SdkPackageKey=").append(sdkPackageKey)
				.append(", SdkPackageTitle=").append(sdkPackageTitle)
				.append(", SdkPackageNote=").append(sdkPackageNote)
				.append(", SdkPackageIndex=").append(sdkPackageIndex)
				.append(", SdkPackageImgUrl=").append(sdkPackageImgUrl)
				.append(", OrderNum=").append(orderNum)
				.append(", SdkPackageGroupTitle=").append(sdkPackageGroupTitle)
				.append(", IsSecondConfirm=").append(secondConfirm)
				.append(", extendData=").append(extendData)
		
				.append(", ProductTag=").append(productTag)
				.append(", PdExPreDesc=").append(pdExPreDesc)
				.append(", Menu=").append(menu)
				.append(", SecondMenu=").append(secondMenu)
				.append(", SecondMenuOrder=").append(secondMenuOrder)
				.append(", DisplayPositionOrder=").append(displayPositionOrder)
				.append(", SdkPackageTag=").append(sdkPackageTag)
				.append(", IsSpecificSdkPackage=").append(specificSdkPackage)
				.append(", ptExPreDesc=").append(ptExPreDesc)
				.append(", CodeRatio=").append(codeRatio)
				.append("]");
		return sb.toString();
	}
	
}
