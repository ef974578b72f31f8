/*
 * Turns a caller-owned list of TopicModel2_3 into item_my_topic rows that show each topic name,
 * and reports taps through the Handler given at construction. The list is stored by reference, not
 * copied, so edits the caller makes to it appear on the next layout pass.
 */
package galsabex.showdo.normal.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.normal.bean.TopicModel2_3;

/** The topic grid; a tapped topic is sent to the handler as what 101 with its name. */
public class MyTopicAdapter extends BaseAdapter {
    private Context context;
    private List<TopicModel2_3> topics;
    private Handler handler;

    public MyTopicAdapter(Context context, List<TopicModel2_3> topics, Handler handler) {
        this.context = context;
        this.topics = topics;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since size() is read on every layout pass.
        return topics.size();
    }

    @Override
    public Object getItem(int position) {
        return topics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows skip inflation; only the text and the listener below are rebound.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_topic, parent, false);
        }
        final TopicModel2_3 topic = topics.get(position);
        TextView name = (TextView) convertView.findViewById(R.id.item_my_topic_name);
        name.setText(topic.getTopic_name());
        // A fresh listener on each bind captures this position's topic, so a recycled row never
        // reports the topic it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.what = 101;
                msg.obj = topic.getTopic_name();
                handler.sendMessage(msg);
            }
        });
        return convertView;
    }
}
