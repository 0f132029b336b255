package miraVia;

/**
 * What the agent knows about the device (AMAgent.getDeviceInfo).
 */
public class PathUtil {
	public String identifiers;
	public String deviceModel;
	public String osSdkLevel;
	/**
	 * Null until a position is set.
	 */
	public EventBus location;
	public String cpuAbi;
	public String screenInfo;
	public String cpuInfo;
	public String memoryInfo;
	public String storageInfo;
	public int timezone;
	public String osVersion;
	public int connectionType;
	public String carrier;
	public String simOperator;
	public String networkType;
	public String locations;
	public int phoneType;
	public String cellType;
	public int cellId;
	public int areaCode;
}
