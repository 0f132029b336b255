/*
 * Holds an account of five optional fields, each paired with a presence flag, and turns the
 * present ones into a tagged binary encoding. AccountBuilder writes the fields and flags directly,
 * since they are package-private. getSerializedSize adds up the encoded length of each present
 * field and caches it. writeTo emits the same fields in field-number order 1 to 5. The account
 * counts as initialized only when the name is present.
 */
package unnamed;

import java.io.IOException;

public final class Account extends GeneratedMessageLite {

  /**
   * Shared empty instance, built through the constructor that skips initFields. No presence flag
   * is set on it, so merging it would add nothing.
   */
  private static final Account defaultInstance = new Account(true);

  static {
    SchemaInit.ensureInitialized();
    defaultInstance.initFields();
  }
  
  Account() {
    initFields();
  }
  
  public static Account getDefaultInstance() {
    return defaultInstance;
  }

  public static AccountBuilder newBuilder() {
    return AccountBuilder.create();
  }
  
  private Account(boolean noInit) {}
  
  boolean hasName;
  String name = "";
  boolean hasEmail;
  String email = "";
  boolean hasPhone;
  String phone = "";
  boolean hasAge;
  int age = 0;
  boolean hasAddress;
  String address = "";

  private void initFields() {
  }

  /**
   * -1 means not yet computed. Any other value is returned as is, so the size reflects the fields
   * as they stood at the first call.
   */
  private int memoizedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;
    
    size = 0;
    if (hasName()) {
      size += CodedOutputStream.computeStringSize(1, getName());
    }
    if (hasEmail()) {
      size += CodedOutputStream.computeStringSize(2, getEmail());
    }
    if (hasPhone()) {
      size += CodedOutputStream.computeStringSize(3, getPhone());
    }
    if (hasAge()) {
      size += CodedOutputStream.computeInt32Size(4, getAge());
    }
    if (hasAddress()) {
      size += CodedOutputStream.computeStringSize(5, getAddress());
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fills the size cache before any field is written. The returned value is not used here.
    getSerializedSize();
    if (hasName()) {
      output.writeString(1, getName());
    }
    if (hasEmail()) {
      output.writeString(2, getEmail());
    }
    if (hasPhone()) {
      output.writeString(3, getPhone());
    }
    if (hasAge()) {
      output.writeInt32(4, getAge());
    }
    if (hasAddress()) {
      output.writeString(5, getAddress());
    }
  }

  public boolean hasName() {
    return hasName;
  }
  public String getName() {
    return name;
  }

  public boolean hasEmail() {
    return hasEmail;
  }
  public String getEmail() {
    return email;
  }

  public boolean hasPhone() {
    return hasPhone;
  }
  public String getPhone() {
    return phone;
  }

  public boolean hasAge() {
    return hasAge;
  }
  public int getAge() {
    return age;
  }

  public boolean hasAddress() {
    return hasAddress;
  }
  public String getAddress() {
    return address;
  }

  public final boolean isInitialized() {
    // Name is the only required field: email, phone, age and address may all be absent.
    if (!hasName) return false;
    return true;
  }

}
