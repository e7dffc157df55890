/*
 * Covers the screens that list inverters and batteries, and the short screens that only lead on.
 * YourInverterBattery loads on a connectivity broadcast and makes a new call when its battery tab
 * is clicked. MyInverterBatteryActivity holds two fragment pages whose lists load through separate
 * calls, so the test settles until the second page has rows. One test holds the stub's request
 * list locked while the screen closes, so the answers arrive only after destroy.
 */
package com.garbelor.products;

import static com.garbelor.products.Products.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.garbelor.R;
import com.garbelor.TestServer;
import com.garbelor.activity.AddThirdPartyBattery;
import com.garbelor.activity.FinishingUp;
import com.garbelor.activity.MyInverterBatteryActivity;
import com.garbelor.activity.Notification;
import com.garbelor.activity.WifiConfigruation;
import com.garbelor.activity.YourInverterBattery;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

  /**
   * Text of one view in a laid-out row, found by child index.
   */
  private static String text(RecyclerView rv, int row, int id) {
    return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
  }

  @Test
  public void yourInvertersAndBatteriesTabsListEachKind() {
    signIn("ls-your@x.in", false);
    addPlant("LSI-1", "LSINV-1", "Sun inverter");
    own("ls-your@x.in", "LSB-1", "Big battery", "B");
    // Started with no path, so start does not wait, and nothing loads until the broadcast below.
    YourInverterBattery a = start(YourInverterBattery.class, new Intent().putExtra("invbatproduct", "batt"), null);
    // the list loads when the phone reports its network, as it does to a new receiver
    after("sminv/getProductDetails", () -> a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));
    RecyclerView rv = laidOut(a.getWindow().getDecorView());
    // The inverter tab shows only the solar plant from addPlant; the battery owned as "B" appears
    // only on the batteries tab.
    assertEquals(1, rv.getAdapter().getItemCount());
    assertEquals("Sun inverter", text(rv, 0, R.id.inverterName));
    assertEquals("Livguard Solar GI", text(rv, 0, R.id.txtSubName));

    // The tab click makes a fresh list call, after which the recycler holds only the battery.
    click(a, R.id.batteriesTxt, "sminv/getProductDetails");
    rv = laidOut(a.getWindow().getDecorView());
    assertEquals(1, rv.getAdapter().getItemCount());
    assertEquals("Big battery", text(rv, 0, R.id.inverterName));

    // On this screen the add button still opens the inverter form, with "inv".
    a.findViewById(R.id.addProduct).performClick();
    Intent add = next(a);
    assertEquals(".activity.AddInverterActivity", add.getComponent().getShortClassName());
    assertEquals("inv", add.getStringExtra("invbatproduct"));
  }

  @Test
  public void myInvertersAndBatteriesPagesListEachKind() {
    signIn("ls-my@x.in", false);
    own("ls-my@x.in", "LSMI-1", "Hall inverter", "I");
    own("ls-my@x.in", "LSMB-1", "Hall battery", "B");
    MyInverterBatteryActivity a = start(MyInverterBatteryActivity.class, "sminv/getProductDetails");
    // Page 0 is inverters and page 1 is batteries, in the fragment manager's order.
    List<Fragment> pages = a.getSupportFragmentManager().getFragments();
    // Settles up to 50 times until the batteries page has rows. The bound stops a page that never
    // loads from hanging the test; the test then fails on the row read instead.
    for (int i = 0; i < 50 && laidOut(pages.get(1).getView()).getAdapter().getItemCount() == 0; i++) {
      TestServer.settle();
    }
    assertEquals("Hall inverter", text(laidOut(pages.get(0).getView()), 0, R.id.inverterName));
    assertEquals("Hall battery", text(laidOut(pages.get(1).getView()), 0, R.id.inverterName));
    TabLayout tabs = a.findViewById(R.id.tabLayout);
    assertEquals("Batteries", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
  }

  @Test
  public void pagesAnsweredAfterTheScreenClosedShowNothing() {
    signIn("ls-gone@x.in", false);
    own("ls-gone@x.in", "LSG-1", "Gone inverter", "I");
    // Counts the requests already received, so that only this test's requests are counted.
    int from = TestServer.API.received.size();
    synchronized (TestServer.API.received) { // a slow network: the answers come once the screen has closed
      Robolectric.buildActivity(MyInverterBatteryActivity.class).setup().pause().stop().destroy();
    }
    TestServer.settle();
    // Both pages sent their call, and settling then handles the late answers with the screen
    // already destroyed.
    assertEquals(2, TestServer.API.received.size() - from);
  }

  @Test
  public void simpleScreensLeadOn() {
    AddThirdPartyBattery third = start(AddThirdPartyBattery.class, new Intent().putExtra("invbatproduct", "inv"), null);
    third.findViewById(R.id.next).performClick();
    Intent your = next(third);
    assertEquals(".activity.YourInverterBattery", your.getComponent().getShortClassName());
    assertEquals("inv", your.getStringExtra("invbatproduct"));
    // start with a null path uses an empty intent, so no extra is passed on.
    third = start(AddThirdPartyBattery.class, null);
    third.findViewById(R.id.next).performClick();
    assertNull(next(third).getStringExtra("invbatproduct"));

    FinishingUp finishing = start(FinishingUp.class, new Intent().putExtra("invbatproduct", "invbat"), null);
    assertEquals("Finishing Up", ((TextView) finishing.findViewById(R.id.headerText)).getText().toString());
    finishing.findViewById(R.id.skipDashboard).performClick();
    assertEquals(".activity.MainActivity", nextName(finishing));

    WifiConfigruation done = start(WifiConfigruation.class, null);
    done.findViewById(R.id.skipfornow).performClick();
    assertEquals(".activity.MainActivity", nextName(done));

    // The notification screen only needs to show its skip button.
    assertNotNull(start(Notification.class, null).findViewById(R.id.skipDashboard));
  }
}
