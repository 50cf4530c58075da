/*
 * Builds a form-encoded request body once, in the constructor, so its length is known before
 * sending. Keys and values are URL-encoded in the given charset and joined with & in the map's
 * iteration order. writeTo then writes those same bytes.
 */
package io.dcloud.H514D19D6.http;

import android.text.TextUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.Map;

import org.xutils.http.body.RequestBody;

/**
 * A form body (application/x-www-form-urlencoded) for xUtils requests: the parameters in map
 * order, encoded in the given charset.
 */
public class UrlEncodedParamsBody implements RequestBody {
    private final byte[] content;
    private final String charset;
    private String contentType;

    public UrlEncodedParamsBody(Map<String, String> params, String charset) throws IOException {
        // An empty or null charset falls back to UTF-8; an unknown name makes the encoding calls
        // throw, which surfaces as the IOException.
        this.charset = TextUtils.isEmpty(charset) ? "UTF-8" : charset;
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Entries with an empty key are skipped, and a null value is sent as an empty one.
                // For example, {a="x y", ""="z", b=null} becomes a=x+y&b=.
                if (TextUtils.isEmpty(e.getKey())) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append("&");
                }
                sb.append(URLEncoder.encode(e.getKey(), this.charset)).append("=")
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), this.charset));
            }
        }
        this.content = sb.toString().getBytes(this.charset);
    }

    @Override
    public long getContentLength() {
        return content.length;
    }

    @Override
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public String getContentType() {
        // A content type set from outside replaces the default form type and its charset.
        return TextUtils.isEmpty(contentType) ? "application/x-www-form-urlencoded;charset=" + charset : contentType;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(content);
        out.flush();
    }
}
