package com.meldalio.storytime.injection;

/**
 * Marker interface for classes that should be injected.
 */
public interface Injectable {}
