/*
 * Lists recommended applications fetched from the server and opens an app's download link when its
 * row is tapped. prepareContent starts the recommend_application_list request with the handler and
 * an empty result. When the handler gets a message with what 0, it parses the reply string. On
 * code 0, initInterface builds the adapter from the parsed list; otherwise the server's message is
 * shown as a toast. Item clicks read the download link from the same result field, so each row
 * lines up with its link.
 */
package galsabex.showdo.my.person_info_center;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper2_1;
import galsabex.showdo.common.tool.ShowParser2_1;
import galsabex.showdo.my.adapter.recommend.MyRcommendApplicationAdapter;
import galsabex.showdo.my.bean.RecommendApplicationMsg;

/**
 * 推荐应用
 *
 */
public class RecommendApplicationActivity extends ShowBaseActivity {

    /**
     * Gives the handler and adapter a Context reference from inside the anonymous classes.
     */
    private RecommendApplicationActivity content;
    //控件
    @InjectView(R.id.my_galsabex_recommend_application_data)
    ListView my_galsabex_recommend_application_data;
    //头
    @InjectView(R.id.head_name)
    TextView head_name;

    //返回结果
    private RecommendApplicationMsg result;

    //适配器
    private MyRcommendApplicationAdapter adapter;

    //意图
    Intent intent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_application);
        content = this;
        ButterKnife.inject(this);
        prepareContent();
        // listView的点击事件
        listViewOnItemClickListener();
    }

    //初始化数据
    private void prepareContent() {
        head_name.setText("推荐应用");
        // Keeps result non-null until the parsed reply replaces it in the handler.
        result = new RecommendApplicationMsg();
        //网络接口
        ShowHttpHelper2_1.getInstance().recommend_application_list(handler, 0);
    }

    /**
     * listView的点击事件
     */
    public void listViewOnItemClickListener() {
        my_galsabex_recommend_application_data
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        try {
                            intent.setAction("android.intent.action.VIEW");
                            // position indexes result's list, the same list given to the adapter,
                            // so it selects the tapped row's app.
                            Uri content_url = Uri.parse(result.getList().get(position).getDownload_link());
                            intent.setData(content_url);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 处理线程返回过来的数据
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // msg.obj holds the raw response, which is turned into a string before
                    // parsing.
                    result = ShowParser2_1.getInstance().parseRcommendApplicationUser(
                            msg.obj.toString());
                    switch (result.getCode()) {
                        case 0:// 服务器响应成功
                            initInterface();
                            break;
                        default:// 其它原因
                            ShowDoTools.showTextToast(content,
                                    result.getMessage());
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 初始化UI
     */
    private void initInterface() {
        adapter = new MyRcommendApplicationAdapter(content, result.getList());
        my_galsabex_recommend_application_data.setAdapter(adapter);
    }

    @OnClick(R.id.image_left)
    void recommend_application_back() {
        finish();
    }
}
