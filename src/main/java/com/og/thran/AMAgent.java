package com.og.thran;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import miraVia.AmUncaughtExceptionHandler;
import miraVia.ErrorRunnable;
import miraVia.SendEventRunnable;
import miraVia.PageEventRunnable;
import miraVia.AppPackageInfo;
import miraVia.AppInfoCollector;
import miraVia.PackageUtil;
import miraVia.CommonUtil;
import miraVia.HardwareInfo;
import miraVia.EventInfo;
import miraVia.InitTask;
import miraVia.StatusInfo;
import miraVia.AgentStorage;
import miraVia.PathUtil;
import miraVia.DeviceIdUtil;
import miraVia.Logger;
import miraVia.AgentHandler;
import miraVia.EventBus;
import miraVia.LifecycleCallbacks;
import miraVia.AgentLog;
import miraVia.NetworkUtil;

public final class AMAgent {
   private static final String PrefLongtime = "pref_longtime";
   private static final String PrefShortTime = "pref_shorttime";
   protected static final int MSG_ON_INIT = 0;
   private static final int MSG_ON_RESUME = 1;
   private static final int MSG_ON_PAUSE = 3;
   private static final int MSG_ON_COMMON = 4;
   private static final int MSG_ON_ERROR = 5;
   protected static final int MSG_ON_RESUME_SEND = 6;
   protected static final int MSG_ON_PAUSE_SEND = 7;
   protected static final int MSG_ON_LOOP_SEND = 8;
   private static final int MSG_ON_DESTROY = 9;
   protected static final int MSG_ON_DESTROY_SEND = 10;
   protected static final int SESSION_DELAY_MS = 300000;
   private static final long SESSION_TIMEOUT_MS = 30000L;
   private static final int PAUSE_SEND_DELAY_MS = 5000;
   private static final String PREFKEY_SESSION = "AMpref.session.key";
   private static final String PREFKEY_START = "AMpref.start.key";
   private static final String PREFKEY_END = "AMpref.end.key";
   private static final String PREFKEY_INIT = "AMpref.init.key";
   private static final String PREFKEY_PROFILE = "AMpref.profile.key";
   private static final String PREFKEY_APPS_SEND_TIME = "AMpref.apps_send_time.key";
   private static final String PREFKEY_ACTSTART = "AMpref.actstart.key";
   private static final String PREFKEY_LASTACTIVITY = "AMpref.lastactivity.key";
   private static final String PREFKEY_IP = "AMpref.ip";
   public static String[] mmAppInfo;
   private static final int FLAG_NONE = 0;
   private static long mActivityID;
   private static Context mContext;
   private static String mSessionId;
   private static String mAppId;
   private static final String BUNDLEKEY_APP_ID = "AM_APP_ID";
   private static final String BUNDLEKEY_CHANNEL_ID = "AM_CHANNEL_ID";
   private static final String SDKVersion = "Android+AM+V1.0.13";
   private static final String VERSION_SUFFIX = "+V1.0.13";
   private static final int SDK_TYPE = 2;
   static final String LOG_TAG = "AMLog";
   public static boolean DEBUG = true;
   static boolean debugFlag;
   public static boolean LOG_ON = true;
   private static String mChannelId = "TalkingData";
   private static boolean mSetReportUncaughtExceptions = false;
   private static boolean mSupportCallBack = false;
   private static volatile boolean mInitCompleted = false;

   static {
      // The handler is installed when the class loads, before init. Errors are only stored once
      // reporting is enabled.
      setDefaultUncaughtExceptionHandler();
   }

   public static void setDebugFlag(boolean flag) {
      debugFlag = flag;
   }

   public static void clearData() {
      // Clearing records the current day and hour as the last send time, which getScheduleType
      // compares against.
      saveSendTimeKey();
      mmAppInfo = null;
   }

   static long getActStartKey() {
      return getShortTimeLongPref("AMpref.actstart.key", 0L);
   }

   public static String getAppID() {
      return mAppId;
   }

   public static String getAppId() {
      return mAppId;
   }

   private static String getBundleValue(Bundle bundle, String key) {
      Iterator iterator = bundle.keySet().iterator();

      String value;
      while(true) {
         if(iterator.hasNext()) {
            String bundleKey = (String)iterator.next();
            if(!bundleKey.equalsIgnoreCase(key)) {
               continue;
            }

            // The value is converted with String.valueOf, so a key present with a null value gives
            // the text "null". An absent key gives "".
            value = String.valueOf(bundle.get(key));
            break;
         }

         value = "";
         break;
      }

      return value;
   }

   private static StatusInfo getCellLocation(Context context) {
      StatusInfo info;
      // Without either location permission, an empty StatusInfo is returned rather than null, so
      // callers can read its fields directly.
      if(!CommonUtil.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION") && !CommonUtil.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")) {
         info = new StatusInfo();
      } else {
         info = new StatusInfo();

         try {
            CellLocation cellLocation = ((TelephonyManager)context.getSystemService("phone")).getCellLocation();
            if(cellLocation instanceof GsmCellLocation) {
               GsmCellLocation gsmLocation = (GsmCellLocation)cellLocation;
               if(gsmLocation != null) {
                  info.cellId = gsmLocation.getCid();
                  info.areaCode = gsmLocation.getLac();
                  info.cellType = "gsm";
                  // getPsc exists from API 9. It is appended directly after "gsm" with no
                  // separator.
                  if(Build.VERSION.SDK_INT >= 9) {
                     String cellType = info.cellType;
                     info.cellType = (new StringBuilder(String.valueOf(cellType))).append(gsmLocation.getPsc()).toString();
                  }
               }
            } else if(cellLocation instanceof CdmaCellLocation) {
               CdmaCellLocation cdmaLocation = (CdmaCellLocation)cellLocation;
               if(cdmaLocation != null) {
                  info.cellId = cdmaLocation.getBaseStationId();
                  info.areaCode = cdmaLocation.getNetworkId();
                  info.cellType = "cdma:" + cdmaLocation.getSystemId() + ":" + cdmaLocation.getBaseStationLatitude() + ":" + cdmaLocation.getBaseStationLongitude();
               }
            }
         } catch (Exception e) {
            // cell information is optional; an empty result is returned
         }
      }

      return info;
   }

   public static Context getContext() {
      return mContext;
   }

   public static synchronized String getDeviceId(Context context) {
      return DeviceIdUtil.getDeviceId(context);
   }

   public static PathUtil getDeviceInfo() {
      PathUtil result;
      if(mContext == null) {
         result = null;
      } else {
         PathUtil deviceInfo = new PathUtil();
         deviceInfo.identifiers = DeviceIdUtil.getIdentifiers(mContext);
         deviceInfo.deviceModel = HardwareInfo.getDeviceModel();
         deviceInfo.osSdkLevel = String.valueOf(HardwareInfo.getSdkLevel());
         List locations = AppInfoCollector.getLocations(mContext);
         StringBuffer locationBuffer = new StringBuffer();
         Location latest = null;
         Iterator iterator = locations.iterator();

         while(iterator.hasNext()) {
            Location location = (Location)iterator.next();
            // Each location is written as eight comma-separated fields ending with ':'. The
            // provider is written as the hash of its name truncated to a short.
            locationBuffer.append(location.getLatitude()).append(',').append(location.getLongitude()).append(',').append(location.getAltitude()).append(',').append(location.getTime()).append(',').append(location.getAccuracy()).append(',').append(location.getBearing()).append(',').append(location.getSpeed()).append(',').append((short)location.getProvider().hashCode()).append(':');
            // Only the newest fix by timestamp supplies the reported latitude and longitude. When
            // no locations are found, the position is left at its defaults.
            if(latest == null || location.getTime() > latest.getTime()) {
               latest = location;
            }
         }

         EventBus position = new EventBus();
         if(latest != null) {
            position.latitude = latest.getLatitude();
            position.longitude = latest.getLongitude();
         }

         deviceInfo.location = position;
         deviceInfo.cpuAbi = Build.CPU_ABI;
         deviceInfo.screenInfo = HardwareInfo.getScreenInfo(mContext);
         deviceInfo.cpuInfo = HardwareInfo.getCpuInfo();
         deviceInfo.memoryInfo = HardwareInfo.getMemoryInfo(mContext);
         deviceInfo.storageInfo = HardwareInfo.getStorageInfo();
         // getRawOffset excludes daylight saving, and the integer division drops partial hours.
         // For example, +5:30 gives 5.
         deviceInfo.timezone = TimeZone.getDefault().getRawOffset() / 1000 / 60 / 60;
         deviceInfo.osVersion = "Android+" + Build.VERSION.RELEASE;
         int connectionType;
         if(NetworkUtil.isWifi(mContext)) {
            connectionType = 0;
         } else {
            connectionType = 1;
         }

         deviceInfo.connectionType = connectionType;
         deviceInfo.carrier = NetworkUtil.getCarrier(mContext);
         deviceInfo.simOperator = NetworkUtil.getSimOperator(mContext);
         deviceInfo.networkType = NetworkUtil.getNetworkType(mContext);
         deviceInfo.locations = locationBuffer.toString();
         deviceInfo.phoneType = NetworkUtil.getPhoneType(mContext);
         StatusInfo cellInfo = getCellLocation(mContext);
         deviceInfo.cellType = cellInfo.cellType;
         deviceInfo.cellId = cellInfo.cellId;
         deviceInfo.areaCode = cellInfo.areaCode;
         result = deviceInfo;
      }

      return result;
   }

   static long getEndTime() {
      return getShortTimeLongPref("AMpref.end.key", 0L);
   }

   public static long getInitTime() {
      return getLongTimeLongPref("AMpref.init.key", 0L);
   }

   public static String getIp() {
      return getLongTimeStrPref("AMpref.ip", null);
   }

   static String getLastActivity() {
      return getShortTimeStrPref("AMpref.lastactivity.key", "");
   }

   /**
    * All the preference helpers assume mContext has been set by init. Before init they throw a
    * NullPointerException.
    */
   private static long getLongTimeLongPref(String key, long defaultValue) {
      return mContext.getSharedPreferences("pref_longtime", 0).getLong(key, defaultValue);
   }

   private static String getLongTimeStrPref(String key, String defaultValue) {
      return mContext.getSharedPreferences("pref_longtime", 0).getString(key, defaultValue);
   }

   public static AppPackageInfo getPackageInfo() {
      AppPackageInfo info;
      if(mContext == null) {
         info = null;
      } else {
         info = new AppPackageInfo();
         info.packageName = mContext.getPackageName();
         info.versionName = PackageUtil.getVersionName(mContext);
         info.versionCode = String.valueOf(PackageUtil.getVersionCode(mContext));
         info.initTime = getInitTime();
         info.sdkVersion = "Android+AM+V1.0.13";
         info.channelId = mChannelId;
         info.appName = PackageUtil.getAppName(mContext);
         info.installer = PackageUtil.getInstaller(mContext);
      }

      return info;
   }

   public static int getScheduleType() {
      // send time is stored as dayOfYear * 100 + hourOfDay
      long lastSendTime = getLongTimeLongPref("AMpref.apps_send_time.key", 0L);
      Calendar calendar = Calendar.getInstance();
      // Fields 6 and 11 are DAY_OF_YEAR and HOUR_OF_DAY. For example, day 45 at 13:00 gives 4513.
      int now = calendar.get(6) * 100 + calendar.get(11);
      int scheduleType;
      // Both values divide by 100 to leave only the day of year. A gap of seven or more days gives
      // type 2, the same day and hour gives 0, and anything else gives 1. Because the day of year
      // restarts each January, Math.abs treats late December against early January as a large gap.
      if(Math.abs(lastSendTime / 100L - (long)(now / 100)) >= 7L) {
         scheduleType = 2;
      } else if(lastSendTime == (long)now) {
         scheduleType = 0;
      } else {
         scheduleType = 1;
      }

      return scheduleType;
   }

   public static String getSessionId() {
      return getLongTimeStrPref("AMpref.session.key", null);
   }

   private static long getShortTimeLongPref(String key, long defaultValue) {
      return mContext.getSharedPreferences("pref_shorttime", 0).getLong(key, defaultValue);
   }

   private static String getShortTimeStrPref(String key, String defaultValue) {
      return mContext.getSharedPreferences("pref_shorttime", 0).getString(key, defaultValue);
   }

   static long getStartTime() {
      return getLongTimeLongPref("AMpref.start.key", 0L);
   }

   private static String getThrowableExceptionDescription(Throwable throwable) {
      // Only the first 50 frames of the top-level throwable are kept, which bounds the size of a
      // stored error description.
      int maxFrames = 50;
      StringBuilder builder = new StringBuilder();
      builder.append(throwable.toString());
      builder.append("\r\n");
      StackTraceElement[] stackTrace = throwable.getStackTrace();
      int frameCount;
      if(stackTrace.length > maxFrames) {
         frameCount = maxFrames;
      } else {
         frameCount = stackTrace.length;
      }

      for(int i = 0; i < frameCount; ++i) {
         builder.append("\t" + stackTrace[i] + "\r\n");
      }

      Throwable cause = throwable.getCause();
      if(cause != null) {
         // The top-level trace is passed as the enclosing trace, so the cause prints only the
         // frames it does not share with it.
         getThrowableExceptionStackDescription(builder, stackTrace, cause, 1);
      }

      return builder.toString();
   }

   private static void getThrowableExceptionStackDescription(StringBuilder builder, StackTraceElement[] enclosingTrace, Throwable throwable, int depth) {
      int lastFrame = 50;
      StackTraceElement[] stackTrace = throwable.getStackTrace();
      int frame = stackTrace.length - 1;

      // skip the frames shared with the enclosing trace
      for(int enclosingFrame = enclosingTrace.length - 1; frame >= 0 && enclosingFrame >= 0 && stackTrace[frame].equals(enclosingTrace[enclosingFrame]); --frame) {
         --enclosingFrame;
      }

      // This caps the printed frames at indices 0 through 50, so at most 51 frames per cause, and
      // fewer when the shared tail was trimmed above.
      if(frame <= lastFrame) {
         lastFrame = frame;
      }

      builder.append("Caused by : " + throwable + "\r\n");

      for(int i = 0; i <= lastFrame; ++i) {
         builder.append("\t" + stackTrace[i] + "\r\n");
      }

      // Recursion stops after five nested causes, so a cyclic or very deep cause chain cannot grow
      // the report without limit.
      if(depth < 5) {
         Throwable cause = throwable.getCause();
         if(cause != null) {
            getThrowableExceptionStackDescription(builder, stackTrace, cause, depth + 1);
         }
      }

   }

   private static void handelStartSession(long time, String activityName) {
      // The previous session's duration is saved before mSessionId is replaced. Changing the order
      // would credit the duration to the new session. On the first run mSessionId is null, so
      // nothing is updated.
      updateSessionDuration(mSessionId);
      mSessionId = UUID.randomUUID().toString();
      long endTime = getEndTime();
      long interval;
      // An end time of 0 means no earlier session was recorded, so the interval since the last
      // session is reported as 0.
      if(0L != endTime) {
         interval = time - endTime;
      } else {
         interval = 0L;
      }

      int connected;
      if(mContext != null && NetworkUtil.isConnected(mContext)) {
         connected = 1;
      } else {
         // The value is -1 rather than 0 when the device is offline or the context has not been
         // set.
         connected = -1;
      }

      putSessionId(mSessionId);
      putStartTime(time);
      AgentStorage.addSession(mSessionId, time, interval, connected);
      // A new session always starts with an empty referrer. Only activities within an existing
      // session receive the previous activity name.
      handleStartActivity(time, activityName, "");
   }

   private static void handleCommonMessage(Message message) {
      EventInfo info = (EventInfo)message.obj;
      AgentStorage.addEvent(mSessionId, info.eventId, info.eventLabel, info.eventParams, info.createTime);
   }

   public static void handleMessage(Message message) {
      Log.v("<insert>  handleMessage", " message.what === " + message.what);

      try {
         // Storage is opened for every message and closed before any flush. AgentHandler.flush()
         // therefore runs with the store closed.
         AgentStorage.open(mContext);
         // shouldSend triggers an upload; skipLoop keeps the periodic send from being rescheduled
         boolean shouldSend = false;
         boolean skipLoop = false;
         switch(message.what) {
         case 0:
            shouldSend = true;
            break;
         case 1:
            handleOnResumeMessage(message);
            break;
         case 2:
         default:
            break;
         case 3:
            handleOnPauseMessage(message);
            break;
         case 4:
            handleCommonMessage(message);
            break;
         case 5:
            EventInfo info = (EventInfo)message.obj;
            AgentStorage.addError(info.errorTime, info.errorDescription);
            putEndTime(info.errorTime);
            break;
         case 6:
            shouldSend = true;
            break;
         case 7:
         case 10:
            shouldSend = true;
            skipLoop = true;
            break;
         case 8:
            shouldSend = true;
            skipLoop = false;
            break;
         case 9:
            // Case 9 is the last label, so the missing break falls out of the switch.
            handleOnDestroyMessage(message);
         }

         AgentStorage.close();
         if(shouldSend) {
            AgentHandler.flush();
            // Messages 7 and 10, the pause and destroy sends, skip rescheduling. Every other send
            // schedules message 8 again in 60 seconds, which keeps the loop running while the app
            // is in use.
            if(!skipLoop) {
               sendMessage(8, 60000L);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   private static void handleOnDestroyMessage(Message message) {
      AgentLog.log(new String[]{"api on destroy"});
      long now = System.currentTimeMillis();
      // mActivityID holds -1 when no activity is open, and then no end time is written.
      if(mActivityID != -1L) {
         AgentStorage.endActivity(mActivityID, SystemClock.elapsedRealtime());
      }

      putEndTime(now);
      AgentHandler.getHandler().removeMessages(8);
      // Destroy sends at once as message 10, and that message does not restart the periodic loop.
      sendMessage(10, 0L);
   }

   private static void handleOnPauseMessage(Message message) {
      AgentLog.log(new String[]{"api on pause"});
      long now = System.currentTimeMillis();
      if(mActivityID != -1L) {
         AgentStorage.endActivity(mActivityID, SystemClock.elapsedRealtime());
      }

      putEndTime(now);
      // The periodic send is cancelled, and the pause send is delayed by five seconds. A resume
      // within that window cancels nothing, because sendMessage only removes messages with the
      // same what, so message 7 still fires.
      AgentHandler.getHandler().removeMessages(8);
      sendMessage(7, 5000L);
   }

   private static void handleOnResumeMessage(Message message) {
      AgentLog.log(new String[]{"api on resume"});
      String activityName = (String)message.obj;
      long now = System.currentTimeMillis();
      long lastTime = getStartTime();
      long endTime = getEndTime();
      // The later of the last activity start and the last pause or error decides whether the user
      // has been away long enough.
      if(endTime > lastTime) {
         lastTime = endTime;
      }

      // More than 30 seconds since the later of those times starts a new session. Otherwise the
      // resume continues the current session as a new activity, with the last activity as its
      // referrer.
      if(now - lastTime > 30000L) {
         handelStartSession(now, activityName);
      } else {
         handleStartActivity(now, activityName, getLastActivity());
      }

   }

   private static void handleStartActivity(long time, String activityName, String referrer) {
      putStartTime(time);
      putLastActivity(activityName);
      mActivityID = AgentStorage.addActivity(mSessionId, activityName, time, 0, referrer, SystemClock.elapsedRealtime());
      // Starting an activity cancels the pending periodic send and triggers an immediate send
      // through message 6, which then reschedules the loop.
      AgentHandler.getHandler().removeMessages(8);
      sendMessage(6, 0L);
   }

   public static void init(Context context) {
      // This check is unsynchronized. The synchronized overload repeats it, so concurrent callers
      // still initialize only once.
      if(!mInitCompleted) {
         mContext = context.getApplicationContext();

         try {
            PackageManager packageManager = mContext.getPackageManager();
            String packageName = mContext.getPackageName();
            // The flag 128 is PackageManager.GET_META_DATA. Without it, metaData is not filled in.
            // Any failure here, including a missing meta-data bundle, is caught below and logs the
            // error without initializing.
            Bundle metaData = packageManager.getApplicationInfo(packageName, 128).metaData;
            String appId = getBundleValue(metaData, "AM_APP_ID");
            String channelId = getBundleValue(metaData, "AM_CHANNEL_ID");
            if(TextUtils.isEmpty(appId)) {
               if(LOG_ON) {
                  Log.e("AMLog", "AM_APP_ID not found in AndroidManifest.xml!");
               }
            } else {
               if(LOG_ON) {
                  Log.i("AMLog", "AM_APP_ID in AndroidManifest.xml is:" + appId + ".");
               }

               if(LOG_ON) {
                  Log.i("AMLog", "AM_CHANNEL_ID in AndroidManifest.xml is:" + channelId + ".");
               }

               // getBundleValue never returns null, so an absent channel arrives here as an empty
               // string rather than the default.
               if(channelId == null) {
                  channelId = "TalkingData";
               }

               init(context, appId, channelId);
            }
         } catch (Throwable e) {
            if(LOG_ON) {
               Log.e("AMLog", "Failed to load meta-data", e);
            }
         }
      }

   }

   public static synchronized void init(Context context, String appId, String channelId) {
      if(!mInitCompleted) {
         mContext = context.getApplicationContext();
         if(LOG_ON) {
            Log.i("AMLog", "Init SDK with APPID:" + appId + "   Channel:" + channelId);
         }

         if(!CommonUtil.hasPermission(context, "android.permission.INTERNET")) {
            if(LOG_ON) {
               Log.e("AMLog", "stop working...application do not have permission to send data, you must add <uses-permission android:name=\"android.permission.INTERNET\"/> to your AndroidManifest.xml.");
            }
         } else {
            mAppId = appId;
            mChannelId = channelId;
            String[] logArgs = new String[]{"Build.VERSION.SDK_INT :" + Build.VERSION.SDK_INT};
            AgentLog.log(logArgs);
            // Lifecycle callbacks exist from API 14, and an Activity is needed to reach its
            // Application. When registration succeeds, mSupportCallBack makes the manual onResume,
            // onPause and onDestroy calls do nothing, so pages are not counted twice.
            if(Build.VERSION.SDK_INT >= 14) {
               boolean isActivity = context instanceof Activity;
               if(isActivity) {
                  try {
                     // registered via reflection so the SDK still loads on older API levels
                     Class callbackClass = Class.forName(LifecycleCallbacks.class.getCanonicalName());
                     Class callbackInterface = Class.forName("android.app.Application$ActivityLifecycleCallbacks");
                     Application application = ((Activity)context).getApplication();
                     Method register = application.getClass().getMethod("registerActivityLifecycleCallbacks", new Class[]{callbackInterface});
                     register.invoke(application, new Object[]{callbackClass.newInstance()});
                     mSupportCallBack = true;
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
            }

            Logger.post(new InitTask(context));
         }

         // The flag is set even when the INTERNET permission is missing, so later init calls do
         // nothing and the SDK stays inactive for the life of the process.
         mInitCompleted = true;
      }

   }

   public static boolean isInitCompeleted() {
      return mInitCompleted;
   }

   public static boolean needSendProfile() {
      // The default of 1 means a profile is sent on first run until setNeedSendProfileKey(false)
      // stores 0.
      long profileFlag = getLongTimeLongPref("AMpref.profile.key", 1L);
      String[] logArgs = new String[]{"need Post Init:" + profileFlag};
      AgentLog.log(logArgs);
      boolean needSend;
      if(0L != profileFlag) {
         needSend = true;
      } else {
         needSend = false;
      }

      return needSend;
   }

   public static void onDestroy(Activity activity) {
      if(!mSupportCallBack) {
         onPageDestroy(activity, activity.getLocalClassName());
      }

   }

   public static void onError(Context context, Throwable throwable) {
      if(throwable != null) {
         Logger.post(new ErrorRunnable(throwable));
      }

   }

   public static void onError(Throwable throwable, boolean async) {
      // Nothing is recorded unless setReportUncaughtExceptions(true) was called. The default is
      // false even though the static block installs the handler.
      if(mSetReportUncaughtExceptions) {
         EventInfo info = new EventInfo();
         info.errorTime = System.currentTimeMillis();
         info.errorDescription = getThrowableExceptionDescription(throwable);
         StringBuilder builder = new StringBuilder();
         Throwable current = throwable;

         // This walks the cause chain and collects the class name and up to three top frames of
         // each throwable that has a cause. The innermost cause, whose getCause() is null, adds
         // nothing. A throwable with no cause therefore digests an empty string.
         while(true) {
            if(current.getCause() == null) {
               info.errorDigest = CommonUtil.digest(builder.toString());
               // The async path defers the write to the handler as message 5. The sync path writes
               // straight to storage on the calling thread, so the record is stored before this
               // method returns.
               if(async) {
                  Message message = Message.obtain(AgentHandler.getHandler(), 5, info);
                  AgentHandler.getHandler().sendMessage(message);
               } else {
                  AgentStorage.open(mContext);
                  AgentStorage.addError(info.errorTime, info.errorDescription);
                  putEndTime(info.errorTime);
                  AgentStorage.close();
               }
               break;
            }

            StackTraceElement[] stackTrace = current.getStackTrace();
            builder.append(current.getClass().getName()).append(":");

            for(int i = 0; i < 3 && i < stackTrace.length; ++i) {
               builder.append(stackTrace[i].toString()).append(":");
            }

            current = current.getCause();
         }
      }

   }

   public static void onEvent(Context context, String eventId) {
      onEvent(context, eventId, "");
   }

   public static void onEvent(Context context, String eventId, String label) {
      onEvent(context, eventId, label, null);
   }

   public static void onEvent(Context context, String eventId, String label, Map params) {
      Logger.post(new SendEventRunnable(eventId, label, params));
   }

   public static void onPageDestroy(Activity activity, String pageName) {
      onPageEvent(activity, pageName, 9);
   }

   public static void onPageEnd(Activity activity, String pageName) {
      onPageEvent(activity, pageName, 3);
   }

   private static void onPageEvent(Activity activity, String pageName, int messageType) {
      Logger.post(new PageEventRunnable(messageType, pageName, activity));
   }

   public static void onPageStart(Activity activity, String pageName) {
      onPageEvent(activity, pageName, 1);
   }

   public static void onPause(Activity activity) {
      if(!mSupportCallBack) {
         onPageEnd(activity, activity.getLocalClassName());
      }

   }

   public static void onResume(Activity activity) {
      if(!mSupportCallBack) {
         onPageStart(activity, activity.getLocalClassName());
      }

   }

   protected static void onResume(Activity activity, String appId, String channelId) {
      if(TextUtils.isEmpty(appId)) {
         String[] logArgs = new String[]{"APP ID not allow empty. Please check it."};
         AgentLog.log(logArgs);
      } else if(!mSupportCallBack) {
         if(!mInitCompleted) {
            init(activity, appId, channelId);
            // init only leaves the flag false if it threw before setting it, so this branch covers
            // that case.
            if(!mInitCompleted) {
               String[] logArgs = new String[]{"SDK not initialized. TCAgent.onResume()"};
               AgentLog.log(logArgs);
               return;
            }
         }

         onPageStart(activity, activity.getLocalClassName());
      }

   }

   static void putActStartKey(long time) {
      putShortTimeLongPref("AMpref.actstart.key", time);
   }

   static void putEndTime(long time) {
      putShortTimeLongPref("AMpref.end.key", time);
   }

   public static void putInitTime(long time) {
      putLongTimeLongPref("AMpref.init.key", time);
   }

   public static void putIp(String ip) {
      putLongTimeStrPref("AMpref.ip", ip);
   }

   static void putLastActivity(String activityName) {
      putShortTimeStrPref("AMpref.lastactivity.key", activityName);
   }

   private static void putLongTimeLongPref(String key, long value) {
      mContext.getSharedPreferences("pref_longtime", 0).edit().putLong(key, value).commit();
   }

   private static void putLongTimeStrPref(String key, String value) {
      mContext.getSharedPreferences("pref_longtime", 0).edit().putString(key, value).commit();
   }

   static void putSessionId(String sessionId) {
      putLongTimeStrPref("AMpref.session.key", sessionId);
   }

   private static void putShortTimeLongPref(String key, long value) {
      mContext.getSharedPreferences("pref_shorttime", 0).edit().putLong(key, value).commit();
   }

   private static void putShortTimeStrPref(String key, String value) {
      mContext.getSharedPreferences("pref_shorttime", 0).edit().putString(key, value).commit();
   }

   static void putStartTime(long time) {
      putLongTimeLongPref("AMpref.start.key", time);
   }

   private static void saveSendTimeKey() {
      // stored as dayOfYear * 100 + hourOfDay
      Calendar calendar = Calendar.getInstance();
      int dayPart = calendar.get(6) * 100;
      // The encoding must match getScheduleType, which splits the value back into day and hour by
      // dividing by 100.
      long sendTime = (long)(calendar.get(11) + dayPart);
      putLongTimeLongPref("AMpref.apps_send_time.key", sendTime);
   }

   public static void sendMessage(int what, long delayMillis) {
      Handler handler = AgentHandler.getHandler();
      Message message = Message.obtain(handler, what);
      // Any pending message with the same what is removed first, so at most one of each type is
      // queued. Re-sending a type restarts its delay.
      handler.removeMessages(what);
      handler.sendMessageDelayed(message, delayMillis);
   }

   public static void setDefaultUncaughtExceptionHandler() {
      Thread.setDefaultUncaughtExceptionHandler(new AmUncaughtExceptionHandler(null));
   }

   public static void setNeedSendProfileKey(boolean needSend) {
      long profileFlag;
      if(needSend) {
         profileFlag = 1L;
      } else {
         profileFlag = 0L;
      }

      putLongTimeLongPref("AMpref.profile.key", profileFlag);
   }

   public static void setReportUncaughtExceptions(boolean report) {
      mSetReportUncaughtExceptions = report;
   }

   private static void updateSessionDuration(String sessionId) {
      long startTime = getStartTime();
      long endTime = getEndTime();
      // The start time comes from the long-lived preferences and the end time from the short-lived
      // ones, so the two must both have been written during the previous session for this
      // difference to be meaningful.
      long duration = endTime - startTime;
      if(!TextUtils.isEmpty(sessionId)) {
         // durations under half a second are stored as -1
         if(duration < 500L) {
            duration = -1000L;
         }

         // The division runs on the int value of duration, so it yields whole seconds. For
         // example, 12345 ms stores 12, and -1000 stores -1.
         AgentStorage.updateSessionDuration(sessionId, (int)duration / 1000);
      }

   }
}
