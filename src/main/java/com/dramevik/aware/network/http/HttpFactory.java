package com.dramevik.aware.network.http;

import android.content.Context;
import android.text.TextUtils;

import com.dramevik.aware.utilities.Store;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The two OkHttp clients of the app: the API client, which sends the signed-in token, and the
 * resource client for downloads and images.
 * <p>
 * When the JVM system property aware.server holds a base URL (e.g. http://127.0.0.1:8765), every
 * request of both clients goes to that server instead, with its path and query kept and the
 * header X-Original-Host naming the host it was meant for; and plain-http connections that other
 * code opens itself (the OSS client, HttpURLConnection users) are sent through it as an HTTP
 * proxy. Without the property nothing is redirected.
 */
public class HttpFactory {

    private static HttpFactory sInstance;

    private final OkHttpClient mApiHttpClient;
    private final OkHttpClient mResourceHttpClient;

    private HttpFactory(Context context) {
        final Store store = new Store(context);
        final HttpUrl server = serverUrl();
        if (server != null) {
            installProxySelector(server);
        }
        mResourceHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(redirect(chain.request(), server)))
                .build();
        mApiHttpClient = mResourceHttpClient.newBuilder()
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    String token = store.getString(Store.Pref.ACCOUNT, "user_token");
                    Request request = chain.request();
                    if (!TextUtils.isEmpty(token)) {
                        request = request.newBuilder().header("Authorization", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
    }

    public static synchronized HttpFactory getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new HttpFactory(context);
        }
        return sInstance;
    }

    public OkHttpClient getApiHttpClient() {
        return mApiHttpClient;
    }

    public OkHttpClient getResourceHttpClient() {
        return mResourceHttpClient;
    }

    private static HttpUrl serverUrl() {
        String base = System.getProperty("aware.server");
        return TextUtils.isEmpty(base) ? null : HttpUrl.parse(base);
    }

    private static Request redirect(Request request, HttpUrl server) {
        if (server == null) {
            return request;
        }
        HttpUrl url = request.url();
        return request.newBuilder()
                .url(url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build())
                .header("X-Original-Host", url.host())
                .build();
    }

    private static void installProxySelector(HttpUrl server) {
        final ProxySelector previous = ProxySelector.getDefault();
        final Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(server.host(), server.port()));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = uri.getHost();
                if ("http".equalsIgnoreCase(uri.getScheme()) && host != null
                        && !host.equals("127.0.0.1") && !host.equalsIgnoreCase("localhost")) {
                    return Collections.singletonList(proxy);
                }
                return previous != null ? previous.select(uri) : Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                if (previous != null) {
                    previous.connectFailed(uri, address, e);
                }
            }
        });
    }
}
