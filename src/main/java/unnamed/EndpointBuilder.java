/*
 * Builds an Endpoint by mutating the single Endpoint in result, through setName and setLabel, by
 * merging another Endpoint, or by parsing a CodedInputStream. Both setters reject null and set the
 * field's has-flag. build refuses a message without name, which it checks through
 * Endpoint.isValid. buildPartial hands result over and clears it, so later builds throw
 * IllegalStateException. copy and its aliases merge result into a new builder and need it still
 * present.
 */
package unnamed;

public final class EndpointBuilder
    extends BaseCommand {

  // Construct using newBuilder()
  private EndpointBuilder() {
  }

  static EndpointBuilder newBuilder() {
    EndpointBuilder builder = new EndpointBuilder();
    builder.result = new Endpoint();
    return builder;
  }

  public Endpoint build() {
    // Skipped when result is null, so reuse surfaces as buildPartial's IllegalStateException.
    if (result != null && !isInitialized()) {
      throw newUninitializedMessageException((MessageLite)result);
    }
    return buildPartial();
  }

  private Endpoint result;

  @Override
  public Message2 duplicate() {
    return copy();
  }

  @Override
  public Message2 mergeFrom(CodedInputStream input,
                             ExtensionRegistry extensions) {
    return mergeFromStream(input, extensions);
  }

  @Override
  public BaseCommand copyInstance() {
    return copy();
  }

  @Override
  public Copyable copyWith(CodedInputStream input,
                             ExtensionRegistry extensions) {
    return mergeFromStream(input, extensions);
  }

  public EndpointBuilder setName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasName = true;
    result.name = value;
    return this;
  }

  public EndpointBuilder mergeFrom(Endpoint fromMessage) {
    // The shared default instance is skipped by identity; otherwise a set name or label overwrites
    // this builder's value.
    if (fromMessage == Endpoint.getDefaultInstance()) {
      return this;
    }
    if (fromMessage.hasName()) {
      setName( fromMessage.getName());
    }
    if (fromMessage.hasLabel()) {
      setLabel( fromMessage.getLabel());
    }
    return this;
  }

  public EndpointBuilder setLabel(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasLabel = true;
    result.label = value;
    return this;
  }

  public EndpointBuilder mergeFromStream(CodedInputStream input,
                             ExtensionRegistry extensions)
  {
    // Tag 10 is field 1 and tag 18 is field 2, both length-delimited (number<<3 | 2). Tag 0
    // returns. Other tags go to checkFlag, and a false answer stops parsing.
    while (true) {
      int type = input.readTag();
      switch (type) {
        case 0: 
          return this;
        case 10: { /* message.name */
          setName( input.readString());
          break;
        }
        case 18: { /* message.label */
          setLabel( input.readString());
          break;
        }
        default: { /* unknown fields go here */

            if (!checkFlag(input, extensions, type)) {
              return this;
            }
        }
      }
    }
  }

  public EndpointBuilder copy() {
    return newBuilder().mergeFrom(result);
  }

  @Override
  public Object clone() {
    return copy();
  }

  public boolean isInitialized() {
    // Delegates to isValid, so name alone decides whether build succeeds.
    return result.isValid();
  }

  public Endpoint buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    Endpoint result = this.result;
    this.result = null;
    return result;
  }

} // End of builder class.
