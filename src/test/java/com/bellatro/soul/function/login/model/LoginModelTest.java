/*
 * Calls LoginModel.uploadUniqueID against the test server and checks that the listener receives
 * the server's bean, with code 1 and its message. The registration id gets a nanoTime suffix, so
 * each run sends a fresh value.
 */
package com.bellatro.soul.function.login.model;

import static org.junit.Assert.assertEquals;

import com.bellatro.soul.ServerTest;
import com.bellatro.soul.function.login.bean.UniqueResultBean;
import com.lzy.okgo.model.HttpParams;

import org.junit.Test;

public class LoginModelTest extends ServerTest {

    @Test
    public void uploadUniqueIdHandsBackTheServerAnswer() {
        HttpParams params = new HttpParams();
        params.put("registration_id", "reg-" + System.nanoTime());
        UniqueResultBean answer = answer(listener -> new LoginModel().uploadUniqueID(params, listener));
        assertEquals(1, answer.getCode());
        assertEquals("保存成功", answer.getMsg());
    }
}
