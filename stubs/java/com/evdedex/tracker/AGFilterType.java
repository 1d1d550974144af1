/*
 * Stand-in for the evdedex face SDK's AGFilterType: the face distortion to apply.
 */
package com.evdedex.tracker;

public enum AGFilterType {
    NONE
}
