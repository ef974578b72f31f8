/*
 * Builds a list-style AlertDialog from static settings shared by all callers. A caller first sets
 * builder, options, msgList and optionally title, and only then calls getAlertDailog. Tapping
 * option i sends msgList element i to handler. Without a builder, null is returned.
 */
package galsabex.showdo.common.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据选项列表创建AlertDialog，点击选项时把对应的Message发送到handler
 */
public class OptionAlertDialogFactory {
    public static OptionAlertDialogFactory instance = null ;
    public static String [] options = {};
    public static List<Message> msgList = new ArrayList<Message>();
    /**
     * The no-argument Handler binds to the Looper of the thread that first initializes this class.
     */
    public static Handler handler = new Handler() ;
    public static String title = "" ;
    public static AlertDialog.Builder builder = null ;
    /*
     * 获取该类的实例
     */
    public static OptionAlertDialogFactory getInstance(){
        if(instance == null){
            instance = new OptionAlertDialogFactory() ;
        }
        return instance ;
    }

    /**
     * 返回AlertDialog对象
     */
    public static AlertDialog getAlertDailog(){
        AlertDialog alertDialog = null ;
        if(builder != null){
            // A null or empty title leaves the builder's existing title unchanged.
            if(title != null && (!"".equals(title))){
                builder.setTitle(title);
            }
            builder.setItems(options,new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The tapped index picks the Message at the same position, so msgList must
                    // line up with options entry by entry.
                    handler.sendMessage(msgList.get(which));
                }
            });
            alertDialog = builder.create();
        }
        return alertDialog ;
    }
}
