/*
 * Connects the app to the Zendesk support SDK: it sets the help desk identity, registers or
 * unregisters the device for push, and turns report data into ticket custom fields plus a readable
 * text summary. The identity is either a JWT read from preferences, when the zendesk_is_jwt
 * resource is true, or an anonymous identity filled from ServiceLocator.identityInfo. Three parse
 * methods map a JSON array of integers to strings through fixed lookup tables, skipping entries
 * that fail. buildTicketFields combines the ParsedData it is given with static state from
 * ServiceLocator and AppSettings.
 */
package app.support.zendesk;

import android.content.Context;
import android.os.Build;

import app.model.AppSettings;
import app.model.ParsedData;
import app.model.ServiceLocator;
import app.util.AndroidUtil;
import app.util.PreferenceUtils;

import com.sharingos.guyoyo.R;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.JwtIdentity;
import zendesk.core.Zendesk;
import zendesk.support.CustomField;

public class ZendeskHelper {

    public static void setZendeskIdentity(Context context) {
        // The boolean resource picks the identity kind at build configuration level, not per user.
        if (AndroidUtil.getBooleanResource(context, R.string.zendesk_is_jwt)) {
            // Reads the stored token; if the key was never saved, the preference default is passed
            // on unchanged to JwtIdentity.
            String zendeskJwtIdentity = (String) PreferenceUtils.getPreference(context,"zendeskJwtIdentity", "");
            JwtIdentity jwtIdentity = new JwtIdentity(zendeskJwtIdentity);
            Zendesk.INSTANCE.setIdentity(jwtIdentity);
        } else {
            // Without identity info the anonymous identity is built with no name or email at all.
            if (ServiceLocator.identityInfo != null ) {
                Identity identity = new AnonymousIdentity.Builder()
                        .withNameIdentifier(String.valueOf(ServiceLocator.identityInfo.userId))
                        .withEmailIdentifier(ServiceLocator.identityInfo.account)
                        .build();
                Zendesk.INSTANCE.setIdentity(identity);
            } else {
                Identity identity = new AnonymousIdentity.Builder().build();
                Zendesk.INSTANCE.setIdentity(identity);
            }
        }

    }

    /** The help desk identity the page hands over (setAkAndUkToNative): a JWT. */
    public static void setJwtIdentity(String jwt) {
        // Sets the identity directly, without checking the zendesk_is_jwt resource that
        // setZendeskIdentity consults.
        Zendesk.INSTANCE.setIdentity(new JwtIdentity(jwt));
    }

    public static void clearZendeskState(Context context, String email) {

    }

    /**
     * Maps each integer in the array to the string at that index of the table below, keeping input
     * order. Valid indexes are 0 to 24, and 0 to 4 all give empty strings. Example: [5, 23, 30]
     * gives ["leftbrakescooter", "on_an_excluded_area"]; 30 is out of bounds, so its exception is
     * printed and that entry is dropped. Several indexes share a string, so the result can hold
     * repeats.
     */
    public static List parseScooterReasons(JSONArray indexs) {
        String[] reasons = {"", "",
                "",
                "",
                "","leftbrakescooter",
                "rightbrakescooter",
                "left_mirrorscooter",
                "right_mirrorscooter",
                "acceleratorscooter",
                "topcasescooter",
                "frontirescooter",
                "reartirescooter",
                "hemletscooter1",
                "seatscooter",
                "kickstandscooter",
                "enginescooter",
                "other6",
                "troublesome",
                "within_a_building",
               "within_a_building",
                "troublesome",
                "troublesome",
                "on_an_excluded_area",
                "other4"};

        // A null array throws here, outside the try, so the caller must pass a non-null array.
        int size = indexs.length();
        ArrayList<String> reason = new ArrayList();
        for (int i = 0; i < size; i++) {
            try {
                // Both a non-integer entry and an out-of-range index land in the catch, so one bad
                // entry never stops the rest of the loop.
                reason.add(reasons[indexs.getInt(i)]);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return reason;
    }

    /**
     * Registration runs through the SDK callback; both callbacks are empty, so neither success nor
     * failure reaches the caller.
     */
    public static void registerPushDevice(String zendeskPushIdentifier) {

                Zendesk.INSTANCE.provider().pushRegistrationProvider().registerWithDeviceIdentifier(zendeskPushIdentifier, new ZendeskCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                    }
                });

    }

    /**
     * Same lookup as parseScooterReasons with a bike table: valid indexes are 0 to 20 and 0 gives
     * an empty string. Example: [1, 10] gives ["locked_but_still_charging", "brakes"]; an index of
     * 21 or more, or a non-integer entry, is printed and skipped.
     */
    public static List parseBikeReasons(JSONArray indexs) {
        String[] reasons = {"", "locked_but_still_charging",
                "trip_started_on_phone_but_bike_still_locked",
                "unauthorized_lock",
                "other",
                "chain",
                "qr_code",
                "handlebar",
                "bell",
                "pedal",
                "brakes",
                "tires",
                "seat",
                "other3",

                "troublesome",
                "within_a_building",
                "within_a_building",
                "troublesome",
                "troublesome",
                "on_an_excluded_area",
                "other4"};

        int size = indexs.length();
        ArrayList<String> reason = new ArrayList();
        for (int i = 0; i < size; i++) {
            try {
                reason.add(reasons[indexs.getInt(i)]);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return reason;
    }

    /**
     * Same lookup pattern over a 33-entry table, indexes 0 to 32. Some names appear twice at
     * different indexes, for example 9 and 25 both give "lights". Example: [6, 22] gives
     * ["qr_code", "qr_code_kick_scooter"].
     */
    public static List parseIssueTags(JSONArray indexs) {
        //parse errorTags
        String[] tags = new String[]{"", "locked_but_still_charging",
                "trip_started_on_phone_but_bike_still_locked",
                "unauthorized_lock",
                "lock_out_of_order",

                "phone_holder",
                "qr_code",
                "handlebar_cover",
                "bell",
                "lights",
                "accelerator",
                "wheels",
                "mudguard",
                "out_of_battery",
                "suspension",
                "display_screen",

                "park",
                "within_a_private_property",
                "in_a_no_parking_area",
                "on_an_excluded_area",
                "other4",

                "scratches",
                "qr_code_kick_scooter",
                "handlebar_cover",
                "bell_kick_scooter",
                "lights",
                "accelerator",
                "wheels",
                "muduguard",
                "out_of_battery",
                "suspension",
                "display_screen",
                "dent"};

        int size = indexs.length();
        ArrayList<String> errorTags = new ArrayList();
        for (int i = 0; i < size; i++) {
            try {
                errorTags.add(tags[indexs.getInt(i)]);
            } catch (Exception e) {
                e.printStackTrace();

            }

        }
        return errorTags;
    }

    public static void unregisterPushDevice(Context context) {

                    // As with registration, the callbacks are empty, so the unregister result is
                    // not reported.
                    Zendesk.INSTANCE.provider().pushRegistrationProvider().unregisterDevice(new ZendeskCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                        }

                        @Override
                        public void onError(ErrorResponse errorResponse) {

                        }
                    });

    }

    /**
     * Returns the ticket custom fields and appends a readable summary to mDescription, which is
     * added to and never cleared. Requires ServiceLocator.identityInfo, ServiceLocator.deviceConfig,
     * parsedData.type and email to be non-null.
     */
    public static  ArrayList buildTicketFields(ParsedData parsedData,StringBuffer mDescription,String email) {
        // Zero stands for "no location", so a real fix with either coordinate exactly 0 is
        // reported below as unavailable.
        double latitude = 0, longitude = 0;
        if (parsedData.location != null) {
            latitude = parsedData.location.latitude;
            longitude = parsedData.location.longitude;
        }
        ArrayList<CustomField> bikeFields = new ArrayList<>();

        // parsedData.type is dereferenced at the next check, so a null type throws there.
        bikeFields.add(new CustomField(CustomFieldIds.FIELD_DEVICE_CATEGORY, parsedData.type)); //设备种类
        // Fields are filled as the code pairs them, not as the id names suggest: remark is stored
        // here and again under FIELD_DESCRIPTION below.
        bikeFields.add(new CustomField(CustomFieldIds.FIELD_BIKE_ID, parsedData.remark));

        // The comparison is exact and case-sensitive; only "addParkingSpot" omits the qrCode
        // field.
        if(!parsedData.type.equals("addParkingSpot"))
            bikeFields.add(new CustomField(CustomFieldIds.FIELD_BIKE_OPTION, parsedData.qrCode));

        // Only an exact "motorCycle" gives "scooteriw"; any other value, including a different
        // case, gives "bikeiw". A null defaultTransport throws.
        if (AppSettings.defaultTransport.equals("motorCycle"))
            bikeFields.add(new CustomField(CustomFieldIds.FIELD_VEHICLE_TYPE, "scooteriw"));
        else bikeFields.add(new CustomField(CustomFieldIds.FIELD_VEHICLE_TYPE, "bikeiw"));
        bikeFields.add(new CustomField(CustomFieldIds.FIELD_APP_VERSION_ID, parsedData.orderId));

        bikeFields.add(new CustomField(CustomFieldIds.FIELD_PHONE_BRAND, Build.BRAND));
        bikeFields.add(new CustomField(CustomFieldIds.FIELD_PHONE_MODEL, Build.MODEL));
        bikeFields.add(new CustomField(CustomFieldIds.FIELD_PHONE_VERSION, Build.VERSION.RELEASE));
        // firmwareVersion fills this field and is also printed as "App Version" in the summary.
        bikeFields.add(new CustomField(CustomFieldIds.FIELD_REGION, ServiceLocator.deviceConfig.firmwareVersion));
        bikeFields.add(new CustomField(CustomFieldIds.FIELD_REPORT_CONTENT, parsedData.plateNo));
        bikeFields.add(new CustomField(CustomFieldIds.FIELD_TYPE, parsedData.regionName));

        // Concatenating with an empty string turns the numeric user id into text.
        bikeFields.add(new CustomField(CustomFieldIds.FIELD_NICKNAME, "" + ServiceLocator.identityInfo.userId));
        // A null platform would throw on toLowerCase.
        bikeFields.add(new CustomField(CustomFieldIds.FIELD_PLATFORM, ServiceLocator.identityInfo.platform.toLowerCase()));

        bikeFields.add(new CustomField(CustomFieldIds.FIELD_DESCRIPTION, parsedData.remark));


        // The Type and ReportContent lines are written only for a non-empty type; otherwise the
        // summary starts with the Description line.
        if (!parsedData.type.isEmpty()) {
            mDescription.append("Type:");
            mDescription.append(parsedData.type+"\n");

            // A null errorList drops the ReportContent header entirely; an empty list writes the
            // header with nothing after it.
            if (parsedData.errorList != null) {
                mDescription.append("ReportContent:");
                int size = parsedData.errorList.length();
                StringBuffer description = new StringBuffer();
                for (int i = 0; i < size; i++) {
                    //所选择的问题列表  字段
                    try {
                        // A comma follows every entry but the last, so ["bell", "lights"] gives
                        // "bell,lights". If getString fails on the last entry, the previous
                        // entry's trailing comma stays.
                        if (i != size -1 ) {
                            mDescription.append(parsedData.errorList.getString(i) + ",");
                            description.append(parsedData.errorList.getString(i) + ",");
                        }
                        else {
                            mDescription.append(parsedData.errorList.getString(i));
                            description.append(parsedData.errorList.getString(i));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        mDescription.append("\nDescription:");
        mDescription.append(parsedData.remark);
        // The BikeId line shows qrCode even for "addParkingSpot", where the qrCode field itself is
        // left out.
        mDescription.append("\nBikeId:");
        mDescription.append(parsedData.qrCode);

        mDescription.append("\nPhone Brand:");
        mDescription.append(Build.BRAND);
        mDescription.append("\nPhone Model:");
        mDescription.append(Build.MODEL);
        mDescription.append("\nPhone Version:");
        mDescription.append(Build.VERSION.RELEASE);

        mDescription.append("\nApp Version:");
        mDescription.append(ServiceLocator.deviceConfig.firmwareVersion);

        if (!email.isEmpty()) {
            if (email.contains("@")) {
                mDescription.append("\nEmail:");
                mDescription.append(email);
                mDescription.append("\nNickName:");
                mDescription.append(ServiceLocator.identityInfo.getNickName());
            } else {
                mDescription.append("\nNickName:");
                mDescription.append(ServiceLocator.identityInfo.getNickName());
            }
        }
        else {
            mDescription.append("\nNickName:");
            mDescription.append(ServiceLocator.identityInfo.getNickName());
        }
        if(parsedData.regionName !=null) {
            mDescription.append("\nRegion:");
            // Lowercases and replaces spaces only, so "North Bay" becomes "region_north_bay".
            mDescription.append("region_" + parsedData.regionName.toLowerCase().replace(" ", "_"));
        }

        // The location goes into both the summary and the FIELD_LOCATION field, formatted as
        // "lat,lng", for example "22.3,114.1"; otherwise both receive the same fixed message.
        if (latitude != 0 && longitude != 0) {
            mDescription.append("\nLocation:");
            mDescription.append(latitude);
            mDescription.append(",");
            mDescription.append(longitude);
            bikeFields.add(new CustomField(CustomFieldIds.FIELD_LOCATION, latitude+","+longitude));
        } else {
            mDescription.append("\nLocation:can not get device location");
           bikeFields.add(new CustomField(CustomFieldIds.FIELD_LOCATION, "Location:can not get device location"));
        }
        // The field for location is always the last element, after the fixed-order fields added
        // above.
        return bikeFields;
    }
}
