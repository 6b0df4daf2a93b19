package com.mivatia.league.util;

import java.util.regex.Pattern;

/**
 * 电话号码工具类
 */
public final class PhoneUtils {

    /**
     * 验证输入的手机号码是否合法
     *
     * @param phoneNumber
     * @return
     */
    public static Boolean isValidPhone(String phoneNumber) {

        Boolean result = false;
        try {
            // Eleven digits starting 13 to 18: "13812345678" passes, "" fails; null is caught and
            // yields false.
            String regMobile = "^1[3-8]\\d{9}$";
            Pattern pat = Pattern.compile(regMobile);
            result = pat.matcher(phoneNumber).matches();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
