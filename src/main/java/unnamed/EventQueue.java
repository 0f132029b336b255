/*
 * Keeps a lock-guarded list of events and moves them forward once per update call. Events not
 * marked handled skip the list and go straight to OGWorld's event handler as Android messages. An
 * event's priority field acts as its status. update moves the first pending event to running and
 * passes it to the StateController chosen by the upper half of its id. It then counts a running
 * event's timeout down by the frame delta until the event expires, and removes expired events as
 * it passes them. finishEvent removes a matching event early and clears the current id.
 */
package unnamed;

import android.os.Message;

import com.elteria.thran.OGWorld;

import java.util.ArrayList;
import java.util.Iterator;

public class EventQueue {
   /**
    * Created lazily by getInstance on its first call.
    */
   private static EventQueue instance = null;
   private Object lock = null;
   private ArrayList events = null;
   /**
    * Id of the event most recently started by update, or -1 when no event is current.
    */
   private int currentEventId;

   public EventQueue() {
      if(this.lock == null) {
         this.lock = new Object();
      }

      if(this.events == null) {
         this.events = new ArrayList();
         this.currentEventId = -1;
      }

   }

   public static EventQueue getInstance() {
      if(instance == null) {
         instance = new EventQueue();
      }

      return instance;
   }

   private void removeEvent(OGEvent event) {
      synchronized(this.lock) {
         this.events.remove(event);
      }
   }

   public void update(float delta, Registrable registrable) {
      try {
         synchronized(this.lock) {
            Iterator iterator = this.events.iterator();

            // Null entries are skipped. Each call stops at the first pending or running event, so
            // events further down the list wait, and expired events before it are removed on the
            // way.
            while(true) {
               if(!iterator.hasNext()) {
                  return;
               }

               OGEvent event = (OGEvent)iterator.next();
               if(event == null) {
                  continue;
               }

               // status 1: pending, 2: running, 3: expired
               if(event.priority == 1) {
                  event.priority = 2;
                  this.currentEventId = event.eventId;
                  // the upper 16 bits of the event id select the state
                  int state = event.eventId & -65536;
                  if(StateController.createForState(state).isActive()) {
                     StateController.createForState(state).handleEvent(event);
                  }
                  break;
               }

               if(event.priority == 2) {
                  // With a timeout of 100 and a delta of 16.5 the value becomes 83 after
                  // truncation to long; the event expires on the update where the value reaches
                  // zero or below.
                  event.timeoutMillis = (long)(event.timeoutMillis - delta);
                  if(event.timeoutMillis <= 0L) {
                     event.priority = 3;
                  }
                  break;
               }

               if(event.priority == 3) {
                  iterator.remove();
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void sendMessage(int what) {
      Message message = new Message();
      message.what = what;
      OGWorld.instance.eventHandler.sendMessage(message);
   }

   public void finishEvent(int eventId, int status) {
      try {
         DebugLog.debug("[finishEvent]" + eventId);
         // A negative status matches events in any status; otherwise both eventId and status must
         // match.
         boolean matchAnyStatus = status < 0;
         synchronized(this.lock) {
            Iterator iterator = this.events.iterator();

            while(true) {
               if(!iterator.hasNext()) {
                  return;
               }

               OGEvent event = (OGEvent)iterator.next();
               if(event == null) {
                  continue;
               }

               DebugLog.debug("[finishEvent]!=null" + event.eventId + "/" + event.priority + "==" + status);
               if(event == null || event.eventId != eventId || event.priority != status && !matchAnyStatus) {
                  continue;
               }

               DebugLog.debug("[finishEvent]" + eventId + ".remove");
               // The break that follows means the iterator is not advanced after the list changes.
               // The lock is reentrant, so the nested synchronized block in removeEvent does not
               // block.
               this.removeEvent(event);
               if(this.currentEventId == event.eventId) {
                  this.currentEventId = -1;
               }
               break;
            }
         }
      } catch (Exception e) {
      }

   }

   public void addEvent(OGEvent event) {
      DebugLog.debug("[addEvent].fd.id=" + event.eventId + "/fd.status=" + event.priority);
      // Handled events are queued for update; all others are sent at once as a message whose what
      // is the event id.
      if(event.isHandled()) {
         synchronized(this.lock) {
            this.events.add(event);
         }
      } else {
         Message message = new Message();
         message.what = event.eventId;
         if(event.hasString()) {
            message.getData().putString("param", event.getStringValue());
         }

         if(event.hasBundle()) {
            // setData replaces the whole bundle, so an event with a bundle drops any string that
            // was put under param just above.
            message.setData(event.getBundleValue());
         }

         OGWorld.instance.eventHandler.sendMessage(message);
      }

   }
}
