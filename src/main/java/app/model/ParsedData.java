package app.model;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * A problem report from the page. Plain holder, and every field is null until assigned.
 */
public class ParsedData {
    public String orderId ;
    public String qrCode ;
    public String regionName ;
    public String plateNo ;
    public String remark ;
    public String type ;
    public JSONArray errorList ;
    public JSONArray errorListNumber ;
    public Coordinate location;
    public ArrayList<String> imageUrls ;
}
