package app.model;

import java.util.UUID;

/**
 * Nothing here sets id, so it stays null.
 */
public class IdGenerator {
    public  String id;
    static {
        // The generated value is not kept.
        String uid = UUID.randomUUID().toString().replace("-","");
    }


}
