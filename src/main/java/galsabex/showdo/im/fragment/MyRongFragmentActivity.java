/*
 * Shows and continues a private text chat with one user through the RongCloud IM SDK. onCreate
 * settles the title name, wires the buttons and calls showMessages, which refills the rows list
 * that the ArrayAdapter reads. After a successful send, the input is cleared and showMessages runs
 * again, so the list is reloaded from the SDK's store rather than appended locally.
 */
package galsabex.showdo.im.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowDoTools;

/**
 * 会话: the chat with one user (extra target_id; nickname and avatar as the caller knows them,
 * else the IM user info). Lists the messages of the conversation, marks them read, and sends text.
 */
public class MyRongFragmentActivity extends ShowBaseActivity {
    private String target_id;
    private String nickname;
    private EditText input;
    private ArrayAdapter<String> adapter;
    /**
     * Backing list of the adapter. showMessages clears and refills this same instance, so it must
     * not be replaced, or the adapter would keep showing the old list.
     */
    private List<String> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rong);
        target_id = getIntent().getStringExtra("target_id");
        nickname = getIntent().getStringExtra("nickname");
        // If the caller passed no nickname, the IM user info is asked for it; when that is null,
        // the raw target id itself becomes the title and the sender label.
        if (nickname == null || nickname.isEmpty()) {
            UserInfo info = RongIM.getInstance().getUserInfo(target_id);
            nickname = info == null ? target_id : info.getName();
        }
        ((TextView) findViewById(R.id.rong_title)).setText(nickname);
        findViewById(R.id.rong_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        input = (EditText) findViewById(R.id.rong_input);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        ((ListView) findViewById(R.id.rong_message_list)).setAdapter(adapter);
        findViewById(R.id.rong_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        showMessages();
    }

    /** Shows the latest messages, each as "sender: text", and marks the conversation read. */
    private void showMessages() {
        RongIMClient client = RongIM.getInstance().getRongIMClient();
        // Asks for up to 100 of the latest messages in the private conversation; rows keep the
        // order of the returned list.
        List<Message> messages = client.getLatestMessages(Conversation.ConversationType.PRIVATE, target_id, 100);
        rows.clear();
        if (messages != null) {
            for (Message m : messages) {
                // Content that is not text, such as an image, is skipped and gets no row.
                if (!(m.getContent() instanceof TextMessage)) {
                    continue;
                }
                // A message sent by the target is labelled with the chat partner's name, and any
                // other with the signed-in user's nickname, so Constants.loginMsg must be set
                // here.
                String sender = target_id.equals(m.getSenderUserId()) ? nickname : Constants.loginMsg.getNick_name();
                rows.add(sender + ": " + ((TextMessage) m.getContent()).getContent());
            }
            // Unread status is cleared only when the SDK returned a list; a null result leaves the
            // rows empty and the unread count untouched.
            client.clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, target_id);
        }
        adapter.notifyDataSetChanged();
    }

    private void send() {
        String text = input.getText().toString().trim();
        // Blank or whitespace-only input sends nothing; the text that is sent is the trimmed one.
        if (text.isEmpty()) {
            return;
        }
        RongIM.getInstance().getRongIMClient().sendMessage(Conversation.ConversationType.PRIVATE, target_id,
                TextMessage.obtain(text), null, null, new RongIMClient.SendMessageCallback() {
                    @Override
                    public void onError(Integer messageId, RongIMClient.ErrorCode errorCode) {
                        ShowDoTools.showTextToast(MyRongFragmentActivity.this, getString(R.string.rong_send_failed));
                    }

                    @Override
                    public void onSuccess(Integer messageId) {
                        input.setText("");
                        showMessages();
                    }
                });
    }
}
