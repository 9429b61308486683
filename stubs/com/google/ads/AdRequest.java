// Stand-in for the AdMob SDK's ad request: it carries nothing, since no ad service is reached.
package com.google.ads;

/**
 * Has no targeting or test-mode setters such as addKeyword, unlike the SDK's AdRequest.
 */
public class AdRequest {
}
