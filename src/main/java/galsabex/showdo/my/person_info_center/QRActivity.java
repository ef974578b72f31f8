/*
 * Shows the user's QR code page. It reads avatar, name, area and user_id from the starting Intent,
 * and shows the avatar through the shared ImageLoader and the name and area in text views. It also
 * builds a profile page address from user_id and encodes it into a bitmap with QRUtil for qr_iv.
 * The left header image closes the screen.
 */
package galsabex.showdo.my.person_info_center;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.QRUtil;

/**
 * 二维码
 *
 */
public class QRActivity extends ShowBaseActivity {

    private String my_url = "";

    @InjectView(R.id.head_iv)
    ImageView head_iv;
    @InjectView(R.id.name)
    TextView name_tv;
    @InjectView(R.id.area)
    TextView area_tv;
    @InjectView(R.id.qr_iv)
    ImageView qr_iv;
    @InjectView(R.id.head_name)
    TextView head_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);
        ButterKnife.inject(this);
        //头部
        head_name.setText("我的二维码");
        //参数
        Intent intent = getIntent();
        String avatar = intent.getStringExtra("avatar");
        String name = intent.getStringExtra("name");
        String area = intent.getStringExtra("area");
        String user_id = intent.getStringExtra("user_id");
        //url
        my_url = "https://mobile.example/u/" + user_id + ".html";
        //初始化头像文件
        ImageLoader.getInstance().displayImage(avatar, head_iv);
        name_tv.setText(name);
        area_tv.setText(area);
        QRUtil qrUtil = new QRUtil(QRActivity.this);
        Bitmap bm = qrUtil.createQRImage(my_url);
        qr_iv.setImageBitmap(bm);
    }


    @OnClick({R.id.image_left})
    void back() {
        finish();
    }

}
