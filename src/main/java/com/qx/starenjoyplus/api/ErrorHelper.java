/*
 * Decides which error codes count as retryable and returns a user-facing failure message.
 */
package com.qx.starenjoyplus.api;

public class ErrorHelper {

    public static boolean isRetryCode(int code) {
        return code == 300 ||
                code == 301 ||
                code == 400
                ;
    }


    public static String getErrorMessage(int code) {
        return "请求失败，请稍后重试";
    }

    public static String getErrorMessage(String code) {
        // A code that cannot be parsed stays at MAX_VALUE, which gets the same fixed message.
        int errorCode = Integer.MAX_VALUE;
        try{
            errorCode = Integer.parseInt(code) ;
        }catch (NumberFormatException e){

        }
        return getErrorMessage(errorCode);
    }


}
