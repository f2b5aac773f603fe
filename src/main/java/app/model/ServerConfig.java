/*
 * Builds the service endpoint URLs from a few base addresses: each derived URL is a base plus a
 * path segment such as region/ or order/, taken from the pre or the normal base according to
 * USE_PRE_ENVIRONMENT. The derived strings are computed once, so updateEndpoints must run again
 * whenever a base changes; the constructor and useReleaseUrls both do this. The kick-scooter URL
 * also depends on the device serial number read through ServiceLocator.
 */
package app.model;

import android.content.Context;

public class ServerConfig {
    public String apiUrl= "https://en-api.service.example/v1/";

    public String preApiUrl = "https://pre-api.service.example/v1/";
    public String vehicleUrl = "https://vehicle.service.example/";
    public String preVehicleUrl = "https://pre-vehicle.service.example/";
    public String preReleaseUrl = "https://pre-release.service.example/v1/";
    public String clientIndexUrl = "https://client.service.example/client/index.ashx";
    public String preClientUrl = "https://pre-client.service.example/client";
    /**
     * Fixed at false, so every choice in updateEndpoints and getApiUrl takes the non-pre branch.
     */
    public static final Boolean USE_PRE_ENVIRONMENT = false;
    public static int version= 0;
    /** 1 when the user signed in with an e-mail address, 0 with a phone number. */
    public static int loginType = 0;
    public String regionUrl = "";
    public String paymentUrl = "";
    public String prePaymentUrl = "https://pre-payment.service.example/index.ashx";
    public String paymentIndexUrl = "https://payment.service.example/index.ashx";
    public String accountUrl = "";
    public String loggerUrl = "";
    public String scooterUrl = "";
    public String clientUrl = "";
    public String orderUrl = "";

    public String vehicleEndpoint = "";
    public String vehicleUrlPrimary = "";
    public String vehicleUrlSecondary = "";
    public String kickScooterUrl = "";
    public String ebikeUrl = "";


    /**
     * ServiceLocator.init() must have run first, because updateEndpoints reads
     * ServiceLocator.deviceConfig.serialNumber and throws NullPointerException if deviceConfig is
     * still null.
     */
    public ServerConfig(Context context) {
        getApiUrl();

        updateEndpoints();
    }

    public void useReleaseUrls(){
        apiUrl = preReleaseUrl;
        clientIndexUrl = preClientUrl;
        updateEndpoints();
    }
    public final void updateEndpoints() {
        vehicleEndpoint = USE_PRE_ENVIRONMENT? preVehicleUrl+"vehicle/":vehicleUrl+"vehicle/";

        regionUrl = USE_PRE_ENVIRONMENT? preApiUrl+"region/":apiUrl+"region/";

        paymentUrl = USE_PRE_ENVIRONMENT? prePaymentUrl: paymentIndexUrl;

        accountUrl= USE_PRE_ENVIRONMENT? preApiUrl+"account/":apiUrl+"account/";

        loggerUrl = USE_PRE_ENVIRONMENT? preApiUrl+"logger/":apiUrl+"logger/";

        scooterUrl = USE_PRE_ENVIRONMENT? preApiUrl+"scooter/":apiUrl+"scooter/";

        clientUrl = USE_PRE_ENVIRONMENT? preApiUrl+"client/":apiUrl+"client/";

        orderUrl= USE_PRE_ENVIRONMENT? preApiUrl+"order/":apiUrl+"order/";

        vehicleUrlPrimary = USE_PRE_ENVIRONMENT? preVehicleUrl+"vehicle/":vehicleUrl+"vehicle/";

        vehicleUrlSecondary = USE_PRE_ENVIRONMENT? preVehicleUrl+"vehicle/":vehicleUrl+"vehicle/";

        // A case-insensitive match on the serial number picks a fixed vehicle URL instead of the
        // e_kickscooter path.
        if(USE_PRE_ENVIRONMENT){
            kickScooterUrl =preApiUrl+"e_kickscooter/";
        }else if(ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("straik")){
            kickScooterUrl ="https://pre-vehicle.service.example/vehicle/";
        }else{
            kickScooterUrl=apiUrl+"e_kickscooter/";
        }

        ebikeUrl = USE_PRE_ENVIRONMENT? preApiUrl+"ebike/":apiUrl+"ebike/";
    }

    public String getApiUrl(){
        if(USE_PRE_ENVIRONMENT){
            return preApiUrl;
        }
        return apiUrl;
    }
}
