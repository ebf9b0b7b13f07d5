package com.nj.baijiayun.module_public.api;

/**
 * Another name for the public module's server API, {@link PublicService}.
 */
public interface PublicApiService extends PublicService {
}
