/*
 * Keeps the user's address list in step with the server. Every resume asks for the list again, and
 * each row action comes in through itemHandler, which turns it into a request or opens the edit
 * screen. All server replies arrive on handler, which replaces the whole list with the one in the
 * reply and passes it to the adapter; it never patches a single row. Every request carries the
 * signed-in user's auth token from Constants.loginMsg.
 */
package galsabex.showdo.address;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.address.adapter.AddressListAdatper;
import galsabex.showdo.address.bean.AddressListMsg;
import galsabex.showdo.address.bean.DMsg;
import galsabex.showdo.address.common.AddressConstants;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowParser;

/**
 * 收货地址列表: the user's addresses with set default, edit and delete; adds a new one. Leaving
 * it gives result 0, on which order confirmation reloads with the default address.
 */
public class AddressListActivity extends Activity {
    private ListView address_list;
    /**
     * Starts empty so the adapter has something to show before the first reply; each reply then
     * replaces this reference with a new list.
     */
    private List<AddressListMsg> list = new ArrayList<AddressListMsg>();
    private AddressListAdatper adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        address_list = (ListView) findViewById(R.id.address_list);
        // The adapter gets itemHandler, not handler, so row taps and server replies go to separate
        // handlers.
        adapter = new AddressListAdatper(this, list, itemHandler);
        address_list.setAdapter(adapter);
        findViewById(R.id.address_list_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.address_list_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AddressListActivity.this, AddAddressActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the fetch runs in onResume and not in onCreate, the list reloads after returning
        // from AddAddressActivity and shows an added or edited address.
        ShowHttpHelper.getInstance().AddressList(handler, Constants.loginMsg.getAuth_token());
    }

    /** Taps on a row's default / edit / delete. */
    private Handler itemHandler = new Handler() {
        public void handleMessage(final Message msg) {
            // Every row message must carry ADDRESS_ID in its bundle, because it is read before the
            // switch for all three actions.
            final int address_id = (Integer) msg.getData().getSerializable(AddressListAdatper.ADDRESS_ID);
            switch (msg.what) {
                case AddressConstants.DEFAULT_ADDRESS:
                    ShowHttpHelper.getInstance().DefaultAddress(handler, Constants.loginMsg.getAuth_token(), address_id);
                    break;
                case AddressConstants.TO_EDIT_ADDRESS_ACTIVITY:
                    Intent intent = new Intent(AddressListActivity.this, AddAddressActivity.class);
                    // The whole row bundle is passed on as extras, so AddAddressActivity receives
                    // the same address data the adapter packed.
                    intent.putExtras(msg.getData());
                    startActivity(intent);
                    break;
                case AddressConstants.DELETE_ADDRESS:
                    // A delete is sent only after the confirm button is pressed; cancel sends no
                    // request.
                    new AlertDialog.Builder(AddressListActivity.this).setTitle("确定删除该地址?")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ShowHttpHelper.getInstance().DelAddress(handler, Constants.loginMsg.getAuth_token(), address_id);
                                }
                            }).setNegativeButton("取消", null).show();
                    break;
            }
        }
    };

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 10 is the list reply: its text is parsed into rows, which replace the list
                // shown.
                case 10:
                    list = ShowParser.getInstance().parseAddressList(msg.obj.toString());
                    adapter.updateData(list);
                    break;
                // 20 is the set-default reply. The server's message is always toasted, and only
                // code 0 replaces the list with the one returned in the reply.
                case 20:
                    DMsg defaultMsg = ShowParser.getInstance().parseDefaultAddress(msg.obj.toString());
                    ShowDoTools.showTextToast(AddressListActivity.this, defaultMsg.getMsg());
                    if (defaultMsg.getCode() == 0) {
                        list = defaultMsg.getAddressListMsgs();
                        adapter.updateData(list);
                    }
                    break;
                // 30 is the delete reply, handled like 20: the message is toasted, and on code 0
                // the returned list replaces the shown one.
                case 30:
                    DMsg delMsg = ShowParser.getInstance().parseDelAddress(msg.obj.toString());
                    ShowDoTools.showTextToast(AddressListActivity.this, delMsg.getMsg());
                    if (delMsg.getCode() == 0) {
                        list = delMsg.getAddressListMsgs();
                        adapter.updateData(list);
                    }
                    break;
                // 100 carries an error text, which is shown as a toast and leaves the list as it
                // was.
                case 100:
                    ShowDoTools.showTextToast(AddressListActivity.this, msg.obj.toString());
                    break;
            }
        }
    };
}
