package galsabex.showdo.my.auth_agree;

import android.os.Bundle;
import android.view.View;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;

/**
 * 认证协议: opened from the "去认证" prompt after sign-in; shows the verification agreement,
 * which the user agrees to or leaves.
 */
public class MyAuthAgreeActivity extends ShowBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_auth_agree);
        findViewById(R.id.auth_agree_back).setOnClickListener(this);
        findViewById(R.id.auth_agree_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
