/*
 * Handles the single JSON reply that DetailsRequest fetches for apps (type 4) or contacts (type
 * 5). It parses each element of the data array with CommonUtils.fromJson and stores the list as
 * history through AccountPrefs. It then marks that type finished on the ReceiverService,
 * broadcasts 100% progress and asks the service for the next item.
 */
package com.dordevan.daquan.service;

import android.content.Intent;

import com.dordevan.daquan.bean.ContactInfo;
import com.dordevan.daquan.bean.MyAppInfo;
import com.dordevan.daquan.utils.AccountPrefs;

import common.CommonUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理应用/通讯录详情请求的返回结果
 */
public class ResponseObserver implements Observer {
    public final ReceiverService service;
    public final int type;

    public ResponseObserver(ReceiverService service, int type){
        this.service=service;
        this.type=type;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull Object o) {
        // DetailsRequest emits the raw response string, which is why this cast holds.
        String res=(String)o;
        try {
            JSONObject jsonObject=new JSONObject(res);
            if(type==4){//应用
                if(jsonObject.has("data")){
                    ArrayList<MyAppInfo> appInfos=new ArrayList<>();
                    JSONArray arr=jsonObject.getJSONArray("data");
                    if(arr!=null){
                        for (int i = 0; i < arr.length(); i++) {
                            MyAppInfo appInfo=CommonUtils.fromJson(arr.get(i).toString(),MyAppInfo.class);
                            appInfos.add(appInfo);
                        }
                        AccountPrefs.saveAppHistory(service.context,false,type,appInfos);
                    }
                }
                // Set to the total even when data is absent, so requestNextFile moves past type 4
                // instead of asking again.
                service.appReceived=service.appTotal;
            }
            else{//通讯录
                if(jsonObject.has("data")){
                    ArrayList<ContactInfo> contacts=new ArrayList<>();
                    JSONArray arr=jsonObject.getJSONArray("data");
                    if(arr!=null){
                        for (int i = 0; i < arr.length(); i++) {
                            ContactInfo contact=CommonUtils.fromJson(arr.get(i).toString(),ContactInfo.class);
                            contacts.add(contact);
                        }
                        AccountPrefs.saveContactHistory(service.context,false,type,contacts);
                    }
                }
                // Any type other than 4 is handled as contacts, and the counter is marked complete
                // in the same way.
                service.contactReceived=service.contactTotal;
            }
            Intent broad=new Intent("RECEIVER_BROAD");
            broad.putExtra("type",type);
            // The whole type arrives at once, so progress jumps straight to 100.
            broad.putExtra("SEND_FILE_PROGRESS",100);
            service.sendBroadcast(broad);
            service.requestNextFile();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Request failures from DetailsRequest end here and stop the transfer.
        System.out.println("获取详情失败："+e.getMessage());
        service.sendBroadcast(new Intent("RECEIVER_ERROR"));
    }

    @Override
    public void onComplete() {

    }
}
