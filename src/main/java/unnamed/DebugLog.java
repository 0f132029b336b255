package unnamed;

import android.util.Log;

/**
 * The game's logger over android.util.Log. Tagged lines pass when their developer tag and module
 * match the ones set (DEV_ALL and MODULE_ALL let every line pass); untagged lines always pass.
 */
public class DebugLog {
    private static final String TAG = "OGWorld";
    /**
     * With these defaults, every tagged line passes until setLevel or setModule narrows it.
     */
    private static LogLevel level = LogLevel.DEV_ALL;
    private static LogModule module = LogModule.MODULE_ALL;

    public static void setLevel(LogLevel logLevel) {
        level = logLevel;
    }

    public static void setModule(LogModule logModule) {
        module = logModule;
    }

    public static void log(LogLevel logLevel, LogModule logModule, String text) {
        if ((level == LogLevel.DEV_ALL || level == logLevel)
                && (module == LogModule.MODULE_ALL || module == logModule)) {
            // The module is prefixed in brackets, e.g. "[M]text" for module M.
            Log.d(TAG, "[" + logModule + "]" + text);
        }
    }

    public static void log(String text) {
        // String.valueOf turns a null text into "null".
        Log.d(TAG, String.valueOf(text));
    }

    public static void debug(String text) {
        Log.d(TAG, String.valueOf(text));
    }

    /**
     * Same output as debug and the one-argument log.
     */
    public static void b(String text) {
        Log.d(TAG, String.valueOf(text));
    }

    public static void print(String text) {
        Log.i(TAG, String.valueOf(text));
    }

    public static void info(String text) {
        Log.i(TAG, String.valueOf(text));
    }

    public static void error(String text) {
        Log.e(TAG, String.valueOf(text));
    }
}
