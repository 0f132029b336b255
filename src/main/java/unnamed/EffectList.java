package unnamed;

/**
   Holds Effects applied to a target; effects that are both finished
   and dead are removed during update.
*/
public class EffectList extends ObjectList implements Updatable {

  private final Object target;

  public EffectList(Object obj, int capacity) {
    super(capacity);
    target = obj;
  }

  @Override
  public void update(float dt) {
    // Walking from the end means removing index e never shifts an entry still to be visited. Every
    // effect is updated before the removal check.
    int e = size() - 1;
    if (e >= 0) {
      Effect eff;
      for (; e >= 0; e--) {
        eff = (Effect)get(e);
        eff.updateWith(dt, target);
        if (eff.isFinished() && eff.isDead())
          remove(e);
      }
    }
  }
}
