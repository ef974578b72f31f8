/*
 * Covers the signed-in user's address book. A new address is filled in and its region chosen level
 * by level in AddressDBActivity, the form is validated, and an address is edited, deleted, or made
 * the default that order confirmation then shows. Screens are built with Robolectric, and next and
 * giveBack from ShopTest move between them and return results. The list reloads on resume, so
 * tests call pause().resume() after an add or edit before counting rows. The user starts with one
 * seeded address, which each test waits for.
 */
package galsabex.showdo.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import galsabex.showdo.R;
import galsabex.showdo.address.AddAddressActivity;
import galsabex.showdo.address.AddressDBActivity;
import galsabex.showdo.address.AddressListActivity;
import galsabex.showdo.address.bean.AddressListMsg;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.friend.OrderConfirmActivity;
import galsabex.showdo.main.MainActivity;
import galsabex.showdo.server.State;

public class AddressTest extends ShopTest {

    /** The address list as personal info opens it (a plain start). */
    private static ActivityController<AddressListActivity> addressList() {
        MainActivity main = signedIn();
        ActivityController<AddressListActivity> list = Robolectric.buildActivity(AddressListActivity.class,
                new Intent(main, AddressListActivity.class)).setup();
        // The single seeded address confirms the first load has finished before a test acts on the
        // list.
        waitFor(() -> rows(list.get()) == 1);
        return list;
    }

    private static int rows(AddressListActivity a) {
        // This counts adapter items, not child views, so rows that are not laid out are included.
        return a.<ListView>findViewById(R.id.address_list).getAdapter().getCount();
    }

    private static void type(AddAddressActivity a, int id, String text) {
        a.<EditText>findViewById(id).setText(text);
    }

    /** Picks one row per level of the region picker and hands the pick back. */
    private static void pickRegion(AddAddressActivity add, String... names) {
        // Each tap on a level's row replaces the same ListView with the next level's places, so
        // the scan restarts at row 0 for every name.
        tap(add.findViewById(R.id.add_area));
        AddressDBActivity picker = next(add, AddressDBActivity.class);
        ListView levels = picker.findViewById(R.id.list_db_address);
        for (String name : names) {
            int i = 0;
            while (!name.equals(((TextView) row(levels, i).findViewById(R.id.db_name)).getText().toString())) {
                i++;
            }
            tap(row(levels, i).findViewById(R.id.db_name));
        }
        // The picker finishes itself after the last level. The names given must therefore reach
        // the bottom: three for a plain district, four where the district has child places.
        assertTrue(picker.isFinishing());
        giveBack(add, picker);
    }

    @Test
    public void aSecondAddressMadeDefaultShowsOnOrderConfirmation() {
        MainActivity main = signedIn();
        Intent buy = new Intent(main, OrderConfirmActivity.class)
                .putExtra("productInfo", ShowParser.getInstance().PaymentProductInfo("1", 1, 1));
        OrderConfirmActivity oc = Robolectric.buildActivity(OrderConfirmActivity.class, buy).setup().get();
        waitFor(() -> text(oc, R.id.name).equals("小明"));
        tap(oc.findViewById(R.id.pay_address));
        // peek keeps the list's intent for the later receiveResult, while getNextStartedActivity
        // consumes that same intent to build the list.
        Intent listIntent = shadowOf(oc).peekNextStartedActivity();
        ActivityController<AddressListActivity> list = Robolectric.buildActivity(AddressListActivity.class,
                shadowOf(oc).getNextStartedActivity()).setup();
        waitFor(() -> rows(list.get()) == 1);

        tap(list.get().findViewById(R.id.address_list_add));
        AddAddressActivity add = next(list.get(), AddAddressActivity.class);
        type(add, R.id.add_recivier, "小丽");
        type(add, R.id.add_detail_address, "文三路2号");
        type(add, R.id.add_tel, "13900000009");
        pickRegion(add, "浙江省", "杭州市", "西湖区");
        assertEquals("浙江省杭州市西湖区", text(add, R.id.add_area));
        tap(add.findViewById(R.id.confirm_add_address));
        waitFor(add::isFinishing);

        // The form saves on the server and finishes; the list shows the new row only after its
        // resume reload.
        list.pause().resume();
        waitFor(() -> rows(list.get()) == 2);
        // Row 1 is the address just added, and tapping its default button sets is_default on the
        // server.
        tap(row(list.get().findViewById(R.id.address_list), 1).findViewById(R.id.default_address_button));
        waitFor(() -> State.find("addresses", "name", "小丽").getBooleanValue("is_default"));
        tap(list.get().findViewById(R.id.address_list_back));
        // Leaving through the back button sets a result code. Passing it into the order screen
        // makes it reload the default address, which is now the new one.
        shadowOf(oc).receiveResult(listIntent, shadowOf(list.get()).getResultCode(), null);
        waitFor(() -> text(oc, R.id.name).equals("小丽"));
        // The shown address is the picked region names followed by the detail line.
        assertEquals("浙江省杭州市西湖区文三路2号", text(oc, R.id.address));
    }

    @Test
    public void aPlaceWithChildPlacesLeadsToTheFourthLevel() {
        ActivityController<AddressListActivity> list = addressList();
        tap(list.get().findViewById(R.id.address_list_add));
        AddAddressActivity add = next(list.get(), AddAddressActivity.class);
        pickRegion(add, "广东省", "深圳市", "南山区", "粤海街道");
        assertEquals("广东省深圳市南山区粤海街道", text(add, R.id.add_area));
    }

    @Test
    public void anAddressWithoutNameOrWithABadPhoneIsRefused() {
        ActivityController<AddressListActivity> list = addressList();
        tap(list.get().findViewById(R.id.address_list_add));
        AddAddressActivity add = next(list.get(), AddAddressActivity.class);
        type(add, R.id.add_detail_address, "文三路2号");
        type(add, R.id.add_tel, "13900000009");
        pickRegion(add, "北京市", "北京市", "海淀区");
        tap(add.findViewById(R.id.confirm_add_address));
        // The name is checked before the phone, and both checks run before any server call.
        assertEquals("请填写收件人姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.add_recivier, "小丽");
        type(add, R.id.add_tel, "1390000");
        tap(add.findViewById(R.id.confirm_add_address));
        // Seven digits fail the phone format check.
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        type(add, R.id.add_tel, "13900000009");
        State.dropToken(Constants.loginMsg.getAuth_token()); // the sign-in has lapsed: the add is answered with code 2
        tap(add.findViewById(R.id.confirm_add_address));
        // With the token dropped, the server refuses the add. The form shows a failure toast,
        // stays open, and the store still holds one address.
        waitFor(() -> "添加失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertEquals(1, State.list("addresses").size());
    }

    @Test
    public void anAddressIsEditedKeepingItsRegionAndThenDeleted() {
        ActivityController<AddressListActivity> list = addressList();
        tap(row(list.get().findViewById(R.id.address_list), 0).findViewById(R.id.address_edit));
        AddAddressActivity edit = next(list.get(), AddAddressActivity.class);
        // Editing opens the same form prefilled, with the region text rebuilt from the stored
        // address.
        assertEquals("广东省深圳市南山区", text(edit, R.id.add_area));
        type(edit, R.id.add_detail_address, "科技园路8号");
        tap(edit.findViewById(R.id.confirm_add_address));
        waitFor(edit::isFinishing);
        list.pause().resume();
        waitFor(() -> ((AddressListMsg) list.get().<ListView>findViewById(R.id.address_list).getAdapter().getItem(0))
                .getAddress().equals("科技园路8号"));
        // Only the detail line was changed, so the stored location array must still be these four
        // entries.
        assertEquals("[2,5,9,0]", State.find("addresses", "id", 1).getJSONArray("location").toJSONString());

        tap(row(list.get().findViewById(R.id.address_list), 0).findViewById(R.id.address_del));
        // Deleting asks for confirmation first; only the positive button removes the address from
        // the list and from State.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(list.get()) == 0);
        assertEquals(0, State.list("addresses").size());
    }
}
