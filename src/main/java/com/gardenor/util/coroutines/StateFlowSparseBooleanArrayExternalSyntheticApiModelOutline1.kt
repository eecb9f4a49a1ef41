package com.gardenor.util.coroutines

// Compiler-synthesized holder for API-level-gated calls.
public abstract class `StateFlowSparseBooleanArray$$ExternalSyntheticApiModelOutline1`
