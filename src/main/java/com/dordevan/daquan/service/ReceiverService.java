/*
 * Acts as the receiving side of a transfer. A SCAN_BROAD broadcast carrying the sender's IP sets
 * serverUrl and starts a connect request; any other registered action (SEND_READY) runs
 * loadFileList, which fetches the sender's catalogue off the main thread. When that completes,
 * requestNextFile walks the types in a fixed order and downloads one file at a time, calling
 * itself again from each success callback, so only one request is ever outstanding. The per-type
 * totals and done counters are the shared state that drives this loop. Apps and contacts arrive in
 * a single DetailsRequest each, handled by ResponseObserver, and the loop ends with a finish
 * broadcast and a FinishRequest.
 */
package com.dordevan.daquan.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import common.CommonUtils;

import com.dordevan.daquan.bean.FileBeanForUser;
import com.dordevan.daquan.net.utils.DownloadManager;
import com.dordevan.daquan.utils.AccountPrefs;
import com.dordevan.daquan.utils.LocalFileServer;
import com.dordevan.daquan.utils.StoragePaths;
import com.dordevan.daquan.utils.WifiUtils;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收文件服务：从发送端获取文件列表，并按类型逐个下载
 */
public class ReceiverService extends Service implements HttpServerRequestCallback {
    /**
     * Created and registered in onCreate, unregistered in onDestroy.
     */
    public ScanReceiver scanReceiver;
    /**
     * Set to this service in onCreate; the download callback uses it for media scanning and for
     * saving history.
     */
    public Context context;

    /**
     * Every URL built here and in DetailsRequest and FinishRequest is prefixed with this, so it
     * must be set by ScanReceiver before loadFileList runs.
     */
    public String serverUrl;//扫描返回的服务器地址

    /**
     * Holds entries only for types 0-3. requestNextFile reads
     * fileListsByType.get(type).get(index), so every file type whose total is above zero needs a
     * list here. The map is cleared once all types finish.
     */
    public HashMap<Integer,ArrayList<FileBeanForUser>> fileListsByType=new HashMap<>();//发送端可发送的文件列表
    //0，1，2，3是文件  ，4是App，5是通讯录
    public int imageTotal=0;
    public int videoTotal=0;
    public int docTotal=0;
    public int musicTotal=0;
    /**
     * For types 4 and 5 the totals are counts reported by the sender as plain integers, not lists.
     */
    public int appTotal=0;
    public int contactTotal=0;

    //用于记录已接收成功文件数，通知进度百分比
    public int imageDone=0;
    public int videoDone=0;
    public int docDone=0;
    public int musicDone=0;
    /**
     * Apps and contacts are not counted one by one: ResponseObserver sets these straight to their
     * totals after the single details reply.
     */
    public int appReceived=0;
    public int contactReceived=0;

    /**
     * Runs the request on the IO scheduler and delivers completion on the main thread, where
     * requestNextFile starts the download loop. Any exception, such as invalid JSON or a missing
     * key, goes to onError instead.
     */
    public void loadFileList() {//后台工作,获取当前发送端可接收文件列表
        Observable
                .create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Integer> emitter) throws Exception {
                        String url=serverUrl+"/getAllFiles";
                        String res= LocalFileServer.request(url,null);
                        JSONObject jsonObject=new JSONObject(res);
                        // getJSONArray throws on a missing key, so each of the keys "0" to "3"
                        // must be present or the whole load fails through onError.
                        JSONArray array0=jsonObject.getJSONArray("0");
                        if(array0!=null) {
                            // The total is the raw array length, including slots that
                            // parseFileList turns into unnamed placeholders. For example, an array
                            // of 3 with one nameless entry still gives imageTotal 3.
                            imageTotal=array0.length();
                            fileListsByType.put(0, parseFileList(array0));//解析
                        }
                        JSONArray array1=jsonObject.getJSONArray("1");
                        if(array1!=null) {
                            videoTotal=array1.length();
                            fileListsByType.put(1, parseFileList(array1));//解析
                        }
                        JSONArray array2=jsonObject.getJSONArray("2");
                        if(array2!=null) {
                            docTotal=array2.length();
                            fileListsByType.put(2, parseFileList(array2));//解析
                        }
                        JSONArray array3=jsonObject.getJSONArray("3");
                        if(array3!=null){
                            musicTotal=array3.length();
                            fileListsByType.put(3,parseFileList(array3));//解析
                        }
                        // getInt throws if the key is missing or not numeric, which fails the load
                        // the same way as a missing array.
                        appTotal=jsonObject.getInt("4");//4应用
                        contactTotal=jsonObject.getInt("5");//5通讯录
                        System.out.println("获取有哪些文件可以下载："+res);
                        // Only onComplete is emitted, so the observer's onNext is never called.
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Object o) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        System.out.println("获取文件列表失败："+e.getMessage());
                        // Listeners of RECEIVER_ERROR learn that the transfer stopped; no retry is
                        // made here.
                        sendBroadcast(new Intent("RECEIVER_ERROR"));
                    }

                    @Override
                    public void onComplete() {
                        // The done counters are not reset anywhere in this class, so their current
                        // values decide where requestNextFile begins.
                        requestNextFile();
                    }
                });


    }

    /**
     * 解析文件名列表；没有name的项以空名占位，下标与发送端一致
     */
    public ArrayList<FileBeanForUser> parseFileList(JSONArray array){
        // One bean per array slot keeps list positions aligned with the sender's indices, which
        // requestNextFile sends back as the index parameter.
        ArrayList<FileBeanForUser> fileList;
        fileList = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj  = null;

            try {
                // A slot that is not an object leaves obj null and becomes a null-named
                // placeholder rather than being skipped.
                obj  = array.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            fileList.add(new FileBeanForUser(obj != null && obj.has("name") ? obj.optString("name") : null));
        }
        return fileList;
    }

    /**
     * 只保留文件名的最后一段，不接受空名、"."和".."
     */
    private static String toLocalFileName(String name) {
        // A null result makes requestNextFile stop the transfer with RECEIVER_ERROR.
        if (name == null) {
            return null;
        }
        // File.getName keeps only the text after the last separator. For example, "a/b/photo.jpg"
        // becomes "photo.jpg" and "../../x" becomes "x", so the saved file lands directly in the
        // chosen directory.
        String base = new File(name).getName();
        // An empty name or a bare separator yields an empty base; "." and ".." would name the
        // directory itself or its parent.
        if (base.isEmpty() || ".".equals(base) || "..".equals(base)) {
            return null;
        }
        return base;
    }

    /**
     * Handles the two actions registered in onCreate: SCAN_BROAD starts a connection, and the
     * other action loads the file list.
     */
    public class ScanReceiver extends BroadcastReceiver {

        @Override
        public void onReceive( Context context,  Intent intent) {
            if("SCAN_BROAD".equals(intent.getAction())) {
                if(intent.getExtras()!=null) {//获取服务端地址，并连接
                    // The port is fixed at 5000, matching the port SendService listens on.
                    serverUrl="http://"+intent.getExtras().getString("SCAN_IP")+":5000";
                    System.out.println("获取扫描通知结果："+serverUrl);

                    //连接
                    if (TextUtils.isEmpty(serverUrl)) {
                        System.out.println("客户端接识别的服务端IP为null");
                        CommonUtils.showToast(ReceiverService.this, "还未连接发送端");
                        return;
                    }
                    // This device's own Wi-Fi address is passed to ConnectRequester, which runs on
                    // the IO scheduler; its result is delivered to ConnectResultObserver on the
                    // main thread.
                    String myIp = WifiUtils.getIpAddress(ReceiverService.this);
                    Observable.create(new ConnectRequester(ReceiverService.this,myIp))//耗时工作在后台线程请求连接
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ConnectResultObserver(ReceiverService.this));
                }
            }
            else {
                // onCreate limits this receiver to two actions, so this branch runs for SEND_READY
                // and starts loading the sender's file list.
                loadFileList();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context=this;
        scanReceiver=new ScanReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("SCAN_BROAD");
        intentFilter.addAction("SEND_READY");
        ContextCompat.registerReceiver(this,scanReceiver,intentFilter,ContextCompat.RECEIVER_NOT_EXPORTED);//只接收本应用的广播
    }

    @Nullable
    @Override
    public IBinder onBind( Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand( Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if it is killed; the intent itself
        // is ignored.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate so it does not outlive the service.
        if(scanReceiver!=null) unregisterReceiver(scanReceiver);
    }

    @Override
    public void onRequest(AsyncHttpServerRequest request, AsyncHttpServerResponse response) {//收到请求后获取文件列表
        loadFileList();
    }

    /**
     * 按类型依次请求下一个文件（0,1,3,2为文件，4为应用，5为通讯录），全部完成后通知发送端结束
     */
    public void requestNextFile(){
        int type;
        int index;
        boolean isFile=true;
        // Each branch picks the first type with work left, in the order image, video, music, doc,
        // app, contact. The index is that type's done count: with imageTotal 2 and imageDone 1,
        // the next call asks for type 0, index 1.
        if(imageDone<imageTotal){
            type=0;
            index=imageDone;
        } else if(videoDone<videoTotal){
            type=1;
            index=videoDone;
        } else if(musicDone<musicTotal){
            type=3;
            index=musicDone;
        } else if(docDone<docTotal){
            type=2;
            index=docDone;
        }else if(appReceived<appTotal){//应用
            // Apps and contacts always use index 0 because the whole list comes back in one reply.
            type=4;
            index=0;
            isFile=false;
        }else if(contactReceived<contactTotal){//通讯录
            type=5;
            index=0;
            isFile=false;
        }else{//结束

            // Reached only when every done counter has caught up with its total, including when
            // the sender offered nothing at all.
            fileListsByType.clear();
            sendBroadcast(new Intent("RECEIVER_FINISH"));//通知传输完毕
            // Tells the sender the transfer is over; FinishObserver handles the reply on the main
            // thread.
            Observable.create(new FinishRequest(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FinishObserver(this));
            return;
        }
        if(isFile) {
            String path="";
            if(type==0||type==1) {

                // Images and videos go to the camera directory from StoragePaths, with
                // device-specific overrides below.
                path = StoragePaths.cameraPath;

                //部分vivo机型的相册目录不同
                String manufacturer = Build.MANUFACTURER;
                if (null != manufacturer && manufacturer.length() > 0) {
                    // Only two manufacturer strings are matched. For one of them, specific model
                    // strings switch to other StoragePaths directories; any other value keeps the
                    // camera path.
                    switch (manufacturer.toLowerCase()) {
                        case "xiaomi":
                            //小米使用默认路径
                            break;
                        case "vivo":
                            if ("vivo X9".equals(Build.MODEL)) {
                                path = StoragePaths.cameraLocalizedPath;
                            }else if ("vivo y66".equals(Build.MODEL) || "vivo Y66".equals(Build.MODEL)) {
                                path = StoragePaths.dcimPath;
                            }
                            break;
                    }
                }
                System.out.println("返回相册地址=====" + path);

            }
            else {
                // Documents and music are saved to the public Downloads directory.
                path = Environment.getExternalStorageDirectory() + File.separator +
                        Environment.DIRECTORY_DOWNLOADS;
            }
            // This is the same type/index query the sender's getFileDetails handler parses; for
            // types 0-3 it answers with the file's bytes.
            String params="?type="+type+"&index="+index;
            // The name comes from the list built by loadFileList, at the same index the sender
            // will use to pick the file.
            String fileName=toLocalFileName(fileListsByType.get(type).get(index).getName());
            if (fileName == null) {
                System.out.println("下载失败：文件名无效");
                // An invalid name stops the loop here: the done counter does not advance and
                // requestNextFile is not called again.
                sendBroadcast(new Intent("RECEIVER_ERROR"));
                return;
            }
            // Copied into a final local so the anonymous callback can capture it.
            final int finalType = type;
            // The shared DownloadManager instance is created on first use.
            if (DownloadManager.instance == null) {
                DownloadManager.instance = new DownloadManager();
            }
            DownloadManager.instance.download(serverUrl + "/getFileDetails" + params, path, fileName, new DownloadManager.DownloadCallback() {
                @Override
                public void onSuccess(File file) {
                    if(finalType ==0||finalType ==1){
                        // Scanning makes received images and videos visible to the media store.
                        MediaScannerConnection.scanFile(context,new String[]{file.getPath()},null,null);
                    }
                    // The counter is incremented before the percent is computed, so the last file
                    // gives 100. For example, with imageTotal 4, the second success gives 2*100/4
                    // = 50. The total cannot be zero, because the type was chosen only while its
                    // done count was below its total.
                    int percent=0;
                    switch (finalType){
                        case 0:
                            percent=(++imageDone)*100/imageTotal;
                            break;
                        case 1:
                            percent=(++videoDone)*100/videoTotal;
                            break;
                        case 2:
                            percent=(++docDone)*100/docTotal;
                            break;
                        case 3:
                            percent=(++musicDone)*100/musicTotal;
                            break;
                        // Types 4 and 5 never reach this callback; they go through DetailsRequest.
                        default:
                            break;
                    }
                    AccountPrefs.saveFileHistory(context,false,finalType,file);
                    Intent broad=new Intent("RECEIVER_BROAD");
                    broad.putExtra("type",finalType);
                    broad.putExtra("SEND_FILE_PROGRESS",percent);
                    sendBroadcast(broad);
                    // Starting the next request only from the success callback keeps downloads
                    // strictly one after another.
                    requestNextFile();//递归，请求发送下一个文件
                }

                @Override
                public void onError(Exception e) {
                    System.out.println("下载失败："+e.getMessage());
                    // On failure the counter is not advanced and no further request is made, so
                    // the transfer stops at this file.
                    sendBroadcast(new Intent("RECEIVER_ERROR"));
                }

                @Override
                public void onProgress(int progress) {
                }
            });
        }
        else{//App、Contact
            // Without a server address, a toast is shown and the loop stops before any request.
            if (TextUtils.isEmpty(serverUrl)) {
                System.out.println("客户端接识别的服务端IP为null");
                CommonUtils.showToast(ReceiverService.this, "还未连接发送端");
                return;
            }
            // On a good reply, ResponseObserver sets the matching received counter to its total
            // and calls requestNextFile again.
            Observable.create(new DetailsRequest(this, type))//耗时工作在后台线程请求
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseObserver(this, type));//处理回调
        }

    }

}
