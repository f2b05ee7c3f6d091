/*
 * Tests the VPN service under Robolectric with a shadow VpnService.Builder. The shadow records
 * each address, route and DNS call in a shared list, and establish() returns a descriptor the test
 * opened on a plain file, so the service uses that file as its tunnel. The first test starts the
 * service with ACTION_START, checks the builder calls, the masking pipeline's first rotation and
 * the foreground notification, feeds a packet through the file, and stops with ACTION_STOP. The
 * second calls the private domain check through reflection.
 */
package com.rentaria.elrelix.sec

import android.app.Notification
import android.content.Intent
import android.net.VpnService
import android.os.ParcelFileDescriptor
import com.rentaria.elrelix.TestSupport
import com.rentaria.elrelix.engine.privacy.IdentityMaskingPipeline.MaskingEvent.Trigger
import com.rentaria.elrelix.service.ElrelixVpnService
import java.io.File
import java.io.FileOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/** The VPN link shield, started and stopped with its intents. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [VpnShieldTest.ShadowVpnBuilder::class])
class VpnShieldTest {

    /**
     * Robolectric has no tunnel: the builder records what the service asks for, and establish()
     * hands out a file standing for the tun device.
     */
    @Implements(VpnService.Builder::class)
    class ShadowVpnBuilder {
        /**
         * The real Builder, returned from each shadowed call so chained calls keep working.
         */
        @RealObject
        lateinit var builder: VpnService.Builder

        @Implementation
        fun addAddress(address: String, prefixLength: Int): VpnService.Builder = builder.also { config += "address $address/$prefixLength" }

        @Implementation
        fun addRoute(address: String, prefixLength: Int): VpnService.Builder = builder.also { config += "route $address/$prefixLength" }

        @Implementation
        fun addDnsServer(address: String): VpnService.Builder = builder.also { config += "dns $address" }

        /**
         * Null unless the test set tun beforehand.
         */
        @Implementation
        fun establish(): ParcelFileDescriptor? = tun

        /**
         * Static, so the values reach every shadow instance; config lives across tests and is
         * cleared at the start of the test.
         */
        companion object {
            var tun: ParcelFileDescriptor? = null
            val config = mutableListOf<String>()
        }
    }

    /** A 40-byte IPv4 TCP packet from 10.0.0.2 to 127.0.0.1, destination port 80. */
    private fun httpPacketToLoopback() = ByteArray(40).apply {
        // IPv4 version 4 with a header length of 5 words, which is 20 bytes.
        this[0] = 0x45
        // Protocol 6 is TCP.
        this[9] = 6
        // The source address sits at offset 12 and the destination at offset 16.
        byteArrayOf(10, 0, 0, 2).copyInto(this, 12)
        byteArrayOf(127, 0, 0, 1).copyInto(this, 16)
        // The TCP header starts at byte 20, and its destination port is bytes 22 to 23; byte 22
        // stays 0, so the port is 80.
        this[23] = 80
    }

    /**
     * Polls every 20 ms and fails with "timed out" after 10 s.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    @Test
    fun vpnStartMasksIdentityShowsItsNotificationAndVpnStopStops() {
        // Starts empty, so the file length counts only what the test and the service write.
        val tunFile = File(TestSupport.app.cacheDir, "tun").apply { writeBytes(ByteArray(0)) }
        // Must be set before the start command, because the service calls establish() while it
        // starts.
        ShadowVpnBuilder.tun = ParcelFileDescriptor.open(tunFile, ParcelFileDescriptor.MODE_READ_WRITE)
        // Clears calls recorded by an earlier test.
        ShadowVpnBuilder.config.clear()
        val start = Intent(TestSupport.app, ElrelixVpnService::class.java).setAction(ElrelixVpnService.ACTION_START)
        // create, then the start intent with flags 0 and start id 1.
        val controller = Robolectric.buildService(ElrelixVpnService::class.java, start).create().startCommand(0, 1)
        val service = controller.get()
        val pipeline = service.maskingPipeline

        // Exact order: the address, then the route, then the DNS server.
        assertEquals(listOf("address 10.0.0.2/32", "route 0.0.0.0/0", "dns 8.8.8.8"), ShadowVpnBuilder.config)
        // single fails unless the start produced exactly one rotation.
        assertEquals(Trigger.VPN_START, pipeline.stats.value.recentRotations.single().trigger)
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("🎭 Sahte Profil Aktif", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Şu an: " + pipeline.describeCurrentPersona(), notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("Durdur", notification.actions.single().title)

        // An HTTP packet to a host on no list passes the packet check: it counts as a header
        // rewrite and is written back into the same tunnel (nothing forwards it to the network).
        val packet = httpPacketToLoopback()
        FileOutputStream(tunFile, true).use { it.write(packet) }
        // The length check expects 2 × 40 = 80 bytes: the test's packet followed by the copy the
        // service writes back.
        waitFor { pipeline.stats.value.cleartextHeadersRewritten == 1 && tunFile.length() == 2L * packet.size }

        val stop = Intent(TestSupport.app, ElrelixVpnService::class.java).setAction(ElrelixVpnService.ACTION_STOP)
        // Same controller with the stop intent, start id 2.
        controller.withIntent(stop).startCommand(0, 2)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(shadowOf(service).isForegroundStopped)
        // Stopping clears the rotation history.
        assertTrue(pipeline.stats.value.recentRotations.isEmpty())
    }

    @Test
    fun packetCheckBlocksPhishingHostsAndPassesOthers() {
        // No start intent, so no tunnel is set up; only the domain check is used.
        val service = Robolectric.buildService(ElrelixVpnService::class.java).create().get()
        // isBlockedDomain is private, so it is reached by reflection.
        val check = ElrelixVpnService::class.java.getDeclaredMethod("isBlockedDomain", String::class.java)
        check.isAccessible = true
        fun blocked(host: String) = check.invoke(service, host) as Boolean

        assertTrue(blocked("phishing-site.tk"))           // known list
        assertTrue(blocked("login.fake-bank.ml"))         // its subdomains
        assertTrue(blocked("hesap-dogrula.xyz"))          // risky TLD with a sensitive word
        assertTrue(blocked("akbank-kampanya.com"))        // bank impersonation pattern
        assertTrue(blocked("www.g00gle.com"))             // typosquatting
        assertTrue(blocked("bit.ly"))                     // shortener
        assertFalse(blocked("www.google.com"))
        assertFalse(blocked("localhost"))
    }
}
