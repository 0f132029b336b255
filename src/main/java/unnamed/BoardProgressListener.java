/*
 * Forwards board progress to the scene by multiplying it by 1000 and passing it to onUpdate, so a
 * progress of 0.25 arrives as 250.
 */
package unnamed;

class BoardProgressListener
implements ProgressCallback
{
    final CardGameScene table;

    BoardProgressListener(CardGameScene table)
    {
        this.table = table;
    }

    @Override
    public void onProgress(ProgressEvent boardProgressEvent)
    {
        float f = 1000.0F * boardProgressEvent.getProgress();
        this.table.onUpdate(f);
    }
}
