/*
 * Declares an activity with no members of its own; everything comes from BasicActivity.
 */
package com.miririo.trafficartisan.customer;

import com.miririo.trafficartisan.base.BasicActivity;

public class UserActivity extends BasicActivity {
}
