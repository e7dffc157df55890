/*
 * Checks that a data message reaching the Firebase messaging service becomes a notification. The
 * service is created through Robolectric and given a RemoteMessage built from a Bundle. The posted
 * notification is then read back from the shadowed NotificationManager, along with its channel and
 * the Intent a tap would start.
 */
package com.garbelor.servicefirebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.firebase.messaging.RemoteMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
  @Test
  public void messageShowsNotificationThatOpensSplash() {
    MyFirebaseMessagingService service =
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    Bundle data = new Bundle();
    data.putString("message", "Battery low");
    service.onMessageReceived(new RemoteMessage(data));

    NotificationManager manager = (NotificationManager)
        RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    // Reads the notification posted under id 0, so the service must post with that id for this
    // lookup to find it.
    Notification n = shadowOf(manager).getNotification(0);
    assertEquals("Battery low", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    assertNotNull(manager.getNotificationChannel(n.getChannelId())); // else Android 8+ drops it
    // The shadow unwraps the PendingIntent to the Intent it was built from, which names the screen
    // a tap opens and carries its extras.
    Intent opens = shadowOf(n.contentIntent).getSavedIntent();
    assertEquals("com.garbelor.activity.Splash", opens.getComponent().getClassName());
    assertEquals("I", opens.getStringExtra("producttype"));
  }
}
