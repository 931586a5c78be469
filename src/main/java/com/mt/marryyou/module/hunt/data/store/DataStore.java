/*
 * Sets the common contract for any source that loads a user's response by uid and token.
 */
package com.mt.marryyou.module.hunt.data.store;

import com.mt.marryyou.common.response.BaseResponse;

import rx.Observable;

public interface DataStore {
    Observable<BaseResponse> load(String uid, String token);
}
