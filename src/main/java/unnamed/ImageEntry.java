/*
 * Holds one image request: its URL, caching flag, result type, id and loaded result.
 */
package unnamed;

public class ImageEntry  {
	
	public String url;
	public boolean cacheable;
	public Object result;
	public int requestId;
	public int resultType;

}
