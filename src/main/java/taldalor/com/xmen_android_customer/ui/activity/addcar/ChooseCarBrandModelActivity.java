/*
 * Lets the user pick a car brand and then a series, building up a CarBean that starts with the
 * plate number and VIN from the launching intent. requestData loads brand names into mDatas, and
 * the five-column grid and the search list both show the shared searchCarBrands list, which is
 * refilled from mDatas or from a search filter. Tapping a brand fetches its companies and series
 * into carSystemBeansData and opens the right-hand drawer. Tapping a series fills in the series
 * and factory and passes the bean on to DisplacementActivity. An AddCarSuccessMessage from
 * EventBus closes the screen.
 */
package taldalor.com.xmen_android_customer.ui.activity.addcar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.ChooseCarBrandAdapter.CarBrandAdapter;
import taldalor.com.xmen_android_customer.adapter.ChooseCarBrandAdapter.SearchCarBrandAdapter;
import taldalor.com.xmen_android_customer.adapter.car.CarCompanyAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.data.addcar.CarBrandBean;
import taldalor.com.xmen_android_customer.data.carinfo.CarBean;
import taldalor.com.xmen_android_customer.data.carinfo.CarSeriesBean;
import taldalor.com.xmen_android_customer.data.carinfo.CarSystemBeans;
import taldalor.com.xmen_android_customer.message.AddCarSuccessMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.utils.CarEnglishNameUtils;
import taldalor.com.xmen_android_customer.utils.CommonUtils;
import taldalor.com.xmen_android_customer.utils.ImagLoader;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.car.CustomItemDecoration;
import taldalor.com.xmen_android_customer.view.car.IndexBar;
import taldalor.com.xmen_android_customer.view.car.SideBar;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 品牌/车系 列表
 */
public class ChooseCarBrandModelActivity extends BaseActivity {


    /**
     * These view fields are assigned by ChooseCarBrandModelActivity_ViewBinding when
     * ButterKnife.bind runs in onCreate, and they stay null until then.
     */
    TitleBar mTiitleBar;
    RecyclerView mRvCarBrand;
    SideBar mSideBar;
    IndexBar mIndexBar;
    DrawerLayout mDrawerLayout;
    ImageView mIvCarBrand;
    TextView mTvCarBrandName;
    RecyclerView mRvCarSystem;
    TextView mTvVin;
    RecyclerView mRvSearch;

    EditText mEtSearch;

    private CustomItemDecoration decoration;
    private CarBrandAdapter mAdapter;
    private SearchCarBrandAdapter mSearchCarBrandAdapter;
    private CarCompanyAdapter mCarCompanyAdapter;
    /**
     * Holds the full brand list: ten fixed entries with first letter "#" come first, followed by
     * the sorted server names. The side bar, the item decoration and the search filter all read
     * this list.
     */
    private List<CarBrandBean>mDatas;
    /**
     * Both brand adapters are given this same list, so clearing or refilling it changes what the
     * grid and the search list show.
     */
    private List<CarBrandBean>searchCarBrands;
    /**
     * This list object is handed to mCarCompanyAdapter, so getCarCompany must refill it in place
     * rather than replace it.
     */
    private List<CarSystemBeans>carSystemBeansData;
    private GridLayoutManager manager;
    private View mHeadView;
    private String carNo;
    private String vin;
    /**
     * Collects the user's choices: the plate and VIN in initView, the brand on a brand tap, and
     * the series and factory on a series tap.
     */
    private CarBean mCarBean;



    /**
     * Copies the "carNo" and "vin" extras into mCarBean and sets up the brand lists. It also
     * builds the company and series list inside the drawer on top of carSystemBeansData.
     */
    @Override
    public void initView() {
        mCarBean = new CarBean();
        carNo = getIntent().getStringExtra("carNo");
        vin = getIntent().getStringExtra("vin");
        mCarBean.setCarNo(carNo);
        mCarBean.setVehicleId(vin);
        mHeadView = LayoutInflater.from(mBaseActivity).inflate(R.layout.header_car_brand,null);
        initRecyclerView();
        // Locked closed, so a swipe cannot open the drawer. It opens only through openDrawer once
        // a brand's companies or images have loaded.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        carSystemBeansData = new ArrayList<>();
        mCarCompanyAdapter = new CarCompanyAdapter(mBaseActivity,carSystemBeansData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mRvCarSystem.setLayoutManager(layoutManager);
        mRvCarSystem.setAdapter(mCarCompanyAdapter);

    }

    private void initRecyclerView() {
        mDatas = new ArrayList<>();
        searchCarBrands = new ArrayList<>();
        decoration = new CustomItemDecoration(mBaseActivity);
        // The decoration is given mDatas and the letter string, so section headers follow the full
        // list and not the filtered one.
        decoration.setDatas(mDatas,"ABCDEFGHIJKLMNOPQRSTUVWXYZ#");
        mAdapter = new CarBrandAdapter(mBaseActivity,searchCarBrands);
        manager = new GridLayoutManager(mBaseActivity, 5);
        mRvCarBrand.setLayoutManager(manager);
        mRvCarBrand.addItemDecoration(decoration);

        mRvCarBrand.setAdapter(mAdapter);
        // Entries whose type equals CarBrandAdapter.HOT_ITEM take one of the five grid columns.
        // Every other entry spans all five, so it fills a whole row.
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                if (searchCarBrands.get(i).type==CarBrandAdapter.HOT_ITEM){
                    return 1;
                }else {
                    return 5;
                }
            }
        });
        // Shares searchCarBrands with mAdapter, and only one of the two RecyclerViews is visible
        // at a time.
        mSearchCarBrandAdapter = new SearchCarBrandAdapter(mBaseActivity, searchCarBrands);
        LinearLayoutManager mSearchLinearLayoutManager = new LinearLayoutManager(mBaseActivity,  LinearLayoutManager.VERTICAL,false);
        mRvSearch.setLayoutManager(mSearchLinearLayoutManager);
        mRvSearch.setAdapter(mSearchCarBrandAdapter);
    }

    /**
     * Runs on the main thread for every posted object and reacts only to AddCarSuccessMessage,
     * closing this screen once a car has been added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object message) {
        if (message instanceof AddCarSuccessMessage) {
            finish();
        }
    }

    @Override
    public void addClickListener() {
        mTiitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View v) {
                finish();
            }

        });

        //快速索引条
        mSideBar.setIndexChangeListener(new SideBar.indexChangeListener() {
            @Override
            public void indexChanged(String str) {
                // Scrolls to the first entry in mDatas whose first letter matches the touched
                // letter. This relies on the grid currently showing mDatas in the same order,
                // because the position is applied to the grid's layout manager. If no entry
                // matches, nothing scrolls.
                if (!TextUtils.isEmpty(str) && mDatas.size() > 0) {
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (str.equals(mDatas.get(i).getFirstLetter())) {
                            manager.scrollToPositionWithOffset(i, 0);
                            return;
                        }
                    }
                }
            }
        });
        // The position indexes searchCarBrands, the list the grid displays. The brand is stored,
        // shown in the drawer header and used to fetch its companies.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                mCarBean.setCarBrandName(searchCarBrands.get(i).getBrandName());
                mTvCarBrandName.setText(searchCarBrands.get(i).getBrandName());
                getCarCompany(searchCarBrands.get(i).getBrandName());
            }
        });
        // systemPosition selects a company group in carSystemBeansData and i selects a series
        // within it. For example, systemPosition 1 and i 0 take the first series of the second
        // company. The series name is sent both inside the bean and as "key".
        mCarCompanyAdapter.setSystemClick(new CarCompanyAdapter.ClickSystem() {
            @Override
            public void setClick(BaseQuickAdapter baseQuickAdapter, View view, int i,int systemPosition) {
                mCarBean.setCarSeriesName(carSystemBeansData.get(systemPosition).getSeriesList().get(i).getSeries());
                mCarBean.setFactory(carSystemBeansData.get(systemPosition).getCompany());
                Intent intent = new Intent(mBaseActivity, DisplacementActivity.class);
                intent.putExtra("carBean", mCarBean);
                intent.putExtra("key", carSystemBeansData.get(systemPosition).getSeriesList().get(i).getSeries());
                startActivity(intent);
            }
        });
        // Here the position refers to the filtered results, which now occupy searchCarBrands, so
        // the tapped brand is read from that list.
        mSearchCarBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                mCarBean.setCarBrandName(searchCarBrands.get(i).getBrandName());
                mTvCarBrandName.setText(searchCarBrands.get(i).getBrandName());
                getCarCompany(searchCarBrands.get(i).getBrandName());
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only clearing the text is handled here. Non-empty text is filtered when Enter is
                // released, and clearing restores the full grid.
                if (TextUtils.isEmpty(s.toString())){
                    mRvSearch.setVisibility(View.GONE);
                    mRvCarBrand.setVisibility(View.VISIBLE);
                    searchCarBrands.clear();
                    searchCarBrands.addAll(mDatas);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //判断是否为收键盘事件与按下的是否为Enter键
                if (keyCode == KeyEvent.KEYCODE_ENTER&&event.getAction() == KeyEvent.ACTION_UP) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus supplies the window token used to hide the soft keyboard.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    String str = mEtSearch.getText().toString();
                    // Cleared first, so both branches below rebuild the displayed list from
                    // scratch.
                    searchCarBrands.clear();
                    if (TextUtils.isEmpty(str)){
                        mRvSearch.setVisibility(View.GONE);
                        mRvCarBrand.setVisibility(View.VISIBLE);
                        searchCarBrands.addAll(mDatas);
                        mAdapter.notifyDataSetChanged();
                    }else {
                        mRvSearch.setVisibility(View.VISIBLE);
                        mRvCarBrand.setVisibility(View.GONE);
                        for (int i = 0; i < mDatas.size(); i++) {
                            // The fixed "#" entries are left out, so only server brand names whose
                            // text contains the typed string, matched case-sensitively, appear in
                            // the results.
                            if (!mDatas.get(i).getFirstLetter().equals("#")) {
                                if (mDatas.get(i).getBrandName().contains(str)) {
                                    searchCarBrands.add(mDatas.get(i));
                                }
                            }
                        }
                        mSearchCarBrandAdapter.notifyDataSetChanged();
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // Enter itself.
                return false;
            }
        });
    }

    /**
     * Loads the brand list with type 0. The key argument is used only in the type 1 branch, to
     * build the brand image address.
     */
    @Override
    public void requestData() {
        getCarConfigTree(0,"111");
    }
    /**
     * 获取各种车信息
     *
     * @param type    0:品牌
     * @param key     用于加载品牌图片
     */
    public void getCarConfigTree(final int type, final String key) {
        // The dialog is dismissed in both onNext and apiError, so it closes whether the call
        // succeeds or fails.
        mLoadingDialog.show();
        String brand = "";
        // Type 0 sends an empty brand; type 1 sends the brand already chosen in mCarBean.
        if (type == 0) {
        } else if (type == 1) {
            brand = mCarBean.getCarBrandName();
        }
        addDisposable(ApiModule.getApiManager().getCarConfigTree(type, brand, "", "", "")
                .subscribeWith(new HttpResultObserver<List<String>>() {
                    @Override
                    public void onNext(List<String> carConfigTreeBeans) {
                        super.onNext(carConfigTreeBeans);
                        mLoadingDialog.dismiss();
                        // The brand list is built by appending, so each type 0 response adds
                        // another set of ten fixed entries plus the sorted names.
                        if (type == 0) {
                            mDatas.add(new CarBrandBean(1,"大众","#"));
                            mDatas.add(new CarBrandBean(1,"福特","#"));
                            mDatas.add(new CarBrandBean(1,"本田","#"));
                            mDatas.add(new CarBrandBean(1,"丰田","#"));
                            mDatas.add(new CarBrandBean(1,"别克","#"));
                            mDatas.add(new CarBrandBean(1,"奥迪","#"));
                            mDatas.add(new CarBrandBean(1,"现代","#"));
                            mDatas.add(new CarBrandBean(1,"雪佛兰","#"));
                            mDatas.add(new CarBrandBean(1,"奔驰","#"));
                            mDatas.add(new CarBrandBean(1,"宝马","#"));
                            List<CarBrandBean> userList = new ArrayList<>();
                            for (int i = 0; i < carConfigTreeBeans.size(); i++) {
                                // Null or empty names are skipped; each remaining name becomes a
                                // CarBrandBean of type 2.
                                if (carConfigTreeBeans.get(i)==null||TextUtils.isEmpty(carConfigTreeBeans.get(i))){

                                }else {
                                    userList.add(new CarBrandBean(2, carConfigTreeBeans.get(i)));
                                }
                            }
                            // The server names are sorted by CommonUtils.sortData and placed after
                            // the fixed entries, then copied into the displayed list.
                            List<CarBrandBean>data = CommonUtils.sortData(userList);
                            mDatas.addAll(data);
                            searchCarBrands.addAll(mDatas);
                            mAdapter.notifyDataSetChanged();
                        } else if (type == 1) {
                            // Stepping i back after a removal makes the next element get checked.
                            // For ["a", "", "b"], removing at index 1 moves i back to 0, and the
                            // loop then checks "b" at index 1.
                            for (int i = 0; i < carConfigTreeBeans.size(); i++) {
                                if (carConfigTreeBeans.get(i)==null||TextUtils.isEmpty(carConfigTreeBeans.get(i))){
                                    carConfigTreeBeans.remove(i);
                                    i--;
                                }
                            }
                            // The image address is the base image URL, then the name
                            // CarEnglishNameUtils maps from key, then ".png".
                            ImagLoader.loadCarImg(mBaseActivity, UrlsManager.IMG_URL+CarEnglishNameUtils.getCarUrls(key)+".png",mIvCarBrand);
                            mDrawerLayout.openDrawer(Gravity.RIGHT);
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    /**
     * 根据品牌获取厂商及车系
     */
    private void getCarCompany(final String carBrandName) {
        // Fetches the companies and series for a brand. On success it loads the brand image, opens
        // the drawer and refills carSystemBeansData in place.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getCarCompanys(carBrandName)
                .subscribeWith(new HttpResultObserver<List<CarSystemBeans>>() {
                    @Override
                    public void onNext(List<CarSystemBeans> carSystemBeans) {
                        super.onNext(carSystemBeans);
                        mLoadingDialog.dismiss();
                        ImagLoader.loadCarImg(mBaseActivity, UrlsManager.IMG_URL+CarEnglishNameUtils.getCarUrls(carBrandName)+".png",mIvCarBrand);
                        mDrawerLayout.openDrawer(Gravity.RIGHT);
                        // Clearing before adding keeps only the latest brand's companies, even
                        // when brands are tapped one after another.
                        carSystemBeansData.clear();
                        carSystemBeansData.addAll(carSystemBeans);
                        mCarCompanyAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    /**
     * Called by the binding's click handler on the VIN text. It opens the VIN search screen and
     * passes along the plate number.
     */
    public void onViewClicked() {
        Intent intent = new Intent(mBaseActivity,SearchCarByVinActvity.class);
        intent.putExtra("carNo",carNo);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen after super.onCreate, because the view lookup relies on the
        // activity's window content.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_car_brand_model;
    }
}
