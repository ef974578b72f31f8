package galsabex.showdo.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.pay.common.PayUtils;

/**
 * Where WeChat returns after a payment (the WeChat SDK starts &lt;package&gt;.wxapi.WXPayEntryActivity):
 * errCode 0 is paid, anything else is not; both end on the pay result screen.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShowDoApplication.getInstance().getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == 0) {
            ShowDoTools.showTextToast(this, "支付成功");
            PayUtils.paySuccess(this);
        } else {
            ShowDoTools.showTextToast(this, "支付失败");
            PayUtils.payFail(this);
        }
    }
}
