/*
 * Builds the OSS client through OssConfig.configOss and uploads a small file with putObject. It
 * then checks BackendStandIn's recorded requests for three things. The token path was asked with
 * the stored member id as staffId. The upload carried the x-oss-security-token header. The stored
 * object's bytes match the file exactly.
 */
package taldalor.com.xmen_android_customer.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.config.OssConfig;
import taldalor.com.xmen_android_customer.config.SPManger;

/** OssConfig's client takes its STS token from the token URL setting and uploads to the endpoint setting. */
@RunWith(RobolectricTestRunner.class)
public class OssUploadTest {
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
    }

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void uploadUsesTokenOfStoredMemberAndKeepsBytes() throws Exception {
        // Stored before the client is built or used, so the token request reports it as staffId
        // 42.
        SPManger.setMemberId(42);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.jpg");
        byte[] bytes = "jpeg-bytes".getBytes(StandardCharsets.UTF_8);
        Files.write(photo.toPath(), bytes);

        OSS oss = OssConfig.configOss(RuntimeEnvironment.getApplication(), 0);
        PutObjectRequest put = new PutObjectRequest("sample-bucket", "apply/licence.jpg", photo.getPath());
        put.setCRC64(OSSRequest.CRC64Config.YES);
        // putObject is the SDK's blocking upload call, so the asserts below can read the recorded
        // requests at once without polling.
        oss.putObject(put);

        assertEquals("42", backend.lastRequest(BackendStandIn.OSS_TOKEN_PATH).getRequestUrl().queryParameter("staffId"));
        assertEquals("standin", backend.lastRequest("sample-bucket/apply/licence.jpg").getHeader("x-oss-security-token"));
        assertArrayEquals(bytes, backend.uploaded("apply/licence.jpg"));
    }
}
