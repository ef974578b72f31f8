package galsabex.showdo.square;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;

/**
 * A recommended web page: loads the link passed as normal_video_id; links open inside the page;
 * the back button closes it.
 */
public class Html5LinkActivity extends ShowBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html5_link);
        WebView webView = (WebView) findViewById(R.id.html5_link_web);
        webView.setWebViewClient(new WebViewClient());
        findViewById(R.id.html5_link_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView.loadUrl(getIntent().getStringExtra("normal_video_id"));
    }
}
