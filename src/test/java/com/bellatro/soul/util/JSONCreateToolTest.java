/*
 * Checks that JSONCreateTool pairs the putKey names with the putValue values in order and adds
 * token, app_v and page, which makes five keys in all.
 */
package com.bellatro.soul.util;

import static org.junit.Assert.assertEquals;

import com.bellatro.soul.ServerTest;

import org.json.JSONObject;
import org.junit.Test;

public class JSONCreateToolTest extends ServerTest {

    @Test
    public void pairsKeysWithValuesAfterTokenAndVersion() throws Exception {
        // The token is stored before the tool is built, since the test expects the tool to take it
        // from SPUtils.
        SPUtils.getInstance().put("token", "t-1");
        JSONObject json = new JSONCreateTool().putKey("mobile", "type").putValue("13900000000", 1)
                .putPage(3).getJson();
        assertEquals(5, json.length());
        assertEquals("t-1", json.getString("token"));
        assertEquals("1.0", json.getString("app_v"));
        assertEquals("13900000000", json.getString("mobile"));
        assertEquals(1, json.getInt("type"));
        assertEquals(3, json.getInt("page"));
    }
}
