/*
 * Holds the AdMode values whose names the load callbacks pass along when a load starts.
 */
package com.hn.union.miad;

public class AdConstants {
    public enum AdMode {
        INTERSTITIAL, REWARD
    }
}
