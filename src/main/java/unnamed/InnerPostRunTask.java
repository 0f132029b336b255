/*
 * Runs on the engine update handler and calls refresh on the owning PostRunTask's ViewController.
 */
package unnamed;

class InnerPostRunTask
	implements Runnable
{
	@Override
	public void run()
	{
		outer.target.refresh();
	}

	final PostRunTask outer;

	InnerPostRunTask(PostRunTask postruntask)
	{
		this.outer = postruntask;
	}
}
