/*
 * Defines how a user's response is loaded as an observable from a uid, a source type and a token.
 */
package com.mt.marryyou.module.hunt.data.repository;

import com.mt.marryyou.common.response.BaseResponse;

import rx.Observable;

public interface HuntUserRepository {
    Observable<BaseResponse> load(String uid,int fromType,String token);
}
