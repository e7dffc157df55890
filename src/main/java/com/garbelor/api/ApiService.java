package com.garbelor.api;

import oe.b_2;

import qe.a_2;
import qe.c_2;
import qe.e_2;
import qe.f_2;
import qe.i_2;
import qe.l_2;
import qe.o_2;
import qe.q_2;
import qe.t_2;

import xd.w_2;

/**
 * Several paths differ only by a "sofar/", "sminv/" or "v1/" prefix, such as getAlertsCount,
 * getNewAlerts, updateprice and getInverterDetails. These are separate paths, so keep each prefix
 * exactly as written.
 */
public interface ApiService {
    @f_2("checkCredit")
    b_2<SuperUserAlertResponse> alerts();

    /**
     * key_ss, key_d and s are sent as "email", "password" and "deviceId".
     */
    @o_2("login")
    @e_2
    b_2<LoginResponse> loginUser(@c_2("email") String key_ss,
                                 @c_2("password") String key_d,
                                 @c_2("deviceId") String s
                                 );


    @o_2("register")
    @e_2
    b_2<UserMainResponse> signupUser(@c_2("email") String email,
                                     @c_2("phone") String phone,
                                     @c_2("deviceId") String deviceid,
                                     @c_2("latitude") String latitude,
                                     @c_2("longitude") String longitude,
                                     @c_2("subscribe") Boolean subscribe

                                     );

    @f_2("sminv/logout")
    b_2<LogoutResponse>logout();


    /**
     * createVoc, addProduct, CrmServiceHistory, searchCustomer and createCustomer all use
     * "index.php". Only the entryPoint value and the body class tell them apart, so callers must
     * pass the entryPoint that matches the body.
     */
    @o_2("index.php")
    b_2<CreateVocResponse> createVoc(@t_2("entryPoint")String entryPoint,
                                     @a_2 CreateVocRequest createVocRequest);



    /**
     * This overloads the form-based addProduct further down. The argument types decide which path
     * is used.
     */
    @o_2("index.php")
    b_2<AddProductResponse> addProduct(@t_2("entryPoint")String entryPoint,
                                       @a_2 AddProductRequest addProductRequest);




    /**
     * Same return type as getProductDetails, but this one also sends email.
     * "v1/sminv/getInverterDetails", used by getMasterDeviceList, is a different path.
     */
    @o_2("sminv/getInverterDetails")
    @e_2
    b_2<GetProductDetails> getInverterDetails(@c_2("access_token") String access_token, @c_2("email") String email);









    @o_2("index.php")
    b_2<CRMServiceHistoryResponse> CrmServiceHistory(@t_2("entryPoint")String entryPoint,
                                                     @a_2 CRMServiceHistoryRequest crmServiceRequest);

    @o_2("index.php")
    b_2<SearchCustomerResponse> searchCustomer(@t_2("entryPoint")String entryPoint,
                                               @a_2 SearchCustomerRequest searchCustomerRequest);

    @o_2("index.php")
    b_2<CreateCustomerResponse> createCustomer(@t_2("entryPoint")String entryPoint,
                                               @a_2 CreateCustomerRequest createCustomerRequest);



    /**
     * The key is "userID" with a capital ID, unlike the underscore keys used elsewhere.
     */
    @o_2("changeMobileorEmail")
    @e_2
    b_2<SignUpResponse> changeMobileorEmail(@c_2("email") String email,
                                            @c_2("phone") String phone,
                                            @c_2("userID") String userId);


    @o_2("generateOtp")
    @e_2
    b_2<OtpResponse> generateOtp(@c_2("email") String email);


    @o_2("verifyOTP")
    @e_2
    b_2<OtpResponse> verifyOtp(@c_2("otp") String otp,
                               @c_2("email") String email,
                               @c_2("password") String password);


    @o_2("fetchPincode")
    @e_2
    b_2<PincodeResponse> getfetchPincode(@c_2("pincode") String pincode);


    @o_2("getS3BucketDetails")
    @e_2
    b_2<GetAWScredentialMain> getawsCredential(@c_2("id") String id);


    @o_2("sofar/createServiceReq")
    b_2<CreateServiceRequestResponse> createServiceRequest(@i_2("x-access-token")String access_token,
                                                           @a_2 CreateServiceRequest createServiceRequest);

    @o_2("sofar/getservicereq")
    b_2<ServiceHistoryResponse> getServiceHistoryList(@i_2("x-access-token")String access_token,
                                                      @a_2 ServiceHistoryRequest serviceHistoryRequest);

    @l_2
    @o_2("uploadDp")
    b_2<UploadDpResponse> uploadProfile(@q_2 w_2.c_2 part1,
                                        @q_2 w_2.c_2 part2);



    @o_2("addProfile")
    @e_2
    b_2<CreateProfileResponse> createProfile(@c_2("img") String img,
                                             @c_2("name") String name,
                                             @c_2("address") String address,
                                             @c_2("email") String email,
                                             @c_2("city") String city,
                                             @c_2("state") String state,
                                             @c_2("pincode") String pincode);


    @o_2("getProfileDetails")
    @e_2
    b_2<ProfileDetailResponseMain> getProfileDetails(@c_2("email") String email);

    /**
     * The argument is sent as "phone" despite being named userID.
     */
    @o_2("DeleteUserProfile")
    @e_2
    b_2<DeleteUserProfile> deleteUserProfile(@c_2("phone") String userID);



    @o_2("sofar/getAlertsCount")
    b_2<SolarAlertCountResponse>getAlertCount(@i_2("x-access-token")String access_token,
                                              @a_2 SolarAlertRequest createCustomerRequest);



    /**
     * changeCapacitySofar and changeUnitRateSofar take the same body type and token name but use
     * different paths.
     */
    @o_2("updateCapacity")
    b_2<ChangeUnitrateResponse> changeCapacitySofar(@i_2("access_token")String access_token,
                                                @a_2 ChangeUnitRateSofarRequest changeUnitRateSofarRequest);


    @o_2("updateprice")
    b_2<ChangeUnitrateResponse> changeUnitRateSofar(@i_2("access_token")String access_token,
                                                @a_2 ChangeUnitRateSofarRequest changeUnitRateSofarRequest);

    @o_2("sofar/updateprice")
    b_2<ChangeUnitrateResponse> changeUnitRate(@i_2("x-access-token")String access_token,
                                               @a_2 ChangeUnitRateRequest changeUnitRateRequest);


    @o_2("getAlertsCount")
    b_2<SolarAlertCountResponse>getSofarAlertCount(@i_2("x-access-token")String access_token,
                                                   @a_2 SolarAlertRequest getDeviceTypeRequest);


    @o_2("getNewAlerts")
    b_2<SolarAlertResponse>getSofarInverterAlerts(@i_2("x-access-token")String access_token,
                                                   @a_2 SolarAlertRequest getDeviceTypeRequest);

    @o_2("sofar/getNewAlerts")
    b_2<SolarAlertResponse>getSolarInverterAlerts(@i_2("x-access-token")String access_token,
                                                  @a_2 SolarAlertRequest getDeviceTypeRequest);

    @o_2("sofar/getDevice")
    b_2<SolarDevice>getSolarInverterDevice(@i_2("x-access-token")String access_token,
                                           @a_2 SolarInverterGetDevice solarInverterGetDevice);


    @o_2("sofar/getWeatherData")
    b_2<WeatherDataResponse>getWeatherData(@i_2("x-access-token")String access_token, @a_2 WeatherDataRequest weatherDataRequest);

    @o_2("sofar/getInverterPower")
    b_2<SolarInverterData>getSolarInverterPower(@i_2("x-access-token")String access_token, @a_2 SolarInverterDetails solarInverterDetails);


    /**
     * getWifiDevice and getWifiInverterPower take the same WifiDeviceRequest, with the token under
     * "access_token".
     */
    @o_2("sminv/getDevice")
    b_2<WifiDeviceResponse>getWifiDevice(@i_2("access_token")String access_token, @a_2 WifiDeviceRequest wifiDeviceRequest);


    @o_2("v1/getpower")
    b_2<WifiInverterPowerResponse>getWifiInverterPower(@i_2("access_token")String access_token, @a_2 WifiDeviceRequest wifiDeviceRequest);


    /**
     * Same parameter and return types as getSofarPowerChartData, but a different path.
     */
    @o_2("sofar/getAllChartData")
    b_2<SolarInverterChartData>getSolarInverterPowerChartData(@i_2("x-access-token")String access_token, @a_2 SolarInverterDetails solarInverterDetails);

    @o_2("v1/getchartdata")
    b_2<SolarInverterChartData>getSofarPowerChartData(@i_2("x-access-token")String access_token, @a_2 SolarInverterDetails solarInverterDetails);




    /**
     * The return type comes from com.garbelor.servicefirebase and is written in full because
     * it is not imported.
     */
    @o_2("saveDeviceInfo")
    @e_2
    b_2<com.garbelor.servicefirebase.PostDeviceInfo> postDeviceInfo(@c_2("projectName") String projectName,
                                       @c_2("deviceId") String deviceId,
                                       @c_2("key") String key);

    /**
     * Takes no token parameter, unlike the other chart and power calls.
     */
    @o_2("v1/getallchartdata")
    b_2<AllChartDataResponse>getAllChartData(@a_2 ChartDataRequest chartDataRequest);


    @o_2("v1/getallpowerdata")
    @e_2
    b_2<AllPowerDataResponse> getAllPowerData(@c_2("access_token") String access_token, @c_2("user_type") String userType);


    /**
     * city comes before email here, the reverse of createProfile. Every parameter is a String, so
     * a swapped pair compiles.
     */
    @o_2("sminv/addUserProfile")
    @e_2
    b_2<CreateProfileResponse> createNewProfile(@c_2("access_token") String access_token,
                                                @c_2("name") String name,
                                                @c_2("address") String address,
                                                @c_2("city") String city,
                                                @c_2("email") String email,
                                                @c_2("state") String state,
                                                @c_2("pincode") String pincode,
                                                @c_2("plant_type") String plant_type,
                                                @c_2("property_type") String property_type,
                                                @c_2("plant_capacity") String plant_capacity,
                                                @c_2("product_no") String product_no,
                                                @c_2("latitude") String latitude,
                                                @c_2("longitude") String longitude);

    @o_2("sminv/getProductDetails")
    @e_2
    b_2<GetProductDetails> getProductDetails(@c_2("access_token") String access_token);

    @o_2("getDeviceType")
    @e_2
    b_2<GetDeviceTypeResponse> getDeviceType(@c_2("access_token") String access_token, @c_2("serialNumber") String serialNumber);



    /**
     * Sends the old and new serial numbers to "updateSerialNumber" and reuses
     * GetDeviceTypeResponse.
     */
    @o_2("updateSerialNumber")
    @e_2
    b_2<GetDeviceTypeResponse> deLinkDevice(@c_2("productType") String productType, @c_2("old_serialNumber") String old_serialNumber, @c_2("new_serialNumber") String new_serialNumber);


    @o_2("sminv/resetPassword")
    @e_2
    b_2<ChangePasswordResponse> changePassword(@c_2("access_token") String access_token,
                                               @c_2("oldpassword") String oldpassword,
                                               @c_2("newpassword") String newpassword);

    /**
     * The product_id argument is sent as "product_no".
     */
    @o_2("sminv/AdminRemoveDevice")
    @e_2
    b_2<DeleteDeviceResponse> deleteDevice(@c_2("product_no") String product_id);


    /**
     * commandDevice, logout and the form-based addProduct all return LogoutResponse.
     */
    @o_2("sminv/deviceCommand")
    @e_2
    b_2<LogoutResponse> commandDevice(@c_2("access_token") String access_token, @c_2("device_id") String device_id, @c_2("cmd_param") String cmd_param, @c_2("cmd") String cmd);


    @o_2("sminv/getdeviceStatus")
    @e_2
    b_2<StatusMainResponse> statusDevice(@c_2("access_token") String access_token, @c_2("product_id") String product_id);



    @o_2("sminv/addProduct")
    @e_2
    b_2<LogoutResponse> addProduct(@c_2("access_token") String access_token,
                                   @c_2("product_no") String product_no,
                                   @c_2("product_name") String product_name,
                                   @c_2("product_type") String product_type,
                                   @c_2("latitude") String latitude,
                                   @c_2("longitude") String longitude,
                                   @c_2("inv_serial_number") String inv_serial_number);


    /**
     * statusDevice, hourlyPowercutData and powerCutSummary all return StatusMainResponse.
     * powerCutSummary's path has no "sminv/" prefix.
     */
    @o_2("sminv/getHourlyPowercutData")
    @e_2
    b_2<StatusMainResponse> hourlyPowercutData(@c_2("access_token") String access_token, @c_2("product_id") String product_id);

    @o_2("powerCutStatus")
    @e_2
    b_2<StatusMainResponse> powerCutSummary(@c_2("access_token") String access_token, @c_2("product_id") String product_id);



    @o_2("sminv/getSettings")
    @e_2
    b_2<GetSettingsRespo> getSettings(@c_2("access_token") String access_token);

    @o_2("sminv/setSettings")
    @e_2
    b_2<SetSettingsRespo> setSettings(@c_2("access_token") String access_token, @c_2("AppNotifications") String AppNotifications);



    /**
     * pageno is an int, while search and filter are Strings passed as given.
     */
    @o_2("v1/sminv/getInverterDetails")
    @e_2
    b_2<GetMasterDeviceListResponse> getMasterDeviceList(@c_2("access_token") String access_token, @c_2("user_type") String user_type, @c_2("pageno") int pageno, @c_2("search") String search, @c_2("filter") String filter);

    @o_2("v1/sminv/getDeviceList")
    @e_2
    b_2<SuperUserInverterResponse> getSuperUserInverterDetails(@c_2("access_token") String access_token, @c_2("user_type") String user_type, @c_2("pageno") int pageno, @c_2("search") String search, @c_2("filter") String filter);

}
