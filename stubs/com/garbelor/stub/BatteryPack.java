// Stand-in for a service engineer's Bluetooth LE battery pack (its BMS), which is not here. Under
// Robolectric's Bluetooth shadows it shows up in the phone's LE scan under its "BMS…" name and,
// when the app connects, serves the pack's GATT service (the UUIDs of BluetoothLeService): each
// command written to it ("BMS=01~" ...) is answered with a BluetoothData JSON built from the pack
// state kept here, closed by "~" and sent in notifications of at most 20 bytes.
package com.garbelor.stub;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.garbelor.serviceengineer.constants.AppConstants;
import com.garbelor.serviceengineer.view.BluetoothLeService;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

/**
 * Keeps a fake pack's readings in public lists that a test can change before the app asks. inRange
 * gives the pack a name, adds it to the shadowed LE scanner and hooks accept into the device's
 * GATT connection. accept wraps the app's own GATT callback so that every command write is first
 * passed on to the app, then recorded in received and answered through answerTo. Each answer is
 * posted to the main looper as its own notification, so a 45-byte JSON plus "~" arrives as 20, 20
 * and 6 bytes. outOfRange drops the scan result again, so only later scans miss the pack.
 */
public class BatteryPack {
    private static final int CHUNK = 20;

    public final BluetoothDevice device;
    public String productNo = "GB-LFP-48100-0001";
    public String lastDate = "01-08-2026 10:30";
    /** 0 SOC %, 1 voltage state, 2 max temp °C, 3 current mA, 4 alarm bits, 5 SOH %, 6 cycles, 7-9 FETs. */
    public List<String> status = list("85", "Normal", "31", "12500", "0", "98", "152", "1", "1", "0");
    public final List<Integer> cellMv = new ArrayList<>();
    public final List<Integer> tempC = new ArrayList<>(Arrays.asList(28, 29, 31, 30));
    /** Index map: inventory fragments-api.md §1b. */
    public List<String> config = list("2500", "2800", "3650", "3550", "300", "150", "30", "3400", "56800", "2000",
            "100", "0", "0", "20", "40000", "44800", "58400", "56800", "50000", "45000", "100000", "90000",
            "0", "5", "55", "50", "-20", "-10", "60", "55", "85", "16", "4", "1000", "1", "1", "0", "10", "2", "30", "80");
    public List<String> warranty = list("17", "1", "2", "0", "1", "0", "3", "1", "2", "4", "0", "5120", "4870",
            "10240", "9730", "820", "1460", "0", "1", "12", "340", "1520", "980", "210", "14", "2", "0", "0");
    public List<String> log = list("01-08-2026 09:12 Charge Over Temp Protection");
    /** Every command the app wrote, in order. */
    public final List<String> received = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private ScanResult advertisement;

    private BatteryPack(BluetoothDevice device) {
        this.device = device;
        for (int i = 0; i < 16; i++) {
            cellMv.add(3300 + i);
        }
    }

    private static List<String> list(String... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    /** Puts a pack with this name and address in range of the phone; Bluetooth must be on. */
    public static BatteryPack inRange(String name, String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
        shadowDevice.setName(name);
        BatteryPack pack = new BatteryPack(device);
        shadowDevice.setGattConnectionInterceptor(pack::accept);
        pack.advertisement = new ScanResult(device, null, -60, 0L);
        pack.scanner().addScanResult(pack.advertisement);
        return pack;
    }

    /** Switched off or out of range: later scans no longer find it. */
    public void outOfRange() throws ReflectiveOperationException {
        Field results = ShadowBluetoothLeScanner.class.getDeclaredField("scanResults");
        results.setAccessible(true);
        ((Collection<?>) results.get(scanner())).remove(advertisement);
    }

    private ShadowBluetoothLeScanner scanner() {
        return Shadow.extract(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
    }

    /** A phone connects: offer the service, then bring the link up a moment later. */
    private void accept(BluetoothGatt gatt) {
        ShadowBluetoothGatt link = Shadow.extract(gatt);
        BluetoothGattService service = new BluetoothGattService(BluetoothLeService.SERVICE_UUID,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic commands = new BluetoothGattCharacteristic(BluetoothLeService.COMMAND_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic answers = new BluetoothGattCharacteristic(BluetoothLeService.ANSWER_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        answers.addDescriptor(new BluetoothGattDescriptor(BluetoothLeService.CLIENT_CHARACTERISTIC_CONFIG,
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(commands);
        service.addCharacteristic(answers);
        link.addDiscoverableService(service);
        link.allowCharacteristicNotification(answers);

        BluetoothGattCallback app = link.getGattCallback();
        link.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                app.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                app.onCharacteristicWrite(g, c, status);
                String command = new String(c.getValue(), StandardCharsets.UTF_8);
                received.add(command);
                String answer = answerTo(command);
                if (answer == null) {
                    return;
                }
                byte[] bytes = (answer + "~").getBytes(StandardCharsets.UTF_8);
                for (int i = 0; i < bytes.length; i += CHUNK) {
                    byte[] chunk = Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + CHUNK));
                    main.post(() -> {
                        answers.setValue(chunk);
                        app.onCharacteristicChanged(g, answers, chunk);
                    });
                }
            }
        });
        main.post(gatt::connect);
    }

    /** The JSON answer to a command, from the pack's state; null for a command it does not know. */
    private String answerTo(String command) {
        Map<String, Object> answer = new LinkedHashMap<>();
        if (AppConstants.VOLTAGE_COMMAND.equals(command)) {
            List<String> data = new ArrayList<>();
            data.add(String.valueOf(cellMv.size()));
            for (Integer mv : cellMv) {
                data.add(String.valueOf(mv));
            }
            data.add(String.valueOf(tempC.size()));
            for (Integer c : tempC) {
                data.add(String.valueOf(c));
            }
            answer.put("productNo", productNo);
            answer.put("lastDate", lastDate);
            answer.put("status", status);
            answer.put("data", data);
        } else if (AppConstants.LOG_DATA.equals(command)) {
            answer.put("log", log);
        } else if (AppConstants.WARRANTY_COMMAND.equals(command)) {
            answer.put("warranty", warranty);
        } else if (AppConstants.CONFIG_COMMAND.equals(command)) {
            answer.put("config", config);
        } else {
            return null;
        }
        return new Gson().toJson(answer);
    }
}
