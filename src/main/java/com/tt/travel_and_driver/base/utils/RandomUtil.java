package com.tt.travel_and_driver.base.utils;

import java.util.Random;

public class RandomUtil {
    private static final Random RANDOM = new Random();

    /**
     * A number from min up to, not including, max.
     */
    public static int getRandom(int min, int max) {
        return min + RANDOM.nextInt(max - min);
    }
}
