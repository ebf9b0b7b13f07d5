package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;

/**
 * An agreement: type 1 is a page URL, any other type is HTML text.
 */
public class AgreementResponse extends BaseResponse<AgreementResponse.Agreement> {

    public static class Agreement {
        private int type;
        private String content;

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }
    }
}
