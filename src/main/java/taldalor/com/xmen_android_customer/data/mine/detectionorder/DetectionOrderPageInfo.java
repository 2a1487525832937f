/*
 * Unlike the flat page classes, the page sits one level down in pageInfo, so reading entries takes
 * getPageInfo().getList().
 */
package taldalor.com.xmen_android_customer.data.mine.detectionorder;

import java.util.List;

/**
 * One page of detection orders.
 */
public class DetectionOrderPageInfo {
    private PageInfoBean pageInfo;

    /**
     * Null when absent, so check it before chaining.
     */
    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class PageInfoBean {
        private List<DetectionOrderBean> list;
        private boolean hasNextPage;

        public List<DetectionOrderBean> getList() {
            return list;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }
    }
}
