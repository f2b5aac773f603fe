package app.model;

public class AppSettings {
    public static int staticMode = 1;
    public static int switchMode = 2;
    public int count= 0;
    public boolean enabled = true;
    public int index= 0 ;
    public static boolean flagNative = false;
    public static boolean flagImport = false;
    public static boolean flagWhile = false;
    public static boolean flagPublic = false;
    public static boolean flagSuper = false;
    public static boolean flagFinal = false;
    public static boolean flagThrow= true;
    public double ratio;
    public static int defaultCode;
    /**
     * Copies defaultCode as it is when the object is built. Later changes to defaultCode do not
     * reach existing objects.
     */
    public int code= defaultCode ;
    public String label="";
    public int level= 0;
    public int step= 0;
    public int offset= 0;
    public String startTime="00:00";
    public String endTime="00:00";
    public static String defaultTransport= "bikeCycle";
    // Request, display and geofence state shared by the page bridge and the map.
    public static boolean requestInProgress, parkingDataPending, vehiclePending, continuePending;
    public static boolean importPending, throwPending, throwsPending;
    public static boolean bikeListRequested, ebikeListRequested, motorListRequested, scooterListRequested;
    public static boolean geofenceDrawing, geofenceRequested, hasGeofenceData, backRackRequested;
    public static boolean showingBikeList, showBikeSpots;
    public static String cyclingZone = "";
    // The parking item types the server sends.
    public static int parkingSpotType = 0, chainParkingType = 1, noParkingType = 2;
    public double speed= 1.0;
    public Coordinate coordinate;
    /**
     * True when any of these three flags is set. The other static flags are not consulted.
     */
    public static boolean isRestricted()  {
        return (flagNative || flagImport || flagWhile );


    }


}
