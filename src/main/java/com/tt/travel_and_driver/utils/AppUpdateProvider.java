/*
 * Subclasses FileProvider unchanged, so it inherits content-URI file sharing under its own class
 * name.
 */
package com.tt.travel_and_driver.utils;

import androidx.core.content.FileProvider;

public class AppUpdateProvider extends FileProvider {
}
