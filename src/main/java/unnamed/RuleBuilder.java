/*
 * Assembles one Rule. create() pairs a builder with a fresh, empty Rule, and setters and adders
 * write into it. build() freezes the two lists and hands the message over; after that the builder
 * holds nothing and a second build throws. Scalar fields are overwritten while repeated fields
 * append. This holds whether values come from another Rule through mergeFrom or from encoded bytes
 * through mergeFromStream. Each list stays the shared empty list until its first add, when the
 * builder installs its own ArrayList.
 */
package unnamed;

public final class RuleBuilder extends BaseCommand {
    private Rule result;
    private RuleBuilder() {}
    static RuleBuilder create() {
        RuleBuilder builder = new RuleBuilder();
        builder.result = new Rule();
        return builder;
    }

    @Override
    public Message2 duplicate() {
        return copy();
    }

    public Rule build() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // Wraps the list only if it was replaced. An untouched list is still the shared empty list
        // from emptyList(), which is already immutable and is recognized here by identity.
        if (this.result.items != java.util.Collections.EMPTY_LIST) {
            this.result.items = java.util.Collections.unmodifiableList(this.result.items);
        }
        if (this.result.stats != java.util.Collections.EMPTY_LIST) {
            this.result.stats = java.util.Collections.unmodifiableList(this.result.stats);
        }
        // Drops the reference, so the lists behind the unmodifiable views can no longer be changed
        // through this builder.
        Rule returnMe = this.result;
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
     * Copies through mergeFrom, so the new builder gets its own ArrayLists holding the same
     * element objects.
     */
    public RuleBuilder copy() {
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

    public RuleBuilder mergeFrom(Rule other) {
        if (other != Rule.getDefaultInstance()) {
            if (other.hasId()) {
                setId(other.getId());
            }
            if (other.hasType()) {
                setType(other.getType());
            }
            if (other.hasGroup()) {
                setGroup(other.getGroup());
            }
            if (other.hasPriority()) {
                setPriority(other.getPriority());
            }
            if (other.hasWeight()) {
                setWeight(other.getWeight());
            }
            if (other.hasStartTime()) {
                setStartTime(other.getStartTime());
            }
            if (other.hasEndTime()) {
                setEndTime(other.getEndTime());
            }
            // Lists append rather than replace: builder items [a] merged with other items [b, c]
            // gives [a, b, c].
            if (!other.items.isEmpty()) {
                // An empty list may be the immutable shared one, so a fresh ArrayList is put in
                // before adding.
                if (this.result.items.isEmpty()) {
                    this.result.items = new java.util.ArrayList<Bundle3>();
                }
                this.result.items.addAll(other.items);
            }
            if (!other.stats.isEmpty()) {
                if (this.result.stats.isEmpty()) {
                    this.result.stats = new java.util.ArrayList<TaskItem>();
                }
                this.result.stats.addAll(other.stats);
            }
    }
    return this;
}
    public RuleBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        // Each tag is (field number << 3) | wire type; 0 marks the end of input.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                return this;
                default:
                if (!checkFlag(input, extensionRegistry, tag)) {
                    return this;
                }
                continue;
                // Tag 8 is field 1 as a varint (1 << 3 | 0); the scalar cases continue up to tag
                // 56 for field 7.
                case 8:
                setId(input.readInt32());
                break;
                case 16:
                setType(input.readInt32());
                break;
                case 24:
                setGroup(input.readInt32());
                break;
                case 32:
                setPriority(input.readInt32());
                break;
                case 40:
                setWeight(input.readInt32());
                break;
                case 48:
                // readUInt64 fills a signed long, so values above Long.MAX_VALUE are stored as
                // negative numbers.
                setStartTime(input.readUInt64());
                break;
                case 56:
                setEndTime(input.readUInt64());
                break;
                // Tag 66 is field 8, length-delimited (8 << 3 | 2). Each occurrence is parsed into
                // a new Bundle3 and appended, so n entries on the wire give n list items.
                case 66:
                {
                    BundleBuilder2 subBuilder = Bundle3.newBuilder();
                    input.readMessage(subBuilder, extensionRegistry);
                    addItems(subBuilder.build());
                    break;
                }
                // Tag 74 is field 9, length-delimited. Each entry is parsed into a new TaskItem and
                // appended.
                case 74:
                {
                    TaskItemBuilder subBuilder = TaskItem.newBuilder();
                    input.readMessage(subBuilder, extensionRegistry);
                    addStats(subBuilder.build());
                }
            }
        }
    }

    public RuleBuilder setId(int id) {
        this.result.hasId = true;
        this.result.id = id;
        return this;
    }
    public RuleBuilder setType(int type) {
        this.result.hasType = true;
        this.result.type = type;
        return this;
    }
    public RuleBuilder setGroup(int group) {
        this.result.hasGroup = true;
        this.result.group = group;
        return this;
    }
    public RuleBuilder setPriority(int priority) {
        this.result.hasPriority = true;
        this.result.priority = priority;
        return this;
    }
    public RuleBuilder setWeight(int weight) {
        this.result.hasWeight = true;
        this.result.weight = weight;
        return this;
    }
    public RuleBuilder setStartTime(long startTime) {
        this.result.hasStartTime = true;
        this.result.startTime = startTime;
        return this;
    }
    public RuleBuilder setEndTime(long endTime) {
        this.result.hasEndTime = true;
        this.result.endTime = endTime;
        return this;
    }
    /**
     * Rejects null. The first add creates the builder's own ArrayList, because the initial shared
     * list can't be added to.
     */
    public RuleBuilder addItems(Bundle3 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.result.items.isEmpty()) {
            this.result.items = new java.util.ArrayList<Bundle3>();
        }
        this.result.items.add(value);
        return this;
    }
    /**
     * Follows the same rule as addItems, for the TaskItem list.
     */
    public RuleBuilder addStats(TaskItem value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.result.stats.isEmpty()) {
            this.result.stats = new java.util.ArrayList<TaskItem>();
        }
        this.result.stats.add(value);
        return this;
    }
}
