package com.nj.baijiayun.module_public.api;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.LoginBean;
import com.nj.baijiayun.module_public.bean.MessageClassifyBean;
import com.nj.baijiayun.module_public.bean.MessageDetailBean;
import com.nj.baijiayun.module_public.bean.response.AgreementResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The public module's server API (also known as {@link PublicApiService}).
 */
public interface PublicService {

    @GET("api/app/agreement")
    Observable<AgreementResponse> getAgreement(@Query("id") int id);

    /** The answer's data maps the protocol's name to its HTML text. */
    @GET("api/app/protocol")
    Observable<BaseResponse> getProtocol(@Query("name") String name);

    /** Renames the logged-in user. */
    @FormUrlEncoded
    @POST("api/app/user/nickname")
    Observable<BaseResponse> updateNickName(@Field("nickname") String nickName);

    @FormUrlEncoded
    @POST("api/app/feedback")
    Observable<BaseResponse> submitFeedBack(@Field("content") String content);

    @GET("api/app/message/classify")
    Observable<BaseResponse<List<MessageClassifyBean>>> getMessageClassify();

    /** One page (from 1) of a category's messages, newest first; fetching them marks them read. */
    @GET("api/app/message/detail")
    Observable<BaseResponse<List<MessageDetailBean>>> getMessageDetail(@Query("type") int type, @Query("page") int page, @Query("limit") int limit);

    /** The server sends an SMS code to the phone. */
    @FormUrlEncoded
    @POST("api/app/sms/send")
    Observable<BaseResponse> sendCode(@Field("phone") String phone);

    /** Logs in with the code sent to the phone; a phone without an account gets a new one. */
    @FormUrlEncoded
    @POST("api/app/login/sms")
    Observable<BaseResponse<LoginBean>> loginByCode(@Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("api/app/login/password")
    Observable<BaseResponse<LoginBean>> loginByPassword(@Field("phone") String phone, @Field("password") String password);
}
