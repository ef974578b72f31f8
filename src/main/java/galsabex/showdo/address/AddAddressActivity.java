/*
 * Form screen for adding a delivery address or editing an existing one. onCreate prefills the
 * fields when an address id arrives in the intent. The region is picked in AddressDBActivity and
 * comes back through onActivityResult, which builds the region string kept in address.
 * clickAddAddressSubmit validates the input, then submitAddress sends an add or edit request.
 * handler receives the reply and treats what 0 as an add result and what 1 as an edit result.
 */
package galsabex.showdo.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import galsabex.showdo.R;
import galsabex.showdo.address.adapter.AddressListAdatper;
import galsabex.showdo.address.bean.AddMsg;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowParser;

/**
 * 添加地址
 */
public class AddAddressActivity extends Activity {

    @InjectView(R.id.add_recivier) EditText add_recivier;
    @InjectView(R.id.add_area) TextView add_area;
    @InjectView(R.id.add_detail_address)EditText add_detail_address;
    @InjectView(R.id.add_tel)EditText add_tel;
    @InjectView(R.id.add_post_code)EditText add_post_code;

    /**
     * Holds the most recently parsed server reply; the field has the same name as its type.
     */
    private AddMsg AddMsg;
    private int loid1,loid2,loid3,loid4;
    private String name1,name2,name3,name4;
    /**
     * Null until a region is picked in this screen. submitAddress sends it exactly as it stands,
     * so an edit without a new pick passes null.
     */
    private String address;
    private int address_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.inject(this);
        // From the address list's edit: the address to change (its region stays unless a new one is picked).
        address_id = getIntent().getIntExtra(AddressListAdatper.ADDRESS_ID, 0);
        // A missing extra reads as 0, so 0 means add mode and any other id means edit mode.
        if (address_id != 0) {
            add_recivier.setText(getIntent().getStringExtra(AddressListAdatper.ADDRESS_NAME));
            add_area.setText(getIntent().getStringExtra(AddressListAdatper.ADDRESS_LOCATION));
            add_detail_address.setText(getIntent().getStringExtra(AddressListAdatper.ADDRESS_DETAIL));
            add_tel.setText(getIntent().getStringExtra(AddressListAdatper.ADDRESS_TEL));
            add_post_code.setText(getIntent().getStringExtra(AddressListAdatper.POST_CODE));
        }
    }

        Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Every reply is first parsed with parseAddMsg; edit replies are parsed again below
            // with parseEditMsg. msg.obj must be non-null here.
            AddMsg = ShowParser.getInstance().parseAddMsg(msg.obj.toString());
            switch (msg.what) {
                //添加收货地址
                case 0:
                    // Only codes 0 and 2 are handled. Any other code shows nothing and leaves the
                    // screen open.
                    switch(AddMsg.getCode()){
                        case 0:{
                            ShowDoTools.showTextToast(AddAddressActivity.this, "添加成功");
                            finish();
                            break;
                        }
                        case 2:{
                            ShowDoTools.showTextToast(AddAddressActivity.this, AddMsg.getMsg());
                            break;
                        }
                    }
                    break;
                //编辑收货地址
                case 1:
                    AddMsg = ShowParser.getInstance().parseEditMsg(msg.obj.toString());
                    // Any non-zero code shows the server's message and keeps the form open so the
                    // user can retry.
                    if (AddMsg.getCode() == 0) {
                        ShowDoTools.showTextToast(AddAddressActivity.this, "修改成功");
                        finish();
                    } else {
                        ShowDoTools.showTextToast(AddAddressActivity.this, AddMsg.getMsg());
                    }
                    break;
            }
        }
    };

    @OnClick(R.id.get_psd_back)
    void clickBack(){
        finish();
    }

    @OnClick(R.id.confirm_add_address)
    void clickAddAddressSubmit() {
        // Postal code is optional and left out of this check. The fields are checked in the order
        // receiver, detail, phone, area, and only the first empty one is reported.
        if(add_recivier.getText().toString().trim().isEmpty()||
                add_detail_address.getText().toString().trim().isEmpty()||
                add_tel.getText().toString().trim().isEmpty()||
                add_area.getText().toString().trim().isEmpty()){
            if(add_recivier.getText().toString().trim().isEmpty()){
                ShowDoTools.showTextToast(this, "请填写收件人姓名");
            }
            else if(add_detail_address.getText().toString().trim().isEmpty()){
                ShowDoTools.showTextToast(this, "请填写详细信息");
            }
            else if(add_tel.getText().toString().trim().equals("")){
                ShowDoTools.showTextToast(this, "请填写电话号码");
            }
            else if(add_area.getText().toString().trim().isEmpty()){
                ShowDoTools.showTextToast(this, "请填写区域");
            }
        }else{
            // The phone format is checked only after all required fields are filled in.
            if (!ShowDoTools.isTelTrue(add_tel.getText().toString().trim())) {
                ShowDoTools.showTextToast(this, "手机号码格式不正确");
            }else {
                String zip_code=add_post_code.getText().toString().trim();
                // An empty postal code skips the format check and submits directly. A non-empty
                // one, for example "12", must pass Utils.isZipNO first.
                if(!zip_code.isEmpty()) {
                    if (Utils.isZipNO(zip_code)) {
                        submitAddress();
                    } else {
                        ShowDoTools.showTextToast(this, getString(R.string.zip_code_info));
                    }
                }else {
                    submitAddress();
                }
            }
        }
    }

    /** Adds a new address, or saves the one being edited. */
    private void submitAddress() {
        // An id of 0 sends an add request; any other id sends an edit request for that id.
        // Receiver and detail are sent untrimmed, while post code and phone are trimmed.
        // Constants.loginMsg must already be set.
        if (address_id == 0) {
            ShowHttpHelper.getInstance().AddAddress(handler, Constants.loginMsg.getAuth_token(),
                    add_recivier.getText().toString(), address,
                    add_detail_address.getText().toString(), add_post_code.getText().toString().trim(),
                    add_tel.getText().toString().trim());
        } else {
            ShowHttpHelper.getInstance().EditAddress(handler, Constants.loginMsg.getAuth_token(), address_id,
                    add_recivier.getText().toString(), address,
                    add_detail_address.getText().toString(), add_post_code.getText().toString().trim(),
                    add_tel.getText().toString().trim());
        }
    }

    @OnClick(R.id.add_area)
    void clickAddArea(){
        Intent i0=new Intent(this, AddressDBActivity.class);
        // The picker is opened with location_flag 0 and request code 10. onActivityResult checks
        // only the result code, not this request code.
        i0.putExtra("location_flag", 0);
        startActivityForResult(i0, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 20 carries a chosen region. Any other result, such as backing out of the
        // picker, keeps the earlier region and text, and data is read only in this branch.
        if(20==resultCode){
            loid1=data.getExtras().getInt("loid1");
            loid2=data.getExtras().getInt("loid2");
            loid3=data.getExtras().getInt("loid3");
            loid4=data.getExtras().getInt("loid4");
            name1=data.getExtras().getString("name1");
            name2=data.getExtras().getString("name2");
            name3=data.getExtras().getString("name3");
            name4=data.getExtras().getString("name4");
            // The four ids form the region string that is sent to the server. The displayed text
            // joins the four names with no separator.
            address= ShowParser.getInstance().AddressArray(loid1,loid2,loid3,loid4);
            add_area.setText(name1+name2+name3+name4);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
