package com.google.android.play.core.review;

/**
 * Stand-in for Play Core's ReviewInfo: what the Play Store needs to show its review flow.
 */
public class ReviewInfo {
}
