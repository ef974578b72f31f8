/*
 * Shows a full-screen list for picking a place in up to four nested levels, then hands the chosen
 * ids and names back to the caller. The top level comes from ShowParser. Each deeper level is the
 * set of rows in the locations table whose upid equals the picked row's loid. The adapter sends
 * each tap to whichever Handler the current level installed, and that handler either descends a
 * level or finishes. The level, loid and name fields and addressDBMsg are shared by all four
 * handlers and by upList.
 */
package galsabex.showdo.address;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.address.adapter.AdressDBAdatper;
import galsabex.showdo.address.bean.AddressDBMsg;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowParser;

public class AddressDBActivity extends ShowBaseActivity {
    @InjectView(R.id.list_db_address)
    ListView list_db_address;
    @InjectView(R.id.list_db_address_up)
    TextView list_db_address_up;
    @InjectView(R.id.pop_layout)
    LinearLayout pop_layout;

    private AssetsDatabaseManager manager;
    /**
     * Taken from the assets manager by file name and used here only for queries on the locations
     * table.
     */
    private SQLiteDatabase db;
    /**
     * 集合
     */
    private List<AddressDBMsg> addressDBMsg;
    /**
     * 适配器
     */
    private AdressDBAdatper adressDBAdatper;
    // 标签
    private int level = 1;

    // locations parameter
    private int loid1, loid2, loid3, loid4;
    /**
     * Each handler stores its level's pick in these before it acts, so when a deeper level
     * finishes, the shallower fields still hold the earlier picks. The upid values are only
     * logged.
     */
    private int upid1, upid2, upid3, upid4;
    private String name1, name2, name3, name4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_db_address);
        ButterKnife.inject(this);

        manager = AssetsDatabaseManager.getManager();// 使用AssetsDatabaseManager管理数据库
        db = manager.getDatabase("location.db");

        // 设置适配器
        addressDBMsg = new ArrayList<AddressDBMsg>();
        // mHandle1 is already set here because field initializers run before onCreate.
        adressDBAdatper = new AdressDBAdatper(this, addressDBMsg, mHandle1);
        list_db_address.setAdapter(adressDBAdatper);
        addressDBMsg.clear();

        pop_layout = (LinearLayout) findViewById(R.id.pop_layout);
        // Stretches the window to the full screen whatever size the theme would give this
        // activity.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // 获取解析集合并且设置item为第一级
        addressDBMsg = ShowParser.getInstance().parseADBMsg();
        // Replaces the empty list with the parsed top level; from here on the handlers clear and
        // refill this parsed list object.
        AddressDB1(addressDBMsg);
    }

    /**
     * Ids for levels that were never reached arrive as 0 with empty names. For example, a leaf
     * picked at level 2 sends loid1, loid2, 0, 0 and name1, name2, "", "".
     */
    private void backToUp(int loid1, int loid2, int loid3, int loid4, String name1, String name2, String name3,
                          String name4) {
        Intent intent = new Intent();
        intent.putExtra("loid1", loid1);
        intent.putExtra("loid2", loid2);
        intent.putExtra("loid3", loid3);
        intent.putExtra("loid4", loid4);
        intent.putExtra("name1", name1);
        intent.putExtra("name2", name2);
        intent.putExtra("name3", name3);
        intent.putExtra("name4", name4);
        // The caller receives the picks in onActivityResult with result code 20, and finish then
        // closes the picker.
        setResult(20, intent);
        finish();
    }

    // 本地加载收货地址
    private void AddressDB1(List<AddressDBMsg> itemAddressDB) {
        // The up button is hidden on the top level, which matches upList having no case for level
        // 1.
        list_db_address_up.setVisibility(View.GONE);
        level = 1;
        // The level number and the handler change together, so taps go to the right handler and
        // upList knows which parent list to rebuild.
        adressDBAdatper.setHandler(mHandle1);
        adressDBAdatper.updateData(itemAddressDB);
    }

    // 本地加载收货地址
    private void AddressDB2(List<AddressDBMsg> itemAddressDB) {
        list_db_address_up.setVisibility(View.VISIBLE);
        level = 2;
        adressDBAdatper.setHandler(mHandle2);
        adressDBAdatper.updateData(itemAddressDB);
    }

    // 本地加载收货地址
    private void AddressDB3(List<AddressDBMsg> itemAddressDB) {
        list_db_address_up.setVisibility(View.VISIBLE);
        level = 3;
        adressDBAdatper.setHandler(mHandle3);
        adressDBAdatper.updateData(itemAddressDB);
    }

    // 本地加载收货地址
    private void AddressDB4(List<AddressDBMsg> itemAddressDB) {
        // The up button keeps the visibility set at level 3, since level 4 is only reached from
        // level 3.
        level = 4;
        adressDBAdatper.setHandler(mHandle4);
        adressDBAdatper.updateData(itemAddressDB);
    }

    // 第一级
    private Handler mHandle1 = new Handler() {
        // The Bundle must carry an Integer loid, a String name and an Integer upid; a missing
        // integer fails when it is unboxed. The fields are set before the switch, so even a
        // message whose what is not 0 overwrites loid1 and name1.
        public void handleMessage(Message msg) {
            loid1 = (Integer) msg.getData().getSerializable("loid");
            name1 = (String) msg.getData().getSerializable("name");
            upid1 = (Integer) msg.getData().getSerializable("upid");
            switch (msg.what) {
                case 0:
                    // The picked loid is passed as a bind argument, and the rows returned are the
                    // direct children of the picked place.
                    Cursor cursor = db.rawQuery("select * from locations where upid=?",
                            new String[]{Integer.toString(loid1)});
                    addressDBMsg.clear();
                    while (cursor.moveToNext()) {
                        Log.i("app_log", "loid1=" + Integer.toString(loid1));
                        Log.i("app_log", "name1=" + name1);
                        Log.i("app_log", "upid1=" + Integer.toString(upid1));
                        addressDBMsg.add(new AddressDBMsg(cursor.getString(cursor.getColumnIndex("name")), cursor
                                .getInt(cursor.getColumnIndex("loid")), cursor.getInt(cursor.getColumnIndex("upid"))));
                    }
                    cursor.close();
                    // A place with no children is final. For example, if loid 5 is picked and no
                    // row has upid 5, the pick is returned at once instead of showing an empty
                    // level.
                    if (addressDBMsg.size() < 1) {
                        backToUp(loid1, 0, 0, 0, name1, "", "", "");
                    } else {
                        AddressDB2(addressDBMsg);
                    }
                    break;
            }
        }

        ;
    };

    // 第二级
    private Handler mHandle2 = new Handler() {
        // Same flow as level 1, one step deeper; loid1 and name1 still hold the level-1 pick.
        public void handleMessage(Message msg) {
            loid2 = (Integer) msg.getData().getSerializable("loid");
            name2 = (String) msg.getData().getSerializable("name");
            upid2 = (Integer) msg.getData().getSerializable("upid");
            switch (msg.what) {
                case 0:
                    Cursor cursor = db.rawQuery("select * from locations where upid=?",
                            new String[]{Integer.toString(loid2)});
                    addressDBMsg.clear();
                    while (cursor.moveToNext()) {
                        Log.i("app_log", "loid2=" + Integer.toString(loid2));
                        Log.i("app_log", "name2=" + name2);
                        Log.i("app_log", "upid2=" + Integer.toString(upid2));
                        addressDBMsg.add(new AddressDBMsg(cursor.getString(cursor.getColumnIndex("name")), cursor
                                .getInt(cursor.getColumnIndex("loid")), cursor.getInt(cursor.getColumnIndex("upid"))));
                    }
                    cursor.close();
                    if (addressDBMsg.size() < 1) {
                        // A level-2 place with no children returns levels 1 and 2 and zeros for
                        // the rest.
                        backToUp(loid1, loid2, 0, 0, name1, name2, "", "");
                    } else {
                        AddressDB3(addressDBMsg);
                    }
                    break;
            }
        }

        ;
    };

    // 第三级
    private Handler mHandle3 = new Handler() {
        // Same flow again; loid1, loid2 and their names come from the earlier taps.
        public void handleMessage(Message msg) {
            loid3 = (Integer) msg.getData().getSerializable("loid");
            name3 = (String) msg.getData().getSerializable("name");
            upid3 = (Integer) msg.getData().getSerializable("upid");
            switch (msg.what) {
                case 0:
                    Cursor cursor = db.rawQuery("select * from locations where upid=?",
                            new String[]{Integer.toString(loid3)});
                    addressDBMsg.clear();
                    while (cursor.moveToNext()) {
                        Log.i("app_log", "loid3=" + Integer.toString(loid3));
                        Log.i("app_log", "name3=" + name3);
                        Log.i("app_log", "upid3=" + Integer.toString(upid3));
                        addressDBMsg.add(new AddressDBMsg(cursor.getString(cursor.getColumnIndex("name")), cursor
                                .getInt(cursor.getColumnIndex("loid")), cursor.getInt(cursor.getColumnIndex("upid"))));
                    }
                    cursor.close();
                    // A place with no children ends the pick here with levels 1 to 3 filled.
                    if (addressDBMsg.size() < 1) {
                        backToUp(loid1, loid2, loid3, 0, name1, name2, name3, "");
                    } else {
                        AddressDB4(addressDBMsg);
                    }
                    break;
            }
        }

        ;
    };

    // 第四级
    private Handler mHandle4 = new Handler() {
        // The fourth level is always final: a tap with what 0 returns all four picks without
        // another query.
        public void handleMessage(Message msg) {
            loid4 = (Integer) msg.getData().getSerializable("loid");
            name4 = (String) msg.getData().getSerializable("name");
            upid4 = (Integer) msg.getData().getSerializable("upid");
            switch (msg.what) {
                case 0:
                    Log.i("app_log", "loid4=" + Integer.toString(loid4));
                    Log.i("app_log", "name4=" + name4);
                    Log.i("app_log", "upid4=" + Integer.toString(upid4));
                    backToUp(loid1, loid2, loid3, loid4, name1, name2, name3, name4);
                    break;
            }
        }

        ;
    };

    /**
     * 关闭事件
     */
    @OnClick(R.id.list_db_address_close)
    void clickClose() {
        // No result is set here, so the caller gets no picked address.
        finish();
    }

    /**
     * 向上事件
     */
    @OnClick(R.id.list_db_address_up)
    void upList() {
        // Rebuilds the parent level from the stored ids of the picks above it. Level 3 shows the
        // children of loid1 again, and level 4 shows the children of loid2. The deeper loid fields
        // keep their old values until the next tap overwrites them.
        switch (level) {
            case 2:
                addressDBMsg.clear();
                // Level 2's parent is the top list, so it is parsed again rather than queried.
                addressDBMsg = ShowParser.getInstance().parseADBMsg();
                AddressDB1(addressDBMsg);
                break;
            case 3:
                Cursor cursor = db.rawQuery("select * from locations where upid=?", new String[]{Integer.toString(loid1)});
                addressDBMsg.clear();
                while (cursor.moveToNext()) {
                    Log.i("app_log", "loid1=" + Integer.toString(loid1));
                    Log.i("app_log", "name1=" + name1);
                    Log.i("app_log", "upid1=" + Integer.toString(upid1));
                    addressDBMsg.add(new AddressDBMsg(cursor.getString(cursor.getColumnIndex("name")), cursor
                            .getInt(cursor.getColumnIndex("loid")), cursor.getInt(cursor.getColumnIndex("upid"))));
                }
                cursor.close();
                // This reinstalls mHandle2, so the next tap replaces loid2 and name2.
                AddressDB2(addressDBMsg);
                break;
            case 4:
                // The children of loid2 are the level-3 list the user came down from.
                cursor = db.rawQuery("select * from locations where upid=?", new String[]{Integer.toString(loid2)});
                addressDBMsg.clear();
                while (cursor.moveToNext()) {
                    Log.i("app_log", "loid1=" + Integer.toString(loid1));
                    Log.i("app_log", "name1=" + name1);
                    Log.i("app_log", "upid1=" + Integer.toString(upid1));
                    addressDBMsg.add(new AddressDBMsg(cursor.getString(cursor.getColumnIndex("name")), cursor
                            .getInt(cursor.getColumnIndex("loid")), cursor.getInt(cursor.getColumnIndex("upid"))));
                }
                // Back at level 3, mHandle3 handles the next tap, which may finish with three
                // picks or descend again.
                AddressDB3(addressDBMsg);
                break;
        }
    }
}
