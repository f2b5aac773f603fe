/*
 * Holds app-wide settings and request and display flags. The static fields are shared through the
 * class by the whole process. The instance fields describe one parking or vehicle item, with
 * defaults for capacity, opening hours and discount. isRestricted folds three of the static flags
 * into one check.
 */
package app.model;

public class AppSettings {
    public static int staticMode = 1;
    public static int switchMode = 2;
    public int totalCapacity= 0;
    public boolean isVehicle = true;
    public int groupId= 0 ;
    public static boolean flagNative = false;
    public static boolean flagImport = false;
    public static boolean flagWhile = false;
    public static boolean flagPublic = false;
    public static boolean flagSuper = false;
    public static boolean flagFinal = false;
    public static boolean flagThrow= true;
    public double discount;
    public static int defaultCode;
    /**
     * Copied from defaultCode when each instance is built, so later changes to defaultCode do not
     * reach existing instances; defaultCode itself starts at 0.
     */
    public int parkingType= defaultCode ;
    public String bikeInfo="";
    public int availableCapacity= 0;
    public int isBook= 0;
    public int outside= 0;
    public String openingHoursStart="00:00";
    public String openingHoursEnd="00:00";
    public static String defaultTransport= "bikeCycle";
    // Request, display and geofence state shared by the page bridge and the map.
    public static boolean requestInProgress, parkingDataPending, vehiclePending, continuePending;
    public static boolean importPending, throwPending, throwsPending;
    public static boolean bikeListRequested, ebikeListRequested, motorListRequested, scooterListRequested;
    public static boolean geofenceDrawing, geofenceRequested, hasGeofenceData, backRackRequested;
    public static boolean showingBikeList;
    public static String cyclingZone = "";
    // The parking item types the server sends.
    public static int parkingSpotType = 0, chainParkingType = 1, noParkingType = 2;
    public double vehicleDiscount= 1.0;
    public Coordinate position;
    /**
     * True when any of flagNative, flagImport or flagWhile is set; the other flag fields play no
     * part.
     */
    public static boolean isRestricted()  {
        return (flagNative || flagImport || flagWhile );


    }


}
