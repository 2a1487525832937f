/*
 * Subscriber that ignores results, errors and completion, except ObjectData responses whose code
 * is the login or maintenance code. Those are broadcast as the plain strings "登录" or "维护" on the
 * default EventBus, and any other value is dropped silently.
 */
package taldalor.com.xmen_android_customer.network;

import taldalor.com.xmen_android_customer.base.data.ObjectData;

import io.reactivex.observers.DisposableObserver;

import org.greenrobot.eventbus.EventBus;

public class EmptyObserver<T> extends DisposableObserver<T> {
    @Override
    public void onNext(T o) {
        if (o instanceof ObjectData) {
            ObjectData objData = (ObjectData) o;
            if (objData.getCode() == ApiErrorCode.login) {
                EventBus.getDefault().post("登录");
            } else if (objData.getCode() == ApiErrorCode.system_maintenance) {
                EventBus.getDefault().post("维护");
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
