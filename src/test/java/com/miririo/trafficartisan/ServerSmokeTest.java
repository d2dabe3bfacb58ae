package com.miririo.trafficartisan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The stand-in server and the hosts file work inside Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServerSmokeTest {
    @Test
    public void postReachesDataFile() throws Exception {
        AppTestSupport.startServer();
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.example:8081/app/user/sendCode").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write("loginMobile=13800138000&type=4".getBytes("UTF-8"));
        }
        String body = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(body, body.contains("\"mobileCode\""));
        assertEquals("13800138000", AppTestSupport.lastParams("user/sendCode").get("loginMobile"));
    }
}
