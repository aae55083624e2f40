package com.bellatro.soul.function.login.bean;

import com.bellatro.soul.base.http.BaseBean;

/**
 * 获取验证信息: data {verify_id, verify}; verify is sent back AES-encrypted with sendSms
 */
public class VerifyCodeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String verify_id;
        private String verify;

        public String getVerify_id() {
            return verify_id;
        }

        public String getVerify() {
            return verify;
        }
    }
}
