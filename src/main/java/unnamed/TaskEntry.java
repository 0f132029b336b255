/*
 * Holds the fields of one task record; its only logic checks a time against the record's start and
 * end.
 */
package unnamed;

class TaskEntry {
   public int rank;
   public String name = "";
   public int type = 0;
   public long startTime = 0L;
   public long endTime = 0L;
   public long timeOffset = 0L;
   public int level = 0;
   public int id = 0;
   public int count = 0;
   public String label = "";
   public int category = 0;
   public int slot = 0;
   public boolean active = false;
   public int priority = 0;
   public int weight = 0;
   public int cost = 0;
   public int bonus = 0;
   public long expire = 0L;
   public int extra = 0;

   /**
    * Both bounds are inclusive: with startTime 10 and endTime 20, times 10 and 20 give true and 21
    * gives false. A start after the end makes every time false.
    */
   public boolean isWithin(long time) {
      boolean within;
      if(time >= this.startTime && time <= this.endTime) {
         within = true;
      } else {
         within = false;
      }

      return within;
   }
}
