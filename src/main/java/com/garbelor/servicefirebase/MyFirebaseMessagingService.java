/*
 * Turns each incoming Firebase data message into a system notification that opens the Splash
 * activity when tapped. onMessageReceived takes the "message" entry from the data payload and
 * passes it to showNotification. showNotification builds the launch intent with fixed extras,
 * creates the "messages" channel on Android 8 and later, and posts the notification.
 */
package com.garbelor.servicefirebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.garbelor.R;
import com.garbelor.activity.Splash;

public class  MyFirebaseMessagingService extends FirebaseMessagingService {

    private void showNotification(String message) {
        Intent i = new Intent(this, Splash.class);
        i.putExtra("producttype", "I");
        i.putExtra("brand", "LGSI");
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT reuses the PendingIntent for request code 0 and refreshes its
        // extras. FLAG_IMMUTABLE stops other apps from changing the wrapped intent.
        PendingIntent pendingIntent = PendingIntent.getActivities(this, 0, new Intent[] { i }, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "messages")
                .setAutoCancel(true)
                .setContentTitle("test")
                .setContentText(message)
                .setSmallIcon(R.drawable.common_google_signin_btn_icon_dark)
                .setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8 a notification is shown only on a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("messages", "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Every notification is posted with id 0, so a new message replaces the one already shown
        // instead of adding another.
        manager.notify(0, builder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // If the data payload has no "message" key, Map.get returns null and that null becomes the
        // notification text.
        showNotification(remoteMessage.getData().get("message"));
    }
}
