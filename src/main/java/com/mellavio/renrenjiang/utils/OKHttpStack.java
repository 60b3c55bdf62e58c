/*
 * Makes Volley send its requests through OkHttp by opening each HurlStack connection from an
 * OkUrlFactory.
 */
package com.mellavio.renrenjiang.utils;

import com.android.volley.toolbox.HurlStack;
import com.squareup.okhttp.OkUrlFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class OKHttpStack extends HurlStack {
    private final OkUrlFactory urlFactory;

    public OKHttpStack()
    {
        // Wraps the shared OKHttpClientManager client, so Volley traffic shares its cookies and
        // its 20-second connect timeout.
        this(new OkUrlFactory(OKHttpClientManager.getInstance().getClient()));
    }

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException
    {
        // HurlStack calls this for every request, and the connection returned is backed by the
        // factory's OkHttpClient.
        return urlFactory.open(url);
    }

    /**
     * Create a OKHttpStack with a custom OkUrlFactory (configured OkHttpClient)
     * @param urlFactory
     */
    public OKHttpStack(OkUrlFactory urlFactory)
    {
        // A null factory is rejected at construction, instead of failing later on the first
        // request.
        if (urlFactory == null)
        {
            throw new NullPointerException("OKHttpClient must not be null (OKHttpStack)");
        }
        this.urlFactory = urlFactory;
    }
}
