/*
 * Stand-in for the ad SDK's request (the ad service is not rebuilt here): it only collects the
 * keywords that the display adds.
 */
package com.google.ads;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdRequest {

	private final Set<String> keywords = new LinkedHashSet<String>();

	public AdRequest addKeyword(String keyword) {
		keywords.add(keyword);
		return this;
	}

	public Set<String> getKeywords() {
		return keywords;
	}
}
