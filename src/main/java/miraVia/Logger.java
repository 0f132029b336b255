package miraVia;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the agent's API calls one after another off the caller's thread.
 */
public class Logger {
	/**
	 * A single thread, so tasks run in the order posted and never overlap.
	 */
	private static final ExecutorService executor = Executors.newSingleThreadExecutor();

	public static void post(Runnable task) {
		executor.execute(task);
	}
}
