/*
 * Static checks and formatting used across the app: empty tests, whole-string pattern checks for
 * mobile, email and ID card numbers, date comparison, money text, store state text and a price
 * input filter. Several methods are aliases that only forward to another.
 */
package com.rennofen.store.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * 中国大陆手机号：1 开头共 11 位
     */
    public static boolean isMobile(String mobile) {
        // String.matches needs the whole string to match, so "13812345678" passes, while
        // "12812345678" (second digit 2) or a twelve-digit number fails.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    public static boolean isMobileNumber(String mobile) {
        return isMobile(mobile);
    }

    public static boolean isPhoneNumber(String mobile) {
        return isMobile(mobile);
    }

    public static boolean isValidMobile(String mobile) {
        return isMobile(mobile);
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /**
     * 15 位或 18 位身份证号，18 位的末位可为 X
     */
    public static boolean isIdCard(String idCard) {
        return idCard != null && idCard.matches("\\d{15}|\\d{17}[\\dXx]");
    }

    /**
     * Digits only; an empty string counts as numeric.
     */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("[0-9]*");
    }

    /**
     * Compares two "yyyy-MM-dd" dates: 1 when the first is later, -1 when earlier, 0 when equal or
     * either cannot be parsed.
     */
    public static int compareDate(String date1, String date2) {
        return compare("yyyy-MM-dd", date1, date2);
    }

    public static int compareDates(String date1, String date2) {
        return compareDate(date1, date2);
    }

    /**
     * Same as compareDate for "yyyy-MM-dd HH:mm" times.
     */
    public static int compareDateTime(String time1, String time2) {
        return compare("yyyy-MM-dd HH:mm", time1, time2);
    }

    private static int compare(String pattern, String s1, String s2) {
        // A fresh SimpleDateFormat per call leaves these static methods with no shared state;
        // parse reads from the start of the text, so anything after the pattern is ignored.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            return Integer.signum(format.parse(s1).compareTo(format.parse(s2)));
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String formatMoney(double money) {
        // Always two decimals and no grouping: 3.5 gives "3.50" and 1234.567 gives "1234.57"; the
        // decimal separator follows the default locale's symbols.
        return new DecimalFormat("0.00").format(money);
    }

    public static String formatPrice(double price) {
        return formatMoney(price);
    }

    /**
     * 门店认证状态：2 为已认证
     */
    public static String getStateText(int state) {
        // Any state other than 2, including unknown values, reads as 未认证.
        return 2 == state ? "已认证" : "未认证";
    }

    public static String getStoreStateText(int state) {
        return getStateText(state);
    }

    /**
     * Lets the field take only a number with at most two decimals.
     */
    public static void setInputFilter(EditText editText) {
        // setFilters replaces every filter the field already had, such as a maxLength limit.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text the edit would leave: the kept text before dstart, the new
                // source span, then the kept text after dend.
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                // null keeps the edit and "" drops the inserted text: with "12.3" in the field,
                // typing 4 gives "12.34" and is kept, while one more digit would give "12.345" and
                // is dropped.
                return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
            }
        }});
    }

    public static void limitPriceInput(EditText editText) {
        setInputFilter(editText);
    }
}
