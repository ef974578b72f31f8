/*
 * Collects a daily video's title, text, labels, topic and linked products, and publishes it.
 * onCreate gives Constants new label and product lists and asks for all labels. The topic and
 * product pickers report back through onActivityResult. Publishing is a chain in the handler,
 * where each reply starts the next step: a token and upload for the video, then a token and upload
 * for the cover when a cover file exists, then publish. Only a success reply clears the shared
 * Constants state and closes the screen; a failure hides the progress dialog and shows the
 * message.
 */
package galsabex.showdo.normal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelper2_1;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParser1_9;
import galsabex.showdo.common.tool.ShowParser2_1;
import galsabex.showdo.my.bean.MyPageVideoModelSerializable;
import galsabex.showdo.normal.adapter.NormalLabel2_1Adapter;
import galsabex.showdo.normal.adapter.ProductLinkAdapter;
import galsabex.showdo.normal.bean.AddNormalMsg;
import galsabex.showdo.normal.bean.NormalLabelModel2_1;
import galsabex.showdo.normal.listener.MyProductActivity;
import galsabex.showdo.normal.listener.MyTopicAcitvity;

/**
 * Composes a daily video from Constants.info (the video) and Constants.UP_FILE (its cover): title,
 * text, labels (at most 3, Constants.labels), a topic and linked products
 * (Constants.serializableList). Publishing uploads the video and the cover to the upload store and
 * then sends the video's details (uploadNormalVideo).
 */
public class AddNormalActivity extends ShowBaseActivity implements View.OnClickListener {
    /**
     * Request codes for the two pickers, told apart again in onActivityResult.
     */
    private static final int FROM_TOPIC = 1;
    private static final int FROM_PRODUCT = 2;

    private EditText add_normal_title;
    private EditText add_normal_content;
    private TextView add_normal_topic;
    private NormalLabel2_1Adapter labelAdapter;
    private ProductLinkAdapter productLinkAdapter;
    /**
     * Stays empty until a topic is picked, so publish sends "" when none was chosen.
     */
    private String topic_name = "";
    /**
     * Rebuilt on each publish tap from the user id and the tap time. The cover key shares the same
     * stem.
     */
    private String video_key;
    private String cover_key;
    /**
     * Set by the video upload's reply (what 11) and read later by publish.
     */
    private String video_url;
    private AddNormalActivity context = this;

    /**
     * 20 labels; 10/11 the video's upload token and upload (obj its URL), 12/13 the cover's; 0 the
     * publish reply; 100 a failure (obj the message); 101 a linked product was deleted.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 20:
                    // Replaces the adapter's empty starting list with every label the server
                    // returned.
                    labelAdapter.setData(ShowParser2_1.getInstance().parseLabelProduct(msg.obj.toString()).getLabelMoodel2_1s());
                    break;
                case 10:
                    // The video file comes from Constants.info's path, and the upload reply is
                    // asked for as what 11.
                    ShowHttpHelper.getInstance().QNUpload(context, handler, new File(Constants.info.getPath()), video_key,
                            ShowParser.getInstance().parseUpToken(msg.obj.toString()), 11, 0);
                    break;
                case 11:
                    video_url = msg.obj.toString();
                    // Without a cover file, steps 12 and 13 are skipped and publish gets "" as the
                    // cover URL. For a video alone the chain is 10 → 11 → publish("").
                    if (Constants.UP_FILE != null) {
                        ShowHttpHelper.getInstance().getUpToken(handler, cover_key, 12, 0);
                    } else {
                        publish("");
                    }
                    break;
                case 12:
                    ShowHttpHelper.getInstance().QNUpload(context, handler, Constants.UP_FILE, cover_key,
                            ShowParser.getInstance().parseUpToken(msg.obj.toString()), 13, 0);
                    break;
                case 13:
                    // The cover upload's reply carries the cover URL.
                    publish(msg.obj.toString());
                    break;
                case 0:
                    ShowDoTools.dismissprogressDialog();
                    AddNormalMsg result = ShowParser1_9.getInstance().parseAddNormalMsg(msg.obj.toString());
                    ShowDoTools.showTextToast(context, result.getMessage());
                    // Only code 0 clears the form state and closes the screen; any other code
                    // keeps everything so the user can try again.
                    if (result.getCode() == 0) {
                        // Drops the composed video, cover, labels and products from the shared
                        // Constants values once the video is published.
                        Constants.info = null;
                        Constants.UP_FILE = null;
                        Constants.labels.clear();
                        Constants.serializableList.clear();
                        finish();
                    }
                    break;
                case 100:
                    ShowDoTools.dismissprogressDialog();
                    ShowDoTools.showTextToast(context, msg.obj.toString());
                    break;
                case 101:
                    // The product list changed under the adapter, so it is redrawn from the shared
                    // list.
                    productLinkAdapter.updateData();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_normal);
        add_normal_title = (EditText) findViewById(R.id.add_normal_title);
        add_normal_content = (EditText) findViewById(R.id.add_normal_content);
        add_normal_topic = (TextView) findViewById(R.id.add_normal_topic);
        if (Constants.UP_FILE != null) {
            ImageLoader.getInstance().displayImage("file://" + Constants.UP_FILE.getPath(),
                    (ImageView) findViewById(R.id.add_normal_cover));
        }
        // New lists on every open, so labels and products from an earlier compose don't carry
        // over. productLinkAdapter is handed this same product list, so adding to it and calling
        // updateData is enough to show a new product.
        Constants.labels = new ArrayList<>();
        Constants.serializableList = new ArrayList<>();
        labelAdapter = new NormalLabel2_1Adapter(this, new ArrayList<NormalLabelModel2_1>());
        ((GridView) findViewById(R.id.add_normal_labels)).setAdapter(labelAdapter);
        productLinkAdapter = new ProductLinkAdapter(this, handler, Constants.serializableList);
        ((ListView) findViewById(R.id.add_normal_products)).setAdapter(productLinkAdapter);
        add_normal_topic.setOnClickListener(this);
        findViewById(R.id.add_normal_add_product).setOnClickListener(this);
        findViewById(R.id.add_normal_publish).setOnClickListener(this);
        findViewById(R.id.add_normal_back).setOnClickListener(this);
        // The label list comes back as what 20.
        ShowHttpHelper2_1.getInstance().get_all_labels(this, handler, 20);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_normal_topic:
                startActivityForResult(new Intent(this, MyTopicAcitvity.class), FROM_TOPIC);
                break;
            case R.id.add_normal_add_product:
                // "myFavorite" lets the favourites tab hand its products back too.
                startActivityForResult(new Intent(this, MyProductActivity.class).putExtra("tag", "myFavorite"), FROM_PRODUCT);
                break;
            case R.id.add_normal_publish:
                // A title that is blank after trimming, such as "   ", stops publishing before
                // anything is uploaded.
                if (add_normal_title.getText().toString().trim().isEmpty()) {
                    ShowDoTools.showTextToast(context, "标题不能为空");
                    break;
                }
                // One timestamp serves both keys. With user id 42 and time 1000 they become
                // normal/42_1000.mp4 and normal/42_1000.jpg, so the video and cover pair up.
                long time = System.currentTimeMillis();
                video_key = "normal/" + Constants.loginMsg.getUser_id() + "_" + time + ".mp4";
                cover_key = "normal/" + Constants.loginMsg.getUser_id() + "_" + time + ".jpg";
                ShowDoTools.showProgressDialog(context, "视频上传中");
                // The token reply comes back as what 10 and starts the upload chain.
                ShowHttpHelper.getInstance().getUpToken(handler, video_key, 10, 0);
                break;
            case R.id.add_normal_back:
                finish();
                break;
        }
    }

    /** Sends the video's details once the files are in the upload store. */
    private void publish(String cover_url) {
        // Joins the label ids with commas and no leading comma: [3, 7] gives "3,7", and an empty
        // list gives "".
        StringBuilder labels = new StringBuilder();
        for (Integer id : Constants.labels) {
            labels.append(labels.length() > 0 ? "," : "").append(id);
        }
        StringBuilder products = new StringBuilder();
        // Product ids are joined the same way, in the order they were picked.
        for (MyPageVideoModelSerializable product : Constants.serializableList) {
            products.append(products.length() > 0 ? "," : "").append(product.getProduct_id());
        }
        // The title is trimmed and the text is sent as typed. The reply is handled as what 0.
        ShowHttpHelperNew.getInstance().uploadNormalVideo(context, handler, Constants.loginMsg.getAuth_token(), video_url,
                cover_url, add_normal_title.getText().toString().trim(), add_normal_content.getText().toString(),
                labels.toString(), products.toString(), topic_name, "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs before the result check, so father_tag is cleared even when the product picker is
        // cancelled.
        if (requestCode == FROM_PRODUCT) {
            // The picker's tag must not follow the user into the collection screens.
            Constants.father_tag = "";
        }
        // Only a result code of 0 that carries data is read; everything else leaves the form
        // unchanged.
        if (resultCode != 0 || data == null) {
            return;
        }
        switch (requestCode) {
            case FROM_TOPIC:
                // The topic is shown and also kept in topic_name for publish.
                topic_name = data.getStringExtra("topic_name");
                add_normal_topic.setText(topic_name);
                break;
            case FROM_PRODUCT:
                MyPageVideoModelSerializable product = data.getParcelableExtra("serializable");
                // The picked product is appended to the list the adapter holds, then the adapter
                // redraws.
                Constants.serializableList.add(product);
                productLinkAdapter.updateData();
                break;
        }
    }
}
