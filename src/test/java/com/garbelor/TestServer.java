/*
 * Gives every test the same API server instance and a way to wait until the app's network work is
 * done. settle idles the main looper again and again. It counts a round as quiet only when the
 * server, OkHttp's threads and the looper all show nothing pending.
 */
package com.garbelor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.garbelor.stub.ApiServer;
import java.io.IOException;
import org.robolectric.shadows.ShadowLooper;
import retrofit2.Retrofit;

/** The stub API server of the test JVM, and a wait for the app's calls to it. */
public final class TestServer {
  public static final ApiServer API;

  static {
    try {
      API = ApiServer.shared();
    } catch (IOException e) {
      // A startup failure becomes ExceptionInInitializerError, so every test that touches
      // TestServer fails when the class loads.
      throw new ExceptionInInitializerError(e);
    }
    // Retrofit picks its platform once: as on a device, callbacks then run on the main looper
    String vm = System.getProperty("java.vm.name");
    System.setProperty("java.vm.name", "Dalvik");
    new Retrofit.Builder();
    // The real name is restored, so only Retrofit's cached choice ever sees "Dalvik".
    System.setProperty("java.vm.name", vm);
  }

  private TestServer() {}

  /**
   * True while OkHttp has a call in hand: from the moment the call is handed to a dispatcher
   * thread (runnable, not yet parked) and while it runs (the thread is named after the call's URL).
   */
  private static boolean calling() {
    for (Thread t : Thread.getAllStackTraces().keySet()) {
      String name = t.getName();
      Thread.State state = t.getState();
      // && binds tighter than ||. Any thread named "OkHttp http" counts whatever its state, while
      // a Dispatcher thread counts only when it is not parked or terminated.
      if (name.startsWith("OkHttp http") || name.startsWith("OkHttp Dispatcher")
          && state != Thread.State.WAITING && state != Thread.State.TIMED_WAITING && state != Thread.State.TERMINATED) {
        return true;
      }
    }
    return false;
  }

  /** Runs the main looper until the app's calls are answered and their callbacks have run. */
  public static void settle() {
    long end = System.currentTimeMillis() + 10_000;
    // Settling needs five quiet rounds in a row, about 100 ms with the 20 ms sleeps, and gives up
    // after 10 s without failing; any busy round resets the count to 0.
    for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < end; ) {
      ShadowLooper.idleMainLooper();
      quiet = API.busy() || calling() || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }
}
