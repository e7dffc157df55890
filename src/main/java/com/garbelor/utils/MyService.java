/*
 * Started service that, on each start command, reads the stored access token and device id from
 * CustomPreference and sends an asynchronous device status request through APIExecutor. The
 * Retrofit callback checks the body and its status flag, then reads each product's inverter detail
 * and discards the values it reads. START_STICKY asks the system to recreate the service after it
 * is killed, which triggers the request again. Binding is not supported: onBind returns null.
 */
package com.garbelor.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.garbelor.api.APIExecutor;
import com.garbelor.api.ProductDetail;
import com.garbelor.api.StatusMainResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyService extends Service {
    public MyService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start the service, not bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("message ", "in service");
        String passed_mob = CustomPreference.readString(this, CustomPreference.MOBILE_NUMBER, "");
        String passed_email = CustomPreference.readString(this, CustomPreference.EMAIL, "");
        // Both values default to an empty string when nothing is stored, and they are sent as they
        // are.
        String generateaccessToken = CustomPreference.readString(this, CustomPreference.ACCESS_TOKEN, "");
        String productNO = CustomPreference.readString(this, CustomPreference.DEVICE_ID, "");
        inverterStatustApi(generateaccessToken,productNO);
        // After a kill, the system may restart the service with a null intent. onStartCommand does
        // not read the intent, so that case runs the same request.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {

    }
    private void inverterStatustApi(final String generateaccessToken, String productNO) {

        Call<StatusMainResponse> result = APIExecutor.getApiService().statusDevice(generateaccessToken,productNO);

        System.out.println("API url ---" + result.request().url());
        // enqueue runs the call off the calling thread. On Android, Retrofit delivers these
        // callbacks on the main thread.
        result.enqueue(new Callback<StatusMainResponse>() {

            @Override
            public void onResponse(Call<StatusMainResponse> call, Response<StatusMainResponse> response) {

                // body() is null for non-2xx responses, and those responses are ignored without
                // logging.
                if (response.body()!= null) {
                    Log.e("Status_apii", "STATUS_apii == ");

                   StatusMainResponse  statusMainResponse = response.body();
                    Log.e("statusaaa", String.valueOf(statusMainResponse.getStatus()));
                    if (statusMainResponse.getStatus()) {

                        List<ProductDetail> productDetails = statusMainResponse.getProductDetails();
                        for (int i = 0; i < productDetails.size(); i++) {
                           productDetails.get(i).getInverterDetail();

                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<StatusMainResponse> call, Throwable t) {

                // Network errors and response conversion failures are only logged.
                Log.e("error msg", String.valueOf(t.getMessage()));

            }
        });

    }
}
