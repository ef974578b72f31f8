/*
 * Holds four notification options (order, immediate, system and detail) as ints in a Serializable
 * bean, and Setting keeps one of these. Each option has a getter/setter pair that stores and
 * returns its value unchanged. With no constructor, all four start at 0, and no range is enforced
 * on any of them.
 */
package galsabex.showdo.my.bean;

import java.io.Serializable;

public class NotificationSetting implements Serializable
{
    private int notification_order;

    public int getNotification_order()
    {
        return notification_order;
    }

    public void setNotification_order(int notification_order)
    {
        this.notification_order = notification_order;
    }

    private int notification_immediate;

    public int getNotification_immediate()
    {
        return notification_immediate;
    }

    public void setNotification_immediate(int notification_immediate)
    {
        this.notification_immediate = notification_immediate;
    }

    private int notification_system;

    public int getNotification_system()
    {
        return notification_system;
    }

    public void setNotification_system(int notification_system)
    {
        this.notification_system = notification_system;
    }

    private int notification_detail;

    public int getNotification_detail()
    {
        return notification_detail;
    }

    public void setNotification_detail(int notification_detail)
    {
        this.notification_detail = notification_detail;
    }
}
