/*
 * Keeps address, phone and captured files for a form in one shared instance, which getInstance
 * creates on first use and clearInstance drops.
 */
package app.model;

import android.util.ArrayMap;

import java.io.File;

public class StorageManager {

    public String address ;
    public String address2;
    public String city ;
    public String phoneNumber ;
    public String zipCode ;
    public ArrayMap<String, File> files ;
    public static StorageManager instance = null;

    /** Which identity document the camera captures next. */
    public static int captureState= 0;

    public StorageManager() {
        this.address ="";
        this.address2="";
        this.city="";
        this.phoneNumber="";
        this.zipCode="";
        this.files= new ArrayMap<>();
    }
    // Returns the current instance without creating one.
    public static StorageManager peekInstance() {

        return instance;
    }

    public static StorageManager getInstance() {
        if(instance==null) {
            instance = new StorageManager();
        }
        return instance;
    }

    /**
     * Only drops the shared reference: callers still holding the old object keep its data, and the
     * next getInstance returns a new empty one.
     */
    public void clearInstance( ) {
        instance= null;
    }
}
