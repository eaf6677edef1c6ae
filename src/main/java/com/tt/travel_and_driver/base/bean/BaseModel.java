package com.tt.travel_and_driver.base.bean;

import java.io.Serializable;

/**
 * Base of the data the server answers.
 */
public class BaseModel implements Serializable {
}
