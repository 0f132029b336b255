/*
 * Holds one immutable message of twelve optional fields: name, icon, desc and tip are strings
 * (fields 1, 10, 11 and 12), and the other eight are int32 values (fields 2 to 9). Each value has
 * a has-flag, which AttributesBuilder in the same package sets directly. getSerializedSize counts
 * only flagged fields, and writeTo writes only those, in field-number order. The size is computed
 * on the first call, cached in memoizedSize and never recomputed. A second set of getters returns
 * the same twelve fields under other names.
 */
package unnamed;

import java.io.IOException;

public final class Attributes extends GeneratedMessageLite {
    /**
     * Shared empty instance. It is built through the no-op constructor and given its fields by the
     * static block below; builders compare against it by identity to skip merging.
     */
    private static final Attributes DEFAULT_INSTANCE = new Attributes(true);
    /**
     * Each has-flag records whether its paired value was set, because the value alone can't tell:
     * 0 or "" is also a value that can be set.
     */
    boolean hasName;
    String name = "";
    boolean hasLevel;
    int level = 0;
    boolean hasStrength;
    int strength = 0;
    boolean hasAgility;
    int agility = 0;
    boolean hasIntellect;
    int intellect = 0;
    boolean hasStamina;
    int stamina = 0;
    boolean hasDefense;
    int defense = 0;
    boolean hasAttack;
    int attack = 0;
    boolean hasSpeed;
    int speed = 0;
    boolean hasIcon;
    String icon = "";
    boolean hasDesc;
    String desc = "";
    boolean hasTip;
    String tip = "";
    /**
     * -1 means the size has not been computed yet. Any real size is zero or more, so this marker
     * can't collide with one.
     */
    private int memoizedSize = -1;

    static {
        // Runs after DEFAULT_INSTANCE has been assigned, because static initializers run in
        // textual order, so initFields is never called on a null instance.
        SchemaInit.ensureInitialized();
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * Package-private. New instances come from AttributesBuilder.create, and the builder's setters
     * fill them.
     */
    Attributes() {
        initFields();
    }

    // Only used for the default instance; fields are initialized by the static block.
    private Attributes(boolean noInit) {
    }

    public static Attributes getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AttributesBuilder newBuilder() {
        return AttributesBuilder.create();
    }
    private void initFields() {
    }

    public static AttributesBuilder newBuilder(Attributes prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    /**
     * No field is required, so every Attributes counts as initialized, even an empty one, and
     * build() never throws on this check.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches the size before any bytes are written; the return value isn't used
        // here.
        getSerializedSize();
        if (hasName()) {
            // Field 1 is written as a length-delimited string. An empty name is still written when
            // hasName is set.
            output.writeString(1, getName());
        }
        if (hasLevel()) {
            // int32 values are varint-encoded. A small positive value such as 5 takes one byte
            // after its tag, while a negative value such as -1 takes ten.
            output.writeInt32(2, getLevel());
        }
        if (hasStrength()) {
            output.writeInt32(3, getStrength());
        }
        if (hasAgility()) {
            output.writeInt32(4, getAgility());
        }
        if (hasIntellect()) {
            output.writeInt32(5, getIntellect());
        }
        if (hasStamina()) {
            output.writeInt32(6, getStamina());
        }
        if (hasDefense()) {
            output.writeInt32(7, getDefense());
        }
        if (hasAttack()) {
            output.writeInt32(8, getAttack());
        }
        if (hasSpeed()) {
            output.writeInt32(9, getSpeed());
        }
        if (hasIcon()) {
            output.writeString(10, getIcon());
        }
        if (hasDesc()) {
            output.writeString(11, getDesc());
        }
        if (hasTip()) {
            output.writeString(12, getTip());
        }
    }

    @Override
    public int getSerializedSize() {
        int dataSize = memoizedSize;
        // Every call after the first returns the cached size without walking the fields.
        if (dataSize != -1) return dataSize;

        dataSize = 0;
        if (hasName()) {
            // The size is one tag byte, plus the length prefix, plus the UTF-8 bytes: name "abc"
            // gives 1 + 1 + 3 = 5.
            dataSize += CodedOutputStream.computeStringSize(1, getName());
        }
        if (hasLevel()) {
            dataSize += CodedOutputStream.computeInt32Size(2, getLevel());
        }
        if (hasStrength()) {
            dataSize += CodedOutputStream.computeInt32Size(3, getStrength());
        }
        if (hasAgility()) {
            dataSize += CodedOutputStream.computeInt32Size(4, getAgility());
        }
        if (hasIntellect()) {
            dataSize += CodedOutputStream.computeInt32Size(5, getIntellect());
        }
        if (hasStamina()) {
            dataSize += CodedOutputStream.computeInt32Size(6, getStamina());
        }
        if (hasDefense()) {
            dataSize += CodedOutputStream.computeInt32Size(7, getDefense());
        }
        if (hasAttack()) {
            dataSize += CodedOutputStream.computeInt32Size(8, getAttack());
        }
        if (hasSpeed()) {
            dataSize += CodedOutputStream.computeInt32Size(9, getSpeed());
        }
        if (hasIcon()) {
            dataSize += CodedOutputStream.computeStringSize(10, getIcon());
        }
        if (hasDesc()) {
            dataSize += CodedOutputStream.computeStringSize(11, getDesc());
        }
        if (hasTip()) {
            dataSize += CodedOutputStream.computeStringSize(12, getTip());
        }
        
        // Stores the total so that writeTo and later size calls reuse it.
        memoizedSize = dataSize;
        return dataSize;
    }
    public boolean hasName() {
        return hasName;
    }
    public String getName() {
        return name;
    }

    public boolean hasLevel() {
        return hasLevel;
    }
    public int getLevel() {
        return level;
    }

    public boolean hasStrength() {
        return hasStrength;
    }
    public int getStrength() {
        return strength;
    }

    public boolean hasAgility() {
        return hasAgility;
    }
    public int getAgility() {
        return agility;
    }

    public boolean hasIntellect() {
        return hasIntellect;
    }
    public int getIntellect() {
        return intellect;
    }

    public boolean hasStamina() {
        return hasStamina;
    }
    public int getStamina() {
        return stamina;
    }

    public boolean hasDefense() {
        return hasDefense;
    }
    public int getDefense() {
        return defense;
    }

    public boolean hasAttack() {
        return hasAttack;
    }
    public int getAttack() {
        return attack;
    }

    public boolean hasSpeed() {
        return hasSpeed;
    }
    public int getSpeed() {
        return speed;
    }

    public boolean hasIcon() {
        return hasIcon;
    }
    public String getIcon() {
        return icon;
    }

    public boolean hasDesc() {
        return hasDesc;
    }
    public String getDesc() {
        return desc;
    }

    public boolean hasTip() {
        return hasTip;
    }
    public String getTip() {
        return tip;
    }

    // The names HallCommonSocketConn reads these fields under.
    public String getVersionCode() {
        return getName();
    }

    public int getStatusCode() {
        return getLevel();
    }

    public int getAlarmDays() {
        return getStrength();
    }

    public int getLevelPoints() {
        return getAgility();
    }

    public int getLevelRank() {
        return getIntellect();
    }

    public int getBonusCount() {
        return getStamina();
    }

    public int getTotalCoins() {
        return getDefense();
    }

    public int getRoomCount() {
        return getAttack();
    }

    public int getRoomLimit() {
        return getSpeed();
    }

    /**
     * The three count-named getters return strings because they read the string fields icon, desc
     * and tip.
     */
    public String getWinCount() {
        return getIcon();
    }

    public String getLoseCount() {
        return getDesc();
    }

    public String getDrawCount() {
        return getTip();
    }
}
