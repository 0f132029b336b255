package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * StartGame push of the room server (25220): room level (1), level name (2), tuhao name (3) and
 * level (4), won (5), exchange level (6), the players (7), exchange count (8), dz id (9).
 * SettingsBuilder fills it.
 */
public final class Settings2 extends GeneratedMessageLite {

  Settings2() {
    initFields();
  }

  /**
   * Leaves fields at declaration defaults; used only for the shared default instance.
   */
  private Settings2(boolean noInit) {
  }

  private static final Settings2 defaultInstance = new Settings2(true);

  public static Settings2 getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * A has flag tells an unset field from one set to its default; the getter returns the default
   * either way.
   */
  boolean hasFirstInt;
  int firstInt = 0;
  public boolean hasLevel() {
    return hasFirstInt;
  }

  public int getLevel() {
    return firstInt;
  }

  boolean hasName;
  String name = "";
  public boolean hasLevelName() {
    return hasName;
  }

  public String getLevelName() {
    return name;
  }

  boolean hasSecondName;
  String secondName = "";
  public boolean hasTuhaoName() {
    return hasSecondName;
  }

  public String getTuhaoName() {
    return secondName;
  }

  boolean hasSecondInt;
  int secondInt = 0;
  public boolean hasTuhaoLevel() {
    return hasSecondInt;
  }

  public int getTuhaoLevel() {
    return secondInt;
  }

  boolean hasThirdInt;
  int thirdInt = 0;
  public boolean hasWon() {
    return hasThirdInt;
  }

  public int getWon() {
    return thirdInt;
  }

  boolean hasFourthInt;
  int fourthInt = 0;
  public boolean hasExchangeLevel() {
    return hasFourthInt;
  }

  public int getExchangeLevel() {
    return fourthInt;
  }

  /**
   * Starts as the shared immutable empty list, so adding to it directly throws
   * UnsupportedOperationException.
   */
  List<Item> items = Collections.emptyList();
  public int getPlayerCount() {
    return items.size();
  }

  /**
   * Throws IndexOutOfBoundsException for an index outside 0 to getPlayerCount() - 1.
   */
  public Item getPlayer(int index) {
    return items.get(index);
  }

  boolean hasFirstLong;
  long firstLong = 0L;
  public boolean hasExchangeNum() {
    return hasFirstLong;
  }

  public long getExchangeNum() {
    return firstLong;
  }

  boolean hasFifthInt;
  int fifthInt = 0;
  public boolean hasDzId() {
    return hasFifthInt;
  }

  public int getDzId() {
    return fifthInt;
  }

  /**
   * No field is required; nested messages are checked in turn.
   */
  public final boolean isInitialized() {
    // The message is complete only when every player entry is.
    for (Item element : items) {
      if (!element.isInitialized()) return false;
    }
    return true;
  }

  private void initFields() {
  }

  /**
   * -1 means not yet computed. Never reset, so the message must not change once sized.
   */
  private int memoizedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (hasFirstInt) {
      // A field counts only when its has flag is set; a set field holding 0 still counts.
      size += CodedOutputStream.computeInt32Size(1, firstInt);
    }
    if (hasName) {
      size += CodedOutputStream.computeStringSize(2, name);
    }
    if (hasSecondName) {
      size += CodedOutputStream.computeStringSize(3, secondName);
    }
    if (hasSecondInt) {
      size += CodedOutputStream.computeInt32Size(4, secondInt);
    }
    if (hasThirdInt) {
      size += CodedOutputStream.computeInt32Size(5, thirdInt);
    }
    if (hasFourthInt) {
      size += CodedOutputStream.computeInt32Size(6, fourthInt);
    }
    for (Item element : items) {
      // Each player is its own field 7 entry, in list order.
      size += CodedOutputStream.computeMessageSize(7, element);
    }
    if (hasFirstLong) {
      size += CodedOutputStream.computeInt64Size(8, firstLong);
    }
    if (hasFifthInt) {
      size += CodedOutputStream.computeInt32Size(9, fifthInt);
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Computes the size cache first; the return value is unused.
    getSerializedSize();
    // Fields are written in field-number order and must match the ones counted in
    // getSerializedSize.
    if (hasFirstInt) {
      output.writeInt32(1, firstInt);
    }
    if (hasName) {
      output.writeString(2, name);
    }
    if (hasSecondName) {
      output.writeString(3, secondName);
    }
    if (hasSecondInt) {
      output.writeInt32(4, secondInt);
    }
    if (hasThirdInt) {
      output.writeInt32(5, thirdInt);
    }
    if (hasFourthInt) {
      output.writeInt32(6, fourthInt);
    }
    for (Item element : items) {
      output.writeMessage(7, element);
    }
    if (hasFirstLong) {
      output.writeInt64(8, firstLong);
    }
    if (hasFifthInt) {
      output.writeInt32(9, fifthInt);
    }
  }

  public static SettingsBuilder newBuilder() {
    return SettingsBuilder.newBuilder();
  }

  static {
    // Schema setup must run before the default instance is used.
    SchemaInit.ensureInitialized();
    // initFields is empty, so the default keeps its declared values: zeros, empty strings and no
    // players.
    defaultInstance.initFields();
  }
}
