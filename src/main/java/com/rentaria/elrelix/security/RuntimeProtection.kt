/*
 * Detects debuggers and hooking frameworks in the running app. It probes the Debug APIs, the ps
 * output, loopback sockets, fixed file paths, and the /proc/self entries maps, status and fd. The
 * file and socket probes catch their own exceptions, so a failing probe counts as no detection.
 * performSecurityCheck runs a set of probes in a fixed order and turns each positive into a
 * SecurityThreat inside one RuntimeSecurityResult. startProtection stores a callback and launches
 * a loop that repeats that check, until stopProtection clears the shared active flag and cancels
 * the stored job.
 */
package com.rentaria.elrelix.security

import android.content.Context
import android.os.Debug
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runtime Protection Sistemi
 * Hooking framework (Frida, Xposed) ve debugger tespiti yapar
 */
class RuntimeProtection(private val context: Context) {
    
    companion object {
        private const val TAG = "RuntimeProtection"
        private val FRIDA_PORTS = listOf(27042, 27043, 27044, 27045)
        private val SUSPICIOUS_PROCESSES = arrayOf(
            "frida-server", "frida-agent", "frida-gadget",
            "gdb", "gdbserver", "android_server",
            "lldb", "lldb-server",
            "IDA", "ida64",
            "r2", "radare2", "ghidra"
        )
        /**
         * Matched as case-insensitive substrings of each /proc/self/maps line; order matters
         * because detectSuspiciousLibraries records only the first entry a line contains.
         */
        private val SUSPICIOUS_LIBRARIES = arrayOf(
            "frida", "gadget", "xposed", "substrate",
            "cydia", "epic", "sandhook", "whale"
        )
    }
    
    /**
     * The Default dispatcher runs the blocking probes of the loop off the caller's thread.
     * SupervisorJob keeps a failing child from cancelling the scope, and the scope itself is never
     * cancelled, so startProtection can launch again after stopProtection.
     */
    private val protectionScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Guards startProtection against a second launch and is read by the loop on each pass, so
     * clearing it ends the loop at its next condition check even without cancellation.
     */
    private val isProtectionActive = AtomicBoolean(false)
    /**
     * Held so stopProtection can cancel the loop; null when no loop has been launched or after
     * stopProtection.
     */
    private var monitoringJob: Job? = null
    /**
     * Set by startProtection and read on every pass of the loop, so it is invoked on a Default
     * dispatcher thread, not on the caller's thread.
     */
    private var onThreatCallback: ((SecurityThreat) -> Unit)? = null
    
    /**
     * Debugger tespiti
     */
    fun isBeingDebugged(): Boolean {
        // 1. Debug.isDebuggerConnected()
        if (Debug.isDebuggerConnected()) {
            return true
        }
        
        // 2. Debug.waitingForDebugger()
        if (Debug.waitingForDebugger()) {
            // waitingForDebugger is true while the process is paused waiting for a debugger to
            // attach, which can precede isDebuggerConnected turning true.
            return true
        }
        
        // 3. CPU time probe; its result is not evaluated
        try {
            Debug.threadCpuTimeNanos()
        } catch (e: Exception) {
            // Silent
        }
        
        // Only the two Debug API checks decide the result; a tracer visible in /proc/self/status
        // is checked separately by hasTracerAttached.
        return false
    }
    
    /**
     * Any hooking framework (Frida, Xposed or Substrate) present
     */
    fun isHookingFrameworkPresent(): Boolean {
        // Short-circuits left to right, so Xposed and Substrate are probed only when no Frida
        // probe fires.
        return isFridaPresent() || isXposedPresent() || isSubstratePresent()
    }
    
    /**
     * Frida detection - multiple methods
     */
    private fun isFridaPresent(): Boolean {
        // 1. Check for Frida processes
        if (checkForFridaProcesses()) return true
        
        // 2. Check for Frida ports
        if (areFridaPortsOpen()) return true
        
        // 3. Check for Frida files
        if (checkFridaFiles()) return true
        
        // 4. Check maps for Frida agent
        if (checkFridaInMaps()) return true
        
        // 5. Check for Frida pipes
        if (checkFridaPipes()) return true
        
        // Each probe above returns on its first positive, so a later probe runs only when all
        // earlier ones were negative.
        return false
    }
    
    /**
     * Check for Frida processes in ps output
     */
    private fun checkForFridaProcesses(): Boolean {
        return try {
            // Runs ps and scans its output line by line for "frida", case-insensitively, so any
            // listed line containing that text matches.
            val process = Runtime.getRuntime().exec("ps")
            try {
                BufferedReader(InputStreamReader(process.inputStream)).use { reader ->
                    var line: String?
                    
                    while (reader.readLine().also { line = it } != null) {
                        if (line?.contains("frida", ignoreCase = true) == true) {
                            // This return leaves checkForFridaProcesses from inside the use
                            // lambda; use still closes the reader and the finally block still
                            // destroys the process.
                            return true
                        }
                    }
                }
                false
            } finally {
                // Runs on a match, at end of output or on a read error, so the ps child is
                // destroyed on every path after it starts.
                process.destroy()
            }
        } catch (e: Exception) {
            // A failure to start ps, such as exec being refused, counts as no detection.
            false
        }
    }
    
    /**
     * Check if Frida ports are open
     */
    private fun areFridaPortsOpen(): Boolean {
        return FRIDA_PORTS.any { port ->
            try {
                val socket = Socket()
                // Each connect waits at most 100 ms, so with four ports the probe can block for
                // about 400 ms when no port answers; any stops at the first port that accepts.
                socket.connect(InetSocketAddress("127.0.0.1", port), 100)
                socket.close()
                // A port counts as open only when something accepts a loopback connection on it.
                true
            } catch (e: Exception) {
                false
            }
        }
    }
    
    /**
     * Check for Frida files on filesystem
     */
    private fun checkFridaFiles(): Boolean {
        val suspiciousPaths = arrayOf(
            "/data/local/tmp/frida-server",
            "/data/local/tmp/re.frida.server",
            "/data/local/tmp/frida-agent.so",
            "/data/local/tmp/frida-gadget.so"
        )
        
        // True if any one of the fixed paths exists; an exception from exists, such as a
        // SecurityException, counts as absent.
        return suspiciousPaths.any { path ->
            try {
                File(path).exists()
            } catch (e: Exception) {
                false
            }
        }
    }
    
    /**
     * Check /proc/self/maps for Frida agent
     */
    private fun checkFridaInMaps(): Boolean {
        return try {
            val mapsFile = File("/proc/self/maps")
            if (!mapsFile.exists() || !mapsFile.canRead()) return false
            
            // Reads the whole mapping list into one string; the "gadget" test matches any mapped
            // path containing that word.
            val maps = mapsFile.readText()
            maps.contains("frida", ignoreCase = true) || 
            maps.contains("gadget", ignoreCase = true)
        } catch (e: Exception) {
            false
        }
    }
    
    /**
     * Check for Frida pipes in /proc/self/fd
     */
    private fun checkFridaPipes(): Boolean {
        return try {
            val fdDir = File("/proc/self/fd")
            if (!fdDir.exists() || !fdDir.isDirectory) return false
            
            fdDir.listFiles()?.any { fd ->
                try {
                    // canonicalPath resolves each descriptor's symbolic link, so the test looks at
                    // what the descriptor points to rather than at its number.
                    val target = fd.canonicalPath
                    target.contains("frida", ignoreCase = true) ||
                    target.contains("linjector", ignoreCase = true)
                } catch (e: Exception) {
                    false
                }
            } ?: false
        } catch (e: Exception) {
            false
        }
    }
    
    /**
     * Xposed detection
     */
    private fun isXposedPresent(): Boolean {
        try {
            // 1. Check stack trace for Xposed
            val stackTrace = Exception("Xposed Detection").stackTrace
            for (element in stackTrace) {
                val className = element.className
                if (className.contains("xposed", ignoreCase = true) ||
                    className.contains("de.robv.android.xposed", false)) {
                    return true
                }
            }
            
            // 2. Check for Xposed property
            try {
                // getProperty returns null when the property is unset; any non-null value makes
                // isXposedPresent return true through the non-local return inside let.
                System.getProperty("xposed.version")?.let { version ->
                    return true
                }
            } catch (e: Exception) {
                // Silent
            }
            
            // 3. Try to load Xposed classes
            try {
                // Succeeds only if the class is visible to this app's class loader; other
                // Exception types skip the file check and reach the outer catch, giving false.
                Class.forName("de.robv.android.xposed.XposedBridge")
                return true
            } catch (e: ClassNotFoundException) {
                // Not found
            }
            
            // 4. Check for Xposed files
            val xposedPaths = arrayOf(
                "/system/framework/XposedBridge.jar",
                "/system/lib/libxposed_art.so",
                "/system/lib64/libxposed_art.so",
                "/data/app/de.robv.android.xposed.installer",
                "/data/data/de.robv.android.xposed.installer"
            )
            
            // Reached only when the stack, property and class probes were negative; true if any of
            // the five paths exists.
            return xposedPaths.any { path ->
                try {
                    File(path).exists()
                } catch (e: Exception) {
                    false
                }
            }
        } catch (e: Exception) {
            return false
        }
    }
    
    /**
     * Substrate detection
     */
    private fun isSubstratePresent(): Boolean {
        try {
            // Check for Substrate classes
            try {
                // The same class-loading probe as for Xposed, applied to the Substrate class name.
                Class.forName("com.saurik.substrate.MS")
                return true
            } catch (e: ClassNotFoundException) {
                // Not found
            }
            
            // Check for Substrate files
            val substratePaths = arrayOf(
                "/data/app/com.saurik.substrate",
                "/data/data/com.saurik.substrate"
            )
            
            // Checked only when the class was not found.
            return substratePaths.any { path ->
                try {
                    File(path).exists()
                } catch (e: Exception) {
                    false
                }
            }
        } catch (e: Exception) {
            return false
        }
    }
    
    /**
     * Memory dump yapılıp yapılmadığını kontrol et
     */
    private fun isMemoryBeingDumped(): Boolean {
        // The probes below are not evaluated; the result is always false
        try {
            File("/proc/self/mem")
        } catch (e: Exception) {
            // Silent
        }
        
        try {
            val oomAdj = File("/proc/self/oom_score_adj")
            if (oomAdj.exists() && oomAdj.canRead()) {
                oomAdj.readText().trim().toIntOrNull()
            }
        } catch (e: Exception) {
            // Silent
        }
        
        return false
    }
    
    /**
     * Check for tracer attached
     */
    private fun hasTracerAttached(): Boolean {
        return try {
            val statusFile = File("/proc/self/status")
            if (!statusFile.exists() || !statusFile.canRead()) return false
            
            val status = statusFile.readText()
            // The status file holds lines of the form "TracerPid:\t1234"; the first line starting
            // with that key is used.
            val tracerPidLine = status.lines().firstOrNull { it.startsWith("TracerPid:") }
            
            tracerPidLine?.let { line ->
                val tracerPid = line.split(":").getOrNull(1)?.trim()?.toIntOrNull() ?: 0
                // This is a non-local return out of hasTracerAttached; the false below is reached
                // only when no TracerPid line exists.
                return tracerPid != 0
            }
            
            false
        } catch (e: Exception) {
            false
        }
    }
    
    /**
     * Check for suspicious libraries loaded
     */
    private fun detectSuspiciousLibraries(): List<String> {
        val detected = mutableListOf<String>()
        
        try {
            val mapsFile = File("/proc/self/maps")
            // A missing or unreadable maps file yields an empty list. An exception while reading
            // keeps the names collected before it.
            if (!mapsFile.exists() || !mapsFile.canRead()) return detected
            
            val maps = mapsFile.readLines()
            
            for (line in maps) {
                for (lib in SUSPICIOUS_LIBRARIES) {
                    if (line.contains(lib, ignoreCase = true)) {
                        detected.add(lib)
                        // The break stops at the first library name per line, so a line containing
                        // both "frida" and "gadget" records only "frida".
                        break
                    }
                }
            }
        } catch (e: Exception) {
            // Silent
        }
        
        // toSet keeps first-seen order, so three frida lines followed by one xposed line give
        // ["frida", "xposed"].
        return detected.toSet().toList() // Remove duplicates
    }
    
    /**
     * Run comprehensive security check
     */
    fun performSecurityCheck(): RuntimeSecurityResult {
        // Runs synchronously and blocks the calling thread on process, socket and file I/O;
        // threats are appended in check order, debugger first.
        val threats = mutableListOf<SecurityThreat>()
        
        // Check debugger
        if (isBeingDebugged()) {
            threats.add(
                SecurityThreat(
                    type = ThreatType.DEBUGGER_DETECTED,
                    severity = ThreatSeverity.HIGH,
                    score = 75,
                    title = "Debugger Tespit Edildi",
                    description = "Uygulama debug ediliyor.",
                    details = "Debug.isDebuggerConnected() = true",
                    recommendations = listOf("Debugger'ı kapatın", "Güvenli ortamda çalıştırın")
                )
            )
        }
        
        // Check Frida
        if (isFridaPresent()) {
            // isFridaPresent already includes the port probe, so open ports produce both this
            // score-100 threat and the score-95 ports threat below.
            threats.add(
                SecurityThreat(
                    type = ThreatType.HOOKING_DETECTED,
                    severity = ThreatSeverity.CRITICAL,
                    score = 100,
                    title = "Frida Tespit Edildi",
                    description = "Frida hooking framework tespit edildi.",
                    details = "Frida server veya gadget bulundu",
                    recommendations = listOf("Frida'yı kapatın", "Cihazı yeniden başlatın")
                )
            )
        }
        
        // Check Xposed
        if (isXposedPresent()) {
            threats.add(
                SecurityThreat(
                    type = ThreatType.HOOKING_DETECTED,
                    severity = ThreatSeverity.CRITICAL,
                    score = 90,
                    title = "Xposed Framework Tespit Edildi",
                    description = "Xposed hooking framework tespit edildi.",
                    details = "Xposed installer veya modüller bulundu",
                    recommendations = listOf("Xposed'ı kaldırın")
                )
            )
        }
        
        // Check tracer
        if (hasTracerAttached()) {
            // Independent of isBeingDebugged, so a native tracer can add this entry without the
            // debugger entry above, or both can appear together.
            threats.add(
                SecurityThreat(
                    type = ThreatType.DEBUGGER_DETECTED,
                    severity = ThreatSeverity.HIGH,
                    score = 80,
                    title = "Tracer Attached",
                    description = "Bir process uygulamayı izliyor.",
                    details = "TracerPid != 0",
                    recommendations = listOf("İzleme aracını kapatın")
                )
            )
        }
        
        // Check Frida ports
        if (areFridaPortsOpen()) {
            threats.add(
                SecurityThreat(
                    type = ThreatType.HOOKING_DETECTED,
                    severity = ThreatSeverity.CRITICAL,
                    score = 95,
                    title = "Frida Portları Açık",
                    description = "Frida varsayılan portları dinleniyor.",
                    details = "Ports: ${FRIDA_PORTS.joinToString(", ")}",
                    recommendations = listOf("Frida server'ı kapatın")
                )
            )
        }
        
        // Check suspicious libraries
        val suspiciousLibs = detectSuspiciousLibraries()
        // One threat summarizes every matched library, with their names joined in details.
        if (suspiciousLibs.isNotEmpty()) {
            threats.add(
                SecurityThreat(
                    type = ThreatType.CODE_INJECTION,
                    severity = ThreatSeverity.HIGH,
                    score = 85,
                    title = "Şüpheli Kütüphaneler",
                    description = "Injection kütüphaneleri tespit edildi.",
                    details = suspiciousLibs.joinToString(", "),
                    recommendations = listOf("Cihazı temizleyin")
                )
            )
        }
        
        // Check memory dump
        if (isMemoryBeingDumped()) {
            threats.add(
                SecurityThreat(
                    type = ThreatType.MEMORY_ATTACK,
                    severity = ThreatSeverity.HIGH,
                    score = 80,
                    title = "Memory Dump Tespiti",
                    description = "Bellek dump işlemi tespit edildi.",
                    details = "Anormal bellek erişim paterni",
                    recommendations = listOf("Dump aracını kapatın")
                )
            )
        }
        
        // hasThreats mirrors whether the list is non-empty; the timestamp is wall-clock
        // milliseconds taken after all checks finish.
        return RuntimeSecurityResult(
            hasThreats = threats.isNotEmpty(),
            threats = threats,
            timestamp = System.currentTimeMillis()
        )
    }
    
    /**
     * Start continuous protection monitoring
     */
    fun startProtection(onThreat: ((SecurityThreat) -> Unit)? = null) {
        // Returns early while active, so a second call keeps the first callback and loop and
        // ignores the new callback.
        if (isProtectionActive.get()) return
        
        // Stored before the flag is set and the job is launched, so the first pass already sees
        // the new callback.
        onThreatCallback = onThreat
        isProtectionActive.set(true)
        
        // Install anti-debug measures
        enableAntiDebug()
        
        // Start monitoring job
        monitoringJob = protectionScope.launch {
            // The loop ends on either condition: isActive turns false after cancel, and the flag
            // turns false in stopProtection; a pass already running still finishes its check.
            while (isActive && isProtectionActive.get()) {
                val result = performSecurityCheck()
                
                if (result.hasThreats) {
                    // Each threat triggers a separate callback, and the same threats are reported
                    // again on every pass while they persist.
                    result.threats.forEach { threat ->
                        onThreatCallback?.invoke(threat)
                    }
                }
                
                // delay suspends cancellably, so a cancel during the wait ends the loop without
                // another check.
                delay(5000) // Check every 5 seconds
            }
        }
    }
    
    /**
     * Stop protection monitoring
     */
    fun stopProtection() {
        isProtectionActive.set(false)
        // Cancellation is cooperative: a performSecurityCheck call in progress completes, and the
        // loop then stops at the delay or at the loop condition.
        monitoringJob?.cancel()
        // The null job and the cleared flag let a later startProtection launch a fresh loop;
        // onThreatCallback stays set until that call replaces it.
        monitoringJob = null
    }
    
    /**
     * Anti-debug hook; currently does nothing
     */
    private fun enableAntiDebug() {}
}
