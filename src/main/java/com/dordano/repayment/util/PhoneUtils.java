/*
 * Checks whether a mobile number matches fixed prefixes and masks the middle of a number for
 * display.
 */
package com.dordano.repayment.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneUtils {

    /**
     * 验证手机号
     */
    public static boolean isValidPhone (String phone) {
        // Matches 11 digits: a three-digit prefix from the listed groups, then exactly 8 digits.
        // In 15x and 18x, [^4,\D] accepts any digit except 4, so 13812345678 matches and
        // 15412345678 does not.
        String regex = "^((13[0-9])|(147)|(145)|(15[^4,\\D])|(18[^4,\\D]))\\d{8}$";

        Pattern p = Pattern.compile(regex);

        Matcher m = p.matcher(phone);

        return m.matches();
    }

    /**
     * 保留前6位和后4位，中间用*替换
     */
    public static String maskPhone(String phone) {
        // Needs a length of at least 10, or substring throws; 13812345678 gives "138123" + "*" +
        // "5678".
        int length = phone.length();
        String front = phone.substring(0, 6);

        String back = phone.substring(length - 4, length);
        String middle = "";
        for (int i = 0; i < length-10; i++) {
            middle += "*";
        }
        return front + middle + back;
    }
}
