/*
 * Volley request that sends an optional JSON string body and turns the response bytes into a T
 * with Gson. The target comes either from a Class or from a reflection Type; the Type form allows
 * generic targets such as a List of some bean. parseNetworkResponse uses the Type when one was
 * given and the Class otherwise. A parsed value reaches the success listener through
 * deliverResponse. Charset and JSON syntax failures become a ParseError for the error listener.
 */
package com.renledex.introduction.application.c;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class GsonRequest<T> extends Request<T> {
    private final Gson gson = new Gson();
    private Type type;
    private Class<T> clazz;
    /**
     * Starts empty, and getHeaders returns this same map. The request therefore sends no extra
     * headers unless entries are put into it.
     */
    private Map<String, String> headers = new HashMap<>();
    private final Response.Listener<T> listener;
    private static final String ENCODING = "utf-8";
    private static final String CONTENT_TYPE_JSON = String.format("application/json; charset=%s", ENCODING);
    private final String body;

    public GsonRequest(int method, String url, Class<T> clazz, String body, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.clazz = clazz;
        this.listener = listener;
        this.body = body;
    }
    public GsonRequest(int method, String url, Type type, String body, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.type = type;
        this.listener = listener;
        this.body = body;
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }


    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers;
    }


    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response<T> result;
        try {
            // The charset is read from the response's Content-Type header by HttpHeaderParser.
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            // The cache entry built from the response headers lets Volley's cache reuse this
            // result.
            result = Response.success(type!=null?gson.fromJson(jsonString, type):gson.fromJson(jsonString, this.clazz),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            result = Response.error(new ParseError(e));
        }

        return result;
    }


    @Override
    public String getBodyContentType() {
        return CONTENT_TYPE_JSON;
    }

    @Override
    public byte[] getBody() {
        // A null body yields null, so the request carries no body. Otherwise the string is encoded
        // as UTF-8, matching the content type above.
        byte[] data = null;
        try {
            if (body != null) {
                data = body.getBytes(ENCODING);
            }
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf(
                    "Unsupported Encoding while trying to get the bytes of %s using %s",
                    body, ENCODING);
        }
        return data;
    }


}
