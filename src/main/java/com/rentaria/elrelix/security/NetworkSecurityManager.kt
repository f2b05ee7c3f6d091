/*
 * Assesses the active network for signs of traffic interception and builds TLS objects that add
 * public-key pinning on top of platform certificate validation. checkNetworkSecurity runs its
 * checks in a fixed order: connectivity, proxy, VPN, network type, then a scan of trusted issuers.
 * It folds the findings into one NetworkSecurityResult, and a later failing check overwrites the
 * issue and details set by an earlier one. createSecureSSLContext wraps createPinnedTrustManager,
 * which validates through getDefaultTrustManager and then compares getCertificateHash output with
 * PINNED_CERTIFICATES. Between calls, nothing is kept except the Context and the constant tables.
 */
package com.rentaria.elrelix.security

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.net.http.X509TrustManagerExtensions
import android.net.wifi.WifiManager
import java.net.InetSocketAddress
import java.net.Proxy
import java.security.KeyStore
import java.security.MessageDigest
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Network security manager for protecting against MITM attacks and traffic interception
 */
class NetworkSecurityManager(private val context: Context) {

    /**
     * Pins are looked up by exact hostname key, so a host absent from PINNED_CERTIFICATES gets
     * platform chain validation only, with no pin comparison.
     */
    companion object {
        private const val TAG = "NetworkSecurityManager"

        // Certificate pins per hostname
        internal val PINNED_CERTIFICATES = mapOf(
            "api.pinned-host.example" to listOf(
                "sha256/PLACEHOLDER_HASH_1",
                "sha256/PLACEHOLDER_HASH_2"
            )
        )
        
        // Proxy ports treated as suspicious
        private val SUSPICIOUS_PROXY_PORTS = listOf(
            8080, 8081, 8888, 8889, 9090, 9999,
            8082, 8083
        )
    }

    /**
     * Comprehensive network security check
     */
    fun checkNetworkSecurity(): NetworkSecurityResult {
        // Collects every non-fatal finding. Only a missing connection returns early, and it does
        // so with an empty warning list.
        val warnings = mutableListOf<String>()

        // 1. Check network availability
        if (!isNetworkAvailable()) {
            // Returning here means the proxy, VPN and issuer checks never run while offline, and
            // the network type is reported as NONE.
            return NetworkSecurityResult(
                isSecure = false,
                issue = "Ağ bağlantısı yok",
                details = "İnternet bağlantısı bulunamadı",
                warnings = emptyList(),
                networkType = NetworkType.NONE
                )
        }
        
        // 2. Advanced proxy detection
        val proxyDetectionResult = detectProxy()
        // These defaults describe a clean result and change only when the proxy check or the
        // interception check fires.
        var isSecure = true
        var issue = "Güvenli"
        var details = ""
        // A detected proxy marks the result insecure and records its host and port; the port is 0
        // when none could be parsed.
        if (proxyDetectionResult.isProxyDetected) {
            details = "Host: ${proxyDetectionResult.proxyHost}, Port: ${proxyDetectionResult.proxyPort}"
            warnings.add("Proxy kullanımı güvenlik riski oluşturabilir")
            isSecure = false
            issue = "Proxy Tespit Edildi"
        }

        // 3. Check VPN status (informational)
        val vpnActive = isVpnActive()
        // An active VPN only adds a warning; isSecure keeps whatever value the proxy step left.
        if (vpnActive) {
            warnings.add("VPN aktif - dikkatli olun")
        }

        // 4. Check WiFi network security
        val networkType = getCurrentNetworkType()
        if (networkType == NetworkType.OPEN_WIFI) {
            warnings.add("Açık WiFi ağı - güvenlik riski")
        }

        // 5. Check for SSL/TLS interception
        if (isSSLIntercepted()) {
            // This step runs after the proxy step, so when both fire, issue and details come from
            // here while both warnings stay in the list.
            warnings.add("MITM saldırısı olabilir")
            isSecure = false
            issue = "SSL Interception Tespit Edildi"
            details = "Ağ trafiği izleniyor olabilir"
        }

        // networkType comes from getCurrentNetworkType, which queries the network again,
        // separately from the isNetworkAvailable call above.
        return NetworkSecurityResult(
            isSecure = isSecure,
            issue = issue,
            details = details,
            warnings = warnings,
            networkType = networkType
        )
    }

    /**
     * Create certificate pinning trust manager
     */
    fun createPinnedTrustManager(hostname: String): X509TrustManager {
        // Each call creates a new trust manager bound to one hostname. That hostname serves both
        // as the pin lookup key and as the name passed to platform validation.
        return object : X509TrustManager {
            /**
             * With an empty body, client chains are never rejected here.
             */
            override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
                // Client certificates not used
            }
            
            override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
                // Null and zero-length chains fail before any pin lookup or platform call.
                if (chain.isNullOrEmpty()) {
                    throw SSLException("No certificates provided")
                }
                
                // A null result means the host has no pins, so only the platform validation below
                // applies.
                val expectedPins = PINNED_CERTIFICATES[hostname]
                
                // Always validate the chain against the platform trust store
                val validatedChain = X509TrustManagerExtensions(getDefaultTrustManager())
                    .checkServerTrusted(arrayOf(*chain), authType, hostname)
                
                if (expectedPins != null) {
                    // Check if any certificate in the validated chain matches one of the pinned certificates
                    val matched = validatedChain.any { certificate ->
                        val certHash = getCertificateHash(certificate)
                        // One match anywhere in the validated chain (leaf, intermediate or root)
                        // is enough. The match is exact string equality once the "sha256/" prefix
                        // is dropped, so the rest of each stored pin must be in the same format
                        // that getCertificateHash returns.
                        expectedPins.any { it.removePrefix("sha256/") == certHash }
                    }
                    // Thrown only for pinned hosts whose validated chain has no matching key hash.
                    // Platform validation errors from checkServerTrusted propagate before this
                    // point.
                    if (!matched) {
                        throw SSLPeerUnverifiedException("Certificate pinning failed for $hostname")
                    }
                }
            }
            
            /**
             * Reports no accepted issuers; server trust is decided by checkServerTrusted alone.
             */
            override fun getAcceptedIssuers(): Array<X509Certificate> {
                return emptyArray()
            }
        }
    }

    /**
     * Create secure SSL context with certificate pinning
     */
    fun createSecureSSLContext(hostname: String): SSLContext {
        // Creates a fresh context on every call.
        val sslContext = SSLContext.getInstance("TLS")
        // Null key managers mean no client certificate is presented, and a null SecureRandom lets
        // the provider use its default. The pinned manager is the only trust manager for
        // connections built from this context.
        sslContext.init(null, arrayOf(createPinnedTrustManager(hostname)), null)
        return sslContext
    }

    /**
     * Detect proxy configuration
     */
    private fun detectProxy(): ProxyDetectionResult {
        // Method 1: Check system proxy properties
        val httpProxyHost = System.getProperty("http.proxyHost")
        // HTTP values take precedence over HTTPS values for both host and port.
        val httpsProxyHost = System.getProperty("https.proxyHost")
        val httpProxyPort = System.getProperty("http.proxyPort")
        val httpsProxyPort = System.getProperty("https.proxyPort")
        
        // A non-empty host is enough to report a proxy; the port is optional.
        if (!httpProxyHost.isNullOrEmpty() || !httpsProxyHost.isNullOrEmpty()) {
            val proxyHost = httpProxyHost ?: httpsProxyHost ?: ""
            val proxyPort = httpProxyPort ?: httpsProxyPort
            // Worked example: "8888" gives 8888, while a missing or non-numeric value such as
            // "abc" gives 0. If http.proxyPort is unset and https.proxyPort is "8443", the result
            // is 8443.
            val port = proxyPort?.toIntOrNull() ?: 0
            
            return ProxyDetectionResult(
                isProxyDetected = true,
                proxyHost = proxyHost,
                proxyPort = port,
                proxyType = ProxyType.SYSTEM
            )
        }
        
        // Method 2: Check default proxy selection
        val defaultProxy = Proxy.NO_PROXY
        if (defaultProxy.type() != Proxy.Type.DIRECT) {
            // The safe cast means a non-socket address yields an empty host and port 0 instead of
            // an exception.
            val address = defaultProxy.address() as? InetSocketAddress
            return ProxyDetectionResult(
                isProxyDetected = true,
                proxyHost = address?.hostName ?: "",
                proxyPort = address?.port ?: 0,
                proxyType = ProxyType.DIRECT
            )
        }
        
        // Method 3: Check WiFi proxy settings
        try {
            // This step reads the proxy configured on the active network's link properties.
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // If there is no active network, this can be null, and the check falls through to the
            // no-proxy result.
            val linkProperties: LinkProperties? = connectivityManager.getLinkProperties(
                connectivityManager.activeNetwork
            )
            
            val proxy = linkProperties?.httpProxy
            // Any configured HTTP proxy counts, whatever its host or port.
            if (proxy != null) {
                return ProxyDetectionResult(
                    isProxyDetected = true,
                    proxyHost = proxy.host ?: "",
                    proxyPort = proxy.port,
                    proxyType = ProxyType.WIFI
                )
            }
        } catch (e: Exception) {
            // Continue checking other methods
        }
        
        // Reached only when none of the three sources reported a proxy, including when the
        // link-properties lookup threw.
        return ProxyDetectionResult(
            isProxyDetected = false,
            proxyHost = "",
            proxyPort = 0,
            proxyType = ProxyType.NONE
        )
    }
    
    /**
     * Get certificate hash for pinning
     */
    internal fun getCertificateHash(certificate: X509Certificate): String {
        // The digest covers the encoded public key rather than the whole certificate, so a
        // reissued certificate with the same key still produces the same hash.
        val md = MessageDigest.getInstance("SHA-256")
        val publicKey = certificate.publicKey.encoded
        val hashBytes = md.digest(publicKey)
        // Produces lowercase hex with two characters per byte, so 32 digest bytes become a
        // 64-character string. A byte of -1 formats as "ff", and 0x0A formats as "0a".
        return hashBytes.joinToString("") { "%02x".format(it) }
    }
    
    /**
     * Check if network is available
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A missing active network or missing capabilities both count as unavailable.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // Only the INTERNET capability is tested, not whether the network has been validated.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
    
    /**
     * Check if VPN is active
     */
    private fun isVpnActive(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        // True whenever the active network carries VPN transport, regardless of the underlying
        // transport.
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }
    
    /**
     * Check if WiFi is secure; the security type is not inspected, so this always reports secure
     */
    private fun isWifiSecure(): Boolean {
        return try {
            // The safe cast yields null instead of throwing when the service is not a WifiManager.
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            wifiManager?.connectionInfo
            true
        } catch (e: Exception) {
            true // Assume secure if we can't determine
        }
    }
    
    /**
     * Get current network type
     */
    private fun getCurrentNetworkType(): NetworkType {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return NetworkType.NONE
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return NetworkType.NONE
        
        // Branch order matters: VPN is tested first, so a VPN running over WiFi reports VPN rather
        // than a WiFi type.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetworkType.VPN
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                if (isWifiSecure()) NetworkType.SECURE_WIFI else NetworkType.OPEN_WIFI
            }
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
            else -> NetworkType.UNKNOWN
        }
    }
    
    /**
     * Get default trust manager
     */
    internal fun getDefaultTrustManager(): X509TrustManager {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // Initialising with a null KeyStore loads the platform's default trusted CAs.
        trustManagerFactory.init(null as KeyStore?)
        // first throws NoSuchElementException if the factory returns no X509TrustManager.
        return trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
    }
    
    /**
     * Create hostname verifier that delegates to the default verifier
     */
    fun createHostnameVerifier(): HostnameVerifier {
        // The default verifier is fetched each time a hostname is verified, so a later change to
        // HttpsURLConnection's default is picked up.
        return HostnameVerifier { hostname, session ->
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
    }
    
    /**
     * Check for common MITM attack indicators
     */
    private fun isSSLIntercepted(): Boolean {
        // Any exception during the scan leaves the result false.
        try {
            // Check for common proxy certificates
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManager = trustManagerFactory.trustManagers[0] as X509TrustManager
            
            // Check if common intercepting proxy certificates are trusted
            val acceptedIssuers = trustManager.acceptedIssuers
            // The test is a case-insensitive substring match on each trusted certificate's subject
            // name. For example, the subject "CN=Charles Proxy CA" matches "Charles".
            val suspiciousIssuers = listOf("PortSwigger", "Charles", "mitmproxy", "Fiddler", "ZAP")
            
            acceptedIssuers.forEach { issuer ->
                val issuerName = issuer.subjectDN.name
                if (suspiciousIssuers.any { issuerName.contains(it, ignoreCase = true) }) {
                    // This return exits isSSLIntercepted from inside the forEach lambda at the
                    // first match.
                    return true
                }
            }
        } catch (e: Exception) {
            // If we can't detect, assume not intercepted
        }
        
        return false
    }
}
