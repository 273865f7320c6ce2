/*
 * Holds the settings for serving one file over the embedded AsyncHttpServer: port, directory and
 * file name, the last two read by FileRequestHandler. It also provides a static helper that sends
 * a form-encoded POST and returns the response body. request returns the body on HTTP 200 and null
 * for any other status or any exception, and the finally block disconnects the connection in each
 * case.
 */
package com.dordevan.daquan.utils;

import android.os.Environment;
import android.util.Log;

import com.koushikdutta.async.http.server.AsyncHttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;

public class LocalFileServer {

    public int port = 5000;
    public AsyncHttpServer httpServer = new AsyncHttpServer();
    /**
     * Evaluated once when the object is built, so a later change to external storage does not
     * update it.
     */
    public String directory = Environment.getExternalStorageDirectory() + File.separator + "Download";//存储的地址前面一部分路径
    public String fileName = "safeDrive.pdf";//需要下载的文件

    public static String request(String _url, HashMap<String, Object> params) {


        HttpURLConnection conn = null;
        try {

            StringBuilder sb = new StringBuilder();
            if (params != null) {
                int pos = 0;
                // HashMap order is undefined, so the pairs can appear in any order. Each value is
                // cast to String; a non-String or null value throws, which the outer catch turns
                // into a null result. Keys are not encoded, while values are: {q="a b"} becomes
                // "q=a+b".
                for (String key : params.keySet()) {
                    if (pos > 0) {
                        sb.append("&");
                    }
                    sb.append(String.format("%s=%s", key, URLEncoder.encode((String) params.get(key), "utf-8")));
                    pos++;
                }
            }

            // Encoded values are ASCII, so the default charset does not change the bytes; with
            // null params the body is empty.
            byte[] postData = sb.toString().getBytes();

            URL url = new URL(_url);
            conn = (HttpURLConnection) url.openConnection();
            // 设置连接超时
            conn.setConnectTimeout(5000);       // 参数是毫秒
            // 设置http请求超时(Socket有时候无法监听到关闭)
            conn.setReadTimeout(5000);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);

            // 设置请求方式：参数写在请求体中，所以用POST
            conn.setRequestMethod("POST");
            // 设置遵循重定向
            conn.setInstanceFollowRedirects(true);
            // The body carries the params as key=value pairs, which the server parses by this type.
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            // Request method, timeouts and headers must all be set before connect; the body is
            // written afterwards through getOutputStream.
            conn.connect();

            // 发送请求参数
            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
            dos.write(postData);
            dos.flush();
            dos.close();

            // Blocks until the server answers the body just sent, subject to the 5000 ms read
            // timeout.
            int resultCode = conn.getResponseCode();
            if (HttpURLConnection.HTTP_OK == resultCode) {
                InputStream is = conn.getInputStream();
                String result = null;
                try {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    byte[] bytes = new byte[1024];
                    int length;
                    // Reads in 1024-byte chunks until read returns -1 at end of stream.
                    while ((length = is.read(bytes)) != -1) {
                        bos.write(bytes, 0, length);
                    }
                    bos.close();
                    is.close();
                    byte[] bb = bos.toByteArray();
                    // Decodes with the platform default charset, which is UTF-8 on Android.
                    result = new String(bb);
                } catch (Exception e) {
                    // A failure while reading is only logged, so the success branch can still
                    // return a null result.
                    Log.e("HttpClientUtil", e.toString());
                }

                Log.e("HttpClientUtil", _url + "请求成功" + "，result--->"
                        + result);
                return result;

            } else {
                // Non-200 statuses fall through to the final return null.
                Log.e("HttpClientUtil", _url+"请求失败"+ conn.getResponseCode());
            }
        } catch (Exception e) {
            Log.e("HttpClientUtil", e.toString());
            return null;
        } finally {
            // 断开连接也关闭了读写流，成功、失败和异常时都会执行
            if (conn != null) {
                conn.disconnect();
            }
        }

        return null;
    }

}
