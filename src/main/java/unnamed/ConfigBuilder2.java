/*
 * A builder that fills a ConfigMessage one field at a time. It can set fields directly, copy the
 * fields that are present in another message, or decode them from a CodedInputStream. Every setter
 * sets a presence flag together with the value, and mergeFrom reads those flags to decide what to
 * copy. The builder owns its message until build or buildPartial hands it over and sets the field
 * to null. After that, any setter, merge or copy on this builder fails.
 */
package unnamed;

public final class ConfigBuilder2 extends BaseCommand {
  /**
   * The message under construction. It is null once buildPartial has run, so setters and clear
   * called after that throw NullPointerException here.
   */
  private ConfigMessage message;


  private ConfigBuilder2() {
  }

  /**
   * The constructor is private and leaves message null, so this factory is what gives a builder a
   * fresh ConfigMessage to work on.
   */
  static ConfigBuilder2 newBuilder() {
    ConfigBuilder2 builder = new ConfigBuilder2();
    builder.message = new ConfigMessage();
    return builder;
  }

  @Override
  public Message2 duplicate() {
    return clear();
  }

  @Override
  public Message2 mergeFrom(final CodedInputStream stream, final ExtensionRegistry extReg) {
    return parseFromStream(stream, extReg);
  }

  /**
   * The presence flag, not the value, records that the field was set. A port of 0 set here still
   * counts as present for mergeFrom.
   */
  public ConfigBuilder2 setPort(final int val) {
    message.hasPort = true;
    message.port = val;
    return this;
  }


  public ConfigBuilder2 setHost(final String val) {
    // Null is rejected before either field is touched, so a failed call leaves the message
    // unchanged.
    if (val == null)
      throw new NullPointerException();
    message.hasHost = true;
    message.host = val;
    return this;
  }

  /**
   * Each field that src marks as present overwrites this builder's value through its setter.
   * Fields that src lacks keep their current values. The shared default instance is skipped
   * outright.
   */
  public ConfigBuilder2 mergeFrom(final ConfigMessage src) {
    if (src == ConfigMessage.getDefaultInstance()) {
      return this;
    }

    if (src.getHasHost()) {
      setHost(src.getHost());
    }

    if (src.getHasPath()) {
      setPath(src.getPath());
    }

    if (src.getHasToken()) {
      setToken(src.getToken());
    }

    if (src.getHasRegion()) {
      setRegion(src.getRegion());
    }

    if (src.getHasLocale()) {
      setLocale(src.getLocale());
    }

    if (src.getHasPort()) {
      setPort(src.getPort());
    }

    if (src.getHasTimeout()) {
      setTimeout(src.getTimeout());
    }

    if (src.getHasZone()) {
      setZone(src.getZone());
    }

    if (src.getHasScheme()) {
      setScheme(src.getScheme());
    }

    if (src.getHasRealm()) {
      setRealm(src.getRealm());
    }

    if (src.getHasRetries()) {
      setRetries(src.getRetries());
    }

    if (src.getHasAgent()) {
      setAgent(src.getAgent());
    }

    if (src.getHasOrigin()) {
      setOrigin(src.getOrigin());
    }

    if (src.getHasMode()) {
      setMode(src.getMode());
    }

    if (src.getHasLabel()) {
      setLabel(src.getLabel());
    }

    if (src.getHasLimit()) {
      setLimit(src.getLimit());
    }

    if (src.getHasSuffix()) {
      setSuffix(src.getSuffix());
    }

    if (src.getHasWindow()) {
      setWindow(src.getWindow());
    }

    return this;
  }

  @Override
  public BaseCommand copyInstance() {
    // Like duplicate and clone, this returns a copy and does not reset anything.
    return clear();
  }

  @Override
  public Copyable copyWith(final CodedInputStream stream, final ExtensionRegistry extReg) {
    return parseFromStream(stream, extReg);
  }

  public ConfigBuilder2 setTimeout(final int val) {
    message.hasTimeout = true;
    message.timeout = val;
    return this;
  }


  public ConfigBuilder2 setPath(final String val) {
    if (val == null)
      throw new NullPointerException();
    message.hasPath = true;
    message.path = val;
    return this;
  }

  /**
   * Despite its name, this returns a new builder that holds a copy of every field set so far, and
   * this builder stays as it is. For example, after setPort(80), clear().build() still carries
   * port 80.
   */
  public ConfigBuilder2 clear() {
    return newBuilder().mergeFrom(message);
  }

  public ConfigBuilder2 setRetries(final int val) {
    message.hasRetries = true;
    message.retries = val;
    return this;
  }

  /**
   * Reads tags until it sees 0 or checkFlag returns false. Each tag is the field number times 8
   * plus the wire type. For example, 10 is field 1 as a length-delimited string, 48 is field 6 as
   * a varint, and 128 is field 16 as a varint. A field that appears twice keeps its last value.
   */
  public ConfigBuilder2 parseFromStream(final CodedInputStream stream, final ExtensionRegistry extReg) {
    while (true) {
      int flag = stream.readTag();
      switch (flag) {
      case 0:
        return this;
      case 18:
        setPath(stream.readString());
        break;
      case 42:
        setLocale(stream.readString());
        break;
      case 82:
        setRealm(stream.readString());
        break;
      case 88:
        setRetries(stream.readInt32());
        break;
      case 98:
        setAgent(stream.readString());
        break;
      case 10:
        setHost(stream.readString());
        break;
      case 56:
        setTimeout(stream.readInt32());
        break;
      case 106:
        setOrigin(stream.readString());
        break;
      case 114:
        setMode(stream.readString());
        break;
      case 122:
        setLabel(stream.readString());
        break;
      case 128:
        setLimit(stream.readInt32());
        break;
      case 34:
        setRegion(stream.readString());
        break;
      case 138:
        setSuffix(stream.readString());
        break;
      case 144:
        setWindow(stream.readInt32());
        break;
      default:
        // Any unrecognised tag goes to checkFlag. If it returns true, the loop reads the next tag.
        // If it returns false, parsing stops and the builder keeps whatever fields it has read so
        // far.
        if (checkFlag(stream, extReg, flag)) break;
        return this;
      case 66:
        setZone(stream.readString());
        break;
      case 74:
        setScheme(stream.readString());
        break;
      case 26:
        setToken(stream.readString());
        break;
      case 48:
        // This last case has no break. Falling off the end of the switch behaves the same as a
        // break, so the loop goes on to the next tag.
        setPort(stream.readInt32());
      }

    }
  }

  public ConfigBuilder2 setRegion(final String val) {
    if (val == null)
      throw new NullPointerException();
    message.hasRegion = true;
    message.region = val;
    return this;
  }

  public ConfigBuilder2 setLocale(final String val) {
    if (val == null)
      throw new NullPointerException();
    message.hasLocale = true;
    message.locale = val;
    return this;
  }

  public ConfigBuilder2 setToken(final String val) {
    if (val == null)
      throw new NullPointerException();
    message.hasToken = true;
    message.token = val;
    return this;
  }

  @Override
  public Object clone() {
    return clear();
  }

  public ConfigBuilder2 setLimit(final int val) {
    message.hasLimit = true;
    message.limit = val;
    return this;
  }


  public ConfigBuilder2 setSuffix(final String val) {
    if (val == null)
      throw new NullPointerException();
    message.hasSuffix = true;
    message.suffix = val;
    return this;
  }

  public boolean isInitialized() {
    return message.isInitialized();
  }

  /**
   * When message is already null, the check is skipped, and buildPartial then throws
   * IllegalStateException instead.
   */
  public ConfigMessage build() {
    if (message != null && !isInitialized()) {
      throw newUninitializedMessageException((MessageLite) message);
    }
    return buildPartial();
  }

  public ConfigBuilder2 setWindow(final int val) {
    message.hasWindow = true;
    message.window = val;
    return this;
  }

  /**
   * Hands the message over without any initialization check and clears the field, so this builder
   * cannot change the returned object afterwards. A second call throws.
   */
  public ConfigMessage buildPartial() {
    if (message == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    ConfigMessage ret = message;
    message = null;
    return ret;
  }

  public ConfigBuilder2 setZone(final String val) {
    if (val == null)
      throw new NullPointerException();
    message.hasZone = true;
    message.zone = val;
    return this;
  }

  public ConfigBuilder2 setScheme(final String val) {
    if (val == null)
      throw new NullPointerException();
    message.hasScheme = true;
    message.scheme = val;
    return this;
  }

  public ConfigBuilder2 setRealm(final String val) {
    if (val == null)
      throw new NullPointerException();
    message.hasRealm = true;
    message.realm = val;
    return this;
  }

  public ConfigBuilder2 setAgent(final String val) {
    if (val == null)
      throw new NullPointerException();
    message.hasAgent = true;
    message.agent = val;
    return this;
  }

  public ConfigBuilder2 setOrigin(final String val) {
    if (val == null)
      throw new NullPointerException();
    message.hasOrigin = true;
    message.origin = val;
    return this;
  }

  public ConfigBuilder2 setMode(final String val) {
    if (val == null)
      throw new NullPointerException();
    message.hasMode = true;
    message.mode = val;
    return this;
  }

  public ConfigBuilder2 setLabel(final String val) {
    if (val == null)
      throw new NullPointerException();
    message.hasLabel = true;
    message.label = val;
    return this;
  }
}
