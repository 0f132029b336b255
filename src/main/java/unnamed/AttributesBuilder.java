/*
 * Assembles one Attributes. create() pairs a new builder with an empty message, and the setters
 * write straight into that message's fields and has-flags. Values can come from another Attributes
 * through mergeFrom, or from encoded bytes through mergeFromStream, which maps each wire tag to
 * its setter. All setting and merging must happen before the single build or buildPartial, which
 * hands the message over and clears the builder's reference. The alias setters write the same
 * twelve fields under other names.
 */
package unnamed;

public final class AttributesBuilder extends BaseCommand {
    /**
     * The message under construction; it becomes null once it has been built.
     */
    private Attributes result;
    private AttributesBuilder() {}
    /**
     * The constructor is private, so this is the only way to get a builder; Attributes.newBuilder
     * calls it.
     */
    static AttributesBuilder create() {
        AttributesBuilder builder = new AttributesBuilder();
        builder.result = new Attributes();
        return builder;
    }

    /**
     * Returns a separate builder that holds a copy of the current field values.
     */
    @Override
    public Message2 duplicate() {
        return copy();
    }

    public boolean isInitialized() {
        return this.result.isInitialized();
    }

    public Attributes build() {
        // The null check stops isInitialized from dereferencing a message that has already been
        // handed out. With a null result, the call falls through to buildPartial, which throws the
        // "already called" error instead.
        if (this.result != null && !isInitialized()) {
            throw newUninitializedMessageException((MessageLite) result);
        }
        return buildPartial();
    }

    public Attributes buildPartial() {
    	if (this.result == null) {
    		throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // Takes the message and drops the builder's reference, so no later setter can change an
        // instance that was already returned. A second call throws IllegalStateException.
        Attributes returnMe = this.result;
        this.result = null;
        return returnMe;
    }
    @Override
    public Message2 mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public BaseCommand copyInstance() {
        return copy();
    }

    /**
     * Copies by merging the current message into a fresh builder, so only fields whose has-flag is
     * set carry over.
     */
    public AttributesBuilder copy() {
        return create().mergeFrom(result);
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public Copyable copyWith(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    public AttributesBuilder mergeFrom(Attributes other) {
        // The default instance has no flag set, so merging it would change nothing; the identity
        // test skips all twelve checks.
        if (other != Attributes.getDefaultInstance()) {
            // Only fields set in other overwrite this builder, and unset ones leave the existing
            // values alone. Example: if the builder has level 3 and other has only name "x" set,
            // the result has name "x" and level 3.
            if (other.hasName()) {
                setName(other.getName());
            }
            if (other.hasLevel()) {
                setLevel(other.getLevel());
            }
            if (other.hasStrength()) {
                setStrength(other.getStrength());
            }
            if (other.hasAgility()) {
                setAgility(other.getAgility());
            }
            if (other.hasIntellect()) {
                setIntellect(other.getIntellect());
            }
            if (other.hasStamina()) {
                setStamina(other.getStamina());
            }
            if (other.hasDefense()) {
                setDefense(other.getDefense());
            }
            if (other.hasAttack()) {
                setAttack(other.getAttack());
            }
            if (other.hasSpeed()) {
                setSpeed(other.getSpeed());
            }
            if (other.hasIcon()) {
                setIcon(other.getIcon());
            }
            if (other.hasDesc()) {
                setDesc(other.getDesc());
            }
            if (other.hasTip()) {
                setTip(other.getTip());
            }
    }
    return this;
}
    public AttributesBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        // Each tag is (field number << 3) | wire type; 0 marks the end of input.
        while (true) {
            // readTag returns 0 at the end of input, and case 0 then returns the builder.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                return this;
                // Unknown tags go to checkFlag. If it returns false, parsing stops and the builder
                // is returned with what was read so far. The default label comes first, but Java
                // still matches the explicit cases below; its continue restarts the loop directly.
                default:
                if (!checkFlag(input, extensionRegistry, tag)) {
                    return this;
                }
                continue;
                // 10 is field 1 with wire type 2 (length-delimited): 1 << 3 | 2. The int fields
                // use wire type 0, so field 2 is tag 16 and field 9 is tag 72.
                case 10:
                setName(input.readString());
                break;
                case 16:
                setLevel(input.readInt32());
                break;
                case 24:
                setStrength(input.readInt32());
                break;
                case 32:
                setAgility(input.readInt32());
                break;
                case 40:
                setIntellect(input.readInt32());
                break;
                case 48:
                setStamina(input.readInt32());
                break;
                case 56:
                setDefense(input.readInt32());
                break;
                case 64:
                setAttack(input.readInt32());
                break;
                case 72:
                setSpeed(input.readInt32());
                break;
                // Fields 10 to 12 are strings again: 10 << 3 | 2 = 82, followed by 90 and 98.
                case 82:
                setIcon(input.readString());
                break;
                case 90:
                setDesc(input.readString());
                break;
                case 98:
                // This is the last case, so without a break the code leaves the switch and reads
                // the next tag. If a field appears more than once in the input, it keeps its last
                // value, because each setter overwrites.
                setTip(input.readString());
            }
        }
    }

    public AttributesBuilder setName(String name) {
        // String fields reject null with NullPointerException. An empty string is accepted and
        // still marks the field as set.
        if (name == null) {
            throw new NullPointerException();
        }
        this.result.hasName = true;
        this.result.name = name;
        return this;
    }

    public AttributesBuilder setLevel(int level) {
        // Int setters accept any value. Setting 0 still raises the flag, so the field is written
        // even though it equals the default.
        this.result.hasLevel = true;
        this.result.level = level;
        return this;
    }

    public AttributesBuilder setStrength(int strength) {
        this.result.hasStrength = true;
        this.result.strength = strength;
        return this;
    }

    public AttributesBuilder setAgility(int agility) {
        this.result.hasAgility = true;
        this.result.agility = agility;
        return this;
    }

    public AttributesBuilder setIntellect(int intellect) {
        this.result.hasIntellect = true;
        this.result.intellect = intellect;
        return this;
    }

    public AttributesBuilder setStamina(int stamina) {
        this.result.hasStamina = true;
        this.result.stamina = stamina;
        return this;
    }

    public AttributesBuilder setDefense(int defense) {
        this.result.hasDefense = true;
        this.result.defense = defense;
        return this;
    }

    public AttributesBuilder setAttack(int attack) {
        this.result.hasAttack = true;
        this.result.attack = attack;
        return this;
    }

    public AttributesBuilder setSpeed(int speed) {
        this.result.hasSpeed = true;
        this.result.speed = speed;
        return this;
    }

    public AttributesBuilder setIcon(String icon) {
        if (icon == null) {
            throw new NullPointerException();
        }
        this.result.hasIcon = true;
        this.result.icon = icon;
        return this;
    }

    public AttributesBuilder setDesc(String desc) {
        if (desc == null) {
            throw new NullPointerException();
        }
        this.result.hasDesc = true;
        this.result.desc = desc;
        return this;
    }

    public AttributesBuilder setTip(String tip) {
        if (tip == null) {
            throw new NullPointerException();
        }
        this.result.hasTip = true;
        this.result.tip = tip;
        return this;
    }

    // The names HallCommonSocketConn sets these fields under.
    public AttributesBuilder setVersionCode(String value) {
        // Forwards to setName, so setVersionCode and setName write the same field 1 and the last
        // call wins.
        return setName(value);
    }

    public AttributesBuilder setStatusCode(int value) {
        return setLevel(value);
    }

    public AttributesBuilder setAlarmDays(int value) {
        return setStrength(value);
    }

    public AttributesBuilder setLevelPoints(int value) {
        return setAgility(value);
    }

    public AttributesBuilder setLevelRank(int value) {
        return setIntellect(value);
    }

    public AttributesBuilder setBonusCount(int value) {
        return setStamina(value);
    }

    public AttributesBuilder setTotalCoins(int value) {
        return setDefense(value);
    }

    public AttributesBuilder setRoomCount(int value) {
        return setAttack(value);
    }

    public AttributesBuilder setRoomLimit(int value) {
        return setSpeed(value);
    }

    /**
     * The three count-named aliases take strings because they forward to the string fields 10, 11
     * and 12.
     */
    public AttributesBuilder setWinCount(String value) {
        return setIcon(value);
    }

    public AttributesBuilder setLoseCount(String value) {
        return setDesc(value);
    }

    public AttributesBuilder setDrawCount(String value) {
        return setTip(value);
    }
}
