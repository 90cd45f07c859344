/*
 * Turns a server response string into an instance of the given class with Gson, giving null for
 * null input or any parse failure.
 */
package com.velnotix.internation.request;

import com.google.gson.Gson;

public class ApiResponsFactory {

    /**
     *  将服务器返回的数据转换成实体类
     * @param cls
     * @param str
     * @return
     */
    public static Object onReponseWithResult(Class<?> cls, String str){
        Object obj=null;
        if (str != null) {
            try {
                obj=new Gson().fromJson(str, cls);
            } catch (Exception e1) {

            }
        }
        return obj;
    }
}
