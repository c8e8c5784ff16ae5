/* Stand-in for IronSource/LevelPlay's AdInfo (no members are called). */
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
