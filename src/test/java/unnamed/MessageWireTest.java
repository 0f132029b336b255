package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import org.junit.Test;

/**
 * The message runtime as the socket code uses it: a message is written through
 * CodedOutputStream and toByteArray, and read back through its builder's mergeFrom(byte[]).
 */
public class MessageWireTest {

  /**
   * The bytes come from the CodedOutputStream's own toByteArray, not from the wrapped stream.
   */
  private static byte[] toBytes(MessageLite message) throws IOException {
    CodedOutputStream output = CodedOutputStream.newInstance(new ByteArrayOutputStream());
    message.writeTo(output);
    return output.toByteArray();
  }

  private static Item player(String username, int seatNo, String nickname) {
    return Item.newBuilder().setUsername(username).setSeatNo(seatNo).setNickname(nickname).build();
  }

  @Test
  public void startGameRoundTripsThroughItsBuilder() throws Exception {
    // Setter and getter names differ for the same fields: firstInt/level, name/levelName,
    // firstLong/exchangeNum, item/player. 1L << 40 needs more than 32 bits, so a long cut to int
    // would fail.
    Settings2 sent = SettingsBuilder.newBuilder()
        .setFirstInt(-3)
        .setName("高手场")
        .setFirstLong(1L << 40)
        .addItem(player("u1", 0, "张三"))
        .addItem(player("u2", 1, "李四"))
        .build();

    SettingsBuilder builder = Settings2.newBuilder();
    builder.mergeFrom(toBytes(sent));
    Settings2 got = builder.build();

    assertEquals(-3, got.getLevel());
    assertEquals("高手场", got.getLevelName());
    assertEquals(1L << 40, got.getExchangeNum());
    // The builder never set tuhaoName, so it must still be absent after the round trip.
    assertFalse(got.hasTuhaoName());
    assertEquals(2, got.getPlayerCount());
    // The nicknames are non-ASCII GBK inside nested messages: their length prefixes must match.
    assertEquals("张三", got.getPlayer(0).getNickname());
    assertEquals("u2", got.getPlayer(1).getUsername());
    assertEquals(1, got.getPlayer(1).getSeatNo());
    assertEquals("李四", got.getPlayer(1).getNickname());
  }

  @Test
  public void stringsAreGbkAndChallengeMessagesUtf8() throws Exception {
    NameMessage name = NameMessage.newBuilder().setName("斗地主").build();
    byte[] gbk = "斗地主".getBytes("GBK");
    byte[] expected = new byte[2 + gbk.length];
    // Tag 10 is (field 1 << 3) | wire type 2. The GBK text is 6 bytes (2 per character), so the
    // length fits in one byte.
    expected[0] = 10;
    expected[1] = (byte) gbk.length;
    System.arraycopy(gbk, 0, expected, 2, gbk.length);
    assertArrayEquals(expected, toBytes(name));
    // The computed size must equal the bytes actually written, here 8.
    assertEquals(name.getSerializedSize(), expected.length);

    Range rate = Range.newBuilder().setName("挑战一").setStart(1).setEnd(2).build();
    Shelf shelf = Shelf.newBuilder().setTitle("t").setVersion(0).setCount(1).setLabel("l")
        .setLimit(1).addItems(rate).build();
    byte[] bytes = toBytes(shelf);
    // ISO-8859-1 maps each byte to one char, so contains() searches the raw bytes for the UTF-8
    // encoding.
    assertTrue(new String(bytes, "ISO-8859-1").contains(new String("挑战一".getBytes("UTF-8"), "ISO-8859-1")));
    ShelfBuilder builder = Shelf.newBuilder();
    builder.mergeFrom(bytes);
    assertEquals("挑战一", ((Range) builder.build().getItemsList().get(0)).getName());
  }

  @Test
  public void unknownFieldsAndPackedValuesAreRead() throws Exception {
    // Fields 20 to 22 are unknown to Config and must be skipped by wire type: 8 bytes for fixed64,
    // 4 for fixed32, the prefixed length for type 2. The packed 150 is the two-byte varint 0x96
    // 0x01.
    byte[] bytes = {
        10, 1, 'n',                 // name = "n"
        (byte) 160, 1, 7,           // field 20, varint
        (byte) 169, 1, 1, 2, 3, 4, 5, 6, 7, 8, // field 21, fixed64
        (byte) 173, 1, 1, 2, 3, 4,  // field 21, fixed32
        (byte) 178, 1, 2, 'x', 'y', // field 22, length-delimited
        50, 3, 1, (byte) 150, 1,    // values, packed: 1, 150
        48, 5,                      // values, one by one: 5
        32, 9                       // count = 9
    };
    ConfigBuilder builder = Config.newBuilder();
    builder.mergeFrom(bytes);
    Config config = builder.build();
    assertEquals("n", config.getName());
    assertEquals(9, config.getCount());
    // Packed and unpacked values of the same field append in wire order.
    assertEquals(java.util.Arrays.asList(1, 150, 5), config.getValuesList());
  }

  @Test
  public void malformedInputFails() throws Exception {
    byte[] whole = toBytes(NameMessage.newBuilder().setName("abcdef").build());
    // These inputs must fail as an UncheckedIOException wrapping InvalidProtocolBufferException.
    // The end-group case below throws the latter directly.
    byte[][] broken = {
        java.util.Arrays.copyOf(whole, whole.length - 2), // body ends inside the string
        {8, (byte) 0x80},                                 // body ends inside a varint
        {0, 1},                                           // tag with field number 0
        {15, 1},                                          // wire type 7
    };
    for (byte[] bytes : broken) {
      try {
        NameMessage.newBuilder().mergeFrom(bytes);
        fail("parsed " + java.util.Arrays.toString(bytes));
      } catch (UncheckedIOException e) {
        assertTrue(e.getCause() instanceof InvalidProtocolBufferException);
      }
    }
    // An end-group tag without its group stops the loop, and mergeFrom reports it.
    try {
      NameMessage.newBuilder().mergeFrom(new byte[] {12});
      fail();
    } catch (InvalidProtocolBufferException expected) {
    }
  }

  @Test
  public void buildRefusesMissingRequiredField() throws Exception {
    // Detail requires its name; the body carries only count.
    DetailBuilder builder = Detail.newBuilder();
    // 32, 4 is field 4 as a varint with value 4.
    builder.mergeFrom(new byte[] {32, 4});
    try {
      builder.build();
      fail();
    } catch (UninitializedMessageException expected) {
    }
    // buildPartial skips the required-field check that build() enforces.
    assertEquals(4, builder.buildPartial().getCount());
  }

  @Test
  public void headPictureEntriesAreSizedByTheirSizeField() throws Exception {
    // A size of 300 takes a two-byte varint; 5 takes one byte.
    Group sent = Group.newBuilder().setCount(0)
        .addItem(Entry.newBuilder().setIconName("a.png").setKey("h1").setFlagA(0).setSize(300).build())
        .addItem(Entry.newBuilder().setIconName("b.png").setKey("h2").setFlagA(1).setSize(5).build())
        .build();
    GroupBuilder builder = Group.newBuilder();
    builder.mergeFrom(toBytes(sent));
    Group got = builder.build();
    assertEquals(2, got.getItemCount());
    assertEquals(300, got.getItem(0).getSize());
    assertEquals("h2", got.getItem(1).getKey());
  }
}
