package zensaLia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Keeps a download's state in "<file>.tsk" beside its ".tmp" file, so that the download can be
 * resumed and the hall can show its progress.
 */
public class DownloadRecorder {
	private final DownloadInfo task;

	public DownloadRecorder(DownloadInfo task) {
		this.task = task;
	}

	public void record() {
		ObjectOutputStream out = null;
		try {
			// This overwrites any earlier snapshot, so the file holds the last state written. A
			// DownloadInfo that is not Serializable fails here and is only printed.
			out = new ObjectOutputStream(new FileOutputStream(task.getFilePath() + ".tsk"));
			out.writeObject(task);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void finish() {
		// Only the state file is removed. A missing file is ignored, since delete just returns
		// false.
		new File(task.getFilePath() + ".tsk").delete();
	}
}
