package com.rentaria.elrelix.security

import android.content.Context
import android.os.Build
import java.io.File
import java.util.Locale

/**
 * Scores how much the current device looks like an emulator by combining independent checks on
 * build properties, files, hardware, identifiers, network interfaces, processes and sensors.
 */
class EmulatorDetector(private val context: Context) {

    companion object {
        private const val TAG = "EmulatorDetector"

        private val EMULATOR_FINGERPRINTS = arrayOf(
            "generic",
            "unknown",
            "google_sdk",
            "Emulator",
            "Android SDK built for x86",
            "Genymotion",
            "goldfish",
            "ranchu",
            "vbox86",
            "sdk_gphone",
            "sdk_google",
            "sdk_x86",
            "sdk_phone",
            "Andy",
            "Droid4X",
            "nox",
            "BlueStacks",
            "TTWireless",
            "emu64a"
        )

        private val EMULATOR_FILES = arrayOf(
            "/dev/socket/qemud",
            "/dev/qemu_pipe",
            "/system/lib/libc_malloc_debug_qemu.so",
            "/sys/qemu_trace",
            "/system/bin/qemu-props",
            "/dev/socket/genyd",
            "/dev/socket/baseband_genyd",
            "/init.goldfish.rc",
            "/init.ranchu.rc",
            "/fstab.goldfish",
            "/fstab.ranchu",
            "/sys/devices/virtual/misc/vbox",
            "/data/nox",
            "/data/bluestacks",
            "/data/andy",
            "/mnt/shared/Nox_share"
        )

        private val EMULATOR_PROCESSES = arrayOf(
            "qemu",
            "genymotion",
            "nox",
            "bluestacks",
            "andy",
            "vbox",
            "virtualbox",
            "x86"
        )

        private val FAKE_IMEIS = arrayOf(
            "000000000000000",
            "012345678912345",
            "123456789012345",
            "e21833235b6eef10"
        )

        private val FAKE_PHONE_NUMBERS = arrayOf(
            "15555215554",
            "15555215556",
            "15555215558",
            "15555215560"
        )
    }

    /**
     * Each analysis adds one point per indicator it finds, so a single analysis can contribute
     * several points. Every point comes with an entry in details.
     */
    fun performFullCheck(): EmulatorDetectionResult {
        val details = mutableListOf<String>()
        var confidence = 0
        var emulatorType = "UNKNOWN"

        val buildCheck = analyzeBuildProperties()
        if (buildCheck.isEmulator) {
            details.addAll(buildCheck.indicators)
            confidence += buildCheck.confidence
            emulatorType = buildCheck.type
        }

        val fileCheck = analyzeEmulatorFiles()
        if (fileCheck.isEmulator) {
            details.addAll(fileCheck.indicators)
            confidence += fileCheck.confidence
            // Build properties set the type first. A file-based type replaces it only when a file
            // check actually named one.
            if (fileCheck.type != "UNKNOWN") {
                emulatorType = fileCheck.type
            }
        }

        val hardwareCheck = analyzeHardware()
        if (hardwareCheck.isEmulator) {
            details.addAll(hardwareCheck.indicators)
            confidence += hardwareCheck.confidence
        }

        val identifierCheck = analyzePhoneIdentifiers()
        if (identifierCheck.isEmulator) {
            details.addAll(identifierCheck.indicators)
            confidence += identifierCheck.confidence
        }

        val networkCheck = analyzeNetwork()
        if (networkCheck.isEmulator) {
            details.addAll(networkCheck.indicators)
            confidence += networkCheck.confidence
        }

        val processCheck = analyzeProcesses()
        if (processCheck.isEmulator) {
            details.addAll(processCheck.indicators)
            confidence += processCheck.confidence
        }

        val sensorCheck = analyzeSensors()
        if (sensorCheck.isEmulator) {
            details.addAll(sensorCheck.indicators)
            confidence += sensorCheck.confidence
        }

        // Scale the raw indicator count against the seven analyses into a 0..100 score
        val finalConfidence = (confidence / 7.0f * 100).toInt().coerceIn(0, 100)
        // A total of 4 points gives 4 / 7 * 100 = 57, which is flagged. A total of 3 gives 42,
        // which is not. Totals above 7 are capped at 100.
        val isEmulator = details.isNotEmpty() && finalConfidence >= 50

        return EmulatorDetectionResult(
            isEmulator,
            emulatorType,
            finalConfidence,
            details,
            getBuildInfo(),
            System.currentTimeMillis()
        )
    }

    private fun analyzeBuildProperties(): EmulatorAnalysisResult {
        val indicators = mutableListOf<String>()
        var confidence = 0
        var type = "UNKNOWN"

        val fingerprint = Build.FINGERPRINT.lowercase(Locale.ROOT)
        val model = Build.MODEL.lowercase(Locale.ROOT)
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        val device = Build.DEVICE.lowercase(Locale.ROOT)
        val product = Build.PRODUCT.lowercase(Locale.ROOT)
        val hardware = Build.HARDWARE.lowercase(Locale.ROOT)
        val board = Build.BOARD.lowercase(Locale.ROOT)

        // These checks run in order and each match overwrites type. The generic/sdk check below
        // therefore wins over GENYMOTION, BLUESTACKS or NOX when both match.
        if (hardware.contains("goldfish") || hardware.contains("ranchu")) {
            indicators.add("HARDWARE: $hardware")
            confidence++
            type = "ANDROID_EMULATOR"
        }

        if (fingerprint.contains("genymotion") ||
            manufacturer.contains("genymotion") ||
            model.contains("vbox86")) {
            indicators.add("GENYMOTION: fingerprint/manufacturer/model")
            confidence++
            type = "GENYMOTION"
        }

        if (fingerprint.contains("bluestacks") ||
            model.contains("bluestacks") ||
            manufacturer.contains("bluestacks")) {
            indicators.add("BLUESTACKS: fingerprint/model/manufacturer")
            confidence++
            type = "BLUESTACKS"
        }

        if (fingerprint.contains("nox") ||
            model.contains("nox") ||
            board.contains("nox")) {
            indicators.add("NOX: fingerprint/model/board")
            confidence++
            type = "NOX"
        }

        if (fingerprint.contains("generic") ||
            product.contains("sdk") ||
            model.contains("sdk")) {
            indicators.add("SDK: generic/sdk in build")
            confidence++
            type = "ANDROID_EMULATOR"
        }

        if (device.contains("generic") || device.contains("unknown")) {
            indicators.add("DEVICE: generic/unknown")
            confidence++
        }

        // Every supported ABI is checked, not just the primary one. Any ABI name containing x86,
        // including x86_64, counts.
        Build.SUPPORTED_ABIS.any { it.contains("x86") }.let {
            if (it) {
                indicators.add("ARCHITECTURE: x86 detected")
                confidence++
            }
        }

        // The result is flagged on any single indicator. Weighting happens only in
        // performFullCheck.
        return EmulatorAnalysisResult(indicators.isNotEmpty(), confidence, indicators, type)
    }

    private fun analyzeEmulatorFiles(): EmulatorAnalysisResult {
        val indicators = mutableListOf<String>()
        var confidence = 0
        var type = "UNKNOWN"

        EMULATOR_FILES.forEach { path ->
            try {
                if (File(path).exists()) {
                    indicators.add("FILE: $path")
                    confidence++
                    when {
                        path.contains("qemu") -> type = "ANDROID_EMULATOR"
                        path.contains("genyd") -> type = "GENYMOTION"
                        path.contains("vbox") -> type = "VIRTUALBOX"
                        path.contains("nox") -> type = "NOX"
                        path.contains("bluestacks") -> type = "BLUESTACKS"
                    }
                }
            } catch (_: Exception) {}
        }

        try {
            // A missing battery node counts inside this same result. The file check can therefore
            // be flagged even when none of EMULATOR_FILES exist.
            if (!File("/sys/class/power_supply/battery").exists()) {
                indicators.add("NO_BATTERY_INFO")
                confidence++
            }
        } catch (_: Exception) {}

        return EmulatorAnalysisResult(indicators.isNotEmpty(), confidence, indicators, type)
    }

    private fun analyzeHardware(): EmulatorAnalysisResult {
        val indicators = mutableListOf<String>()
        var confidence = 0

        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? android.hardware.SensorManager
        sensorManager?.let { sm ->
            val accelerometer = sm.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER)
            val gyroscope = sm.getDefaultSensor(android.hardware.Sensor.TYPE_GYROSCOPE)

            // Both sensors must be absent. analyzeSensors counts a missing accelerometer again, so
            // one absence can add two points overall.
            if (accelerometer == null && gyroscope == null) {
                indicators.add("NO_MOTION_SENSORS")
                confidence++
            }
        }

        try {
            val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as? android.hardware.camera2.CameraManager
            val cameraIds = cameraManager?.cameraIdList

            // A null CameraManager also counts as no cameras. If cameraIdList throws, the
            // exception is swallowed and nothing is counted.
            if (cameraIds.isNullOrEmpty()) {
                indicators.add("NO_CAMERAS")
                confidence++
            }
        } catch (_: Exception) {}

        try {
            val cpuInfo = File("/proc/cpuinfo").readText()
            if (cpuInfo.contains("QEMU", true) ||
                cpuInfo.contains("Goldfish", true) ||
                cpuInfo.contains("VirtualBox", true)) {
                // The indicator stores the entire /proc/cpuinfo text, not just the matched word.
                indicators.add("CPU_VIRTUAL: $cpuInfo")
                confidence++
            }
        } catch (_: Exception) {}

        return EmulatorAnalysisResult(indicators.isNotEmpty(), confidence, indicators, "UNKNOWN")
    }

    private fun analyzeNetwork(): EmulatorAnalysisResult {
        val indicators = mutableListOf<String>()
        var confidence = 0

        try {
            val interfaces = java.net.NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val netInterface = interfaces.nextElement()
                val name = netInterface.name.lowercase(Locale.ROOT)

                // This is substring matching and each matching interface adds its own point. Two
                // tun interfaces therefore add two.
                if (name.contains("eth0") || name.contains("vbox") ||
                    name.contains("tap") || name.contains("tun")) {
                    indicators.add("VIRTUAL_NETWORK: $name")
                    confidence++
                }

                try {
                    // hardwareAddress can be null, for example on loopback, in which case the MAC
                    // checks are skipped. Each byte is formatted as two lowercase hex digits,
                    // which is why the prefixes below are lowercase.
                    val mac = netInterface.hardwareAddress?.joinToString(":") { "%02x".format(it) }
                    if (mac != null) {
                        if (mac.startsWith("08:00:27") || mac.startsWith("0a:00:27")) {
                            indicators.add("VIRTUALBOX_MAC: $mac")
                            confidence++
                        }
                        if (mac.startsWith("00:1e:3e")) {
                            indicators.add("GENYMOTION_MAC: $mac")
                            confidence++
                        }
                    }
                } catch (_: Exception) {}
            }
        } catch (_: Exception) {}

        return EmulatorAnalysisResult(indicators.isNotEmpty(), confidence, indicators, "UNKNOWN")
    }

    private fun analyzePhoneIdentifiers(): EmulatorAnalysisResult {
        val indicators = mutableListOf<String>()
        var confidence = 0

        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? android.telephony.TelephonyManager
            telephonyManager?.let { tm ->
                val networkOperatorName = tm.networkOperatorName
                // An operator name that is empty, null or exactly "Android" counts as one
                // indicator.
                if (networkOperatorName.isNullOrEmpty() || networkOperatorName == "Android") {
                    indicators.add("NETWORK_OPERATOR: empty or Android")
                    confidence++
                }
                if (tm.simOperatorName.isNullOrEmpty()) {
                    indicators.add("SIM_OPERATOR: empty")
                    confidence++
                }
                try {
                    @Suppress("DEPRECATION")
                    val phoneNumber = tm.line1Number
                    if (phoneNumber != null) {
                        for (fake in FAKE_PHONE_NUMBERS) {
                            // contains lets a number with extra prefix digits still match. The
                            // break limits this check to one point.
                            if (phoneNumber.contains(fake)) {
                                indicators.add("FAKE_PHONE_NUMBER: $phoneNumber")
                                confidence++
                                break
                            }
                        }
                    }
                } catch (_: SecurityException) {
                }
            }
        } catch (_: Exception) {}

        return EmulatorAnalysisResult(indicators.isNotEmpty(), confidence, indicators, "UNKNOWN")
    }

    private fun analyzeProcesses(): EmulatorAnalysisResult {
        val indicators = mutableListOf<String>()
        var confidence = 0

        try {
            val procDir = File("/proc")
            if (procDir.exists() && procDir.isDirectory) {
                procDir.listFiles()?.forEach { procFile ->
                    try {
                        // Only numeric entries under /proc are process directories.
                        if (procFile.name.all { it.isDigit() }) {
                            val cmdlineFile = File(procFile, "cmdline")
                            // cmdline arguments are NUL-separated, but the substring search covers
                            // the whole content. Each process adds at most one point, so the total
                            // grows with the number of matching processes. "x86" matches any
                            // command line containing that text.
                            val cmdline = cmdlineFile.readText()

                            for (emulatorProcess in EMULATOR_PROCESSES) {
                                if (cmdline.contains(emulatorProcess, true)) {
                                    indicators.add("EMULATOR_PROCESS: $emulatorProcess")
                                    confidence++
                                    break
                                }
                            }
                        }
                    } catch (_: Exception) {}
                }
            }
        } catch (_: Exception) {}

        return EmulatorAnalysisResult(indicators.isNotEmpty(), confidence, indicators, "UNKNOWN")
    }

    private fun analyzeSensors(): EmulatorAnalysisResult {
        val indicators = mutableListOf<String>()
        var confidence = 0

        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? android.hardware.SensorManager
        sensorManager?.let { sm ->
            val sensors = sm.getSensorList(android.hardware.Sensor.TYPE_ALL)
            // A device reporting fewer than 5 sensors of any type counts as one indicator.
            if (sensors.size < 5) {
                indicators.add("LOW_SENSOR_COUNT: ${sensors.size}")
                confidence++
            }

            val accelerometer = sm.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER)
            if (accelerometer == null) {
                indicators.add("NO_ACCELEROMETER")
                confidence++
            } else {
                // Only the vendor of the default accelerometer is inspected.
                val vendor = accelerometer.vendor.lowercase(Locale.ROOT)
                if (vendor.contains("goldfish") || vendor.contains("qemu")) {
                    indicators.add("VIRTUAL_ACCELEROMETER: $vendor")
                    confidence++
                }
            }

            val proximity = sm.getDefaultSensor(android.hardware.Sensor.TYPE_PROXIMITY)
            if (proximity == null) {
                indicators.add("NO_PROXIMITY")
                confidence++
            }

            val light = sm.getDefaultSensor(android.hardware.Sensor.TYPE_LIGHT)
            if (light == null) {
                indicators.add("NO_LIGHT_SENSOR")
                confidence++
            }
        }

        return EmulatorAnalysisResult(indicators.isNotEmpty(), confidence, indicators, "UNKNOWN")
    }

    /**
     * This check returns on the first hit with no scoring. The file scan runs only when the build
     * properties don't match.
     */
    fun quickCheck(): Boolean {
        return checkBuildProperties() ||
               checkEmulatorFiles()
    }

    private fun checkBuildProperties(): Boolean {
        val fingerprint = Build.FINGERPRINT.lowercase(Locale.ROOT)
        val model = Build.MODEL.lowercase(Locale.ROOT)
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        val brand = Build.BRAND.lowercase(Locale.ROOT)
        val device = Build.DEVICE.lowercase(Locale.ROOT)
        val product = Build.PRODUCT.lowercase(Locale.ROOT)
        val hardware = Build.HARDWARE.lowercase(Locale.ROOT)

        // Any pattern appearing as a substring of any field is enough. Broad entries such as
        // "generic" or "unknown" can match real devices whose build strings contain them.
        for (fingerprintPattern in EMULATOR_FINGERPRINTS) {
            // Patterns are lowercased because the list mixes cases ("Emulator", "BlueStacks"),
            // while the fields are already lowercase.
            val pattern = fingerprintPattern.lowercase(Locale.ROOT)
            if (fingerprint.contains(pattern)) {
                return true
            }
            if (model.contains(pattern)) {
                return true
            }
            if (manufacturer.contains(pattern)) {
                return true
            }
            if (brand.contains(pattern)) {
                return true
            }
            if (device.contains(pattern)) {
                return true
            }
            if (product.contains(pattern)) {
                return true
            }
            if (hardware.contains(pattern)) {
                return true
            }
        }

        return false
    }

    private fun checkEmulatorFiles(): Boolean {
        EMULATOR_FILES.forEach { path ->
            try {
                // forEach is inline, so this return exits checkEmulatorFiles directly. A file
                // whose existence check throws is treated as absent.
                if (File(path).exists()) {
                    return true
                }
            } catch (_: Exception) {}
        }
        return false
    }

    /**
     * Raw, un-lowercased build values, attached to every full result.
     */
    private fun getBuildInfo(): BuildInfo {
        return BuildInfo(
            Build.FINGERPRINT,
            Build.MODEL,
            Build.MANUFACTURER,
            Build.BRAND,
            Build.DEVICE,
            Build.PRODUCT,
            Build.HARDWARE,
            Build.BOARD,
            Build.SUPPORTED_ABIS.toList()
        )
    }
}
