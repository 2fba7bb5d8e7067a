/*
 * Has no fields, so BaseActivity.bind only creates it and binds nothing.
 */
package com.quaratia.stepsport.databinding;

public final class ActivityMainBinding {
}
