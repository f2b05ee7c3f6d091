package com.rentaria.elrelix.engine.callerid

/**
 * Per the existing notes, CACHED and ERROR results are not freshly computed like QUICK or FULL.
 */
enum class AnalysisType {
    QUICK,
    FULL,
    CACHED,     // Result from cache
    ERROR       // Analysis failed
}
