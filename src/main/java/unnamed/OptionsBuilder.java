/*
 * Builds an Envelope: two int fields, three nested message fields (header, meta and options) and a
 * repeated list of Rule items. Setters replace values. The merge methods combine a nested field
 * with one already present by rebuilding it through its own builder. mergeFrom either folds in
 * another Envelope or decodes tagged fields from a CodedInputStream, where a repeated nested tag
 * merges into the earlier value and each items tag appends one element. buildPartial hands out the
 * owned Envelope and drops it, so the builder is single-use.
 */
package unnamed;

public final class OptionsBuilder extends BaseCommand {

  private Envelope message;

  private OptionsBuilder() {}

  static OptionsBuilder create() {
    OptionsBuilder builder = new OptionsBuilder();
    builder.message = new Envelope();
    return builder;
  }

  @Override
  public Message2 duplicate() {
    return copy();
  }

  @Override
  public BaseCommand copyInstance() {
    return copy();
  }

  @Override
  public Object clone() {
    return copy();
  }

  public OptionsBuilder copy() {
    // The new builder gets its values through mergeFrom, so its items list is a fresh ArrayList
    // holding the same Rule objects.
    return create().mergeFrom(message);
  }

  public boolean isInitialized() {
    return message.isInitialized();
  }

  public Envelope build() {
    // Skipped once message is null, so a second build ends in buildPartial's
    // IllegalStateException.
    if (message != null && !isInitialized()) {
      throw newUninitializedMessageException(
          message);
    }
    return buildPartial();
  }

  public Envelope buildPartial() {
    if (message == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    // The repeated field is frozen before the message is handed out.
    if (message.items != java.util.Collections.EMPTY_LIST) {
      message.items =
        java.util.Collections.unmodifiableList(message.items);
    }
    Envelope result = message;
    // The builder no longer holds an Envelope, so every setter and getter on it would now throw
    // NullPointerException.
    message = null;
    return result;
  }

  public OptionsBuilder setId(int value) {
    message.hasId = true;
    message.id = value;
    
    return this;
  }

  public boolean hasOptions() {
    return message.getHasOptions();
  }

  public Stats getOptions() {
    return message.getOptions();
  }

  public OptionsBuilder setOptions(Stats value) {
    if (value == null) {
      throw new NullPointerException();
    }
    message.hasOptions = true;
    message.options = value;
    
    return this;
  }

  public OptionsBuilder mergeOptions(Stats value) {
    // Merging is done only when a non-default value is already present. Otherwise the incoming
    // value is stored as is. The combined value goes through build, which throws if it lacks its
    // own required fields.
    if (message.getHasOptions() &&
        message.options != Stats.getDefaultInstance()) {
      message.options =
        Stats.newBuilder(message.options).mergeFrom(value).build();
    } else {
      message.options = value;
    }
    message.hasOptions = true;
    
    return this;
  }

  public OptionsBuilder setVersion(int value) {
    message.hasVersion = true;
    message.version = value;
    
    return this;
  }

  public boolean hasHeader() {
    return message.getHasHeader();
  }

  public Log2 getHeader() {
    return message.getHeader();
  }

  public OptionsBuilder setHeader(Log2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    message.hasHeader = true;
    message.header = value;
    
    return this;
  }

  public OptionsBuilder mergeHeader(Log2 value) {
    // Same rule as mergeOptions: an existing non-default header is combined with the new one,
    // otherwise the new one replaces it.
    if (message.getHasHeader() &&
        message.header != Log2.getDefaultInstance()) {
      message.header =
        Log2.newBuilder(message.header).mergeFrom(value).build();
    } else {
      message.header = value;
    }
    message.hasHeader = true;
    
    return this;
  }

  public boolean hasMeta() {
    return message.getHasMeta();
  }

  public Attributes getMeta() {
    return message.getMeta();
  }

  public OptionsBuilder setMeta(Attributes value) {
    if (value == null) {
      throw new NullPointerException();
    }
    message.hasMeta = true;
    message.meta = value;
    
    return this;
  }

  public OptionsBuilder mergeMeta(Attributes value) {
    // An existing non-default meta is rebuilt with the incoming fields merged on top; an absent or
    // default one is simply replaced.
    if (message.getHasMeta() &&
        message.meta != Attributes.getDefaultInstance()) {
      message.meta =
        Attributes.newBuilder(message.meta).mergeFrom(value).build();
    } else {
      message.meta = value;
    }
    message.hasMeta = true;
    
    return this;
  }

  public OptionsBuilder addItems(Rule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Any empty list is swapped for a new ArrayList before adding. This covers the shared empty
    // list, which cannot take elements, and also drops an empty list left over from earlier.
    if (message.items.isEmpty()) {
      message.items = new java.util.ArrayList<Rule>();
    }
    message.items.add(value);
    
    return this;
  }

  /**
   * Scalars from other overwrite, nested fields merge through the merge methods, and other's items
   * are appended after the ones already here. For example, two items here plus three in other give
   * five, in that order.
   */
  public OptionsBuilder mergeFrom(Envelope other) {
    if (other == Envelope.getDefaultInstance()) return this;
    if (other.getHasId()) {
      setId(other.getId());
    }
    if (other.getHasVersion()) {
      setVersion(other.getVersion());
    }
    if (other.getHasHeader()) {
      mergeHeader(other.getHeader());
    }
    if (other.getHasMeta()) {
      mergeMeta(other.getMeta());
    }
    if (!other.items.isEmpty()) {
      // The same empty-list swap as in addItems, so addAll never targets the shared empty list.
      if (message.items.isEmpty()) {
        message.items = new java.util.ArrayList<Rule>();
      }
      message.items.addAll(other.items);
    }
    if (other.getHasOptions()) {
      mergeOptions(other.getOptions());
    }
    
    return this;
  }

  @Override
  public Copyable copyWith(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry) {
    return mergeFrom(input, extensionRegistry);
  }

  public OptionsBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry)
      {
    // Tag 0 marks the end of the input.
    while (true) {
      int tag = input.readTag();
      // Each tag is the field number times eight plus the wire type. 8 and 16 are fields 1 and 2
      // as varints. 26, 34, 42 and 50 are fields 3 to 6, length-delimited. Case order does not
      // matter, and the default branch only catches unlisted tags.
      switch (tag) {
        case 0:
          return this;
        default: {
          // A false result from checkFlag stops parsing, and whatever was read so far stays in
          // place.
          if (!checkFlag(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        case 16: {
          setVersion(input.readInt32());
          break;
        }
        case 8: {
          setId(input.readInt32());
          break;
        }
        case 26: {
          RecordBuilder2 subBuilder = 
            Log2.newBuilder();
          // Seeding the sub-builder with the current header makes a second occurrence of tag 26
          // merge into the first instead of replacing it.
          if (hasHeader()) {
            subBuilder.mergeFrom(getHeader());
          }
          input.readMessage(subBuilder, extensionRegistry);
          setHeader(subBuilder.build());
          break;
        }
        case 34: {
          AttributesBuilder subBuilder =
            Attributes.newBuilder();
          if (hasMeta()) {
            subBuilder.mergeFrom(getMeta());
          }
          input.readMessage(subBuilder, extensionRegistry);
          // setMeta stores the merged result, which already includes any earlier meta.
          setMeta(subBuilder.build());
          break;
        }
        case 42: {
          // No seeding here: each tag 42 produces a separate Rule appended to items.
          RuleBuilder subBuilder = 
            Rule.newBuilder();
          input.readMessage(subBuilder, extensionRegistry);
          addItems(subBuilder.build());
          break;
        }
        case 50: {
          StatsBuilder subBuilder = 
            Stats.newBuilder();
          // As with header and meta, an existing options value is merged with the newly read one
          // before it is stored.
          if (hasOptions()) {
            subBuilder.mergeFrom(getOptions());
          }
          input.readMessage(subBuilder, extensionRegistry);
          setOptions(subBuilder.build());
          break;
        }
      }
    }
  }

}
