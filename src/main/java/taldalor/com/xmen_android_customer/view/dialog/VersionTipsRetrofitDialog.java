/*
 * Update prompt that wraps a non-cancelable BaseDialog. Confirm starts download, which streams the
 * package from the version's download URL on an io thread into the app's files directory and posts
 * percentages to the progress bar on the main thread. Completion closes the dialog and launches
 * the system installer on the saved file. Cancel disposes any running download and closes the
 * dialog. A failed download re-enables confirm so it can be retried.
 */
package taldalor.com.xmen_android_customer.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.data.version.VersionInfoBean;
import taldalor.com.xmen_android_customer.utils.ToastUtils;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 新版本提示：立即更新时用Retrofit下载安装包，显示进度，下载完成后打开安装界面
 */
public class VersionTipsRetrofitDialog extends CommonBaseDialog {

    private BaseDialog mVersionDialog;
    private Context mContext;
    private VersionInfoBean mVersionInfoBean;
    private ProgressBar mProgressBar;
    private TextView mTvSure;
    /**
     * Set only once a download starts, and kept so that cancel can dispose it.
     */
    private DisposableObserver<Integer> mDownloadObserver;

    interface DownloadService {
        @Streaming
        @GET
        Observable<ResponseBody> download(@Url String url);
    }

    public VersionTipsRetrofitDialog(Context context, VersionInfoBean versionInfoBean) {
        mContext = context;
        mVersionInfoBean = versionInfoBean;
        mVersionDialog = new BaseDialog.Build(context, R.style.dialog)
                .contentViewId(R.layout.dialog_version_tips)
                .widthPercent(0.8f)
                .isCancelable(false)
                .create();
        mProgressBar = mVersionDialog.findViewById(R.id.progress_bar);
        mTvSure = mVersionDialog.findViewById(R.id.tv_sure);
        mVersionDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDownloadObserver != null) {
                    mDownloadObserver.dispose();
                }
                dismiss();
            }
        });
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
            }
        });
    }

    @Override
    public void show() {
        mVersionDialog.show();
    }

    @Override
    public void dismiss() {
        mVersionDialog.dismiss();
    }

    private void download() {
        // Disabled so a second tap can't start a parallel download that writes the same file.
        mTvSure.setEnabled(false);
        mProgressBar.setVisibility(View.VISIBLE);
        // One file per version code, for example update_12.apk for code 12. A retry overwrites it
        // from the start.
        final File apk = new File(mContext.getFilesDir(), "update_" + mVersionInfoBean.getVersionCode() + ".apk");
        mDownloadObserver = new Retrofit.Builder()
                .baseUrl(UrlsManager.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(DownloadService.class)
                .download(mVersionInfoBean.getDownloadUrl())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<ResponseBody, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(final ResponseBody body) {
                        return Observable.create(new ObservableOnSubscribe<Integer>() {
                            @Override
                            public void subscribe(ObservableEmitter<Integer> emitter) {
                                // A cancel closes the stream mid-read; its error then has no one to go to.
                                try {
                                    writeFile(body, apk, emitter);
                                } catch (Exception e) {
                                    emitter.tryOnError(e);
                                }
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer progress) {
                        mProgressBar.setProgress(progress);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mTvSure.setEnabled(true);
                        mProgressBar.setVisibility(View.GONE);
                        ToastUtils.showShortToast("下载失败，请稍后再试");
                    }

                    @Override
                    public void onComplete() {
                        dismiss();
                        install(apk);
                    }
                });
    }

    /**
     * 写入安装包，按百分比报告进度（长度未知时不报告）
     */
    private static void writeFile(ResponseBody body, File apk, ObservableEmitter<Integer> emitter) throws Exception {
        // contentLength is -1 when the server sends no length. Progress is then skipped, but the
        // file is still written.
        long total = body.contentLength();
        long written = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
            int read;
            // Checking isDisposed stops reading soon after a cancel instead of downloading to the
            // end.
            while ((read = in.read(buffer)) != -1 && !emitter.isDisposed()) {
                out.write(buffer, 0, read);
                written += read;
                if (total > 0) {
                    // The product is computed as a long because a 30 MB file means 31,457,280 *
                    // 100, which is beyond int range. Halfway through the file this gives 50.
                    emitter.onNext((int) (written * 100 / total));
                }
            }
        }
        // After a cancel this completion goes nowhere, since the emitter is disposed.
        emitter.onComplete();
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the start succeed when mContext is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7 a file URI cannot be passed to another app, so a FileProvider content
            // URI is used. The authority must match the provider declared for this package, and
            // the read grant lets the installer open the file.
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Before Android 7 the installer reads the file path directly, so the private
            // files-directory file is made readable to all.
            apk.setReadable(true, false);
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }
}
