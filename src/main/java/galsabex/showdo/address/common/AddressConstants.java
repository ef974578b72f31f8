/*
 * Action codes the address list adapter puts in Message.what so the handler can tell which row
 * control was tapped.
 */
package galsabex.showdo.address.common;

public class AddressConstants {
    /**
     * 设置默认地址
     */
    public static final int DEFAULT_ADDRESS = 0;

    /**
     * 转到编辑地址的界面
     */
    public static final int TO_EDIT_ADDRESS_ACTIVITY = 1;

    /**
     * 删除地址
     */
    public static final int DELETE_ADDRESS = 2;


}
