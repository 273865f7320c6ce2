/*
 * Runs the sending side of a transfer. An AsyncHttpServer on port 5000 routes every OPTIONS, GET
 * and POST request to onRequest, which dispatches on substrings of the path. The image, video,
 * music, doc, app and contact lists are filled by broadcasts to FileReceiver. /connect records the
 * receiver's socket address, and after that only that address may call /getAllFiles and
 * /getFileDetails. The catalogue gives names for types 0-3 and counts for types 4-5; the receiver
 * then requests items by type and index, each served from these lists with a progress broadcast.
 */
package com.dordevan.daquan.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import common.CommonUtils;

import com.dordevan.daquan.bean.ContactInfo;
import com.dordevan.daquan.bean.FileBeanForUser;
import com.dordevan.daquan.bean.MyAppInfo;
import com.dordevan.daquan.utils.AccountPrefs;
import com.koushikdutta.async.AsyncNetworkSocket;
import com.koushikdutta.async.http.Multimap;
import com.koushikdutta.async.http.server.AsyncHttpServer;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 发送文件服务：在本机开启HTTP服务，响应接收端的连接、文件列表和文件详情请求
 */
public class SendService extends Service implements HttpServerRequestCallback {
    public FileReceiver fileReceiver;
    /**
     * Must match the port ReceiverService appends to the scanned IP.
     */
    public int port=5000;
    public AsyncHttpServer httpServer;
    /**
     * Built from the ip query parameter of /connect; FileReceiver checks that it is set before
     * starting the readiness notice.
     */
    public String clientUrl;
    /**
     * Null until the first /connect. Comparing any address to null gives false, so before then
     * every list or details request gets 403.
     */
    public InetAddress clientAddress;//最近一次连接(/connect)的接收端地址，只向它提供文件

    /**
     * Each list stays null until FileReceiver gets a broadcast for its type; toFileBeans and the
     * details handler treat null as empty.
     */
    public ArrayList<File> imageFiles=null;
    public ArrayList<File> videoFiles=null;
    public ArrayList<File> musicFiles=null;
    public ArrayList<File> docFiles=null;
    public ArrayList<MyAppInfo> appInfos=null;
    public ArrayList<ContactInfo> contacts=null;

    @Override
    public void onCreate() {
        super.onCreate();
        fileReceiver=new FileReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("FILE_BROAD");
        ContextCompat.registerReceiver(this,fileReceiver,intentFilter,ContextCompat.RECEIVER_NOT_EXPORTED);//只接收本应用的广播

        // The pattern [\d\D]* matches any path, so every request using the three registered
        // methods reaches onRequest.
        httpServer=new AsyncHttpServer();
        //拦截OPTIONS方法的http请求
        httpServer.addAction("OPTIONS","[\\d\\D]*",this);
        //这里是截取所有GET方法的请求，判断是否是下载请求来处理
        httpServer.addAction("GET", "[\\d\\D]*", this);
        //拦截POST方法的http请求
        httpServer.addAction("POST", "[\\d\\D]*", this);
        // Listening starts as soon as the service is created, before any lists have been supplied.
        httpServer.listen(port);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(fileReceiver!=null) unregisterReceiver(fileReceiver);
        // Stops the HTTP server along with the receiver registered in onCreate.
        if (null != httpServer) {
            httpServer.stop();
        }
    }

    @Override
    public void onRequest(final AsyncHttpServerRequest request, final AsyncHttpServerResponse response) {//判断url，做出相应逻辑处理
        String path=request.getPath();
        System.out.println("客户端请求连接path:"+path);
        // Paths are matched with contains, not equality, so the order of these checks matters: the
        // 403 guard must come before the list and details branches it protects.
        if(path.contains("/connect")){//连接
            System.out.println("客户端请求连接path:"+path);
            Multimap mapParams = request.getQuery();
            String clientIp=mapParams.getString("ip");
            System.out.println("onRequest:Multimap= " + clientIp);

            // clientUrl uses the ip the receiver reports, while clientAddress comes from the
            // socket itself, so the access check below does not rely on the reported ip.
            clientUrl="http://"+clientIp+":"+port;
            clientAddress=remoteAddress(request);

            Map<String,Object> resMap=new HashMap<>();
            resMap.put("code",0);
            String res=CommonUtils.toJson(resMap);
            response.send(res);

            // isSend true tells listeners of CONNECT_SUCCESS that this device is the sending side.
            Intent broad=new Intent("CONNECT_SUCCESS");
            broad.putExtra("isSend",true);
            sendBroadcast(broad);//通知发送端UI连接成功
        }
        else if((path.contains("/getAllFiles")||path.contains("/getFileDetails"))
                && !remoteAddress(request).equals(clientAddress)){//未连接的设备拿不到文件
            // Any other address, or any address before /connect, gets an empty 403 response.
            response.code(403);
            response.end();
        }
        else if(path.contains("/getAllFiles")){//获取所有文件列表
            System.out.println("收到客户端请求获取所有文件");
            Map<String,Object> resMap=new HashMap<>();
            // Keys "0" to "3" carry name lists whose order matches the index the receiver later
            // sends to /getFileDetails.
            resMap.put("0",toFileBeans(imageFiles));

            resMap.put("1",toFileBeans(videoFiles));

            resMap.put("2",toFileBeans(docFiles));

            resMap.put("3",toFileBeans(musicFiles));

            // Apps and contacts are reported only as counts; the receiver fetches their full lists
            // through /getFileDetails.
            resMap.put("4", appInfos==null?0:appInfos.size());
            resMap.put("5",contacts==null?0:contacts.size());

            String res=CommonUtils.toJson(resMap);
            response.send(res);

        }
        else if(path.contains("/getFileDetails")){//获取文件详情
            Multimap mapParams = request.getQuery();
            // Integer.valueOf throws NumberFormatException if type or index is missing or not
            // numeric.
            int type = Integer.valueOf(mapParams.getString("type"));
            int index = Integer.valueOf(mapParams.getString("index"));
            Intent broad=new Intent("SEND_BROAD");
            broad.putExtra("SEND_FILE_TYPE",type);
            //根据type和index，返回对应的文件/文件信息
            switch (type){
                case 0:
                    // A null list or an out-of-range index sends nothing in this branch; the
                    // SEND_BROAD broadcast still goes out, without a progress extra.
                    if (imageFiles != null && imageFiles.size() > index) {
                        final File file = imageFiles.get(index);
                        response.sendFile(file);
                        // Progress counts the requested index as done. For example, index 2 of 4
                        // files gives (2+1)*100/4 = 75.
                        broad.putExtra("SEND_FILE_PROGRESS",(index+1)*100/imageFiles.size());

                        AccountPrefs.saveFileHistory(this,true,type,imageFiles.get(index));

                    }
                    break;
                case 1:
                    if (videoFiles != null && videoFiles.size() > index) {
                        final File file = videoFiles.get(index);
                        response.sendFile(file);
                        broad.putExtra("SEND_FILE_PROGRESS",(index+1)*100/videoFiles.size());
                        AccountPrefs.saveFileHistory(this,true,type,videoFiles.get(index));


                    }
                    break;
                case 2:
                    if (docFiles != null && docFiles.size() > index) {
                        final File file = docFiles.get(index);
                        response.sendFile(file);
                        broad.putExtra("SEND_FILE_PROGRESS",(index+1)*100/docFiles.size());
                        AccountPrefs.saveFileHistory(this,true,type,docFiles.get(index));

                    }
                    break;
                case 3:
                    if (musicFiles != null && musicFiles.size() > index) {
                        final File file = musicFiles.get(index);
                        response.sendFile(file);
                        broad.putExtra("SEND_FILE_PROGRESS",(index+1)*100/musicFiles.size());
                        AccountPrefs.saveFileHistory(this,true,type,musicFiles.get(index));

                    }
                    break;
                case 4:
                    if(appInfos!=null){
                        // Apps and contacts ignore the index and return the whole list under data,
                        // which is the shape ResponseObserver expects.
                        Map<String,Object> resMap=new HashMap<>();
                        resMap.put("data",appInfos);
                        String res=CommonUtils.toJson(resMap);
                        response.send(res);
                        broad.putExtra("SEND_FILE_PROGRESS",100);
                        AccountPrefs.saveAppHistory(this,true,type,appInfos);
                    }
                    break;
                case 5:
                    if(contacts!=null){
                        Map<String,Object> resMap=new HashMap<>();
                        resMap.put("data",contacts);
                        String res=CommonUtils.toJson(resMap);
                        response.send(res);
                        broad.putExtra("SEND_FILE_PROGRESS",100);
                        AccountPrefs.saveContactHistory(this,true,type,contacts);

                    }
                    break;
                default:
                    break;
            }

            // Sent for every details request and always carries the type, even when nothing was
            // served.
            sendBroadcast(broad);
        }
        else if(path.contains("/ready")){
            //接收端已就绪
            sendBroadcast(new Intent("SEND_READY"));
            // /ready relays SEND_READY as a broadcast within the app and answers with an empty
            // body.
            response.end();
        }
        else if(path.contains("/finish")){
            // /finish is the endpoint FinishRequest calls at the end of the receiver's loop.
            sendBroadcast(new Intent("SEND_FINISH"));
            response.end();
        }
    }

    public InetAddress remoteAddress(AsyncHttpServerRequest request){
        // Reads the peer IP from the connection's socket; the /connect check compares this value.
        return ((AsyncNetworkSocket)request.getSocket()).getRemoteAddress().getAddress();
    }

    /**
     * Only names are sent, and the same position selects the file on a later details request. A
     * null list gives an empty result.
     */
    public ArrayList<FileBeanForUser> toFileBeans(ArrayList<File> files){
        ArrayList<FileBeanForUser> fileBeans=new ArrayList<>();
        if(files!=null){
            for (int i = 0; i < files.size(); i++) {
                fileBeans.add(new FileBeanForUser(files.get(i).getName()));
            }
        }

        return fileBeans;
    }



    /**
     * Receives FILE_BROAD broadcasts; the type extra picks which list the data extra replaces.
     */
    public class FileReceiver extends BroadcastReceiver {

        @Override
        public void onReceive( Context context,  Intent intent) {
            if(intent.getExtras()!=null){
                // getInt returns 0 when the type extra is absent, so such a broadcast replaces the
                // image list.
                int type=intent.getExtras().getInt("type");

                switch (type){
                    case 0:
                        imageFiles=(ArrayList)intent.getExtras().get("data");
                        break;
                    case 1:
                        videoFiles=(ArrayList)intent.getExtras().get("data");
                        break;
                    case 2:
                        docFiles=(ArrayList)intent.getExtras().get("data");
                        break;
                    case 3:
                        musicFiles=(ArrayList)intent.getExtras().get("data");
                        break;
                    case 4:
                        appInfos=(ArrayList)intent.getExtras().get("data");
                        break;
                    case 5:
                        contacts=(ArrayList)intent.getExtras().get("data");
                        // Only the contacts broadcast (type 5) starts the readiness notice, so it
                        // has to arrive after the other types' lists.
                        if (TextUtils.isEmpty(clientUrl)) {
                            System.out.println("服务器端接收到的客户端IP为null");
                            CommonUtils.showToast(SendService.this, "还未连接接收端");
                            return;
                        }
                        // ReadyNotifier runs on its own thread rather than on the thread
                        // delivering the broadcast.
                        Thread th=new Thread(new ReadyNotifier(SendService.this));
                        th.start();

                    default:
                        break;
                }
            }

        }
    }

}
