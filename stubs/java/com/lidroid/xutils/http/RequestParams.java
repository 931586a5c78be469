// Stand-in for xUtils 2's RequestParams (com.lidroid.xutils, not served): the form fields of a
// POST, handed to okhttp3 as a url-encoded body.
package com.lidroid.xutils.http;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class RequestParams {
    private final FormBody.Builder body = new FormBody.Builder();

    public void addBodyParameter(String name, String value) {
        // xUtils sends a null value as the bare name; a form body carries it as empty.
        body.add(name, value != null ? value : "");
    }

    public RequestBody getEntity() {
        return body.build();
    }
}
