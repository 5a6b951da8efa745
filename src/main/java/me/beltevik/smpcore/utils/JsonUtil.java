/*
 * Parses a JSON string into a json-simple JSONObject.
 */
package me.beltevik.smpcore.utils;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class JsonUtil {

    public static JSONObject fromJson(String json){
        try {
            final JSONParser parser = new JSONParser();
            return (JSONObject) parser.parse(json);
        } catch (ParseException e){
            // A parse failure returns null, so callers must check for null.
            return null;
        }
    }


}
