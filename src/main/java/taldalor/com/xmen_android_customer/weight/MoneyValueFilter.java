/*
 * Filters typed text down to digits and one decimal point, capping the places after the point at
 * digits (2 unless setDigits changes it). DigitsKeyListener strips other characters first, then
 * the leading-zero, length and decimal-place rules apply, and returning empty text rejects the
 * input.
 */
package taldalor.com.xmen_android_customer.weight;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * 小数位数
 **/
public class MoneyValueFilter extends DigitsKeyListener {

    private static final String TAG = "MoneyValueFilter";

    /** 小数的位数 **/
    private int digits = 2;

    public MoneyValueFilter() {
        super(false, true);
    }

    public MoneyValueFilter setDigits(int d) {
        digits = d;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        CharSequence out = super.filter(source, start, end, dest, dstart, dend);

        // super.filter 有修改时以其结果为准
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }

        int len = end - start;
        // 长度等于0时直接返回source
        if (len == 0) {
            return source;
        }

        // Only a lone '.' typed at the start is completed; a dest of "0" then accepts only '.', so
        // "05" cannot form.
        if (source.toString().equals(".") && dstart == 0) {
            return "0."; // 首位输入 . 自动补全“0.”;
        }

        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            return "";  //首位0时，后续输入非 . 禁止输入
        }

        //输入位数超过7位返回空字符串
        if (source.length() > 7) {
            return "";
        }

        int dlen = dest.length();

        // 遍历查找已经输入的字符是否存在 '.'
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // 已经存在小数点的情况下，只能输入数字
                /** 小数位数受限 **/

                // 查看小数点后的字数是否超过 digits 的限制
                return (dlen - (i + 1) + len <= digits)
                        ? new SpannableStringBuilder(source, start, end) : "";
            }
        }

        // 遍历查找输入的字符中是否存在 '.'
        for (int i = start; i < end; ++i) {
            if (source.charAt(i) != '.') {
                continue;
            }
            // 如果存在小数点
            if ((dlen - dend) + (end - (i + 1)) > digits) {
                return "";
            }
            break;
        }
        return new SpannableStringBuilder(source, start, end);
    }


}
