/*
 * Static helpers that parse numeric text into doubles, format numbers with DecimalFormat as
 * fixed-decimal, grouped, whole-number or percent strings, do BigDecimal arithmetic with explicit
 * rounding, and test strings against digit patterns. Several String-returning arithmetic methods
 * pass their exact result to formatMoney or formatMoneyInt, so the output gains thousands
 * grouping. StringToDouble, stringToDoubleTwoPoint and DoubleToDouble round by formatting a value
 * and parsing the text back. DecimalFormat and NumberFormat use the default locale's symbols and
 * half-even rounding unless given their own, as in formatMoneytodouble. No state is shared apart
 * from the MIN_MONEY constant.
 */
package taldalor.com.xmen_android_customer.utils;

import android.text.TextUtils;
import android.util.Log;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.regex.Pattern;

public class NumberUtils {

    /**
     * Upper bound for lessMinMoney: an amount at or below it, including zero and negatives, counts
     * as too small.
     */
    private static final double MIN_MONEY = 0.01;

    /**
     * Returns 0 for null or empty text, and also, after logging, for text Double.parseDouble
     * rejects, so a caller cannot tell "0" from bad input.
     */
    public static double stringToDouble(String num) {
        if (TextUtils.isEmpty(num)) {
            return 0.00;
        } else {
            try {
                return Double.parseDouble(num);
            } catch (NumberFormatException e) {
                Log.e("error", "String->double ERROR ---" + num);
            }
        }
        return 0;

    }

    /**
     * Normalises numeric text to exactly two decimals: "3.456" becomes "3.46" and "7" becomes
     * "7.00". Empty text, "0" and any text that fails to parse all give "0.00".
     */
    public static String stringToString(String num) {
        if (StringUtils.isEmpty(num) || "0".equals(num)) {
            return "0.00";
        }

        try {

            double number = Double.parseDouble(num);
            // The #0.00 pattern keeps at least one integer digit, so 0.5 prints as "0.50", and
            // uses no grouping.
            String formatNumber = new DecimalFormat("#0.00").format(number);

            return formatNumber;
        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * Negative amounts become "0.00" along with zero; positive ones print with two decimals and no
     * grouping, so 1234.5 gives "1234.50".
     */
    public static String formatPrice(double dou) {
        if (dou <= 0)
            return "0.00";
        try {
            return new DecimalFormat("#0.00").format(dou);
        } catch (Exception e) {
            return "0.00";
        }

    }

    /**
     * Builds a pattern with scale fraction digits: 0.5 at scale 2 uses "0.00" and gives "0.50",
     * and 12.345 at scale 1 uses "#.0" and gives "12.3". A scale of zero or less gives an integer
     * pattern, and null and zero both return "0".
     */
    public static String doubleFormat(Double dou, int scale) {
        if (dou == null || dou == 0) {
            return "0";
        } else {
            StringBuffer sb = new StringBuffer();
            // Values under 1, including negatives, get a forced leading zero so the output never
            // starts with the decimal point.
            if (dou < 1) {
                sb.append("0");
            } else {
                sb.append("#");
            }
            if (scale > 0) {
                sb.append(".");
            }
            for (int i = 0; i < scale; i++) {
                sb.append("0");
            }

            // Rounding is DecimalFormat's default half-even, so 2.5 at scale 0 gives "2" and 3.5
            // gives "4".
            return new DecimalFormat(sb.toString()).format(dou);
        }

    }

    /**
     * 去掉小数点后面的0
     */
    public static String doubleToStr(double dou) {
        // Rounds to a whole number with grouping, so 1234.6 gives "1,235" where the locale groups
        // with commas.
        if (dou == 0) {
            return "0";
        } else
            return new DecimalFormat("###,##0").format(dou);
    }

    public static String doubleToStr2(double dou) {
        // Whole number without grouping: 1234.6 gives "1235".
        if (dou == 0) {
            return "0";
        } else
            return new DecimalFormat("0").format(dou);
    }

    public static String doubleToStr3(double dou) {
        // Always one fraction digit: 2.46 gives "2.5" and 3 gives "3.0". StringToDouble and
        // DoubleToDouble round through this.
        if (dou == 0) {
            return "0.0";
        } else
            return new DecimalFormat("0.0").format(dou);
    }

    /**
     * Rounds numeric text to one decimal by formatting and reparsing, so "2.46" gives 2.5. Null or
     * empty text gives 0.0, while other unparseable text throws NumberFormatException from the
     * first parse.
     */
    public static double StringToDouble(String str) {
        Double d = TextUtils.isEmpty(str) ? 0.0 : Double.parseDouble(str);
        // A ',' decimal separator from the locale is mapped to '.' before the parse below.
        String s = doubleToStr3(d);
        return Double.parseDouble(s.replace(',', '.'));
    }

    /**
     * Same round trip as StringToDouble but to two decimals via roundDouble: "3.14159" gives 3.14.
     */
    public static double stringToDoubleTwoPoint(String str) {
        Double d = TextUtils.isEmpty(str) ? 0.0 : Double.parseDouble(str);
        String s = roundDouble(d);
        return Double.parseDouble(s.replace(',', '.'));
    }

    /**
     * Rounds a double to one decimal through doubleToStr3, so 7.04 gives 7.0.
     */
    public static double DoubleToDouble(double dou) {
        String s = doubleToStr3(dou);
        return Double.parseDouble(s.replace(',', '.'));
    }

    /**
     * Null or empty text gives "0.00". Text that Double.parseDouble rejects is returned unchanged;
     * any other text goes through formatMoney(double), so "1234.5" gives "1,234.50".
     */
    public static String formatMoney(String money) {
        if (money == null || money.equals("")) {
            return "0.00";
        }
        // This trial parse only chooses between returning the raw text and formatting it; its
        // result is discarded and the parse runs again below.
        try {
            formatMoney(Double.parseDouble(money));
        } catch (Exception e) {
            return money;
        }
        money = formatMoney(Double.parseDouble(money));

        return money;
    }

    /**
     * Grouped with exactly two decimals: -1234.5 gives "-1,234.50" and 0.5 gives "0.50".
     */
    public static String formatMoney(double money) {
        if (money == 0) {
            return "0.00";
        }
        return new DecimalFormat("###,##0.00").format(money);
    }

    /**
     * Drops the fraction with half-even rounding and groups thousands: 1234.5 gives "1,234" and
     * 1235.5 gives "1,236".
     */
    public static String formatMoneyInt(double money) {
        if (money == 0) {
            return "0";
        }
        return new DecimalFormat("###,##0").format(money);
    }

    /**
     * Integer overload of the grouped whole-number format: 1234567 gives "1,234,567".
     */
    public static String formatMoney(int money) {
        if (money == 0) {
            return "0";
        }
        return new DecimalFormat("###,##0").format(money);
    }

    /**
     * Parses money text with '.' as the decimal point and ',' as grouping whatever the device
     * locale, so "1,234.56" gives 1234.56. Text that cannot be read from its first character is
     * printed as a ParseException and turned into 0.
     */
    public static double formatMoneytodouble(String money) {
        DecimalFormatSymbols newSymbols = new DecimalFormatSymbols();
        newSymbols.setDecimalSeparator('.');
        newSymbols.setGroupingSeparator(',');
        newSymbols.setMonetaryDecimalSeparator('.');
        DecimalFormat instance = new DecimalFormat("###,###.##",
                newSymbols);
        Number parse = null;
        try {
            // DecimalFormat.parse reads from the start and stops at the first character it cannot
            // use, so "12abc" yields 12 rather than an error.
            parse = instance.parse(money);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (parse == null) {
            return 0;
        }

        // parse returns a Long for whole values such as "1,234" and a Double otherwise;
        // doubleValue covers both.
        double aDouble = parse.doubleValue();

        return aDouble;
    }

    /**
     * Same output as formatMoneyInt: a grouped whole number with half-even rounding.
     */
    public static String formatMoneyNoPoint(double money) {
        if (money == 0) {
            return "0";
        }
        return new DecimalFormat("###,##0").format(money);
    }

    public static String formatMoneyNoPoint2(double money) {
        if (money == 0) {
            return "0";
        }
        return new DecimalFormat("#0").format(money);
    }

    /**
     * One decimal without grouping: 1234.56 gives "1234.6".
     */
    public static String formatMoneyNoPoint3(double money) {
        if (money == 0) {
            return "0";
        }
        return new DecimalFormat("#0.0").format(money);
    }

    /**
     * Grouped format for longs; whole values need no rounding, so 1234567890123 gives
     * "1,234,567,890,123".
     */
    public static String formatLong(long money) {
        if (money == 0) {
            return "0";
        }
        return new DecimalFormat("###,##0").format(money);
    }

    /**
     * There is no zero check, but the pattern prints 0 as "0" anyway.
     */
    public static String formatMoney2(double money) {

        return new DecimalFormat("###,##0").format(money);
    }

    /**
     * Two decimals without grouping; stringToDoubleTwoPoint and doubleTrans use it.
     */
    public static String roundDouble(double dou) {
        if (dou == 0) {
            return "0.00";
        } else
            return new DecimalFormat("#0.00").format(dou);
    }

    /**
     * Text goes through stringToDouble first, so null, empty or unparseable input gives "0.00"
     * instead of throwing, and "2.5" gives "2.50".
     */
    public static String roundDouble(String dou) {
        double str = stringToDouble(dou);
        if (str == 0) {
            return "0.00";
        } else
            return new DecimalFormat("#0.00").format(str);
    }

    /**
     * 保留一位小数
     */
    public static String roundDouble2(double dou) {
        if (dou == 0) {
            return "0.0";
        } else
            return new DecimalFormat("#0.0").format(dou);
    }

    // 提供精确的减法运算
    public static double sub(double v1, double v2) {
        // Double.toString turns each double into its shortest decimal form, so 0.3 minus 0.1
        // yields 0.2 rather than 0.19999999999999998.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 是否小数
     */
    public static boolean isDecimal(String str) {
        // Requires a non-zero leading digit and at least one digit after the point: "12.5"
        // matches, while "0.5", "12." and "12" do not.
        Pattern pattern = Pattern.compile("^[1-9]\\d*\\.\\d+$");
        return pattern.matcher(str).matches();
    }

    /**
     * 是否大于0的整数
     */
    public static boolean isInt(String str) {
        // A positive integer without leading zeros: "7" and "120" match, while "0", "007" and "-3"
        // do not.
        Pattern pattern = Pattern.compile("^[1-9]\\d*$");
        return pattern.matcher(str).matches();
    }

    /**
     * 是否非负整数
     */
    public static boolean isDigit(String str) {
        // Any run of digits, with leading zeros allowed: "0" and "007" match, while "" and "-1" do
        // not.
        Pattern pattern = Pattern.compile("^\\d+$");
        return pattern.matcher(str).matches();
    }

    public static String doubleTrans(double d) {
        // Values with no fractional part print without decimals, so 3.0 gives "3". Other values go
        // to roundDouble, so 3.456 gives "3.46".
        if (Math.round(d) - d == 0) {
            return String.valueOf((long) d);
        }
        return roundDouble(d);
    }

    public static String doubleTrans2(double d) {
        if (Math.round(d) - d == 0) {
            return String.valueOf((long) d);
        }
        // String.valueOf switches to exponent notation from 1e7 upward or below 1e-3, so
        // 12345678.5 gives "1.23456785E7".
        return String.valueOf(d);
    }

    /**
     * 是否大于0的带小数正数
     */
    public static boolean isIntPoint(String str) {
        // A positive integer, optionally followed by a point and only zeros: "5" and "5.00" match,
        // while "5.5", "0" and "5." do not.
        Pattern pattern = Pattern.compile("^[1-9]{1}\\d*(\\.[0]{1,})?$");
        return pattern.matcher(str).matches();
    }

    public static boolean isZeroDecimal(String str) {
        // Zero integer part with at least one fraction digit: "0.25" matches, while "0." and
        // "00.5" do not.
        Pattern pattern = Pattern.compile("^0\\.\\d+$");
        return pattern.matcher(str).matches();
    }

    /**
     * double百分比
     */

    public static String formatRatio(double ratio) {
        // The % suffix makes DecimalFormat multiply by 100, so 0.1234 gives "12.3%".
        return new DecimalFormat("#0.0%").format(ratio);
    }

    /**
     * double百分比
     */

    public static String formatRatio2(double ratio) {
        // Two fraction digits of percent: 0.1234 gives "12.34%". calPercentage formats its ratio
        // with this.
        return new DecimalFormat("#0.00%").format(ratio);
    }

    /**
     * 乘法
     */

    public static String multiplyAmount(String price, String quantity) {
        // Exact decimal product, then formatMoney(String): "19.99" times "3" gives "59.97". Text
        // that BigDecimal cannot parse throws NumberFormatException.
        BigDecimal bigPrice = new BigDecimal(price);
        BigDecimal bigQuantity = new BigDecimal(quantity);
        return formatMoney(bigPrice.multiply(bigQuantity).toString());
    }

    /**
     * 减法
     */
    public static String subtractAmount(String price, String quantity) {
        // Exact difference, formatted as money: "10" minus "2.5" gives "7.50".
        BigDecimal bigPrice = new BigDecimal(price);
        BigDecimal bigQuantity = new BigDecimal(quantity);
        return formatMoney(bigPrice.subtract(bigQuantity).toString());
    }

    public static double subtractAmountDouble(double price, double quantity) {
        // Both BigDecimals are built straight from the double values, not from their decimal text
        // as in sub and addAmount.
        BigDecimal bigPrice = new BigDecimal(price);
        BigDecimal bigQuantity = new BigDecimal(quantity);
        return bigPrice.subtract(bigQuantity).doubleValue();
    }

    public static String subtractAmountInt(double price, double quantity) {
        // The difference goes through formatMoneyInt, so 10.5 minus 0.2 shows as "10".
        BigDecimal bigPrice = new BigDecimal(price);
        BigDecimal bigQuantity = new BigDecimal(quantity);

        return formatMoneyInt(bigPrice.subtract(bigQuantity).doubleValue());
    }

    public static double subtractAmountDouble(String price, double quantity) {
        // The price text is parsed exactly, while the quantity keeps its full binary value.
        BigDecimal bigPrice = new BigDecimal(price);
        BigDecimal bigQuantity = new BigDecimal(quantity);
        return bigPrice.subtract(bigQuantity).doubleValue();
    }

    /**
     * 加法
     */

    public static double addAmount(double price, double quantity) {
        // String.valueOf gives the decimal text of each double, so 0.1 plus 0.2 returns 0.3
        // instead of 0.30000000000000004.
        BigDecimal bigPrice = new BigDecimal(String.valueOf(price));
        BigDecimal bigQuantity = new BigDecimal(String.valueOf(quantity));
        return bigPrice.add(bigQuantity).doubleValue();
    }

    public static String subtractAmount(String price, double quantity) {
        // The result is shown as a grouped whole number: "1000.6" minus 0.2 is 1000.4, which gives
        // "1,000".
        BigDecimal bigPrice = new BigDecimal(price);
        BigDecimal bigQuantity = new BigDecimal(String.valueOf(quantity));
        return formatMoneyInt(bigPrice.subtract(bigQuantity).doubleValue());
    }

    public static double subtractAmount(int price, double quantity) {
        // 10 minus 0.3 gives 9.7; the quantity goes through its decimal text and the integer price
        // is exact.
        BigDecimal bigPrice = new BigDecimal(price);
        BigDecimal bigQuantity = new BigDecimal(String.valueOf(quantity));
        return bigPrice.subtract(bigQuantity).doubleValue();
    }

    /**
     * 相减
     */
    public static double subtractAmount(double price, int quantity) {
        // Here the price is built from its binary value, while the integer quantity is exact.
        BigDecimal bigPrice = new BigDecimal(price);
        BigDecimal bigQuantity = new BigDecimal(String.valueOf(quantity));
        return bigPrice.subtract(bigQuantity).doubleValue();
    }
    /**
     * 乘法
     */

    public static String multiplyAmount(int price, double quantity) {
        // 3 times 1.5 is 4.5, which formatMoney shows as "4.50".
        BigDecimal bigPrice = new BigDecimal(String.valueOf(price));
        BigDecimal bigQuantity = new BigDecimal(String.valueOf(quantity));
        return formatMoney(bigPrice.multiply(bigQuantity).toString());
    }

    public static String multiplyAmount(String price, double quantity) {
        BigDecimal bigPrice = new BigDecimal(price);
        BigDecimal bigQuantity = new BigDecimal(String.valueOf(quantity));
        return formatMoney(bigPrice.multiply(bigQuantity).toString());
    }

    public static double multiplyAmountDouble(String price, double quantity) {
        BigDecimal bigPrice = new BigDecimal(price);
        BigDecimal bigQuantity = new BigDecimal(String.valueOf(quantity));
        // Returns the exact product as a double, with no rounding step.
        return bigPrice.multiply(bigQuantity).doubleValue();
    }

    /**
     * roundingMode is one of the BigDecimal.ROUND_ int constants: "2.345" times 1.0 is 2.3450, and
     * scale 2 with ROUND_HALF_UP gives "2.35". An unknown mode, or ROUND_UNNECESSARY when digits
     * would be lost, throws.
     */
    public static String multiplyAmountDouble(String price, double quantity, int scale, int roundingMode) {
        BigDecimal bigPrice = new BigDecimal(price);
        BigDecimal bigQuantity = new BigDecimal(String.valueOf(quantity));
        return bigPrice.multiply(bigQuantity).setScale(scale, roundingMode).toString();
    }

    /**
     * 除法
     */

    public static String division(String price, String quantity) {
        // Two decimals, rounded half up: "10" over "3" gives "3.33" and "2" over "3" gives "0.67".
        // A zero divisor throws ArithmeticException.
        BigDecimal bigPrice = new BigDecimal(price);
        BigDecimal bigQuantity = new BigDecimal(quantity);
        return bigPrice.divide(bigQuantity, 2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String division(String price, String quantity, int scale) {
        // As above with a chosen scale: "1" over "8" at scale 2 gives "0.13".
        BigDecimal bigPrice = new BigDecimal(price);
        BigDecimal bigQuantity = new BigDecimal(quantity);
        return bigPrice.divide(bigQuantity, scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static double divisionDouble(String price, String quantity) {
        BigDecimal bigPrice = new BigDecimal(price);
        BigDecimal bigQuantity = new BigDecimal(quantity);
        return bigPrice.divide(bigQuantity, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double divisionDouble(String price, String quantity, int scale) {
        BigDecimal bigPrice = new BigDecimal(price);
        BigDecimal bigQuantity = new BigDecimal(quantity);
        return bigPrice.divide(bigQuantity, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 除法 按scale保留小数位数，四舍五入
     *
     * @param price    被除数
     * @param quantity 除数
     * @param scale    保留位数
     */
    public static double divisionDouble(double price, int quantity, int scale) {
        // Both operands go through their decimal text; 1.0 over 8 at scale 2 is 0.125, which gives
        // 0.13.
        BigDecimal bigPrice = new BigDecimal(String.valueOf(price));
        BigDecimal bigQuantity = new BigDecimal(String.valueOf(quantity));
        return bigPrice.divide(bigQuantity, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 除法 按scale保留小数位数，五舍六入
     *
     * @param price    被除数
     * @param quantity 除数
     * @param scale    保留位数
     */
    public static double divisionDoubleDown(double price, int quantity, int scale) {
        // Half-down differs from half-up only on an exact tie: 1.0 over 8 at scale 2 gives 0.12,
        // while a quotient such as 0.1251 still gives 0.13.
        BigDecimal bigPrice = new BigDecimal(String.valueOf(price));
        BigDecimal bigQuantity = new BigDecimal(String.valueOf(quantity));
        return bigPrice.divide(bigQuantity, scale, BigDecimal.ROUND_HALF_DOWN).doubleValue();
    }

    /**
     * 除法 求得的最后值是个整数
     *
     * @param price    被除数
     * @param quantity 除数
     */

    public static int division(int price, int quantity) {
        // The quotient is rounded to hundredths before intValue drops the fraction. So 7 over 2
        // gives 3 and -7 over 2 gives -3, but 2999 over 1000 becomes 3.00 and gives 3. A zero
        // divisor throws.
        BigDecimal bigPrice = new BigDecimal(String.valueOf(price));
        BigDecimal bigQuantity = new BigDecimal(String.valueOf(quantity));
        return bigPrice.divide(bigQuantity, 2, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /**
     * @return -1:小于，0:等于,1:大于
     */
    public static int compareAmount(String d1, String d2) {
        // compareTo ignores scale, so "2.0" and "2.00" compare equal and give 0.
        BigDecimal bigd1 = new BigDecimal(d1);
        BigDecimal bigd2 = new BigDecimal(d2);

        if (bigd1.compareTo(bigd2) < 0) {
            return -1;
        } else if (bigd1.compareTo(bigd2) == 0) {
            return 0;
        } else if (bigd1.compareTo(bigd2) > 0) {
            return 1;
        }

        return 0;
    }

    /**
     * 乘法除法混合使用 num * age / divisor，保留一位小数
     *
     * @return 除数为0时返回0
     */
    public static double calPrice(double num, double age, double divisor) {
        // A zero divisor returns 0 rather than throwing.
        if (divisor == 0) {
            return 0;
        }
        // num and divisor come from their binary values and age from its decimal text. 3 times 2.5
        // over 4 is 1.875, which gives 1.9.
        BigDecimal bigDivisor = new BigDecimal(divisor);

        BigDecimal bigAge = new BigDecimal(String.valueOf(age));

        return new BigDecimal(num).multiply(bigAge).divide(bigDivisor, 1, BigDecimal.ROUND_HALF_UP).doubleValue();

    }

    /**
     * @param maxValue 最大值
     * @param minValue 最小值
     * @return 中间值
     */
    public static double calMaxMiddle(double maxValue, String minValue) {
        BigDecimal bigmaxValue = new BigDecimal(String.valueOf(maxValue));
        // minValue must be numeric text, or BigDecimal throws NumberFormatException.
        BigDecimal bigminValue = new BigDecimal(minValue);
        BigDecimal bigdOffer = new BigDecimal("2");
        // Computes min + (max - min) / 2 to one decimal. For 10 and "3", that is 3 + 3.5 = 6.5.
        // The final setScale(1) rounds half up when more than one decimal remains, for example
        // when minValue has two decimals.
        return bigmaxValue.subtract(bigminValue).divide(bigdOffer, 1, BigDecimal.ROUND_HALF_UP).add(bigminValue).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Same computation as calMaxMiddle, min plus half the range rounded half up to one decimal:
     * 5.0 and "2" give 3.5.
     */
    public static double calMinMiddle(double maxValue, String minValue) {
        BigDecimal bigmaxValue = new BigDecimal(String.valueOf(maxValue));
        BigDecimal bigminValue = new BigDecimal(minValue);
        BigDecimal bigdOffer = new BigDecimal("2");
        return bigmaxValue.subtract(bigminValue).divide(bigdOffer, 1, BigDecimal.ROUND_HALF_UP).add(bigminValue).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * @param maxValue  最大值
     * @param minValue  最小值
     * @param baseCount 基数
     */
    public static double calMaxMinAvg(double maxValue, double minValue, int baseCount) {
        // The range is divided by baseCount to one decimal, rounded half up: 10, 3 and 4 give 7 /
        // 4 = 1.75, so 1.8. A baseCount of 0 throws ArithmeticException.
        BigDecimal max = new BigDecimal(String.valueOf(maxValue));
        BigDecimal min = new BigDecimal(String.valueOf(minValue));
        BigDecimal base = new BigDecimal(String.valueOf(baseCount));
        return max.subtract(min).divide(base, 1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 相减
     */
    public static String subtractPerMulit(double price, double quantity, int faction) {
        // Computes price minus quantity times faction: for 10, 0.25 and 3 the product 0.75 rounds
        // to 0.8, which gives "9.2".
        BigDecimal bigPrice = new BigDecimal(String.valueOf(price));
        BigDecimal bigQuantity = new BigDecimal(String.valueOf(quantity));
        // The product and the result are rounded half up to one decimal.
        BigDecimal multBigDecimal = bigQuantity.multiply(new BigDecimal(String.valueOf(faction))).setScale(1, BigDecimal.ROUND_HALF_UP);
        return bigPrice.subtract(multBigDecimal).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 加法
     */
    public static String addPerMulit(double price, double quantity, int faction) {
        // Mirror of subtractPerMulit with addition: 10, 0.25 and 3 give "10.8".
        BigDecimal bigPrice = new BigDecimal(String.valueOf(price));
        BigDecimal bigQuantity = new BigDecimal(String.valueOf(quantity));
        BigDecimal multBigDecimal = bigQuantity.multiply(new BigDecimal(String.valueOf(faction))).setScale(1, BigDecimal.ROUND_HALF_UP);
        return bigPrice.add(multBigDecimal).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * @param num 将 带有科学技术法的数据 转换成普通数字
     */
    public static String convertDouble(double num) {
        // Output follows the default locale's number pattern, including its decimal separator and
        // its limit on fraction digits; 1.0E7 prints as "10000000".
        NumberFormat nf = NumberFormat.getInstance();
        //设置是否使用分组
        nf.setGroupingUsed(false);
        //格式化以后的字符串
        return nf.format(num);
    }

    public static String calPercentage(double price, double base) {
        BigDecimal bigPrice = new BigDecimal(String.valueOf(price));
        BigDecimal bigBase = new BigDecimal(String.valueOf(base));
        BigDecimal result = bigPrice.subtract(bigBase);
        // The size of the change is divided by base to four decimals, so price 110 and base 100
        // give 0.1000. A zero base throws ArithmeticException.
        BigDecimal allDec = result.abs().divide(bigBase, 4, BigDecimal.ROUND_HALF_UP).setScale(4);
        // The sign is added by hand because the ratio is absolute: the example prints "+10.00%",
        // price 90 prints "-10.00%", and no change prints "+0.00%".
        return result.doubleValue() < 0 ? "-" + NumberUtils.formatRatio2(allDec.doubleValue()) : "+" + NumberUtils.formatRatio2(allDec.doubleValue());
    }

    /**
     * price * 100 / divisor，除数为0时返回0
     */
    public static double calPrice2(double price, double divisor){
        // Plain double arithmetic with no rounding: 3 and 4 give 75.0.
        if (divisor == 0){
            return 0;
        }else{
            return price * 100 / divisor;
        }
    }

    public static boolean greaterMaxMoney(double money, double maxMoney){
        // Inclusive test: an amount equal to maxMoney already counts as reaching the maximum.
        return money >= maxMoney;
    }

    public static boolean lessMinMoney(double money){
        // Inclusive test: exactly 0.01 counts as at or below the minimum.
        return money <= MIN_MONEY;
    }

}
