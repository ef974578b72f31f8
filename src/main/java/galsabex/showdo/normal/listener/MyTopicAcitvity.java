/*
 * Lets the user pick a topic from a grid or type one, then returns it to the caller. Each change
 * to the search text requests a matching topic list. A per-request handler drops stale replies and
 * passes the current one to the shared handler, which parses it and fills or hides the grid. A 101
 * message or a search submit returns result code 0 with a "topic_name" extra. Back, system back
 * and the clear view return code 1 with no data.
 */
package galsabex.showdo.normal.listener;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowHttpHelper2_3;
import galsabex.showdo.common.tool.ShowParser2_3;
import galsabex.showdo.normal.adapter.MyTopicAdapter;
import galsabex.showdo.normal.bean.TopicMsg2_3;

public class MyTopicAcitvity extends ShowBaseActivity {

    @InjectView(R.id.search_edittext)
    EditText search_edittext;
    @InjectView(R.id.my_topic_gridview)
    GridView my_topic_gridview;
    private MyTopicAdapter myTopicAdapter;
    private TopicMsg2_3 result;
    private MyTopicAcitvity context = this;
    /**
     * Runs on the main thread. For what 0, obj holds a response body that is parsed into result;
     * for what 101, obj holds a topic name. This handler is also given to MyTopicAdapter.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what)
            {
                case 0:
                    result = ShowParser2_3.getInstance().get_topic_list(msg.obj.toString());
                    switch (result.getCode())
                    {
                        // Code 0 shows the grid and builds the adapter; any other code hides the
                        // grid.
                        case 0:
                            my_topic_gridview.setVisibility(View.VISIBLE);
                            initTopicData();
                            break;
                        default:
                            my_topic_gridview.setVisibility(View.GONE);
                    }
                    break;
                case 101:
                    Intent intent = new Intent();
                    Bundle bundle  = new Bundle();
                    bundle.putString("topic_name", msg.obj.toString());
                    intent.putExtras(bundle);
                    setResult(0,intent);
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_topic);
        ButterKnife.inject(this);
        // The first request is for the empty query, which matches the empty search field, so its
        // reply passes the staleness check.
        prepareContent();
        topicSearch();
    }

    public void topicSearch()
    {
        search_edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 0 is IME_NULL, sent for example by the Enter key, and 6 is IME_ACTION_DONE.
                // Other actions are consumed by the true return but do nothing.
                if (actionId == 0||actionId ==6){


                    Intent intent = new Intent();
                    Bundle bundle  = new Bundle();
                    // Trims the typed text and returns it plain, as a picked topic is; the video
                    // detail wraps the topic in '#'. For example, " cats " becomes "cats".
                    bundle.putString("topic_name", search_edittext.getText().toString().trim());
                    intent.putExtras(bundle);
                    setResult(0,intent);
                    finish();
                }


                return true;
            }
        });
        search_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                Log.d("TAG", "1111-------->" + s + "--------" + start + "--------" + count + "--------" + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("TAG", "2222-------->" + s + "--------" + start + "--------" + before + "--------" + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("TAG", "3333-------->" + s);
                // Every edit sends a new request. Only the response for the current text
                // replaces the grid.
                getTopicData(s.toString());
            }
        });
    }

    public void prepareContent()
    {
        // Gives result a value before the first reply arrives; the handler replaces it with each
        // parsed response.
        result = new TopicMsg2_3();
        getTopicData("");
    }

    public void initTopicData()
    {
        // An empty list hides the grid.
        if (result.getTopicModel2_3List().size()>0)
        {
            // The handler has already made the grid visible before this runs, so only the empty
            // case changes visibility.
            myTopicAdapter = new MyTopicAdapter(context,result.getTopicModel2_3List(),handler);
            my_topic_gridview.setAdapter(myTopicAdapter);
        }else
        {
            my_topic_gridview.setVisibility(View.GONE);
        }
    }

    public void getTopicData(String topic_name)
    {
        // query is captured per request so its reply can be compared with the field text at the
        // moment it arrives. For example, typing "ca" and then "cat" sends two requests, and a
        // late "ca" reply is dropped because the field now reads "cat".
        final String query = topic_name;
        Handler requestHandler = new Handler()
        {
            @Override
            public void handleMessage(Message msg) {
                // Responses for text that has since changed are dropped.
                if (query.equals(search_edittext.getText().toString()))
                {
                    handler.handleMessage(msg);
                }
            }
        };
        // Without a login the request still goes out, with an empty auth token.
        if (Constants.loginMsg!=null)
        {
            ShowHttpHelper2_3.getInstance().get_topic_list(requestHandler,Constants.loginMsg.getAuth_token(),topic_name,0);
        }else
        {
            ShowHttpHelper2_3.getInstance().get_topic_list(requestHandler,"",topic_name,0);
        }
    }

    @OnClick(R.id.empty_search_textview)
    void empty_search()
    {
        // Code 1 with no intent tells the caller nothing was picked, the same result both back
        // paths give.
        setResult(1);
        finish();
    }

    @OnClick(R.id.my_topic_back)
    void my_topic_back()
    {
        setResult(1);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(1);
        super.onBackPressed();
    }

}
