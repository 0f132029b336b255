/*
 * Receives each fetched image entry together with its URL.
 */
package unnamed;

/**
 * 作用：ImageLoader 针对图片下载后的回调接口
 */
public interface ImageListener {
	public void onImageLoaded(String url,ImageEntry entry);
}
