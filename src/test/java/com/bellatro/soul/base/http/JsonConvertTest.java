/*
 * Checks how JsonCallback turns a raw HTTP body into a bean. Answers with code 0, with a non-zero
 * errorCode, or with data of the wrong shape must each throw with the server's msg as the message,
 * and a good answer must parse into LoginResultBean.
 */
package com.bellatro.soul.base.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.bellatro.soul.ServerTest;
import com.bellatro.soul.function.login.bean.LoginResultBean;
import com.lzy.okgo.model.Response;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

public class JsonConvertTest extends ServerTest {

    private static LoginResultBean convert(String json) throws Throwable {
        // Builds an in-memory okhttp response with status 200, so only the JSON body decides the
        // outcome and no request is sent.
        okhttp3.Response answer = new okhttp3.Response.Builder()
                .request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), json)).build();
        // The empty onSuccess only completes the anonymous subclass; convertResponse is called
        // directly, outside OkGo's dispatch.
        return new JsonCallback<LoginResultBean>() {
            @Override
            public void onSuccess(Response<LoginResultBean> response) {
            }
        }.convertResponse(answer);
    }

    /**
     * Returns the message of whatever convert throws; fail throws if nothing did, so the null
     * return is never reached.
     */
    private static String refusal(String json) {
        try {
            convert(json);
        } catch (Throwable e) {
            return e.getMessage();
        }
        fail("no error for " + json);
        return null;
    }

    @Test
    public void refusalsFailWithTheServersMessageAndAGoodAnswerBecomesTheBean() throws Throwable {
        assertEquals("手机号或密码错误", refusal("{\"code\":0,\"errorCode\":0,\"msg\":\"手机号或密码错误\",\"data\":null}"));
        // code is 1 here, yet errorCode 401 alone must still turn the answer into an error.
        assertEquals("登录已失效", refusal("{\"code\":1,\"errorCode\":401,\"msg\":\"登录已失效\",\"data\":null}"));
        // data of another shape fails to parse: still the server's msg
        assertEquals("参数错误", refusal("{\"code\":1,\"errorCode\":0,\"msg\":\"参数错误\",\"data\":\"\"}"));
        // A good answer must give the token t7 and the user_id 7 from data.
        LoginResultBean bean = convert("{\"code\":1,\"errorCode\":0,\"msg\":\"登录成功\",\"data\":{\"token\":\"t7\",\"user_id\":7}}");
        assertEquals("t7", bean.getData().getToken());
        assertEquals(7, bean.getData().getUser_id());
    }
}
