package com.tt.travel_and_driver.base;

import java.io.Serializable;

/**
 * Base of the data the server answers.
 */
public class BaseBean implements Serializable {
}
