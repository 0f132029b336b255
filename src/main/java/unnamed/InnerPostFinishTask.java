/*
 * Runs on the engine update handler and passes PostFinishTask's LoadResult to that task's
 * ViewController through applyResult.
 */
package unnamed;

class InnerPostFinishTask
	implements Runnable
{
	@Override
	public void run()
	{
		outer.target.applyResult(outer.item);
	}

	final PostFinishTask outer;

	InnerPostFinishTask(PostFinishTask postfinishtask)
	{
		this.outer = postfinishtask;
	}
}
