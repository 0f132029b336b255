package unnamed;

/**
 * Hides the animation layer when the animation ends.
 */
class AnimationEndListener2
implements aev
{
    final CardGameScene table;

    AnimationEndListener2(CardGameScene table)
    {
        this.table = table;
    }

    @Override
    public void a(aeu animationEvent)
    {
        DebugLog.log("[onAnimationEnd]");
        this.table.animLayer.a_(false);
    }
}
