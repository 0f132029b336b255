package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One shop or bag entry: the bag's shop tabs (item list reply), the member entry, the prop cards
 * (GameData.cardList) and the head pictures (GameData.tagList). Fields in the constructor's order
 * as BagView gives them; the callers reach the same field under several names.
 */
public class ItemInfo {
	private String imgUrl;
	private String name;
	private String id;
	private String webId;
	private String webType;
	private int price;
	private String itemType;
	private int count;
	private Drawable image;
	private boolean own;
	private boolean use;
	private boolean hot;
	private String desp;
	private int orderIndex;

	/**
	 * Positional. Callers must pass the arguments in exactly this order, as BagView does.
	 */
	public ItemInfo(String imgUrl, String name, String id, String webId, String webType, int price,
			String itemType, int count, Drawable image, boolean own, boolean use, boolean hot,
			String desp, int orderIndex) {
		this.imgUrl = imgUrl;
		this.name = name;
		this.id = id;
		this.webId = webId;
		this.webType = webType;
		this.price = price;
		this.itemType = itemType;
		this.count = count;
		this.image = image;
		this.own = own;
		this.use = use;
		this.hot = hot;
		this.desp = desp;
		this.orderIndex = orderIndex;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	/** The icon key: a URL, or "LOCAL:…" for an icon the game ships. */
	public String getImageKey() {
		return imgUrl;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}

	/** The prop card's kind (ClientConnection compares it with "5", the member card). */
	public String getType() {
		// Returns id, so the card kind and the id are one field.
		return id;
	}

	public String getWebId() {
		return webId;
	}

	/** The server's item type name, e.g. "CardMemory". */
	public String getWebType() {
		return webType;
	}

	public int getPrice() {
		return price;
	}

	public int getIndex() {
		// Returns the price field.
		return price;
	}

	/** The bag tab code as a string: "1" prop cards, "2" heads, "3"/"4" the shop tabs. */
	public String getItemType() {
		return itemType;
	}

	/**
	 * Reads the same field as getItemType.
	 */
	public String getTypeCode() {
		return itemType;
	}

	public int getCount() {
		return count;
	}

	public int getCountValue() {
		return count;
	}

	/**
	 * getCount, getCountValue and getValidValue all read count.
	 */
	public int getValidValue() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public Drawable getImage() {
		return image;
	}

	public void setIcon(Drawable image) {
		this.image = image;
	}

	public boolean isOwn() {
		return own;
	}

	/**
	 * isOwn, isOwned and canEquip all read own.
	 */
	public boolean isOwned() {
		return own;
	}

	public boolean canEquip() {
		return own;
	}

	/**
	 * Writes own, the flag isOwn, isOwned and canEquip read.
	 */
	public void setHidden(boolean own) {
		this.own = own;
	}

	public boolean isUse() {
		return use;
	}

	/**
	 * isUse, isInUse and isEquipped all read use.
	 */
	public boolean isInUse() {
		return use;
	}

	public boolean isEquipped() {
		return use;
	}

	/**
	 * Writes use, the flag isUse, isInUse and isEquipped read.
	 */
	public void setRecommended(boolean use) {
		this.use = use;
	}

	public boolean isHot() {
		return hot;
	}

	/**
	 * Reads hot, the same flag as isHot.
	 */
	public boolean isUsable() {
		return hot;
	}

	/**
	 * Writes hot, the flag isHot and isUsable read.
	 */
	public void setNew(boolean hot) {
		this.hot = hot;
	}

	public String getDesp() {
		return desp;
	}

	/** The description, where "%" stands for the count. */
	public String getDescTemplate() {
		return desp;
	}

	public int getOrderIndex() {
		return orderIndex;
	}

	/**
	 * getOrderIndex, getSortOrder and getSortWeight all read orderIndex.
	 */
	public int getSortOrder() {
		return orderIndex;
	}

	public int getSortWeight() {
		return orderIndex;
	}

	/**
	 * Writes orderIndex, which the three sort getters read.
	 */
	public void setSortIndex(int orderIndex) {
		this.orderIndex = orderIndex;
	}
}
