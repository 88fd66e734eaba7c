// Stand-in for the old ad SDK's Ad type (the SDK is served by no registry): only what the app calls.
package com.google.ads;

public interface Ad {
}
