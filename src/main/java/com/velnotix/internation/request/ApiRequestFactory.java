/*
 * Serializes a map of request parameters into a JSON object string that the HTTP helpers send as
 * the "param" value.
 */
package com.velnotix.internation.request;

import android.content.Context;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequestFactory {

    /**
     *  将请求参数按照格式封装成json格式的数据
     * @param context
     * @param map
     * @return
     */
    public static String getRequestMapParams(Context context, Map<String, Object> map){
        JSONObject jsParam = new JSONObject();
        if (map != null && map.size() > 0) {
            try {
                for (String key : map.keySet()) {
                    // For example, {id=3, name=a} gives {"id":3,"name":"a"}, while a null or empty
                    // map gives "{}"; if put throws, keys added so far are kept.
                    jsParam.put(key, map.get(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return jsParam.toString();
    }
}
