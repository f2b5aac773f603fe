package app.model;

import android.util.ArrayMap;

import java.io.File;

public class StorageManager {

    public String path ;
    public String name;
    public String key ;
    public String token ;
    public String tag ;
    public ArrayMap<String, File> files ;
    public static StorageManager instance = null;

    public static int version= 0;

    /**
     * Every string starts empty and files starts as an empty map.
     */
    public StorageManager() {
        this.path ="";
        this.name="";
        this.key="";
        this.token="";
        this.tag="";
        this.files= new ArrayMap<>();
    }
    // Returns the current instance without creating one.
    public static StorageManager peekInstance() {

        return instance;
    }

    /**
     * Creates the shared instance on first call and returns that same instance until clearInstance
     * runs.
     */
    public static StorageManager getInstance() {
        if(instance==null) {
            instance = new StorageManager();
        }
        return instance;
    }

    /**
     * Although this is an instance method, it clears the shared static instance, so the next
     * getInstance builds a new one.
     */
    public void clearInstance( ) {
        instance= null;
    }
}
