/*
 * Works in two AsyncTask phases. doInBackground stores the preselected names and parses the
 * regions off the main thread. onPostExecute then uses those fields on the main thread to build
 * and show the picker. The hide flags and the callback are read only in onPostExecute, so set them
 * before calling execute.
 */
package taldalor.com.xmen_android_customer.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnLinkageListener;
import cn.addapp.pickers.picker.AddressPicker;
import cn.addapp.pickers.util.ConvertUtils;

/**
 * Loads the region tree from the asset chinaZoom.json (each region with "label", its code in "value"
 * and the regions below it in "children") off the main thread, then shows the
 * province/city/county picker with the names passed to execute preselected. The picked region
 * goes to the callback; missing or unreadable data to onAddressInitFailed.
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {

    private Activity activity;
    private Callback callback;
    private boolean hideProvince = false;
    private boolean hideCounty = false;
    private String selectedProvince = "";
    private String selectedCity = "";
    private String selectedCounty = "";

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * params: the province, city and county names to preselect, each optional.
     */
    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // Each name is optional and is taken by position: execute("A", "B") sets the province and
        // city, while selectedCounty keeps its initial value.
        if (params.length > 0) {
            selectedProvince = params[0];
        }
        if (params.length > 1) {
            selectedCity = params[1];
        }
        if (params.length > 2) {
            selectedCounty = params[2];
        }
        ArrayList<Province> data = new ArrayList<>();
        try {
            String json = ConvertUtils.toString(activity.getAssets().open("chinaZoom.json"));
            ArrayList<Province> provinces = new Gson().fromJson(json, new TypeToken<ArrayList<Province>>() {}.getType());
            // Gson returns null for empty input, so this check stops a blank asset from causing a
            // NullPointerException.
            if (provinces != null) {
                data.addAll(provinces);
            }
        } catch (Exception e) {
            // The exception is only printed, so callers learn of the failure only through
            // onAddressInitFailed.
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        // doInBackground never returns null, so only emptiness is checked; callback must already
        // be set, because it is called here without a null check.
        if (result.isEmpty()) {
            callback.onAddressInitFailed();
            return;
        }
        AddressPicker picker = new AddressPicker(activity, result);
        picker.setHideProvince(hideProvince);
        picker.setHideCounty(hideCounty);
        picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);
        picker.setOnLinkageListener(callback);
        picker.show();
    }

    /**
     * Extends the library's OnLinkageListener, so one object receives both the picked region from
     * the picker and the failure call from this task.
     */
    public interface Callback extends OnLinkageListener {

        void onAddressInitFailed();
    }
}
