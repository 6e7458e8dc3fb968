/*
 * A static helper that passes a message to the platform addHistoricMessage on a MessagingStyle and
 * returns its result.
 */
package unnamed;

import android.app.Notification;

public abstract class MessagingStyleCompat {
    public static Notification.MessagingStyle appendHistoricMessage(Notification.MessagingStyle messagingStyle,
            Notification.MessagingStyle.Message message) {
        return messagingStyle.addHistoricMessage(message);
    }
}
