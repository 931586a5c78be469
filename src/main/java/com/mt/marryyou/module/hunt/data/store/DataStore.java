package com.mt.marryyou.module.hunt.data.store;

import com.mt.marryyou.common.response.BaseResponse;

import rx.bg;

/**
 * Source of one user's info response, loaded from the network or from the disk cache.
 */
public interface DataStore {
    bg<BaseResponse> load(String uid, String token);
}
