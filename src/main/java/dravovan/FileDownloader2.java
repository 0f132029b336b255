/*
 * Downloads one URL with several block threads into a pre-sized file, resuming from per-thread
 * progress that a progress store keeps under the URL, then unzips the update and reloads pay
 * plugins. The constructor probes the server for the size and file name and seeds the progress;
 * download() depends on those fields, so it must come after it. addDownloadedSize and saveProgress
 * are synchronized, so concurrent callers update the running total and the store one at a time.
 * download() polls the threads each second, restarts any that report failure, and runs the update
 * steps only when the byte total reaches the content length.
 */
package dravovan;

import android.content.Context;
import android.util.Log;

import com.og.unite.common.OGSdkPub;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileDownloader2 {
	private Context context;
	private DownloadProgressStore progressStore;
	private int downloadedSize = 0;
	private int contentLength = 0;
	private boolean cancelled;
	private BlockDownloadThread[] threads;
	private File targetFile;
	private String fileName;
	private int blockSize;
	private String downloadUrl;
	/**
	 * Progress per thread, keyed 1..threads.length. It is a concurrent map because saveProgress
	 * may write to it while download() reads it.
	 */
	private Map<Integer, Integer> threadProgress = new ConcurrentHashMap<Integer, Integer>();

	/**
	 * Any failure, including a non-200 reply or a missing or zero length, surfaces as a
	 * RuntimeException, so no half-built instance is returned.
	 */
	public FileDownloader2(Context context,String downloadUrl, File fileSaveDir,int threadNum){
		try{
			OGSdkPub.writeFileLog(1, "FileDownloader构造函数创建....................");
			this.context = context;
			this.downloadUrl = downloadUrl;
			progressStore = new DownloadProgressStore(this.context);
			URL url = new URL(this.downloadUrl);
			if(!fileSaveDir.exists()){
				OGSdkPub.writeFileLog(1, "FileDownloader构造函数创建....................fileSaveDir："+fileSaveDir.toString());
				fileSaveDir.mkdirs();
			}
			this.threads = new BlockDownloadThread[threadNum];
			
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10*1000);
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Accept", "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
			conn.setRequestProperty("Referer", downloadUrl);
			conn.setRequestProperty("Charset", "UTF-8");
			conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.connect();
			logHeaders(conn);
			if(conn.getResponseCode() == 200 ){
			}else{
				OGSdkPub.writeFileLog(1, "FileDownloader:server no response ");
				throw new RuntimeException("server no response ");
			}
			this.contentLength = conn.getContentLength();
			if(this.contentLength <= 0) throw new RuntimeException("Unkown file size ");
			this.fileName = resolveFileName(conn);
			this.targetFile = new File(fileSaveDir, fileName);
			Map<Integer, Integer> runningThread = progressStore.getProgress(downloadUrl);
			
			if(runningThread.size()>0){
				for (Map.Entry<Integer, Integer> entry : runningThread.entrySet()) {
					threadProgress.put(entry.getKey(), entry.getValue());
				}
			}
			// Stored progress counts only when there is one entry per thread, with keys
			// 1..threads.length. Otherwise the total stays 0 and download() restarts every block.
			if(threadProgress.size() == threads.length){
				for (int i = 0; i < threads.length; i++) {
					downloadedSize += threadProgress.get(i+1);
				}
				OGSdkPub.writeFileLog(1, "已经下载的长度"+ downloadedSize);
			}
			// Ceiling division, so the blocks cover the whole file: 10 bytes over 3 threads gives
			// blocks of 4, and 3 x 4 = 12 >= 10.
			this.blockSize = (contentLength % threads.length)==0? contentLength / threads.length : (contentLength / threads.length+1);
		}catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("don't connection this url");
		}
	}
	
	/**
	 * Reads headers by index until getHeaderField returns null. A repeated name keeps only its
	 * last value, and insertion order is preserved.
	 */
	public static Map<String, String> getHeaders(HttpURLConnection conn) {    			  			          
        Map<String, String> map = new LinkedHashMap<String, String>();    	          
        int i = 0;   
        for (i = 0;; i++) {     		  
            String mine = conn.getHeaderField(i);      			  
            if (mine == null)					break;      			  
            map.put(conn.getHeaderFieldKey(i), mine);   		           
        }          
     return map;  
 }
	private static void log(String info) {
        Log.i("FileDownloader", info);
    }
    public static void logHeaders(HttpURLConnection conn) {  
        Map<String, String> headers = getHeaders(conn);        
        Iterator<Entry<String, String>> it = headers.entrySet().iterator();        
        while (it.hasNext()) {              
               Map.Entry<String, String> entry = (Map.Entry<String, String>) it                       .next();            
               String key = entry.getKey() != null ?    				    entry.getKey() + ":" : "";    				      
               log(key + entry.getValue());       
         }  
    }
    /**
     * Takes the text after the URL's last slash, for example update.zip from .../files/update.zip.
     * Only if that is blank does it use a content-disposition filename, lowercased, or else a
     * random UUID name ending in .zip.
     */
    private String resolveFileName(HttpURLConnection conn) {
    	String filename = this.downloadUrl.substring(this.downloadUrl.lastIndexOf('/') + 1);
    	OGSdkPub.writeFileLog(1, "通过downloadURL解析出的文件名字："+ filename);
    	if(filename == null || "".equals(filename.trim())){
	        for (int i = 0;; i++) {
	            String mine = conn.getHeaderField(i);
	            if (mine == null) break;
	            if("content-disposition".equalsIgnoreCase(conn.getHeaderFieldKey(i))){
	                Matcher m = Pattern.compile(".*filename=(.*)").matcher(mine.toLowerCase());   
	                if(m.find()) return m.group(1);
	            }
	        }
	        filename = UUID.randomUUID()+ ".zip";
    	}
    	OGSdkPub.writeFileLog(1, "通过downloadURL分析出的文件名字2："+ filename);
    	return filename;
    }
    protected synchronized void addDownloadedSize(int size){
    	downloadedSize += size;
    }
    
    /**
     * Writes a block's progress to memory and to the store, which the constructor reads back when
     * it resumes.
     */
    protected synchronized void saveProgress(int order,int progress){
    	threadProgress.put(order, progress);
    	progressStore.update(downloadUrl, order, progress);
    }
    public boolean isCancelled() {
    	return cancelled;
    }
    private static boolean downloadComplete;
    
    /**
     * Returns the bytes counted, which equals the content length only when the whole file arrived.
     */
    public int download() {
       	OGSdkPub.writeFileLog(1, "FileDownloader.....download()开始下载文件啦.................");
        try {
        	RandomAccessFile outFile = new RandomAccessFile(targetFile, "rw");
            if(contentLength > 0) {
            	outFile.setLength(contentLength);
            	outFile.close();
            }
            URL realurl = new URL(downloadUrl);
            
            // Unless the map holds exactly one entry per thread, all blocks restart from zero and
            // the total is cleared.
            if (threadProgress.size() != threads.length) {
				threadProgress.clear();
				for(int i = 0 ;i < threads.length; i++){
					threadProgress.put(i+1, 0);
				}
				downloadedSize = 0;
			}
            for (int i = 0; i < threads.length; i++) {
            		// Only unfinished blocks get a thread, and only while the file is incomplete.
            		// Other slots stay null and the polling loop skips them.
            		if (threadProgress.get(i + 1) < blockSize && downloadedSize < contentLength) {
            			threads[i] = new BlockDownloadThread(this, realurl, targetFile, blockSize,threadProgress.get(i + 1), i + 1);
                        threads[i].setPriority(7);
                        threads[i].start();
            		}else{
            			threads[i] = null;
            		}
            }
            progressStore.delete(downloadUrl);
            progressStore.save(downloadUrl, threadProgress);

            boolean notFinished = true;
            int f=0;// 累计检查次数，设置时间限制。
            // Checks once a second for at most 180 rounds, about three minutes, and stops early if
            // getNetworkType returns 0 or 2.
            while (notFinished && OGSdkPub.getNetworkType() != 2 && OGSdkPub.getNetworkType() != 0&&f<180) {// 循环判断所有线程是否完成下载
				Thread.sleep(1000);
				f++;
				notFinished = false;// 假定全部线程下载完成
				for (int i = 0; i < threads.length; i++) {
					OGSdkPub.writeFileLog(1, "每2s判断所有线程是否完成下载............."+f);
					if(threads[i] != null && !threads[i].isFinished()) {
						notFinished = true;// 如果发现线程未完成下载
						// A length of -1 marks a failed thread. Its replacement resumes from that
						// block's last saved progress.
						if (threads[i].getDownloadedLength() == -1) {// 如果下载失败,再重新下载
							OGSdkPub.writeFileLog(1, "下载失败,再重新下载...........");
							threads[i] = new BlockDownloadThread(this, realurl, targetFile,blockSize, threadProgress.get(i + 1), i + 1);
							threads[i].setPriority(7);
							threads[i].start();
						}
					}
				}
			}
            // When the total falls short, the store record survives, so a later run can resume.
            if (downloadedSize == contentLength) {
            	OGSdkPub.writeFileLog(1, "下载完成删除记录并且删除更新zip包....");
            	progressStore.delete(downloadUrl);
                downloadComplete = true;
			}
        } catch (Exception e) {
            // /如果出现异常不删除记录文件在下次操作的时候，就会让进度从原来开始
            e.printStackTrace();
        }
        try{
			// The update steps run only after a full download: save the group index, unzip the
			// file named fileName under updateFilePath into unzipDir, traverse the files, record
			// the unzipped name for the group, and reload plugins.
			if (downloadedSize == contentLength) {
			SpUtils.getInstance(context).put("currentGroupIndex",UpdateManager.currentGroupIndex);
			FileUtils.unzip(new File(OGSdkConstant.updateFilePath +File.separator+fileName).toString(), new File(OGSdkConstant.unzipDir).toString());
			OGSdkConstant.currentGroupIndex = UpdateManager.currentGroupIndex;
			FileUtils.traverseFiles();
			SpUtils.getInstance(context).put("unFileName-"+UpdateManager.currentGroupIndex , fileName);
			OGSdkConstant.currentGroupIndex = UpdateManager.currentGroupIndex;
			PayPluginLoader.reloadPlugins(OGSdkConstant.unzipDir);
			}
		}catch (Exception e) {
			e.printStackTrace();
			System.err.println("ThranSDK Update__解压缩 遍历 二次加载 is error");
		}
		try{
			// Runs on every call, complete or not, clearing unzipDir and deleting updateFilePath.
			// Errors here are ignored.
			FileUtils.cleanDir(OGSdkConstant.unzipDir);
			FileUtils.deleteFile(OGSdkConstant.unzipDir+File.separator+"payconfig.txt");
			FileUtils.deleteFile(OGSdkConstant.unzipDir);
			FileUtils.deleteFile(OGSdkConstant.updateFilePath);
		}catch (Exception e) {
			
		}
		OGSdkPub.writeFileLog(1, "下载完成，数据大小"+ downloadedSize);
		return downloadedSize;
    }
}
