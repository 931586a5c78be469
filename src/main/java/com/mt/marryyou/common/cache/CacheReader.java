/*
 * Runs the cache read for CacheManager.loadCache synchronously on the subscribing thread. It
 * locates the owner's file, reads it, parses it into the owner's response class, and emits that
 * one value followed by completion. Any exception along the way, whether from reading or parsing,
 * goes to onError.
 */
package com.mt.marryyou.common.cache;

import android.util.Log;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.utils.JsonUtils;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

class CacheReader implements Observable.OnSubscribe {
    final CacheManager owner;

    CacheReader(CacheManager owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object subscriber) {
        // The unchecked cast is needed because the class implements the raw OnSubscribe type.
        final Subscriber<? super BaseResponse> subscriber2 = (Subscriber<? super BaseResponse>) subscriber;
        emitResponse(subscriber2);
    }

    public void emitResponse(Subscriber<? super BaseResponse> subscriber) {
        try {
            File cacheFile = owner.getCacheFile();
            String content = CacheFiles.read(cacheFile);
            BaseResponse response = JsonUtils.parseObject(content, owner.getResponseClass());

            // Only logs; a null parse result is still delivered through onNext.
            Log.e("Cache", "response==null" + (response == null));

            subscriber.onNext(response);
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }
}
