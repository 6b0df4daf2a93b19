/*
 * Checks the form a request builds. The form holds the action name, an MD5 signature over the
 * normalised params joined with the suffix league, a data JSON with the raw values, and a device
 * JSON.
 */
package com.mivatia.league.api.request;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseRequestTest {

    @Test
    public void signsSortedNonEmptyTrimmedParamsWithTheKeyAndDescribesTheDevice() throws Exception {
        // Not logged in: the token is "" and left out like the null area names; " Ab " is trimmed; all lowercased.
        Map<String, String> form = UpdateUserInfoRequest.create().setParams(" Ab ", 2, null, null, null, "440305").buildParams();
        assertEquals("updateuserinfo", form.get("action"));
        // Worked case: the keys sort as areaid, nickname, sex. " Ab " becomes "ab", while the
        // empty token and null area names are dropped. "&league" is appended before hashing.
        assertEquals(md5("areaid=440305&nickname=ab&sex=2&league"), form.get("signature"));
        JsonObject data = new JsonParser().parse(form.get("data")).getAsJsonObject();
        // Only the signature input is trimmed and lowercased; the data JSON keeps the nickname
        // exactly as given.
        assertEquals(" Ab ", data.get("nickname").getAsString());
        assertEquals(2, data.get("sex").getAsInt());

        // No params: libra=0 is signed and sent.
        form = GetConfigRequest.newInstance().resetParams().buildParams();
        // With no params set, "libra=0" alone is signed and is also the whole data object.
        assertEquals(md5("libra=0&league"), form.get("signature"));
        assertEquals("{\"libra\":\"0\"}", form.get("data"));

        JsonObject device = new JsonParser().parse(form.get("device")).getAsJsonObject();
        assertEquals("Android", device.get("dtp").getAsString());
        assertEquals(Build.VERSION.RELEASE, device.get("dver").getAsString());
        assertEquals("1", device.get("ver").getAsString());
        assertEquals("1", device.get("dsid").getAsString());
    }

    private static String md5(String s) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        // %032x left-pads the hex to 32 digits, so a digest with leading zero bytes still matches
        // the request's signature string.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
