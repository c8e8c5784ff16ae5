/* Stand-in for Google Mobile Ads' MediaContent (no members are called). */
package com.google.android.gms.ads;

public interface MediaContent {
}
