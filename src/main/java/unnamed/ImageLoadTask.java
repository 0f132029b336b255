/*
 * Runs one ImageLoader.fetchImage call through AsyncTask, with the URL as the first parameter. A
 * failure becomes a null result, which is dropped. A non-null entry goes to the loader's listener
 * and is then removed from the registry by request id.
 */
package unnamed;

import android.os.AsyncTask;

/**
 * 作用：获取网络图片，AsyncTask的方式
 */
final class ImageLoadTask extends AsyncTask{
	final ImageLoader loader;
	
	ImageLoadTask(ImageLoader loader){
        this.loader = loader;
	}
	
	protected ImageEntry loadInBackground(String... args){
		ImageEntry result;
		try {
			result = loader.fetchImage(args[0]);
		} catch (Exception e) {
			result = null;
			e.printStackTrace();
		}
		return result;
	}
	
	protected void deliverResult(ImageEntry result){
		super.onPostExecute(result);
		if(loader.listener != null && result != null){
			loader.listener.onImageLoaded(result.url,result);
			ImageRegistry.getInstance().removeById(result.requestId);
		}
	}

	@Override
	protected Object doInBackground(Object[] params){
		return loadInBackground((String[])params);
	}
	
	@Override
	protected void onPostExecute(Object result){
		deliverResult((ImageEntry) result);
	}
}
