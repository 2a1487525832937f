// Stand-in for the app's backend server (the server is not rebuilt here): okhttp's MockWebServer on
// loopback. It answers each request path with the JSON the run set for it, in the app's envelope
// {code, msg, data}, records every request, answers 404 for a path it holds nothing for, hands out
// an STS token for the OSS client and keeps the bytes of every object the OSS client PUTs.
package taldalor.com.xmen_android_customer.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import taldalor.com.xmen_android_customer.application.AnXinWuYouAppliction;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.network.ApiErrorCode;
import taldalor.com.xmen_android_customer.network.ApiModule;

public class BackendStandIn {
    /** Path of the OSS token request (UrlsManager.OSS_TOKEN_URL points here). */
    public static final String OSS_TOKEN_PATH = "oss/getAppToken";
    /**
     * Always the same fixed credentials, unlike an STS service, which issues fresh temporary ones
     * for each request.
     */
    private static final String STS_TOKEN = "{\"StatusCode\":200,\"AccessKeyId\":\"STS.standin\","
            + "\"AccessKeySecret\":\"standin\",\"SecurityToken\":\"standin\",\"Expiration\":\"2099-01-01T00:00:00Z\"}";
    private static final String CHUCK_AUTHORITY = "taldalor.com.xmen_android_customer.chuck.provider";
    private static final Gson GSON = new Gson();
    // Clients built once per process (ApiLoginModule) keep their base URL, so every start reuses the first port.
    private static int port;

    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    public static BackendStandIn start() {
        final BackendStandIn backend = new BackendStandIn();
        backend.answers.put(OSS_TOKEN_PATH, STS_TOKEN);
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return backend.dispatch(request);
            }
        });
        try {
            InetAddress loopback = InetAddress.getByName("127.0.0.1");
            if (port == 0) {
                // Pick the port here: MockWebServer allows rebinding (SO_REUSEADDR) only to a port it was given.
                ServerSocket probe = new ServerSocket(0, 1, loopback);
                port = probe.getLocalPort();
                probe.close();
            }
            backend.server.start(loopback, port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String base = "http://127.0.0.1:" + port + "/";
        UrlsManager.BASE_URL = base;
        UrlsManager.IMG_URL = base;
        UrlsManager.OSS_TOKEN_URL = base + OSS_TOKEN_PATH;
        UrlsManager.OSS_ENDPOINT = "http://127.0.0.1:" + port;
        ApiModule.restartApiManager();
        // A device creates the manifest's content providers when the process starts; Robolectric only when
        // first resolved. ApiModule's ChuckInterceptor needs chuck's provider attached before its first call.
        AnXinWuYouAppliction.getContext().getContentResolver()
                .acquireContentProviderClient(CHUCK_AUTHORITY).release();
        return backend;
    }

    private MockResponse dispatch(RecordedRequest request) {
        requests.add(request);
        String path = pathOf(request);
        if ("PUT".equals(request.getMethod())) {
            // The OSS client PUTs path-style to an IP endpoint: /bucket/objectKey.
            uploads.put(path.substring(path.indexOf('/') + 1), request.getBody().clone().readByteArray());
            // The ETag and request id are fixed, unlike OSS, which returns an ETag derived from
            // the uploaded object's content.
            return new MockResponse().setHeader("ETag", "\"standin\"").setHeader("x-oss-request-id", "standin");
        }
        String body = answers.get(path);
        if (body == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    /** The decoded path without query and leading slash, as ApiServices names it. */
    private static String pathOf(RecordedRequest request) {
        StringBuilder path = new StringBuilder();
        for (String segment : request.getRequestUrl().pathSegments()) {
            path.append(path.length() == 0 ? "" : "/").append(segment);
        }
        return path.toString();
    }

    public void answer(String path, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", ApiErrorCode.success_code);
        envelope.addProperty("msg", "");
        envelope.add("data", GSON.toJsonTree(data));
        answers.put(path, envelope.toString());
    }

    public void answerError(String path, int code, String msg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        answers.put(path, envelope.toString());
    }

    public void answerJson(String path, String json) {
        answers.put(path, json);
    }

    public List<RecordedRequest> requests() {
        return requests;
    }

    public RecordedRequest lastRequest(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (pathOf(requests.get(i)).equals(path)) {
                return requests.get(i);
            }
        }
        return null;
    }

    /** The bytes the OSS client uploaded under this object key, or null. */
    public byte[] uploaded(String key) {
        return uploads.get(key);
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
