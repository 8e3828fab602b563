/*
 * Builds the app's Koin network singletons: an OkHttpClient and a Retrofit instance, both drawing
 * on the same Prefs. The client trusts a CA certificate bundled as a raw resource, with the
 * resulting trust manager wrapped in AdditionalTrustManager. Its interceptor sends every request
 * to the address currently stored in Prefs and adds JSON headers plus the session cookie from
 * Prefs. When the server answers with HTML, the interceptor clears the token and restarts the
 * activity, unless the path belongs to a login, version or exception-logging endpoint.
 */
package com.zalvovel.data.common.modules

import android.content.Context
import com.google.gson.Gson
import com.zalvovel.R
import com.zalvovel.data.common.utils.AdditionalTrustManager
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.StringConverterFactory
import com.zalvovel.data.common.utils.restartActivity
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

val networkModule = module {
    // Pulls in prefsModule so the get() calls below can resolve Prefs.
    includes(
        prefsModule,
    )
    single {
        provideOkHttpClient(androidContext(), get())
    }
    single {
        // The base URL is read once, when this singleton is built; the interceptor moves each
        // request to the address set since.
        provideRetrofit(dataService(get()), get())
    }
}

/**
 * With no stored address, the built-in test host is used. The API path is joined by plain
 * concatenation, so a stored address is expected to end with a slash.
 */
private fun dataService(prefs: Prefs): String {
    val address = prefs.address
    return if (address.isNotEmpty()) {
        address
    } else {
        "http://api-test.example/"
    }.plus("mobile/v1/")
}

private fun provideRetrofit(
    baseURL: String,
    client: OkHttpClient
): Retrofit {
    // Lenient Gson accepts JSON that strict parsing rejects, such as unquoted names. The same
    // instance backs both converter factories.
    val gson = Gson().newBuilder().setLenient().create()
    // Response bodies go through StringConverterFactory (an HTML body is a NoJsonException), request
    // bodies through Gson's factory.
    return Retrofit.Builder().baseUrl(baseURL)
        .addConverterFactory(StringConverterFactory.create(gson))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(client).build()
}

private fun provideOkHttpClient(context: Context, prefs: Prefs): OkHttpClient {
    return try {
        // Load custom certificate
        val certFactory = CertificateFactory.getInstance("X.509")
        val caInput = context.resources.openRawResource(R.raw.certum_root_ca)
        val caCert = certFactory.generateCertificate(caInput) as X509Certificate
        caInput.close()

        // Create a KeyStore containing the trusted CA
        val keyStoreType = KeyStore.getDefaultType()
        val keyStore = KeyStore.getInstance(keyStoreType)
        // Loading with null creates an empty keystore; setCertificateEntry would throw on an
        // uninitialised one.
        keyStore.load(null, null)
        keyStore.setCertificateEntry("certum_ca", caCert)

        // Create a TrustManagerFactory with the custom KeyStore
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keyStore)
        // The factory built on this one-entry keystore trusts only the bundled CA. Its first trust
        // manager becomes the delegate of AdditionalTrustManager.
        val defaultTrustManager = trustManagerFactory.trustManagers[0] as X509TrustManager
        val customTrustManager = AdditionalTrustManager(defaultTrustManager)

        // Create SSL context with custom TrustManager
        val sslContext = SSLContext.getInstance("TLS")
        // Null key managers mean no client certificate is offered; a null SecureRandom lets the
        // platform choose one.
        sslContext.init(null, arrayOf(customTrustManager), null)

        val builder: OkHttpClient.Builder = OkHttpClient.Builder().apply {
            sslSocketFactory(sslContext.socketFactory, customTrustManager)
            connectTimeout(45, TimeUnit.SECONDS)
            readTimeout(45, TimeUnit.SECONDS)
            // Each connect, read or write phase may take up to 45 s, but the whole call, retries
            // included, is cut off at 60 s.
            callTimeout(60, TimeUnit.SECONDS)
            writeTimeout(45, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
        }

        builder.addInterceptor(Interceptor { chain ->
            // Add additional headers
            val base = dataService(prefs).toHttpUrl()
            val requestBuilder = chain.request().newBuilder().apply {
                // Only scheme, host and port are swapped; the path Retrofit built, including
                // mobile/v1/, is kept.
                url(chain.request().url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build())
                header("Content-Type", "application/json")
                header("Accept", "application/json")
                header("App", "Mobile")
                header("User-Agent", "Mobile")
                header("Cookie", prefs.token)
            }.build()

            // Requests to these endpoints must not reset the session
            var exclude = false
            // Segments are matched case-insensitively by substring, so a segment such as
            // "UserLogin" also counts as excluded.
            requestBuilder.url.pathSegments.forEach {
                    val lc = it.lowercase(Locale.ROOT)
                    if (lc.contains("GetCurrentVersionInfo".lowercase(Locale.ROOT))) {
                        exclude = true
                        return@forEach
                    }
                    if (lc.contains("Login".lowercase(Locale.ROOT))) {
                        exclude = true
                        return@forEach
                    }
                    if (lc.contains("LogException".lowercase(Locale.ROOT))) {
                        exclude = true
                        return@forEach
                    }
                }

            val response = chain.proceed(requestBuilder)

            // Check if response body is HTML
            val contentType = response.body?.contentType()
            // A missing body or content type counts as not HTML.
            val isHtmlContent = contentType?.toString()?.contains("text/html") ?: false
            // An HTML reply is taken as a lost session. The response is still handed back to the
            // caller after the restart is triggered.
            if (isHtmlContent && !exclude) {
                prefs.token = ""
                context.restartActivity()
            }

            response
        })
        builder.dns(Dns.SYSTEM)

        builder.build()
    } catch (e: Exception) {
        e.printStackTrace()
        OkHttpClient()
    }
}
