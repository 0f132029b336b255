/*
 * Builds an Account by filling in a fresh instance it owns, through per-field setters, by merging
 * another Account, or by parsing tagged fields from a CodedInputStream. build hands that instance
 * out and drops the builder's reference, so each builder yields one Account. copy, and the three
 * overrides that delegate to it, give a second builder with the same present fields.
 */
package unnamed;

public final class AccountBuilder extends BaseCommand {

  private Account account;

  private AccountBuilder() {}

  static AccountBuilder create() {
    AccountBuilder builder = new AccountBuilder();
    builder.account = new Account();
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

  /**
   * The new builder receives the values through mergeFrom, so only fields marked present carry
   * over, each with its flag.
   */
  public AccountBuilder copy() {
    return create().mergeFrom(account);
  }

  public boolean isInitialized() {
    return account.isInitialized();
  }

  public Account build() {
    // When account is already null, the required-field check is skipped, so a second build fails
    // in buildPartial instead.
    if (account != null && !isInitialized()) {
      throw newUninitializedMessageException(
          account);
    }
    return buildPartial();
  }

  public Account buildPartial() {
    if (account == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    // Ownership passes to the caller. After this the builder holds null, so any setter called on
    // it throws NullPointerException.
    Account result = account;
    account = null;
    return result;
  }

  public AccountBuilder setName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    account.hasName = true;
    account.name = value;
    
    return this;
  }

  public AccountBuilder setEmail(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    account.hasEmail = true;
    account.email = value;
    
    return this;
  }

  public AccountBuilder setPhone(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    account.hasPhone = true;
    account.phone = value;
    
    return this;
  }

  public AccountBuilder setAge(int value) {
    account.hasAge = true;
    account.age = value;
    
    return this;
  }

  public AccountBuilder setAddress(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    account.hasAddress = true;
    account.address = value;
    
    return this;
  }

  /**
   * Each field present in other overwrites this builder's value, and fields absent in other are
   * left as they are. For example, merging an account with only age 30 set changes just age and
   * its flag.
   */
  public AccountBuilder mergeFrom(Account other) {
    if (other == Account.getDefaultInstance()) return this;
    if (other.hasName()) {
      setName(other.getName());
    }
    if (other.hasEmail()) {
      setEmail(other.getEmail());
    }
    if (other.hasPhone()) {
      setPhone(other.getPhone());
    }
    if (other.hasAge()) {
      setAge(other.getAge());
    }
    if (other.hasAddress()) {
      setAddress(other.getAddress());
    }
    
    return this;
  }

  @Override
  public Copyable copyWith(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry) {
    return mergeFrom(input, extensionRegistry);
  }

  public AccountBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry)
      {
    // Tag 0 marks the end of the input.
    while (true) {
      int tag = input.readTag();
      // A tag is the field number shifted left three bits plus the wire type. 10 is field 1 with
      // type 2 for length-delimited strings, and 32 is field 4 with type 0 for varints. The
      // default branch, though written first, only catches tags that no case lists.
      switch (tag) {
        case 0:
          return this;
        default: {
          // When checkFlag returns false, parsing stops, and the fields read so far stay set.
          if (!checkFlag(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          setName(input.readString());
          break;
        }
        case 18: {
          setEmail(input.readString());
          break;
        }
        case 26: {
          setPhone(input.readString());
          break;
        }
        case 32: {
          setAge(input.readInt32());
          break;
        }
        case 42: {
          setAddress(input.readString());
          break;
        }
      }
    }
  }

}
