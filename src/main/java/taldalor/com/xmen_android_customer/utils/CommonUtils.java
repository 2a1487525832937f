/*
 * Prepares car brands for an A to Z index list: gives each brand an index letter, then sorts the
 * list in place and returns that same list.
 */
package taldalor.com.xmen_android_customer.utils;

import java.io.UnsupportedEncodingException;
import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import taldalor.com.xmen_android_customer.data.addcar.CarBrandBean;

public class CommonUtils {

    /**
     * First GB2312 code of each pinyin initial; common (level 1) GB2312 characters are ordered by
     * pinyin, so a character's code range gives its initial.
     */
    private static final int[] GB_BOUNDS = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119,
            49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689,
            54481, 55290};
    /**
     * GB_BOUNDS has one entry more than these 23 letters, so GB_BOUNDS[i + 1] below stays in
     * range; each letter owns the codes from its bound up to the next. I, U and V are absent
     * because no pinyin syllable starts with them.
     */
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    /**
     * Gives each brand its index letter (A-Z from the first Latin letter or pinyin initial, "#"
     * otherwise) and sorts by letter, "#" last, then by name.
     */
    public static List<CarBrandBean> sortData(List<CarBrandBean> list) {
        for (CarBrandBean bean : list) {
            bean.setFirstLetter(getFirstLetter(bean.getBrandName()));
        }
        final Collator collator = Collator.getInstance(Locale.CHINA);
        Collections.sort(list, new Comparator<CarBrandBean>() {
            @Override
            public int compare(CarBrandBean o1, CarBrandBean o2) {
                String l1 = o1.getFirstLetter();
                String l2 = o2.getFirstLetter();
                // Different letters: "#" goes after every letter, otherwise letters compare
                // alphabetically; equal letters fall back to the Chinese-locale collator on the
                // full name.
                if (!l1.equals(l2)) {
                    if ("#".equals(l1)) {
                        return 1;
                    }
                    if ("#".equals(l2)) {
                        return -1;
                    }
                    return l1.compareTo(l2);
                }
                return collator.compare(o1.getBrandName(), o2.getBrandName());
            }
        });
        return list;
    }

    private static String getFirstLetter(String name) {
        // An empty brand name throws here.
        char c = name.charAt(0);
        if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        try {
            byte[] bytes = String.valueOf(c).getBytes("GB2312");
            if (bytes.length == 2) {
                // The two GB2312 bytes form a big-endian code; e.g. a code of 45300 lies between
                // 45253 and 45761, so i is 1 and the letter is B.
                int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
                for (int i = 0; i < GB_LETTERS.length(); i++) {
                    if (code >= GB_BOUNDS[i] && code < GB_BOUNDS[i + 1]) {
                        return String.valueOf(GB_LETTERS.charAt(i));
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            // GB2312 is always present on Android; without it the brand goes under "#".
        }
        // Digits, symbols and characters outside the listed code ranges all land here.
        return "#";
    }
}
