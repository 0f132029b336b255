/*
 * Builds Settings2 messages in protocol-buffer style. Setters mark a field as present and store
 * its value, mergeFrom copies the present fields of another Settings2, and mergeFromStream reads
 * tagged fields from a CodedInputStream. build or buildPartial hands the accumulated object out
 * and clears the builder, so each builder yields one message, and setter calls after that fail on
 * the null settings field. The copy-style overrides all return a fresh builder through copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class SettingsBuilder
    extends BaseCommand
{

	/**
	 * The message under construction; it becomes null once buildPartial has run.
	 */
	private Settings2 settings;
	private SettingsBuilder()
	{
	}

	static SettingsBuilder newBuilder()
	{
		SettingsBuilder settingsbuilder = new SettingsBuilder();
		settingsbuilder.settings = new Settings2();
		return settingsbuilder;
	}

	/**
	 * 设置第一个Int属性
	 * @param x 
	 */
	public SettingsBuilder setFirstInt(int x)
	{
		settings.hasFirstInt = true;
		settings.firstInt = x;
		return this;
	}

	/**
	 * 设置Long属性
	 * @param l 
	 */
	public SettingsBuilder setFirstLong(long l)
	{
		settings.hasFirstLong = true;
		settings.firstLong = l;
		return this;
	}

	/**
	 * 添加条目
	 * @param item 
	 */
	public SettingsBuilder addItem(Item item)
	{
		// Null items are rejected before any state changes. While the list is empty it is replaced
		// with a new ArrayList, because an empty list may be Collections.EMPTY_LIST, which
		// buildPartial checks for and which rejects add.
		if(item == null)
			throw new NullPointerException();
		if(settings.items.isEmpty())
			settings.items = new ArrayList<>();
		settings.items.add(item);
		return this;
	}

	/**
	 * 合并,将另一个对象中已设置的属性复制过来
	 * @param settings2 
	 */
	public SettingsBuilder mergeFrom(Settings2 settings2)
	{
		// The shared default instance is skipped entirely.
		if(settings2 == Settings2.getDefaultInstance())
			return this;
		// Getter names differ from setter names. level feeds firstInt, levelName feeds name,
		// tuhaoName secondName, tuhaoLevel secondInt, won thirdInt, exchangeLevel fourthInt,
		// exchangeNum firstLong and dzId fifthInt. Only fields marked present are copied; absent
		// ones keep this builder's value.
		if(settings2.hasLevel())
			setFirstInt(settings2.getLevel());
		if(settings2.hasLevelName())
			setName(settings2.getLevelName());
		if(settings2.hasTuhaoName())
			setSecondName(settings2.getTuhaoName());
		if(settings2.hasTuhaoLevel())
			setSecondInt(settings2.getTuhaoLevel());
		if(settings2.hasWon())
			setThirdInt(settings2.getWon());
		if(settings2.hasExchangeLevel())
			setFourthInt(settings2.getExchangeLevel());
		// Items are appended, not replaced, so merging the same message twice doubles its items.
		if(!settings2.items.isEmpty())
		{
			if(settings.items.isEmpty())
			{
				settings.items = new ArrayList<>();
			}
			settings.items.addAll(settings2.items);
		}
		if(settings2.hasExchangeNum())
			setFirstLong(settings2.getExchangeNum());
		if(settings2.hasDzId())
			setFifthInt(settings2.getDzId());
		return this;
	}


	/**
	 * 设置名称（String类型）
	 */
	public SettingsBuilder setName(String s)
	{
		if(s == null)
			throw new NullPointerException();
		settings.hasName = true;
		settings.name = s;
		return this;
	}

	/**
	 * 复制
	 * @return 
	 */
	@Override
	public Message2 duplicate() {
		// duplicate, copyInstance and clone all return copy(). The stream forms of mergeFrom and
		// copyWith both delegate to mergeFromStream.
		return copy();
	}

	@Override
	public Message2 mergeFrom(CodedInputStream codedinputstream,
			ExtensionRegistry extensionregistry) {
		return mergeFromStream(codedinputstream, extensionregistry);
	}

	/**
	 * 设置第二个Int属性
	 * @param i
	 */
	public SettingsBuilder setSecondInt(int i)
	{
		settings.hasSecondInt = true;
		settings.secondInt = i;
		return this;
	}

	/**
	 * 设置第二个名称
	 * @param s
	 * @return
	 */
	public SettingsBuilder setSecondName(String s)
	{
		if(s == null)
			throw new NullPointerException();
		settings.hasSecondName = true;
		settings.secondName = s;
		return this;
	}

	@Override
	public BaseCommand copyInstance()
	{
		return copy();
	}

	@Override
	public Copyable copyWith(CodedInputStream codedinputstream,
							 ExtensionRegistry extensionregistry)
	{
		return mergeFromStream(codedinputstream, extensionregistry);
	}

	public SettingsBuilder copy()
	{
		// The copy gets its own item list, but the Item objects in it are the same references.
		return newBuilder().mergeFrom(settings);
	}

	public SettingsBuilder setThirdInt(int i)
	{
		settings.hasThirdInt = true;
		settings.thirdInt = i;
		return this;
	}

	public SettingsBuilder mergeFromStream(CodedInputStream codedinputstream,
										   ExtensionRegistry extensionregistry)
	{
		do
		{
			// Each tag is the field number shifted left three bits plus the wire type. For
			// example, 8 is field 1 as a varint, 18 is field 2 length-delimited and 58 is field 7
			// as an embedded message. Tag 0 means end of input.
			int i = codedinputstream.readTag();
			switch(i)
			{
				case 0: 
					return this;

				default:
					// For any other tag, parsing stops when checkFlag returns false; otherwise the
					// loop goes on to the next tag.
					if(!checkFlag(codedinputstream, extensionregistry, i))
						return this;
					break;

				case 8: // '\b'
					setFirstInt(codedinputstream.readInt32());
					break;

				case 18: // '\022'
					setName(codedinputstream.readString());
					break;

				case 26: // '\032'
					setSecondName(codedinputstream.readString());
					break;

				case 32: // ' '
					setSecondInt(codedinputstream.readInt32());
					break;

				case 40: // '('
					setThirdInt(codedinputstream.readInt32());
					break;

				case 48: // '0'
					setFourthInt(codedinputstream.readInt32());
					break;

				case 58: // ':'
					// Each embedded item is parsed into its own builder and appended, so a
					// repeated tag 58 accumulates items.
					ItemBuilder itembuilder = Item.newBuilder();
					codedinputstream.readMessage(itembuilder, extensionregistry);
					addItem(itembuilder.buildPartial());
					break;

				case 64: // '@'
					setFirstLong(codedinputstream.readInt64());
					break;

				case 72: // 'H'
					setFifthInt(codedinputstream.readInt32());
					break;
			}
		} while(true);
	}

	/**
	 * 复制
	 */
	@Override
	public Object clone() {
		return copy();
	}

	public SettingsBuilder setFourthInt(int i)
	{
		settings.hasFourthInt = true;
		settings.fourthInt = i;
		return this;
	}

	/**
	 * 是否初始化
	 */
	public boolean isInitialized()
	{
		return settings.isInitialized();
	}

	public Settings2 build()
	{
		// With required fields missing, build throws an UninitializedMessageException. If build
		// already ran, settings is null and buildPartial throws IllegalStateException instead.
		if(settings != null && !isInitialized())
		{
			throw newUninitializedMessageException(settings);
		} else
		{
			return buildPartial();
		}
	}

	/**
	 * 设置第五个Int属性
	 * 
	 * @param i
	 * @return
	 */
	public SettingsBuilder setFifthInt(int i)
	{
		settings.hasFifthInt = true;
		settings.fifthInt = i;
		return this;
	}

	/**
	 * 部分Build
	 * @return
	 */
	public Settings2 buildPartial()
	{
		if(settings == null)
			throw new IllegalStateException("build() has already been called on this Builder.");
		// The list is wrapped read-only unless it is still the shared empty list, so the built
		// message's items cannot be changed through the list it holds.
		if(settings.items != Collections.EMPTY_LIST)
			settings.items = Collections.unmodifiableList(settings.items);
		Settings2 settings2 = settings;
		// Clearing settings makes a second build throw IllegalStateException, and later calls on
		// this builder cannot alter the returned message.
		settings = null;
		return settings2;
	}

}
