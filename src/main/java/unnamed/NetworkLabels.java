/*
 * Flat data record of public fields, plus static helpers that turn small integer codes into
 * display labels. The helpers read localized strings through OGWorld.instance on every call, so
 * they need that activity instance to exist; only getConnectionLabel uses literal strings instead.
 * Each helper has a fallback for codes outside its cases, so an unexpected code still returns a
 * label. Instance fields keep Java defaults unless they have an initializer below, while cacheKey
 * and cacheVersion are static and shared by every instance.
 */
package unnamed;

import com.elteria.thran.OGWorld;

import java.util.ArrayList;
import java.util.List;

public class NetworkLabels {
    /**
     * Static, so it is written once for all instances rather than per record.
     */
    public static String cacheKey;
    public static int cacheVersion;
    /**
     * String fields without an initializer, such as this one, the addr fields and the currency
     * fields, start as null, unlike the ones set to an empty string further down.
     */
    public String carrierName;
    public int level;
    public String category;
    public int status;
    public int mode;
    public int flags;
    public int state;
    public int score;
    public String addr1;
    public String addr2;
    public String addr3;
    /**
     * These raw List fields start as null and must be assigned before use, unlike the typed lists
     * below, which start empty.
     */
    public List items;
    public List users;
    public List messages;
    public List records;
    public List entries;
    public List tags;
    public List options;
    public String addr4;
    public String currencyCode;
    public boolean cancelled;
    public boolean finished;
    public String currency;
    public String currencySymbol;
    public String description;
    /**
     * The only instance field that is package-private rather than public.
     */
    int index;
    public String label;
    public String extraInfo;
    public int type;
    /**
     * This is the only boolean field here that starts as true.
     */
    public boolean enabled = true;
    public int counter = 0;
    public long startTime = 0L;
    public String callbackUrl = "";
    public String contactEmail = "";
    public String contactPhone = "";
    public String contactAddr = "";
    public String contactCity = "";
    public String contactCountry = "";
    public long cacheTime = 0L;
    public long expireTime = 0L;
    public boolean loaded = false;
    public String comment = "";

    // the player's profile, as the login, player-info and profile-edit code fills and reads it
    public List<Bounds> achieveList = new ArrayList<Bounds>();
    /**
     * Each of these lists is created empty along with the record, so callers can add to it without
     * a null check.
     */
    public List<String> friendList = new ArrayList<String>();
    public List<String> rankList = new ArrayList<String>();
    public List<String> itemList = new ArrayList<String>();
    public List<String> messageList = new ArrayList<String>();
    public List<String> tagList = new ArrayList<String>();
    public List<String> historyList = new ArrayList<String>();
    public List<String> totalStats = new ArrayList<String>();
    public List<String> openedStats = new ArrayList<String>();
    public List<String> finishedStats = new ArrayList<String>();
    public List<String> rateStats = new ArrayList<String>();
    public List<String> exchangeStats = new ArrayList<String>();
    /**
     * Balances and timestamps are longs, while the win, lose and draw counts further down are held
     * as strings, not numbers.
     */
    public long bean;
    public long coin;
    public long lastSync;
    public long lastUpdate;
    public int dpi;
    public int countN;
    public int countO;
    public int bonusCount;
    public String winCount = "";
    public String loseCount = "";
    public String drawCount = "";
    public int pageIndex;
    public int sortOrder;
    public int networkType;
    public int networkTypeIndex;
    public int signalLevel;
    public int screenWidth;
    public int screenHeight;
    public int batteryLevel;
    public int retryCount;
    public int sex;
    public int age;
    public int monthValue;
    public int weekdayValue;
    public boolean isLoaded;
    public boolean isOnline;
    public boolean isMuted;
    public boolean isEnabled;
    public String cookie = "";
    public String email = "";
    public String phone = "";
    public String city = "";
    public String address = "";
    public String subtitle = "";
    public String title = "";
    public String country = "";
    public String deviceModel = "";
    public String buildName = "";
    public String versionName = "";
    public String remotePath = "";
    public String localPath = "";
    public String imagePath = "";
    public String avatarUrl = "";
    public String userName = "";
    public String userToken = "";
    public String serverUrl = "";
    public String cache = "";
    public String name = "";

    public static String getConnectionLabel(int i) {
        // The initial value equals the case 0 label, so any code outside 0 to 4, such as 7,
        // returns the same text as 0.
        String s = "无网络";
        switch (i) {
            case 0:
                s = "无网络";
                break;
            case 1:
                s = "WIFI";
                break;
            case 2:
                s = "2G";
                break;
            case 3:
                s = "3G";
                break;
            case 4:
                s = "4G";
                break;
        }

        return s;
    }

    /**
     * Only 0 maps to the first resource; every other value, negatives included, maps to the
     * second.
     */
    public static String getYesNo(int i) {
        if (i == 0) {
            return OGWorld.instance.getString(2131034287);
        } else {
            return OGWorld.instance.getString(2131034286);
        }
    }

    public static String getNetworkName(int i) {
        // Codes 0 to 3 each have their own resource; any other code keeps this fallback string,
        // which none of the cases use.
        String s = OGWorld.instance.getString(2131034292);
        switch (i) {
            case 0:
                s = OGWorld.instance.getString(2131034288);
                break;
            case 1:
                s = OGWorld.instance.getString(2131034289);
                break;
            case 2:
                s = OGWorld.instance.getString(2131034290);
                break;
            case 3:
                s = OGWorld.instance.getString(2131034291);
                break;
        }
        return s;
    }

    public static String getDirection(int i) {
        // Codes 0 to 11 map to consecutive resources; 12 or a negative code falls through the
        // switch and returns this fallback.
        String s = OGWorld.instance.getString(2131034305);
        switch (i) {
            case 0:
                s = OGWorld.instance.getString(2131034293);
                break;
            case 1:
                s = OGWorld.instance.getString(2131034294);
                break;
            case 2:
                s = OGWorld.instance.getString(2131034295);
                break;
            case 3:
                s = OGWorld.instance.getString(2131034296);
                break;
            case 4:
                s = OGWorld.instance.getString(2131034297);
                break;
            case 5:
                s = OGWorld.instance.getString(2131034298);
                break;
            case 6:
                s = OGWorld.instance.getString(2131034299);
                break;
            case 7:
                s = OGWorld.instance.getString(2131034300);
                break;
            case 8:
                s = OGWorld.instance.getString(2131034301);
                break;
            case 9:
                s = OGWorld.instance.getString(2131034302);
                break;
            case 10:
                s = OGWorld.instance.getString(2131034303);
                break;
            case 11:
                s = OGWorld.instance.getString(2131034304);
                break;
        }
        return s;
    }

    public static String getPosition(int i) {
        // Same shape as getDirection: codes 0 to 11 map to their own resources, and any other code
        // keeps this fallback.
        String s = OGWorld.instance.getString(2131034318);
        switch (i) {
            case 0:
                s = OGWorld.instance.getString(2131034306);
                break;
            case 1:
                s = OGWorld.instance.getString(2131034307);
                break;
            case 2:
                s = OGWorld.instance.getString(2131034308);
                break;
            case 3:
                s = OGWorld.instance.getString(2131034309);
                break;
            case 4:
                s = OGWorld.instance.getString(2131034310);
                break;
            case 5:
                s = OGWorld.instance.getString(2131034311);
                break;
            case 6:
                s = OGWorld.instance.getString(2131034312);
                break;
            case 7:
                s = OGWorld.instance.getString(2131034313);
                break;
            case 8:
                s = OGWorld.instance.getString(2131034314);
                break;
            case 9:
                s = OGWorld.instance.getString(2131034315);
                break;
            case 10:
                s = OGWorld.instance.getString(2131034316);
                break;
            case 11:
                s = OGWorld.instance.getString(2131034317);
                break;
        }
        return s;
    }
}
