/*
 * A small message with an int32 count as field 1 and a string label as field 2. The count's
 * presence is recorded in enabled and the label's in labelSet. Both getSerializedSize and writeTo
 * emit a field only when its flag is true. isEnabledStrict exposes the count's flag, and the
 * builder uses it as the initialization check.
 */
package unnamed;

import java.io.IOException;

public final class SettingItem extends GeneratedMessageLite {
  private static final SettingItem DEFAULT_INSTANCE = new SettingItem(true);
  /**
   * Records whether count was set; it gates the writing of field 1. labelSet plays the same role
   * for label.
   */
  boolean enabled;
  int count;
  boolean labelSet;
  String label;
  private int mSerializedSize;

  static {
    SchemaInit.ensureInitialized();
    DEFAULT_INSTANCE.initFields();
  }

  SettingItem() {
    this.count = 0;
    this.label = "";

    this.mSerializedSize = -1;
    initFields();
  }

  private SettingItem(boolean noInit) {
    this.count = 0;
    this.label = "";

    this.mSerializedSize = -1;
  }

  public static SettingItem getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static SettingItemBuilder newBuilder() {
    return SettingItemBuilder.newBuilder();
  }

  private void initFields() {
  }

  @Override
  public int getSerializedSize() {
    int size = this.mSerializedSize;
    if (size != -1)
      return size;

    size = 0;
    if (getEnabled())
      size += CodedOutputStream.computeInt32Size(1, getCount());

    if (isLabelSet())
      size += CodedOutputStream.computeStringSize(2, getLabel());

    this.mSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    int ignored = getSerializedSize();
    if (getEnabled()) {
      output.writeInt32(1, getCount());
    }

    if (isLabelSet())
      output.writeString(2, getLabel());
  }

  public boolean getEnabled() {
    return this.enabled;
  }

  public int getCount() {
    return this.count;
  }

  public boolean isLabelSet() {
    return this.labelSet;
  }

  public String getLabel() {
    return this.label;
  }

  /**
   * True only when count has been set. The builder's isInitialized uses this value.
   */
  public final boolean isEnabledStrict() {
    return this.enabled;
  }
}
