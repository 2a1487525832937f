/*
 * Runs the form where a customer applies, or reapplies, to become a store member: it collects
 * contact, store and region fields, store photos, both sides of an ID card and a business licence
 * image, then submits them through ApiModule. Each image is taken with the camera or picked from
 * the gallery, shrunk and saved by FileUtils, and uploaded to OSS by upImage. Its resulting URL
 * goes either into the static Bimp.mUrl list that GridAdapter shows, or, through an EventBus
 * UpPhotoMessage handled by upPhoto, into one of three single-image fields. The int field type
 * records which slot a pending image belongs to, so it must be set before the picture dialog
 * opens. When launched with type 1 the form is first filled from the stored application, and
 * onDestroy resets Bimp's static state.
 */
package taldalor.com.xmen_android_customer.ui.activity.apply;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.base.data.ObjectData;
import taldalor.com.xmen_android_customer.config.OssConfig;
import taldalor.com.xmen_android_customer.data.apply.StoreApplyInfoBean;
import taldalor.com.xmen_android_customer.data.apply.StoreBean;
import taldalor.com.xmen_android_customer.data.apply.StoreResourceListBean;
import taldalor.com.xmen_android_customer.data.chinacity.CityBean;
import taldalor.com.xmen_android_customer.data.chinacity.CountryBean;
import taldalor.com.xmen_android_customer.data.chinacity.ProvinceBean;
import taldalor.com.xmen_android_customer.data.request.ApplyStoreMemberParams;
import taldalor.com.xmen_android_customer.message.UpPhotoMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.EmptyObserver;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.task.AddressPickTask;
import taldalor.com.xmen_android_customer.ui.activity.showphoto.ShowPhotoActivity;
import taldalor.com.xmen_android_customer.utils.DisplayUtils;
import taldalor.com.xmen_android_customer.utils.FileImageUtils;
import taldalor.com.xmen_android_customer.utils.FileUtils;
import taldalor.com.xmen_android_customer.utils.ImagLoader;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.dialog.MakePictureDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.MakePhotoClickListener;
import taldalor.com.xmen_android_customer.view.pick.AddressPickListener;
import taldalor.com.xmen_android_customer.view.pick.AddressPicker;
import taldalor.com.xmen_android_customer.weight.TitleBar;
import taldalor.com.xmen_android_customer.weight.ablum.Bimp;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.util.ConvertUtils;
import cn.addapp.pickers.util.LogUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我要成为门店会员
 *
 */

public class ApplyForMemberShipActivity extends BaseActivity {
    private static final String TAG = "ApplyForMemberShipActivity";
    /**
     * Request codes passed to startActivityForResult; onActivityResult uses them to tell camera
     * results (300) from gallery results (400).
     */
    private final int TACK_PHOTO = 300;
    private final int CHOOSE_PHOTO = 400;

    EditText mEtName;
    EditText mEtMobile;
    EditText mEtStoreName;
    EditText mEtDetailsAddress;
    EditText mEtBusinessNumber;
    ImageView mIvIdPos;
    ImageView mIvIdBack;
    ImageView mIvBusinessNumber;
    ImageView mIvDeleteIdPos;
    ImageView mIvDeleteIdBack;
    ImageView mIvDeleteBusiness;
    GridView mGvStorePhoto;
    TextView mTvSubmit;
    TextView mTvAddress;
    TitleBar mTitleBar;

    public static String mImagePath;
    private String mImageFileName;

    private MakePictureDialog mMakePictureDialog;
    private GridAdapter mAdapter;
    /**
     * Target slot for the next uploaded image: 0 is the store photo grid, 1 the business licence,
     * 2 the ID card front and 3 the ID card back. The click handlers set it just before the
     * picture dialog opens, onActivityResult passes it to upImage, and upPhoto reads it again when
     * the upload finishes.
     */
    private int type;
    /**
     * Region names and numbers sent with the application; they are written only by the address
     * picker callbacks or by requestApplyInfo.
     */
    private String countyName;
    private int cityNo;
    private int countryNo;
    private AddressPicker picker;
    private String cityName;
    private int intentType;// 0为正常注册，1为重新注册
    private long storeId;
    /**
     * Uploaded image URLs for the three single-image slots. An empty string or null both mean the
     * slot is empty, which the click handler and the submit check test with TextUtils.isEmpty.
     */
    private String mIdCardPos;
    private String mIdCardBack;
    private String mBusinessLicenceImg;
    private List<String> idImgLists;
    private String provinceName;
    private int provinceNo;
    /**
     * Reused for every submission; each submit overwrites its fields, and storeId is set on it
     * only when reapplying.
     */
    private ApplyStoreMemberParams params = new ApplyStoreMemberParams();

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_for_membership;
    }

    @Override
    public void initView() {
        // A missing type extra is read as 0 and treated as a fresh application; only 1 triggers
        // the reapplication path for the store given by storeId.
        intentType = getIntent().getIntExtra("type", 0);
        storeId = getIntent().getLongExtra("storeId", 0);
        // The dialog and the adapter are created here because addClickListener attaches listeners
        // to both, so it depends on initView having run first.
        mMakePictureDialog = new MakePictureDialog(mBaseActivity);

        mAdapter = new GridAdapter(this);
        initData();
        // update refreshes the grid from a worker thread through the adapter's handler; see
        // loading.
        mAdapter.update();
        mGvStorePhoto.setAdapter(mAdapter);
        mGvStorePhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {//GridView单击事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The grid has one cell more than Bimp.mUrl, and the last position is the add
                // cell. Example: with two photos, positions 0 and 1 open the viewer, and position
                // 2 sets type 0 and starts a store-photo upload.
                if (position == Bimp.mUrl.size()) {
                    type = 0;
                    mMakePictureDialog.show();
                } else {
                    Intent intent = new Intent(mBaseActivity, ShowPhotoActivity.class);
                    // The cast requires Bimp.mUrl to be an ArrayList at runtime; otherwise it
                    // throws ClassCastException.
                    intent.putStringArrayListExtra("urls", (ArrayList<String>) Bimp.mUrl);
                    startActivity(intent);
                }
            }
        });
        // Builds the region picker once; tv_address clicks and requestApplyInfo both use the
        // picker field created there.
        onAddress2Picker();
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View v) {
                super.clickLeft(v);
                finish();
            }

        });
        mMakePictureDialog.setClickListener(new MakePhotoClickListener() {
            @Override
            public void clickTakePhoto(View view) {
                // The dialog closes as soon as the camera or gallery intent is launched; the image
                // itself comes back later in onActivityResult.
                takePhoto();
                mMakePictureDialog.dismiss();
            }

            @Override
            public void clickChoosePhoto(View view) {
                choosePhoto();
                mMakePictureDialog.dismiss();
            }

            @Override
            public void clickCancel(View view) {
                mMakePictureDialog.dismiss();
            }
        });
        mAdapter.setDeletePhotoListener(new DeletePhotoListener() {
            @Override
            public void deleteListener(View view, int position) {
                // The position passed by GridAdapter indexes Bimp.mUrl directly. Removing it and
                // notifying redraws the grid with later photos shifted left and the add cell shown
                // again.
                Bimp.mUrl.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });


    }

    @Override
    public void requestData() {
        // Only a reapplication loads the existing record; a fresh application starts from empty
        // fields.
        if (intentType == 1) {
            requestApplyInfo();
        }
    }

    @OnClick({R.id.tv_address, R.id.tv_submit, R.id.iv_id_pos, R.id.iv_id_back, R.id.iv_business_number,
            R.id.iv_delete_id_back, R.id.iv_delete_id_pos, R.id.iv_delete_business})
    public void onViewClicked(View view) {
        // While its URL is empty, each of the three single-image views acts as an add button that
        // sets type before showing the dialog; once filled, it opens the viewer. The delete
        // buttons reset the URL to an empty string and restore the add_photo_icon placeholder,
        // which turns the view back into an add button.
        switch (view.getId()) {
            case R.id.tv_address:
                picker.show();
                break;
            case R.id.tv_submit:
                registerMemberStore();
                break;
            case R.id.iv_id_pos:
                if (TextUtils.isEmpty(mIdCardPos)) {
                    type = 2;
                    mMakePictureDialog.show();
                } else {
                    // ShowPhotoActivity takes an ArrayList under "urls", so a one-item list is
                    // built for the single image.
                    List<String> list = new ArrayList<>();
                    Intent intent = new Intent(mBaseActivity, ShowPhotoActivity.class);
                    list.add(mIdCardPos);
                    intent.putStringArrayListExtra("urls", (ArrayList<String>) list);
                    startActivity(intent);
                }

                break;
            case R.id.iv_id_back:
                if (TextUtils.isEmpty(mIdCardBack)) {
                    type = 3;
                    mMakePictureDialog.show();
                } else {
                    List<String> list = new ArrayList<>();
                    Intent intent = new Intent(mBaseActivity, ShowPhotoActivity.class);
                    list.add(mIdCardBack);
                    intent.putStringArrayListExtra("urls", (ArrayList<String>) list);
                    startActivity(intent);
                }

                break;
            case R.id.iv_business_number:
                if (TextUtils.isEmpty(mBusinessLicenceImg)) {
                    type = 1;
                    mMakePictureDialog.show();
                } else {
                    List<String> list = new ArrayList<>();
                    Intent intent = new Intent(mBaseActivity, ShowPhotoActivity.class);
                    list.add(mBusinessLicenceImg);
                    intent.putStringArrayListExtra("urls", (ArrayList<String>) list);
                    startActivity(intent);
                }

                break;
            case R.id.iv_delete_id_pos:
                mIdCardPos = "";
                mIvIdPos.setImageDrawable(getResources().getDrawable(R.drawable.add_photo_icon));
                mIvDeleteIdPos.setVisibility(View.GONE);
                break;
            case R.id.iv_delete_id_back:
                mIdCardBack = "";
                mIvIdBack.setImageDrawable(getResources().getDrawable(R.drawable.add_photo_icon));
                mIvDeleteIdBack.setVisibility(View.GONE);
                break;
            case R.id.iv_delete_business:
                mBusinessLicenceImg = "";
                mIvBusinessNumber.setImageDrawable(getResources().getDrawable(R.drawable.add_photo_icon));
                mIvDeleteBusiness.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
    //重新注册

    private void requestApplyInfo() {
        // Fetches the stored application for storeId and rebuilds the form from it. The loading
        // dialog stays up until the response or an API error arrives.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getStoreApplyInfo(storeId)
                .subscribeWith(new HttpResultObserver<StoreApplyInfoBean>() {
                    @Override
                    public void onNext(StoreApplyInfoBean storeApplyInfoBean) {
                        super.onNext(storeApplyInfoBean);
                        mLoadingDialog.dismiss();
                        List<StoreResourceListBean> storeResourceList = storeApplyInfoBean.getStoreResourceList();
                        StoreBean store = storeApplyInfoBean.getStore();
                        List<String> idImgLists = new ArrayList<>();
                        // Resource type codes decide where each URL goes: 1 is an ID card image, 2
                        // a store photo appended to Bimp.mUrl, and 3 the business licence; other
                        // codes are ignored. Example: resources of types 1 (a), 2 (b), 1 (c) give
                        // ID images [a, c] and add b to the grid.
                        for (int i = 0; i < storeResourceList.size(); i++) {
                            StoreResourceListBean storeImgListBean = storeResourceList.get(i);
                            if (storeImgListBean.getType() == 1) {
                                idImgLists.add(storeImgListBean.getUrl());
                            } else if (storeImgListBean.getType() == 2) {
                                Bimp.mUrl.add(storeImgListBean.getUrl());
                            } else if (storeImgListBean.getType() == 3) {
                                mBusinessLicenceImg = storeImgListBean.getUrl();
                                ImagLoader.loadImg(mBaseActivity, mBusinessLicenceImg, mIvBusinessNumber);
                                mIvDeleteBusiness.setVisibility(View.VISIBLE);
                            }
                        }
                        // Redraws the grid now that Bimp.mUrl holds the stored photos.
                        mAdapter.update();
                        // ID images are taken in server order, the first as the front and the
                        // second as the back, and only when at least two came back. With fewer,
                        // both ID slots stay empty and submission will ask for them.
                        if (idImgLists.size() >= 2) {
                            mIdCardPos = idImgLists.get(0);
                            mIdCardBack = idImgLists.get(1);
                            ImagLoader.loadImg(mBaseActivity, mIdCardPos, mIvIdPos);
                            mIvDeleteIdPos.setVisibility(View.VISIBLE);
                            ImagLoader.loadImg(mBaseActivity, mIdCardBack, mIvIdBack);
                            mIvDeleteIdBack.setVisibility(View.VISIBLE);
                        }
                        mEtName.setText(store.getLinkman());
                        mEtMobile.setText(store.getTel());
                        mEtStoreName.setText(store.getName());
                        // Region names and numbers are copied into the fields that
                        // registerMemberStore sends, so a reapplication keeps the stored region
                        // unless the user picks a new one. The picker's wheels are also moved to
                        // it.
                        mTvAddress.setText(store.getPname() + " " + store.getCname() + " " + store.getDname());
                        provinceName = store.getPname();
                        provinceNo = store.getPno();
                        cityName = store.getCname();
                        cityNo = store.getCno();
                        countyName = store.getDname();
                        countryNo = store.getDno();
                        mEtDetailsAddress.setText(store.getAddress());
                        mEtBusinessNumber.setText(store.getBusinessLicence());
                        picker.setSelectedItem(provinceName, cityName, countyName);
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }


    //注册门店服务
    public void registerMemberStore() {
        // Checks run in a fixed order and stop at the first missing value with a toast: name,
        // mobile, store name, detailed address, business number, at least three store photos, ID
        // front, ID back, then the licence image. Only emptiness is tested, not format.
        String name = mEtName.getText().toString();
        String mobile = mEtMobile.getText().toString();
        String storeName = mEtStoreName.getText().toString();
        String detailsAddress = mEtDetailsAddress.getText().toString();
        String businessNumber = mEtBusinessNumber.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShortToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(storeName)) {
            ToastUtils.showShortToast("请输入门店名称");
            return;
        }
        if (TextUtils.isEmpty(detailsAddress)) {
            ToastUtils.showShortToast("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(businessNumber)) {
            ToastUtils.showShortToast("请输入商家注册码");
            return;
        }
        // Three is the minimum here, and the grid hides its add cell once three photos exist, so
        // three is the count normally reached.
        if (Bimp.mUrl.size() < 3) {
            ToastUtils.showShortToast("请上传三张门店图片");
            return;
        }
        if (TextUtils.isEmpty(mIdCardPos)) {
            ToastUtils.showShortToast("请上传完整身份证");
            return;
        }
        if (TextUtils.isEmpty(mIdCardBack)) {
            ToastUtils.showShortToast("请上传完整身份证");
            return;
        }
        if (TextUtils.isEmpty(mBusinessLicenceImg)) {
            ToastUtils.showShortToast("请上传门店营业执照");
            return;
        }
        // The ID card list is always front then back, the same order in which requestApplyInfo
        // reads them back.
        List<String> list = new ArrayList<>();
        list.add(mIdCardPos);
        list.add(mIdCardBack);
        params.setName(name);
        params.setMobile(mobile);
        params.setStoreName(storeName);
        // The region itself is not validated. The names and numbers sent are whatever the picker
        // callback or the prefill last stored, which are null and 0 before either has run.
        params.setPname(provinceName);
        params.setPno(provinceNo);
        params.setCname(cityName);
        params.setCno(cityNo);
        params.setDname(countyName);
        params.setDno(countryNo);
        params.setAddress(detailsAddress);
        params.setBusinessLicence(businessNumber);
        params.setBusinessLicenceImg(mBusinessLicenceImg);
        params.setIdCardImgList(list);
        params.setStoreImgList(Bimp.mUrl);
        if (intentType == 1) {
            params.setStoreId(storeId);
        }
        // The submit button is disabled and greyed while the request runs, and its red background
        // and clickability come back on both the response path and the error path. This keeps a
        // second tap from sending a duplicate application.
        mTvSubmit.setClickable(false);
        mTvSubmit.setBackground(getResources().getDrawable(R.drawable.grey_shape_corners_5));
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().registerMemberStore(params)
                .subscribeWith(new EmptyObserver<ObjectData>() {
                    @Override
                    public void onNext(ObjectData objectData) {
                        super.onNext(objectData);
                        mLoadingDialog.dismiss();
                        mTvSubmit.setClickable(true);
                        mTvSubmit.setBackground(getResources().getDrawable(R.drawable.red_shape_5));
                        // Code 0 counts as success and opens the success screen with type 1,
                        // closing this form. Any other code shows the server's message and leaves
                        // the form open for another try.
                        if (objectData.getCode() == 0) {
                            Intent intent = new Intent(mBaseActivity, StoreApplySuccessActivity.class);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtils.showShortToast(objectData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mLoadingDialog.dismiss();
                        mTvSubmit.setClickable(true);
                        mTvSubmit.setBackground(getResources().getDrawable(R.drawable.red_shape_5));

                    }
                }));
    }

    /**
     * Reads the province, city and county tree from the chinaZoom.json asset, parses it with Gson
     * into ProvinceBean objects and builds the AddressPicker. Any exception while reading, parsing
     * or configuring is shown as a toast containing the stack trace text.
     */
    public void onAddress2Picker() {
        try {
            // convert JSON data to model
            ArrayList<ProvinceBean> data = new ArrayList<>();
            String json = ConvertUtils.toString(getAssets().open("chinaZoom.json"));
            // The anonymous TypeToken subclass keeps the List<ProvinceBean> generic type, so Gson
            // builds ProvinceBean objects rather than generic maps.
            data.addAll((Collection<ProvinceBean>) new Gson().fromJson(json, new TypeToken<List<ProvinceBean>>() {}.getType()));

            // init cn.addapp.pickers.picker
            picker = new AddressPicker(this, data);
            picker.setCanLoop(true);
            picker.setHideProvince(false);
            picker.setWheelModeEnable(false);
            LineConfig config = new LineConfig();
            config.setColor(0xfffe3d4d);//线颜色
            config.setAlpha(140);//线透明度
            picker.setLineConfig(config);
            picker.setSelectedTextColor(0xfffe3d4d);//顶部标题栏文本选中颜色
            picker.setSubmitTextColor(0xfffe3d4d);//确认文本颜色
            picker.setTopLineColor(0xfffe3d4d);//顶部线颜色
            // This sets only the picker's initial wheel position; it does not write the region
            // fields, which change only in onAddressPicked.
            picker.setSelectedItem("陕西", "西安", "雁塔区");
            picker.setAddressPickListener(new AddressPickListener() {
                @Override
                public void onAddressPicked(ProvinceBean province, CityBean city, CountryBean county) {
                    // With no county chosen, only the names are updated and countyName is cleared,
                    // while the region numbers and the address label keep their earlier values. A
                    // full pick updates names, numbers and label together.
                    if (county == null) {
                        provinceName = province.getLabel();
                        cityName = city.getLabel();
                        countyName = null;
                    } else {
                        provinceName = province.getLabel();
                        cityName = city.getLabel();
                        countyName = county.getLabel();
                        provinceNo = province.getValue();
                        cityNo = city.getValue();
                        countryNo = county.getValue();
                        mTvAddress.setText(province.getLabel() + " " + city.getLabel() + " " + county.getLabel());
                    }
                }
            });

        } catch (Exception e) {
            ToastUtils.showShortToast(LogUtils.toStackTraceString(e));
        }
    }


    /**
     * An alternative picker driven by AddressPickTask, which loads its data and reports back
     * through the callback, with onAddressInitFailed covering a failed load. It stores names only,
     * leaves the region numbers unchanged and starts from a fixed default selection.
     */
    public void onAddressPicker(View view) {
        AddressPickTask task = new AddressPickTask(this);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showShortToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                if (county == null) {
                    ToastUtils.showShortToast(province.getAreaName() + city.getAreaName());
                    provinceName = province.getAreaName();
                    cityName = city.getAreaName();
                    countyName = null;
                } else {
                    provinceName = province.getAreaName();
                    cityName = city.getAreaName();
                    countyName = county.getAreaName();
                    ToastUtils.showShortToast(province.getAreaName() + city.getAreaName() + county.getAreaName());
                    mTvAddress.setText(province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName());
                }
            }
        });
        task.execute("陕西", "西安", "雁塔");
    }

    private void initData() {

    }

    /**
     * Receives the URL that upImage posts for types 1 to 3 on the main thread (ThreadMode.MAIN),
     * so the ImageViews can be updated here. The slot is chosen by the current value of the type
     * field, not by anything in the message, so type must not change between starting an upload
     * and its completion; type 0 posts nothing and is handled inside upImage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upPhoto(UpPhotoMessage upPhotoMessage) {
        if (type == 1) {
            ImagLoader.loadImg(mBaseActivity, upPhotoMessage.getUrl(), mIvBusinessNumber);
            mBusinessLicenceImg = upPhotoMessage.getUrl();
            mIvDeleteBusiness.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            ImagLoader.loadImg(mBaseActivity, upPhotoMessage.getUrl(), mIvIdPos);
            mIdCardPos = upPhotoMessage.getUrl();
            mIvDeleteIdPos.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            ImagLoader.loadImg(mBaseActivity, upPhotoMessage.getUrl(), mIvIdBack);
            mIdCardBack = upPhotoMessage.getUrl();
            mIvDeleteIdBack.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Adapter for the store photo grid. It reads Bimp.mUrl directly rather than keeping its own
     * copy, so any change to that list needs notifyDataSetChanged or update before it shows.
     */
    public class GridAdapter extends BaseAdapter {
        private boolean shape;
        /**
         * 选中的位置
         */
        private int selectedPosition = -1;
        /**
         * Created without a Looper argument, so it binds to the thread that builds the adapter
         * (initView, on the main thread). handleMessage therefore runs there, where it may update
         * the grid and dismiss the loading dialog.
         */
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        mAdapter.notifyDataSetChanged();
                        mLoadingDialog.dismiss();
                        break;
                }
                super.handleMessage(msg);
            }
        };

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        private DeletePhotoListener deletePhotoListener;

        private LayoutInflater inflater;

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void update() {
            loading();
        }

        /**
         * One extra cell holds the add button: 0 photos give 1 cell, and 3 photos give 4.
         */
        public int getCount() {

            return (Bimp.mUrl.size() + 1);
        }

        public Object getItem(int arg0) {
            return null;
        }

        public long getItemId(int arg0) {
            return 0;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public DeletePhotoListener getDeletePhotoListener() {
            return deletePhotoListener;
        }

        public void setDeletePhotoListener(DeletePhotoListener deletePhotoListener) {
            this.deletePhotoListener = deletePhotoListener;
        }

        /**
         * Inflated views are recycled through convertView, with the ViewHolder kept in the view's
         * tag, so the findViewById lookups run once per view rather than on every bind.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_published_grida,
                        parent, false);
                holder = new ViewHolder();
                holder.image = convertView
                        .findViewById(R.id.item_grida_image);
                holder.ivDelete = convertView
                        .findViewById(R.id.iv_delete);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Cells are square, one third of the screen width after DisplayUtils.dp2px(…, 24) is
            // subtracted. For example, if getPhoneWidth returns 1080 and dp2px returns 72, each
            // side is (1080 - 72) / 3 = 336 px.
            holder.image.getLayoutParams().width = (DisplayUtils.getPhoneWidth(mBaseActivity) - DisplayUtils.dp2px(getApplicationContext(), 24)) / 3;
            holder.image.getLayoutParams().height = (DisplayUtils.getPhoneWidth(mBaseActivity) - DisplayUtils.dp2px(getApplicationContext(), 24)) / 3;
            // The add cell shows the upload_picture drawable with no delete button. At position 3,
            // which means three photos are already present, its image is hidden.
            if (position == Bimp.mUrl.size()) {
                ImagLoader.loadResourseImg(mBaseActivity, R.drawable.upload_picture, holder.image, R.drawable.upload_picture);
                holder.ivDelete.setVisibility(View.GONE);
                if (position == 3) {
                    holder.image.setVisibility(View.GONE);
                }
            } else {
                ImagLoader.loadImg(mBaseActivity, Bimp.mUrl.get(position), holder.image);
                holder.ivDelete.setVisibility(View.VISIBLE);
                // A new listener is set on each bind, so a recycled view reports its current
                // position. deletePhotoListener must be set before any delete button is tapped.
                holder.ivDelete.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        deletePhotoListener.deleteListener(view, position);
                    }
                });
            }

            return convertView;
        }

        public class ViewHolder {
            public ImageView image;
            public ImageView ivDelete;
        }

        /**
         * Starts a new thread that posts message 1 to the handler, which refreshes the grid and
         * dismisses the loading dialog. While Bimp.mMax differs from Bimp.mDrr.size() it keeps
         * posting, or returns without posting when Bimp.mUrl is empty; once the two counts match
         * it posts one final message. When they already match on entry, exactly one message is
         * sent.
         */
        public void loading() {
            new Thread(new Runnable() {
                public void run() {
                    while (Bimp.mMax != Bimp.mDrr.size()) {
                        if (Bimp.mUrl.size() <= 0) {
                            return;
                        }
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }).start();
        }
    }

    private void takePhoto() {
        // The file name is kept in mImageFileName because onActivityResult rebuilds the same
        // external storage path from it once the camera returns.
        mImageFileName = FileUtils.getFileNameForSystemTime(".png");
        String status = Environment.getExternalStorageState();// 判断是否有SD卡。
        if (status.equals(Environment.MEDIA_MOUNTED)) {// 有SD卡。
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri imageUri;
            // From API 23 on, the URI goes through FileProvider with the authority packageName +
            // ".fileprovider", which must match a provider declared in the manifest. Older
            // versions pass a plain file URI.
            if (Build.VERSION.SDK_INT >= 23) {
                String authority = getPackageName() + ".fileprovider";
                imageUri = FileProvider.getUriForFile(mBaseActivity,
                        authority, new File(Environment
                                .getExternalStorageDirectory(), mImageFileName));
            } else {
                imageUri = Uri.fromFile(new File(Environment
                        .getExternalStorageDirectory(), mImageFileName));
            }

            // EXTRA_OUTPUT makes the camera write the image to that file, which is why the result
            // handler reads the file rather than the returned intent's data.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, TACK_PHOTO);
        } else {
            ToastUtils.showShortToast("内存卡不存在");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: the saved file is shrunk by Bimp.revitionImageSize, written by
        // FileUtils.saveBitmap under its base name, then uploaded for the current type. Example: a
        // path ending in /abc.png gives the base name abc, the object key abc.png and the local
        // file FileUtils.SDPATH + abc.PNG.
        if (requestCode == TACK_PHOTO && resultCode == RESULT_OK) {
            Bimp.mDrr.clear();
            Bimp.mBmps.clear();

            mImagePath = new File(Environment.getExternalStorageDirectory() + "/" + mImageFileName).getPath();
            try {
                FileUtils.saveBitmap(Bimp.revitionImageSize(mImagePath), "" + mImagePath.substring(mImagePath.lastIndexOf("/") + 1, mImagePath.lastIndexOf(".")));

                List<String> imageList = new ArrayList<>();
                String pictureName = mImagePath.substring(mImagePath.lastIndexOf("/") + 1, mImagePath.lastIndexOf("."));
                String imagePath = FileUtils.SDPATH + pictureName + ".PNG";
                upImage(pictureName + ".png", imagePath, type);
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (requestCode == CHOOSE_PHOTO && resultCode == RESULT_OK) {
            // Gallery result: the path used for the upload comes from FileImageUtils.getPath on
            // the returned URI. It then goes through the same shrink, save and upload steps as the
            // camera path.
            String picturePath = "";
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = this.managedQuery(data.getData(), filePathColumn, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String picturePath11 = cursor.getString(column_index);
            picturePath = FileImageUtils.getPath(ApplyForMemberShipActivity.this, data.getData());

            try {
                FileUtils.saveBitmap(Bimp.revitionImageSize(picturePath), "" + picturePath.substring(picturePath.lastIndexOf("/") + 1, picturePath.lastIndexOf(".")));

                String pictureName = picturePath.substring(picturePath.lastIndexOf("/") + 1, picturePath.lastIndexOf("."));
                String imagePath = FileUtils.SDPATH + pictureName + ".PNG";
                upImage(pictureName + ".png", imagePath, type);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void choosePhoto() {
        // ACTION_PICK on the external images collection lets the user choose one picture, which
        // returns to onActivityResult under CHOOSE_PHOTO.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, CHOOSE_PHOTO);
    }

    /**
     * Uploads the local file at imagePath to OSS under the key fileName. On success it builds a
     * URL from a fixed host prefix plus fileName and stores it according to type: 0 appends it to
     * Bimp.mUrl, and 1 to 3 post an UpPhotoMessage for upPhoto. The loading dialog shown here
     * stays up until the upload succeeds or fails.
     */
    public void upImage(final String fileName, String imagePath, final int type) {
        mLoadingDialog.show();
        long upload_start = System.currentTimeMillis();
        OSS oss = OssConfig.configOss(getApplicationContext(), 0);
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest("sample-bucket", fileName, imagePath);
        // 是否开启crc64校验，默认是false
        put.setCRC64(OSSRequest.CRC64Config.YES);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                // Percentage of bytes sent: for example, 512 of 2048 bytes gives 512 * 100 / 2048
                // = 25.
                long progress = currentSize * 100 / totalSize;
            }
        });
        // asyncPutObject returns immediately, so onActivityResult finishes before the upload
        // completes, and the result arrives later through these callbacks.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                mLoadingDialog.dismiss();
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
                // Store photos go straight into the shared list. The other three types go through
                // EventBus so that the main-thread subscriber updates their ImageViews.
                if (type == 0) {
                    Bimp.mUrl.add("https://sample-bucket.example/" + fileName);
                    mAdapter.update();
                } else if (type == 1) {
                    EventBus.getDefault().post(new UpPhotoMessage("https://sample-bucket.example/" + fileName));
                } else if (type == 2) {
                    EventBus.getDefault().post(new UpPhotoMessage("https://sample-bucket.example/" + fileName));
                } else if (type == 3) {
                    EventBus.getDefault().post(new UpPhotoMessage("https://sample-bucket.example/" + fileName));
                }
                // update is called for every type, so the handler's grid refresh and dialog
                // dismissal also run after single-image uploads.
                mAdapter.update();
                // 上传成功回调
                OSSLog.logDebug("upload cost: " + (System.currentTimeMillis() - upload_start) / 1000f);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A ClientException is a local failure such as a lost network and produces the
                // toast, while a ServiceException is an error reply from OSS and is only logged.
                // Either argument may be null, so each is checked separately.
                mLoadingDialog.dismiss();
                // 请求异常
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                    // The OSS callback runs on a worker thread, where no toast can be made.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShortToast("网络异常");
                        }
                    });
                    // 本地异常如网络异常等
                    String content = clientExcepion.toString();

                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    String content = serviceException.toString();
                }
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind connects the @OnClick handler in onViewClicked to this activity's
        // views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Bimp's lists and mMax are static, so they outlive this activity. Clearing them here
        // means the next opening of the form starts with no photos.
        Bimp.mDrr.clear();
        Bimp.mBmps.clear();
        Bimp.mUrl.clear();
        Bimp.mMax = 0;
        super.onDestroy();
    }

    /**
     * Callback from GridAdapter's delete buttons; position is the index of the photo in Bimp.mUrl.
     */
    public interface DeletePhotoListener {
        void deleteListener(View view, int position);
    }
}
