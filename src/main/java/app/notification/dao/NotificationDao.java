/*
 * Declares the notification store's operations: bulk insert, lookup of all rows or by id or PNR
 * number, a row count, removal of expired rows, and updates to the sync flag, read flag and
 * message text. The statements in this package (delete-expired, mark-synced, reset-sync, read and
 * message updates) match several of these operations by shape.
 */
package app.notification.dao;

import com.solvotia.airindia.ui.features.notification.core.models.NotificationItem;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface NotificationDao {
    void insertAll(@NotNull List<NotificationItem> notifications);

    @NotNull
    ArrayList getAllNotifications();

    NotificationItem getNotificationById(@NotNull String id);

    @NotNull
    ArrayList getNotificationsByPnr(@NotNull String pnrNumber);

    int getCount();

    void deleteExpired(@NotNull String now);

    /**
     * Clears the sync flag on every synced row at once, while markSynced sets it for a single id.
     */
    void resetSyncState();

    void markSynced(@NotNull String notificationId);

    void  updateReadStatus(int flag,@NotNull String notificationId);

    void  updateAemMessage(@NotNull String notificationId,@NotNull String aemMessage);
}
