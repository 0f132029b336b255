/*
 * Writes a download stream to disk, reports progress and checks the finished file. downloadFile is
 * the entry point: it saves the stream under the name with ".temp" added, through saveStream, and
 * then moves that file over the final name with replaceFile. verifyFile checks a finished file
 * against its expected length and md5 and throws a PayException code for each kind of failure.
 */
package com.mellario.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class DownloadUtil {

	private static com.mellario.pay.Logger LOG = Logger.getLogger("[DownloadUtil]");

	/**
	 * mkdirs also creates any missing parent folders; the File is returned whether or not it
	 * already existed.
	 */
	public static File ensureDirectory(String dirPath) {
		File dir = new File(dirPath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	public static void saveStream(Context context, String dirPath, Boolean bPrivate, String name, InputStream stream, long size,
			Handler handler) throws PayException {
		FileOutputStream out = null;
		PayException e = null;
		try {
			ensureDirectory(dirPath);
			String path = dirPath + name;
			File file = new File(path);
			// An old file at the same path is deleted so the write starts from an empty file.
			if (file.exists()) file.delete();
			file.createNewFile();

			// With bPrivate, openFileOutput writes the name inside the app's files directory and
			// ignores dirPath.
			if (bPrivate)
				out = context.openFileOutput(name, 1);
			else out = new FileOutputStream(file);
			byte[] buffer = new byte[2048];
			long downloadSize = 0;
			int bufferSize = 0;
			int len = 0;
			while ((len = stream.read(buffer)) != -1) {
				out.write(buffer, 0, len);
				downloadSize += len;
				// bufferSize counts the bytes written since the last progress report.
				bufferSize += len;
				// report progress every 10 KB and once the expected size is reached
				if ((bufferSize < 10240 && downloadSize < size) || handler == null || size == 0) {
					continue;
				}
				bufferSize = 0;
				Message msg = new Message();
				msg.what = 1;
				// Percent of size written so far; for example, with size 20480 and five full
				// 2048-byte reads, bufferSize reaches 10240 and arg1 is 50.
				msg.arg1 = (int) (100 * downloadSize / size);
				handler.sendMessage(msg);
			}
			out.flush();
		} catch (Exception ex) {
			// Any failure during the write becomes code 4; a failure in close below also sets code
			// 4 and replaces the earlier error.
			e = new PayException(4, "下载文件失败：写文件异常，请稍后再试！:" + ex.getMessage());
		} finally {
			try {
				if (out != null) out.close();
			} catch (Exception ex2) {
				e = new PayException(4, "下载文件失败：写文件异常，请稍后再试！:" + ex2.getMessage());
			}
		}

		// The error is thrown only after the stream has been closed in finally.
		if (e != null) throw e;
	}

	public static void verifyFile(String path, long size, String md5) throws PayException {

		if (path == null || md5 == null) throw new PayException(5, "检查文件异常：文件不存在，请稍后再试！");

		File file = new File(path);
		if (!file.exists()) throw new PayException(5, "检查文件异常：文件不存在，请稍后再试！");

		// A size of 0 skips the length check, and only the md5 is compared.
		if (size != 0 && file.length() != size) throw new PayException(6, "检查文件异常：文件长度不符，请稍后再试！");

		// The md5 match is an exact String.equals, so it is case-sensitive.
		if (md5 != null && !DeviceUtil.md5(path).equals(md5)) throw new PayException(7, "检查文件异常：md5不符，请稍后再试！");
	}

	/**
	 * Deletes oldPath and renames newPath onto it; returns false without touching anything if
	 * newPath does not exist.
	 */
	private static boolean replaceFile(String oldPath, String newPath) {
		File oldFile = new File(oldPath);
		File newFile = new File(newPath);
		if (!newFile.exists()) return false;
		if (oldFile.exists()) oldFile.delete();
		return newFile.renameTo(oldFile);
	}

	public static void downloadFile(Context context, String dirPath, Boolean bPrivate, String name, InputStream stream, long size, Handler handler) throws PayException {

		// A null stream fails at once with code 3, before any directory or file is created.
		if (stream == null) throw new PayException(3, "下载文件失败：获取不到源数据，请稍后再试！");

		// write to a temporary file first, then move it into place
		saveStream(context, dirPath, bPrivate, name + ".temp", stream, size, handler);
		replaceFile(dirPath + name, dirPath + name + ".temp");
	}
}
