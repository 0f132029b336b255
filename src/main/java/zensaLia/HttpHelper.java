/*
 * Wraps one Apache HttpClient for GET, form POST, and form POST with a single extra header,
 * returning the response body stream only for status 200 and null otherwise. request picks the
 * method from a string. buildQueryString and buildFormEntity turn a map of string pairs into the
 * query or body, dropping entries whose values are empty. readGzip turns a gzip body into UTF-8
 * text. All calls share the client made when the helper is built, until shutdown2 closes its
 * connection manager.
 */
package zensaLia;

import com.og.unite.zensalia.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;

public class HttpHelper
{
  /**
   * One client per helper instance; HttpClientFactory returns a new client each time, so separate
   * helpers do not share connections.
   */
  private HttpClient client = HttpClientFactory.getHttpClient();

  /**
   * True for null, for text that is blank after trimming, or for the literal "null" with any
   * surrounding whitespace, so " null " is dropped from query strings and forms; the match is
   * case-sensitive, so "NULL" is kept.
   */
  public static boolean isEmpty(String paramString)
  {
    if ((paramString == null) || ("".equals(paramString.trim())) || (paramString.trim().length() == 0) || ("null".equals(paramString.trim())))
      return true;
    return false;
  }

  /**
   * paramMap must not be null, since the query is built outside any try. A non-200 status aborts
   * and returns null, while an I/O failure is rethrown as RuntimeException, unlike post, which
   * returns null.
   */
  public InputStream get(String paramString, Map paramMap)
  {
    InputStream localObject = null;
    if (!isEmpty(paramString))
    {
      String str = paramString + buildQueryString(paramMap);
      HttpGet localHttpGet = new HttpGet(str);
      try {
          LogUtil.d("plugin",localHttpGet.getURI().toString()+"");
      } catch (Exception e) {
          e.printStackTrace();
      }
      HttpResponse localHttpResponse;
      try {
          localHttpResponse = this.client.execute(localHttpGet);
      switch (localHttpResponse.getStatusLine().getStatusCode())
      {
      case 200:
        // The stream is the live response body and is read from the connection as the caller
        // consumes it.
        localObject = localHttpResponse.getEntity().getContent();
        break;
      default:
        localHttpGet.abort();
      }
      } catch (IOException e) {
          throw new RuntimeException(e);
      }

    }

    return localObject;
  }

  /**
   * Chooses the method by exact, case-sensitive name: "get", "post" or "post_header". Any other
   * name, or an empty URL, returns null, and paramString2 must not be null.
   */
  public InputStream request(String paramString1,Map paramMap,String paramString2)
  {
    InputStream localObject = null;
    if (!isEmpty(paramString1))
    {
      if (paramString2.equals("get"))
      {
        localObject = get(paramString1, paramMap);
      }
      else
      {
        if (paramString2.equals("post"))
        {
          localObject = post(paramString1, paramMap);
        }
        else
        {
          if (paramString2.equals("post_header"))
          {
            localObject = postWithHeader(paramString1,paramMap);
          }
        }
      }
    }
    return localObject;
  }

  /**
   * Returns null for a null stream. Otherwise it inflates the whole gzip body in 256-byte reads
   * and decodes it as UTF-8; a stream that is not gzip fails with an IOException when the
   * GZIPInputStream is built.
   */
  public String readGzip(InputStream paramInputStream)
    throws IOException
  {
    String localObject = null;
    if (paramInputStream != null)
    {
      ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
      GZIPInputStream localGZIPInputStream = new GZIPInputStream(paramInputStream);

      byte[] arrayOfByte = new byte[256];
      while (true)
      {
        int i = localGZIPInputStream.read(arrayOfByte);
        if (i < 0)
          break;
        localByteArrayOutputStream.write(arrayOfByte, 0, i);
      }
      localObject = localByteArrayOutputStream.toString("UTF-8");
    }
    return localObject;
  }

  /**
   * An empty map gives "". Otherwise "?" is written, then key=value& for each non-empty value,
   * with values URL-encoded as UTF-8 so a space becomes +, and the last char is cut. {a:"1 2",
   * b:""} gives "?a=1+2&" and then "?a=1+2". If every value is empty, only "?" is written and then
   * cut, giving "". Keys are not encoded, and map iteration order sets parameter order.
   */
  public String buildQueryString(Map paramMap)
  {
    String str = "UTF-8";
    StringBuilder localStringBuilder = new StringBuilder();
    try
    {
      if (paramMap.size() > 0)
      {
        localStringBuilder.append("?");
        Iterator localIterator = paramMap.entrySet().iterator();
        while (true)
        {
          if (!localIterator.hasNext())
            break;
          Map.Entry localEntry = (Map.Entry)localIterator.next();
          String localObject = (String)localEntry.getValue();
          if (!isEmpty((String)localObject))
          {
            localObject = URLEncoder.encode((String)localObject, str);
            localStringBuilder.append((String)localEntry.getKey()).append("=").append((String)localObject).append("&");
          }
        }
        localStringBuilder.deleteCharAt(localStringBuilder.length() - 1);
      }
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      localUnsupportedEncodingException.printStackTrace();
    }
    return localStringBuilder.toString();
  }

  /**
   * Shuts down the client's connection manager; the client field is not replaced, so later calls
   * on this helper use the shut-down client.
   */
  public void shutdown2()
  {
    try
    {
      this.client.getConnectionManager().shutdown();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sends paramMap as a UTF-8 form body. A failure while building the request returns null; a
   * failure while executing aborts and also returns null, as does any non-200 status.
   */
  public InputStream post(String paramString, Map paramMap)
  {
    InputStream localObject = null;
    if (!isEmpty(paramString))
    {
      HttpPost localHttpPost = null;
      try {
        localHttpPost = new HttpPost(paramString);
        UrlEncodedFormEntity localUrlEncodedFormEntity = buildFormEntity(paramMap);
        // An empty map yields a null entity, so the POST goes out with no body.
        if (localUrlEncodedFormEntity != null)
          localHttpPost.setEntity(localUrlEncodedFormEntity);
      } catch (Exception e) {
        e.printStackTrace();
        return localObject;
      }
      try
      {
          LogUtil.d("plugin",localHttpPost.getURI().toString()+"");
      } catch (Exception e) {
          e.printStackTrace();
      }
      try{
          HttpResponse localHttpResponse = this.client.execute(localHttpPost);
          switch (localHttpResponse.getStatusLine().getStatusCode())
          {
            case 200:
              localObject = localHttpResponse.getEntity().getContent();
              break;
            default:
              localHttpPost.abort();
          }
      }catch (Exception e) {
          localHttpPost.abort();
          e.printStackTrace();
      }
    }

    return localObject;
  }

  /**
   * Returns null for an empty map; otherwise returns a UTF-8 form entity holding every entry whose
   * value is not empty by isEmpty. A map whose values are all empty still yields an entity with no
   * pairs, and keys and values must be Strings or the casts throw.
   */
  public UrlEncodedFormEntity buildFormEntity(Map paramMap)
  {
    UrlEncodedFormEntity localObject = null;
    try {
      if (paramMap.size() > 0) {
        ArrayList localArrayList = new ArrayList();
        Iterator localIterator = paramMap.entrySet().iterator();
        while (true) {
          if (!localIterator.hasNext())
            break;
          Map.Entry localEntry = (Map.Entry)localIterator.next();
          String str2 = (String)localEntry.getValue();
          if (!isEmpty(str2))
            localArrayList.add(new BasicNameValuePair((String)localEntry.getKey(), str2));
        }
        String str1 = "UTF-8";
        localObject = new UrlEncodedFormEntity(localArrayList, str1);
      }
    } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
      localUnsupportedEncodingException.printStackTrace();
      return localObject;
    }
    return localObject;
  }

  /**
   * Expects paramMap to hold "headers" as "Name,Value", and parts past the second are ignored. A
   * missing entry or a missing comma throws before any request is made. Apart from the header, it
   * behaves like post.
   */
  public InputStream postWithHeader(String paramString,Map paramMap)
  {
    InputStream localObject = null;
    if (!isEmpty(paramString))
    {
      String tep = (String) paramMap.get("headers");
      String headers_strings[] = tep.split(",");
      // The entry is removed so it is not sent in the body; this changes the caller's map, so the
      // same map cannot feed a second postWithHeader call.
      paramMap.remove("headers");
      String header_key = headers_strings[0];
      String header_value = headers_strings[1];
      HttpPost localHttpPost = null;
      try {
          localHttpPost = new HttpPost(paramString);
          localHttpPost.setHeader(header_key, header_value);
          UrlEncodedFormEntity localUrlEncodedFormEntity = buildFormEntity(paramMap);
          if (localUrlEncodedFormEntity != null)
            localHttpPost.setEntity(localUrlEncodedFormEntity);
      } catch (Exception e) {
        e.printStackTrace();
        return localObject;
      }
      try
      {
          LogUtil.d("plugin",localHttpPost.getURI().toString()+"");
      } catch (Exception e) {
          e.printStackTrace();
      }
      try{
          HttpResponse localHttpResponse = this.client.execute(localHttpPost);
          switch (localHttpResponse.getStatusLine().getStatusCode())
          {
            case 200:
              localObject = localHttpResponse.getEntity().getContent();
              break;
            default:
              localHttpPost.abort();
          }
      }catch (Exception e) {
          localHttpPost.abort();
          e.printStackTrace();
      }
    }

    return localObject;
  }

}
