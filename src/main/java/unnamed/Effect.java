package unnamed;

import java.util.Comparator;

/**
 * An effect that is applied to a target object on each update.
 * Use Effect.ORDER to sort effects by descending priority.
 */
public interface Effect {
  /**
   * Sorts higher priority first; the comparator is raw, so every element must be an Effect or the
   * cast fails.
   */
  Comparator ORDER = new EffectOrderComparator();
  
  /** Get the priority of this effect */
  float getPriority();
  
  /** Apply the effect to obj */
  float updateWith(float dt, Object obj);
  
  /** Check if the effect is finished */
  boolean isFinished();
  
  /** Check if the effect is dead */
  boolean isDead();
}
