package com.dtk.lib_base.utinity;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Prices as the server sends them (text) and as the screens show them.
 */
public class PriceUtil {

    /** The number in the text, or 0 when there is none. */
    public static double stringToDouble(String price) {
        try {
            return Double.parseDouble(price.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** 138****5678: the middle four digits of an 11-digit phone hidden; other text as it is. */
    public static String hidePhone(String phone) {
        return phone != null && phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    /** Two decimals at most, without trailing zeros: "19.90" shows as "19.9". Text that is no number stays as it is. */
    public static String formatPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        try {
            return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }
}
