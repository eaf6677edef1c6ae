package com.tt.travel_and_driver.face.config;

/**
 * The kinds of face check RegisterAndRecognizeActivity does.
 */
public class BaseVariable {
    /** Enrol or verify before login and going on duty. */
    public static final int faceType_1 = 1;
    /** The random check after a shuttle accept or a grabbed booking order. */
    public static final int faceType_2 = 2;
    /** The random check before a pushed trip. */
    public static final int faceType_3 = 3;
}
