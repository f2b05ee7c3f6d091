package com.rentaria.elrelix.security

import android.content.Context
import android.os.Debug
import androidx.compose.runtime.internal.StabilityInferred
import java.io.File
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.Locale
import java.util.Vector

/**
 * Anti-Tamper Protection System
 * 
 * Provides runtime protection against:
 * - Code tampering
 * - Method hooking
 * - Class modification
 * - Memory patching
 */
@StabilityInferred(parameters = 0)
class AntiTamper(private val context: Context) {
    
    companion object {
        private const val TAG = "AntiTamper"
        
        // Suspicious patterns
        private val SUSPICIOUS_CLASS_PREFIXES = arrayOf(
            "de.robv.android.xposed",
            "com.saurik.substrate",
            "frida",
            "com.topjohnwu.magisk",
            "me.weishu.epic",
            "com.lody.virtual",
            "io.virtualapp",
            "com.swift.sandhook",
            "com.elderdrivers.riru"
        )
        
        // Protected method signatures (hash at runtime)
        private val PROTECTED_METHODS = arrayOf(
            "performFullSecurityScan",
            "verifySignature",
            "checkForTampering",
            "encryptData",
            "decryptData"
        )
    }
    
    /**
     * Every protected name gets an entry, because a failed lookup hashes to 0 instead of throwing.
     */
    private val methodSignatures = mutableMapOf<String, Int>()
    
    /**
     * The baseline is taken when the object is built, so later checks compare against the state at
     * construction time.
     */
    init {
        // Capture method signatures at startup
        captureMethodSignatures()
    }
    
    /**
     * Capture known method signatures for integrity checking
     */
    private fun captureMethodSignatures() {
        for (methodName in PROTECTED_METHODS) {
            try {
                val signature = getMethodHash(methodName)
                methodSignatures[methodName] = signature
            } catch (e: Exception) {
            }
        }
    }
    
    /**
     * Comprehensive tamper detection
     */
    fun checkForTampering(): TamperResult {
        // Threats are appended in the fixed order of checks 1 to 8 below.
        val detectedThreats = mutableListOf<String>()
        
        // 1. Method hook detection
        if (detectMethodHooks()) {
            detectedThreats.add("METHOD_HOOK")
        }
        
        // 2. Class modification detection
        if (detectClassModification()) {
            detectedThreats.add("CLASS_MODIFICATION")
        }
        
        // 3. Code injection detection
        if (detectCodeInjection()) {
            detectedThreats.add("CODE_INJECTION")
        }
        
        // 4. Dynamic code loading detection
        if (detectDynamicCodeLoading()) {
            detectedThreats.add("DYNAMIC_CODE_LOADING")
        }
        
        // 5. Reflection abuse detection
        if (detectReflectionAbuse()) {
            detectedThreats.add("REFLECTION_ABUSE")
        }
        
        // 6. Stack trace anomalies
        if (detectStackTraceAnomalies()) {
            detectedThreats.add("STACK_TRACE_ANOMALY")
        }
        
        // 7. Memory patching detection
        if (detectMemoryPatching()) {
            detectedThreats.add("MEMORY_PATCHING")
        }
        
        // 8. Native hook detection
        if (detectNativeHooks()) {
            detectedThreats.add("NATIVE_HOOK")
        }
        
        // tamperType is "NONE" when nothing was found, the single threat's name when one was
        // found, and "MULTIPLE" for two or more, e.g. ["METHOD_HOOK", "NATIVE_HOOK"] gives
        // "MULTIPLE".
        return TamperResult(
            isTampered = detectedThreats.isNotEmpty(),
            tamperType = if (detectedThreats.size > 1) "MULTIPLE" else (detectedThreats.firstOrNull() ?: "NONE"),
            detectedTampers = detectedThreats,
            timestamp = System.currentTimeMillis()
        )
    }
    
    /**
     * Detect method hooking frameworks
     */
    private fun detectMethodHooks(): Boolean {
        // Compare current method hashes against the captured ones
        for ((methodName, expectedHash) in methodSignatures) {
            try {
                // A name that failed lookup at capture and still fails hashes to 0 both times, so
                // it counts as matching.
                if (getMethodHash(methodName) == expectedHash) {
                    continue
                }
            } catch (e: Exception) {
            }
            // This is reached on a mismatch or an exception, and the first such entry ends the
            // scan.
            return true
        }
        
        try {
            // If no such declared method exists, NoSuchMethodException is caught and this step
            // reports nothing.
            val method = AntiTamper::class.java.getDeclaredMethod("nativeHookCheck")
            if (Modifier.isNative(method.modifiers) && isMethodHooked(method)) {
                return true
            }
        } catch (e: Exception) {
        }
        
        return false
    }
    
    /**
     * Detect class modifications
     */
    private fun detectClassModification(): Boolean {
        // Check 1: ClassLoader inspection
        val classLoader = AntiTamper::class.java.classLoader
        // classLoader is null for classes on the bootstrap loader, and then the loader check is
        // skipped.
        if (classLoader != null) {
            val loaderClass = classLoader.javaClass.name
            
            // Check for known instrumentation classloaders
            val suspiciousLoaders = listOf(
                "dalvik.system.InMemoryDexClassLoader",
                "com.lody.virtual",
                "io.virtualapp"
            )
            
            // This is a substring match on the loader's class name, so any loader class whose name
            // contains one of these strings matches.
            if (suspiciousLoaders.any { loaderClass.contains(it) }) {
                return true
            }
        }
        
        // Check 2: SecurityGuardian class integrity
        try {
            val declaredMethods = SecurityGuardian::class.java.declaredMethods
            
            // The count covers all declared methods, private and synthetic included, so more than
            // 100 is reported as tampering.
            if (declaredMethods.size > 100) {
                return true // Possible injected methods
            }
            
            val expectedMethods = listOf(
                "initialize",
                "performFullSecurityScan",
                "quickSecurityCheck",
                "checkSecurityForOperation",
                "enableScreenProtection",
                "disableScreenProtection",
                "setSecurityLevel",
                "encryptData",
                "decryptData",
                "secureStore",
                "secureRetrieve",
                "getSecurityReport",
                "clearSecurityData",
                "getSecurityState"
            )
            
            for (method in declaredMethods) {
                if (Modifier.isPublic(method.modifiers)) {
                    val name = method.name
                    if (name !in expectedMethods) {
                        // Unexpected public methods are inspected but not reported
                        name.startsWith("access$") ||
                            name.startsWith("get") ||
                            name.startsWith("set") ||
                            name.startsWith("component") ||
                            name.startsWith("copy") ||
                            name.startsWith("equals") ||
                            name.startsWith("hashCode") ||
                            name.startsWith("toString")
                    }
                }
            }
            
            return false
        } catch (e: Exception) {
            // A failure while reflecting on SecurityGuardian is reported as modification rather
            // than ignored.
            return true
        }
    }
    
    /**
     * Detect code injection attempts
     */
    private fun detectCodeInjection(): Boolean {
        try {
            // Check for suspicious stack patterns
            for (element in Thread.currentThread().stackTrace) {
                val className = element.className
                for (prefix in SUSPICIOUS_CLASS_PREFIXES) {
                    // Prefixes are tested first, then case-insensitive substrings anywhere in the
                    // class name.
                    if (className.startsWith(prefix)) {
                        return true
                    }
                }
                if (className.contains("frida", ignoreCase = true) ||
                    className.contains("gadget", ignoreCase = true) ||
                    className.contains("xposed", ignoreCase = true)) {
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            // Failing to read the stack is reported as injection.
            return true
        }
    }
    
    /**
     * Detect dynamic code loading
     */
    private fun detectDynamicCodeLoading(): Boolean {
        // Check for dropped instrumentation files
        val fileDir = File("/data/local/tmp")
        if (fileDir.exists() && fileDir.isDirectory) {
            try {
                // listFiles returns null when the directory cannot be listed, and then nothing is
                // scanned.
                val files = fileDir.listFiles()
                files?.forEach { file ->
                    val name = file.name.lowercase(Locale.ROOT)
                    if (name.contains("frida") ||
                        name.contains("gadget") ||
                        name.endsWith(".dex") ||
                        name.endsWith(".so")) {
                        return true
                    }
                }
            } catch (e: Exception) {
                // Access denied
            }
        }
        
        // Look for DexClassLoader among loaded classes (not reported)
        try {
            getLoadedClasses().any { it.name.contains("DexClassLoader") }
        } catch (e: Exception) {
            // Error checking
        }
        
        return false
    }
    
    /**
     * Detect reflection-based attacks
     */
    private fun detectReflectionAbuse(): Boolean {
        val targetClasses = listOf(
            "android.os.Process",
            "java.lang.Runtime",
            "dalvik.system.VMDebug"
        )
        
        try {
            val stackTrace = Thread.currentThread().stackTrace
            var reflectionDepth = 0
            
            for (element in stackTrace) {
                if (element.className.startsWith("java.lang.reflect") ||
                    element.className.startsWith("sun.reflect")) {
                    reflectionDepth++
                }
            }
            
            // Excessive reflection depth is suspicious
            if (reflectionDepth > 10) {
                return true
            }
        } catch (e: Exception) {
            // Error checking
        }
        
        return false
    }
    
    /**
     * Detect stack trace anomalies
     */
    private fun detectStackTraceAnomalies(): Boolean {
        try {
            val stackTrace = Thread.currentThread().stackTrace
            
            // An unusually deep stack is treated as an anomaly
            if (stackTrace.size > 100) {
                return true
            }
            
            // Look for obfuscated but suspicious patterns
            for (element in stackTrace) {
                // Very short method names might be instrumentation
                val methodName = element.methodName
                // Single-letter names are skipped before the suspicious-name test.
                if (methodName.length == 1 && methodName[0].isLetter()) {
                    continue // Normal obfuscation
                }
                
                // Frames of the platform message handler are part of normal dispatch
                if (element.className == "android.os.Handler") {
                    continue
                }
                
                // Check for suspicious method names
                val suspiciousMethods = listOf(
                    "handleHookedMethod",
                    "invokeOriginalMethod", 
                    "handleCallback",
                    "beforeHookedMethod",
                    "afterHookedMethod",
                    "dispatchCall"
                )
                
                for (suspicious in suspiciousMethods) {
                    // A case-insensitive substring match, so "myHandleCallbackImpl" matches
                    // "handleCallback".
                    if (methodName.contains(suspicious, ignoreCase = true)) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            // Anomaly in stack trace itself
            return true
        }
        
        return false
    }
    
    /**
     * Detect memory patching
     */
    private fun detectMemoryPatching(): Boolean {
        // 1. Debugger attached
        if (Debug.isDebuggerConnected()) {
            // An attached debugger alone is reported as MEMORY_PATCHING.
            return true
        }
        
        // 2. Check memory mappings
        try {
            val procMaps = File("/proc/self/maps")
            if (procMaps.exists() && procMaps.canRead()) {
                // The whole maps file is read as one string, so a match anywhere counts.
                val lines = procMaps.readText()
                
                // Look for suspicious memory regions
                if (lines.contains("frida", ignoreCase = true) ||
                    lines.contains("gadget", ignoreCase = true) ||
                    lines.contains("/data/local/tmp", ignoreCase = true) ||
                    lines.contains("INJECT", ignoreCase = true)) {
                    return true
                }
            }
        } catch (e: Exception) {
        }
        
        return false
    }
    
    /**
     * Detect native-level hooks
     */
    private fun detectNativeHooks(): Boolean {
        try {
            val procSelfMaps = File("/proc/self/maps")
            if (procSelfMaps.exists() && procSelfMaps.canRead()) {
                val lines = procSelfMaps.readLines()
                for (line in lines) {
                    // "rwxp" is the permissions column in /proc/self/maps: read, write, execute
                    // and private. A single such mapping is enough to report.
                    if (line.contains("rwxp")) {
                        return true // Executable+writable = suspicious
                    }
                }
            }
        } catch (e: Exception) {
        }
        
        return false
    }
    
    /**
     * Get loaded classes (simplified)
     */
    private fun getLoadedClasses(): List<Class<*>> {
        return try {
            // Any failure here, including a missing field, yields an empty list.
            val classLoaderField = ClassLoader::class.java.getDeclaredField("classes")
            classLoaderField.isAccessible = true
            val classes = classLoaderField.get(this::class.java.classLoader) as? Vector<*>
            @Suppress("UNCHECKED_CAST")
            (classes?.toList() as List<Class<*>>?) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }
    
    /**
     * Calculate method signature hash
     */
    private fun getMethodHash(methodName: String): Int {
        return try {
            val method = SecurityGuardian::class.java.getDeclaredMethod(methodName)
            method.hashCode() xor method.modifiers
        } catch (e: Exception) {
            // A lookup failure returns 0, which callers store and compare like any other hash.
            0
        }
    }
    
    /**
     * Verify native method integrity
     */
    private fun isMethodHooked(method: Method): Boolean {
        return try {
            val modifiers = method.modifiers
            Modifier.isNative(modifiers)
        } catch (e: Exception) {
            false
        }
    }
    
    /**
     * Runtime integrity verification
     */
    fun quickCheck(): Boolean {
        // Fast path checks only
        return !detectMethodHooks() && 
               !detectCodeInjection() && 
               !detectNativeHooks()
    }
}
