/*
 * Fetches images for entries that are already held in ImageRegistry, running each download on its
 * own ImageLoadTask and reporting through the listener given to the constructor. fetchImage maps
 * the URL's base file name to a file in the app-private "pic" directory. An existing file is
 * reused; otherwise the file is downloaded over HTTP GET into that path. The entry's resultType
 * then picks the result: 1 stores the File and 2 decodes it into a BitmapDrawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.elteria.thran.OGWorld;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 作用：获取网络图片，AsyncTask的方式
 */
public class ImageLoader  {

	ImageListener listener;
	public ImageLoader(ImageListener listener){
		this.listener = listener;
	}
	
	/**
	 * 预加载所有远程文件
	 */
	public void preloadAll(){
		// Starts one task per registered entry and passes only its URL, so fetchImage looks the
		// entry up again by URL.
		for(int i = 0; i < ImageRegistry.getInstance().entries.size(); i++){
			ImageLoadTask task = new ImageLoadTask(this);
			task.execute(new String[]{((ImageEntry)ImageRegistry.getInstance().entries.get(i)).url});
		}
	}
	
	public void download(String url){
		ImageLoadTask task = new ImageLoadTask(this);
		task.execute(new String[]{url});
	}
	/** resultType 1：File 2：BitmapDrawable **/
	public ImageEntry fetchImage(String url) throws IOException{
		String fileName = AppUtil.baseFileName(url);
		
		File filedir = OGWorld.instance.getDir("pic",Context.MODE_PRIVATE);
		File localFile = new File(filedir.getPath() + "/" + fileName);
		DebugLog.log("[getImageURI].path="+url + "/"+localFile.exists());
		//判断是不是已经在缓存里，没在去拉取，并且存入缓存
		ImageEntry entry = ImageRegistry.getInstance().findByUrl(url);
		if(!localFile.exists()){
			InputStream is = null;
			try{
				if(entry.cacheable)//判断是不是存储到了手机内存里
					localFile.createNewFile();

				URL urli = new URL(url); //要下载的图片url
				HttpURLConnection conn=(HttpURLConnection)urli.openConnection();
				conn.setConnectTimeout(5*1000);
				conn.setRequestMethod("GET");
				conn.setDoInput(true);
				DebugLog.log("conn.getResponseCode()="+conn.getResponseCode());
				// Any status other than 200 removes the local file, and the entry is returned with
				// its previous result.
				if (conn.getResponseCode() == 200) {
					is =  conn.getInputStream();
					FileOutputStream fos = new FileOutputStream(localFile);
					byte[] buf = new byte[1024];
					int len = -1;
					while ((len = is.read(buf)) != -1)
						fos.write(buf, 0, len);
					fos.close();
					switch(entry.resultType){
					case 1:
						entry.result = localFile;
						break;
					case 2:
						InputStream in = new BufferedInputStream(new FileInputStream(localFile));
						Bitmap bitmap = BitmapFactory.decodeStream(in);
						entry.result = new BitmapDrawable(bitmap);
						in.close();
						// A non-cacheable bitmap is deleted after decoding, so the next call
						// downloads it again; type 1 keeps the file because the File itself is the
						// result.
						if(!entry.cacheable)
							localFile.delete();
						break;
					}
				} else {
					localFile.delete();
				}
			}catch (Exception e) {
				localFile.delete();
				return null;
			}finally {
				if (is != null) {
					is.close();
				}
			}
		}else{
			// A file already on disk is used without any network request, whatever the entry's
			// cacheable flag.
			switch(entry.resultType){
			case 1:
				entry.result = localFile;
				break;
			case 2:
				InputStream in = new BufferedInputStream(new FileInputStream(localFile));
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				entry.result = new BitmapDrawable(bitmap);
				in.close();
				break;
			}
		}
		
		return entry;
	}
}
