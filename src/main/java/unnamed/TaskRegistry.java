/*
 * Keeps static task state: a shared list of TaskEntry records plus flags and counters. Each of the
 * three methods scans the list from start to end, skips null elements and returns its default when
 * the list is null. They filter entries by type and category, by id, or by category alone.
 */
package unnamed;

import java.util.Hashtable;
import java.util.List;

public class TaskRegistry {
   public static List<TaskEntry> entries = null;
   public static Hashtable table = new Hashtable();
   public static boolean loaded = false;
   // the hall's first opening in this run: it logs in by itself when auto-login is on
   public static boolean firstLaunch = true;
   public static boolean updating = false;
   public static boolean soundEnabled = true;
   public static String lastMessage = "";
   public static int mode = 0;
   public static int step = 0;
   public static int slot = 0;
   public static int count = 0;
   public static String planName = "";
   public static String planTag = "";
   public static int fallbackLevel = 0;
   public static int retryCount = 0;
   public static int errorCode = 0;
   public static long lastTick = 0L;
   public static int maxAttempts = 3;
   /**
    * kindLose and kindWin are the type and category filters used by sumAmountOfType.
    */
   public static int kindWin = 2;
   public static int kindLose = 1;
   public static int kindDraw = 2;

   // Takes the start value of the last entry of type kindLose and category kindWin, scaled by GameData.alarmThreshold.
   public static long sumAmountOfType() {
      // The result stays 0 when entries is null or no entry matches.
      long result = 0L;
      if(entries != null) {
         int size = entries.size();
         long amount = 0L;

         for(int index = 0; index < size; ++index) {
            if(entries.get(index) != null && ((TaskEntry)entries.get(index)).type == kindLose && ((TaskEntry)entries.get(index)).category == kindWin) {
               // The loop does not stop at a match, so the last matching entry's start time wins.
               amount = ((TaskEntry)entries.get(index)).startTime;
            }
         }

         // The product is narrowed to int before being returned as a long.
         result = (int)(amount * GameData.alarmThreshold);
      }

      return result;
   }

   /**
    * Returns the first entry whose id equals groupId, or null when none does or the list is null.
    */
   public static TaskEntry findByGroup(int groupId) {
      if(entries != null) {
         int size = entries.size();

         for(int index = 0; index < size; ++index) {
            if(entries.get(index) != null && ((TaskEntry)entries.get(index)).id == groupId) {
               return (TaskEntry)entries.get(index);
            }
         }

         return null;
      }

      return null;
   }

   public static long minTimeForKind(int kind) {
      // Starts at Integer.MAX_VALUE, which is returned unchanged when the list is null or no entry
      // of that category starts earlier.
      long minTime = 2147483647L;
      if(entries != null) {
         int size = entries.size();

         for(int index = 0; index < size; ++index) {
            // This matches on category, not type.
            if(entries.get(index) != null && ((TaskEntry)entries.get(index)).category == kind && ((TaskEntry)entries.get(index)).startTime < minTime) {
               minTime = ((TaskEntry)entries.get(index)).startTime;
            }
         }
      }

      return minTime;
   }
}
