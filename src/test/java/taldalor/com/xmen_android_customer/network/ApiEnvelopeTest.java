/*
 * Sends a real call to the car config tree path and checks where each envelope code ends up:
 * onNext, apiError, a toast, or a String event on the default EventBus. The test instance
 * registers with EventBus in setUp, so onEvent collects every posted message in events, and
 * unregisters in tearDown before the backend stops. callConfigTree resets done, subscribes, and
 * blocks in awaitDone until onNext or onError sets done. The outcome is left in result and error
 * for the asserts.
 */
package taldalor.com.xmen_android_customer.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;
import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.base.data.ObjectData;
import taldalor.com.xmen_android_customer.config.SPManger;

/** The response envelope's codes, as HttpResultObserver and EmptyObserver route them. */
@RunWith(RobolectricTestRunner.class)
public class ApiEnvelopeTest {
    private static final String PATH = "pss/car/category/v1/car/config";

    private BackendStandIn backend;
    /**
     * Kept for the whole test and never cleared between calls, so later asserts see every event
     * posted so far, such as two maintenance messages after two calls.
     */
    private final List<String> events = new ArrayList<>();
    private List<String> result;
    private ApiException error;
    private boolean done;

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        backend.shutdown();
    }

    @Subscribe
    public void onEvent(String message) {
        events.add(message);
    }

    private void callConfigTree() {
        done = false;
        ApiModule.getApiManager().getCarConfigTree(1, "12", "", "", "").subscribe(new HttpResultObserver<List<String>>() {
            @Override
            public void onNext(List<String> data) {
                result = data;
                done = true;
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs before done is set, so whatever it hands to apiError is
                // already recorded when awaitDone returns.
                super.onError(e);
                done = true;
            }

            @Override
            public void apiError(ApiException e) {
                error = e;
            }
        });
        awaitDone();
    }

    private void awaitDone() {
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds, then
        // fails with the message below.
        for (int i = 0; i < 500 && !done; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no answer reached the observer", done);
    }

    @Test
    public void successHandsDataToOnNextAndRequestCarriesSessionHeaders() {
        // With a token and member id stored, the recorded request must carry them as the token and
        // memberId headers. It must also carry fixed platform "6" and versionCode "11" headers,
        // and the brand argument "12" as the brand query parameter.
        SPManger.putToken("tk-1");
        SPManger.setMemberId(42);
        backend.answer(PATH, Arrays.asList("奥迪", "宝马"));

        callConfigTree();

        assertEquals(Arrays.asList("奥迪", "宝马"), result);
        assertNull(error);
        RecordedRequest request = backend.lastRequest(PATH);
        assertEquals("12", request.getRequestUrl().queryParameter("brand"));
        assertEquals("tk-1", request.getHeader("token"));
        assertEquals("6", request.getHeader("platform"));
        assertEquals("11", request.getHeader("versionCode"));
        assertEquals("42", request.getHeader("memberId"));
    }

    @Test
    public void errorCodeReachesApiErrorButServerErrorOnlyShowsToast() {
        backend.answerError(PATH, ApiErrorCode.error_pwd, "密码错误");
        callConfigTree();
        assertNull(result);
        assertEquals(ApiErrorCode.error_pwd, error.errorCode());
        assertEquals("密码错误", error.getMessage());

        // Cleared so the assertNull below shows that the server-error code never reached apiError,
        // rather than reading the previous call's value.
        error = null;
        backend.answerError(PATH, ApiErrorCode.error_sever, "服务器异常");
        callConfigTree();
        assertNull(error);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_server), ShadowToast.getTextOfLatestToast());
        // A server-error answer shows only the generic error_server toast and posts no event.
        assertTrue(events.isEmpty());
    }

    @Test
    public void loginExpiredPostsReloginOnlyWhileSessionStored() {
        // On the first call nothing is stored, so apiError still gets the login code but no event
        // is posted. The second call, made after storing member id and token, posts exactly one
        // "登录" event.
        backend.answerError(PATH, ApiErrorCode.login, "登录已过期");
        callConfigTree();
        assertEquals(ApiErrorCode.login, error.errorCode());
        assertTrue(events.isEmpty());

        SPManger.setMemberId(42);
        SPManger.putToken("tk-1");
        callConfigTree();
        assertEquals(Arrays.asList("登录"), events);
    }

    @Test
    public void maintenanceCodePostsMaintenanceEvent() {
        backend.answerError(PATH, ApiErrorCode.system_maintenance, "系统维护中");
        callConfigTree();
        assertEquals(ApiErrorCode.system_maintenance, error.errorCode());
        assertEquals(Arrays.asList("维护"), events);

        // Calls answered with a bare ObjectData reach the same event through EmptyObserver.
        backend.answerError("crm/member/app/v1/code", ApiErrorCode.system_maintenance, "系统维护中");
        // done is reset here by hand because this call does not go through callConfigTree.
        done = false;
        ApiModule.getApiManager().getLoginCode("13800000000").subscribe(new EmptyObserver<ObjectData>() {
            @Override
            public void onNext(ObjectData o) {
                // super.onNext runs before done is set, so any event it posts is already in events
                // when awaitDone returns. The second "维护" shows that a call answered with a bare
                // ObjectData posts it too.
                super.onNext(o);
                done = true;
            }
        });
        awaitDone();
        assertEquals(Arrays.asList("维护", "维护"), events);
    }
}
