package unnamed;

/**
 * Converts the event value to milliseconds before passing it to the scene update.
 */
class BoardProgressListener
implements ads
{
    final CardGameScene table;

    BoardProgressListener(CardGameScene table)
    {
        this.table = table;
    }

    @Override
    public void a(adt boardProgressEvent)
    {
        float f = 1000.0F * boardProgressEvent.a();
        this.table.onUpdate(f);
    }
}
