/*
 * Orders effects by descending priority, so the higher priority sorts first; equal priorities, and
 * NaN, compare as 0.
 */
package unnamed;

import java.util.Comparator;

final class EffectOrderComparator implements Comparator {
  public int comparePriority(Effect a, Effect b) {
    float pA = a.getPriority();
    float pB = b.getPriority();
    return pA < pB ? 1 : (pA > pB ? -1 : 0);
  }

  @Override
  public int compare(Object obj1, Object obj2) {
    return comparePriority((Effect)obj1, (Effect)obj2);
  }
}
