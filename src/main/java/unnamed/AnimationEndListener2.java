/*
 * Hides the scene's animation layer when an animation finishes, logging the event first; the scene
 * is fixed at construction.
 */
package unnamed;

class AnimationEndListener2
implements AnimationCallback
{
    final CardGameScene table;

    AnimationEndListener2(CardGameScene table)
    {
        this.table = table;
    }

    @Override
    public void onAnimationEnd(AnimationEvent animationEvent)
    {
        DebugLog.log("[onAnimationEnd]");
        this.table.animLayer.setVisible(false);
    }
}
