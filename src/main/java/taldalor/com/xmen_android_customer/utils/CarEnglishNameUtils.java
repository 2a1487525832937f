/*
 * Builds a fixed lookup table once, when the class loads, and answers brand-name queries from it.
 */
package taldalor.com.xmen_android_customer.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a car brand's Chinese name to the English name its logo is stored under on the image host
 * (callers add UrlsManager.IMG_URL before and ".png" after).
 */
public class CarEnglishNameUtils {

    /**
     * Written only by the static block below; afterwards it is only read.
     */
    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        // Some brands have two keys, such as a Chinese and a Latin spelling, that share one
        // English name.
        String[][] pairs = {
                {"大众", "volkswagen"}, {"福特", "ford"}, {"本田", "honda"}, {"丰田", "toyota"},
                {"别克", "buick"}, {"奥迪", "audi"}, {"现代", "hyundai"}, {"雪佛兰", "chevrolet"},
                {"奔驰", "benz"}, {"宝马", "bmw"}, {"日产", "nissan"}, {"起亚", "kia"},
                {"马自达", "mazda"}, {"三菱", "mitsubishi"}, {"斯柯达", "skoda"}, {"标致", "peugeot"},
                {"雪铁龙", "citroen"}, {"凯迪拉克", "cadillac"}, {"雷克萨斯", "lexus"}, {"英菲尼迪", "infiniti"},
                {"讴歌", "acura"}, {"沃尔沃", "volvo"}, {"路虎", "landrover"}, {"捷豹", "jaguar"},
                {"保时捷", "porsche"}, {"林肯", "lincoln"}, {"吉普", "jeep"}, {"Jeep", "jeep"},
                {"斯巴鲁", "subaru"}, {"铃木", "suzuki"}, {"雷诺", "renault"}, {"菲亚特", "fiat"},
                {"迷你", "mini"}, {"MINI", "mini"}, {"特斯拉", "tesla"}, {"比亚迪", "byd"},
                {"吉利", "geely"}, {"长城", "greatwall"}, {"哈弗", "haval"}, {"长安", "changan"},
                {"奇瑞", "chery"}, {"荣威", "roewe"}, {"名爵", "mg"}, {"MG", "mg"},
                {"传祺", "trumpchi"}, {"广汽传祺", "trumpchi"}, {"宝骏", "baojun"}, {"五菱", "wuling"},
                {"江淮", "jac"}, {"东风", "dongfeng"}, {"一汽", "faw"}, {"红旗", "hongqi"},
                {"北汽", "baic"}, {"众泰", "zotye"}, {"海马", "haima"}, {"中华", "brilliance"},
                {"领克", "lynkco"}, {"蔚来", "nio"}, {"小鹏", "xpeng"}, {"理想", "lixiang"},
                {"法拉利", "ferrari"}, {"兰博基尼", "lamborghini"}, {"玛莎拉蒂", "maserati"},
                {"宾利", "bentley"}, {"劳斯莱斯", "rollsroyce"}, {"阿斯顿·马丁", "astonmartin"},
                {"道奇", "dodge"}, {"克莱斯勒", "chrysler"}, {"阿尔法·罗密欧", "alfaromeo"},
                {"smart", "smart"}, {"DS", "ds"}
        };
        // If a key appeared twice, put would keep the later pair.
        for (String[] pair : pairs) {
            NAMES.put(pair[0], pair[1]);
        }
    }

    /**
     * The English name for a known brand; any other name is returned as it is.
     */
    public static String getCarUrls(String brandName) {
        // Lookup is exact and case-sensitive: "宝马" gives "bmw", while "BMW" is not a key and comes
        // back unchanged. A null name also comes back as null.
        String name = NAMES.get(brandName);
        return name != null ? name : brandName;
    }
}
