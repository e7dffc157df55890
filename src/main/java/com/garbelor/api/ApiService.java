/*
 * Declares each HTTP call the app makes as a Retrofit method; APIExecutor turns it into a proxy
 * bound to one base URL and a Gson converter. Each method returns a Call that sends nothing until
 * execute or enqueue is called. @FormUrlEncoded methods send their @Field values as a URL-encoded
 * form. @Body objects are written as JSON by Gson, or passed through unchanged when already a
 * MultipartBody. Tokens travel as a form field, an "access_token" header or an "x-access-token"
 * header, depending on the method.
 */
package com.garbelor.api;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import okhttp3.MultipartBody;

/**
 * Several paths differ only by a "sofar/", "sminv/" or "v1/" prefix, such as getAlertsCount,
 * getNewAlerts, updateprice and getInverterDetails. Each prefix names its own path on the server.
 */
public interface ApiService {
    /**
     * Takes no token parameter, so any credential must come from the client, such as the header
     * interceptor in getApiServiceWithHeader.
     */
    @GET("checkCredit")
    Call<SuperUserAlertResponse> alerts();

    @POST("login")
    @FormUrlEncoded
    Call<LoginResponse> loginUser(@Field("email") String email,
                                 @Field("password") String password,
                                 @Field("deviceId") String deviceId
                                 );


    /**
     * subscribe is sent through toString as "true" or "false"; a null value leaves it out.
     */
    @POST("register")
    @FormUrlEncoded
    Call<UserMainResponse> signupUser(@Field("email") String email,
                                     @Field("phone") String phone,
                                     @Field("deviceId") String deviceid,
                                     @Field("latitude") String latitude,
                                     @Field("longitude") String longitude,
                                     @Field("subscribe") Boolean subscribe

                                     );

    @GET("sminv/logout")
    Call<LogoutResponse>logout();


    /**
     * index.php serves several calls, and the entryPoint query value selects which one; createVoc,
     * addProduct, CrmServiceHistory, searchCustomer and createCustomer differ only in that value
     * and in their JSON body.
     */
    @POST("index.php")
    Call<CreateVocResponse> createVoc(@Query("entryPoint")String entryPoint,
                                     @Body CreateVocRequest createVocRequest);



    /**
     * The body goes out as built, with its own multipart boundary as the content type, such as the
     * one AddProductRequest.toMultipart produces. This overloads the form-based addProduct below,
     * so the argument types decide which endpoint is called.
     */
    @POST("index.php")
    Call<AddProductResponse> addProduct(@Query("entryPoint")String entryPoint,
                                       @Body MultipartBody addProductRequest);




    /**
     * Here the token is sent as a form field, not as a header.
     */
    @POST("sminv/getInverterDetails")
    @FormUrlEncoded
    Call<GetProductDetails> getInverterDetails(@Field("access_token") String access_token, @Field("email") String email);









    @POST("index.php")
    Call<CRMServiceHistoryResponse> CrmServiceHistory(@Query("entryPoint")String entryPoint,
                                                     @Body CRMServiceHistoryRequest crmServiceRequest);

    @POST("index.php")
    Call<SearchCustomerResponse> searchCustomer(@Query("entryPoint")String entryPoint,
                                               @Body SearchCustomerRequest searchCustomerRequest);

    @POST("index.php")
    Call<CreateCustomerResponse> createCustomer(@Query("entryPoint")String entryPoint,
                                               @Body CreateCustomerRequest createCustomerRequest);



    @POST("changeMobileorEmail")
    @FormUrlEncoded
    Call<SignUpResponse> changeMobileorEmail(@Field("email") String email,
                                            @Field("phone") String phone,
                                            @Field("userID") String userId);


    @POST("generateOtp")
    @FormUrlEncoded
    Call<OtpResponse> generateOtp(@Field("email") String email);


    @POST("verifyOTP")
    @FormUrlEncoded
    Call<OtpResponse> verifyOtp(@Field("otp") String otp,
                               @Field("email") String email,
                               @Field("password") String password);


    @POST("fetchPincode")
    @FormUrlEncoded
    Call<PincodeResponse> getfetchPincode(@Field("pincode") String pincode);


    @POST("getS3BucketDetails")
    @FormUrlEncoded
    Call<GetAWScredentialMain> getawsCredential(@Field("id") String id);


    @POST("sofar/createServiceReq")
    Call<CreateServiceRequestResponse> createServiceRequest(@Header("x-access-token")String access_token,
                                                           @Body CreateServiceRequest createServiceRequest);

    @POST("sofar/getservicereq")
    Call<ServiceHistoryResponse> getServiceHistoryList(@Header("x-access-token")String access_token,
                                                      @Body ServiceHistoryRequest serviceHistoryRequest);

    @Multipart
    @POST("uploadDp")
    Call<UploadDpResponse> uploadProfile(@Part MultipartBody.Part profileImage,
                                        @Part MultipartBody.Part mobile);



    /**
     * img is a plain text field, so this call uploads no image data.
     */
    @POST("addProfile")
    @FormUrlEncoded
    Call<CreateProfileResponse> createProfile(@Field("img") String img,
                                             @Field("name") String name,
                                             @Field("address") String address,
                                             @Field("email") String email,
                                             @Field("city") String city,
                                             @Field("state") String state,
                                             @Field("pincode") String pincode);


    @POST("getProfileDetails")
    @FormUrlEncoded
    Call<ProfileDetailResponseMain> getProfileDetails(@Field("email") String email);

    @POST("DeleteUserProfile")
    @FormUrlEncoded
    Call<DeleteUserProfile> deleteUserProfile(@Field("phone") String phone);



    @POST("sofar/getAlertsCount")
    Call<SolarAlertCountResponse>getAlertCount(@Header("x-access-token")String access_token,
                                              @Body SolarAlertRequest solarAlertRequest);



    /**
     * This method and changeUnitRateSofar both send a ChangeUnitRateSofarRequest under the
     * "access_token" header and differ only in path; changeUnitRate uses another request type and
     * the "x-access-token" header.
     */
    @POST("updateCapacity")
    Call<ChangeUnitrateResponse> changeCapacitySofar(@Header("access_token")String access_token,
                                                @Body ChangeUnitRateSofarRequest changeUnitRateSofarRequest);


    @POST("updateprice")
    Call<ChangeUnitrateResponse> changeUnitRateSofar(@Header("access_token")String access_token,
                                                @Body ChangeUnitRateSofarRequest changeUnitRateSofarRequest);

    @POST("sofar/updateprice")
    Call<ChangeUnitrateResponse> changeUnitRate(@Header("x-access-token")String access_token,
                                               @Body ChangeUnitRateRequest changeUnitRateRequest);


    @POST("getAlertsCount")
    Call<SolarAlertCountResponse>getSofarAlertCount(@Header("x-access-token")String access_token,
                                                   @Body SolarAlertRequest solarAlertRequest);


    @POST("getNewAlerts")
    Call<SolarAlertResponse>getSofarInverterAlerts(@Header("x-access-token")String access_token,
                                                   @Body SolarAlertRequest solarAlertRequest);

    @POST("sofar/getNewAlerts")
    Call<SolarAlertResponse>getSolarInverterAlerts(@Header("x-access-token")String access_token,
                                                  @Body SolarAlertRequest solarAlertRequest);

    @POST("sofar/getDevice")
    Call<SolarDevice>getSolarInverterDevice(@Header("x-access-token")String access_token,
                                           @Body SolarInverterGetDevice solarInverterGetDevice);


    @POST("sofar/getWeatherData")
    Call<WeatherDataResponse>getWeatherData(@Header("x-access-token")String access_token, @Body WeatherDataRequest weatherDataRequest);

    @POST("sofar/getInverterPower")
    Call<SolarInverterData>getSolarInverterPower(@Header("x-access-token")String access_token, @Body SolarInverterDetails solarInverterDetails);


    /**
     * Uses the same WifiDeviceRequest body as getWifiInverterPower; the header here is
     * "access_token", not "x-access-token".
     */
    @POST("sminv/getDevice")
    Call<WifiDeviceResponse>getWifiDevice(@Header("access_token")String access_token, @Body WifiDeviceRequest wifiDeviceRequest);


    @POST("v1/getpower")
    Call<WifiInverterPowerResponse>getWifiInverterPower(@Header("access_token")String access_token, @Body WifiDeviceRequest wifiDeviceRequest);


    /**
     * Both chart paths take a SolarInverterDetails body, the same type getSolarInverterPower
     * sends, and both parse into SolarInverterChartData.
     */
    @POST("sofar/getAllChartData")
    Call<SolarInverterChartData>getSolarInverterPowerChartData(@Header("x-access-token")String access_token, @Body SolarInverterDetails solarInverterDetails);

    @POST("v1/getchartdata")
    Call<SolarInverterChartData>getSofarPowerChartData(@Header("x-access-token")String access_token, @Body SolarInverterDetails solarInverterDetails);




    /**
     * The return type comes from com.garbelor.servicefirebase and is written in full because
     * it is not imported.
     */
    @POST("saveDeviceInfo")
    @FormUrlEncoded
    Call<com.garbelor.servicefirebase.PostDeviceInfo> postDeviceInfo(@Field("projectName") String projectName,
                                       @Field("deviceId") String deviceId,
                                       @Field("key") String key);

    /**
     * Sends only the JSON body, with no token parameter; the reply maps onto AllChartDataResponse.
     */
    @POST("v1/getallchartdata")
    Call<AllChartDataResponse>getAllChartData(@Body ChartDataRequest chartDataRequest);


    /**
     * The reply parses into AllPowerDataResponse, whose data field holds the totals as
     * AllPowerData.
     */
    @POST("v1/getallpowerdata")
    @FormUrlEncoded
    Call<AllPowerDataResponse> getAllPowerData(@Field("access_token") String access_token, @Field("user_type") String userType);


    /**
     * All thirteen parameters are Strings, so swapped arguments still compile, and the server
     * tells them apart only by field name; city comes before email here, the reverse of
     * createProfile.
     */
    @POST("sminv/addUserProfile")
    @FormUrlEncoded
    Call<CreateProfileResponse> createNewProfile(@Field("access_token") String access_token,
                                                @Field("name") String name,
                                                @Field("address") String address,
                                                @Field("city") String city,
                                                @Field("email") String email,
                                                @Field("state") String state,
                                                @Field("pincode") String pincode,
                                                @Field("plant_type") String plant_type,
                                                @Field("property_type") String property_type,
                                                @Field("plant_capacity") String plant_capacity,
                                                @Field("product_no") String product_no,
                                                @Field("latitude") String latitude,
                                                @Field("longitude") String longitude);

    @POST("sminv/getProductDetails")
    @FormUrlEncoded
    Call<GetProductDetails> getProductDetails(@Field("access_token") String access_token);

    /**
     * The reply type GetDeviceTypeResponse is also what deLinkDevice returns.
     */
    @POST("getDeviceType")
    @FormUrlEncoded
    Call<GetDeviceTypeResponse> getDeviceType(@Field("access_token") String access_token, @Field("serialNumber") String serialNumber);



    /**
     * Sends the product type with the old and new serial numbers, and passes no token.
     */
    @POST("updateSerialNumber")
    @FormUrlEncoded
    Call<GetDeviceTypeResponse> deLinkDevice(@Field("productType") String productType, @Field("old_serialNumber") String old_serialNumber, @Field("new_serialNumber") String new_serialNumber);


    @POST("sminv/resetPassword")
    @FormUrlEncoded
    Call<ChangePasswordResponse> changePassword(@Field("access_token") String access_token,
                                               @Field("oldpassword") String oldpassword,
                                               @Field("newpassword") String newpassword);

    /**
     * product_no alone identifies the device; there is no token parameter.
     */
    @POST("sminv/AdminRemoveDevice")
    @FormUrlEncoded
    Call<DeleteDeviceResponse> deleteDevice(@Field("product_no") String product_no);


    /**
     * The reply is parsed as LogoutResponse, the same type the form-based addProduct returns.
     */
    @POST("sminv/deviceCommand")
    @FormUrlEncoded
    Call<LogoutResponse> commandDevice(@Field("access_token") String access_token, @Field("device_id") String device_id, @Field("cmd_param") String cmd_param, @Field("cmd") String cmd);


    /**
     * statusDevice, hourlyPowercutData and powerCutSummary send the same token and product_id
     * fields, and all three parse into StatusMainResponse.
     */
    @POST("sminv/getdeviceStatus")
    @FormUrlEncoded
    Call<StatusMainResponse> statusDevice(@Field("access_token") String access_token, @Field("product_id") String product_id);



    @POST("sminv/addProduct")
    @FormUrlEncoded
    Call<LogoutResponse> addProduct(@Field("access_token") String access_token,
                                   @Field("product_no") String product_no,
                                   @Field("product_name") String product_name,
                                   @Field("product_type") String product_type,
                                   @Field("latitude") String latitude,
                                   @Field("longitude") String longitude,
                                   @Field("inv_serial_number") String inv_serial_number);


    @POST("sminv/getHourlyPowercutData")
    @FormUrlEncoded
    Call<StatusMainResponse> hourlyPowercutData(@Field("access_token") String access_token, @Field("product_id") String product_id);

    @POST("powerCutStatus")
    @FormUrlEncoded
    Call<StatusMainResponse> powerCutSummary(@Field("access_token") String access_token, @Field("product_id") String product_id);



    @POST("sminv/getSettings")
    @FormUrlEncoded
    Call<GetSettingsRespo> getSettings(@Field("access_token") String access_token);

    @POST("sminv/setSettings")
    @FormUrlEncoded
    Call<SetSettingsRespo> setSettings(@Field("access_token") String access_token, @Field("AppNotifications") String AppNotifications);



    /**
     * pageno is sent as its decimal text; a null search or filter is left out of the form.
     */
    @POST("v1/sminv/getInverterDetails")
    @FormUrlEncoded
    Call<GetMasterDeviceListResponse> getMasterDeviceList(@Field("access_token") String access_token, @Field("user_type") String user_type, @Field("pageno") int pageno, @Field("search") String search, @Field("filter") String filter);

    /**
     * Sends the same five fields as getMasterDeviceList, to another path, with
     * SuperUserInverterResponse as the reply.
     */
    @POST("v1/sminv/getDeviceList")
    @FormUrlEncoded
    Call<SuperUserInverterResponse> getSuperUserInverterDetails(@Field("access_token") String access_token, @Field("user_type") String user_type, @Field("pageno") int pageno, @Field("search") String search, @Field("filter") String filter);

}
