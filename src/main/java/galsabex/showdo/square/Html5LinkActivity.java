package galsabex.showdo.square;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;

/**
 * A recommended web page: loads the link passed as normal_video_id; links open inside the page,
 * back goes back through the pages visited, then closes.
 */
public class Html5LinkActivity extends ShowBaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html5_link);
        webView = (WebView) findViewById(R.id.html5_link_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        findViewById(R.id.html5_link_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webView.loadUrl(getIntent().getStringExtra("normal_video_id"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
