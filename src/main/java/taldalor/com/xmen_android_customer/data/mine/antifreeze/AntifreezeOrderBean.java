/*
 * Read-only holder for a document URL and a list of fluid entries, with no setters.
 */
package taldalor.com.xmen_android_customer.data.mine.antifreeze;

import java.util.List;

/**
 * An antifreeze order: its policy document and the fluid codes it covers.
 */
public class AntifreezeOrderBean {
    private String pdfUrl;
    private List<AntiIcingFluidBean> antiIcingFluidList;

    public String getPdfUrl() {
        return pdfUrl;
    }

    /**
     * Returns the stored list itself, which is null if never filled.
     */
    public List<AntiIcingFluidBean> getAntiIcingFluidList() {
        return antiIcingFluidList;
    }
}
