package galsabex.showdo.common;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.media.bean.PhotoFolderSerializable;
import galsabex.showdo.my.bean.MyLoginMsg;
import galsabex.showdo.my.bean.MyPageVideoModelSerializable;

/**
 * App-wide state shared between screens.
 */
public class Constants {
    /** The signed-in user; null when nobody is signed in. */
    public static MyLoginMsg loginMsg;
    public static String USER_ID = "";
    public static String USER_CHAT_TOKEN = "";
    public static String CART_COUNT = "";
    public static String AVATAR_IMG = "";
    /** The file to upload next (avatar, camera take or chosen video cover). */
    public static File UP_FILE;
    /** Clicks closer together than this many milliseconds count once. */
    public static long button_jiange = 1000;
    public static Context MAINACTIVITY_CONTEXT;
    /** Screen width in pixels, set by MainActivity. */
    public static int WIDTH;
    public static int ITEM_ID;
    public static int if_go_flag;
    public static int around_current_page = 1;
    public static int collect_flag;
    public static int is_video_requesting;
    public static String father_tag = "";
    /** Label ids picked for a post, at most three. */
    public static List<Integer> labels;
    public static List<MyPageVideoModelSerializable> serializableList;
    public static int SHOWSHOP_POSITION;
    public static int RECOMMEND_POSITION;
    public static int FOUND_POSITION;
    public static int DAILY_POSITION;
    public static String Forward_Product_id = "";
    public static String Forward_Product_Name = "";
    public static String Forward_Product_Head_Img = "";
    public static String Forward_Product_Description = "";
    public static String Forward_Charge = "";
    /** The video chosen for publishing (MediaRecorderActivity, MediaVideoActivity). */
    public static galsabex.showdo.media.bean.SaveVideoInfo info;
    /** The device's photo albums for the in-app gallery, filled by ImageAsyncTask. */
    public static PhotoFolderSerializable folderSerializable;
    /** Photos already picked in the in-app gallery. */
    public static List<String> SELECT_IMG_LIST = new ArrayList<>();
}
