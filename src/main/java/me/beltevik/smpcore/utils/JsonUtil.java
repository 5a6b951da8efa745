package me.beltevik.smpcore.utils;

import me.beltevik.smpcore.lib.jsonsimple.JSONObject;
import me.beltevik.smpcore.lib.jsonsimple.JSONParseException;
import me.beltevik.smpcore.lib.jsonsimple.JSONParser;

public class JsonUtil {

    /**
     * Malformed JSON returns null rather than throwing. Valid JSON whose top level is not an
     * object makes the cast throw ClassCastException, which is not caught.
     */
    public static JSONObject fromJson(String json){
        try {
            final JSONParser parser = new JSONParser();
            return (JSONObject) parser.parse(json);
        } catch (JSONParseException e){
            return null;
        }
    }


}
