/*
 * Shows a web page chosen by an integer type: startWebView puts the type in an Intent extra, and
 * onCreate configures the WebView, sets the title and loads the matching page. Types 0 and 1 get
 * the app label and theme appended as query parameters, type 3 loads a fixed page, and any other
 * type, including 2, loads the url extra. Without extras nothing is loaded.
 */
package com.dordevan.daquan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dordevan.daquan.R;

public class WebViewActivity extends AppCompatActivity {


    public WebView webView;
    /**
     * Type read from the intent; stays 0 when the intent has no extras.
     */
    public int agreementType = 0;
    public TextView titleView;

    /**
     * Only the type extra is set, so it suits types 0, 1 and 3; any other type also needs a url
     * extra.
     */
    public static void startWebView(Context context,int type ){
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.webView);
        titleView = findViewById(R.id.titleText);

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);    //设置是否出现缩放工具
        webView.getSettings().setUseWideViewPort(true);   //自适应屏幕
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // The client is set before loadUrl so the first page and its links are already handled by
        // InAppWebViewClient.
        webView.setWebViewClient(new InAppWebViewClient(this));
        if(getIntent().getExtras()!=null){
            agreementType = getIntent().getExtras().getInt("type");
            switch (agreementType){
                case 0:
                    titleView.setText("用户协议");
                    String url = "https://legal.example/app/yhxy.html";
                    url = url + getAppQueryParams();
                    webView.loadUrl(url);
                    break;
                case 1:
                    titleView.setText("隐私政策");
                    String url1 = "https://legal.example/app/ysxy.html";
                    url1 = url1 + getAppQueryParams();
                    webView.loadUrl(url1);
                    break;
                case 3:
                    titleView.setText("会员协议");
                    webView.loadUrl("http://www.docs.example/app/hyxy.html");
                    break;
                default:
                    // Also reached for type 2; the page comes from the url string extra.
                    String url2 = getIntent().getExtras().getString("url");
                    webView.loadUrl(url2);
                    break;
            }
        }
    }

    /**
     * Builds the query from the application label; for example a label of Demo gives
     * ?appName=Demo&appTheme= followed by a fixed theme text.
     */
    public String getAppQueryParams(){
        String appName = getPackageManager().getApplicationLabel(getApplicationInfo()).toString();
        String result = "?appName="+ appName +"&"+"appTheme"+"="+"示例科技有限公司";
        return result;
    }
}
