package app.model;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Plain holder, and every field is null until assigned.
 */
public class ParsedData {
    public String title ;
    public String message ;
    public String subtitle ;
    public String description ;
    public JSONArray items ;
    public JSONArray images ;
    public String code ;
    public String url ;
    public Coordinate location;
    public ArrayList<String> names ;
}
