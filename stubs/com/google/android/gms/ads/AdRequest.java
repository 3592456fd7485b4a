// Stand-in for AdMob's AdRequest: the options of an ad request.
package com.google.android.gms.ads;

public class AdRequest {

	public static final int ERROR_CODE_NO_FILL = 3;

	final boolean childDirected;

	private AdRequest(boolean childDirected) {
		this.childDirected = childDirected;
	}

	public static class Builder {

		private boolean childDirected;

		public Builder tagForChildDirectedTreatment(boolean childDirected) {
			this.childDirected = childDirected;
			return this;
		}

		public AdRequest build() {
			return new AdRequest(childDirected);
		}
	}
}
