/*
 * Wraps a single NotificationSetting in a Serializable holder. The field is null until
 * setNotificationSetting stores a reference, and that reference is kept without copying.
 */
package galsabex.showdo.my.bean;

import java.io.Serializable;

public class Setting implements Serializable
{
    private NotificationSetting notificationSetting;

    public NotificationSetting getNotificationSetting()
    {
        return notificationSetting;
    }

    public void setNotificationSetting(NotificationSetting notificationSetting)
    {
        this.notificationSetting = notificationSetting;
    }
}
