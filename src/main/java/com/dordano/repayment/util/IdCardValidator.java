package com.dordano.repayment.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Resident ID numbers: the 18-character form (17 digits, then the ISO 7064 MOD 11-2 check
 * character, X for 10) and the older 15-digit form, each with a real birth date.
 */
public class IdCardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARS = "10X98765432";

    public static boolean isValid(String idCard) {
        if (idCard.matches("\\d{15}")) {
            return isBirthDate("19" + idCard.substring(6, 12));
        }
        if (!idCard.matches("\\d{17}[0-9Xx]") || !isBirthDate(idCard.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CHARS.charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }

    private static boolean isBirthDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        try {
            return !format.parse(yyyyMMdd).after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
