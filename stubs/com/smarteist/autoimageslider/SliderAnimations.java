package com.smarteist.autoimageslider;

/**
 * Stand-in for the image slider library (not served): how a new slide comes in.
 */
public enum SliderAnimations {
    /** The new slide fades in. */
    SIMPLETRANSFORMATION
}
