// Stand-in for xUtils 2's HttpRequest (com.lidroid.xutils, not served): the request methods used.
package com.lidroid.xutils.http.client;

public class HttpRequest {
    /**
     * xUtils also has PUT, DELETE and other methods, but this stub has only GET and POST.
     */
    public enum HttpMethod {
        GET, POST
    }
}
