/*
 * Share-target picker that records the chosen platform in Constants.ITEM_ID and returns a result
 * code to the caller before finishing. The "type" extra selects the code range: 2 gives 2001 to
 * 2005, and any other value gives 1001 to 1005.
 */
package galsabex.showdo.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import galsabex.showdo.R;

public class ShareDialogActivity extends Activity {

    private int type = 1;//1是我晒一晒进来的，2是需求的分享页面进来的

    private int item_type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_dialog);
        // A missing "type" extra falls back to 1, so callers that do not set it get the 100x
        // codes.
        type = this.getIntent().getIntExtra("type", 1);
    }

    public void clickWeiBo(View v) {
        Constants.ITEM_ID = 1;
        if (type == 2) {
            this.setResult(2001);
        } else {
            this.setResult(1001);
        }
        finish();
    }

    public void clickWeiXin(View v) {
        Constants.ITEM_ID = 2;
        if (type == 2) {
            this.setResult(2002);
        } else {
            this.setResult(1002);
        }
        finish();
    }

    public void clickPengYouQuan(View v) {
        Constants.ITEM_ID = 3;
        if (type == 2) {
            this.setResult(2003);
        } else {
            this.setResult(1003);
        }
        finish();
    }

    public void clickQQ(View v) {
        // Example: from a type 2 caller, QQ sets ITEM_ID to 5 and returns 2004; ITEM_ID and the
        // result code follow separate numberings.
        Constants.ITEM_ID = 5;
        if (type == 2) {
            this.setResult(2004);
        } else {
            this.setResult(1004);
        }
        finish();
    }

    public void clickKongJian(View v) {
        Constants.ITEM_ID = 6;
        if (type == 2) {
            this.setResult(2005);
        } else {
            this.setResult(1005);
        }
        finish();
    }
}
