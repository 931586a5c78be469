/*
 * Requests the details of one order by POSTing its id, a token and the app version to the order
 * info path. OrderDetailCallbackAdapter parses the reply into an OrderDetailResponse for the
 * caller.
 */
package com.mt.marryyou.module.mine.api;

import com.mt.marryyou.module.mine.bean.OrderDetailRequest;
import com.mt.marryyou.module.mine.bean.OrderDetailResponse;
import com.mt.marryyou.app.AppConfig;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailApi extends AppConfig {
    private static final String orderInfoPath = "/user/order_info";

    private OrderDetailApi() {
    }

    private static class SingletonHolder {
        private static OrderDetailApi INSTANCE = new OrderDetailApi();
    }

    public static OrderDetailApi getInstance() {
        return OrderDetailApi.SingletonHolder.INSTANCE;
    }

    /**
     * Unlike the sibling APIs, this takes the token from the request object rather than from the
     * logged-in user. The caller must therefore fill in both getToken and getOrderId.
     */
    public void fetchOrderDetail(OrderDetailRequest request, OrderDetailCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("token", request.getToken());
        map.put("version", AppConfig.getVersion());
        map.put("order_id", request.getOrderId());

        OkHttpUtils.post().url(buildApiUrl(orderInfoPath))
                .params(map)
                .build()
                .execute(new OrderDetailCallbackAdapter(this, callback));
    }

    public interface OrderDetailCallback {
        void onSuccess(OrderDetailResponse tags);

        void onFailure(Exception exception);
    }

}
