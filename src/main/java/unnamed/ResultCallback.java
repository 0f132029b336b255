/*
 * Receives HttpRequester outcomes, each tagged with the requester's id.
 */
package unnamed;

public interface ResultCallback  
{  
void onSuccess(int mid,String result);  
void onError(int mid,int code);  
void onFailed(int mid);  
}
