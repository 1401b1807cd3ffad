package com.facebook.ads;

/**
 * Stand-in for the ad network's Ad.
 */
public interface Ad {
}
